/*
 * Menu screen that binds a SimpleActivityViewModel to the layout and shows that view model's
 * adapter in a vertical list. It has no toolbar setup or menu handling of its own.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityMenuBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.SimpleActivityViewModel;

public class MenuActivity extends BaseActivity {

  private ActivityMenuBinding binding;
  private SimpleActivityViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
    // Created before initRecyclerView, which reads its adapter.
    viewModel = new SimpleActivityViewModel(this);
    binding.setMenuActivity(viewModel);
    initRecyclerView();
  }

  private void initRecyclerView() {
    binding.menuActivityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.menuActivityRecyclerView.setAdapter(viewModel.getAdapter());
  }
}
