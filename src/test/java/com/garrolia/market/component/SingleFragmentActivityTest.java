package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrolia.base.R;
import com.garrolia.dm.ui.DownloadCenter;
import com.garrolia.market.Screens;
import com.garrolia.market.app_business.search.ui.SearchActivity;
import com.garrolia.market.config.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SingleFragmentActivityTest {

    @Test
    public void downloadCenterListsTheDownloadsOrItsEmptyView() throws Exception {
        SingleFragmentActivity empty = Screens.open(DownloadCenter::launch);
        assertEquals("Downloads", empty.getTitle());
        assertTrue(empty.getSupportActionBar().isShowing());
        View frame = empty.getSupportFragmentManager().findFragmentByTag("download_center").getView();
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) frame).getChildAt(2).getVisibility());

        new File(StoragePaths.getPath(0), "maps.apk").createNewFile();
        SingleFragmentActivity listed = Screens.open(DownloadCenter::launch);
        ListView list = (ListView) listed.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("maps.apk", ((TextView) list.getAdapter().getView(0, null, list)).getText());
    }

    @Test
    public void frameworkFragmentShowsWithoutTheBarAndUpActsAsBack() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("pageClassName", android.app.Fragment.class.getName());
        extras.putString("pageTag", "page");
        extras.putBoolean("actionbar_visibility", false);
        SingleFragmentActivity activity = Screens.open(a -> SingleFragmentActivity.start(a, extras));
        assertTrue(activity.getFragmentManager().findFragmentByTag("page").isAdded());
        assertFalse(activity.getSupportActionBar().isShowing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTheDownloadCenterAndTheSearchScreen() throws Exception {
        SingleFragmentActivity activity = Screens.open(DownloadCenter::launch);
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
