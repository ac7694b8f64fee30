/*
 * Backs the search guide: fetches hot words from a data source and keeps search history in a local
 * database. load subscribes this object to getHotword, and onNext passes the result to
 * showHotword, which publishes the words through hotwords and rebuilds the history tag adapter.
 * saveKeyword writes a keyword and refreshHistory re-reads the store. showHotword uses the binding
 * without a check, so setBinding must come first, whereas refreshHistory does nothing while no
 * binding is set.
 */
package com.talsavia.ptmobile2.ui.search;

import io.reactivex.annotations.NonNull;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.bean.SearchRecordBean;
import com.talsavia.ptmobile2.databinding.FragmentSearchGuideBinding;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.db.DbOperations;
import com.talsavia.ptmobile2.view.PtTagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryViewModel extends LoadingViewModel {
    public ObservableField<List<String>> hotwords = new ObservableField<>();
    /**
     * Holds the records behind the tag adapter, so a tag position passed to getKeyword points at
     * the same record.
     */
    private List<SearchRecordBean> history = new ArrayList<>();
    private DbOperations historyStore;
    private DataSource repository;
    private FragmentSearchGuideBinding binding;
    private Context context;

    /**
     * The context must be an Activity, because the tag views are inflated through a cast to
     * Activity.
     */
    public SearchHistoryViewModel(Context context) {
        this.context = context;
        repository = DataSourceFactory.mockDataSource();
        historyStore = DataSourceFactory.createDbOperations();
        // Each instance opens the SearchHistory database at construction.
        historyStore.openDatabase("SearchHistory");
    }

    public String getKeyword(int position) {
        // Positions at or beyond the list size are answered without indexing the list.
        if (history.size() <= position) {
            return "";
        }
        return history.get(position).value;
    }

    @Override
    public void onNext(@NonNull Object hotword) {
        showHotword((LegacyBean.Hotword) hotword);
    }

    @Override
    public void load() {
        super.load();
        repository.getHotword().subscribe(this);
    }

    public void showHotword(@NonNull LegacyBean.Hotword hotword) {
        super.onNext(hotword);
        hotwords.set(hotword.hotword);
        // Reads at most 10 records through queryTopByInt on the id column.
        history = historyStore.queryTopByInt(SearchRecordBean.class, "id", 10);
        // getView casts each element and delegates to createView, which inflates one TextView per
        // record holding its value.
        PtTagAdapter tagAdapter = new PtTagAdapter(history) {
            public View createView(FlowLayout parent, int position, SearchRecordBean bean) {
                TextView textView = (TextView) ((Activity) context).getLayoutInflater().inflate(
                        R.layout.layout_search_history_item, parent, false);
                textView.setText(bean.getValue());
                return textView;
            }

            @Override
            public View getView(FlowLayout parent, int position, Object bean) {
                return createView(parent, position, (SearchRecordBean) bean);
            }
        };
        binding.tagFlow.setAdapter(tagAdapter);
    }

    public void setBinding(FragmentSearchGuideBinding binding) {
        this.binding = binding;
    }

    // Drops earlier records of the same keyword before storing it again.
    public void saveKeyword(String keyword) {
        List<SearchRecordBean> sameKeywordRecords = historyStore.queryListByString(SearchRecordBean.class, "value", keyword);
        // A null or empty result skips deletion, and the new record is stored either way.
        if (sameKeywordRecords != null && sameKeywordRecords.size() >= 1) {
            for (SearchRecordBean item : sameKeywordRecords) {
                historyStore.deleteObject(item);
            }
        }
        historyStore.replaceObject(new SearchRecordBean(keyword));
    }

    public void refreshHistory() {
        // Lets the activity call this before the guide's view exists; showHotword builds the tags
        // later in that case.
        if (binding != null && binding.tagFlow != null) {
            history = historyStore.queryTopByInt(SearchRecordBean.class, "id", 10);
            PtTagAdapter tagAdapter = new PtTagAdapter(history) {
                public View createView(FlowLayout parent, int position, SearchRecordBean bean) {
                    TextView textView = (TextView) ((Activity) context).getLayoutInflater().inflate(
                            R.layout.layout_search_history_item, parent, false);
                    textView.setText(bean.getValue());
                    return textView;
                }

                @Override
                public View getView(FlowLayout parent, int position, Object bean) {
                    return createView(parent, position, (SearchRecordBean) bean);
                }
            };
            binding.tagFlow.setAdapter(tagAdapter);
        }
    }
}
