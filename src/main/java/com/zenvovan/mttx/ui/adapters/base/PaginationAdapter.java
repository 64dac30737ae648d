/*
 * Base for a RecyclerView adapter that appends pages of items and shows a trailing loading row
 * while a page is requested. A scroll listener attached by setPaginationListener sets the loading
 * flag, announces an extra row past the items and calls the listener once the last row is visible.
 * The subclass then hands the fetched page to addNextPageAndNotify, which advances the page
 * number, stops paging on a short page and turns the loading row into the first new item. Page
 * number, page size and the stop flag can be copied from another adapter or saved to and restored
 * from a Bundle.
 */
package com.zenvovan.mttx.ui.adapters.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class PaginationAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String PAGE_SIZE_KEY = "page_size";
    public static final String PAGE_NUMBER_KEY = "page_number";
    public static final String STOP_PAGINATION_KEY = "stop_pagination";

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int DEFAULT_START_PAGE_NUMBER = 0;

    public static final int BASE_ITEM_TYPE = 1;
    public static final int PROGRESS_BAR_TYPE = 2;

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private List<T> mItemList;
    private PaginationListener mPaginationListener;
    private boolean mStopPagination;
    private boolean mListLoading;
    private int mPageNumber;
    private int mPageSize;

    /**
     * Defaults start at page 0 with 10 items per page.
     */
    public PaginationAdapter(List<T> itemList, Context context, RecyclerView recyclerView) {
        this(itemList, context, recyclerView, DEFAULT_PAGE_SIZE, DEFAULT_START_PAGE_NUMBER);
    }

    public PaginationAdapter(List<T> itemList, Context context, RecyclerView recyclerView, int pageSize) {
        this(itemList, context, recyclerView, pageSize, DEFAULT_START_PAGE_NUMBER);
    }

    public PaginationAdapter(List<T> itemList, Context context, RecyclerView recyclerView,
                             int pageSize, int pageNumber) {
        mItemList = itemList;
        mContext = context;
        mRecyclerView = recyclerView;
        mPageSize = pageSize;
        mPageNumber = pageNumber;

        // The RecyclerView must already have a LinearLayoutManager when the adapter is built,
        // because the scroll listener casts to it to find the last visible position.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if(!(layoutManager instanceof LinearLayoutManager)){
            throw new RuntimeException("Instance of RecyclerView should be LinearLayoutManager");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is always the extra last position. For example, with 5 items and loading
        // on, the count is 6 and position 5 gets PROGRESS_BAR_TYPE, so onCreateViewHolder receives
        // that type for it.
        if (mListLoading && position == getItemCount() - 1) {
            return PROGRESS_BAR_TYPE;
        } else {
            return BASE_ITEM_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        int count = mItemList.size();
        if (mListLoading) {
            count++;
        }
        return count;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getItemList() {
        return mItemList;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public boolean isStopPagination() {
        return mStopPagination;
    }

    public void setStopPagination(boolean stopPagination) {
        this.mStopPagination = stopPagination;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.mPageNumber = pageNumber;
    }

    /**
     * Only the paging counters and the stop flag are copied; the item list and the loading state
     * stay this adapter's own.
     */
    public void copyStateFrom(PaginationAdapter fragment) {
        this.mStopPagination = fragment.mStopPagination;
        this.mPageNumber = fragment.mPageNumber;
        this.mPageSize = fragment.mPageSize;
    }

    public void saveState(Bundle bundle) {
        bundle.putBoolean(STOP_PAGINATION_KEY, mStopPagination);
        bundle.putInt(PAGE_NUMBER_KEY, mPageNumber);
        bundle.putInt(PAGE_SIZE_KEY, mPageSize);
    }

    public void restoreState(Bundle bundle) {
        // A missing key keeps the current value, since each getter falls back to the field.
        mStopPagination = bundle.getBoolean(STOP_PAGINATION_KEY, mStopPagination);
        mPageNumber = bundle.getInt(PAGE_NUMBER_KEY, mPageNumber);
        mPageSize = bundle.getInt(PAGE_SIZE_KEY, mPageSize);
    }

    /**
     * A short page marks the end. With page size 10, a page of 7 sets the stop flag, and the
     * scroll listener then asks for no more pages. An empty page also ends paging, and addItems
     * removes the loading row. The page number advances even on the last page.
     */
    public void addNextPageAndNotify(List<T> entries) {
        //If current page contains less than pageSize items - stop pagination.
        if (entries.size() < mPageSize) {
            mStopPagination = true;
        }
        mPageNumber++;
        addItems(entries);
    }

    public void addItemsAndNotify(List<T> entries) {
        addItems(entries);
    }

    /**
     * Items are appended to the list given at construction, so that list must be mutable. While
     * loading, the loading row sits at the old item count, so that position is reported as changed
     * into the first new item and the rest as inserted after it. For example, with 10 items, a
     * loading row and 4 new items, position 10 changes and positions 11 to 13 are inserted. When
     * nothing is loading, all new rows are reported as inserted. The list scrolls to the top only
     * if it was empty before.
     */
    private void addItems(List<T> newItems) {
        int insertedCount = newItems.size();

        boolean isBeforeInsertEmpty = mItemList.isEmpty();
        int positionStart = mItemList.size();
        mItemList.addAll(newItems);
        // When a load returns no items, the loading row is simply removed.
        if (mListLoading && insertedCount == 0) {
            hidePaginationProgressBar();
        } else if (mListLoading) {
            // The progress row becomes the first new item.
            notifyItemChanged(positionStart);
            mListLoading = false;
            notifyItemRangeInserted(positionStart + 1, insertedCount - 1);
        } else {
            notifyItemRangeInserted(positionStart, insertedCount);
        }
        if (isBeforeInsertEmpty) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void hidePaginationProgressBar() {
        if (!mListLoading) {
            return;
        }
        // The count is read while the flag is still true, so the removal targets the loading row's
        // position. Clearing the flag first would point one row too early.
        notifyItemRemoved(getItemCount() - 1);
        mListLoading = false;
    }

    public void showPaginationProgressBar() {
        if (mListLoading) {
            return;
        }
        // Here the order is reversed: the count is read before the flag is set, which gives the
        // position just past the items, where the new row appears.
        notifyItemInserted(getItemCount());
        mListLoading = true;
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * The listener is stored in a field and called from the scroll callback, so it must be ready
     * for onLoadItems as soon as this returns.
     */
    public void setPaginationListener(PaginationListener paginationListener) {
        this.mPaginationListener = paginationListener;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mStopPagination && !mListLoading) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int totalCount = getItemCount();

                    // Nothing is requested while the list is empty, so the first page has to be
                    // loaded some other way. With 10 items and no loading row, a last visible
                    // position of 9 meets 9 >= 9 and fires.
                    if (!mItemList.isEmpty() && lastPosition >= totalCount - 1) {
                        // The progress row is announced at the end, and the flag is set before
                        // calling the listener so further scroll events during the load do not
                        // request again.
                        notifyItemInserted(getItemCount());
                        mListLoading = true;
                        mPaginationListener.onLoadItems();
                    }
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    //callback
    public interface PaginationListener {
        void onLoadItems();
    }

}
