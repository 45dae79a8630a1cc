// Stand-in for the crash catcher library (not served by any registry): hands uncaught exceptions
// to the reporter class with the settings given by set().
package com.bison.crash.catcher;

import android.content.Context;

import com.bison.crash.catcher.report.DefaultCrashReporter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashCatcher implements Thread.UncaughtExceptionHandler {

    private final Map<String, Object> settings = new HashMap<>();

    private Context context;

    private Thread.UncaughtExceptionHandler previous;

    private Class<? extends DefaultCrashReporter> reporterClass;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void enable() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void set(String key, Object value) {
        settings.put(key, value);
    }

    public void setReporterClass(Class<? extends DefaultCrashReporter> reporterClass) {
        this.reporterClass = reporterClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        try {
            reporterClass.newInstance().report(context, settings, trace.toString());
        } catch (ReflectiveOperationException e) {
            error.addSuppressed(e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
