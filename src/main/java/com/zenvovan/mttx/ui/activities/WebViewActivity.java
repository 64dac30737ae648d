/*
 * Shows a web page whose address comes from the WEBVIEW_URL extra of the launching intent. A
 * progress indicator in the bound WebViewViewModel is hidden once a page finishes loading. Unlike
 * the other screens, this activity extends AppCompatActivity directly rather than BaseActivity,
 * and it has no injected fields.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityWebViewBinding;
import com.zenvovan.mttx.ui.viewmodel.WebViewViewModel;

public class WebViewActivity extends AppCompatActivity {

  String url;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityWebViewBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    final WebViewViewModel viewModel = new WebViewViewModel();
    WebView aWebView = binding.activityWebView;

    binding.setWebView(viewModel);

    // Read on every onCreate, so a recreated activity loads the same address again from its
    // intent.
    url = getIntent().getStringExtra(BundleConst.WEBVIEW_URL);

    aWebView.getSettings().setJavaScriptEnabled(true);
    aWebView.setWebViewClient(new WebViewClient() {
      // Runs after every page load, including pages reached through links inside the view, and
      // each time it hides the progress indicator.
      @Override public void onPageFinished(WebView view, String url) {
        viewModel.hideProgress();
      }
    });
    aWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    aWebView.getSettings().setSupportMultipleWindows(true);
    aWebView.getSettings().setAppCacheEnabled(true);
    // Access to local files stays on, but scripts running in file pages can reach neither other
    // files nor other origins.
    aWebView.getSettings().setAllowFileAccess(true);
    aWebView.getSettings().setAllowFileAccessFromFileURLs(false);
    aWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    // This later call overrides the earlier one, so the app cache ends up disabled.
    aWebView.getSettings().setAppCacheEnabled(false);

    aWebView.loadUrl(url);

    // The title is set on the toolbar before that toolbar becomes the action bar.
    binding.toolbar.setTitle(R.string.setup_toolbar_title_other);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
