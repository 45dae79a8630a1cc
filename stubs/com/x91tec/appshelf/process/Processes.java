// Stand-in for the appshelf framework library: the name of the current process.
package com.x91tec.appshelf.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class Processes {

    /** This process's name, or null when the system does not list it. */
    public static String getName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
