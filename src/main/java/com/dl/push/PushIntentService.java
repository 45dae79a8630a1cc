/*
 * Decodes each raw push payload as UTF-8 text and passes it, with the receiving context, to the
 * shared PushClient for dispatch.
 */
package com.dl.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;

import java.nio.charset.StandardCharsets;

/**
 * receives the push SDK's messages.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, byte[] payload) {
        PushClient.getInstance().dispatch(context, new String(payload, StandardCharsets.UTF_8));
    }
}
