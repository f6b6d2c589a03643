/*
 * Tracks the activity most recently created or resumed, through lifecycle callbacks, as one weak
 * reference in a process-wide singleton. Other code reads it through getCurrentActivity and must
 * handle null.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that is in front, for the code that needs a context without holding one
 * (interceptors, observers, receivers). The Application registers it for the activity callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * A weak reference keeps this singleton from holding an activity the system has finished.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume updates the reference, so returning to an older activity makes it current again.
        mCurrentActivity = new WeakReference<>(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference, so destroying an activity in the
        // background leaves the front one in place.
        if (mCurrentActivity.get() == activity) {
            mCurrentActivity.clear();
        }
    }
}
