/*
 * Holds an image URL, a title and a name as public fields, set by the constructor in the order
 * url, ttt, nn.
 */
package com.evdelia.education.trusteeship.model;

public class MeFragmentModel {
    public String imgUrl;
    public String title;
    public String name;


    public MeFragmentModel(String url,String ttt, String nn) {
        imgUrl = url;
        title = ttt;
        name = nn;
    }

}
