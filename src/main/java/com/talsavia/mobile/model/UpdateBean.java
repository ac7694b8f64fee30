/*
 * Plain holder of public fields describing an update, with a no-argument constructor and no
 * behaviour of its own.
 */
package com.talsavia.mobile.model;

public class UpdateBean implements IMapJson {
    public int version;
    public String summary;
    public long filesize;
    public String versionname;
    public String url;
    public String sign;
    public int timestamp;
    
    public UpdateBean() {
    }
}
