/*
 * One value and label pair as parsed. Neither field has a setter, so it is read-only.
 */
package com.evdelia.education.trusteeship.model;

/**
 * A dictionary entry (dict/getDictByType).
 */
public class ValueLabelModel {

    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
