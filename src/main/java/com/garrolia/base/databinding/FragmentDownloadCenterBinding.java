package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

/**
 * Written by hand as the data binding plugin would generate it for layout fragment_download_center.
 */
public class FragmentDownloadCenterBinding extends ViewDataBinding {

    public final ListView list;

    public FragmentDownloadCenterBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        list = (ListView) root;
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
