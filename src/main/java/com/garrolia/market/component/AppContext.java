/*
 * Adds push messaging to the main-process setup and keeps two Boolean flags in the inherited
 * object store. The gift flag is mirrored to the "gift" preference so the base class can restore
 * it at startup; the network flag only ever turns on.
 */
package com.garrolia.market.component;

import com.dl.push.GarroliaPushService;
import com.dl.push.PushClient;
import com.dl.push.PushIntentService;
import com.igexin.sdk.PushManager;
import com.garrolia.market.app.AppLifecycle;
import com.garrolia.market.push.PushMessageHandler;
import com.x91tec.appshelf.components.AppRegistry;
import com.x91tec.appshelf.prefs.PrefStore;

/**
 * custom application context.
 */

public class AppContext extends AbstractAppContext {

    public static AppContext getInstance() {
        return (AppContext) AppRegistry.getApplication();
    }

    @Override
    void initMainProcess() {
        super.initMainProcess();

        // init push
        PushClient.getInstance().setHandler(new PushMessageHandler());
        // The message handler is installed before the push SDK is initialised and its intent
        // service registered.
        PushManager.getInstance().initialize(this.getApplicationContext(), GarroliaPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
                PushIntentService.class);
    }

    public void setGiftEnabled(boolean enabled) {
        setObject(GIFT_ENABLED, enabled);
        PrefStore.getInstance().put("gift", enabled);
    }

    public boolean isGiftEnabled() {
        return getObject(GIFT_ENABLED);
    }

    public void enableNetwork() {
        setObject(NETWORK_ENABLED, true);
    }

    /**
     * The value is null until enableNetwork runs, and null reads as false.
     */
    public boolean isNetworkEnabled() {
        Boolean result = getObject(NETWORK_ENABLED);
        return result == null ? false : result;
    }

    @Override
    public void onTerminate() {
        AppLifecycle.release();

        super.onTerminate();
    }


}
