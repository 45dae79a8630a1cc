/*
 * Maps a layout resource id to the binding class that wraps its inflated view, for the data
 * binding runtime to call when one of these layouts is inflated. Only the three single-root
 * layouts listed are known, and every other lookup answers null or 0.
 */
package android.databinding;

import android.view.View;

import com.garrolia.base.R;
import com.garrolia.base.databinding.ActivityWebViewBinding;
import com.garrolia.base.databinding.FragmentDownloadCenterBinding;
import com.garrolia.base.databinding.ItemDownloadBinding;

/** Written by hand as the data binding plugin would generate it. */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 21;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch builds a binding over the already-inflated root view. An unknown layout id
        // falls through to null.
        if (layoutId == R.layout.activity_web_view) {
            return new ActivityWebViewBinding(component, view);
        } else if (layoutId == R.layout.fragment_download_center) {
            return new FragmentDownloadCenterBinding(component, view);
        } else if (layoutId == R.layout.item_download) {
            return new ItemDownloadBinding(component, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
