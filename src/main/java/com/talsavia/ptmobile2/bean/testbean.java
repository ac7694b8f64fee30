/*
 * Describes a post with its author, topic, counters and attached media and videos, reached through
 * getters and setters. It also has a block of public order fields whose names match
 * UserBean.CoinOrder.
 */
package com.talsavia.ptmobile2.bean;

import java.util.List;

public class testbean {


    private int comment_count;
    private String content;
    /**
     * date is an int, so it cannot hold values above 2,147,483,647.
     */
    private int date;
    private boolean excellent;
    private int favour;
    private int post_id;

    private boolean thumb;

    private String title;
    private String topic_id;
    private String topic_name;

    private int view_count;
    private String author_icon;
    private String author_name;

    /**
     * Unlike the private post fields, these public order fields have no accessors, and Gson fills
     * them by name as well.
     */
    public int amount;
    public int coin_amount;
    public int wallet_amount;
    public String create_time;
    public String currency;
    public String order;
    public int count;
    public String product_name;
    public String sign_type;
    public String sign;

    public String extra;
    /**
     * Both lists stay null unless set or present in the parsed JSON.
     */
    private List<String> media;
    private List<VideoBean> video;

    public String getAuthor_icon() {
        return author_icon;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public int getDate() {
        return date;
    }

    public int getFavour() {
        return favour;
    }

    /**
     * Returns the list itself, so changes made by the caller affect this bean.
     */
    public List<String> getMedia() {
        return media;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public int getView_count() {
        return view_count;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setAuthor_icon(String author_icon) {
        this.author_icon = author_icon;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * A video entry with poster and src, both private and reachable only through the accessors.
     */
    public static class VideoBean {

        private String poster;
        private String src;

        public String getPoster() {
            return poster;
        }

        public String getSrc() {
            return src;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
