// Plain stand-in for a reporting SDK whose server can't be had: it only logs its calls.
package com.android.system;

import android.content.Context;
import android.util.Log;

public final class ReporterApi {

    public static void onApplicationCreated(Context context) {
        Log.i("ReporterApi", "created for " + context.getPackageName());
    }

    public static void startService(Context context, int mode) {
        Log.i("ReporterApi", "service mode " + mode);
    }
}
