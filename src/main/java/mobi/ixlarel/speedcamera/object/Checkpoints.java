/*
 * A list of checkpoints loaded from a JSON asset, with a lookup of approach points by id. readFile
 * reads the whole asset, then builds each checkpoint and then its approach points. Building each
 * Alertpoint also computes its alert spots, so all alert geometry exists once loading ends.
 */
package mobi.ixlarel.speedcamera.object;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import mobi.ixlarel.library.core.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Checkpoints extends ArrayList<Checkpoint> {

    public void readFile(Context context, @NonNull String filename) {
        try {
            InputStream inputStream = context.getAssets().open(filename);
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            inputStream.close();

            JSONObject jsonObject = new JSONObject(new String(buffer, "UTF-8"));
            // The JSON is expected to be an object whose "checkpoint" array holds one object per
            // checkpoint.
            JSONArray checkpoints = jsonObject.getJSONArray("checkpoint");

            for (int i = 0; i < checkpoints.length(); i++) {

                JSONObject cpObject = checkpoints.getJSONObject(i);

                // "position" is read as a [lat, lng] array, and "bearing" becomes the heading.
                Checkpoint checkpoint = new Checkpoint(
                        cpObject.getJSONArray("position").getDouble(0),
                        cpObject.getJSONArray("position").getDouble(1),
                        cpObject.getDouble("bearing"),
                        cpObject.getInt("radius"),
                        cpObject.getString("name"),
                        cpObject.getString("type"),
                        cpObject.getInt("limit")

                );

                // Each approach point gets its parent checkpoint, which its constructor needs in
                // order to tell whether it is a speed camera.
                JSONArray alertpoints = cpObject.getJSONArray("alertpoint");
                for (int j = 0; j < alertpoints.length(); j++) {
                    JSONObject apObject = alertpoints.getJSONObject(j);

                    Alertpoint alertpoint = new Alertpoint(
                            checkpoint,
                            apObject.getJSONArray("position").getDouble(0),
                            apObject.getJSONArray("position").getDouble(1),
                            apObject.getDouble("bearing"),
                            apObject.getInt("radius"),
                            apObject.getString("polyline"),
                            apObject.getInt("distance"),
                            apObject.getInt("duration")
                    );

                    checkpoint.alertpoints.add(alertpoint);
                }
                // A checkpoint is added only after all of its approach points have parsed.
                this.add(checkpoint);
            }

        } catch (IOException | JSONException ex) {
            // A missing key or an I/O error ends the load early. Checkpoints added before the
            // failure stay in the list.
            Utils.log(this, ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Linear search over every approach point of every checkpoint. Returns the first id match, or
     * null if there is none.
     */
    public Alertpoint getAlertpoint(@NonNull String alertpointId) {
        for (Checkpoint checkpoint : this) {
            for (Alertpoint alertpoint : checkpoint.alertpoints) {
                if (alertpoint.getId().equals(alertpointId)) {
                    return alertpoint;
                }
            }
        }
        return null;
    }
}
