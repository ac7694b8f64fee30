/*
 * Holder whose fields are set once by the constructor and then only read through getters. It
 * implements IMapJson, as CoverBean does.
 */
package com.talsavia.mobile.model;

/** One recommended entry of a section. */
public class RecommendBean implements IMapJson {
    private int id;
    private String title;
    private String poster;
    private String words;

    /**
     * No argument is checked; null strings are kept as given.
     */
    public RecommendBean(int id, String title, String poster, String words) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.words = words;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getWords() {
        return words;
    }
}
