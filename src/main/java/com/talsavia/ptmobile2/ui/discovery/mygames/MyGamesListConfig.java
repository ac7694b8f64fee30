/*
 * Loadable that fills an ObservableAdapter with AppManager's installed apps using the my-games row
 * layout. setAdapter must be called before load, and reset does nothing.
 */
package com.talsavia.ptmobile2.ui.discovery.mygames;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.base.Loadable;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.app.AppManager;

public class MyGamesListConfig implements Loadable {

    private ObservableAdapter<FrontBean.App> adapter;

    @Override
    public void load() {
        // The layout is set before the content so that rows inflate as MyGamesItemBinding.
        adapter.setContentLayout(R.layout.layout_mygames_item);
        adapter.setContent(AppManager.getInstance().installedApps);
    }

    @Override
    public void reset() {
    }

    public void setAdapter(ObservableAdapter<FrontBean.App> adapter) {
        this.adapter = adapter;
    }
}
