/*
 * Declares the data queries screens use for apps, comments, replies, boards, rank lists, tools and
 * hot words, split between RxJava Observable results and plain values. DataSourceFactory hands out
 * implementations, and FakeDataSource answers every method from fixed mock values.
 */
package com.talsavia.ptmobile2.model;

import io.reactivex.Observable;

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;

import java.util.List;

/**
 * Source of app, comment and board data
 */
public interface DataSource {

	/**
	 * Methods returning an Observable are asynchronous; the plain return types are answered
	 * synchronously on the calling thread.
	 */
	Observable<LegacyBean.UpgradeInfo> getUpgradeInfo(String packageName);

	Observable<FrontBean.BaseResponse> mockBaseResponse(int httpCode, int fromType);

	Observable<FrontBean.CommentDetail> getCommentDetail(int id, int appId, int neighbourId);

	Observable<FrontBean.GetCommentsResponse> getComments(int appId, int offset, int pageSize, int sortType);

	Observable<FrontBean.PostCommentResponse> postComment(int appId, int score, String content);

	Observable<FrontBean.PostReplyResponse> postReply(int authorId, String appTitle, int replyId);

	Observable<FrontBean.App> getApp(int appId);

	List<FrontBean.App> findAppsByNames(List<String> appNames);

	Observable<FrontBean.BaseResponse> likeComment(int replyId,int id,int sourceHint);

	/**
	 * FakeDataSource builds a mock app whose title is the int as text, e.g. 7 gives "7".
	 */
	FrontBean.App makeAppWithTitle(int i);

	/**
	 * FakeDataSource answers with Observable.empty(), which completes without emitting a Triple.
	 */
	Observable<Triple> emptyResult();

	Observable<List<FrontBean.App>> getAppsByCategory(String category);

	List<FrontBean.App> getAppList(int page);

	List<FrontBean.App> getAppsOfPage(int page);

	boolean isSupported();

	boolean isInstalled(String packageName);

	FrontBean.Board getBoard(int boardId);

	LegacyBean.Index.Cover getCover();

	Observable<List<LegacyBean.Index.Topics>> getTopics();

	Observable<List<FrontBean.BoardWall>> getBoardWalls();

	Observable<List<FrontBean.BoardWall>> getFeaturedWalls();

	Observable<LegacyBean.Hotword> getHotword();

	Observable<List<FrontBean.BoardWall>[]> getBoardWallArrays();

	Observable<Boolean> isAvailable();

	FrontBean.App findAppByName(String pkgName);

	Observable<FrontBean.RankBean> getRank();

	Observable<FrontBean.Tools> getTools();

	List<FrontBean.App> getRecommendedApps();

	Observable<List<FrontBean.App>> getTopApps();

	/**
	 * Plain mutable holder of two ints and a label; the constructor puts sourceHint in first and
	 * boardId in second, so callers read them back by those positions.
	 */
	class Triple {

		public int first;
		public int second;
		public String label;

		public Triple(int sourceHint, int boardId, String label) {
			this.first = sourceHint;
			this.second = boardId;
			this.label = label;
		}
	}
}
