package com.talsavia.ptmobile2.model;

import a.a.y;

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;

import java.util.List;

/**
 * Source of app, comment and board data
 */
public interface DataSource {

	/**
	 * Methods returning y are asynchronous; the plain return types are answered synchronously on
	 * the calling thread.
	 */
	y<LegacyBean.UpgradeInfo> getUpgradeInfo(String packageName);

	/**
	 * Parameter names differ from those in FakeDataSource; the order of arguments is what matters
	 * to implementations.
	 */
	y<FrontBean.BaseResponse> mockBaseResponse(int httpCode, int fromType);

	y<FrontBean.CommentDetail> getCommentDetail(int id, int appId, int neighbourId);

	y<FrontBean.GetCommentsResponse> getComments(int appId, int offset, int pageSize, int sortType);

	y<FrontBean.PostCommentResponse> postComment(int appId, int score, String content);

	y<FrontBean.PostReplyResponse> postReply(int authorId, String appTitle, int replyId);

	y<FrontBean.App> getApp(int appId);

	List<FrontBean.App> findAppsByNames(List<String> appNames);

	y<FrontBean.BaseResponse> likeComment(int replyId,int id,int sourceHint);

	FrontBean.App makeAppWithTitle(int i);

	/**
	 * Signals an empty stream typed as Triple so callers can reuse one subscriber type.
	 */
	y<Triple> emptyResult();

	y<List<FrontBean.App>> getAppsByCategory(String category);

	List<FrontBean.App> getAppList(int page);

	List<FrontBean.App> getAppsOfPage(int page);

	boolean isSupported();

	boolean isInstalled(String packageName);

	FrontBean.Board getBoard(int boardId);

	LegacyBean.Index.Cover getCover();

	y<List<LegacyBean.Index.Topics>> getTopics();

	y<List<FrontBean.BoardWall>> getBoardWalls();

	y<List<FrontBean.BoardWall>> getFeaturedWalls();

	y<LegacyBean.Hotword> getHotword();

	y<List<FrontBean.BoardWall>[]> getBoardWallArrays();

	y<Boolean> isAvailable();

	FrontBean.App findAppByName(String pkgName);

	y<FrontBean.RankBean> getRank();

	y<FrontBean.Tools> getTools();

	List<FrontBean.App> getRecommendedApps();

	y<List<FrontBean.App>> getTopApps();

	/**
	 * Plain holder of two ints and a label, filled in constructor order: sourceHint, boardId,
	 * label.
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
