/*
 * Lazily created singleton holding the device's installed packages, which init reads through the
 * package manager. destroy drops the instance, so the next getInstance builds a fresh one whose
 * list stays null until init runs again.
 */
package com.garrolia.market.app;

import android.content.pm.PackageInfo;

import com.x91tec.appshelf.components.AppRegistry;

import java.util.List;

/**
 * the packages installed on the device.
 */
public final class AppManager {

    private static AppManager instance;

    private List<PackageInfo> installed;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public void init() {
        installed = AppRegistry.getApplication().getPackageManager().getInstalledPackages(0);
    }
}
