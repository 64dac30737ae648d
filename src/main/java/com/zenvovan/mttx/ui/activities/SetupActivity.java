package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivitySetupBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.SetupActivityViewModel;

/**
 * Setup wizard. The up arrow is not handled here: SetupFragment takes the home item and routes it
 * to onBackPressed.
 */
public class SetupActivity extends BaseActivity {

  private ActivitySetupBinding binding;
  private SetupActivityViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setup);
    viewModel = new SetupActivityViewModel(this);
    binding.setSetupActivity(viewModel);
    initActionBar();
    // A recreated activity keeps the screen its fragment manager restored. Otherwise the screen
    // comes from the launching intent, 0 when the extra is missing.
    if (savedInstanceState == null) {
      viewModel.openNewFragment(getIntent().getIntExtra(BundleConst.SETUP_FRAGMENT_POSITION, 0));
    }
  }

  private void initActionBar() {
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  public void setTitleName(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }
}
