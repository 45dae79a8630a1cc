// Stand-in for the crash catcher library: mails a crash report to the configured addresses.
package com.bison.crash.catcher.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public class DefaultCrashReporter {

    public void report(Context context, Map<String, Object> settings, String stackTrace) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, (String[]) settings.get("emails"))
                .putExtra(Intent.EXTRA_SUBJECT, (String) settings.get("subject"))
                .putExtra(Intent.EXTRA_TEXT, stackTrace)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
