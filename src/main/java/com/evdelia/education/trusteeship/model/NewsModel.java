/*
 * Holds one message as parsed. Only isread has a setter, so the read flag can be flipped locally
 * from "0" to "1" without re-fetching, while every other field keeps its parsed value.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

/**
 * A message or to-do of a user (getNewsOrDealtList); isread is "0" or "1", v_instanceurl routes a tap.
 */
public class NewsModel implements Serializable {

    private String newsid;
    /**
     * This is text, not a boolean. Compare it with "1".equals(isread), since it is null when the
     * key is missing.
     */
    private String isread;
    private String title;
    private String createtime;
    private String content;
    private String class_id;
    private String v_instanceurl;

    public String getNewsid() {
        return newsid;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getV_instanceurl() {
        return v_instanceurl;
    }
}
