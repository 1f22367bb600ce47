/*
 * Writes each analytics event and health event to the debug log tree under separate tags. When the
 * config's "AnalyticsAsPush" flag is on, each event is also shown as a local notification. For
 * that, two notifications are built on the "analytics_channel" channel, both with the same string
 * in field n. One carries a fixed "Example App" title and is posted under id -1. The other is
 * titled with the event name, its expanded text lists the parameters, and it is posted under the
 * event's own id. setUserId does nothing.
 */
package analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.n_2;
import androidx.core.app.p_2;

import app.compose.support.UntypedValueDecoder;
import app.inbox.ApiEndpointStore;
import app.inbox.ConfigSource;
import app.pagination.CallbackFactory;
import com.evrilin.analytics.health.HealthMetricsTracker;
import app.parsing.HealthEventListener;

import com.evrilin.R;
import com.mobile.analytics.event.Event;

import kotlin.collections.MapsKt;

import logging.ForestLogTree;
import logging.LogForest;

import org.jetbrains.annotations.NotNull;

import tracking.EventTracker;

import collections.ListUtils;

public final class AnalyticsNotifier implements EventTracker, HealthEventListener {

    public final Context context;
    public final ConfigSource config;

    public AnalyticsNotifier(@NotNull Context context, @NotNull ConfigSource config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void logEvent(@NotNull Event event) {
        String message = "name: " + event.getName() + ", params: " + event.getParams();
        ForestLogTree logger = LogForest.tree;
        logger.tag("DEBUG_EVENT");
        logger.log(message);

        // The cast requires config to be an ApiEndpointStore, or a ClassCastException is thrown. A
        // missing key reads as false, so by default events are only logged.
        if (!((ApiEndpointStore) config).settings.getBoolean("AnalyticsAsPush", false)) return;

        int id = event.getId().getId();
        String title = event.getName();
        // The params map is turned into an iterable by MapsKt.K and joined with newline
        // separators, so each parameter gets its own line in the expanded text.
        String content = ListUtils.joinToString((Iterable) MapsKt.K(event.getParams()), "\n", null, null, new CallbackFactory(23), 30);

        p_2 simpleBuilder = new p_2(context, "analytics_channel");
        simpleBuilder.B.icon = R.mipmap.ic_launcher;
        simpleBuilder.e = p_2.b("Example App");
        simpleBuilder.c(16, true);
        simpleBuilder.n = "com.evrilin.analytics";
        simpleBuilder.o = true;
        Notification simple = simpleBuilder.a();

        p_2 detailBuilder = new p_2(context, "analytics_channel");
        detailBuilder.B.icon = R.mipmap.ic_launcher;
        n_2 style = new n_2();
        style.a = p_2.b(content);
        detailBuilder.d(style);
        detailBuilder.e = p_2.b(title);
        detailBuilder.c(16, true);
        detailBuilder.n = "com.evrilin.analytics";
        Notification notification = detailBuilder.a();

        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        NotificationChannel channel = new NotificationChannel("analytics_channel", "Analytics", 3);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // contains compares whole channel objects with equals. The channel has to exist before
        // notify, or the post is not shown on Android 8 and later.
        if (!manager.getNotificationChannels().contains(channel)) {
            manager.createNotificationChannel(channel);
        }
        // Two events with the same id replace each other's detail notification.
        NotificationManagerCompat.from(context).notify(id, notification);
        // The fixed id -1 means each event replaces the previous fixed-title notification instead
        // of adding a new one.
        NotificationManagerCompat.from(context).notify(-1, simple);
    }

    @Override
    public void setUserId(@NotNull String userId) {
    }

    @Override
    public void onHealthEvent(@NotNull UntypedValueDecoder event, @NotNull String message, @NotNull HealthMetricsTracker.Level status) {
        // The status level plays no part in the logged text.
        String text = "event: " + event + ", message: " + message;
        ForestLogTree logger = LogForest.tree;
        logger.tag("DEBUG_HEALTH_EVENT");
        logger.log(text);
    }
}
