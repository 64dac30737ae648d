/*
 * Shows one welcome page. The page position stored in its arguments feeds a new view model tied to
 * the host activity, and the layout binds to that view model. The host must be a WelcomeActivity,
 * since the activity is cast before it is passed to the view model.
 */
package com.zenvovan.mttx.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.FragmentWelcomeBinding;
import com.zenvovan.mttx.ui.activities.WelcomeActivity;
import com.zenvovan.mttx.ui.fragments.base.BaseFragment;
import com.zenvovan.mttx.ui.viewmodel.WelcomeFragmentViewModel;

public class WelcomeFragment extends BaseFragment {

    private WelcomeFragmentViewModel viewModel;

    public static WelcomeFragment newInstance(int fragmentTag) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle arguments = new Bundle();
        // The position is stored under the welcome-screen key that onCreateView reads back, and
        // arguments set this way are restored when the fragment is recreated.
        arguments.putInt(BundleConst.WELCOME_SCREEN_POSITION, fragmentTag);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWelcomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome,container,false );

        viewModel = new WelcomeFragmentViewModel((WelcomeActivity) getBaseActivity(), getArguments().getInt(BundleConst.WELCOME_SCREEN_POSITION));
        binding.setWelcomeFragment(viewModel);

        return binding.getRoot();
    }
}
