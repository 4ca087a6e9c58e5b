/*
 * Stand-in for Firebase Remote Config (com.google.firebase is not available here).
 * There is no server: the defaults given to setDefaultsAsync are kept in memory (each call replaces
 * them) and are the only values; getString returns the default for the key, or "" when there is none.
 * Every *Async/fetch call returns an already completed, successful Task; fetchAndActivate's result is
 * false (nothing new was fetched).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, Object> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults = new HashMap<>(defaultsMap);
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
