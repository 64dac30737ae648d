/*
 * Splash screen that only inflates its layout and binds a new SplashActivityViewModel. The
 * activity keeps no reference to that view model and has no other logic of its own.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivitySplashBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.SplashActivityViewModel;

public class SplashActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySplashBinding activitySplashBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
    activitySplashBinding.setSplash(new SplashActivityViewModel(this));
  }
}
