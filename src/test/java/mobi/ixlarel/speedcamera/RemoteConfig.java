package mobi.ixlarel.speedcamera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Plays the remote-config server: serves the given values while the body runs, then goes back to the defaults. */
final class RemoteConfig {
    interface Body {
        void run() throws Exception;
    }

    /**
     * The finally block resets the config even when the body throws, so later tests get the
     * defaults.
     */
    static void serve(String json, Body body) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        Files.write(file.toPath(), json.getBytes());
        System.setProperty("firebase.remoteconfig.file", file.getPath());
        try {
            body.run();
        } finally {
            // This writes {} and fetches before clearing the property, so the defaults become
            // active. Otherwise the served values would stay in later tests.
            Files.write(file.toPath(), "{}".getBytes());
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            System.clearProperty("firebase.remoteconfig.file");
            // Reset so later tests start without AppLovin ads, whatever the served values set.
            App.UseApplovinAds = false;
            file.delete();
        }
    }

    /** applovin on: the app starts again and fetches it. */
    static void applovinOn(Body body) throws Exception {
        serve("{\"applovin\":\"true\"}", () -> {
            // The app restarts to fetch the served values. The looper is idled so the fetch
            // settles before the body runs.
            RuntimeEnvironment.getApplication().onCreate();
            shadowOf(Looper.getMainLooper()).idle();
            body.run();
        });
    }
}
