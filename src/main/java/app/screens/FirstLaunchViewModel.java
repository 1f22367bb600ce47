/*
 * View model whose live data merges its own base live data with that of an AppLaunchViewModel
 * built through a lazy. On a first launch it also runs a one-off task and hands the mapped result
 * to the analytics tracker.
 */
package app.screens;

import app.chat.compose.DispatchFlow;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.x0_2;

import app.actions.ActionRouter;
import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.coroutines2.MultiActionSuspendLambda;
import app.delegate.DelegateHolder;
import app.fennoza.DelegatingFlow;
import app.inbox.PageStorage;
import app.init.AppLaunchInitializer;
import app.core2.PreferenceStore;
import app.tasks2.SuspendTask;
import app.ui.screens.MappedFlow2;
import app.collections2.AppUtils;

import app.coroutine.cancel.CoroutineDispatcher;

import app.flow8.FlowKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.Flow;

public final class FirstLaunchViewModel extends BaseViewModel {
    public final Object lazyDeps;
    public final i0_2 scope;

    public FirstLaunchViewModel(boolean isFirstLaunch,
                                ScreenDependencies screenDependencies,
                                PageStorage pageStorage,
                                AnalyticsTracker analyticsTracker,
                                DelegateHolder delegateHolder) {
        super(null, 7);

        // NONE mode adds no locking, so the lazy must be read from one thread; it is forced a few
        // lines below, still inside the constructor.
        this.lazyDeps = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new AppLaunchInitializer(15, screenDependencies, this));

        PreferenceStore storage = pageStorage.storage;

        ActionRouter appLaunchRouter = ((AppLaunchViewModel) ((Lazy) this.lazyDeps).getValue()).router;
        g0_2 appLaunchCombined = appLaunchRouter.combined;
        this.scope = AppUtils.mergeLiveData(super.getLiveData(), appLaunchCombined);

        // Both the constructor flag and the stored "first_launch" value must be true; a missing
        // key reads as true.
        if (isFirstLaunch && storage.getBoolean("first_launch", true)) {
            Flow taskFlow = new DelegatingFlow(new SuspendTask(8, delegateHolder, null));
            // The task runs on the dispatcher held by delegateHolder, then its output is mapped
            // with variant 22 before reaching the tracker action.
            Flow dispatchedFlow = FlowKt.flowOn(taskFlow, (CoroutineDispatcher) delegateHolder.delegate);
            Flow mapped = new MappedFlow2(dispatchedFlow, 22);
            MultiActionSuspendLambda trackAction = new MultiActionSuspendLambda(8, analyticsTracker, null);
            Flow dispatchFlow = new DispatchFlow(mapped, trackAction, 17);
            FlowKt.launchIn(dispatchFlow, x0_2.j(this));
            // The flag is written as soon as the flow is launched, not when it finishes, so a
            // later construction skips tracking even if this run never completes.
            storage.putBoolean("first_launch", false);
        }
    }

    @Override
    public final g0_2 getLiveData() {
        return this.scope;
    }
}
