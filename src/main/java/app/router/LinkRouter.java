/*
 * Turns incoming links, input events and a home request into asynchronous work on the default
 * dispatcher, and gives each caller a ResultFlow. The three methods with bodies follow one
 * pattern. Each builds a fresh coroutine scope, starts a body object that captures this router and
 * the inputs, and converts the started job through LimiterMapper.toResultFlow.
 */
package app.router;

import app.bundle.util.ResultFlow;
import app.coroutine.CoroutineBody;
import app.coroutine.DispatchSuspendLambda;
import app.coroutine.MultiCaseSuspendLambda;
import app.coroutine.cancel.CoroutineLauncher;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutine.cancel.DefaultDispatcher;

import android.net.Uri;
import android.view.InputEvent;

import futures.LimiterMapper;

import linking.ChannelStatus;
import linking.ConnectedStatus;
import linking.LinkAction;
import linking.MetaConnectCallbacks;
import linking.Store;

public final class LinkRouter {

    /**
     * Each coroutine body captures this router, so the bodies can reach this store.
     */
    public final Store source;

    public LinkRouter(Store source) {
        this.source = source;
    }

    public ResultFlow handleUri(Uri uri) {
        // Each call creates its own scope instead of sharing one, so work launched by separate
        // calls runs in separate scopes.
        return LimiterMapper.toResultFlow(CoroutineLauncher2.startAsync(CoroutineLauncher.createScope(DefaultDispatcher.INSTANCE), null, new CoroutineBody(25, this, uri, null), 3));
    }

    public ResultFlow handleEvent(Uri uri, InputEvent event) {
        // This variant also passes the InputEvent, so the body receives both the uri and the
        // event.
        return LimiterMapper.toResultFlow(CoroutineLauncher2.startAsync(CoroutineLauncher.createScope(DefaultDispatcher.INSTANCE), null, new MultiCaseSuspendLambda(this, uri, event, null, 21), 3));
    }

    public ResultFlow openHome() {
        return LimiterMapper.toResultFlow(CoroutineLauncher2.startAsync(CoroutineLauncher.createScope(DefaultDispatcher.INSTANCE), null, new DispatchSuspendLambda(8, this, null), 3));
    }

    public ResultFlow handleRequest(ChannelStatus status) {
        throw null;
    }

    public ResultFlow handleResult(ConnectedStatus result) {
        throw null;
    }

    public ResultFlow resolveAction(LinkAction action) {
        throw null;
    }

    public ResultFlow process(MetaConnectCallbacks callbacks) {
        throw null;
    }
}
