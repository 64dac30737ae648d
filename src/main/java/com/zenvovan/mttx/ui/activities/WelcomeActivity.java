/*
 * Runs the welcome screen: a data-bound layout whose view pager takes its adapter from
 * WelcomeActivityViewModel, with a BellmanPageIndicator drawn over the pager. Paging advances
 * automatically while the activity is in the foreground. onResume calls changePage, which starts a
 * one-shot timer merged with onClickEvent. The first emission from either source moves the pager
 * one page forward, schedules the next timer and disposes its own subscription. onPause disposes
 * compositeDisposable, which stops any pending timer, and changePage replaces that container the
 * next time it runs.
 */
package com.zenvovan.mttx.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityWelcomeBinding;
import com.zenvovan.mttx.ui.BellmanPageIndicator;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.viewmodel.WelcomeActivityViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    /**
     * Step added to the current pager index, both to choose the next page and to look up the delay
     * for the page after it.
     */
    private static final int NEXT_ITEM = 1;
    private ActivityWelcomeBinding binding;
    private WelcomeActivityViewModel viewModel;
    private WelcomeActivityViewModel.ViewPagerAdapter viewPagerAdapter;
    private BellmanPageIndicator bellmanPageIndicator;

    /**
     * Merged into every timer stream, so any emission advances the page at once instead of waiting
     * for the delay.
     */
    private final PublishSubject<Integer> onClickEvent = PublishSubject.create();
    /**
     * Collects each timer subscription so onPause can cancel them together; it is reassigned
     * because a disposed container cannot be reused.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before initViewPager reads
        // the pager and container views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        viewModel = new WelcomeActivityViewModel(this);
        binding.setWelcomeActivity(viewModel);
        initViewPager();
    }

    private void initViewPager() {
        viewPagerAdapter = viewModel.getViewPagerAdapter();
        binding.activityWelcomeViewPager.setAdapter(viewPagerAdapter);
        // The indicator is tied to both the container and the pager, so it can follow page changes
        // made by the timer.
        bellmanPageIndicator = new BellmanPageIndicator(this, binding.activityWelcomeContainer,
                binding.activityWelcomeViewPager, R.drawable.indicator_circle);
        // One marker per distinct welcome page, although the adapter's count is endless.
        bellmanPageIndicator.setPageCount(WelcomeActivityViewModel.FRAGMENTS_COUNT);
        bellmanPageIndicator.show();
    }

    /**
     * Schedules an automatic switch to the next {@link WelcomeActivity} page after the delay for the given page.
     *
     * @param position page index used to pick the timer delay
     */
    private void changePage(final int position) {
        // An RxJava CompositeDisposable that is already disposed immediately disposes anything
        // added to it, so after onPause a fresh one is needed or the new timer would be cancelled
        // in onSubscribe.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }

        // The timer emits once, after the delay configured for the given page index; observeOn
        // moves that emission to the main thread, where the pager may be touched.
        Observable.timer(viewModel.getTimerDelay(position), TimeUnit.SECONDS)
                .map(ignored -> position)
                .observeOn(AndroidSchedulers.mainThread())
                .mergeWith(onClickEvent)
                .subscribe(new Observer<Integer>() {
                    // Disposable of this whole merged subscription, kept so onNext and onError can
                    // end it, including its subscription to onClickEvent.
                    Disposable timer;

                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        timer = disposable;
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(final Integer integer) {
                        // Example: with the pager on item 0, nextPage is 1, the next timer uses
                        // the delay for index 2, and the pager animates to 1. The next timer is
                        // scheduled before the current subscription is disposed, so the chain
                        // continues.
                        final int nextPage = binding.activityWelcomeViewPager.getCurrentItem() + NEXT_ITEM;
                        changePage(nextPage + NEXT_ITEM);
                        binding.activityWelcomeViewPager.setCurrentItem(nextPage, true);
                        timer.dispose();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        timer.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every pending timer, so no page change happens while the activity is paused.
        compositeDisposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts auto-paging from whatever page the user left, using the delay for the following
        // page.
        changePage(binding.activityWelcomeViewPager.getCurrentItem() + NEXT_ITEM);
    }

}
