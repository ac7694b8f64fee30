/*
 * Holds one section's values as the constructor receives them, with a getter per field and no
 * setters, so a built section does not change. The getters return each field as stored, without
 * parsing or checking it.
 */
package com.talsavia.mobile.model;

/** One section of the sync index. iids and recommends keep their JSON array text. */
public class SectionBean implements IMapJson {
    private int sid;
    private int template;
    private String title;
    private String slug;
    private String lightIcon;
    private String darkIcon;
    private String iids;
    private String recommends;
    private String joysticks;

    /**
     * Seven of the nine parameters are Strings (title through joysticks), so arguments passed in
     * the wrong order still compile and are stored silently under the wrong field.
     */
    public SectionBean(int sid, int template, String title, String slug, String lightIcon,
            String darkIcon, String iids, String recommends, String joysticks) {
        this.sid = sid;
        this.template = template;
        this.title = title;
        this.slug = slug;
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
        this.iids = iids;
        this.recommends = recommends;
        this.joysticks = joysticks;
    }

    public int getSid() {
        return sid;
    }

    public int getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getLightIcon() {
        return lightIcon;
    }

    public String getDarkIcon() {
        return darkIcon;
    }

    public String getIids() {
        return iids;
    }

    public String getRecommends() {
        return recommends;
    }

    public String getJoysticks() {
        return joysticks;
    }
}
