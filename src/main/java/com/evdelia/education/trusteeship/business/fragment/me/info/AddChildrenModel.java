/*
 * One form row: its kind (1 head, 2 image, 3 content, other generic), its map key, current value,
 * hint, whether it uses a spinner, and edit state.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

public class AddChildrenModel {

  public int type;
  public String key;//用于在map集合中作为key使用
  public String value;
  public String hintValue;
  public boolean isSpinner;
  public boolean isModify;//是否是修改后

  public AddChildrenModel(String key, String value, String hintValue, boolean isSpinner, int type, boolean isModify) {
    this.key = key;
    this.value = value;
    this.hintValue = hintValue;
    this.isSpinner = isSpinner;
    this.type = type;
    this.isModify = isModify;
  }

}
