// Stand-in for the appshelf framework library: the debug switch and the memory trim.
package com.x91tec.appshelf.components;

public final class AppRuntime {

    public static boolean debug;

    public static void trimMemory() {
        System.gc();
        System.runFinalization();
    }
}
