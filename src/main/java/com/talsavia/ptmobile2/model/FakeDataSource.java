/*
 * Implements DataSource with canned values built in memory, so screens can run without a network.
 * App, list, topic, board wall, rank and tools results come from MockDataGenerator, while comment,
 * reply and like results are filled in here with error 0 and message "Success". Most Observables
 * are made with Observable.just and emit on the subscribing thread as soon as they are subscribed;
 * getBoardWallArrays alone adds schedulers. getInstance keeps one shared object, though the public
 * constructor also allows separate ones.
 */
package com.talsavia.ptmobile2.model;

import io.reactivex.Observable;

import com.talsavia.ptmobile2.MockDataGenerator;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * data source returning fixed mock data
 */
public class FakeDataSource implements DataSource {

	/**
	 * Lazily created shared instance, written only inside the synchronized getInstance.
	 */
	private static FakeDataSource instance;

	/**
	 * Synchronized so that threads racing on the first call all get the same object; the first
	 * call creates and stores it, and later calls return the stored one.
	 */
	public static synchronized FakeDataSource getInstance() {
		if (instance == null) {
			FakeDataSource fakeDataSource = new FakeDataSource();
			instance = fakeDataSource;
			return fakeDataSource;
		}
		return instance;
	}

	public FakeDataSource() {
	}

	@Override
	public FrontBean.Board getBoard(int boardId) {
		return null;
	}

	@Override
	public Observable<FrontBean.App> getApp(int appId) {
		FrontBean.App app = MockDataGenerator.createApp();
		return Observable.just(app);
	}

	@Override
	public Observable<FrontBean.BaseResponse> mockBaseResponse(int code, int error) {
		FrontBean.BaseResponse response = new FrontBean.BaseResponse();
		response.error = 0;
		response.message = "Success";
		return Observable.just(response);
	}

	@Override
	public Observable<FrontBean.CommentDetail> getCommentDetail(int commentId, int appId, int boardId) {
		FrontBean.CommentDetail detailsBean = new FrontBean.CommentDetail();
		detailsBean.app_id = 1;
		detailsBean.auther_icon = "https://b-ssl.duitang.com/uploads/item/201408/21/20140821093855_RWdr4.png";
		detailsBean.auther_name = "评论用户名";
		detailsBean.comment_id = 1;
		detailsBean.content = "\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9\u8bc4\u8bba\u5185\u5bb9";
		detailsBean.date = 2121212L;
		detailsBean.favour = 3;
		detailsBean.score = 4;
		detailsBean.replies = new ArrayList<>();
		detailsBean.replies.add(createReply());
		detailsBean.replies.add(createReply());
		detailsBean.replies.add(createReply());
		detailsBean.replies.add(createReply());

		return Observable.just(detailsBean);
	}

	@Override
	public Observable<FrontBean.GetCommentsResponse> getComments(int commentId, int appId, int boardId, int earlyFirst) {
		return null;
	}

	@Override
	public Observable<FrontBean.PostCommentResponse> postComment(int commentId, int appId, String content) {
		FrontBean.PostCommentResponse response = new FrontBean.PostCommentResponse();
		response.error = 0;
		response.message = "Success";
		return Observable.just(response);
	}

	@Override
	public Observable<FrontBean.PostReplyResponse> postReply(int responseId, String content, int id) {
		FrontBean.PostReplyResponse response = new FrontBean.PostReplyResponse();
		response.reply = createReply();
		response.error = 0;
		response.message = "Success";
		return Observable.just(response);
	}

	@Override
	public FrontBean.App findAppByName(String appName) {
		return null;
	}

	@Override
	public List<FrontBean.App> findAppsByNames(List<String> appNames) {
		return null;
	}

	@Override
	public Observable<Boolean> isAvailable() {
		return Observable.just(true);
	}

	@Override
	public Observable<FrontBean.BaseResponse> likeComment(int responseId, int appId, int boardId) {
		FrontBean.BaseResponse response = new FrontBean.BaseResponse();
		response.error = 0;
		response.message = "Success";
		return Observable.just(response);
	}

	@Override
	public Observable<LegacyBean.UpgradeInfo> getUpgradeInfo(String packageName) {
		return null;
	}

	@Override
	public FrontBean.App makeAppWithTitle(int position) {
		FrontBean.App app = MockDataGenerator.createApp();
		app.title = "" + position;
		return app;
	}

	@Override
	public Observable emptyResult() {
		return Observable.empty();
	}

	@Override
	public Observable<List<FrontBean.App>> getAppsByCategory(String category) {
		return Observable.just(MockDataGenerator.createApps(3));
	}

	@Override
	public List<FrontBean.App> getAppList(int position) {
		// Gives 10 apps for every position value.
		return MockDataGenerator.createApps(10);
	}

	@Override
	public List<FrontBean.App> getAppsOfPage(int pageId) {
		return null;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean isInstalled(String packageName) {
		return false;
	}

	@Override
	public LegacyBean.Index.Cover getCover() {
		return null;
	}

	@Override
	public Observable<List<LegacyBean.Index.Topics>> getTopics() {
		return Observable.just(MockDataGenerator.createTopics(5));
	}

	@Override
	public Observable<List<FrontBean.BoardWall>> getBoardWalls() {
		return Observable.just(MockDataGenerator.createBoardWalls(20));
	}

	@Override
	public Observable<List<FrontBean.BoardWall>> getFeaturedWalls() {
		return null;
	}

	@Override
	public Observable<LegacyBean.Hotword> getHotword() {
		// Parses a fixed JSON text through LegacyBean.Hotword.objectFromData; its hotword array
		// holds eight colon-separated string pairs.
		return Observable.just(LegacyBean.Hotword.objectFromData("" +
				"{\"hotword\": [\"lzg:龙之谷\", \"jtlq:街头篮球\", " +
				"\"bp:崩坏\", \"sg:三国\", \"tk:坦克\", \"ppkdj:跑跑卡丁车\", " +
				"\"hdl:魂斗罗\", \"VR:VR\"]}"));
	}

	@Override
	public Observable<List<FrontBean.BoardWall>[]> getBoardWallArrays() {
		// Emits a two-element array with 12 board walls and then 3. A raw ArrayList array is used
		// because Java cannot create generic arrays, and the casts need createBoardWalls to return
		// ArrayList objects, else a ClassCastException is thrown. subscribeOn runs the emission on
		// an I/O thread, and observeOn delivers it on the Android main thread.
		return Observable.just(new ArrayList[]{(ArrayList)MockDataGenerator.createBoardWalls(12),(ArrayList) MockDataGenerator.createBoardWalls(3)}).
				subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public List<FrontBean.App> getRecommendedApps() {
		return null;
	}

	/**
	 * Shared by getCommentDetail and postReply; each call returns a new Reply with id 999 and
	 * fixed name and content, so a caller can change one reply without touching the others.
	 */
	public FrontBean.Reply createReply() {
		FrontBean.Reply reply = new FrontBean.Reply();
		reply.id = 999;
		reply.name = "回复用户名";
		reply.content = "\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9\u56de\u590d\u5185\u5bb9";
		return reply;
	}

	@Override
	public Observable<FrontBean.RankBean> getRank() {
		return Observable.just(MockDataGenerator.createRankBean());
	}

	@Override
	public Observable<FrontBean.Tools> getTools() {
		return Observable.just(MockDataGenerator.createTools());
	}

	@Override
	public Observable<List<FrontBean.App>> getTopApps() {
		// Twenty apps, against 3 for a category and 10 for a list page.
		return Observable.just(MockDataGenerator.createApps(20));
	}
}
