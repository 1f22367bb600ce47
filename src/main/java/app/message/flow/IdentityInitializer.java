/*
 * At creation, pairs the "my_id" entry observed from the SessionPrefs behind repo.source with a
 * DelegatingFlow and passes both to CombinedFlow kind 0. It wraps the result in a DispatchFlow
 * driven by a DispatchSuspendLambda that receives this instance, then hands that flow to a2_2.z
 * with the scope.
 */
package app.message.flow;

import app.chat.compose.DispatchFlow;
import app.coroutine.DispatchSuspendLambda;
import app.fennoza.DelegatingFlow;
import app.flow.ops.SourceWrapper;
import app.flow2.FlowEmitLambda;
import app.inbox.SessionPrefs;
import app.livechat.settings.ConfigModel;

import com.evrilin.EvriLinApplication;

import app.coroutine.cancel.b0_2;

import app.flow8.a2_2;

import java.util.Objects;

import kotlinx.coroutines.flow.Flow;

/**
 * Combines the stored "my_id" value with another flow and handles the result in the given scope.
 */
public final class IdentityInitializer implements AppInitializer {

  public final b0_2 scope;
  public final ConfigModel userState;
  public final SourceWrapper repo;

  public IdentityInitializer(b0_2 scope, ConfigModel userState, SourceWrapper repo) {
    // A null dependency fails here with NullPointerException rather than later in onCreate.
    this.scope = Objects.requireNonNull(scope);
    this.userState = Objects.requireNonNull(userState);
    this.repo = Objects.requireNonNull(repo);
  }

  @Override
  public void onCreate(EvriLinApplication app) {
    FlowEmitLambda flowEmitLambda = new FlowEmitLambda(2, null, 5);
    DelegatingFlow delegatingFlow = new DelegatingFlow(flowEmitLambda);
    // repo.source must be a SessionPrefs, or this cast throws ClassCastException.
    SessionPrefs prefs = (SessionPrefs) repo.source;
    prefs.getClass();
    Flow[] flows = new Flow[] {prefs.store.observe("my_id"), delegatingFlow};
    CombinedFlow combinedFlow = new CombinedFlow(flows, 0);
    DispatchSuspendLambda lambda = new DispatchSuspendLambda(16, this, null);
    DispatchFlow flow = new DispatchFlow(combinedFlow, lambda, 17);
    a2_2.z(flow, scope);
  }
}
