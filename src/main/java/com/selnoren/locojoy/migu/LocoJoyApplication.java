/*
 * Holds one static reference to the running Application so static helpers can reach its activity
 * list. Activities are never removed one by one; the list is emptied in one go after
 * finishActivities_ has finished every entry.
 */
package com.selnoren.locojoy.migu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. It keeps each activity given to addActivity_, so that the game's exit can
 * finish them all.
 */
public class LocoJoyApplication extends LocojoyBaseMutilApplication {
    public static LocoJoyApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        // Set before super.onCreate so the reference already exists while the base class runs its
        // own start-up.
        instance = this;
        super.onCreate();
    }

    public static void addActivity_(Activity activity) {
        // Needs onCreate to have run, or instance is null; adding the same activity twice means
        // finish is called on it twice.
        instance.activities.add(activity);
    }

    public static void finishActivities_() {
        for (Activity activity : instance.activities) {
            activity.finish();
        }
        instance.activities.clear();
    }
}
