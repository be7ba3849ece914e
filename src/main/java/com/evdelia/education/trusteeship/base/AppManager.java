package com.evdelia.education.trusteeship.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and the activities that are alive, the last started on top.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager sInstance = new AppManager();
    private Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager get() {
        return sInstance;
    }

    /**
     * Called once as the process starts: a new application has no activities yet.
     */
    public void init(Application application) {
        mApplication = application;
        mActivities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(mActivities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity goes on top, so a return from another screen makes it the top again.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
