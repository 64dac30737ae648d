/*
 * Checks the order of adapter notifications and page-load requests as three pages arrive in a
 * RecyclerView tall enough to show every row. An observer and the pagination listener append to
 * one shared events list. A layout pass after each page lets the adapter reach its last row and
 * ask for more.
 */
package com.zenvovan.mttx.ui.adapters.base;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaginationAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Test
    public void pagesAndTheProgressRowAreAnnouncedWhereTheyAre() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        PaginationAdapter<String, RecyclerView.ViewHolder> adapter =
                new PaginationAdapter<String, RecyclerView.ViewHolder>(new ArrayList<>(), context, list, 3) {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View row = new View(context);
                        // Rows get a height so that even seven of them, at 10 pixels each, fit
                        // easily in the 1000-pixel-tall list laid out below.
                        row.setMinimumHeight(10);
                        return new RecyclerView.ViewHolder(row) {
                        };
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    }
                };
        // Registered before setAdapter so that the first page's insertion is already recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }
        });
        list.setAdapter(adapter);
        // Writes into the same list as the observer, so the assertion fixes where each load
        // request falls among the notifications.
        adapter.setPaginationListener(() -> events.add("load"));

        adapter.addNextPageAndNotify(asList("a", "b", "c"));
        layOut(list);
        adapter.addNextPageAndNotify(asList("d", "e", "f"));
        layOut(list);
        adapter.addNextPageAndNotify(emptyList());
        layOut(list);

        // Expected trace: page a to c is inserted at 0, a progress row at 3, then a load on
        // layout. The next page turns position 3 into a change, adds e and f at 4, and puts a new
        // progress row at 6. The empty page then removes that row.
        assertEquals(asList("inserted 0+3", "inserted 3+1", "load", "changed 3+1", "inserted 4+2",
                "inserted 6+1", "load", "removed 6+1"), events);
    }

    /** The list is laid out anew on a screen with room for every row; the last row shows. */
    private static void layOut(RecyclerView list) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);
    }
}
