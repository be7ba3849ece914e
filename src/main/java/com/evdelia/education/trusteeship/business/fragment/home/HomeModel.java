/*
 * Plain value holder pairing a title, content text and image URL with a default image resource id.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

public class HomeModel {

  public String title;
  public String content;
  public String imgUrl;
  public int defaultImg;

  public HomeModel(String title, String content, String imgUrl, int defaultImg) {
    this.title = title;
    this.content = content;
    this.imgUrl = imgUrl;
    this.defaultImg = defaultImg;
  }
}
