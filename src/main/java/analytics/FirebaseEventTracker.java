/*
 * Forwards events and user ids to Firebase Analytics through its internal measurement object. Each
 * call wraps its data in a task object and hands it to that object's c method. Event parameters
 * are copied into a Bundle as strings.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.analytics.event.Event;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tracking.EventTracker;

public final class FirebaseEventTracker implements EventTracker {

	public final FirebaseAnalytics analytics;

	public FirebaseEventTracker(FirebaseAnalytics analytics) {
		this.analytics = analytics;
	}

	@Override
	public void setUserId(@NotNull String userId) {
		i1_2 measurement = analytics.a;
		measurement.c(new x0_2(measurement, userId));
	}

	@Override
	public void logEvent(@NotNull Event event) {
		String name = event.getName();
		Bundle bundle = new Bundle();
		for (Map.Entry entry : event.getParams().entrySet()) {
			String key = (String) entry.getKey();
			// Every value is stored through toString, so numbers and booleans reach Firebase as
			// strings. A null value throws here.
			String value = entry.getValue().toString();
			bundle.putString(key, value);
		}
		i1_2 measurement = analytics.a;
		measurement.c(new c1_2(measurement, null, name, bundle, false));
	}
}
