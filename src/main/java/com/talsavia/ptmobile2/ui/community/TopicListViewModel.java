/*
 * Fetches the post topics for the topic picker and appends them to the bindable topics list, which
 * the view observes for changes.
 */
package com.talsavia.ptmobile2.ui.community;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.TopicSelectBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;

public class TopicListViewModel extends LoadingViewModel {

    public final ObservableArrayList<CommunityBean.PostTopic> topics = new ObservableArrayList<>();
    private TopicSelectBinding binding;
    private Context context;

    public TopicListViewModel(Context context) {
        this.context = context;
    }

    @Override
    public void load() {
        super.load();
        CommunityModel.getInstance().getTopics().subscribe(this);
    }

    public void setBinding(TopicSelectBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onNext(Object data) {
        CommunityBean.PostTopicResponse response = (CommunityBean.PostTopicResponse) data;
        // topics is never cleared here, so each successful load appends the whole list again.
        topics.addAll(response.topic);
    }
}
