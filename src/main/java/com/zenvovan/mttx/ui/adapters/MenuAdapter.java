/*
 * Flattens menu items and section separators into one RecyclerView list. separatorPosition holds
 * the row indices of separators, and the row count is items plus separators. getItemViewType
 * decides each row's type and, for separator rows, lazily records in sectionMap which
 * separatorTitle entry belongs to that section. Separator holders read their title from
 * sectionMap, so they depend on getItemViewType having run for that row first, which RecyclerView
 * does before binding. Item holders convert a row index into an index into itemsMenu by
 * subtracting the separators above it, and flag the first row of each section.
 */
package com.zenvovan.mttx.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.MttxMenuItem;
import com.zenvovan.mttx.databinding.ItemMenuBinding;
import com.zenvovan.mttx.databinding.ItemSeparatorMenuBinding;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.items.ItemMenuSeparatorViewModel;
import com.zenvovan.mttx.ui.viewmodel.items.ItemMenuViewModel;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder; only these two are
     * produced.
     */
    private static final int ITEM_VIEW_TYPE      = 0;
    private static final int SEPARATOR_VIEW_TYPE = 1;
    /**
     * Example: 10 items with separators at rows 4 and 8 give 12 rows, numbered 0 to 11.
     */
    private final int ITEMS_COUNT;

    /**
     * Maps the position just after each separator to the index of that separator's title;
     * TreeMap keeps keys ascending.
     */
    private final Map<Integer, Integer>     sectionMap = new TreeMap<>();
    private final Context                   mContext;
    private final OnSimpleItemClicked       mOnSimpleItemClicked;
    private final List<MttxMenuItem>        itemsMenu;
    private final List<String>              separatorTitle;
    private final List<Integer>             separatorPosition;

    public MenuAdapter(Context context, List<Integer> sectionHeaders, OnSimpleItemClicked menuItemOnClickListener,
                       List<MttxMenuItem> items, List<String> separatorTitle) {
        this.mContext = context;
        this.separatorPosition = sectionHeaders;
        this.mOnSimpleItemClicked = menuItemOnClickListener;
        itemsMenu = items;
        this.separatorTitle = separatorTitle;
        ITEMS_COUNT = items.size() + sectionHeaders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            final ItemMenuBinding menuBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_menu, parent, false);
            return new ItemViewHolder(menuBinding);
        } else if (viewType == SEPARATOR_VIEW_TYPE) {
            final ItemSeparatorMenuBinding separatorMenuBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_separator_menu, parent, false);
            return new SeparatorViewHolder(separatorMenuBinding);
        }
        // getItemViewType yields only the two constants above, so that path does not reach this
        // return.
        return null;

    }

    /**
     * @param holder   the view holder
     * @param position the position in recycler view
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class, not by view type, and each holder maps the row to its own
        // data.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(position);
        } else if (holder instanceof SeparatorViewHolder) {
            ((SeparatorViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // contains and indexOf both scan the list, so each check costs linear time in the number
        // of separators.
        if (separatorPosition.contains(position)) {
            // Filled lazily here; a separator's title index is its place in separatorPosition.
            if (!sectionMap.containsKey(firstItemInNewSection(position))) {
                // Example: separators [4, 8] record {5: 0} and {9: 1} when rows 4 and 8 are typed.
                sectionMap.put(firstItemInNewSection(position), separatorPosition.indexOf(position));
            }
            return SEPARATOR_VIEW_TYPE;
        } else {
            return ITEM_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return ITEMS_COUNT;
    }

    /**
     * The key used for sectionMap: the row just below a separator.
     */
    private int firstItemInNewSection(int position) {
        return position + 1;
    }

    public class SeparatorViewHolder extends RecyclerView.ViewHolder {

        private final ItemSeparatorMenuBinding menuBinding;

        public SeparatorViewHolder(final ItemSeparatorMenuBinding menuBinding) {
            super(menuBinding.getRoot());
            this.menuBinding = menuBinding;
        }

        void bind(final int position) {
            if (menuBinding.getItemSeparator() == null) {
                menuBinding.setItemSeparator(new ItemMenuSeparatorViewModel(mContext));
            }
            // Unboxing assumes getItemViewType has already stored an entry for this separator row.
            final int indexInSeparatorTitle = sectionMap.get(firstItemInNewSection(position));
            final String titleToShow =
                    indexInSeparatorTitle < separatorTitle.size() ? separatorTitle.get(indexInSeparatorTitle) : null;
            // Example: with three separators but two titles, the third separator receives a null
            // title.
            menuBinding.getItemSeparator().setViewContent(position, titleToShow);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemMenuBinding binding;

        public ItemViewHolder(final ItemMenuBinding menuBinding) {
            super(menuBinding.getRoot());
            binding = menuBinding;
        }

        void bind(final int position) {
            // Created once per holder; later binds of a recycled holder reuse it.
            if (binding.getItemMenu() == null) {
                binding.setItemMenu(new ItemMenuViewModel(mContext, mOnSimpleItemClicked));
            }
            int realPositioninOneDimensionalArray = realItemPosition(position);
            // The converted index selects the MttxMenuItem, while isNewSection takes the raw row
            // index.
            binding.getItemMenu().setViewContent(realPositioninOneDimensionalArray, isNewSection(position),
                    itemsMenu.get(realPositioninOneDimensionalArray));
        }

        private boolean isNewSection(int position) {
            // Example: separators [4, 8] make rows 0, 5 and 9 section starts, but only after the
            // separator rows have been typed.
            return position == 0 || sectionMap.containsKey(position);
        }

        /**
         * Rows shift back by the number of separators above them. Example: separators at 4 and 8
         * map row 5 to item 4 and row 10 to item 8, while row 2 stays item 2.
         */
        private int realItemPosition(int position) {
            int separatorsAbove = 0;
            for (int separator : separatorPosition) {
                // Strictly less, because a separator at this very row is a separator row, never an
                // item row.
                if (separator < position) {
                    separatorsAbove++;
                }
            }
            return position - separatorsAbove;
        }
    }
}
