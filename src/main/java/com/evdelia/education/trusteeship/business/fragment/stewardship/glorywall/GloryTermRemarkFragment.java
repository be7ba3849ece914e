package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

/**
 * 荣耀墙 - 学期总评: the student's term report page (学生期报) in a web view.
 */
public class GloryTermRemarkFragment extends GloryMonthRemarkFragment {

    public static GloryTermRemarkFragment getInstance(String studentId) {
        return withStudent(new GloryTermRemarkFragment(), studentId);
    }

    @Override
    protected String getPage() {
        return "Html5/view/parents/periodical.html";
    }
}
