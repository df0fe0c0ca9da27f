package com.bytedance.ug.sdk.luckycat.impl.view;

import android.app.Activity;
import android.widget.TextView;

import com.bytedance.ug.sdk.luckycat.api.view.ITaskEntrance;

/**
 * Stand-in for the reward SDK's task entrance factory (outside SDK, not served by any registry; a
 * renderer, so only a plain one): the entrance is a text view naming its task.
 */
public class TaskEntranceFactory {

    public static ITaskEntrance create(Activity activity, String taskKey) {
        TaskEntranceView view = new TaskEntranceView(activity);
        view.setText(taskKey);
        return view;
    }

    static class TaskEntranceView extends TextView implements ITaskEntrance {
        TaskEntranceView(Activity activity) {
            super(activity);
        }
    }
}
