/*
 * Holds one task: who received it and when, its content and state, the dates it was given and
 * finished, and a user block with a name, picture and title. A single FeedbackRowBean hangs off
 * the task rather than a list, so each instance carries at most one feedback record. All values
 * are strings and pass through the accessors unchanged, with no validation or defaults.
 */
package com.evdelia.education.trusteeship.model;

public class TaskModel {

    private String taskid;
    private String receive_useid;
    private String receive_orgid;
    /**
     * Times and dates here are plain strings with no enforced format, so compare or sort them only
     * after parsing.
     */
    private String receive_time;
    /**
     * Null until setFeedbackRow runs, so callers must check for null before reading the feedback's
     * fields.
     */
    private FeedbackRowBean feedbackRow;
    private String receiveName;
    private String taskcontent;
    private String distribution_date;//任务下达时间
    private String complete_date;//任务完成时间
    /**
     * State is free text; this class defines no set of allowed values.
     */
    private String state;

    /**
     * This second group of user fields is separate from receive_useid and receiveName, and nothing
     * here ties the two together or fills one from the other.
     */
    private String userid;
    private String username;
    private String userPic;
    private String userTitle;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getTaskcontent() {
        return taskcontent;
    }

    public void setTaskcontent(String taskcontent) {
        this.taskcontent = taskcontent;
    }

    public String getDistribution_date() {
        return distribution_date;
    }

    public void setDistribution_date(String distribution_date) {
        this.distribution_date = distribution_date;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getReceive_useid() {
        return receive_useid;
    }

    public void setReceive_useid(String receive_useid) {
        this.receive_useid = receive_useid;
    }

    public String getReceive_orgid() {
        return receive_orgid;
    }

    public void setReceive_orgid(String receive_orgid) {
        this.receive_orgid = receive_orgid;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    /**
     * Returns the held bean itself, so changes to its fields change this task's feedback.
     */
    public FeedbackRowBean getFeedbackRow() {
        return feedbackRow;
    }

    public void setFeedbackRow(FeedbackRowBean feedbackRow) {
        this.feedbackRow = feedbackRow;
    }

    /**
     * Static nested, so a feedback bean can be created without a TaskModel. Its v_task_id is
     * stored on its own and is never checked against the outer taskid.
     */
    public static class FeedbackRowBean {

        private String v_feedbackid;
        private String v_task_id;
        private String v_comment_userid;
        private String v_content;
        private String v_comment_time;
        /**
         * The completion situation is a string like the others and is not derived from state or
         * complete_date.
         */
        private String v_complete_situation;

        public String getV_feedbackid() {
            return v_feedbackid;
        }

        public void setV_feedbackid(String v_feedbackid) {
            this.v_feedbackid = v_feedbackid;
        }

        public String getV_comment_userid() {
            return v_comment_userid;
        }

        public void setV_comment_userid(String v_comment_userid) {
            this.v_comment_userid = v_comment_userid;
        }

        public String getV_content() {
            return v_content;
        }

        public void setV_content(String v_content) {
            this.v_content = v_content;
        }

        public String getV_comment_time() {
            return v_comment_time;
        }

        public void setV_comment_time(String v_comment_time) {
            this.v_comment_time = v_comment_time;
        }

        public String getV_complete_situation() {
            return v_complete_situation;
        }

        public void setV_complete_situation(String v_complete_situation) {
            this.v_complete_situation = v_complete_situation;
        }

        public String getV_task_id() {
            return v_task_id;
        }

        public void setV_task_id(String v_task_id) {
            this.v_task_id = v_task_id;
        }
    }
}
