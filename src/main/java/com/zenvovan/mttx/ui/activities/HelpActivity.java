/*
 * Help screen that binds a HelpActivityViewModel, lists that view model's menu adapter vertically,
 * and offers an up arrow that behaves like the back key.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityHelpBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.HelpActivityViewModel;

public class HelpActivity extends BaseActivity {

  private ActivityHelpBinding binding;
  private HelpActivityViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
    viewModel = new HelpActivityViewModel(this);
    binding.setHelpActivity(viewModel);
    // The binding and the view model must both be assigned before these two calls, because each
    // call reads them.
    initRecyclerview();
    initActionBar();
  }

  private void initActionBar() {
    setSupportActionBar(binding.activityHelpToolbar);
    // The null check skips the up arrow if no action bar was installed.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  private void initRecyclerview() {
    binding.activityHelpRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    binding.activityHelpRecyclerview.setAdapter(viewModel.getMenuAdapter());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up is routed through onBackPressed, so it behaves exactly like the system back key.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
