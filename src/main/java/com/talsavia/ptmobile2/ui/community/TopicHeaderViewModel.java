/*
 * Loads the header for one topic: load() requests the topic's posts for topicId, and onNext keeps
 * only current_topic, copying its icon, name and description into bindable fields and passing the
 * name to the hosting TopicDetailActivity. setTopicId must come before load, and the context must
 * be a TopicDetailActivity or the cast in onNext fails.
 */
package com.talsavia.ptmobile2.ui.community;

import android.content.Context;
import android.databinding.ObservableField;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.ActivityTopicDetailBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;

public class TopicHeaderViewModel extends LoadingViewModel {

    public ObservableField<String> topicIcon = new ObservableField<>();
    public ObservableField<String> topicName = new ObservableField<>();
    public ObservableField<String> topicDesc = new ObservableField<>();
    private ActivityTopicDetailBinding binding;
    private Context context;
    private int topicId = 0;

    public TopicHeaderViewModel(Context context) {
        this.context = context;
    }

    @Override
    public void load() {
        super.load();
        // The post list in this response is not read here; only current_topic is used.
        CommunityModel.getInstance().getPosts(topicId, 1, 1, 1).subscribe(this);
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setBinding(ActivityTopicDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(Object data) {
        CommunityBean.PostTopic currentTopic = ((CommunityBean.PostsResponse) data).current_topic;
        topicIcon.set(currentTopic.icon);
        topicName.set(currentTopic.name);
        topicDesc.set(currentTopic.desc);
        ((TopicDetailActivity) context).setTopicName(currentTopic.name);
    }
}
