/*
 * Checks the application class that Robolectric builds from the manifest: its singleton, its
 * startup work, its per-process setup, its persisted settings, its teardown and its crash handling
 * in debug builds. Several checks have no direct getter, so they are read from side effects
 * instead. ReporterApi and MobileStatistics calls show up as log lines under their own tags, and
 * the crash report shows up as a started mail intent.
 */
package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.bison.crash.catcher.CrashCatcher;
import com.garrolia.market.app.AppLifecycle;
import com.garrolia.market.app.AppManager;
import com.garrolia.market.app_business.search.ui.SearchActivity;
import com.garrolia.market.config.StoragePaths;
import com.x91tec.appshelf.components.AppRegistry;
import com.x91tec.appshelf.process.Processes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    /**
     * Robolectric creates the application named in the manifest, so this cast fails if the
     * manifest names another class.
     */
    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    @Test
    public void appStartsFromTheManifest() {
        assertSame(app, AppContext.getInstance());
        assertNotNull(AbstractAppContext.getApi());
        assertNotNull(app.getObjectMapper());
        assertFalse(app.isGiftEnabled());
        // Processes.getName matches Process.myPid() against the ActivityManager's running
        // processes, so this requires the main process to be listed under the package name.
        assertEquals(app.getPackageName(), Processes.getName(app));
        // Storage path 0 must already exist as a folder after startup; SingleFragmentActivityTest
        // creates a file there.
        assertTrue(new File(StoragePaths.getPath(0)).isDirectory());
    }

    @Test
    public void processesGetTheirOwnInit() {
        // Startup has already logged lines, so clearing here makes the counts below reflect only
        // the two initForProcess calls.
        ShadowLog.clear();
        // Each ReporterApi call logs one line under its tag, so an empty list means the process
        // named package plus ":filedownloader" makes no reporting call at all.
        app.initForProcess(app.getPackageName() + ":filedownloader");
        assertTrue(ShadowLog.getLogsForTag("ReporterApi").isEmpty());
        app.initForProcess("com.android.system.safe");
        // Two lines means the "com.android.system.safe" process calls both onApplicationCreated
        // and startService once each, while neither process calls MobileStatistics.init or
        // flushBuffer.
        assertEquals(2, ShadowLog.getLogsForTag("ReporterApi").size());
        assertTrue(ShadowLog.getLogsForTag("MobileStatistics").isEmpty());
    }

    @Test
    public void settingsSurviveARestartAndNetworkStartsOff() {
        app.setGiftEnabled(true);
        // The false value put by setObject must not win over the value stored by setGiftEnabled,
        // because onCreate reads the flag back and the test expects true.
        app.setObject(AbstractAppContext.GIFT_ENABLED, false);
        app.onCreate();
        assertTrue(app.isGiftEnabled());
        // The network starts off after onCreate and stays off until enableNetwork is called.
        assertFalse(app.isNetworkEnabled());
        app.enableNetwork();
        assertTrue(app.isNetworkEnabled());
    }

    @Test
    public void terminateReleasesTheApp() {
        // setup() runs create, start and resume, so AppLifecycle must track exactly this one
        // activity.
        Robolectric.buildActivity(SearchActivity.class).setup();
        assertEquals(1, AppLifecycle.getInstance().getActivities().size());
        // The current manager is kept so the test can prove that onTerminate drops the singleton
        // and a later getInstance builds a new one.
        AppManager manager = AppManager.getInstance();
        app.onTerminate();
        // AppRegistry.detach clears the field only when it is given the same application, so null
        // here shows that onTerminate detached this very app.
        assertNull(AppRegistry.getApplication());
        assertTrue(AppLifecycle.getInstance().getActivities().isEmpty());
        assertNotSame(manager, AppManager.getInstance());
    }

    @Test
    public void debugBuildMailsCrashes() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // This guard ensures that any CrashCatcher found after onCreate was installed by that call
        // and not left over from before.
        assertFalse(before instanceof CrashCatcher);
        // The debuggable flag is set before the second onCreate so that onCreate takes its debug
        // branch and installs the catcher.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        Thread.UncaughtExceptionHandler catcher = Thread.getDefaultUncaughtExceptionHandler();
        // CrashCatcher.enable stored the earlier handler as its previous one and made itself the
        // default, so the old default is put back at once and the catcher is then called directly.
        Thread.setDefaultUncaughtExceptionHandler(before);
        ((CrashCatcher) catcher).uncaughtException(
                Thread.currentThread(), new IllegalStateException("boom"));
        // The reporter starts a mailto SENDTO intent whose subject comes from the catcher's
        // "subject" setting and whose text is the printed stack trace, so the text contains the
        // exception message "boom".
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Garrolia crash report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("boom"));
    }
}
