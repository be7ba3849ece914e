/*
 * Holds the home pages' reply as filled by the parser: carousel pictures, three menu lists sharing
 * one row type, notices, advertorial tiles and two counts. Every nested row class is static. Only
 * the menu row is Serializable, so menu entries are the only rows that can be passed as extras.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;
import java.util.List;

/**
 * The home pages' reply (public, parent, teacher, supervisor): banners, menus, notices,
 * advertorial tiles and the to-do and message counts (as text).
 */
public class MenuModel {

    private List<PicCarouselRowsBean> picCarouselRows;
    private List<MenuRowsBean> menuRows;
    /**
     * showMenuRows and allMenuRows share MenuRowsBean with menuRows, so code written for one list
     * works with any of them.
     */
    private List<MenuRowsBean> showMenuRows;
    private List<MenuRowsBean> allMenuRows;
    private List<NoticeRowsBean> noticeRows;
    private List<AdvertorialRowsBean> advertorialRows;
    /**
     * Must be parsed before any arithmetic; Integer.parseInt throws on null or on text that is not
     * a number.
     */
    private String dealtRows;
    private String newRows;

    public List<PicCarouselRowsBean> getPicCarouselRows() {
        return picCarouselRows;
    }

    public List<MenuRowsBean> getMenuRows() {
        return menuRows;
    }

    public List<MenuRowsBean> getShowMenuRows() {
        return showMenuRows;
    }

    public List<MenuRowsBean> getAllMenuRows() {
        return allMenuRows;
    }

    public List<NoticeRowsBean> getNoticeRows() {
        return noticeRows;
    }

    public List<AdvertorialRowsBean> getAdvertorialRows() {
        return advertorialRows;
    }

    public String getDealtRows() {
        return dealtRows;
    }

    public String getNewRows() {
        return newRows;
    }

    public static class PicCarouselRowsBean {

        private String url;
        private String returnurl;
        /**
         * returnurltype is text; how it chooses what returnurl opens is left to callers.
         */
        private String returnurltype;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getReturnurl() {
            return returnurl;
        }

        public String getReturnurltype() {
            return returnurltype;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Serializable, so a menu row can be put in an Intent or Bundle; the other row types cannot.
     */
    public static class MenuRowsBean implements Serializable {

        private String menu_name;
        private String menu_icon;
        private String menu_url;
        /**
         * A per-row flag, false when the reply leaves it out.
         */
        private boolean more;

        public String getMenu_name() {
            return menu_name;
        }

        public String getMenu_icon() {
            return menu_icon;
        }

        public String getMenu_url() {
            return menu_url;
        }

        public boolean isMore() {
            return more;
        }
    }

    /**
     * Has no fields, so each notice parses to an empty object and only the size of the list
     * carries information.
     */
    public static class NoticeRowsBean {

    }

    public static class AdvertorialRowsBean {

        /**
         * position is kept as text; nothing here orders the tiles by it.
         */
        private String position;
        private String topic;
        private String subhead;
        private String picUrl;
        private String url;

        public String getPosition() {
            return position;
        }

        public String getTopic() {
            return topic;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
