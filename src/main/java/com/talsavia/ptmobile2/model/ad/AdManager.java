/*
 * Picks an ad provider from the cover returned by the DataSource and shows it in a container. A
 * missing, static or Putao cover gives PutaoAd, and the Xiaomi and Baidu types give their own
 * providers. The listener set earlier is handed to the provider at show time, and hide removes
 * whichever provider was shown last.
 */
package com.talsavia.ptmobile2.model.ad;

import android.view.ViewGroup;

import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.DebugLog;

public class AdManager {

    private static final String TAG = "ADManager";

    private static AdManager instance;

    private DataSource settings;

    private AdProvider currentAd;

    private AdListener listener;

    private AdManager() {
        settings = DataSourceFactory.mockDataSource();
    }

    public synchronized static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * currentAd is not cleared first, so a cover type that matches no branch reuses the previous
     * provider if there is one; the warning is logged only when none was ever created.
     */
    public void show(ViewGroup container) {
        LegacyBean.Index.Cover cover = settings.getCover();
        if (cover == null) {
            currentAd = new PutaoAd();
        } else if (cover.type == LegacyBean.Index.Cover.TYPE_STATIC || cover.type == LegacyBean.Index.Cover.TYPE_PUTAO) {
            currentAd = new PutaoAd();
        } else if (cover.type == LegacyBean.Index.Cover.TYPE_XIAOMI) {
            currentAd = new XiaomiAd();
        } else if (cover.type == LegacyBean.Index.Cover.TYPE_BAIDU) {
            currentAd = new BaiduAd();
        }

        if (currentAd != null) {
            currentAd.setListener(listener);
            currentAd.show(container);
        } else {
            DebugLog.logWarn(TAG, "show: unknown cover type");
        }
    }

    /**
     * Must be called before show to reach a provider; a later call does not update a provider that
     * is already showing.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (currentAd != null) {
            currentAd.removeAd();
        }
    }

}
