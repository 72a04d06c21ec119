/*
 * Adds a bottom-sheet layout to a container, places the given content layout inside it, and moves
 * it between collapsed and expanded through BottomSheetBehavior. The sheet starts collapsed. Each
 * later change to the collapsed state runs the optional onCollapsed callback. onBackPressed
 * collapses an open sheet and reports that it used the press.
 */
package mobi.ixlarel.library.core.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mobi.ixlarel.library.core.R;

public class BottomSheet {

    protected View contentView;
    protected BottomSheetBehavior<View> behavior;
    private Runnable onCollapsed;

    public BottomSheet(Fragment parent, LayoutInflater inflater, ViewGroup container, int contentLayoutResId) {
        View root = inflater.inflate(R.layout.bottom_sheet, container, false);
        // Inflated with attach false, so the container only supplies layout parameters and the
        // root has to be added here by hand.
        container.addView(root);
        ViewGroup sheetContent = root.findViewById(R.id.sheet_content);
        contentView = inflater.inflate(contentLayoutResId, sheetContent, false);
        sheetContent.addView(contentView);
        // The layout must contain a view with id bottom_sheet whose layout parameters carry a
        // BottomSheetBehavior, or from() throws.
        behavior = BottomSheetBehavior.from(root.findViewById(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && onCollapsed != null)
                    onCollapsed.run();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setOnCollapsed(Runnable onCollapsed) {
        this.onCollapsed = onCollapsed;
    }

    public void expand() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** @return true when the back press collapsed the sheet */
    public boolean onBackPressed() {
        // An already collapsed sheet leaves the press to the caller. Otherwise the sheet
        // collapses, and once it settles the state callback runs onCollapsed.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            return false;
        collapse();
        return true;
    }
}
