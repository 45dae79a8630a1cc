// Stand-in for the appshelf framework library: what BaseAppActivity applies to its activity.
package com.x91tec.appshelf.ui;

import android.app.Application;

public final class ActivitySnap {

    public static class Config {

        public final Application.ActivityLifecycleCallbacks callbacks;

        public Config(Application.ActivityLifecycleCallbacks callbacks) {
            this.callbacks = callbacks;
        }
    }
}
