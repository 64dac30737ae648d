/*
 * Shows one setup step chosen by the position in its arguments. It builds a view model for the
 * SetupActivity host, binds the layout and sets the title. It then adds either a list fed by the
 * view model's adapter or a touch handler on the image for a test command, and last inserts a
 * description view from the view model. The toolbar home button is handled as a back press.
 */
package com.zenvovan.mttx.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.FragmentSetupBinding;
import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.fragments.base.BaseSetupFragment;
import com.zenvovan.mttx.ui.viewmodel.SetupFragmentViewModel;

public class SetupFragment extends BaseSetupFragment{

    private SetupFragmentViewModel viewModel;

    public static SetupFragment newInstance(int fragmentTag){
        Bundle arguments = new Bundle();
        arguments.putInt(BundleConst.SETUP_FRAGMENT_POSITION, fragmentTag);
        SetupFragment fragment = new SetupFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSetupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setup,container,false );
        viewModel = new SetupFragmentViewModel((SetupActivity) getBaseActivity(), getArguments().getInt(BundleConst.SETUP_FRAGMENT_POSITION));
        binding.setSetupFragment(viewModel);
        // Enables the options-menu callbacks for this fragment, so onOptionsItemSelected receives
        // the home item.
        setHasOptionsMenu(true);
        ((SetupActivity) getBaseActivity()).setTitleName(viewModel.getToolbarTitle());
        additionalView(binding);
        createDescription(binding);
        return binding.getRoot();
    }

    /**
     * The list and the test command exclude each other: shouldAddTestCommand is checked only when
     * no list is added. A step with neither leaves the container and the text as the layout
     * defines them.
     */
    private void additionalView(FragmentSetupBinding binding){

        if(viewModel.shouldAddRecyclerView()){
            // The RecyclerView is built in code with its own LinearLayoutManager and sized to fill
            // its container.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(viewModel.getAdapter());
            binding.additionalViewContainer.addView(recyclerView);
        }else{
            if(viewModel.shouldAddTestCommand()){

                binding.fragmentSetupTestCommand.setText(R.string.setup_send_test_connection);
                // sendTestCommand is called once here to get the touch listener, and the image
                // then reports every touch to that listener.
                binding.imageView.setOnTouchListener(viewModel.sendTestCommand());
            }
        }



    }

    private void createDescription(FragmentSetupBinding binding){

        // The description view is built with the fragment's context and added on each
        // onCreateView, so each new view hierarchy gets its own copy.
        View v = viewModel.getDescriptionView(getContext());
        binding.fragmentSetupDescriptionContainer.addView(v);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            // The home (up) button goes to the activity's back handling, and all other items go to
            // the default handling.
            case android.R.id.home:
                getBaseActivity().onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
