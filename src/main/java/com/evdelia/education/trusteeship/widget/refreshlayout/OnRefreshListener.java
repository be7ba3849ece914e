package com.evdelia.education.trusteeship.widget.refreshlayout;

/**
 * What a RefreshLayout asks for: the first page again on a pull down, the next page at the end.
 * Both do nothing unless overridden.
 */
public class OnRefreshListener {

    public void onRefresh() {
    }

    public void onLoadMore() {
    }
}
