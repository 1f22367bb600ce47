/*
 * Wires up chat-related work at creation in one of two modes, fixed by the constructor used. Kind
 * 0 builds a flow chain from the foreground tracker's visibility and the config model and collects
 * it in the given scope. Kind 1 dismisses every page callback and then launches a coroutine. The
 * untyped fields hold different objects per kind, so each cast in onCreate matches only the
 * constructor that set that kind.
 */
package app.message.flow;

import app.chat.compose.DispatchFlow;
import app.coroutine.DispatchSuspendLambda;
import app.coroutines2.MultiActionSuspendLambda;
import app.di2.FlowSkipper;
import app.fennoza.DelegatingFlow;
import app.flow.ops.TransformingFlow;
import app.flow.wrap.WrappedFlow;
import app.flow2.FlowEmitLambda;
import app.inbox.SessionPrefs;
import app.livechat.settings.ConfigModel;
import app.messaging.OperatorFlow;

import android.content.Context;

import com.evrilin.EvriLinApplication;

import callbacks.PageCallbacks;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.f0_2;
import app.coroutine.cancel.r0_2;

import app.flow8.a2_2;

import kotlinx.coroutines.flow.Flow;

import java.util.Set;

import si.o0_2;

public final class ChatStateInitializer implements AppInitializer {

	/**
	 * Set to 0 by the context-based constructor and to 1 by the prefs-based one; onCreate switches
	 * on it.
	 */
	public final int kind;
	public final java.lang.Object first;
	public final b0_2 scope;
	public final java.lang.Object second;
	/**
	 * Holds the ForegroundTracker for kind 0 and the callbacks set for kind 1, and onCreate casts
	 * it to match.
	 */
	public final java.lang.Object source;
	public ChatStateInitializer(Context context, b0_2 coroutineScope, ConfigModel configModel, ForegroundTracker foregroundTracker) {
		this.kind = 0;
		context.getClass();
		coroutineScope.getClass();
		configModel.getClass();
		foregroundTracker.getClass();
		this.first = context;
		this.scope = coroutineScope;
		this.second = configModel;
		this.source = foregroundTracker;
	}
	@Override
	public void onCreate(EvriLinApplication application) {
		switch (this.kind) {
		case 0: {
			OperatorFlow callbackFlow = ((ForegroundTracker)this.source).createVisibleFlow();
			WrappedFlow wrappedFlow = new WrappedFlow(callbackFlow, 2);
			FlowEmitLambda flowEmitLambda = new FlowEmitLambda(2, null, 3);
			DelegatingFlow delegatingFlow = new DelegatingFlow(flowEmitLambda);
			ConfigModel state = (ConfigModel)this.second;
			state.getClass();
			Flow flow = a2_2.x(delegatingFlow, r0_2.a);
			DispatchFlow dispatchFlow = new DispatchFlow(flow, state, 11);
			DispatchFlow dispatchFlow2 = new DispatchFlow(dispatchFlow, state, 12);
			FlowSkipper flowSkipper = new FlowSkipper(3, null, 1);
			// Joins the visibility flow with the config-derived chain through a FlowSkipper. The
			// pipeline is only assembled here and does nothing until a2_2.z receives it together
			// with the scope.
			TransformingFlow transformingFlow = new TransformingFlow(wrappedFlow, dispatchFlow2, flowSkipper, 2);
			MultiActionSuspendLambda lambda = new MultiActionSuspendLambda(11, this, null);
			DispatchFlow dispatchFlow3 = new DispatchFlow(transformingFlow, lambda, 17);
			Flow flow1 = a2_2.x(dispatchFlow3, je0.n_2.a);
			a2_2.z(flow1, this.scope);
			return;
		}
		case 1: {
			// Every registered callback is dismissed before the coroutine below is launched.
			for (PageCallbacks pageCallbacks : (Set<PageCallbacks>)this.source) {
				pageCallbacks.dismiss();
			}
			DispatchSuspendLambda lambda = new DispatchSuspendLambda(18, this, null);
			f0_2.q(this.scope, null, null, lambda, 3);
		}
		}
	}
	public ChatStateInitializer(SessionPrefs sessionPrefs, SessionPrefs sessionPrefs2, o0_2 callbacksSet, b0_2 coroutineScope) {
		this.kind = 1;
		callbacksSet.getClass();
		coroutineScope.getClass();
		this.first = sessionPrefs;
		this.second = sessionPrefs2;
		this.source = callbacksSet;
		this.scope = coroutineScope;
	}
}
