// Stand-in for the appshelf framework library: what BaseAppActivity applies to its activity.
package com.x91tec.appshelf.ui;

import android.app.Activity;

public final class ActivitySnap {

    /** Gets the activity's creation and its end. */
    public interface Config {

        void onCreated(Activity activity);

        void onDestroyed(Activity activity);
    }
}
