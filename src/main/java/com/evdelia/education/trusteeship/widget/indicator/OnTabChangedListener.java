package com.evdelia.education.trusteeship.widget.indicator;

/**
 * 当Tab改变时触发的监听器
 */
public interface OnTabChangedListener {
    /**
     * 当Tab选中的时候触发
     * @param position Tab的位置
     */
    void onTabSelected(int position);

    /**
     * Tab点击的时候触发，此时Tab可能不是同一个
     * @param position Tab的位置
     */
    void onClickTabItem(int position);
}
