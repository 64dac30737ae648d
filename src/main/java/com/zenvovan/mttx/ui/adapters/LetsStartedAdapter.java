/*
 * Shows one text row per string in the given array, in array order. Each row inflates
 * item_setup_description, whose root the code casts to TextView.
 */
package com.zenvovan.mttx.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvovan.mttx.R;

public class LetsStartedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so later edits to the caller's array show up on the next bind.
     */
    private String[] itemsList;

    public LetsStartedAdapter(String[] items) {
        this.itemsList = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Create a new TextView
        TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setup_description, parent, false);

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((TextView) holder.itemView)
                .setText(itemsList[position]);

    }

    @Override
    public int getItemCount() {
        // A null array passed to the constructor makes this throw a NullPointerException.
        return itemsList.length;
    }

}
