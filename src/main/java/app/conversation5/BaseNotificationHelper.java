/*
 * Holds a Context and its NotificationManagerCompat for subclasses, and builds the PendingIntent
 * that opens MainActivity on a notification's URI with the push analytics extras.
 */
package app.conversation5;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.evrilin.ui.main.MainActivity;

public abstract class BaseNotificationHelper {
    public final Context context;

    public final NotificationManagerCompat notificationManager;

    /**
     * The request code is always 1000, so intents that differ only in extras share one
     * PendingIntent, and FLAG_UPDATE_CURRENT lets the latest call's extras win; a different URI
     * gives a separate PendingIntent.
     */
    public final PendingIntent createPendingIntent(String uri, String analyticsType, boolean fromInAppPush) {
        int i = Build.VERSION.SDK_INT;
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.setFlags(32768 | 268435456);
        intent.setData(Uri.parse(uri));
        intent.putExtra("push_analytics_type", analyticsType);
        intent.putExtra("from_in_app_push", fromInAppPush);
        int i2 = 134217728;
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; from API 31 a mutability flag is
        // required, so FLAG_IMMUTABLE is added there.
        if (i >= 31) {
            i2 = 67108864 | 134217728;
        }
        return PendingIntent.getActivity(this.context, 1000, intent, i2);
    }

    public BaseNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }
}
