// Stand-in for firebase-config FirebaseRemoteConfig (small working replacement). Defaults come from the
// <defaultsMap> xml; the "server" is the JSON object file named by the system property firebase.remoteconfig.file
// (absent: nothing is fetched). Activated values win over defaults. The fetch interval is not enforced.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> map = new HashMap<>();
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            XmlResourceParser xml = app.getResources().getXml(resourceId);
            String key = null, value = null;
            for (int e = xml.next(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlResourceParser.START_TAG && xml.getName().equals("key")) key = xml.nextText();
                else if (e == XmlResourceParser.START_TAG && xml.getName().equals("value")) value = xml.nextText();
                else if (e == XmlResourceParser.END_TAG && xml.getName().equals("entry")) map.put(key, value);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(map);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("firebase.remoteconfig.file");
        if (path == null) return Tasks.forResult(false);
        Map<String, String> fetched = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            boolean changed = !fetched.equals(activated);
            activated.clear();
            activated.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    private synchronized String getValue(String key) {
        return activated.containsKey(key) ? activated.get(key) : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        // Only "true" in any letter case or "1" counts as true here, while the real client also
        // accepts forms such as "yes" and "on".
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        String value = getValue(key);
        // A value that is not a whole number throws NumberFormatException here, whereas the real
        // client falls back to the default value and then to 0.
        return value == null ? 0 : Long.parseLong(value.trim());
    }
}
