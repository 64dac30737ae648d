/*
 * Shows a fixed list of four accessory rows. Each row inflates item_accessory through data
 * binding, and its holder attaches one AccessoryItemViewModel that carries the click listener
 * given to the adapter. On every bind the holder reuses that view model and calls initData with
 * the row position, so a recycled holder is refilled rather than rebuilt.
 */
package com.zenvovan.mttx.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ItemAccessoryBinding;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.AccessoryItemViewModel;

public class AccessoriesAdapter extends RecyclerView.Adapter<AccessoriesAdapter.AccessoriesViewHolder> {

    private final OnSimpleItemClicked mOnSimpleItemClicked;

    public AccessoriesAdapter(final OnSimpleItemClicked onSimpleItemClicked) {
        mOnSimpleItemClicked = onSimpleItemClicked;
    }

    @Override
    public AccessoriesViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemAccessoryBinding itemAccessoryBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_accessory, parent, false);
        // The holder keeps the parent's context so the view model it creates on first bind can use
        // it.
        return new AccessoriesViewHolder(parent.getContext(), itemAccessoryBinding);
    }

    @Override
    public void onBindViewHolder(final AccessoriesViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any data source, so positions always
        // run from 0 to 3.
        return ACCESSORIES_COUNT;
    }

    class AccessoriesViewHolder extends RecyclerView.ViewHolder {

        private final Context              mConext;
        private final ItemAccessoryBinding mItemAccessoryBinding;

        public AccessoriesViewHolder(final Context context, final ItemAccessoryBinding itemAccessoryBinding) {
            super(itemAccessoryBinding.getRoot());
            mConext = context;
            mItemAccessoryBinding = itemAccessoryBinding;
        }

        void bind(int position) {
            // The view model is created only on a holder's first bind; later binds of a recycled
            // holder reuse it with a new position.
            if (mItemAccessoryBinding.getItemAccessory() == null) {
                mItemAccessoryBinding.setItemAccessory(new AccessoryItemViewModel(mConext, mOnSimpleItemClicked));
            }
            mItemAccessoryBinding.getItemAccessory().initData(position);
        }
    }

    /**
     * Declared at the end of the class but used by getItemCount; changing it changes how many
     * positions initData receives.
     */
    private static final int ACCESSORIES_COUNT = 4;

}
