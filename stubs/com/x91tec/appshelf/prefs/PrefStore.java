// Stand-in for the appshelf framework library: app settings on SharedPreferences.
package com.x91tec.appshelf.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.x91tec.appshelf.components.AppRegistry;

public final class PrefStore {

    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AppRegistry.getApplication().getSharedPreferences("appshelf", Context.MODE_PRIVATE);
    }

    public Boolean get(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
