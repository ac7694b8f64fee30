/*
 * Shows the discovery screen as a vertical list of fixed categories, where each row is filled
 * through data binding and opens a page when clicked. onCreateView inflates the layout and sets
 * the RecyclerView's layout manager and divider. onActivityCreated then builds Category objects
 * from the CATEGORIES table and installs the adapter, so the binding must exist before
 * loadCategories runs. The adapter keeps the binding of the row at position 0, so
 * setUserVisibleHint can rewrite that row's summary with the current installed-app count whenever
 * the fragment becomes visible.
 */
package com.talsavia.ptmobile2.ui.discovery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.BaseFragment;
import com.talsavia.ptmobile2.databinding.CategoryItemBinding;
import com.talsavia.ptmobile2.databinding.DiscoveryFragmentBinding;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {
    private DiscoveryFragmentBinding binding;
    private CategoryAdapter adapter;
    /**
     * Binding of the row at position 0, set by the adapter when that row is bound, and null until
     * then.
     */
    private CategoryItemBinding firstItemBinding;
    private static final int TYPE_MY_GAMES = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_GIFTS = 3;
    private static final int TYPE_TOOLS = 4;

    /**
     * Type ids 5 to 7 are handled in onClick, but no row in CATEGORIES carries them, so the list
     * shows only the four rows below.
     */
    private static final int TYPE_ACTION_5 = 5;
    private static final int TYPE_ACTION_6 = 6;
    private static final int TYPE_ACTION_7 = 7;
    /**
     * Each row is {type id, title string, summary string, icon drawable}; loadCategories reads the
     * columns by index 0 to 3, so this column order must stay fixed.
     */
    private static int[][] CATEGORIES = {{TYPE_MY_GAMES, R.string.discovery_title_my_games,
            R.string.discovery_summary_my_games, R.drawable.discovery_mygame},
            {TYPE_VIDEO, R.string.discovery_title_video, R.string.discovery_summary_video, R.drawable.discovery_video},
            {TYPE_GIFTS, R.string.discovery_title_gifts, R.string.discovery_summary_gifts, R.drawable.discovery_gift},
            {TYPE_TOOLS, R.string.discovery_title_tools, R.string.discovery_summary_tools, R.drawable.discovery_tools}
    };


    public DiscoveryFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the first row has been bound, so the update is skipped until
        // firstItemBinding exists.
        if (isVisibleToUser && firstItemBinding != null && firstItemBinding.summaryText != null) {
            // The summary resource is used as a format string with the installed-app count as its
            // only argument; with 3 installed apps, the row shows that summary formatted with 3.
            firstItemBinding.summaryText.setText(String.format(
                    getString(R.string.discovery_summary_my_games), AppManager.getInstance().installedApps.size()));
        }
    }

    /**
     * Builds one anonymous Category per CATEGORIES row and creates a new adapter each time it
     * runs.
     */
    private void loadCategories() {
        List<Category> categories = new ArrayList<>();
        for (final int[] item : CATEGORIES) {
            // The captured row array lets each Category's onClick switch on the type id of its own
            // row.
            Category category = new Category(item[0], item[1], item[2], item[3]) {
                @Override
                public void onClick() {
                    // Type ids without a case fall through the switch and do nothing.
                    switch (item[0]) {
                        case TYPE_MY_GAMES:
                            PageNavigator.openMyGames();
                            break;
                        case TYPE_GIFTS:
                            PageNavigator.openGift(0);
                            break;
                        case TYPE_VIDEO:
                            UmengEventTracker.getInstance().trackVideoClick();
                            PageNavigator.openBbsForumAlt();
                            break;
                        case TYPE_TOOLS:
                            PageNavigator.openTools();
                            break;
                        case TYPE_ACTION_5:
                            PageNavigator.open4399();
                            break;
                        case TYPE_ACTION_6:
                            PageNavigator.noOp();
                            break;
                        case TYPE_ACTION_7:
                            break;
                    }
                }
            };
            categories.add(category);
        }
        adapter = new CategoryAdapter(categories);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding.recyclerView is ready when the adapter is set.
        loadCategories();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_discovery, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        return binding.getRoot();
    }


    /**
     * Holds the data binding attached to an inflated category row, so the row layout must be a
     * data-binding layout.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private CategoryItemBinding binding;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Row data for one category together with its click action, which each instance supplies.
     */
    public abstract static class Category {
        public int id;
        public int titleRes;
        public int summaryRes;
        public int iconRes;

        public Category(int id, int titleRes, int summaryRes, int iconRes) {
            this.id = id;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.summaryRes = summaryRes;
        }

        public abstract void onClick();
    }

    /**
     * Declared as an inner class so it can write the fragment's firstItemBinding.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {
        private List<Category> categories;

        public CategoryAdapter(List<Category> categories) {
            this.categories = categories;
        }

        public CategoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_discovery_category_item, parent, false);
            return new CategoryViewHolder(layout);
        }

        /**
         * Bind category data to view holder.
         */
        public void bindItemViewHolder(CategoryViewHolder holder, final int position) {
            // Each bind of position 0, including one into a recycled holder, points
            // firstItemBinding at the holder now showing that row.
            holder.binding.setItem(categories.get(position));
            if (position == 0)
                firstItemBinding = holder.binding;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast to CategoryViewHolder holds
            // for this adapter's single view type.
            bindItemViewHolder((CategoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }
}
