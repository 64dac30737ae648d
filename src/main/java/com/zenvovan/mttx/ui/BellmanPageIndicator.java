package com.zenvovan.mttx.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows one dot per page in the given container and selects the dot of the current page. The
 * pager is endless, so its position is taken modulo the page count.
 */
public class BellmanPageIndicator {

    private final Context mContext;
    private final ViewGroup mContainer;
    private final ViewPager mViewPager;
    private final int mIndicatorDrawable;
    private int mPageCount;

    public BellmanPageIndicator(Context context, ViewGroup container, ViewPager viewPager,
                                int indicatorDrawable) {
        mContext = context;
        mContainer = container;
        mViewPager = viewPager;
        mIndicatorDrawable = indicatorDrawable;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    /**
     * Fills the container with the dots and follows the pager from then on. Call it once, after
     * setPageCount.
     */
    public void show() {
        mContainer.removeAllViews();
        // Padding keeps the dots apart whatever layout params the container uses.
        int spacing = Math.round(4 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPageCount; i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(mIndicatorDrawable);
            dot.setPadding(spacing, spacing, spacing, spacing);
            mContainer.addView(dot);
        }
        selectDot(mViewPager.getCurrentItem());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private void selectDot(int pagerPosition) {
        if (mPageCount <= 0) {
            return;
        }
        int current = pagerPosition % mPageCount;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setSelected(i == current);
        }
    }
}
