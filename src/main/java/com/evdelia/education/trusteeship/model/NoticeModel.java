/*
 * Holds one notice's title, time, URL, id and plateid as public fields, set positionally by the
 * constructor in the order ttt, tt, nn, id2, uu.
 */
package com.evdelia.education.trusteeship.model;

public class NoticeModel {
    public String titleOne;
    public String timeOne;
    public String urlOne;
    public String id;
    public String plateid;


    public NoticeModel(String ttt, String tt, String nn, String id2, String uu) {
        titleOne = ttt;
        timeOne = tt;
        urlOne = nn;
        id = id2;
        plateid = uu;
    }

}
