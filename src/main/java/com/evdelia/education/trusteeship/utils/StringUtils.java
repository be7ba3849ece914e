/*
 * Tests whether a string is null or empty, and replaces such strings with a default value.
 */
package com.evdelia.education.trusteeship.utils;

public class StringUtils {

	public StringUtils(){
		
	}
	
	/**
	 * @Description:字符串不为空
	 * @return
	 */
	public static boolean isStringNotEmpty(String str){
		// Null and zero length both count as empty. A string of spaces, such as " ", counts as not
		// empty.
		if(str == null || str == "" || str.length()==0){
			return false;
		}
		
		return true;
	}

    /**
     * @param str
     * @Description 字符串是否为空
     */
    public static boolean isEmpty(String str) {
        if (str == null || str == "" || str.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * @Description:初始化为空字符串
     * @return
     */
    public static String isStringEmptyInit(String str){
        // Example: null or "" gives "", and "abc" is returned unchanged.
        if (!isStringNotEmpty(str)){
            return "";
            }

        return str;
    }

    /**
     * @Description:为空时初始化为"0"
     * @return
     */
    public static String isStringEmptyInitZero(String str){
        // Example: null or "" gives "0", and "5" is returned unchanged.
        if (!isStringNotEmpty(str)){
            return "0";
        }

        return str;
    }
}
