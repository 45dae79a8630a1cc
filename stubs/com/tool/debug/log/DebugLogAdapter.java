// Stand-in for the debug log library: writes log lines to android.util.Log.
package com.tool.debug.log;

import android.util.Log;

public class DebugLogAdapter {

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
