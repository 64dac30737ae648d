/*
 * Runs the splash screen. On creation it empties the Bluetooth command queue, waits two seconds,
 * then on the main thread opens either the welcome screen or the main screen, once. The
 * welcome-screen flag is read when the timer fires, not at construction. An inactive activity is
 * finished instead of navigating.
 */
package com.zenvovan.mttx.ui.viewmodel;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.ui.activities.MainActivity;
import com.zenvovan.mttx.ui.activities.SplashActivity;
import com.zenvovan.mttx.ui.activities.WelcomeActivity;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivityViewModel extends BaseViewModel {

    @Inject
    BluetoothProvider provider;

    public SplashActivityViewModel(SplashActivity activity) {
        setActivity(activity);
        MttxApplication.getComponent(activity).inject(this);
        // Needs the inject call above, which fills provider.
        provider.clearCommandQueue();
        // The timer emits a single 0L after two seconds. observeOn moves the callback to the main
        // thread, where starting activities and finishing are done.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // If the activity is no longer active when the timer fires, it is finished
                        // and no screen is started.
                        if (mBaseActivity.isActive()) {
                            if (mSharedData.shouldShowWelcomeScreen()) {
                                mNavigationController.startActivity(WelcomeActivity.class, true);
                            } else {
                                mNavigationController.startActivity(MainActivity.class, true);
                            }
                        } else {
                            mBaseActivity.finish();
                        }
                        // Disposed after the single emission; onError and onComplete do nothing.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
