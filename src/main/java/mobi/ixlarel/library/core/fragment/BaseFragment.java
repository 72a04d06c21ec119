/*
 * A fragment base that sets the window's system-UI layout flags on each resume and routes back
 * presses. A subclass returns STATUS_BAR from layoutType() to lay out under the status bar, and
 * overrides onBackPressed to consume back. Any press it does not consume goes to
 * BaseActivity.doBackPressed, so the hosting activity must be a BaseActivity for the cast to work.
 */
package mobi.ixlarel.library.core.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import mobi.ixlarel.library.core.BaseActivity;

public class BaseFragment extends Fragment {

    public enum LayoutTypes {
        NORMAL, STATUS_BAR
    }

    public int statusBarFlag;

    public LayoutTypes layoutType() {
        return LayoutTypes.NORMAL;
    }

    /** @return true when the fragment handled the back press itself */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed once in onCreate, so layoutType() must give a fixed answer. STATUS_BAR adds
        // LAYOUT_FULLSCREEN to LAYOUT_STABLE.
        statusBarFlag = layoutType() == LayoutTypes.STATUS_BAR
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        addBackCallback(this, this::onBackPressed);
    }

    /** Back on the fragment goes to {@link BaseActivity#doBackPressed} unless the fragment handled it. */
    static void addBackCallback(Fragment fragment, BooleanSupplier handled) {
        // Bound to the fragment's lifecycle: the dispatcher calls it only while the fragment is at
        // least started, and removes it when the fragment is destroyed.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handled.getAsBoolean())
                    ((BaseActivity) fragment.requireActivity()).doBackPressed(this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so returning to this fragment restores its flags after
        // another screen changed them.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(statusBarFlag);
    }
}
