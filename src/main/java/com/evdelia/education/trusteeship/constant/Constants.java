/*
 * Static lookup data for spinner choices and for converting codes to labels. The sex and
 * master-type lists are built fresh on each call. The relate, grade and school lists live in
 * static fields that stay null until their setters run.
 */
package com.evdelia.education.trusteeship.constant;

import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;

import java.util.ArrayList;

public class Constants {
	/**
	 * Anchored pattern: one of the listed three-digit prefixes followed by exactly eight digits,
	 * with nothing else allowed.
	 */
	public static final String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$";

	private static ArrayList< SpinnerModel >  sexList =null;
 	public static ArrayList< SpinnerModel > sexList(){
		// Returns a new two-entry list on each call, so callers may modify it; the sexList field
		// and its setter have no effect on the result.
		ArrayList< SpinnerModel > sexList = new ArrayList<SpinnerModel >();
		sexList.add(new SpinnerModel("1", "男"));
		sexList.add(new SpinnerModel("2", "女"));
		return sexList;
	}
 	public static void setSexList(
 			ArrayList< SpinnerModel > _sexList){
 		sexList =_sexList;
 	}

	private static ArrayList< SpinnerModel>  relateList =null;
	public static ArrayList< SpinnerModel> relateList(){
		return relateList;
	}
	public static void setRelateList(
			ArrayList< SpinnerModel> _relateList){
		relateList =_relateList;
	}


	public static ArrayList< SpinnerModel> masterType(){
		ArrayList< SpinnerModel> relateList = new ArrayList< SpinnerModel>();
		relateList.add(new SpinnerModel("1", "是"));
		relateList.add(new SpinnerModel("0", "否"));
		return relateList;
	}
	public static String getMasterType(String type){
		String name= "";
		// Codes other than "1" and "0" give "". type must be non-null, because switching on a null
		// String throws NullPointerException.
		switch (type) {
			case "1":
				name = "是";
				break;
			case "0":
				name = "否";
				break;
		}
		return name;
	}


	public static String getRelate(String  type){
		String name= "";
		 // Null or unknown codes give "", while "1" to "4" map to the four labels below.
		 if(type==null) return name ;
		 switch (type){
			 case "1":name="父亲";
				 break;
			 case "2":name="母亲";
				 break;
			 case "3":name="爷爷";
				 break;
			 case "4":name="奶奶";
				 break;
		 }
		return name;
	}


	private static ArrayList< SpinnerModel>  gradeList =null;
	public static ArrayList< SpinnerModel> gradeList(){
		return gradeList;
	}
	public static void setGradeList(
			ArrayList< SpinnerModel> _gradeList){
		gradeList =_gradeList;
	}

	private static ArrayList< SpinnerModel>  schoolList =null;
 	public static ArrayList< SpinnerModel> schoolList(){
		return schoolList;
	}
 	public static void setSchoolList(
			ArrayList< SpinnerModel> _schoolList){
 		schoolList =_schoolList;
 	}



}
