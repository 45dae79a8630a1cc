// Stand-in for the debug log library (not served by any registry): sends log lines to its adapters.
package com.tool.debug.log;

import java.util.ArrayList;
import java.util.List;

public final class DebugLog {

    private static final List<DebugLogAdapter> ADAPTERS = new ArrayList<>();

    public static void init() {
        ADAPTERS.clear();
    }

    public static void addAdapter(DebugLogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static void d(String tag, String message) {
        for (DebugLogAdapter adapter : ADAPTERS) {
            adapter.log(tag, message);
        }
    }
}
