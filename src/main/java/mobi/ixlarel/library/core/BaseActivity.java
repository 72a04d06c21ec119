/*
 * Base drawer-navigation activity. It sets up the toolbar, navigation controller and drawer, fills
 * the drawer with promoted-app entries, applies remote config and counts launches. Drawer taps go
 * through onNavigationItemSelected, which may open a store page, a share dialog or a contact
 * dialog before letting NavigationUI navigate; the drawer closes only if that navigation succeeds.
 * While the drawer moves, the status bar switches between translucent and the current fragment's
 * statusBarFlag. Back presses are meant to be routed into doBackPressed with the caller's
 * callback, and share results come back through onActivityResult.
 */
package mobi.ixlarel.library.core;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;
import java.util.HashMap;

import mobi.ixlarel.library.core.ads.AdAppOpen;
import mobi.ixlarel.library.core.databinding.ActivityMainBinding;
import mobi.ixlarel.library.core.fragment.BaseFragment;

public abstract class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding binding;

    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Menu item id to package name for each drawer entry that hotApps adds. An empty string marks
     * the in-app traffic entry.
     */
    protected HashMap<Integer, String> hotApps = new HashMap();
    protected NavigationView navigationView;

    public DrawerLayout drawer;

    public NavController navController;

    public FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate for the splash screen to be installed.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);


        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);

        drawer = binding.drawerLayout;

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                // While the drawer still counts as open, the translucent status bar is dropped and
                // the current fragment's flag is restored. Otherwise the status bar turns
                // translucent with only the stable-layout flag.
                if (drawer.isOpen()) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    updateStatusBarFlag();
                } else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                updateStatusBarFlag();
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        navigationView = binding.navView;

        // Top-level destinations come from a string array of id names resolved at runtime, and a
        // name with no matching id resolves to 0. These destinations show the drawer toggle
        // instead of an Up arrow.
        String[] topLevelMenus = getResources().getStringArray(R.array.top_menus);
        int[] topLevelMenuIds = new int[topLevelMenus.length];
        for (int t=0; t<topLevelMenus.length; t++) {
            topLevelMenuIds[t] = getResources().getIdentifier(topLevelMenus[t],
                    "id", getPackageName());
        }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                topLevelMenuIds)
                .setOpenableLayout(drawer)
                .build();


        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        navigationView.setNavigationItemSelectedListener(this);

        // The debug group is hidden on every launch.
        navigationView.getMenu().setGroupVisible(R.id.group_debug, false);

        // The premium entry is shown only while the ad-free subscription is not purchased.
        navigationView.getMenu().findItem(R.id.nav_premium).setVisible(!Billing.get().isPurchased(getString(R.string.key_subscription_adfree)));

        // hotApps first sets group_apps visibility from the array size. The remote config callback
        // may later override it with show_hot_apps.
        hotApps();
        applyRemoteConfig();


        // Runs on every onCreate, so recreating the activity, such as on rotation, also counts as
        // a launch.
        BaseApp.PREF.edit().putInt(getString(R.string.pref_key_launch_app_count), BaseApp.PREF.getInt(getString(R.string.pref_key_launch_app_count), 0) + 1).apply();
    }

    protected void updateStatusBarFlag(){
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // Takes the nav host's first child fragment as the current one. Only a BaseFragment
        // supplies its own flag; anything else gets the stable-layout flag.
        Fragment currentFragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
        getWindow().getDecorView().setSystemUiVisibility(currentFragment instanceof BaseFragment ? ((BaseFragment)currentFragment).statusBarFlag : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    CallbackManager fbCallbackManager;
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Promoted-app ids are added at runtime by hotApps, so they are checked before the fixed
        // menu ids.
        if (hotApps.containsKey(item.getItemId())) {
            if (hotApps.get(item.getItemId()).equals("")) {
                navController.navigate(R.id.nav_apps);
                drawer.close();
            } else {
                AdAppOpen.skip = true;
                // Opens the store page for the stored package. If the device has no store, the
                // exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + hotApps.get(item.getItemId())));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {   // no app store on the device
                    ex.printStackTrace();
                }

                // The analytics label drops the mobi.ixlarel. prefix, so a package mobi.ixlarel.x
                // logs as "Hot Apps: x".
                Utils.analyticsLog("Hot Apps: " + hotApps.get(item.getItemId()).replace("mobi.ixlarel.", ""));
            }
        } else if (item.getItemId() == R.id.nav_fb_share) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // A new callback manager is made for each share, and onActivityResult hands it the
                // dialog's result.
                fbCallbackManager = CallbackManager.Factory.create();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.registerCallback(fbCallbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Utils.analyticsLog("Facebook Share Done");
                    }

                    @Override
                    public void onCancel() {
                        Utils.analyticsLog("Facebook Share Cancelled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Utils.analyticsLog("Facebook Share Error: " + error.getMessage());
                    }
                });

                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                // Shares this app's own store page.
                builder.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                String hashTag = getString(R.string.facebook_share_hashtag);
                // The hashtag is added only when the string is non-empty, with "#" put in front.
                if (!hashTag.equals(""))
                    builder.setShareHashtag(new ShareHashtag.Builder().setHashtag("#" + hashTag).build());

                shareDialog.show(builder.build());

                Utils.analyticsLog("Facebook Share Started");
            }
        } else if (item.getItemId() == R.id.nav_contact) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.contact_title)
                    .setMessage(R.string.contact_message)
                    .setNegativeButton(R.string.contact_cancel, (dialog, which) -> { })
                    .setPositiveButton(R.string.contact_send, (dialog, which) -> {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ getString(R.string.contact_recipient) });
                        // The subject format gets the app name as its argument. If no app can
                        // handle the chooser, a toast is shown instead.
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.contact_subject), getString(R.string.app_name)));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.contact_body));
                        try {
                            startActivity(Intent.createChooser(emailIntent,
                                    getString(R.string.contact_chooser)));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.contact_error, Toast.LENGTH_LONG).show();
                        }
                    })
                    .create()
                    .show();
        } else if (item.getItemId() == R.id.menu_force_crash) {
            // Throws on purpose, so a crash can be produced from the menu.
            throw new RuntimeException("Test Crash");
        }

        // Every branch above falls through to here. The drawer is closed only when NavigationUI
        // reports the item as handled, and that result is returned.
        boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
        if (handled) {
            ViewParent parent = navigationView.getParent();
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).closeDrawer(navigationView);
            }
        }
        return handled;
    }

    public void doBackPressed(OnBackPressedCallback callback){
        // An open drawer finishes the activity, and at a top-level destination the drawer opens
        // instead. Elsewhere the callback is removed before super.onBackPressed; super dispatches
        // to the same back dispatcher and would otherwise call this callback again.
        if(drawer.isOpen())
            finish();
        else if(mAppBarConfiguration.getTopLevelDestinations().contains(navController.getCurrentDestination().getId()))
            drawer.open();
        else {
            callback.remove();
            super.onBackPressed();
        }
    }
    
    protected void hotApps() {
        // The default arrays are parallel: index a in packages, icons and names describes one app.
        String[] apps = getResources().getStringArray(R.array.hot_app_packages);
        String[] icons = getResources().getStringArray(R.array.hot_app_icons);
        String[] names = getResources().getStringArray(R.array.hot_app_names);
 
        try {
            // The region comes from hot_apps_region, or from the device country in lower case when
            // that string is empty. For example, region us looks up us_hot_app_packages,
            // us_hot_app_icons and us_hot_app_names.
            String locale = getString(R.string.hot_apps_region);
            if ( locale.isEmpty())
                locale = getResources().getConfiguration().locale.getCountry().toLowerCase();
            else
                locale = getString(R.string.hot_apps_region);
            int resId = getResources().getIdentifier(locale + "_hot_app_packages", "array", getPackageName());
            String[] localApps = getResources().getStringArray(resId);
            resId = getResources().getIdentifier(locale + "_hot_app_icons", "array", getPackageName());
            String[] localIcons = getResources().getStringArray(resId);
            resId = getResources().getIdentifier(locale + "_hot_app_names", "array", getPackageName());
            names = getResources().getStringArray(resId);
            // apps and icons are replaced only after all three lookups succeed, so a missing
            // regional array keeps every default. getIdentifier returns 0 for a missing name, and
            // getStringArray then throws into the empty catch.
            apps = localApps;
            icons = localIcons;
        } catch (Exception ex) {

        }

        navigationView.getMenu().setGroupVisible(R.id.group_apps, names.length > 0);

        SubMenu submenu = navigationView.getMenu().findItem(R.id.menu_apps).getSubMenu();

        for (int a=0; a<names.length; a++) {
            // Only apps not yet installed get an entry. Ids are 6788 plus the index, and order
            // follows the index, so three names use ids 6788 to 6790.
            if (!Utils.isAppInstalled(this, apps[a])) {
                MenuItem item = submenu.getItem().getSubMenu().add(0, a + 6788, a, names[a]);
                item.setIcon(getResources().getIdentifier(icons[a], "drawable", getPackageName()));
                hotApps.put(item.getItemId(), apps[a]);
            }
        }

        // For region us, an extra traffic entry is added with id names.length + 6788, one past the
        // highest app id; with three names it gets 6791. Its empty package makes a tap navigate to
        // nav_apps.
        if ((getString(R.string.hot_apps_region).isEmpty() ? getResources().getConfiguration().locale.getCountry().toLowerCase() : getString(R.string.hot_apps_region)).equals("us")) {
            MenuItem item = submenu.getItem().getSubMenu().add(0, names.length + 6788, hotApps.size() + 1, "Live Traffic (All States)");
            item.setIcon(getResources().getIdentifier("menu_traffic", "drawable", getPackageName()));
            hotApps.put(item.getItemId(), "");
        }
    }

    private void applyRemoteConfig() {
        // 10*60*60 seconds allows one fetch every ten hours.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10*60*60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                            // Runs whether the fetch succeeded or not, and sets group_apps from
                            // show_hot_apps using whatever values are active, the xml defaults
                            // included.
                            navigationView.getMenu().setGroupVisible(R.id.group_apps, remoteConfig.getBoolean("show_hot_apps"));
                        });
    }

    private void ratingCheck() {
        String key = getString(R.string.rating_last_check_time);
        // A stored 0 means no check has happened yet, so the install time is used. If package info
        // cannot be read, now is used and saved.
        long lastCheckTime = BaseApp.PREF.getLong(key, 0);
        if (lastCheckTime == 0) {
            try {
                lastCheckTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                lastCheckTime = new Date().getTime();
                BaseApp.PREF.edit().putLong(key, lastCheckTime).apply();
                e.printStackTrace();
            }
        }
        long now = new Date().getTime();
        // Whole days since the last check. 1000*60*60*24 is 86,400,000 ms per day, and the
        // division truncates, so 32 days and 23 hours counts as 32.
        long diffDays = (now - lastCheckTime) / (1000*60*60*24);
        // More than 32 days, such as 33, opens the rating screen and stores now as the new check
        // time. Until then, an install-time fallback is never saved.
        if (diffDays > 32) {
            navController.navigate(R.id.nav_rating);
            BaseApp.PREF.edit().putLong(key, now).apply();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // fbCallbackManager stays null until a share starts, and any exception from it is only
            // printed.
            if(fbCallbackManager!=null)
                fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
