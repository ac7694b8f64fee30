/*
 * Loads one kind of community notification and turns each entry into a row view model. load
 * subscribes this object to CommunityModel.getNotify(type), onNext hands each response to
 * addItems, and addItems wraps every NotifyItem in a NotifyItemViewModel appended to items. Type
 * and listener must be set before load, because the request and every row capture them. A row
 * rewrites its item's name into a display sentence. When tapped via markRead it decrements the
 * listener's count once and navigates by type and target_type.
 */
package com.talsavia.ptmobile2.ui.notify.list;

import io.reactivex.functions.Consumer;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.notify.NotifyTab;

import java.util.ArrayList;

public class NotifyListViewModel extends LoadingViewModel {
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_THUMB = 2;
    public static final int TYPE_NOTIFY = 3;
    /**
     * Only grows: addItems appends and nothing here clears it, so a second load adds its rows
     * after the existing ones.
     */
    public ObservableArrayList<NotifyItemViewModel> items
            = new ObservableArrayList<>();
    private int type = TYPE_REPLY;
    private NotifyTab listener = null;

    @Override
    public void onNext(Object response) {
        // Assumes getNotify emits NotifyResponse; any other object would throw ClassCastException
        // here.
        addItems((CommunityBean.NotifyResponse) response);
    }

    @Override
    public void load() {
        super.load();
        // The type is read when subscribing, so calling setType afterwards does not change a
        // request already made.
        CommunityModel.getInstance().getNotify(type).subscribe(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void addItems(CommunityBean.NotifyResponse response) {
        // Lets the base class handle the response before the rows are built.
        super.onNext(response);
        // Rows are gathered locally and added with one addAll, so the bound list reports a single
        // range insertion rather than one per item.
        ArrayList<NotifyItemViewModel> append = new ArrayList<>();
        // All three branches build the same rows; a type outside 1 to 3 adds nothing, leaving
        // items unchanged.
        if (type == TYPE_REPLY) {
            for (CommunityBean.NotifyItem notifyItem : response.data) {
                append.add(new NotifyItemViewModel(notifyItem, type, listener));
            }
        } else if (type == TYPE_THUMB) {
            for (CommunityBean.NotifyItem notifyItem : response.data) {
                append.add(new NotifyItemViewModel(notifyItem, type, listener));
            }
        } else if (type == TYPE_NOTIFY) {
            for (CommunityBean.NotifyItem notifyItem : response.data) {
                append.add(new NotifyItemViewModel(notifyItem, type, listener));
            }
        }
        items.addAll(append);
    }

    public void setListener(NotifyTab listener) {
        this.listener = listener;
    }

    /**
     * One notification prepared for binding; read is an observable copy of the item's flag so the
     * row can redraw when it is marked read.
     */
    public static class NotifyItemViewModel {
        public CommunityBean.NotifyItem item;
        public ObservableBoolean read = new ObservableBoolean();
        private int type;
        private NotifyTab listener;

        public NotifyItemViewModel(CommunityBean.NotifyItem notifyItem, int type, NotifyTab listener) {
            this.item = notifyItem;
            this.type = type;
            this.listener = listener;
            // Seeded from the item; markRead later changes only this observable, not item.read.
            this.read.set(item.read);
            // For reply and thumb types the shared item's name is rewritten in place with a phrase
            // chosen by target_type 1, 2 or 3. For example, name "A" with TYPE_THUMB and
            // target_type 2 becomes "A 点赞了我的评论". Notify type and other target_type values keep the
            // name as it is.
            if (type == TYPE_REPLY) {
                if (notifyItem.target_type == 1) {
                    item.name = notifyItem.name + " 评论了我的帖子";
                } else if (notifyItem.target_type == 2) {
                    item.name = notifyItem.name + " 回复了我的评论";
                } else if (notifyItem.target_type == 3) {
                    item.name = notifyItem.name + " 回复了我的回复";
                }
            } else if (type == TYPE_THUMB) {
                if (notifyItem.target_type == 1) {
                    item.name = notifyItem.name + " 点赞了我的帖子";
                } else if (notifyItem.target_type == 2) {
                    item.name = notifyItem.name + " 点赞了我的评论";
                } else if (notifyItem.target_type == 3) {
                    item.name = notifyItem.name + " 点赞了我的回复";
                }
            }
        }

        // Marks the notification read once, then opens the page it points to.
        public void markRead() {
            // The guard limits the count decrement and the server request to the first tap, while
            // navigation below happens on every tap.
            if (!read.get()) {
                read.set(true);
                if (listener != null) {
                    // Read-then-set on the listener's count, with no lower bound applied here.
                    listener.count.set(listener.count.get() - 1);
                }
                // The local state and count change before this request, and its success result is
                // ignored.
                CommunityModel.getInstance().markNotify(item.id, 2, type)
                        .subscribe(new Consumer<FrontBean.BaseResponse>() {
                            @Override
                            public void accept(FrontBean.BaseResponse response) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The notification stays shown as read.
                            }
                        });
            }
            // Notify opens a post for target_type 1 or an app for 2. Reply always opens comment
            // detail. Thumb opens a post for 1 and comment detail for 2 or 3. Any other
            // combination only marks the row read.
            switch (type) {
                case TYPE_NOTIFY:
                    if (item.target_type == 1) {
                        PageNavigator.openPostDetail(item.target_id);
                    } else if (item.target_type == 2) {
                        PageNavigator.openAppDetail(item.target_id);
                    }
                    break;
                case TYPE_REPLY:
                    PageNavigator.openPostCommentDetail(item.target_id, true);
                    break;
                case TYPE_THUMB:
                    if (item.target_type == 1) {
                        PageNavigator.openPostDetail(item.target_id);
                    } else if (item.target_type == 2
                            || item.target_type == 3) {
                        PageNavigator.openPostCommentDetail(item.target_id, true);
                    }
                    break;
            }

        }

        /**
         * Every row reports itself clickable, whatever its type or read state.
         */
        public boolean isClickable() {
            return true;
        }
    }
}
