/*
 * Hosts one fragment named by class in the launching intent. startWithFragment packs the title,
 * class name and tag into the extras; initComponents reads them back, instantiates the fragment
 * with all extras as its arguments and places it in the container. The toolbar offers
 * download-center and search actions.
 */
package com.garrolia.market.component;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.garrolia.base.R;
import com.garrolia.dm.ui.DownloadCenter;
import com.garrolia.market.view.MenuItemUtils;
import com.garrolia.util.ShadowHelper;
import com.x91tec.appshelf.components.activities.ActivityDecorator;

/**
 * activity hosting a single fragment.
 */

public class SingleFragmentActivity extends BaseActivity {
    private MenuItem downloadMenuItem;

    /**
     * Only copies the given extras, so the caller must already have set pageClassName and the
     * other keys that initComponents reads.
     */
    public static void start(Context context, Bundle arguments) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    public static void startWithFragment(Context context, Bundle arguments, String title,
                                         String fragment, String tag) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtra("pageTitle", title);
        intent.putExtra("pageClassName", fragment);
        intent.putExtra("pageTag", tag);
        // Arguments are added after the fixed keys, so a bundle carrying pageTitle, pageClassName
        // or pageTag replaces the values passed in.
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        context.startActivity(intent);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss does not throw if state was already saved, but the swap can be
        // lost if the activity is then recreated.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void replaceFragment(android.support.v4.app.Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ShadowHelper.apply(findViewById(R.id.shadowView));

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeAsUpIndicator(R.drawable.black_back);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The action bar stays visible unless the intent carries actionbar_visibility=false.
        boolean actionBarVisible = getIntent().getBooleanExtra("actionbar_visibility", true);
        if (!actionBarVisible) {
            actionBar.hide();
        }
    }

    @Override
    public void initComponents() {
        Intent intent = getIntent();
        // The whole extras bundle, including pageTitle, pageClassName and pageTag, becomes the
        // fragment's arguments.
        Bundle args = intent.getExtras();
        String title = intent.getStringExtra("pageTitle");
        String pageClassName = intent.getStringExtra("pageClassName");
        String pageTag = intent.getStringExtra("pageTag");
        setTitle(title);

        // The support Fragment class is tried first. If instantiating it throws a
        // RuntimeException, for example because the named class is a framework Fragment, the
        // framework path is used instead, and an exception from that second attempt propagates.
        try {
            android.support.v4.app.Fragment fragment =
                    android.support.v4.app.Fragment.instantiate(this, pageClassName, args);
            replaceFragment(fragment, pageTag);
        } catch (RuntimeException e) {
            Fragment fragment = Fragment.instantiate(this, pageClassName, args);
            replaceFragment(fragment, pageTag);
        }
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // Subclasses can override isToolbarVisible to skip the styling.
        if (isToolbarVisible()) {
            ActivityDecorator.applyStyle(this, 1, false);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_normal, menu);

        // The download item is kept in a field and given a white icon through MenuItemUtils.
        downloadMenuItem = menu.findItem(R.id.download_center);
        MenuItemUtils.MenuItemBuilder builder = new MenuItemUtils.MenuItemBuilder();
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.title_download))
                .setColor(Color.WHITE);
        MenuItemUtils.apply(this, downloadMenuItem, builder);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        int itemId = item.getItemId();
        if (itemId == R.id.download_center) {
            DownloadCenter.launch(this);
            result = true;
        } else if (itemId == R.id.search) {
            Intent intent = new Intent();
            // Setting the package keeps the implicit search intent inside this app, so only its
            // own activity registered for that action and the default category can handle it.
            intent.setPackage(getPackageName());
            intent.setAction("com.garrolia.market.app_business.search.ui.SearchAction");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
