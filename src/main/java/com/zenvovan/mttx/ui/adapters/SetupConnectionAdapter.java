/*
 * Shows a list of setup rows whose count is the length of one of two string-array resources,
 * chosen by the setup screen passed in. Each row is inflated through data binding. Its view model
 * is created once per holder and then set up again with the row position and screen on every bind.
 * Clicks reach the listener given at construction through that view model.
 */
package com.zenvovan.mttx.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.databinding.ItemSetupConnectionBinding;
import com.zenvovan.mttx.ui.listeners.OnSetupItemClicked;
import com.zenvovan.mttx.ui.viewmodel.ItemSetupConnectionViewModel;

public class SetupConnectionAdapter extends RecyclerView.Adapter<SetupConnectionAdapter.SetupConectionViewHolder> {

    private final Context mContext;
    private final SetupScreenHelper.SetupScreen mSetupScreen;
    private final OnSetupItemClicked mOnSetupItemClicked;

    public SetupConnectionAdapter(Context context, SetupScreenHelper.SetupScreen setupScreen, OnSetupItemClicked onSetupItemClicked){
        this.mSetupScreen = setupScreen;
        this.mOnSetupItemClicked = onSetupItemClicked;
        this.mContext = context;
    }

    @Override
    public SetupConectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemSetupConnectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_setup_connection,parent, false );

        return new SetupConectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SetupConectionViewHolder holder, int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return itemCount();
    }

    public class SetupConectionViewHolder extends RecyclerView.ViewHolder {

        ItemSetupConnectionBinding mBinding;

        public SetupConectionViewHolder(ItemSetupConnectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * A view model is created only when the binding has none, so a recycled holder reuses its
         * view model. initView must still run on every bind because the position changes when a
         * holder is reused.
         */
        void bind(int position){
            if(mBinding.getItemSetupConnection() == null){
                mBinding.setItemSetupConnection(new ItemSetupConnectionViewModel(mBinding.getRoot().getContext(), mOnSetupItemClicked));
            }

            mBinding.getItemSetupConnection().initView(position, mSetupScreen);

        }
    }

    /**
     * NOT_WORKING selects not_working_items, and every other screen value, null included, falls
     * back to still_not_working_items. Only the array's length is used, and it is read from
     * resources on each getItemCount call, so the row count follows the resource.
     */
    private int itemCount(){
        int listArrayId;

        if(mSetupScreen == SetupScreenHelper.SetupScreen.NOT_WORKING){
            listArrayId = R.array.not_working_items;
        }else{
            listArrayId = R.array.still_not_working_items;
        }

        return mContext.getResources().getStringArray(listArrayId).length;

    }
}
