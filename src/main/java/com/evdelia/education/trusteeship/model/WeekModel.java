/*
 * Pairs a day and a week string in public fields that stay writable.
 */
package com.evdelia.education.trusteeship.model;

/**
 * 一周7天模型
 */

public class WeekModel {

   public String day;
   public String week;

   public WeekModel(String day,String week){
      this.day =day ;
      this.week = week;
   }

}
