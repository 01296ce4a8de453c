/*
 * Keeps the shared registry's list in step with the activity lifecycle: an activity is appended
 * when created and removed when destroyed, while the other callbacks do nothing. Callbacks arrive
 * only after the tracker is registered with the Application.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks opened activities.
 */

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityRegistry registry;

    public ActivityTracker(ActivityRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        registry.activities.add(activity);
    }

    @Override public void onActivityStarted(Activity activity) {

    }

    @Override public void onActivityResumed(Activity activity) {

    }

    @Override public void onActivityPaused(Activity activity) {

    }

    @Override public void onActivityStopped(Activity activity) {

    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {
        // Removes the first equal entry; an activity that was never added is ignored.
        registry.activities.remove(activity);
    }
}
