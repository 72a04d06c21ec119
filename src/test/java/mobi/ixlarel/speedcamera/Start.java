/*
 * Finds the launcher activity through the package manager's launch intent instead of naming a
 * class, then builds it. It prints the action bar title, the visible drawer items with their
 * submenu entries, and each visible non-empty text on screen. The decor view is then measured and
 * laid out at 1080 by 1920, drawn into an ARGB_8888 bitmap and written as a PNG. Native graphics
 * mode is what lets the drawing produce real pixels.
 */
package mobi.ixlarel.speedcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start under Robolectric (README): launches the launcher activity, prints the screen, saves start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Assumes the launcher is an AppCompatActivity with a support action bar; otherwise the
        // cast or getTitle fails.
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        Menu menu = ((NavigationView) activity.findViewById(mobi.ixlarel.library.core.R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible())
                System.out.println("Drawer: " + menu.getItem(i).getTitle());
            // Submenu entries are printed without a visibility check of their own, only under a
            // visible parent item.
            if (menu.getItem(i).isVisible() && menu.getItem(i).hasSubMenu())
                for (int j = 0; j < menu.getItem(i).getSubMenu().size(); j++)
                    System.out.println("Drawer:   " + menu.getItem(i).getSubMenu().getItem(j).getTitle());
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // EXACTLY specs fix the size to match the bitmap; layout has to follow measure and come
        // before draw, or the views draw at stale bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream throws if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("Screen: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
