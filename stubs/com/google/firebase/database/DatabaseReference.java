// Stand-in for firebase-database DatabaseReference: reads its node from the JSON tree file
// (system property firebase.database.file) and answers on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                node = new JSONObject(new String(Files.readAllBytes(new File(System.getProperty("firebase.database.file")).toPath()), StandardCharsets.UTF_8));
                for (String child : path.split("/"))
                    if (!child.isEmpty()) node = node instanceof JSONObject ? ((JSONObject) node).opt(child) : null;
            } catch (Exception e) {
                // A missing or unreadable file ends in onCancelled here, while the real client
                // reports onCancelled for database-side failures such as a denied permission.
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(node == JSONObject.NULL ? null : node));
        });
    }
}
