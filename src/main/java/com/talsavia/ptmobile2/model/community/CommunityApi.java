/*
 * Declares the HTTP calls behind the community feature: topics; paged lists of posts, comments and
 * replies; post details; favorites; thumbs; notifications; and multipart uploads for posts,
 * comments and replies. Each method returns a Retrofit Response, so callers see the status code as
 * well as the body. Every call except getTopics takes the user token as a query parameter.
 */
package com.talsavia.ptmobile2.model.community;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the community feature; every call returns the raw response body as a
 * String inside an Observable, so callers parse JSON themselves.
 */
public interface CommunityApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the root of the base URL's host and
     * drops any path the base URL has.
     */
    @GET("/community/topic/")
    Observable<Response<String>> getTopics();

    /**
     * Paged list calls here and below send page, page_count and order_type exactly as given;
     * nothing in this interface checks their ranges.
     */
    @GET("/community/post/")
    Observable<Response<String>> getPosts(@Query("topic_id") int topicId, @Query("order_type") int orderType, @Query("page") int page, @Query("page_count") int pageCount, @Query("user_token") String userToken);

    @GET("/community/postdetail/")
    Observable<Response<String>> getPostDetail(@Query("post_id") int postId, @Query("user_token") String userToken);

    /**
     * Owners are identified by a long, while post, comment and topic ids are ints.
     */
    @GET("/community/post_user_favor/")
    Observable<Response<String>> getUserFavorPosts(@Query("owner") long owner, @Query("order_type") int orderType, @Query("page") int page, @Query("page_count") int pageCount, @Query("user_token") String userToken);

    @GET("/community/notify_new/")
    Observable<Response<String>> getNewNotifyCount(@Query("user_token") String userToken);

    /**
     * Deleting, favoring and thumbing all use GET, with the change carried in query parameters.
     */
    @GET("/community/post_delete/")
    Observable<Response<String>> deletePost(@Query("user_token") String userToken, @Query("post_id") int postId);

    @GET("/community/favor/")
    Observable<Response<String>> favor(@Query("user_token") String userToken, @Query("sid") int sid, @Query("action") int action);

    /**
     * Adds thumb_type to the same sid and action pair that favor sends.
     */
    @GET("/community/thumb/")
    Observable<Response<String>> thumb(@Query("user_token") String userToken, @Query("sid") int sid, @Query("thumb_type") int thumbType, @Query("action") int action);

    /**
     * post_ids is a single string, so the caller must join the ids into one value before the call.
     */
    @GET("/community/post_list/")
    Observable<Response<String>> getPostList(@Query("post_ids") String postIds, @Query("order_type") int orderType, @Query("page") int page, @Query("page_count") int pageCount, @Query("user_token") String userToken);

    /**
     * Multipart calls keep the token and ids in the query string and send text and files as parts.
     * Each PartMap key becomes a part name, and an empty map sends no file parts.
     */
    @Multipart
    @POST("/community/makecommentreply/")
    Observable<Response<String>> makeCommentReply(@Query("user_token") String userToken, @Query("comment_id") int commentId, @Query("reply_id") int replyId, @Part("content") String content, @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/community/makepost/")
    Observable<Response<String>> makePost(@Query("user_token") String userToken, @Query("topic_id") int topicId, @Part("title") String title, @Part("content") String content, @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/community/makecomment/")
    Observable<Response<String>> makeComment(@Query("user_token") String userToken, @Query("post_id") int postId, @Part("content") String content, @PartMap Map<String, RequestBody> images);

    @GET("/community/comment/")
    Observable<Response<String>> getComments(@Query("post_id") int postId, @Query("order_type") int orderType, @Query("page") int page, @Query("page_count") int pageCount, @Query("user_token") String userToken);

    /**
     * The parameter names differ from the query keys: parentCommentId goes out as comment_id,
     * pageNo as page, and pageSize as page_count.
     */
    @GET("/community/commentreply/")
    Observable<Response<String>> getReplies(@Query("comment_id") int parentCommentId, @Query("page") int pageNo, @Query("page_count") int pageSize, @Query("user_token") String userToken);

    @GET("/community/notify/")
    Observable<Response<String>> getNotifications(@Query("type") int type, @Query("user_token") String userToken);

    /**
     * The token sits third here, between mark and type, so callers passing arguments by position
     * must follow this order.
     */
    @GET("/community/mark_notify/")
    Observable<Response<String>> markNotify(@Query("id") int id, @Query("mark") int mark, @Query("user_token") String userToken, @Query("type") int type);

    @GET("/community/post_owner/")
    Observable<Response<String>> getUserPosts(@Query("owner") long owner, @Query("order_type") int orderType, @Query("page") int page, @Query("page_count") int pageCount, @Query("user_token") String userToken);
}
