/*
 * Holds one topic's iid, title, thumbUrl and content exactly as passed to the constructor, and
 * exposes them through getters only, with no setters.
 */
package com.talsavia.mobile.model;

/** One topic of the sync index. */
public class TopicBean implements IMapJson {
    private int iid;
    private String title;
    private String thumbUrl;
    private String content;

    public TopicBean(int iid, String title, String thumbUrl, String content) {
        this.iid = iid;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.content = content;
    }

    public int getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getContent() {
        return content;
    }
}
