/*
 * Holds a class's id, name and trusteeship id. Its setters let it be built in code as well as
 * parsed. Being Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

/**
 * A class that a teacher or supervisor looks after (getClassByTeacherId).
 */
public class ClassModel implements Serializable {

    /**
     * All three ids and the name are plain strings; none is checked or converted.
     */
    private String id;
    private String name;
    private String trusteeshipid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrusteeshipid() {
        return trusteeshipid;
    }

    public void setTrusteeshipid(String trusteeshipid) {
        this.trusteeshipid = trusteeshipid;
    }
}
