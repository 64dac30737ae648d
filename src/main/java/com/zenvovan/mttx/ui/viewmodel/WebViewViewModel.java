/*
 * Holds one observable flag for a progress indicator. It starts true and hideProgress sets it
 * false; nothing here sets it back to true.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.databinding.ObservableBoolean;

import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

public class WebViewViewModel extends BaseViewModel {

    private final ObservableBoolean showProgress = new ObservableBoolean(true);

    public void hideProgress(){
        showProgress.set(false);
    }

    public ObservableBoolean getShowProgress() {
        return showProgress;
    }


}
