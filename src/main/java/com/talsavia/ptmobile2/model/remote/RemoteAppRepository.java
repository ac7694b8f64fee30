/*
 * Serves app-store data from the network through a lazily created, process-wide singleton that
 * builds its Retrofit services when it is constructed. getUpgradeInfo is the only method that
 * issues a request. It fills the upgrade-check query from device and app details, runs the call on
 * the IO scheduler and turns the reply into an UpgradeInfo. The other DataSource methods return
 * null or false without doing any I/O.
 */
package com.talsavia.ptmobile2.model.remote;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.util.List;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RemoteAppRepository implements DataSource {
    private static final String TAG = "DataRepositoryTest";



    /**
     * Held in a static field, so every getInstance call shares one instance and its services.
     */
    private static RemoteAppRepository instance;

    /**
     * Because this is synchronized, two threads arriving first at the same moment cannot each
     * create an instance.
     */
    public static synchronized RemoteAppRepository getInstance() {
        if (instance == null) {
            instance = new RemoteAppRepository();
        }
        return instance;
    }

    /**
     * 5 * 1000 evaluates to 5000 and is passed to RetrofitFactory as the read limit.
     * CONNECT_TIMEOUT holds the same value for connecting.
     */
    private static final long READ_TIMEOUT = 5 * 1000;
    private static final long CONNECT_TIMEOUT = 5 * 1000;

    /**
     * Both services are created during construction, with the same base URL and the timeouts
     * above.
     */
    private AssetApi assetApi = RetrofitFactory.createService("http://api.gamehall.example", CONNECT_TIMEOUT, READ_TIMEOUT, AssetApi.class);
    private ActiveApi activeApi = RetrofitFactory.createService("http://api.gamehall.example", CONNECT_TIMEOUT, READ_TIMEOUT, ActiveApi.class);

    @Override
    public boolean isSupported() {
        return false;
    }
    @Override
    public Observable<Boolean> isAvailable() {
        return null;
    }

    @Override
    public Observable<FrontBean.BaseResponse> mockBaseResponse(int userId, int appId) {
        return null;
    }

    @Override
    public List<FrontBean.App> getAppList(int start) {
        return null;
    }

    @Override
    public List<FrontBean.App> getAppsOfPage(int page) {
        return null;
    }

    @Override
    public boolean isInstalled(String packageName) {
        return false;
    }

    @Override
    public FrontBean.Board getBoard(int pageId) {
        return null;
    }

    @Override
    public LegacyBean.Index.Cover getCover() {
        return null;
    }

    @Override
    public Observable<List<LegacyBean.Index.Topics>> getTopics() {
        return null;
    }

    @Override
    public Observable<List<FrontBean.BoardWall>> getBoardWalls() {
        return null;
    }

    @Override
    public Observable<List<FrontBean.BoardWall>> getFeaturedWalls() {
        return null;
    }

    @Override
    public Observable<LegacyBean.Hotword> getHotword() {
        return null;
    }

    @Override
    public Observable<FrontBean.RankBean> getRank() {
        return null;
    }

    @Override
    public Observable<FrontBean.Tools> getTools() {
        return null;
    }

    @Override
    public Observable<List<FrontBean.BoardWall>[]> getBoardWallArrays() {
        return null;
    }

    @Override
    public List<FrontBean.App> getRecommendedApps() {
        return null;
    }

    @Override
    public Observable<List<FrontBean.App>> getTopApps() {
        return null;
    }

    @Override
    public FrontBean.App makeAppWithTitle(int titleid) {
        return null;
    }

    @Override
    public FrontBean.App findAppByName(String pkgName) {
        return null;
    }

    @Override
    public Observable<Triple> emptyResult() {
        return null;
    }

    @Override
    public Observable<List<FrontBean.App>> getAppsByCategory(String item) {
        return null;
    }

    @Override
    public List<FrontBean.App> findAppsByNames(List<String> names) {
        return null;
    }

    @Override
    public Observable<LegacyBean.UpgradeInfo> getUpgradeInfo(String code) {
        // Sends an empty Cookie, the device model, the device id and the version code, plus the
        // fixed channel mwww and the caller's code. Because of checkUpgrade's encoded flag, the
        // model string enters the URL unencoded.
        return assetApi.checkUpgrade("", DeviceUtils.getDeviceModel(),
                DeviceUtils.getDeviceId(),
                AppUtils.getVersionCode(),
                "mwww",
                code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, LegacyBean.UpgradeInfo>() {
                    // apply runs on the main thread, because the map comes after observeOn; only
                    // the request itself runs on the IO thread.
                    @Override
                    public LegacyBean.UpgradeInfo apply(@NonNull Response<String> response) throws Exception {
                        // isSuccessful is true for 2xx codes. In that case the raw body string is
                        // handed to objectFromData.
                        if(response.isSuccessful()) {
                            return LegacyBean.UpgradeInfo.objectFromData(response.body());
                        }
                        else {
                            // Any other status becomes an error whose message ends with the code.
                            // For example, a 404 reply yields "Failed to access [upgrade check]
                            // api: 404", which is delivered to the subscriber's onError.
                            throw new Exception("Failed to access [upgrade check] api: " + response.code());
                        }
                    }
                });
    }

    @Override
    public Observable<FrontBean.PostReplyResponse> postReply(int level, String content, int commentId) {
        return null;
    }

    @Override
    public Observable<FrontBean.CommentDetail> getCommentDetail(int commentId, int page, int count) {
        return null;
    }

    @Override
    public Observable<FrontBean.App> getApp(int appId) {
        return null;
    }

    @Override
    public Observable<FrontBean.PostCommentResponse> postComment(int content, int id, String starLevel) {
        return null;
    }

    @Override
    public Observable<FrontBean.BaseResponse> likeComment(int appId, int commentId, int action) {
        return null;
    }

    @Override
    public Observable<FrontBean.GetCommentsResponse> getComments(int level, int commentId, int page, int action) {
        return null;
    }
}
