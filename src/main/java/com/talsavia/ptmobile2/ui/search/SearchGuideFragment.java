/*
 * Guide page showing hot words in a grid and recent keywords as tags. Tapping either saves the
 * keyword and reports it to OnKeywordSelectedListener. The view model is normally injected through
 * setViewModel beforehand, and createViewModel builds its own only if none was set.
 * onActivityCreated attaches the click handlers, gives the view model the binding, and starts the
 * hot word load.
 */
package com.talsavia.ptmobile2.ui.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.FragmentSearchGuideBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGuideFragment extends BaseLazyFragment {
    private FragmentSearchGuideBinding binding;
    private SearchHistoryViewModel viewModel;
    private OnKeywordSelectedListener listener;

    @Override
    protected View createContentView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated here and later handed to the view model, which writes history tags into its
        // tagFlow.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_guide, parent, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        // Keeps an injected instance so the activity and this fragment share one history store.
        if (viewModel == null) {
            viewModel = new SearchHistoryViewModel(getActivity());
        }
        return viewModel;
    }

    public void setListener(OnKeywordSelectedListener listener) {
        this.listener = listener;
    }

    public void setViewModel(SearchHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void refreshHistory() {
        viewModel.refreshHistory();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.textGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap neither saves nor reports the keyword.
                if (listener != null) {
                    // The position indexes the hot word list last published by the view model.
                    String key = viewModel.hotwords.get().get(position);
                    viewModel.saveKeyword(key);
                    listener.onKeywordSelected(key);
                }
            }
        });
        binding.tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    // getKeyword checks the position against the current history list before
                    // reading it.
                    String key = viewModel.getKeyword(position);
                    viewModel.saveKeyword(key);
                    listener.onKeywordSelected(key);
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });
        // Must precede load, since showHotword writes to binding.tagFlow when the hot words
        // arrive.
        viewModel.setBinding(binding);
        binding.setSearch(viewModel);
        viewModel.load();
    }

    public interface OnKeywordSelectedListener {
        void onKeywordSelected(String keyword);
    }
}
