// Plain stand-in for a statistics SDK whose server can't be had: it only logs its calls.
package com.dl.statisticalanalysis;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MobileStatistics {

    public static void init(Context context) {
        Log.i("MobileStatistics", "init for " + context.getPackageName());
    }

    public static void flushBuffer(int count, long period, TimeUnit unit) {
        Log.i("MobileStatistics", "flush " + count + " every " + period + " " + unit);
    }
}
