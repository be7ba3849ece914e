package com.evdelia.education.trusteeship.utils;

/**
 * Des：发送广播
 */
public class BroadCastIntent {

    /**
     * 优惠券刷新
     */
    public static final String COUPONS_REFRESH_ACTION = "com.evdelia.education.couponsrefresh";

    /**
     * 切换订单信息刷新
     */
    public static final String SWITCH_ORDER_ACTION = "com.evdelia.education.switchorder";

    /**
     * 前10名数据刷新
     */
    public static final String GROWTH_STEWARDSHIP_REFRESH_ACTION = "com.evdelia.education.growthstewardrefresh";

    /**
     * 分享界面刷新学校Action
     */
    public static final String SHARE_FRAGMENT_UPDATE_SHCOOL = "com.evdelia.education.shareupdateshcool";

    /**
     * 订单服务列表
     */
    public static final String ORDER_SERVICE_LIST_UPDATE = "com.evdelia.education.orderserviceupdate";

}
