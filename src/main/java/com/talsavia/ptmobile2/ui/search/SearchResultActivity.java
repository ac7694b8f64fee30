/*
 * Shows apps for one of three search modes read from the launching intent: keyword, section id or
 * topic id. onCreate picks the first mode present, in the order keyword, section, topic, and
 * passes it to the SearchResultLoader. It then titles the bar with the keyword or the intent
 * title, wires the adapter, and loads. The loader fills the adapter when results arrive.
 */
package com.talsavia.ptmobile2.ui.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivitySearchResultBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ActionBarHelper;

public class SearchResultActivity extends BaseLoadableActivity {
    private ActivitySearchResultBinding binding;
    private SearchResultLoader viewModel;
    private SearchAppAdapter adapter;
    private String queryText = null;
    private String keyword;
    /**
     * -1 means the intent carried no value for this mode, and the same convention holds for tagId.
     */
    private int categoryId = -1;
    private int tagId = -1;

    private void setupList() {
        // The title reads keyword, so onCreate must choose keyword before calling setupList.
        setupTitleBar();
        adapter = new SearchAppAdapter();
        // The loader writes results into this adapter, so it must be set before load.
        viewModel.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupTitleBar() {
        ActionBarHelper.setupTitleBar(this, "", keyword);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search_result, parent, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new SearchResultLoader(this);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        queryText = PageNavigator.getKeyWord(getIntent());
        categoryId = PageNavigator.getSectionId(getIntent());
        tagId = PageNavigator.getTopicId(getIntent());
        // An intent carrying both a keyword and a section id searches by keyword only and uses the
        // keyword as the title. When none of the three is present, the loader gets no criterion
        // and keyword stays null.
        if (!TextUtils.isEmpty(queryText)) {
            viewModel.setKeyword(queryText);
            keyword = queryText;
        } else if (categoryId != -1) {
            viewModel.setCategoryId(categoryId);
            keyword = PageNavigator.getTitle(getIntent());
        } else if (tagId != -1) {
            viewModel.setTagId(tagId);
            keyword = PageNavigator.getTitle(getIntent());
        }
        setupList();
        viewModel.load();
    }
}
