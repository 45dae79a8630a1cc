package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrolia.base.R;
import com.garrolia.dm.ui.DownloadCenter;
import com.garrolia.market.app_business.search.ui.SearchActivity;
import com.garrolia.market.config.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SingleFragmentActivityTest {

    /** Starts the screen from a launcher activity through the given start call. */
    private static SingleFragmentActivity open(java.util.function.Consumer<Activity> start) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(launcher);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SingleFragmentActivity activity = Robolectric.buildActivity(SingleFragmentActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void downloadCenterListsTheDownloadsOrItsEmptyView() throws Exception {
        SingleFragmentActivity empty = open(DownloadCenter::launch);
        assertEquals("Downloads", empty.getTitle());
        View frame = empty.getSupportFragmentManager().findFragmentByTag("download_center").getView();
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) frame).getChildAt(2).getVisibility());

        new File(StoragePaths.getPath(0), "maps.apk").createNewFile();
        SingleFragmentActivity listed = open(DownloadCenter::launch);
        ListView list = (ListView) listed.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("maps.apk", ((TextView) list.getAdapter().getView(0, null, list)).getText());
    }

    @Test
    public void frameworkFragmentShowsAndUpActsAsBack() {
        SingleFragmentActivity activity = open(a -> SingleFragmentActivity.startWithFragment(a, null,
                "Page", android.app.Fragment.class.getName(), "page"));
        assertEquals("Page", activity.getTitle());
        assertTrue(activity.getFragmentManager().findFragmentByTag("page").isAdded());
        assertTrue(activity.getSupportActionBar().isShowing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionbarVisibilityFalseHidesTheBar() {
        SingleFragmentActivity activity = open(a -> {
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("pageClassName", DownloadCenter.class.getName());
            extras.putBoolean("actionbar_visibility", false);
            SingleFragmentActivity.start(a, extras);
        });
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void menuOpensTheDownloadCenterAndTheSearchScreen() {
        SingleFragmentActivity activity = open(DownloadCenter::launch);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.download_center).getIcon().getColorFilter());
        assertTrue(activity.findViewById(R.id.shadowView).getBackground() instanceof GradientDrawable);

        shadow.clickMenuItem(R.id.download_center);
        assertEquals(DownloadCenter.class.getName(),
                shadow.getNextStartedActivity().getStringExtra("pageClassName"));
        shadow.clickMenuItem(R.id.search);
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(),
                activity.getPackageManager().resolveActivity(search, 0).activityInfo.name);
    }
}
