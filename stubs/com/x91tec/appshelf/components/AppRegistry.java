// Stand-in for the appshelf framework library (not served by any registry): holds the running Application.
package com.x91tec.appshelf.components;

import android.app.Application;

public final class AppRegistry {

    private static final AppRegistry INSTANCE = new AppRegistry();

    private Application application;

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public void attach(Application application) {
        this.application = application;
    }

    public void detach(Application application) {
        if (this.application == application) {
            this.application = null;
        }
    }
}
