/*
 * Returns null from onBind, so clients cannot bind to this service.
 */
package com.dl.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * the service that the push SDK runs in.
 */
public class GarroliaPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
