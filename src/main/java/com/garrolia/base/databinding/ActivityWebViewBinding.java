package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garrolia.base.R;
import com.garrolia.market.component.web.WebViewWrapper;

/**
 * Written by hand as the data binding plugin would generate it for layout activity_web_view:
 * the error view retries through the wrapper.
 */
public class ActivityWebViewBinding extends ViewDataBinding {

    public final FrameLayout webContainer;
    public final ProgressBar progressBar;
    public final View errorLayout;
    private WebViewWrapper mWrapper;

    public ActivityWebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webContainer = (FrameLayout) root.findViewById(R.id.web_container);
        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        errorLayout = root.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWrapper != null) {
                    mWrapper.reload();
                }
            }
        });
        setRootTag(root);
    }

    public void setWrapper(WebViewWrapper wrapper) {
        mWrapper = wrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
