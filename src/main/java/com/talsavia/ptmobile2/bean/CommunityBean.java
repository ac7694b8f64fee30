/*
 * Plain data holders for the community feature, with each response type filled from a JSON string
 * by Gson through its static objectFromData. Responses carry lists of Post, PostComment,
 * PostCommentReply, PostTopic and NotifyItem entries. The three Make*Response classes turn
 * themselves into the matching list item type by copying fields one by one. PostTopic also holds
 * the click handler that returns a picked topic to the page that started the current one.
 */
package com.talsavia.ptmobile2.bean;

import android.content.Intent;

import com.google.gson.Gson;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every type is a
 * static nested class.
 */
public class CommunityBean {

    public static class VideoBean {
        public String src;
        public String poster;
    }

    public static class Post {
        public int post_id;
        public String author_icon;
        public String author_name;
        public int favour;
        public int date;
        public String title;
        public int topic_id;
        public String topic_name;
        public String content;
        public boolean thumb;
        public boolean excellent;
        public int comment_count;
        public int view_count;
        /**
         * Starts as an empty list, so a Post built in code, or parsed from JSON without this key,
         * never has a null media list. An explicit JSON null still replaces it with null.
         */
        public List<String> media = new ArrayList<>();
        // 如果不是视频帖子，则为空
        public List<VideoBean> video = new ArrayList<>();
    }

    public static class TopPost {
        public int post_id;
        public String title;
    }

    public static class PostsResponse extends FrontBean.BaseResponse {

        public PostTopic current_topic;
        public List<Post> posts;
        public int posts_total_count;
        public List<TopPost> top_posts;

        /**
         * Builds a new Gson on each call. Returns null for null or empty input and throws
         * JsonSyntaxException on malformed JSON; the other objectFromData methods behave the same
         * way.
         */
        public static PostsResponse objectFromData(String str) {
            return new Gson().fromJson(str, PostsResponse.class);
        }
    }

    public static class PostDetailResponse extends FrontBean.BaseResponse {
        public int post_id;
        public String topic_id;
        public String topic_name;
        public String title;
        public String content;
        public String author_icon;
        public String author_name;
        public boolean thumb;
        public int favour;
        public boolean favored;
        public int date;
        public int comment_count;
        public int view_count;

        public static PostDetailResponse objectFromData(String str) {
            return new Gson().fromJson(str, PostDetailResponse.class);
        }
    }

    public static class PostCommentReply {
        public int id;
        public String name;
        public String icon;
        public int date;
        public String content;
        public boolean thumb;
        public String reply_to;
        public int favour;
        /**
         * Has no initializer, unlike Post.media, so it stays null when the JSON has no media key.
         */
        public List<String> media;
    }

    public static class PostComment {
        public int post_id;
        public int comment_id;
        public String author_icon;
        public String author_name;
        public int favour;
        public int date;
        public String content;
        public boolean thumb;
        /**
         * Like replies below, this has no initializer and is null when the key is absent. A
         * PostComment made by MakeCommentResponse.getPostComment instead gets that response's
         * lists, which start empty.
         */
        public List<String> media;
        public int reply_count;
        public List<PostCommentReply> replies;
    }

    public static class PostCommentResponse extends FrontBean.BaseResponse {
        public int comment_total_count;
        /**
         * Starts empty, so a response without a comment key still gives an empty list rather than
         * null.
         */
        public List<PostComment> comment = new ArrayList<>();

        public static PostCommentResponse objectFromData(String str) {
            return new Gson().fromJson(str, PostCommentResponse.class);
        }
    }

    public static class PostCommentReplyResponse extends FrontBean.BaseResponse {
        public List<String> media = new ArrayList<>();
        public String author_icon;
        public String author_name;
        public int comment_id;
        public String content;
        public int date;
        public int favour;
        public int post_id;
        public boolean thumb;
        public List<PostCommentReply> replies = new ArrayList<>();
        public int reply_count;

        public static PostCommentReplyResponse objectFromData(String str) {
            return new Gson().fromJson(str, PostCommentReplyResponse.class);
        }
    }

    public static class PostTopic {
        public int id;
        public String icon;
        public String name;
        public String desc;

        // Hands the chosen topic back to the calling page and closes the current one.
        public void onClick() {
            // The receiving page must check for result code 11 and read the extras "id" (an int)
            // and "title" (the topic's name).
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("title", name);
            // The result is set before the activity is finished, because a result set after
            // finishing may no longer reach the caller.
            PageNavigator.getCurrentActivity().setResult(11, intent);
            PageNavigator.finishCurrentActivity();
        }
    }

    public static class PostTopicResponse extends FrontBean.BaseResponse {
        public List<PostTopic> topic;

        public static PostTopicResponse objectFromData(String str) {
            return new Gson().fromJson(str, PostTopicResponse.class);
        }
    }

    /**
     * Marked Serializable, unlike the Post it converts into.
     */
    public static class MakePostResponse extends FrontBean.BaseResponse implements Serializable {

        public List<String> media = new ArrayList<>();
        public int post_id;
        public String author_icon;
        public String author_name;
        public int comment_count;
        public String content;
        public int date;
        public int favour;
        public boolean thumb;
        public String title;
        public int topic_id;
        public String topic_name;

        public static MakePostResponse objectFromData(String str) {
            return new Gson().fromJson(str, MakePostResponse.class);
        }

        /**
         * Copies the response into a feed Post. The fields excellent, view_count and video are not
         * set, so they keep Post's defaults: false, 0 and an empty list. The media list is
         * assigned, not copied, so a change made through either object shows in both.
         */
        public Post getPost() {
            Post post = new Post();
            post.post_id = post_id;
            post.author_icon = author_icon;
            post.author_name = author_name;
            post.favour = favour;
            post.date = date;
            post.title = title;
            post.topic_id = topic_id;
            post.topic_name = topic_name;
            post.content = content;
            post.thumb = thumb;
            post.comment_count = comment_count;
            post.media = media;
            return post;
        }
    }

    public static class MakeCommentResponse extends FrontBean.BaseResponse implements Serializable {

        public List<String> media = new ArrayList<>();
        public List<PostCommentReply> replies = new ArrayList<>();
        public int post_id;
        public int comment_id;
        public String author_icon;
        public String author_name;
        public int favour;
        public int date;
        public String content;
        public boolean thumb;
        public int reply_count;

        public static MakeCommentResponse objectFromData(String str) {
            return new Gson().fromJson(str, MakeCommentResponse.class);
        }

        /**
         * Copies every PostComment field from this response. The media and replies lists are
         * shared by reference with the returned comment, not duplicated.
         */
        public PostComment getPostComment() {
            PostComment postComment = new PostComment();
            postComment.post_id = post_id;
            postComment.comment_id = comment_id;
            postComment.author_icon = author_icon;
            postComment.author_name = author_name;
            postComment.favour = favour;
            postComment.date = date;
            postComment.content = content;
            postComment.thumb = thumb;
            postComment.media = media;
            postComment.reply_count = reply_count;
            postComment.replies = replies;
            return postComment;
        }
    }

    public static class MakeCommentReplyResponse extends FrontBean.BaseResponse implements Serializable {
        public int id;
        public String name;
        public String icon;
        public int date;
        public String content;
        public boolean thumb;
        public String reply_to;
        public int favour;
        public List<String> media = new ArrayList<>();

        public static MakeCommentReplyResponse objectFromData(String str) {
            return new Gson().fromJson(str, MakeCommentReplyResponse.class);
        }

        /**
         * Copies every PostCommentReply field. The media list is the same list object in both, so
         * adding an item to one adds it to the other.
         */
        public PostCommentReply getPostCommentReply() {
            PostCommentReply postCommentReply = new PostCommentReply();
            postCommentReply.id = id;
            postCommentReply.name = name;
            postCommentReply.icon = icon;
            postCommentReply.date = date;
            postCommentReply.content = content;
            postCommentReply.thumb = thumb;
            postCommentReply.reply_to = reply_to;
            postCommentReply.favour = favour;
            postCommentReply.media = media;
            return postCommentReply;
        }
    }

    public static class NotifyItem {
        public int id;
        public String name;
        public String icon;
        public boolean read;
        /**
         * Unlike the int date fields elsewhere in this file, this one is a long.
         */
        public long date;
        public int target_type;
        public String content;
        public int target_id;
    }

    public static class NotifyResponse extends FrontBean.BaseResponse {
        /**
         * Starts empty, so a response without a data key gives an empty list.
         */
        public List<NotifyItem> data = new ArrayList<>();

        public static NotifyResponse objectFromData(String str) {
            return new Gson().fromJson(str, NotifyResponse.class);
        }
    }

    public static class NotifyNewResponse extends FrontBean.BaseResponse {
        /**
         * Each counter is read on its own from the JSON and defaults to 0 when its key is missing.
         * Nothing here relates count to the other three.
         */
        public int count;
        public int reply_notify_count;
        public int declare_notify_count;
        public int system_notify_count;

        public static NotifyNewResponse objectFromData(String str) {
            return new Gson().fromJson(str, NotifyNewResponse.class);
        }
    }

}
