/*
 * Parses each push payload as JSON into WebIntentData. When it has a non-empty url, it starts
 * WebViewActivity with arguments built from that data.
 */
package com.garrolia.market.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dl.push.PushClient;
import com.garrolia.market.component.AppContext;
import com.garrolia.market.component.WebViewActivity;
import com.garrolia.market.entries.IntentData;

import java.io.IOException;

/**
 * opens the web page screen on a push message that carries a url.
 */
public class PushMessageHandler implements PushClient.Handler {

    @Override
    public void onMessage(Context context, String payload) {
        IntentData.WebIntentData data;
        try {
            data = AppContext.getInstance().getObjectMapper()
                    .readValue(payload, IntentData.WebIntentData.class);
        } catch (IOException e) {
            // A payload that is not valid JSON for WebIntentData is dropped silently.
            return;
        }
        if (!TextUtils.isEmpty(data.url)) {
            // NEW_TASK is needed because the context may not be an activity, and Android requires
            // it when an activity is started from outside one.
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtras(WebViewActivity.buildArguments(data))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
