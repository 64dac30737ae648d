/*
 * Displays two transmitter rows, each backed by an ItemChangeTransmitterViewModel that is created
 * once per holder. The context comes from the parent in onCreateViewHolder and is kept in a field
 * that bind later passes to initView together with the position. Binding therefore relies on
 * RecyclerView creating a holder before binding it, which is the standard adapter order.
 */
package com.zenvovan.mttx.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ItemChangeTransmitterBinding;
import com.zenvovan.mttx.ui.viewmodel.ItemChangeTransmitterViewModel;

public class ChangeTransmitterAdapter extends RecyclerView.Adapter<ChangeTransmitterAdapter.ItemTransmitterViewHolder> {

    /**
     * Overwritten on each onCreateViewHolder call, so it holds the context of the most recent
     * parent.
     */
    Context mContext;

    @Override
    public ItemTransmitterViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        mContext = parent.getContext();
        final ItemChangeTransmitterBinding itemChangeTransmitterBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_change_transmitter, parent, false);
        return new ItemTransmitterViewHolder(itemChangeTransmitterBinding);
    }

    @Override
    public void onBindViewHolder(final ItemTransmitterViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Fixed count, so bind always receives position 0 or 1.
        return 2;
    }

    public class ItemTransmitterViewHolder extends RecyclerView.ViewHolder {

        private final ItemChangeTransmitterBinding mBinding;

        public ItemTransmitterViewHolder(final ItemChangeTransmitterBinding itemChangeTransmitterBinding) {
            super(itemChangeTransmitterBinding.getRoot());
            mBinding = itemChangeTransmitterBinding;
        }

        void bind(final int position) {
            // The view model is created on a holder's first bind and reused after recycling.
            if (mBinding.getItemChange() == null) {
                mBinding.setItemChange(new ItemChangeTransmitterViewModel());
            }
            // Passes the adapter-level context, not one captured by the holder.
            mBinding.getItemChange().initView(mContext, position);
        }
    }
}
