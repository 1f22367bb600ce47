/*
 * Publishes whether the app is in the foreground. Once onCreate registers it with the lifecycle
 * owner, onStart stores true and onStop stores false in visible, and createVisibleFlow wraps
 * visible in an OperatorFlow for consumers.
 */
package app.message.flow;

import androidx.lifecycle.y_2;

import app.flow2.FlowEmitLambda;
import app.messaging.OperatorFlow;

import com.evrilin.EvriLinApplication;

import app.flow8.m1_2;

public final class ForegroundTracker implements AppInitializer, androidx.lifecycle.f_2 {

	public final y_2 lifecycleOwner;
	public final m1_2 visible;
	public ForegroundTracker(y_2 lifecycleOwner) {
		lifecycleOwner.getClass();
		this.lifecycleOwner = lifecycleOwner;
		this.visible = com.bumptech.glide.e_2.d();
	}
	@Override
	public void onCreate(EvriLinApplication application) {
		// Until this registration runs, no start or stop event updates visible.
		lifecycleOwner.getLifecycle().a(this);
	}
	public final OperatorFlow createVisibleFlow() {
		FlowEmitLambda flowEmitLambda = new FlowEmitLambda(2, null, 6);
		return new OperatorFlow(flowEmitLambda, this.visible);
	}
	@Override
	public void onStart(y_2 owner) {
		visible.l(Boolean.TRUE);
	}
	@Override
	public void onStop(y_2 owner) {
		visible.l(Boolean.FALSE);
	}
}
