/*
 * Hosts one setup-connection step. It reads the step position from its arguments, builds a view
 * model from it, binds the layout and sets the activity title from the view model. It shows the
 * view model's adapter in a list only when the view model says to. The host must be a
 * SetupConnectionActivity, since the title call casts to it.
 */
package com.zenvovan.mttx.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.FragmentSetupConnectionBinding;
import com.zenvovan.mttx.ui.activities.SetupConnectionActivity;
import com.zenvovan.mttx.ui.fragments.base.BaseSetupFragment;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionFragmentViewModel;

public class SetupConnectionFragment extends BaseSetupFragment {

    public SetupConnectionFragmentViewModel viewModel;

    /**
     * The position travels in the arguments Bundle, so it is available again when the fragment is
     * recreated.
     */
    public static SetupConnectionFragment newInstance(int fragmentTag){
        Bundle arguments = new Bundle();
        arguments.putInt(BundleConst.SETUP_FRAGMENT_POSITION, fragmentTag);
        SetupConnectionFragment fragment = new SetupConnectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentSetupConnectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setup_connection,container,false );
        // A new view model is built on each onCreateView, so a status set earlier through
        // changeScreeenStatusName does not carry over to a recreated view.
        viewModel = new SetupConnectionFragmentViewModel(getContext(), getArguments().getInt(BundleConst.SETUP_FRAGMENT_POSITION));
        binding.setFragmentConnection(viewModel);
        ((SetupConnectionActivity) getBaseActivity()).setTitleName(viewModel.getToolbarTitle());
        initRecyclerView(binding);
        return binding.getRoot();
    }

    /**
     * Call this only after onCreateView has created viewModel, because the field is null before
     * then.
     */
    public void changeScreeenStatusName(String screenStatusName){
        viewModel.setScreenStatus(screenStatusName);
    }

    private void initRecyclerView(FragmentSetupConnectionBinding binding){
        // When the list is hidden, no layout manager or adapter is attached at all.
        if(viewModel.isRecyclerViewVisible()){
            binding.fragmentSetupConnectionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.fragmentSetupConnectionRecyclerview.setAdapter(viewModel.getAdapter());
        }

    }

}
