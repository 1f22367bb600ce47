/*
 * Performs one of two start-up actions chosen by kind. Kind 0 replaces the contents of
 * AuthEventTracker.entries with a freshly built list. Any other kind initializes Places with an
 * API key and the application context.
 */
package app.message.flow;

import app.collections2.AppUtils;
import app.parsing.AuthEventTracker;

import com.google.android.libraries.places.api.Places;
import com.evrilin.EvriLinApplication;

import java.util.ArrayList;

import kotlin.collections.builders.ListBuilder;

public final class ConfigInitializer implements AppInitializer {

	public final int kind;
	public ConfigInitializer(int i) {
		this.kind = i;
	}
	@Override
	public void onCreate(EvriLinApplication application) {
		switch (this.kind) {
		case 0: {
			ListBuilder list = AppUtils.buildListBuilder(AppUtils.newListBuilder());
			AuthEventTracker tracker = AuthEventTracker.INSTANCE;
			list.getClass();
			ArrayList entries = AuthEventTracker.entries;
			entries.clear();
			entries.addAll(list);
			return;
		}
		default: {
			// A second call returns here instead of initializing Places again.
			if ((Places.isInitialized())) {
				return;
			}
			String apiKey = "YOUR_PLACES_API_KEY";
			android.content.Context context = application.getApplicationContext();
			Places.initialize(context, ((String)apiKey));
			return;
		}
		}
	}
}
