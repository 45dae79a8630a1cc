/*
 * Tests SingleFragmentActivity, which hosts a single page fragment named by the "pageClassName"
 * extra and tagged by "pageTag". The download center is opened first with an empty storage folder
 * and then with one file in it, which covers both the empty view and the list. The tests also
 * check the toolbar menu targets, the Rx lifecycle bindings of the base activity and fragment, and
 * a framework Fragment hosted without the action bar.
 */
package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
import com.garrolia.market.holder.BindingHolders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleFragmentActivityTest {

    @Test
    public void menuOpensTheDownloadCenterWithTheDownloadsOrItsEmptyView() throws Exception {
        // Storage path 0 holds no files yet, so the download center should show its empty state.
        SingleFragmentActivity empty = Screens.open(DownloadCenter::launch);
        assertEquals("Downloads", empty.getTitle());
        assertTrue(empty.getSupportActionBar().isShowing());
        View frame = empty.getSupportFragmentManager().findFragmentByTag("download_center").getView();
        // BaseAppFragment adds the non-null views in order (content, loading, empty, error), so
        // child 2 is the empty view only when both the content view and the loading view exist.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) frame).getChildAt(2).getVisibility());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN), ((Toolbar) empty
                .findViewById(R.id.toolbar)).getMenu().findItem(R.id.download_center).getIcon().getColorFilter());
        assertTrue(empty.findViewById(R.id.shadowView).getBackground() instanceof GradientDrawable);
        // The download center item opens a page whose "pageClassName" extra names DownloadCenter.
        shadowOf(empty).clickMenuItem(R.id.download_center);
        assertEquals(DownloadCenter.class.getName(),
                shadowOf(empty).getNextStartedActivity().getStringExtra("pageClassName"));
        shadowOf(empty).clickMenuItem(R.id.search);
        // The search intent is resolved through the package manager, so it only has to match
        // SearchActivity's manifest entry and need not name the class.
        assertEquals(SearchActivity.class.getName(), empty.getPackageManager()
                .resolveActivity(shadowOf(empty).getNextStartedActivity(), 0).activityInfo.name);

        // This file goes into the folder that the download center lists. createNewFile returns
        // false if the file already exists, and that result is not checked.
        new File(StoragePaths.getPath(0), "maps.apk").createNewFile();
        // A fresh activity is opened so that the folder is read again and now holds one entry.
        SingleFragmentActivity listed = Screens.open(DownloadCenter::launch);
        ListView list = (ListView) listed.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("maps.apk", ((TextView) row).getText());
        // Passing the row back as convertView must return the same view, so the adapter reuses
        // rows instead of inflating new ones.
        assertSame(row, list.getAdapter().getView(0, row, list));
        // The row's tag is the holder whose binding root is the row itself.
        assertSame(row, ((BindingHolders.BindingViewHolder) row.getTag()).getBinding().getRoot());
    }

    @Test
    public void baseClassesFollowTheLifecycle() {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        ActivityController<SingleFragmentActivity> host = Robolectric.buildActivity(SingleFragmentActivity.class,
                new Intent().putExtra("pageClassName", DownloadCenter.class.getName()).putExtra("pageTag", "d")).setup();
        BaseFragment fragment = (BaseFragment) host.get().getSupportFragmentManager().findFragmentByTag("d");
        List<Integer> codes = new ArrayList<>();
        // The fragment has already been resumed by setup(), so the list only collects the codes
        // emitted from here on, by the pause, stop and destroy calls below.
        fragment.lifecycle().subscribe(codes::add);
        PublishSubject<Integer> inSearch = PublishSubject.create();
        PublishSubject<Integer> untilStop = PublishSubject.create();
        // The binding is made while the activity is resumed, and the check after pause shows that
        // pause ends it.
        inSearch.compose(search.get().<Integer>bindToLifecycle()).subscribe();
        untilStop.compose(fragment.<Integer>bindUntilEvent(6)).subscribe();
        assertTrue(search.get().isActivityResumed());
        search.pause();
        assertFalse(search.get().isActivityResumed());
        assertFalse(inSearch.hasObservers());
        host.pause();
        // Pause emits code 4, not 6, so the subscription bound until event 6 is still active.
        assertTrue(untilStop.hasObservers());
        host.stop().destroy();
        // Code 6 arrives during stop or destroy and ends that subscription, and the codes must
        // come in the exact order 4, 5, 6, 8.
        assertFalse(untilStop.hasObservers());
        assertEquals(Arrays.asList(4, 5, 6, 8), codes);
    }

    @Test
    public void frameworkFragmentShowsWithoutTheBarAndUpActsAsBack() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("pageClassName", android.app.Fragment.class.getName());
        extras.putString("pageTag", "page");
        // A false "actionbar_visibility" extra must hide the support action bar.
        extras.putBoolean("actionbar_visibility", false);
        SingleFragmentActivity activity = Screens.open(a -> SingleFragmentActivity.start(a, extras));
        assertTrue(activity.getFragmentManager().findFragmentByTag("page").isAdded());
        assertFalse(activity.getSupportActionBar().isShowing());
        // Up navigation must finish the activity, as back would.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
