package com.obmerel.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The living BaseActivity instances, oldest first, so the last one is the top.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes every collected activity of the class with this name. They leave the list when
     * they are destroyed, so a copy is walked.
     */
    public static void finish(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }
}
