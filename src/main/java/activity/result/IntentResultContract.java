/*
 * Abstract contract that builds an Intent from an input and turns a result code and returned
 * Intent into an output; the synchronous-result hook returns null unless overridden.
 */
package activity.result;

import android.content.Context;
import android.content.Intent;

import tracking.ActivityTracker;

public abstract class IntentResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public ActivityTracker getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
