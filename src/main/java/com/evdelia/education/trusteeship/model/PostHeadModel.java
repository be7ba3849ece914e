/*
 * Holds os, token, userId, ooss and ip as public fields of a Serializable object, set positionally
 * by the constructor in the order o, t, u, oo, i.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

public class PostHeadModel implements Serializable {

    public String os;
    public String token;
    public String userId;
    public String ooss;
    public String ip;




    public PostHeadModel(String o, String t, String u, String oo, String i) {
        os = o;
        token = t;
        userId = u;
        ooss = oo;
        ip = i;
    }

}
