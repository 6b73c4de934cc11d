package com.talronor.clm.mobileapp.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the app's current activity, for objects that live longer than any one activity (presenters,
 * providers, Kodein singletons). It follows the activity lifecycle of the application it is made
 * with: an activity becomes current when created or resumed and stops being current when destroyed.
 * Only a weak reference is kept, so the holder never keeps a finished activity alive.
 */
public class ActivityWrapper implements Application.ActivityLifecycleCallbacks {

    @NonNull
    private WeakReference<AppCompatActivity> activity = new WeakReference<>(null);

    public ActivityWrapper(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The current activity, or null when none is alive.
     */
    @Nullable
    public AppCompatActivity getActivity() {
        return activity.get();
    }

    private void setCurrent(@NonNull Activity candidate) {
        if (candidate instanceof AppCompatActivity) {
            activity = new WeakReference<>((AppCompatActivity) candidate);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity created, @Nullable Bundle savedInstanceState) {
        setCurrent(created);
    }

    @Override
    public void onActivityResumed(@NonNull Activity resumed) {
        setCurrent(resumed);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity destroyed) {
        if (activity.get() == destroyed) {
            activity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity started) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity paused) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
