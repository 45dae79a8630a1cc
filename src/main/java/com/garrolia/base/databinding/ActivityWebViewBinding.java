/*
 * Binds the web screen's layout: the constructor finds the web container, progress bar and error
 * view once. A tap on the error view then reloads the page through the wrapper given by
 * setWrapper.
 */
package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garrolia.base.R;
import com.garrolia.market.component.web.WebViewWrapper;

/**
 * Written by hand as the data binding plugin would generate it for layout activity_web_view:
 * the error view retries through the wrapper.
 */
public class ActivityWebViewBinding extends LayoutBinding {

    public final FrameLayout webContainer;
    public final ProgressBar progressBar;
    public final View errorLayout;
    private WebViewWrapper mWrapper;

    public ActivityWebViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        webContainer = root.findViewById(R.id.web_container);
        progressBar = root.findViewById(R.id.progress_bar);
        errorLayout = root.findViewById(R.id.error_layout);
        // The listener reads mWrapper at click time, so setWrapper must have been called before
        // the error view can be tapped.
        errorLayout.setOnClickListener(v -> mWrapper.reload());
    }

    public void setWrapper(WebViewWrapper wrapper) {
        mWrapper = wrapper;
    }
}
