package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivitySetupConnectionBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionActivityViewModel;

/**
 * Transmitter search. The view model picks the screens and runs the scan between onResume and
 * onPause.
 */
public class SetupConnectionActivity extends BaseActivity {

  private ActivitySetupConnectionBinding binding;
  private SetupConnectionActivityViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setup_connection);
    viewModel = new SetupConnectionActivityViewModel(this);
    binding.setConnectionActivity(viewModel);
    setSupportActionBar(binding.toolbar);
  }

  public void setTitleName(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

  @Override protected void onResume() {
    // super.onResume runs first, so the navigation controller already targets this activity when
    // the view model replaces fragments.
    super.onResume();
    viewModel.onResume();
  }

  @Override protected void onPause() {
    viewModel.onPause();
    super.onPause();
  }
}
