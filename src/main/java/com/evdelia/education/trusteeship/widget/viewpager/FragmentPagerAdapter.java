package com.evdelia.education.trusteeship.widget.viewpager;

import android.support.v4.app.FragmentManager;

/**
 * The pages of the own ViewPager: one fragment per page, kept in the fragment manager.
 */
public abstract class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
