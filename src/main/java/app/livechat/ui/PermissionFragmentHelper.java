/*
 * Connects a fragment to a PermissionHost. bind fetches the host and starts collecting from its
 * scope through DispatchFlow and ActionSuspendLambda, tied to the fragment's view lifecycle. The
 * constructor prepares state that ResultFactory reads: stateHolder wraps the fragment, and two
 * lazy delegates build the notification and audio permission states when first read.
 */
package app.livechat.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;
import app.coroutines.ActionSuspendLambda;
import base.BaseFragment;
import app.fragment.PermissionLauncher;
import app.network.okhttp.ObjectHolder;

import app.flow8.a2_2;
import app.flow8.f1_2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class PermissionFragmentHelper implements PermissionLauncher {
    public final BaseFragment host;
    /**
     * hostProvider is invoked on every bind, so the host is looked up anew each time.
     */
    public final Function0 hostProvider;
    public final Function0 resultProvider;
    public final ObjectHolder stateHolder;
    public final Object grantedResult$delegate;
    public final Object deniedResult$delegate;

    public PermissionFragmentHelper(BaseFragment baseFragment, Function0 hostProvider, Function0 resultProvider) {
        this.host = baseFragment;
        this.hostProvider = hostProvider;
        this.resultProvider = resultProvider;
        this.stateHolder = new ObjectHolder(baseFragment);
        // NONE skips synchronisation, so the lazy states should be read from one thread only.
        // resultProvider runs at the first read, not here.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.grantedResult$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ResultFactory(this, 0));
        this.deniedResult$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ResultFactory(this, 1));
    }

    @Override
    public final void bind(View view) {
        PermissionHost permissionHost = (PermissionHost) this.hostProvider.invoke();
        f1_2 scope = permissionHost.getScope();
        LifecycleOwner viewLifecycleOwner = this.host.getViewLifecycleOwner();
        // Collect the host's flow only while the view lifecycle is active
        a2_2.z(new DispatchFlow(x0_2.e(scope, viewLifecycleOwner.getLifecycle()), new ActionSuspendLambda(null, this, permissionHost), 17), x0_2.h(viewLifecycleOwner.getLifecycle()));
    }
}
