/*
 * Lists the names of the files in the downloads folder. launch opens the fragment inside
 * SingleFragmentActivity, and the content binding inflates the list layout. initComponentsData
 * attaches an adapter that reads the shared files array. onResume refills that array from disk and
 * refreshes the adapter, so the list reflects files added or removed while the screen was away.
 */
package com.garrolia.dm.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.base.R;
import com.garrolia.base.databinding.FragmentDownloadCenterBinding;
import com.garrolia.base.databinding.ItemDownloadBinding;
import com.garrolia.market.component.BaseFragment;
import com.garrolia.market.component.SingleFragmentActivity;
import com.garrolia.market.config.StoragePaths;
import com.garrolia.market.holder.BindingHolders;
import com.x91tec.appshelf.ui.adapter.BaseListAdapter;

import java.io.File;

/**
 * the download center: the files of the downloads folder.
 */
public class DownloadCenter extends BaseFragment {

    /**
     * Starts empty, so the adapter reports zero rows until the first onResume lists the folder.
     */
    private File[] files = new File[0];

    public static void launch(Activity activity) {
        // Passes no arguments, the download_center string as the title and this class name for the
        // host to create.
        SingleFragmentActivity.startWithFragment(activity, null,
                activity.getString(R.string.download_center), DownloadCenter.class.getName(),
                "download_center");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup list,
                                                         Bundle bundle) {
        // attachToParent is false, so the returned root is left for the caller to attach.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_download_center, list, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        FragmentDownloadCenterBinding binding = getReferenceDataBinding();
        binding.list.setAdapter(new BaseListAdapter<BindingHolders.BindingViewHolder>() {
            @Override
            protected BindingHolders.BindingViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
                // Every row gets its own item_download binding, kept in the holder so
                // onBindViewHolder can reach the name view.
                return new BindingHolders.BindingViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_download,
                        parent, false));
            }

            @Override
            protected void onBindViewHolder(BindingHolders.BindingViewHolder holder, int position) {
                // position indexes files directly, so getCount and getItem must read the same
                // array.
                holder.<ItemDownloadBinding>getBinding().name.setText(files[position].getName());
            }

            @Override
            public int getCount() {
                return files.length;
            }

            @Override
            public Object getItem(int position) {
                return files[position];
            }
        });
    }

    /** Lists the folder each time the screen shows, once the host is resumed. */
    @Override
    public void onResume() {
        super.onResume();
        // Replaces the whole array; the adapter then redraws from the new one.
        files = new File(StoragePaths.getPath(0)).listFiles();
        ((BaseListAdapter) this.<FragmentDownloadCenterBinding>getReferenceDataBinding().list
                .getAdapter()).notifyDataSetChanged();
        // An empty folder switches the fragment to its empty state; otherwise
        // showOnBindData(false) is called.
        if (files.length == 0) {
            showOnEmpty(true);
        } else {
            showOnBindData(false);
        }
    }
}
