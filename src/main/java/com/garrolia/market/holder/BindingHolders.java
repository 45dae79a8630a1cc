package com.garrolia.market.holder;

import android.a.q;

import com.x91tec.appshelf.ui.adapter.BaseListAdapter;
import com.x91tec.appshelf.v7.recycler.BaseRecyclerHolder;

/**
 * Holders that keep the binding they were created from, one for list adapters and one for recycler
 * adapters.
 */
public final class BindingHolders {

    public static class BindingViewHolder extends BaseListAdapter.ViewHolder {

        private q binding;

        public BindingViewHolder(q binding) {
            super(binding.d());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <T extends q> T getBinding() {
            return (T) binding;
        }
    }

    public static class BindingRecyclerHolder extends BaseRecyclerHolder {

        private q binding;

        public BindingRecyclerHolder(q binding) {
            super(binding.d());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <T extends q> T getBinding() {
            return (T) binding;
        }
    }
}
