package com.talsavia.ptmobile2.model.community;

import a.a.f.h;
import a.a.y;

import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.util.Map;

import okhttp3.ad;

import retrofit2.Response;

public class CommunityModel {

    private static CommunityModel instance;

    private CommunityApi api;
    private String token = "";

    private CommunityModel() {
        this.api = RetrofitFactory.createService("http://bbs.example",
                30000L, 30000L,
                CommunityApi.class);
    }

    public static synchronized CommunityModel getInstance() {
        if (instance == null) {
            instance = new CommunityModel();
        }
        return instance;
    }



    public void setToken(String token) {
        this.token = token;

    }

    /**
     * 获取帖子集合
     * @param channelId 频道
     * @param page  页数
     * @param size  大小
     * @param orderType 排序
     */
    public y<CommunityBean.PostsResponse> getPosts(int channelId, int page, int size, int orderType) {
        return api.getPosts(channelId, page, size, orderType, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<retrofit2.Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(retrofit2.Response<String> r) throws Exception {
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
     * 获取以 key 为关键字过滤的帖子列表
     */
    public y<CommunityBean.PostsResponse> getPostsByKey(String keyWord, int page,int size,int orderType) {
        return api.getPostList(keyWord, page, size, orderType, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.MakePostResponse> makePost(int channel, String title, String subject, Map<String, ad> requestBodyMap){
        return api.makePost(token, channel, title, subject, requestBodyMap)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<retrofit2.Response<String>, CommunityBean.MakePostResponse>() {
                    @Override
                    public CommunityBean.MakePostResponse apply(retrofit2.Response<String> r) throws Exception {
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
    public y<CommunityBean.PostTopicResponse> getTopics() {
        return api.getTopics().subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostTopicResponse>() {
                    @Override
                    public CommunityBean.PostTopicResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.MakeCommentResponse> makeComment(int topicID, String subject, Map<String, ad> requestBodyMap){
        return api.makeComment(token, topicID, subject, requestBodyMap)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.MakeCommentResponse>() {
                    @Override
                    public CommunityBean.MakeCommentResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.MakeCommentReplyResponse> makeCommentReply(int postID, int commentID, String subject, Map<String, ad> requestBodyMap){
        return api.makeCommentReply(token, postID, commentID, subject, requestBodyMap)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.MakeCommentReplyResponse>() {
                    @Override
                    public CommunityBean.MakeCommentReplyResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.PostCommentResponse> getPost(int postID, int page, int size, int orderType){
        return api.getComments(postID, page, size, orderType, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostCommentResponse>() {
                    @Override
                    public CommunityBean.PostCommentResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.PostDetailResponse> getPostDetail(int postID){
        return api.getPostDetail(postID,token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostDetailResponse>() {
                    @Override
                    public CommunityBean.PostDetailResponse apply(Response<String> r) throws Exception {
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
    public y<FrontBean.BaseResponse> getFavor(int id, int favor){
        return api.getFavor(token, id, favor)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.PostCommentReplyResponse> getPostCommentDetail(int postID, int commentID, int size){
        return api.getReplies(postID, commentID, size, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostCommentReplyResponse>() {
                    @Override
                    public CommunityBean.PostCommentReplyResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.NotifyResponse> getNotify(int type){
        return api.getNotifications(type, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.NotifyResponse>() {
                    @Override
                    public CommunityBean.NotifyResponse apply(Response<String> r) throws Exception {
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
    public y<FrontBean.BaseResponse> deletePost(int postId){
        return api.deletePost(token, postId)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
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

    public y<FrontBean.BaseResponse> markNotify(int masterId, int channelId,int status){
        return api.markNotify(masterId, channelId, token, status)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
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

    public y<CommunityBean.NotifyNewResponse> markNotifyRead(){
        return api.getNewNotifyCount(token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.NotifyNewResponse>() {
                    @Override
                    public CommunityBean.NotifyNewResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.PostsResponse> getFavorPosts(int page, int size, int orderType) {
        return api.getPostList(UserManager.getInstance().getUserId(), page, size, orderType, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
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
    public y<CommunityBean.PostsResponse> getFavorPostsOfUser(int page, int size, int orderType) {
        return api.getUserPosts(UserManager.getInstance().getUserId(), page, size, orderType, token)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<Response<String>, CommunityBean.PostsResponse>() {
                    @Override
                    public CommunityBean.PostsResponse apply(Response<String> r) throws Exception {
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

    public y<FrontBean.BaseResponse> thumbPost(int channel, int id, int favor){
        return api.thumb(token, channel, id, favor)
                .subscribeOn(a.a.m.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h<retrofit2.Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(retrofit2.Response<String> r) throws Exception {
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
