/*
 * Binds the download center layout, whose root view is itself the ListView. The constructor casts
 * the root, so a layout with another root type fails there with ClassCastException.
 */
package com.garrolia.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ListView;

/**
 * Written by hand as the data binding plugin would generate it for layout fragment_download_center.
 */
public class FragmentDownloadCenterBinding extends LayoutBinding {

    public final ListView list;

    public FragmentDownloadCenterBinding(DataBindingComponent component, View root) {
        super(component, root);
        list = (ListView) root;
    }
}
