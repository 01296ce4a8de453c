package org.mym.ymlib;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;

import app.monitor.ActivityRegistry;

/**
 * The Application base of the maker's own library (ymlib, not served): it publishes the running
 * instance and can end the app.
 */
public class YmApplication extends Application {
    public static YmApplication instance;

    /** Filled by an ActivityTracker that the subclass registers. */
    public final ActivityRegistry activityRegistry = new ActivityRegistry();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Finishes every open activity, then ends the process; the code is only logged. */
    public void exit(int code) {
        android.util.Log.i("YmApplication", "exit(" + code + ")");
        for (Activity activity : new ArrayList<>(activityRegistry.activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
