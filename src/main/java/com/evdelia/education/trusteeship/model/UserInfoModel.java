/*
 * Carries one user's login record as nine string fields, read and written through plain getters
 * and setters. It can pass between Android components as a Parcelable: writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order into a
 * fresh instance. It also implements Serializable, so the same object can go through Java
 * serialization, which writes every non-transient field. No field is checked or defaulted, so any
 * of them can be null.
 */
package com.evdelia.education.trusteeship.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserInfoModel implements Parcelable,Serializable {

    /**
     * 用户登录信息
     */
    private String v_user_id;
    private String v_username;
    private String v_password;
    private String v_name;
    private String v_rights;
    private String v_status;
    private String v_skin;
    private String v_phone;
    private String v_usertype;

    public String getV_user_id() {
        return v_user_id;
    }

    public void setV_user_id(String v_user_id) {
        this.v_user_id = v_user_id;
    }

    public String getV_username() {
        return v_username;
    }

    public void setV_username(String v_username) {
        this.v_username = v_username;
    }

    public String getV_password() {
        return v_password;
    }

    public void setV_password(String v_password) {
        this.v_password = v_password;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_rights() {
        return v_rights;
    }

    public void setV_rights(String v_rights) {
        this.v_rights = v_rights;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getV_skin() {
        return v_skin;
    }

    public void setV_skin(String v_skin) {
        this.v_skin = v_skin;
    }

    public String getV_phone() {
        return v_phone;
    }

    public void setV_phone(String v_phone) {
        this.v_phone = v_phone;
    }

    public String getV_usertype() {
        return v_usertype;
    }

    public void setV_usertype(String v_usertype) {
        this.v_usertype = v_usertype;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with createFromParcel; adding, removing or reordering a
     * field on one side but not the other shifts every later value, so that, for example, v_name
     * would be read into v_password.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.v_user_id);
        parcel.writeString(this.v_username);
        parcel.writeString(this.v_password);
        parcel.writeString(this.v_name);
        parcel.writeString(this.v_rights);
        parcel.writeString(this.v_status);
        parcel.writeString(this.v_skin);
        parcel.writeString(this.v_phone);
        parcel.writeString(this.v_usertype);
    }

    /**
     * 创建序列化 解序列化使用的组件
     */
    public static final Parcelable.Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        // Assigns the private fields directly, which the anonymous class may do because it sits
        // inside UserInfoModel; a null written by writeString comes back as null from readString.
        @Override
        public UserInfoModel createFromParcel(Parcel source) {
            UserInfoModel bean = new UserInfoModel();
            bean.v_user_id = source.readString();
            bean.v_username = source.readString();
            bean.v_password = source.readString();
            bean.v_name = source.readString();
            bean.v_rights = source.readString();
            bean.v_status = source.readString();
            bean.v_skin = source.readString();
            bean.v_phone = source.readString();
            bean.v_usertype =  source.readString();
            return bean;
        }

        // Used by the framework to build typed arrays, and every slot starts as null.
        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };
}
