/*
 * Base activity that builds its layout from data bindings, tracks whether it is resumed, and
 * reports page start and end to PageTracker on resume and pause. Toolbar setup and up navigation
 * are shared, and subclasses fill in initComponents and initComponentsData.
 */
package com.garrolia.market.component;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.garrolia.analytics.PageTracker;
import com.garrolia.base.R;
import com.x91tec.appshelf.components.activities.ActivityDecorator;
import com.x91tec.appshelf.components.activities.BaseAppActivity;

/**
 * base activity.
 */

public class BaseActivity extends BaseAppActivity {

    /**
     * Set true after super.onResume and false after super.onPause; BaseFragment reads it through
     * isActivityResumed when choosing how to show content or errors.
     */
    boolean resumed = false;

    public void setBindingContent(ViewDataBinding binding) {
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
    }

    /**
     * Inflates against the content frame without attaching, so the root gets layout params
     * generated for that parent; setBindingContent then passes those params to setContentView.
     */
    public <T extends ViewDataBinding> T inflateBinding(int layoutId) {
        ViewGroup parent = getWindow().getDecorView().findViewById(android.R.id.content);
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, parent, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves exactly like Back.
        onBackPressed();
        return true;
    }

    @Override
    public void initToolbar() {
        ActivityDecorator.setHeaderLayout(this, R.layout.navigation_header_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeAsUpIndicator(R.drawable.black_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initComponentsData() {

    }

    /** Named apart from Activity.isResumed(), which is final. */
    public boolean isActivityResumed() {
        return resumed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        PageTracker.onPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        PageTracker.onPageStart(this);
    }

    @Override
    public void setTitle(int id) {
        super.setTitle(id);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }
}
