/*
 * Holds one familyInfo record, a list of other family entries and a list of student rows, each a
 * nested Serializable bean with get/set pairs and no logic. Field names and SerializedName keys
 * decide which JSON keys a Gson mapper fills. StudentListRowsBean mostly uses its own field names,
 * OtherFamilyInfoBean reads plain keys such as "fid", and FamilyInfoBean accepts either the v_ key
 * or the plain one. StudentListRowsBean also carries an isCheck selection flag. Every nested bean
 * is Serializable, so the whole graph serializes as long as the List implementations do.
 */
package com.evdelia.education.trusteeship.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamilyInfoModel implements Serializable{

    /**
     * A single record read with FamilyInfoBean's rules, so keys in either the "v_fid" or the "fid"
     * style fill it. It is null when the payload has no familyInfo key.
     */
    private FamilyInfoBean familyInfo;
    /**
     * Null, not empty, when the key is absent, so callers that iterate must check first. Each
     * entry reads only plain keys such as "fid".
     */
    private List<OtherFamilyInfoBean> otherFamilyInfo;
    /**
     * Follows the same null rule as otherFamilyInfo.
     */
    private List<StudentListRowsBean> studentListRows;

    /**
     * Getters return the stored references, so changes made to a returned bean or list show up in
     * this model.
     */
    public FamilyInfoBean getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(FamilyInfoBean familyInfo) {
        this.familyInfo = familyInfo;
    }

    public List<OtherFamilyInfoBean> getOtherFamilyInfo() {
        return otherFamilyInfo;
    }

    public void setOtherFamilyInfo(List<OtherFamilyInfoBean> otherFamilyInfo) {
        this.otherFamilyInfo = otherFamilyInfo;
    }

    public List<StudentListRowsBean> getStudentListRows() {
        return studentListRows;
    }

    public void setStudentListRows(List<StudentListRowsBean> studentListRows) {
        this.studentListRows = studentListRows;
    }

    /**
     * One student row. Most fields bind to JSON keys equal to their names, and only classX is
     * renamed. Fields such as name, schooling, trusteeshipid and sexname do not appear in the
     * sample above and stay null unless the payload has them.
     */
    public static class StudentListRowsBean implements Serializable{
        /**
         * fid : 1f176b3e50325e0294e12c04472522af
         * no : 77e162f9aa59788df9d1b67c177f53d5
         * sex : 2
         * nation : 99
         * grade : 2489c5ce4fbd4110e40934ae1872e1e3
         * class : 89898929893298329832983289328
         * enrollment_time : 2020
         * school : 校名
         * headmaster : 班主任
         * anaphylaxis : 过敏史关键词
         * hobby : 爱好
         * birthdate : 2020-08-01
         * studentType : 普通学生
         * nationality : 1
         * native_place : 非省级行政区划
         * id_type : 0
         * political : 01
         * health : 1
         * address : 学生地址
         * head_portrait : statics/assets/img/student/studentfamilyHead.png
         * jobcard_pic : 学生证扫描件，读取父母名字集合（暂停）
         * classid : 1e29cb6e83f7424632f187052455997c
         * schoolname : 澳门大学
         * gradename : 一年级
         * familyid : 6a8d13847780c738d7eac121f3f34cd7
         */

        private String fid;
        private String no;
        private String name;
        /**
         * Holds a code, "2" in the sample. A readable label, if sent, arrives separately in
         * sexname.
         */
        private String sex;
        private String nation;
        /**
         * In the sample, grade is an id string and gradename is the readable text. Both are stored
         * as given, and nothing checks one against the other.
         */
        private String grade;
        /**
         * "class" is a Java keyword, so the field is named classX and this annotation maps it back
         * to the JSON key "class". Renaming the field is harmless, but without the annotation Gson
         * would look for the key "classX" instead.
         */
        @SerializedName("class")
        private String classX;
        /**
         * The year is kept as a string, "2020" in the sample, and is not parsed as a number.
         */
        private String enrollment_time;
        private String school;
        private String headmaster;
        /**
         * headmaster_phone, identity_number and home_phone are not in the sample. They bind to
         * keys of the same name and are null when those keys are absent.
         */
        private String headmaster_phone;
        private String anaphylaxis;
        private String hobby;
        /**
         * The date is kept as text in the sample's "2020-08-01" form, and nothing here parses or
         * checks it.
         */
        private String birthdate;
        private String studentType;
        private String nationality;
        private String native_place;
        private String id_type;
        private String identity_number;
        private String political;
        private String health;
        private String address;
        private String home_phone;
        /**
         * The sample holds a relative path. Passed to ImageUtils.loadImg, it would be prefixed
         * with HttpUtils.HOST_URL because it does not start with "http".
         */
        private String head_portrait;
        private String jobcard_pic;
        private String classid;
        private String schoolname;
        private String gradename;
        private String familyid;
        private String schooling;
        private String trusteeshipid;
        private String sexname;

        public String getSexname() {
            return sexname;
        }

        public void setSexname(String sexname) {
            this.sexname = sexname;
        }

        /**
         * Client-side selection flag kept among the server fields. It starts false and, not being
         * transient, is also written and read by serialization and by Gson under the key
         * "isCheck".
         */
        private boolean isCheck;

        /**
         * trusteeshipid is not in the sample; like the other ids it is a plain string and is null
         * when absent.
         */
        public String getTrusteeshipid() {
            return trusteeshipid;
        }

        public void setTrusteeshipid(String trusteeshipid) {
            this.trusteeshipid = trusteeshipid;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Changes only this object and touches no other row, so keeping a single selection across
         * rows is up to the caller.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Returns the value read from the JSON key "class".
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getEnrollment_time() {
            return enrollment_time;
        }

        public void setEnrollment_time(String enrollment_time) {
            this.enrollment_time = enrollment_time;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getHeadmaster() {
            return headmaster;
        }

        public void setHeadmaster(String headmaster) {
            this.headmaster = headmaster;
        }

        public String getHeadmaster_phone() {
            return headmaster_phone;
        }

        public void setHeadmaster_phone(String headmaster_phone) {
            this.headmaster_phone = headmaster_phone;
        }

        public String getAnaphylaxis() {
            return anaphylaxis;
        }

        public void setAnaphylaxis(String anaphylaxis) {
            this.anaphylaxis = anaphylaxis;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getStudentType() {
            return studentType;
        }

        public void setStudentType(String studentType) {
            this.studentType = studentType;
        }

        public String getSchooling() {
            return schooling;
        }

        public void setSchooling(String schooling) {
            this.schooling = schooling;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNative_place() {
            return native_place;
        }

        public void setNative_place(String native_place) {
            this.native_place = native_place;
        }

        /**
         * id_type ("0" in the sample) and political ("01") are codes kept as strings; the leading
         * zero in "01" survives only because it is not parsed as a number.
         */
        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public void setIdentity_number(String identity_number) {
            this.identity_number = identity_number;
        }

        public String getPolitical() {
            return political;
        }

        public void setPolitical(String political) {
            this.political = political;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHome_phone() {
            return home_phone;
        }

        public void setHome_phone(String home_phone) {
            this.home_phone = home_phone;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getJobcard_pic() {
            return jobcard_pic;
        }

        public void setJobcard_pic(String jobcard_pic) {
            this.jobcard_pic = jobcard_pic;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getFamilyid() {
            return familyid;
        }

        public void setFamilyid(String familyid) {
            this.familyid = familyid;
        }
    }

    /**
     * Each field is annotated with its plain key, so only keys such as "fid" are read and written.
     * A payload that uses "v_fid"-style keys leaves these fields null, and this bean's output uses
     * the plain keys, unlike FamilyInfoBean.
     */
    public static class OtherFamilyInfoBean implements Serializable{
        /**
         * fid : 1f176b3e50325e0294e12c04472522bf
         * sex : 1
         * nation : 汉
         * birth_date : 2020-08-01
         * relationship : 02
         * ismaster_guardians : 1
         * jobtype : 会计
         * address : 澳门大学
         * head_portrait :
         */

        @SerializedName("fid")
        private String v_fid;
        /**
         * name, phoneno and email are annotated but absent from the sample above, so expect null
         * when the server omits them.
         */
        @SerializedName("name")
        private String v_name;
        @SerializedName("sex")
        private String v_sex;
        @SerializedName("nation")
        private String v_nation;
        @SerializedName("birth_date")
        private String v_birth_date;
        /**
         * The relationship arrives as a code string, "02" in the sample, and this bean does not
         * translate it.
         */
        @SerializedName("relationship")
        private String v_relationship;
        @SerializedName("phoneno")
        private String v_phoneno;
        /**
         * Kept as a string code, "1" in the sample, not as a boolean, so compare it as text.
         */
        @SerializedName("ismaster_guardians")
        private String v_ismaster_guardians;
        @SerializedName("email")
        private String v_email;
        @SerializedName("jobtype")
        private String v_jobtype;
        @SerializedName("address")
        private String v_address;
        /**
         * The sample shows an empty value, so an empty string, not only null, can reach image
         * loading; ImageUtils.loadImg skips both empty and null URLs.
         */
        @SerializedName("head_portrait")
        private String v_head_portrait;
        /**
         * The only field here without an annotation, and the one FamilyInfoBean lacks; Gson uses
         * the field name "v_pid" as its key.
         */
        private String v_pid;

        public String getV_fid() {
            return v_fid;
        }

        public void setV_fid(String v_fid) {
            this.v_fid = v_fid;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getV_sex() {
            return v_sex;
        }

        public void setV_sex(String v_sex) {
            this.v_sex = v_sex;
        }

        public String getV_nation() {
            return v_nation;
        }

        public void setV_nation(String v_nation) {
            this.v_nation = v_nation;
        }

        public String getV_birth_date() {
            return v_birth_date;
        }

        public void setV_birth_date(String v_birth_date) {
            this.v_birth_date = v_birth_date;
        }

        public String getV_relationship() {
            return v_relationship;
        }

        public void setV_relationship(String v_relationship) {
            this.v_relationship = v_relationship;
        }

        public String getV_phoneno() {
            return v_phoneno;
        }

        public void setV_phoneno(String v_phoneno) {
            this.v_phoneno = v_phoneno;
        }

        public String getV_ismaster_guardians() {
            return v_ismaster_guardians;
        }

        public void setV_ismaster_guardians(String v_ismaster_guardians) {
            this.v_ismaster_guardians = v_ismaster_guardians;
        }

        public String getV_email() {
            return v_email;
        }

        public void setV_email(String v_email) {
            this.v_email = v_email;
        }

        public String getV_jobtype() {
            return v_jobtype;
        }

        public void setV_jobtype(String v_jobtype) {
            this.v_jobtype = v_jobtype;
        }

        public String getV_address() {
            return v_address;
        }

        public void setV_address(String v_address) {
            this.v_address = v_address;
        }

        public String getV_head_portrait() {
            return v_head_portrait;
        }

        public void setV_head_portrait(String v_head_portrait) {
            this.v_head_portrait = v_head_portrait;
        }

        public String getV_pid() {
            return v_pid;
        }

        public void setV_pid(String v_pid) {
            this.v_pid = v_pid;
        }
    }

    /**
     * Has the same fields as OtherFamilyInfoBean except v_pid. Each field binds to the key with the
     * v_ prefix included, such as "v_fid", and also to the plain key, such as "fid".
     */
    public static class FamilyInfoBean implements Serializable{
        /**
         * fid : 6a8d13847780c738d7eac121f3f34cd7
         * sex : 1
         * nation : 12
         * birth_date : 2020-08-01
         * relationship : 01
         * ismaster_guardians : 2
         * jobtype : NAGNCOU
         * address : 家庭地址
         * head_portrait : statics/assets/img/student/studentfamilyHead.png
         */

        @SerializedName(value = "v_fid", alternate = {"fid"})
        private String v_fid;
        /**
         * Like every field in this bean, it reads from "v_name" or "name" but writes only
         * "v_name", so serialized output uses the v_ keys even when the input used plain ones.
         */
        @SerializedName(value = "v_name", alternate = {"name"})
        private String v_name;
        /**
         * Holds only a code, "1" in the sample; unlike StudentListRowsBean there is no label field
         * beside it.
         */
        @SerializedName(value = "v_sex", alternate = {"sex"})
        private String v_sex;
        @SerializedName(value = "v_nation", alternate = {"nation"})
        private String v_nation;
        @SerializedName(value = "v_birth_date", alternate = {"birth_date"})
        private String v_birth_date;
        @SerializedName(value = "v_relationship", alternate = {"relationship"})
        private String v_relationship;
        @SerializedName(value = "v_phoneno", alternate = {"phoneno"})
        private String v_phoneno;
        /**
         * The same string code as in OtherFamilyInfoBean; the sample here is "2" and there "1",
         * both stored as text.
         */
        @SerializedName(value = "v_ismaster_guardians", alternate = {"ismaster_guardians"})
        private String v_ismaster_guardians;
        @SerializedName(value = "v_email", alternate = {"email"})
        private String v_email;
        /**
         * The sample jobtype here is an uppercase token, while OtherFamilyInfoBean's sample holds
         * readable text; both are stored unchanged.
         */
        @SerializedName(value = "v_jobtype", alternate = {"jobtype"})
        private String v_jobtype;
        @SerializedName(value = "v_address", alternate = {"address"})
        private String v_address;
        /**
         * If a payload carries both "v_head_portrait" and "head_portrait", Gson keeps whichever
         * value it reads last.
         */
        @SerializedName(value = "v_head_portrait", alternate = {"head_portrait"})
        private String v_head_portrait;

        /**
         * Returns whichever key filled the field; the getter cannot tell v_ input from plain
         * input.
         */
        public String getV_fid() {
            return v_fid;
        }

        public void setV_fid(String v_fid) {
            this.v_fid = v_fid;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getV_sex() {
            return v_sex;
        }

        public void setV_sex(String v_sex) {
            this.v_sex = v_sex;
        }

        public String getV_nation() {
            return v_nation;
        }

        public void setV_nation(String v_nation) {
            this.v_nation = v_nation;
        }

        public String getV_birth_date() {
            return v_birth_date;
        }

        public void setV_birth_date(String v_birth_date) {
            this.v_birth_date = v_birth_date;
        }

        public String getV_relationship() {
            return v_relationship;
        }

        public void setV_relationship(String v_relationship) {
            this.v_relationship = v_relationship;
        }

        public String getV_phoneno() {
            return v_phoneno;
        }

        public void setV_phoneno(String v_phoneno) {
            this.v_phoneno = v_phoneno;
        }

        public String getV_ismaster_guardians() {
            return v_ismaster_guardians;
        }

        public void setV_ismaster_guardians(String v_ismaster_guardians) {
            this.v_ismaster_guardians = v_ismaster_guardians;
        }

        public String getV_email() {
            return v_email;
        }

        public void setV_email(String v_email) {
            this.v_email = v_email;
        }

        public String getV_jobtype() {
            return v_jobtype;
        }

        public void setV_jobtype(String v_jobtype) {
            this.v_jobtype = v_jobtype;
        }

        public String getV_address() {
            return v_address;
        }

        public void setV_address(String v_address) {
            this.v_address = v_address;
        }

        public String getV_head_portrait() {
            return v_head_portrait;
        }

        public void setV_head_portrait(String v_head_portrait) {
            this.v_head_portrait = v_head_portrait;
        }
    }
}
