/*
 * Describes a request as plain getter and setter fields. These are the metaCode, operation and
 * postfix strings, a where-parameter holder, a select-column flag holder, an order flag with an
 * orders holder, and paging flags and numbers. Every boolean starts false, both ints start at 0
 * and every reference starts null. A model left unset therefore reads as not virtual, unordered
 * and unpaged. The three nested holders carry no logic.
 */
package com.evdelia.education.trusteeship.model;

public class PostModel {

    private String metaCode;
    private String operation;
    private String postfix;
    /**
     * The boolean getters are named isIsVirtual, isIsOrder and isIsPage, so JavaBeans
     * introspection sees the properties as isVirtual, isOrder and isPage.
     */
    private boolean isVirtual;
    private WhereParamMapBean whereParamMap;
    private SelectColumnMapBean selectColumnMap;
    private boolean isOrder;
    private OrdersBean orders;
    private boolean isPage;
    /**
     * pageIndex and pageSize are unchecked ints. Nothing here ties them to isPage or rejects zero
     * or negative values.
     */
    private int pageIndex;
    private int pageSize;

    public String getMetaCode() {
        return metaCode;
    }

    public void setMetaCode(String metaCode) {
        this.metaCode = metaCode;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public WhereParamMapBean getWhereParamMap() {
        return whereParamMap;
    }

    public void setWhereParamMap(WhereParamMapBean whereParamMap) {
        this.whereParamMap = whereParamMap;
    }

    public SelectColumnMapBean getSelectColumnMap() {
        return selectColumnMap;
    }

    public void setSelectColumnMap(SelectColumnMapBean selectColumnMap) {
        this.selectColumnMap = selectColumnMap;
    }

    public boolean isIsOrder() {
        return isOrder;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    public boolean isIsPage() {
        return isPage;
    }

    public void setIsPage(boolean isPage) {
        this.isPage = isPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Generic holder of one value D of type T. PostModel stores it as a raw type, so a value read
     * through getWhereParamMap().getD() comes back as Object and needs a cast.
     */
    public static class WhereParamMapBean<T,E> {

        private T D;

        public T getD() {
            return D;
        }

        public void setD(T d) {
            D = d;
        }
    }

    /**
     * Holds two boolean flags, name and url, both false until set.
     */
    public static class SelectColumnMapBean {

        private boolean name;
        private boolean url;

        public boolean isName() {
            return name;
        }

        public void setName(boolean name) {
            this.name = name;
        }

        public boolean isUrl() {
            return url;
        }

        public void setUrl(boolean url) {
            this.url = url;
        }


    }

    /**
     * Holds a single boolean flag, id, which is false until set.
     */
    public static class OrdersBean {

        private boolean id;

        public boolean isId() {
            return id;
        }

        public void setId(boolean id) {
            this.id = id;
        }
    }
}
