/*
 * Binds one download row, whose root view is itself the TextView showing the file name. The cast
 * fails if the row layout's root type changes.
 */
package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

/**
 * Written by hand as the data binding plugin would generate it for layout item_download.
 */
public class ItemDownloadBinding extends LayoutBinding {

    public final TextView name;

    public ItemDownloadBinding(DataBindingComponent component, View root) {
        super(component, root);
        name = (TextView) root;
    }
}
