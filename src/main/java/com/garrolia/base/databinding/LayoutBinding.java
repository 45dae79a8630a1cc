/*
 * Base for the bindings of layouts that declare no variables or observable fields; every binding
 * hook is a no-op.
 */
package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/** Written by hand for the data binding plugin's output: layouts that bind no variables. */
public abstract class LayoutBinding extends ViewDataBinding {

    LayoutBinding(DataBindingComponent component, View root) {
        // Zero local fields matches onFieldChange ignoring all changes. setRootTag stores this
        // binding on the root so it can be looked up from that view later.
        super(component, root, 0);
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
