/*
 * Screen for choosing another transmitter. It binds a ChangeTransmitterViewModel to the layout,
 * shows that view model's adapter in a vertical list, and sets up a toolbar with an up arrow. Both
 * the up arrow and the system back key go through onBackPressed, where the view model gets the
 * first chance to consume the press.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityChangeTransmitterBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel;

public class ChangeTransmitterActivity extends BaseActivity {

  private ChangeTransmitterViewModel changeTransmitterViewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityChangeTransmitterBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_change_transmitter);
    // The view model has to exist before initRecyclerView runs, because that method takes its
    // adapter.
    changeTransmitterViewModel = new ChangeTransmitterViewModel(this);
    binding.setChangeTransmitter(changeTransmitterViewModel);

    initRecyclerView(binding);

    initToolbar(binding);
  }

  private void initRecyclerView(ActivityChangeTransmitterBinding binding) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    binding.changeTransmitterRecyclerview.setLayoutManager(linearLayoutManager);
    binding.changeTransmitterRecyclerview.setAdapter(changeTransmitterViewModel.getAdapter());
  }

  private void initToolbar(ActivityChangeTransmitterBinding binding) {
    setSupportActionBar(binding.toolbar);
    // Relies on setSupportActionBar above having installed the toolbar as the action bar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.setup_toolbar_title_other);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    // When the view model reports that it handled the press after an unpair, the activity stays
    // open; otherwise normal back navigation runs.
    if (changeTransmitterViewModel.onBackPressedAfterUnpair()) {
      return;
    }
    super.onBackPressed();
  }
}
