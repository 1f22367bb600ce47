/*
 * Runs one of three creation-time actions, chosen by the constructor. Kinds 0 and 2 each launch a
 * DispatchSuspendLambda (variants 17 and 24) in the stored scope and pass it this instance. Kind 1
 * adds a CrashReportingTree, built from the session storage and the clock, to the static list in
 * wt.c_2 and rebuilds that list's array snapshot.
 */
package app.message.flow;

import app.clock.ClockSource;
import app.coroutine.DispatchSuspendLambda;
import app.flow.ops.PageIdContinuation;
import app.flow.ops.PushTokenStore;
import app.logging.CrashReportingTree;
import app.session.SessionStorage;

import com.evrilin.EvriLinApplication;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.f0_2;

import java.util.ArrayList;

import w2.i0_2;

public final class DeferredInitializer implements AppInitializer {

	public final int kind;
	/**
	 * Holds the coroutine scope for kinds 0 and 2 and the session storage for kind 1.
	 */
	public final java.lang.Object first;
	public final java.lang.Object second;
	public DeferredInitializer(b0_2 coroutineScope, PageIdContinuation continuation) {
		this.kind = 0;
		coroutineScope.getClass();
		this.first = coroutineScope;
		this.second = continuation;
	}
	@Override
	public void onCreate(EvriLinApplication application) {
		switch (this.kind) {
		case 0: {
			DispatchSuspendLambda lambda = new DispatchSuspendLambda(17, this, null);
			f0_2.q((b0_2)this.first, null, null, lambda, 3);
			return;
		}
		case 1: {
			CrashReportingTree tree = new CrashReportingTree((SessionStorage)this.first, (ClockSource)this.second);
			wt.a_2 logForest = wt.c_2.a;
			logForest.getClass();
			if ((tree == logForest)) {
				i0_2.f("Cannot plant Timber into itself.");
				return;
			}
			ArrayList forest = wt.c_2.b;
			// Adding the tree and rebuilding the array under the same lock keeps wt.c_2.c equal to
			// the whole list in insertion order; for example, a third tree yields a three-element
			// array.
			synchronized (forest) {
				forest.add(tree);
				wt.b_2[] array = new wt.b_2[0];
				Object[] treeArray = forest.toArray(array);
				wt.c_2.c = ((wt.b_2[])treeArray);
				return;
			}
		}
		default: {
			DispatchSuspendLambda lambda = new DispatchSuspendLambda(24, this, null);
			f0_2.q((b0_2)this.first, null, null, lambda, 3);
		}
		}
	}
	public DeferredInitializer(SessionStorage sessionStorage, ClockSource clockSource) {
		this.kind = 1;
		sessionStorage.getClass();
		clockSource.getClass();
		this.first = sessionStorage;
		this.second = clockSource;
	}
	public DeferredInitializer(b0_2 coroutineScope, PushTokenStore pushTokenStore) {
		this.kind = 2;
		coroutineScope.getClass();
		pushTokenStore.getClass();
		this.first = coroutineScope;
		this.second = pushTokenStore;
	}
}
