/*
 * Alert screen shown over the lock screen for one alert point, looked up in App.CHECKPOINTS by the
 * id in EXTRA_ALERT_ID. It picks a sign image and title from the checkpoint type. While started,
 * it listens through LocalBroadcastManager for AlertService's checkpoint-triggered and
 * route-deviated broadcasts and closes on either one. Closing by menu or broadcast opens
 * AdActivity first unless the screen was opened as a preview.
 */
package mobi.ixlarel.speedcamera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;

public class AlertActivity extends AppCompatActivity {

    public static final String EXTRA_ALERT_ID = "EXTRA_ALERT_ID";
    public static final String EXTRA_ALERT_PREVIEW = "EXTRA_ALERT_PREVIEW";

    /**
     * Set from EXTRA_ALERT_PREVIEW, false by default; a preview closes without opening AdActivity.
     */
    boolean isPreview;
    ImageView imgSign;

    /**
     * Registered only between onStart and onStop, so broadcasts sent while the screen is stopped
     * are not seen.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AlertService.ACTION_CHECKPOINT_TRIGGERED) || intent.getAction().equals(AlertService.ACTION_ROUTE_DEVIATED)) {
                close();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alert_activity);

        // These flags let the alert show on top of the lock screen and wake the display;
        // keep-screen-on holds the display on while the screen is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        isPreview = getIntent().getBooleanExtra(EXTRA_ALERT_PREVIEW, false);

        Alertpoint alertpoint = App.CHECKPOINTS.getAlertpoint(getIntent().getStringExtra(EXTRA_ALERT_ID));

        int iconResId = 0;
        imgSign = findViewById(R.id.imgSign);
        // Speed cameras use a drawable named after the limit, e.g. a limit of 80 looks up
        // "ic_speed_limit_80"; getIdentifier yields 0 when no such drawable exists. Traffic lights
        // get a fixed sign, and every other type gets the unknown sign.
        switch (alertpoint.getCheckpoint().getType()) {
            case SPEED_CAMERA:
                iconResId = getResources().getIdentifier("ic_speed_limit_" + alertpoint.getCheckpoint().getSpeedLimit(), "drawable", getPackageName());
                break;
            case TRAFFIC_LIGHT:
                iconResId = R.drawable.sign_trafficlight;
                break;
            default:
                iconResId = R.drawable.sign_unknown;
                break;
        }
        // The title set next is the speed-limit title only for SPEED_CAMERA; all other types,
        // unknown ones included, get the traffic-light title.
        imgSign.setImageResource(iconResId);

        ((TextView) findViewById(R.id.lblTitle)).setText(getString(alertpoint.getCheckpoint().getType() == Checkpoint.Types.SPEED_CAMERA ? R.string.alert_title_speed_limit : R.string.alert_title_traffic_light));


    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.alert_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AlertService.ACTION_CHECKPOINT_TRIGGERED);
        intentFilter.addAction(AlertService.ACTION_ROUTE_DEVIATED);

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    private void close() {
        if (!isPreview) {
            Intent intent = new Intent(AlertActivity.this, AdActivity.class);
            // The ad page runs in a new task and stays out of recents; this activity finishes
            // right after starting it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            AlertActivity.this.startActivity(intent);
        }

        finish();
    }
}
