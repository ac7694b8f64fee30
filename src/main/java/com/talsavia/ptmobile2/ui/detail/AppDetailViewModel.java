/*
 * Backs the app detail screen by fetching an app record for appId and copying it into observable
 * fields that the layout binds to. load() runs the base class work, then starts the gift check and
 * the app fetch. The fetched app arrives in onNext, which passes it through setApp to bindApp.
 * setAppId must be called before load(), and setListener must be called before load() for the gift
 * check to run at all. The context is cast to AppCompatActivity for the toolbar title, so it must
 * be an activity of that type.
 */
package com.talsavia.ptmobile2.ui.detail;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.support.v7.app.AppCompatActivity;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.AppDetailActivityBinding;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.util.ToolbarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppDetailViewModel extends LoadingViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> author = new ObservableField<>();
    public final ObservableField<List<String>> tags = new ObservableField<>();
    public final ObservableField<String> iconUrl = new ObservableField<>();
    public final ObservableField<List<String>> screenshots = new ObservableField<>();
    public final ObservableField<String> introduction = new ObservableField<>();
    public final ObservableField<String> notice = new ObservableField<>();

    public final ObservableField<String> versionName = new ObservableField<>();
    public final ObservableInt downloadCount = new ObservableInt();
    public final ObservableLong fileSize = new ObservableLong();
    public final ObservableInt score = new ObservableInt();
    public final ObservableField<String> date = new ObservableField<>();

    public final ObservableField<List<FrontBean.App>> relatives = new ObservableField<>();
    public final ObservableInt totalScores = new ObservableInt();
    public final ObservableInt averageScore = new ObservableInt();
    public final ObservableInt fiveStarCount = new ObservableInt();
    public final ObservableInt fourStarCount = new ObservableInt();
    public final ObservableInt threeStarCount = new ObservableInt();
    public final ObservableInt twoStarCount = new ObservableInt();
    public final ObservableInt oneStarCount = new ObservableInt();

    public final ObservableBoolean portrait = new ObservableBoolean();
    public final ObservableInt relatedCount = new ObservableInt();
    public final ObservableInt downloadProgress = new ObservableInt();

    public final ObservableInt commentCount = new ObservableInt();

    /**
     * Public, and read by loadGifts and loadComments when they build their requests; it stays 0
     * until setAppId is called.
     */
    public int appId;

    private DataSource repository;
    private AppDetailActivityBinding binding;

    private Context context;

    /**
     * When null, loadGifts returns without making a request.
     */
    private GiftCheckListener listener;

    /**
     * Receives true only when the gift response has error 0 and a non-empty gift list; any failure
     * reports false.
     */
    public interface GiftCheckListener{
        void onResult(boolean hasGift);
    }

    public ObservableField<FrontBean.App> app = new ObservableField<>();

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Upper bound on how many related apps bindApp exposes through relatives.
     */
    private static final int MAX_RELATIVES = 8;

    public AppDetailViewModel(Context context) {
        this.context = context;
        // loadComments reads through this repository.
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void load() {
        // The base load runs first; the gift and app requests then both run on the io scheduler,
        // and their results reach the main thread in no fixed order.
        super.load();
        loadGifts();
        loadComments();
    }

    public void setApp(@NonNull FrontBean.App appWithTitle) {
        bindApp(appWithTitle);
    }

    private void bindApp(FrontBean.App app) {
        // The cast fails unless the context passed to the constructor is an AppCompatActivity.
        ToolbarUtils.setActionBarTitle((AppCompatActivity)context, app.title);

        title.set(app.title);
        author.set(app.author);
        iconUrl.set(app.iconUrl);
        tags.set(app.tags);
        screenshots.set(app.screenshots);
        introduction.set(app.introduction);
        notice.set(app.notice);

        versionName.set(app.versionName);
        downloadCount.set(app.downloadCount);
        fileSize.set(app.fileSize);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // app.date is in seconds and Date takes milliseconds; the 1000L makes the product a long,
        // so a seconds value such as 1,500,000,000 does not overflow int.
        Date d = new Date(app.date * 1000L);
        // The pattern gives a four-digit year and two-digit month and day, each followed by its
        // character, in the device's default time zone.
        String formattedDate = formatter.format(d);
        date.set(formattedDate);

        score.set(app.score);
        portrait.set(app.portrait);
        // userScores is indexed from five stars at 0 down to one star at 4, so it needs at least
        // five elements.
        totalScores.set(app.userScores[0] + app.userScores[1] + app.userScores[2]
        + app.userScores[3] + app.userScores[4]);
        fiveStarCount.set(app.userScores[0]);
        fourStarCount.set(app.userScores[1]);
        threeStarCount.set(app.userScores[2]);
        twoStarCount.set(app.userScores[3]);
        oneStarCount.set(app.userScores[4]);

        // The zero check avoids division by zero when nobody has rated. Integer division
        // truncates: counts {2,0,0,0,1} give 11 / 3 = 3.
        if (totalScores.get() == 0) averageScore.set(0);
        else
        averageScore.set((app.userScores[0] * 5 + app.userScores[1] * 4 + app.userScores[2] * 3
        + app.userScores[3] * 2 + app.userScores[4]) / totalScores.get());

        // Exposes at most MAX_RELATIVES related apps; 12 relatives expose the first 8, and 5
        // expose all 5. subList returns a view of app.mRelatives rather than a copy.
        if (app.mRelatives.size() < MAX_RELATIVES) {
            relatives.set(app.mRelatives.subList(0, app.mRelatives.size()));
        } else {
            relatives.set(app.mRelatives.subList(0, MAX_RELATIVES));
        }

        AppDownloadHelper.bindDownloadTask(app);
        // The progress calculation below reads downloadTask through this.app, so the app must be
        // set first.
        this.app.set(app);


        // relatedCount is handed to AppManager, then seeded with the number of started, local and
        // updatable apps.
        AppManager.setTotalCount(relatedCount);
        relatedCount.set(AppManager.getInstance().startedApps.size()
                + AppManager.getInstance().localApps.size()
                + AppManager.getInstance().getUpdatableApps().size());

        // percentage of the current download, 0 when there is no task or no known total
        int progress =
                    this.app.get().downloadTask.get() == null ||
                            this.app.get().downloadTask.get().observableFileSize == null ||
                            this.app.get().downloadTask.get().observableReadSize == null ? 0 :
                            this.app.get().downloadTask.get().observableFileSize.get() == 0 ? 0 :
                            (int) (this.app.get().downloadTask.get().observableReadSize.get() * 100L
                                    / this.app.get().downloadTask.get().observableFileSize.get());
            // Worked example: 2,500,000 bytes read of 10,000,000 gives 250,000,000 / 10,000,000 =
            // 25. Multiplying by 100L before dividing keeps whole percents instead of truncating
            // to 0.
            downloadProgress.set(progress);

    }

    /**
     * updateCommentTab needs this binding, so setBinding must be called before it.
     */
    public void setBinding(AppDetailActivityBinding binding) {
        this.binding = binding;
    }

    public void setListener(GiftCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the app record for appId rather than comments. Subscribing this view model sends the
     * result through onNext to bindApp.
     */
    public void loadComments() {
        repository.getApp(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    public void loadGifts() {
        if (listener != null) {
            GiftManager.getInstance().getGiftOfGame(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               public void handleGifts(@NonNull GiftBean.GiftsWrapWithGame wrapWithGame) throws Exception {
                                   // True only when the server reports no error and at least one
                                   // gift.
                                   listener.onResult(wrapWithGame.error == 0
                                           && wrapWithGame.gifts.size() > 0);
                               }

                               @Override
                               public void accept(@NonNull Object o) throws Exception {
                                   handleGifts((GiftBean.GiftsWrapWithGame) o);
                               }
                           },

                        new Consumer() {
                                   public void handleError(@NonNull Throwable throwable) throws Exception {
                                       // Any failure of the request is reported as having no
                                       // gifts.
                                       listener.onResult(false);
                                   }

                                   @Override
                                   public void accept(@NonNull Object o) throws Exception {
                                       handleError((Throwable) o);
                                   }
                               });
        }
    }

    /**
     * Writes the formatted commentCount into the second tab, so the binding must be set and the
     * tab layout must hold at least two tabs.
     */
    public void updateCommentTab() {
        binding.tabLayout.getTabAt(1).setText(
                context.getString(R.string.fragment_comment_title, commentCount.get()));
    }

    @Override
    public void onNext(@NonNull Object o) {
        // Results of loadComments must be FrontBean.App, or this cast throws.
        setApp((FrontBean.App) o);
    }


}
