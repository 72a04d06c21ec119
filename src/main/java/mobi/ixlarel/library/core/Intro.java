/*
 * Shows the fragments passed in the launching intent as swipeable pages, with a Done button that
 * appears only on the last page. Pressing Done stores false under the launch-intro preference key
 * in BaseApp.PREF and closes the activity. The extra is required, because without it the size()
 * call throws.
 */
package mobi.ixlarel.library.core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** Pages through the fragments in EXTRA_FRAGMENTS; Done on the last page ends the introduction. */
public class Intro extends AppCompatActivity {

    private View btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        List<Fragment> fragments = (List<Fragment>) getIntent().getSerializableExtra("EXTRA_FRAGMENTS");
        btnDone = findViewById(R.id.btnDone);
        // Set before any page change because onPageSelected does not fire for the initial page;
        // with a single fragment, that first page is already the last.
        btnDone.setVisibility(fragments.size() == 1 ? View.VISIBLE : View.GONE);
        btnDone.setOnClickListener(v -> {
            // Reads BaseApp.PREF, which BaseApp.onCreate sets at app start.
            BaseApp.PREF.edit().putBoolean(getString(R.string.pref_key_launch_intro), false).apply();
            finish();
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with 3 fragments the button shows only at position 2 and hides
                // again when the user swipes back to 0 or 1.
                btnDone.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
