package com.talsavia.ptmobile2.ui.main;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import io.reactivex.functions.Consumer;

/**
 * The main screen's toolbar: the download badge (AppManager keeps its count), the unread
 * notification badge, the user's avatar and the search hint.
 */
public class MainViewModel {
    public final ObservableInt badgeCount = new ObservableInt();
    public final ObservableInt unreadCount = new ObservableInt();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> searchHint = new ObservableField<>();

    public MainViewModel(Context context) {
        AppManager.setTotalCount(badgeCount);
        searchHint.set(context.getString(R.string.search_hint));
    }

    /**
     * Reads the avatar and asks for the unread count while logged in.
     */
    public void refresh() {
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLoggedIn()) {
            avatarUrl.set(null);
            unreadCount.set(0);
            return;
        }
        avatarUrl.set(userManager.getUser().avatar_url);
        CommunityModel.getInstance().markNotifyRead().subscribe(new Consumer<CommunityBean.NotifyNewResponse>() {
            @Override
            public void accept(CommunityBean.NotifyNewResponse response) throws Exception {
                unreadCount.set(response.count);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // The badge keeps its last count.
            }
        });
    }

    /**
     * Opens the user's profile, after a login when logged out (the avatar then shows too).
     */
    public void openProfile() {
        UmengEventTracker.getInstance().trackMyAccountClick();
        UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
            @Override
            public void onLoggedIn() {
                refresh();
                PageNavigator.openLoginSuccess();
            }
        });
    }
}
