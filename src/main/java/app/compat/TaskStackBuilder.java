/*
 * Collects an ordered list of intents for an activity back stack and launches them together as a
 * new task. addParentStack adds the declared parent activities in front of a component, and
 * startActivities requires at least one intent.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;


public final class TaskStackBuilder implements Iterable<Intent> {
    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentStack(ComponentName sourceActivityName) {
        // Every parent goes in at this same index. Starting from [X], with C's parent B and B's
        // parent A, the list becomes [X, A, B], so the root comes first.
        int insertAt = intents.size();
        ComponentName source = sourceActivityName;

        try {
            Context context = this.context;
            Intent parent;

            // walk up the declared parent activities, each one inserted before the previous
            while ((parent = androidx.core.app.NavUtils.getParentActivityIntent(context, source)) != null) {
                intents.add(insertAt, parent);
                context = this.context;
                source = parent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // A component whose parent cannot be resolved ends the walk, but parents inserted
            // before the failure stay in the list.
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = intents.toArray(new Intent[0]);
        // Only a copy of the first intent gets the flags, so the stored list is unchanged while
        // the launch starts a fresh task that clears any existing one.
        intentArray[0] = new Intent(intentArray[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // If the batch start reports failure, only the top intent is started in a new task, so the
        // target screen still opens without its parents.
        if (!ContextCompat.startActivities(context, intentArray, null)) {
            final Intent topTask = new Intent(intentArray[intentArray.length - 1]);
            topTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(topTask);
        }
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        // Returns the live list's iterator, so removing through it changes intents.
        return intents.iterator();
    }
}
