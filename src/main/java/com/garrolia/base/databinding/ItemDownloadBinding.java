package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Written by hand as the data binding plugin would generate it for layout item_download.
 */
public class ItemDownloadBinding extends ViewDataBinding {

    public final TextView name;

    public ItemDownloadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        name = (TextView) root;
        setRootTag(root);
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
