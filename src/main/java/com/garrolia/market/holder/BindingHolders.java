/*
 * Provides two view holders, one for list adapters and one for RecyclerView adapters, each keeping
 * the data binding whose root view it holds, so adapters can reach the binding's typed fields.
 */
package com.garrolia.market.holder;

import android.databinding.ViewDataBinding;

import com.x91tec.appshelf.ui.adapter.BaseListAdapter;
import com.x91tec.appshelf.v7.recycler.BaseRecyclerHolder;

public final class BindingHolders {

    public static class BindingViewHolder extends BaseListAdapter.ViewHolder {

        private ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The cast is unchecked; the caller's expected binding type must match the binding passed
         * to the constructor.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewDataBinding> T getBinding() {
            return (T) binding;
        }
    }

    public static class BindingRecyclerHolder extends BaseRecyclerHolder {

        private ViewDataBinding binding;

        public BindingRecyclerHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <T extends ViewDataBinding> T getBinding() {
            return (T) binding;
        }
    }
}
