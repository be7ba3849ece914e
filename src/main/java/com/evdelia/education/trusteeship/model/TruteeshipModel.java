/*
 * Wraps the care-centre rows of one school. Only the row class is Serializable, so a single row
 * can be stored with saveObj, but the whole model can't.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;
import java.util.List;

/**
 * The care centres of a school (trusteeship/getTruteeshipListBySchoolId).
 */
public class TruteeshipModel {

    private List<TruteeshipListRowsBean> truteeshipListRows;

    public List<TruteeshipListRowsBean> getTruteeshipListRows() {
        return truteeshipListRows;
    }

    public static class TruteeshipListRowsBean implements Serializable {

        /**
         * The row carries id and trusteeshipid as two separate values, and neither is derived from
         * the other.
         */
        private String id;
        private String trusteeshipid;
        private String name;
        private String address;
        private String iconUrl;
        /**
         * The care flags are the text the server sent, not booleans, so compare them as strings.
         */
        private String isafternoon_care;
        private String isnight_care;
        private String evaluate;

        public String getId() {
            return id;
        }

        public String getTrusteeshipid() {
            return trusteeshipid;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsafternoon_care() {
            return isafternoon_care;
        }

        public String getIsnight_care() {
            return isnight_care;
        }

        public String getEvaluate() {
            return evaluate;
        }
    }
}
