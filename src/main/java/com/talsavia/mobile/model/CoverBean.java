package com.talsavia.mobile.model;

/** The cover of the sync index: its poster and where it leads. */
public class CoverBean implements IMapJson {
    /**
     * The fields are set only by the constructor; posterUrl is the image and url is where the
     * cover leads.
     */
    private int cid;
    private String posterUrl;
    private String url;

    public CoverBean(int cid, String posterUrl, String url) {
        this.cid = cid;
        this.posterUrl = posterUrl;
        this.url = url;
    }

    public int getCid() {
        return cid;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getUrl() {
        return url;
    }
}
