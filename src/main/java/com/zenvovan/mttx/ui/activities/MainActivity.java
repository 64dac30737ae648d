/*
 * Main screen that shows scenes in a two-column grid, with an adapter built by
 * MainActivityViewModel from the fragment container view. The view model is told about resume and
 * pause before the superclass handlers run. This relies on onCreate having created the view model
 * first.
 */
package com.zenvovan.mttx.ui.activities;

import android.accounts.AccountManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityMainBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.adapters.SceneAdapter;
import com.zenvovan.mttx.ui.viewmodel.MainActivityViewModel;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

  private ActivityMainBinding binding;
  private MainActivityViewModel viewModel;
  private SceneAdapter adapter;
  /**
   * Filled in by MainActivity_MembersInjector, together with the fields inherited from
   * BaseActivity.
   */
  @Inject
  AccountManager manager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    viewModel = new MainActivityViewModel(this);
    binding.setMainActivity(viewModel);
    initRecyclerView();
  }

  public void initRecyclerView() {
    // Uses two columns per row, so five scenes, for example, lay out as rows of two, two and one.
    binding.mainActivityRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    adapter = viewModel.getAdapter(binding.fragmentContainer);
    binding.mainActivityRecyclerView.setAdapter(adapter);
  }

  @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

  }

  @Override protected void onResume() {
    // The view model resumes before the base activity's own onResume runs, and on the way out it
    // pauses before the base onPause.
    viewModel.onResume();
    super.onResume();
  }

  @Override protected void onPause() {
    viewModel.onPause();
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
