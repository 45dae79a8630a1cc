// Plain stand-in for the push SDK's message service base: a push is delivered by calling
// onReceiveMessageData with its payload.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveMessageData(Context context, byte[] payload);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
