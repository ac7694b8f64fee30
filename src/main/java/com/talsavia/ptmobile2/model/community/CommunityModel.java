/*
 * Exposes the community forum's HTTP endpoints as RxJava Observables built on one lazily created
 * Retrofit service. Every public method follows the same path: call the matching CommunityApi
 * method with its arguments, usually adding the stored token; subscribe on the io scheduler;
 * switch to the Android main thread; then map the raw Response<String> into a typed bean through
 * objectFromData. That mapping fails the stream in two ways: a non-2xx HTTP status becomes a plain
 * Exception carrying the status code, and a parsed body whose error field is nonzero becomes a
 * NetworkException. The singleton holds the only shared state, the api proxy and the token, so
 * setToken should run before the requests that need it.
 */
package com.talsavia.ptmobile2.model.community;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Callers obtain this class only through getInstance, so every screen shares one api proxy and one
 * token.
 */
public class CommunityModel {

    /**
     * Stays null until the first getInstance call, then holds the one instance for the life of the
     * process.
     */
    private static CommunityModel instance;

    /**
     * Retrofit proxy created once in the constructor; every request method below goes through it.
     */
    private CommunityApi api;
    /**
     * Starts as the empty string, so any request built before setToken is called sends that empty
     * value in place of a real token.
     */
    private String token = "";

    /**
     * Private, so getInstance is the only way to build the service. The base address, the two
     * 30000L values and the interface are handed to RetrofitFactory exactly once.
     */
    private CommunityModel() {
        this.api = RetrofitFactory.createService("http://bbs.example",
                30000L, 30000L,
                CommunityApi.class);
    }

    /**
     * Marked synchronized so that two threads calling at the same moment cannot both see null and
     * each build a separate service with its own token.
     */
    public static synchronized CommunityModel getInstance() {
        if (instance == null) {
            instance = new CommunityModel();
        }
        return instance;
    }



    /**
     * Replaces the token for requests built after this call. Each request method reads the field
     * when it is called, not when its Observable is subscribed, so an Observable created earlier
     * still carries the old token.
     */
    public void setToken(String token) {
        this.token = token;

    }

    /**
     * 获取帖子集合
     * @param topicId 话题
     * @param orderType 排序
     * @param page  页数
     * @param pageCount  大小
     */
    public Observable<CommunityBean.PostsResponse> getPosts(int topicId, int orderType, int page, int pageCount) {
        // Token is passed last here, while makePost, makeComment and others pass it first; the
        // argument order must match each CommunityApi method. Because observeOn comes before map,
        // the JSON parsing in apply runs on the main thread, and subscribers receive the result
        // there too.
        return api.getPosts(topicId, orderType, page, pageCount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<retrofit2.Response<String>, CommunityBean.PostsResponse>() {
                    // Runs once per HTTP response; anything thrown here ends the Observable with
                    // onError and emits no value.
                    @Override
                    public CommunityBean.PostsResponse apply(retrofit2.Response<String> r) throws Exception {
                        // isSuccessful is true only for HTTP 2xx. A 404, for example, skips
                        // parsing and fails with "Failed to access [get posts] api: 404".
                        if (r.isSuccessful()) {
                            CommunityBean.PostsResponse response = CommunityBean.PostsResponse.objectFromData(r.body());
                            // A 2xx reply can still report failure in its body. Any nonzero error
                            // value is turned into a NetworkException that keeps both the server's
                            // code and message, so callers can tell an API-level rejection from a
                            // transport failure.
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [get posts] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * 获取 postIds 所列的帖子列表
     */
    public Observable<CommunityBean.PostsResponse> getPostsByKey(String postIds, int orderType,int page,int pageCount) {
        // postIds goes to the server as one string, unparsed. The error message reuses the "[get
        // posts]" label from getPosts, so a failure message alone does not show which of the two
        // calls failed.
        return api.getPostList(postIds, orderType, page, pageCount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
                        // Same status check as getPosts: a 2xx reply is parsed into a
                        // PostsResponse, any other status fails the stream with its code.
                        if (r.isSuccessful()) {
                            CommunityBean.PostsResponse response = CommunityBean.PostsResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [get posts] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * 发帖
     */
    public Observable<CommunityBean.MakePostResponse> makePost(int topicId, String title, String content, Map<String, RequestBody> files){
        // Sends the token first, then the topic, title, content and the files map unchanged; what
        // the map's keys mean is left to CommunityApi.
        return api.makePost(token, topicId, title, content, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<retrofit2.Response<String>, CommunityBean.MakePostResponse>() {
                    @Override
                    public CommunityBean.MakePostResponse apply(retrofit2.Response<String> r) throws Exception {
                        // On a 2xx reply the body is parsed as a MakePostResponse; a nonzero error
                        // in it still fails the stream as a NetworkException.
                        if (r.isSuccessful()) {
                            CommunityBean.MakePostResponse response = CommunityBean.MakePostResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [make post] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * 话题
     */
    public Observable<CommunityBean.PostTopicResponse> getTopics() {
        // The only request here that sends no token, so the topic list does not depend on setToken
        // having been called.
        return api.getTopics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostTopicResponse>() {
                    @Override
                    public CommunityBean.PostTopicResponse apply(Response<String> r) throws Exception {
                        // On a 2xx reply the body becomes a PostTopicResponse; a nonzero error
                        // field or a non-2xx status fails the stream.
                        if (r.isSuccessful()) {
                            CommunityBean.PostTopicResponse response = CommunityBean.PostTopicResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [topic] api: " + r.code());
                        }
                    }

                });
    }


    /**
     * 发表评论
     */
    public Observable<CommunityBean.MakeCommentResponse> makeComment(int postId, String content, Map<String, RequestBody> images){
        // Token first, then post id, text and the images map, in the order api.makeComment
        // expects.
        return api.makeComment(token, postId, content, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.MakeCommentResponse>() {
                    @Override
                    public CommunityBean.MakeCommentResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as MakeCommentResponse; a nonzero error becomes a
                        // NetworkException, and other statuses fail with "[make comment]" and the
                        // code.
                        if (r.isSuccessful()) {
                            CommunityBean.MakeCommentResponse response = CommunityBean.MakeCommentResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [make comment] api: " + r.code());
                        }
                    }
                });
    }
    /**
     * 发表评论回复
     */
    public Observable<CommunityBean.MakeCommentReplyResponse> makeCommentReply(int commentId, int replyId, String content, Map<String, RequestBody> files){
        // Passes both commentId and replyId through unchanged; this method adds no meaning to
        // either value.
        return api.makeCommentReply(token, commentId, replyId, content, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.MakeCommentReplyResponse>() {
                    @Override
                    public CommunityBean.MakeCommentReplyResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as MakeCommentReplyResponse; failures are reported
                        // the same way as in the other methods, labelled "[make comment reply]".
                        if (r.isSuccessful()) {
                            CommunityBean.MakeCommentReplyResponse response = CommunityBean.MakeCommentReplyResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [make comment reply] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * 获取所有的评论
     */
    public Observable<CommunityBean.PostCommentResponse> getPost(int postId, int orderType, int page, int pageCount){
        // Despite its name, this calls api.getComments and emits a PostCommentResponse, a paged
        // comment list for postId sorted by orderType.
        return api.getComments(postId, orderType, page, pageCount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostCommentResponse>() {
                    @Override
                    public CommunityBean.PostCommentResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply becomes a PostCommentResponse; the error message uses the
                        // "[get post]" label.
                        if (r.isSuccessful()) {
                            CommunityBean.PostCommentResponse response = CommunityBean.PostCommentResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [get post] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * 获取帖子预览或详情
     * @param postID 帖子 ID
     */
    public Observable<CommunityBean.PostDetailResponse> getPostDetail(int postID){
        // Fetches one post by id with the current token. The error label reads "[get posts]", the
        // same as the list methods.
        return api.getPostDetail(postID,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostDetailResponse>() {
                    @Override
                    public CommunityBean.PostDetailResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as PostDetailResponse; a nonzero error field still
                        // fails the stream as a NetworkException.
                        if (r.isSuccessful()) {
                            CommunityBean.PostDetailResponse response = CommunityBean.PostDetailResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [get posts] api: " + r.code());
                        }
                    }
                });
    }
    /**
     * 点赞
     * @param id 被赞对象的 id
     */
    public Observable<FrontBean.BaseResponse> getFavor(int id, int favor){
        // Forwards the target id and the favor value as given. The result is only the common
        // BaseResponse, so callers learn success or failure but get no new state back.
        return api.favor(token, id, favor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(Response<String> r) throws Exception {
                        // The body is parsed as a FrontBean.BaseResponse, the same type
                        // deletePost, markNotify and thumbPost use, so a failure is checked the
                        // same way in all four.
                        if (r.isSuccessful()) {
                            FrontBean.BaseResponse response = FrontBean.BaseResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [favor] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * 获取评论回复
     */
    public Observable<CommunityBean.PostCommentReplyResponse> getPostCommentDetail(int parentCommentId, int pageNo, int pageSize){
        // Pages replies under parentCommentId. pageNo and pageSize go to the server as given, with
        // no range check here.
        return api.getReplies(parentCommentId, pageNo, pageSize, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostCommentReplyResponse>() {
                    @Override
                    public CommunityBean.PostCommentReplyResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply becomes a PostCommentReplyResponse; other statuses fail with
                        // "[get post comment detail]" and the code.
                        if (r.isSuccessful()) {
                            CommunityBean.PostCommentReplyResponse response = CommunityBean.PostCommentReplyResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [get post comment detail] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * 获取用户的通知消息
     */
    public Observable<CommunityBean.NotifyResponse> getNotify(int type){
        // type is passed unchanged to api.getNotifications together with the current token.
        return api.getNotifications(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.NotifyResponse>() {
                    @Override
                    public CommunityBean.NotifyResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as NotifyResponse; a nonzero error becomes a
                        // NetworkException.
                        if (r.isSuccessful()) {
                            CommunityBean.NotifyResponse response = CommunityBean.NotifyResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [notify] api: " + r.code());
                        }
                    }

                });
    }
    /**
     * 删除帖子
     */
    public Observable<FrontBean.BaseResponse> deletePost(int postId){
        // Token first, then postId. Success yields only a BaseResponse, so removing the post from
        // any local list is up to the subscriber.
        return api.deletePost(token, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
                        // A non-2xx status fails with the "[postDelete]" label; a 2xx body with a
                        // nonzero error fails as a NetworkException.
                        if (r.isSuccessful()) {
                            FrontBean.BaseResponse response = FrontBean.BaseResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [postDelete] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * Sends id, mark, token and type in that order, matching api.markNotify.
     */
    public Observable<FrontBean.BaseResponse> markNotify(int id, int mark,int type){
        return api.markNotify(id, mark, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
                        // On a 2xx reply the body becomes a BaseResponse; either failure path ends
                        // the stream with onError.
                        if (r.isSuccessful()) {
                            FrontBean.BaseResponse response = FrontBean.BaseResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [markNotify] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * Calls api.getNewNotifyCount and emits a NotifyNewResponse. The error label reads
     * "[markNotify]", shared with markNotify, so messages alone cannot tell the two apart.
     */
    public Observable<CommunityBean.NotifyNewResponse> markNotifyRead(){
        return api.getNewNotifyCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.NotifyNewResponse>() {
                    @Override
                    public CommunityBean.NotifyNewResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as NotifyNewResponse, and its error field is
                        // checked like every other response here.
                        if (r.isSuccessful()) {
                            CommunityBean.NotifyNewResponse response = CommunityBean.NotifyNewResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [markNotify] api: " + r.code());
                        }
                    }
                });
    }

    /**
     * 获取点赞的文章
     */
    public Observable<CommunityBean.PostsResponse> getFavorPosts(int orderType, int page, int pageCount) {
        // Reads the user id from UserManager at call time, so the list belongs to whoever is
        // signed in when this method runs, not when the Observable is subscribed.
        return api.getUserFavorPosts(UserManager.getInstance().getUserId(), orderType, page, pageCount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
                        // A 2xx reply is parsed as PostsResponse; failures carry the "[favor]"
                        // label, the same one getFavor uses.
                        if (r.isSuccessful()) {
                            CommunityBean.PostsResponse response = CommunityBean.PostsResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [favor] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * 用户自己的文章
     */
    public Observable<CommunityBean.PostsResponse> getFavorPostsOfUser(int orderType, int page, int pageCount) {
        // Despite its name, this calls api.getUserPosts for the current user id from UserManager,
        // read when the method is called. Its error label is "[favor]", like getFavorPosts.
        return api.getUserPosts(UserManager.getInstance().getUserId(), orderType, page, pageCount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
                        // Parsed and checked exactly like getFavorPosts, yielding a PostsResponse
                        // on success.
                        if (r.isSuccessful()) {
                            CommunityBean.PostsResponse response = CommunityBean.PostsResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [favor] api: " + r.code());
                        }
                    }

                });
    }

    /**
     * Forwards sid, thumbType and action unchanged after the token, matching api.thumb.
     */
    public Observable<FrontBean.BaseResponse> thumbPost(int sid, int thumbType, int action){
        return api.thumb(token, sid, thumbType, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
                        // A 2xx reply becomes a BaseResponse; a non-2xx status fails with
                        // "[thumb]" and the code, and a nonzero error field fails as a
                        // NetworkException.
                        if (r.isSuccessful()) {
                            FrontBean.BaseResponse response = FrontBean.BaseResponse.objectFromData(r.body());
                            if (response.error != 0) {
                                throw new NetworkException(response.error, response.message);
                            }
                            return response;
                        } else {
                            throw new Exception("Failed to access [thumb] api: " + r.code());
                        }
                    }
                });
    }

}
