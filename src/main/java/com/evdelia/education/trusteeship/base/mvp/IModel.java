package com.evdelia.education.trusteeship.base.mvp;

/**
 * des:I Base Model
 */
public interface IModel {
}
