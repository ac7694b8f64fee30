/*
 * Binds each installed-app row. ObservableAdapter calls onBindContent with each content item,
 * which is cast to FrontBean.App. The app is set on the row binding, and the play and delete
 * buttons are wired to AppManager's launchApp and uninstallApp.
 */
package com.talsavia.ptmobile2.ui.discovery.mygames;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.MyGamesItemBinding;
import com.talsavia.ptmobile2.model.app.AppManager;

public class MyGamesItemBinder extends ObservableAdapter {

    @Override
    public void onBindContent(ViewDataBinding binding, Object content) {
        bindItem(binding, (FrontBean.App) content);
    }

    public void bindItem(ViewDataBinding binding, final FrontBean.App app) {
        // A null app leaves the row's previous binding and listeners in place.
        if (app == null) {
            return;
        }
        // Assumes the row layout generates MyGamesItemBinding, matching the layout that
        // MyGamesListConfig sets.
        MyGamesItemBinding gamesItemBinding = (MyGamesItemBinding) binding;
        gamesItemBinding.setApp(app);
        gamesItemBinding.ratingBar.setRating(7);
        // The listeners capture this app; rebinding the row replaces them.
        gamesItemBinding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().launchApp(app);
            }
        });
        gamesItemBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().uninstallApp(app);
            }
        });

    }

}
