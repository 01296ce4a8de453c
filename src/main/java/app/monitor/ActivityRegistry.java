package app.monitor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an registry of initialized activities.
 */
public final class ActivityRegistry {
    /**
     * A plain ArrayList, kept in creation order, that holds strong references until
     * onActivityDestroyed removes them.
     */
    public final List<Activity> activities = new ArrayList<>();
}
