package com.garrolia.market.app;

import android.content.pm.PackageInfo;

import com.x91tec.appshelf.components.AppRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * the packages installed on the device.
 */
public final class AppManager {

    private static AppManager instance;

    private final List<PackageInfo> installed = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void init() {
        installed.clear();
        installed.addAll(AppRegistry.getApplication().getPackageManager().getInstalledPackages(0));
    }
}
