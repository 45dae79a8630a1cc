// Plain stand-in for the push SDK (its server can't be had): starts the app's push services.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        initialize(context, service);
    }
}
