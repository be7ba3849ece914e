package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

/**
 * The type of the unused addWrongRecordAdapter fields of AddWrongRecordActivity and
 * SaveHomeWorkScoreActivity; nothing makes or calls one (their photo grids are GridImageAdapters).
 */
public class AddWrongRecordAdapter {
}
