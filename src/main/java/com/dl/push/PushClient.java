/*
 * Holds one process-wide handler and forwards each decoded push payload to it. PushIntentService
 * calls dispatch, and the app installs its handler with setHandler.
 */
package com.dl.push;

import android.content.Context;

/**
 * hands each push message to the app's handler.
 */
public final class PushClient {

    public interface Handler {
        void onMessage(Context context, String payload);
    }

    private static final PushClient INSTANCE = new PushClient();

    private Handler handler;

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    void dispatch(Context context, String payload) {
        // With no handler set yet, the message is dropped.
        if (handler != null) {
            handler.onMessage(context, payload);
        }
    }
}
