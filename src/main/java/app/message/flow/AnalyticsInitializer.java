/*
 * At post-create, writes a client token and the app ID read from the endpoint settings into static
 * fields of t_2, updates j0_2's shared state, then calls t_2.i while holding the lock on t_2's
 * class.
 */
package app.message.flow;

import app.endpoint.ApiEndpointProvider;

import com.evrilin.EvriLinApplication;

import app.request.i0_2;
import app.request.j0_2;
import app.request.t_2;

public final class AnalyticsInitializer implements AppInitializer {

	public final ApiEndpointProvider config;
	public AnalyticsInitializer(ApiEndpointProvider provider) {
		provider.getClass();
		this.config = provider;
	}
	@Override
	public void onPostCreate(EvriLinApplication application) {
		t_2.f = "YOUR_FACEBOOK_CLIENT_TOKEN";
		String fbAppId = this.config.holder.settings.getFbApplicationId();
		xb.i_2.h(fbAppId, "applicationId");
		t_2.d = fbAppId;
		j0_2 instance = j0_2.a;
		// The update runs only when cc.a_2.a does not contain j0_2's class, and any Throwable it
		// raises goes to cc.a_2.a with that class.
		if (cc.a_2.a.contains(j0_2.class)) {
		} else {
			try {
				i0_2 state = j0_2.e;
				state.c = Boolean.FALSE;
				state.d = System.currentTimeMillis();
				if (j0_2.b.get()) {
					instance.m(state);
				} else {
					instance.e();
				}
			} catch (Throwable error) {
				cc.a_2.a(j0_2.class, error);
			}
		}
		synchronized (t_2.class) {
			t_2.i(application);
		}
	}
}
