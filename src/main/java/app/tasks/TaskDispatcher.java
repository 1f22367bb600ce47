/*
 * Packs many unrelated deferred actions into one Runnable. A constructor stores a target object
 * and an integer taskId, and run() switches on taskId, casts target to the type that case expects,
 * and performs that case's work. The cases cover wake-lock timeouts, menu rebuilding, touch
 * replay, auto-scrolling, billing and API connection callbacks, measurement and upload
 * bookkeeping, and remote config fetching; any id without its own case falls into the remote
 * config fetch. Case 11 drains a task queue through drainQueue, and cases 10, 11 and 15 hand this
 * same instance back to a view or executor, so one instance may run more than once.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;

import drag.MetaConnectCallbacks;

import autosync.AutoSyncController;

import checks.LifecycleCallback;

import taskapi.CombinedState;
import taskapi.EmailCreator;
import taskapi.RemoteConfigTask;
import taskapi.SystemChannelIdCreator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import app.list.holders.ConversationChannelInstagramCreator;

import factory.ListFactoryHolder;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.network.okhttp.ObjectHolder;

import appcompat.dialog.ConversationIdCreator;

import app.menu.ListFactoryDependencies;

import menus.FbGuestChatChannelIdCreator;

import widgets.TouchView;

import app.holder2.ValueHolder;

import app.core2.BillingClientImpl;
import app.core2.BillingRequest;
import app.core2.BillingResult;
import app.core2.ConnectFormState;
import app.core2.EmptyResult;

import app.bridge2.ActionContext;
import app.bridge2.ActivateFlowSaveCoroutine;
import app.bridge2.AppConfig;
import app.bridge2.AppRuntime;
import app.bridge2.BackgroundedEvent;
import app.bridge2.ChannelIdCompanion;
import app.bridge2.CollectPipeline;
import app.bridge2.CurrentPlanTransition;
import app.bridge2.DiagnosticsLogger;
import app.bridge2.EventContext;
import app.bridge2.FeatureFlags;
import app.bridge2.ListFragmentAction;
import app.bridge2.MeasurementService;
import app.bridge2.PageIdContinuation;
import app.bridge2.PropertyKeys;
import app.bridge2.ScheduledTask;
import app.bridge2.SchedulerComponent;
import app.bridge2.ServiceCallRunnable;
import app.bridge2.ServiceHost;
import app.bridge2.ServiceJob;
import app.bridge2.SessionTracker;
import app.bridge2.TaskScheduler;
import app.bridge2.TriggerRegistrar;
import app.bridge2.TriggerRunnable;
import app.bridge2.UploadController;
import app.bridge2.VisibilityContinuation;

import remoteconfig.ComposableAction;
import remoteconfig.RemoteConfigManager2;

import apiclient.ApiClient;
import apiconn.ApiConnection;
import apiconn.PlanTier;
import autoscroll.ListScrollHelper;
import autoscroll.ScrollRamp;
import bootstrap.InitMarker;
import callbacks.ModelCallback;
import fetch.ConfigFetcher;
import app.billing.MultiHandler;
import helpers.AutofillHintsUtils;
import pipeline.PipelineHolder;
import preconditions.ConfirmChannelReplaceAction;
import refresh.RefreshScheduler;
import refs.TrackedReference;
import runtimeref.RuntimeRef;
import sheet.SettleTracker;
import taskqueue.QueuedTask;
import taskqueue.TaskOwner;
import taskqueue.TaskQueue;

public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch of run(); it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int taskId;

    /**
     * Object the selected branch casts and works on; it must have the type that branch expects, or
     * run() throws ClassCastException.
     */
    public final Object target;

    /**
     * Builds the case-22 dispatcher, whose run() asks the UploadController inside resultHolder to
     * process its queue; the boolean does not affect the result.
     */
    public TaskDispatcher(EmptyResult resultHolder, boolean flag) {
        this.taskId = 22;
        this.target = resultHolder;
    }

    /**
     * Runs queued tasks until the queue is empty; if a task throws, this runnable is
     * handed back to the executor before the failure is rethrown.
     */
    private void drainQueue() {
        while (true) {
            // Case 11 only: target must be a TaskQueue.
            TaskQueue taskQueue = (TaskQueue) this.target;
            QueuedTask task;
            // Takes the next task under the queue's own lock, so concurrent drainers never receive
            // the same task.
            synchronized (taskQueue) {
                task = taskQueue.nextTask();
            }
            // A null task means the queue is empty, which is the only normal exit from the loop.
            if (task == null) {
                return;
            }
            Logger logger = ((TaskQueue) this.target).logger;
            TaskOwner owner = task.owner;
            TaskQueue queue = (TaskQueue) this.target;
            // Timing is measured only when FINE logging is on; otherwise startNanos stays -1 and
            // is never read.
            boolean isLoggable = logger.isLoggable(Level.FINE);
            long startNanos;
            if (isLoggable) {
                startNanos = System.nanoTime();
                AutofillHintsUtils.logTask(logger, task, owner, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                TaskQueue.runTask(queue, task);
            } catch (Throwable e) {
                try {
                    // The re-submit happens under the queue lock.
                    synchronized (queue) {
                        ((ThreadPoolExecutor) queue.backend.executor).execute(this);
                    }
                    throw e;
                } finally {
                    // Runs in finally, so the failure duration is logged even if execute() itself
                    // throws.
                    if (isLoggable) {
                        AutofillHintsUtils.logTask(logger, task, owner, "failed a run in ".concat(AutofillHintsUtils.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            // Reached only after a task returns normally; a throwing task leaves the method
            // through the rethrow above.
            if (isLoggable) {
                AutofillHintsUtils.logTask(logger, task, owner, "finished run in ".concat(AutofillHintsUtils.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Wake-lock timeout: if the lock is still held when this fires, it is released by
                // force.
                ConversationStarterCreator conversationStarterCreator = (ConversationStarterCreator) this.target;
                synchronized (conversationStarterCreator.lock) {
                    if (conversationStarterCreator.isHeld()) {
                        Log.e("WakeLock", String.valueOf(conversationStarterCreator.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        conversationStarterCreator.releaseHolds();
                        // If releaseHolds() did not clear the hold, the count is forced to 1 and
                        // release() is called once more on that single remaining hold.
                        if (conversationStarterCreator.isHeld()) {
                            conversationStarterCreator.holdCount = 1;
                            conversationStarterCreator.release();
                        }
                    }
                }
                return;
            case 1:
                ((MetaConnectCallbacks) this.target).setDragState(0);
                return;
            case 2:
                ((AutoSyncController) this.target).runSync();
                return;
            case 3:
                SystemChannelIdCreator systemChannelIdCreator = (SystemChannelIdCreator) this.target;
                synchronized (systemChannelIdCreator.lock) {
                    // The listener is read under the same lock that guards it, so the null check
                    // and onCanceled() see one consistent value.
                    CombinedState combinedState = (CombinedState) systemChannelIdCreator.listener;
                    if (combinedState != null) {
                        combinedState.onCanceled();
                    }
                }
                return;
            case 4:
                com.bumptech.glide.o_2 emptyResult = (com.bumptech.glide.o_2) this.target;
                emptyResult.c.h(emptyResult);
                return;
            case 5:
                RefreshScheduler refreshScheduler = (RefreshScheduler) this.target;
                // The pending flag is cleared before refresh(), so a refresh request made during
                // refresh() can schedule a new run.
                refreshScheduler.pending = false;
                refreshScheduler.refresh();
                return;
            case 6:
                ConversationIdCreator conversationIdCreator = (ConversationIdCreator) this.target;
                // Rebuilds the options panel menu by asking the window callback to create and then
                // prepare panel 0.
                Window.Callback callback = conversationIdCreator.windowCallback;
                Menu menu = conversationIdCreator.getMenu();
                FbGuestChatChannelIdCreator fbGuestChatChannelIdCreator = menu instanceof FbGuestChatChannelIdCreator ? (FbGuestChatChannelIdCreator) menu : null;
                // Updates on the menu are suspended while it is cleared and refilled, and resumed
                // on both the normal and the throwing path, so they are never left suspended.
                if (fbGuestChatChannelIdCreator != null) {
                    fbGuestChatChannelIdCreator.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is cleared again so no half-built
                    // menu remains; onPreparePanel is skipped when onCreatePanelMenu already
                    // returned false.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    if (fbGuestChatChannelIdCreator != null) {
                        fbGuestChatChannelIdCreator.resumeUpdates();
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    if (fbGuestChatChannelIdCreator != null) {
                        fbGuestChatChannelIdCreator.resumeUpdates();
                    }
                    throw error;
                }
            case 7:
                View view = ((TextInputLayout) this.target).c.g;
                // Simulates a click on the view, then jumps its drawables to their current state
                // so no press animation is left playing.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 8:
                ObjectHolder objectHolder = (ObjectHolder) this.target;
                // This loop ends only when its thread is interrupted. It blocks in remove() until
                // each tracked reference is enqueued, so it needs a thread of its own.
                while (true) {
                    try {
                        objectHolder.releaseEntry((TrackedReference) ((ReferenceQueue) objectHolder.secondary).remove());
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag and ends the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 9:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Clearing pending first lets settleTo() schedule a fresh settle step from inside
                // this run.
                settleTracker.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                MetaConnectCallbacks metaConnectCallbacks2 = bottomSheetBehavior.M;
                // Keeps settling while the callback reports more to do; otherwise, when the
                // behavior's L field equals 2, it calls L(targetState) once.
                if (metaConnectCallbacks2 != null && metaConnectCallbacks2.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.L(settleTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 10:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Removes any other queued copy of this runnable, so at most one replay runs per
                // scheduling.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.J0;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; for a mouse, both hover exit
                    // (10) and up (1) end the replay, and for other tools only up does.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Replays the stored event as a hover move (7) when it was a hover move or
                        // hover enter, and as a move (2) otherwise.
                        androidComposeView.H(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, androidComposeView.K0, false);
                    }
                }
                return;
            case 11:
                drainQueue();
                return;
            case 12:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.i == null) {
                    // A Timer is recorded in j only while i is still null; if i is already set,
                    // nothing changes.
                    appStartTrace.j = new Timer();
                    return;
                }
                return;
            case 13:
                TouchView touchView = (TouchView) this.target;
                // Clears the pending hover runnable before refreshing the drawable state, so the
                // refresh sees no hover callback pending.
                touchView.hoverRunnable = null;
                touchView.drawableStateChanged();
                return;
            case 14:
                ((Toolbar) this.target).v();
                return;
            case 15:
                ListScrollHelper scrollHelper = (ListScrollHelper) this.target;
                TouchView touchView2 = scrollHelper.targetView;
                ScrollRamp ramp = scrollHelper.scroller;
                // Frames that arrive after animating was cleared do nothing and do not repost.
                if (!scrollHelper.animating) {
                    return;
                }
                // On the first frame after a start, the ramp clock starts now, stopTime -1 marks
                // that no stop is pending, and lastTime is set so the first delta covers zero
                // elapsed time.
                if (scrollHelper.needsReset) {
                    scrollHelper.needsReset = false;
                    long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                    ramp.stopTime = -1L;
                    ramp.lastTime = startTime;
                    ramp.stopValue = 0.5f;
                }
                // Stops once a requested stop has run past stopTime plus the ramp-down duration,
                // or once shouldAnimate() says there is nothing to scroll. With stopTime 1000 and
                // rampDownDuration 500, scrolling ends on the first frame after 1500.
                if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !scrollHelper.shouldAnimate()) {
                    scrollHelper.animating = false;
                    return;
                }
                if (scrollHelper.needsCancel) {
                    scrollHelper.needsCancel = false;
                    long cancelTime = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL; the view receives a cancel so the touch gesture
                    // it was tracking ends before the list scrolls under it.
                    MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0.0f, 0.0f, 0);
                    touchView2.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (ramp.lastTime != 0) {
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.valueAt(currentTime);
                    long elapsed = currentTime - ramp.lastTime;
                    ramp.lastTime = currentTime;
                    // The factor 4v - 4v² peaks at 1 for v = 0.5 and is 0 at v = 0 or 1. With
                    // elapsed 16 ms, v = 0.5 and targetVelocity 2.0, the delta is 16 × 1 × 2.0 =
                    // 32 pixels; the int cast truncates toward zero.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                    scrollHelper.listView.scrollListBy(delta);
                    WeakHashMap weakHashMap = ListFactoryDependencies.registry;
                    // Reposting on the next animation frame keeps this loop going until one of the
                    // stop checks above returns.
                    touchView2.postOnAnimation(this);
                    return;
                }
                // Reached only when lastTime is 0, meaning no reset has set the ramp clock.
                LifecycleCallback.fail("Cannot compute scroll delta before calling start()");
                return;
            case 16:
                EmailCreator emailCreator = (EmailCreator) this.target;
                IOException timeout = new IOException("TIMEOUT");
                // Completes the pending call with a TIMEOUT IOException; the warning is logged
                // only when trySetException returns true.
                if (emailCreator.trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 17:
                MultiHandler multiHandler = (MultiHandler) this.target;
                // Any exception from the disconnect listener is caught and logged here, so it does
                // not propagate out of run().
                try {
                    ((BillingClientImpl) multiHandler.holder).stateListener.onServiceDisconnected();
                    return;
                } catch (Throwable error) {
                    u_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", error);
                    return;
                }
            case 18:
                BillingRequest billingRequest = (BillingRequest) this.target;
                BillingClientImpl billingClientImpl = billingRequest.client;
                // Connection timeout: the state is set to 0, the outcome is logged with code 24
                // and the request's operation, and the shared timeout result is delivered to the
                // waiting request.
                billingClientImpl.setConnectionState(0);
                BillingResult billingResult = ConnectFormState.timeoutResult;
                billingClientImpl.logResult(24, billingRequest.operation, billingResult);
                billingRequest.deliverResult(billingResult);
                return;
            case 19:
                ((ApiConnection) this.target).resumeConnection();
                return;
            case 20:
                ApiClient apiClient = ((ApiConnection) ((ValueHolder) this.target).value).client;
                // The disconnect message names the client's runtime class.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 21:
                ((PlanTier) this.target).callbacks.onConnectionFailed(new ConnectionResult(4));
                return;
            case 22:
                ((UploadController) ((EmptyResult) this.target).controller).processQueue();
                return;
            case 23:
                MeasurementService measurementService = ((CollectPipeline) this.target).service;
                Context context = ((AppRuntime) measurementService.runtime).context;
                // Reports a disconnection for the component built from the runtime's context and
                // the named service class.
                measurementService.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 24:
                PipelineHolder pipelineHolder = (PipelineHolder) this.target;
                MeasurementService pipelineService = ((CollectPipeline) pipelineHolder.pipeline).service;
                TaskScheduler taskScheduler = ((AppRuntime) pipelineService.runtime).scheduler;
                // The scheduler is checked before posting, so the post never goes to an unset
                // component.
                AppRuntime.checkComponent(taskScheduler);
                taskScheduler.post(new PageIdContinuation(pipelineService, 0));
                return;
            case 25:
                // Handles the app moving to the background: it marks the background state, stops
                // the session timer, may push app info to the measurement service, and may
                // schedule a batch upload.
                BackgroundedEvent backgroundedEvent = (BackgroundedEvent) this.target;
                SessionTracker sessionTracker = (SessionTracker) backgroundedEvent.source.tracker;
                sessionTracker.checkOnWorkerThread();
                AppRuntime runtime = (AppRuntime) sessionTracker.runtime;
                DiagnosticsLogger diagnosticsLogger = runtime.logger;
                Context context2 = runtime.context;
                AppRuntime.checkComponent(diagnosticsLogger);
                diagnosticsLogger.debug.log("Application going to the background");
                EventContext eventContext = runtime.eventContext;
                AppRuntime.checkReady(eventContext);
                // Both the shared event context flag and the tracker's own flag are set, and the
                // tracker flag is set only after a second worker-thread check.
                eventContext.appBackgrounded.set(true);
                sessionTracker.checkOnWorkerThread();
                sessionTracker.backgrounded = true;
                FeatureFlags featureFlags = runtime.featureFlags;
                // Unless the flag says to skip it, the session timer is updated with the event's
                // elapsed time and its job is cancelled.
                if (!featureFlags.skipSessionTimer()) {
                    ListFactoryHolder listFactoryHolder = sessionTracker.sessionTimer;
                    listFactoryHolder.update(backgroundedEvent.elapsedMillis, false, false);
                    ((ServiceJob) listFactoryHolder.job).cancel();
                }
                long backgroundedAt = backgroundedEvent.timestampMillis;
                AppRuntime.checkComponent(diagnosticsLogger);
                diagnosticsLogger.verbose.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                ServiceHost serviceHost = runtime.serviceHost;
                AppRuntime.checkActive(serviceHost);
                serviceHost.checkOnWorkerThread();
                AppRuntime runtime2 = (AppRuntime) serviceHost.runtime;
                serviceHost.checkInitialized();
                MeasurementService service = runtime2.getMeasurementService();
                service.checkOnWorkerThread();
                service.checkInitialized();
                // A connected service older than this version does not get the app info update.
                boolean sendAppInfo = true;
                // App info is sent unless the service is connected and reports a version below
                // 242600. A connected service at 242500 skips it; a service that is not connected
                // still gets it later through runWhenConnected.
                if (service.isConnected()) {
                    AppConfig serviceConfig = ((AppRuntime) service.runtime).appConfig;
                    AppRuntime.checkReady(serviceConfig);
                    if (serviceConfig.getServiceVersion() < 242600) {
                        sendAppInfo = false;
                    }
                }
                if (sendAppInfo) {
                    MeasurementService service2 = runtime2.getMeasurementService();
                    service2.checkOnWorkerThread();
                    service2.checkInitialized();
                    zzr appInfo = service2.getAppInfo(true);
                    service2.runWhenConnected(new ServiceCallRunnable(service2, appInfo, 2));
                }
                if (featureFlags.isEnabled(null, PropertyKeys.SGTM_BATCH_UPLOAD)) {
                    AppConfig appConfig = runtime.appConfig;
                    AppRuntime.checkReady(appConfig);
                    // Packages marked for priority upload wait 1000 ms; all others use the
                    // configured upload latency for this package name.
                    long latencyMillis = appConfig.isPriorityUpload(context2.getPackageName(), featureFlags.overrideConfig) ? 1000L : featureFlags.getLong(context2.getPackageName(), PropertyKeys.SGTM_UPLOAD_LATENCY);
                    AppRuntime.checkComponent(diagnosticsLogger);
                    diagnosticsLogger.info.logValue(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // The upload is scheduled only when the batch-upload flag is enabled;
                    // otherwise this case ends after the app info step.
                    AppRuntime.checkPresent(runtime.uploadScheduler);
                    runtime.uploadScheduler.schedule(latencyMillis);
                    return;
                }
                return;
            case 26:
                UploadController uploadController = (UploadController) this.target;
                // Builds and wires every upload component on the worker thread, then marks the
                // controller initialized, prunes stale trigger URIs and processes the queue.
                uploadController.getScheduler().checkOnWorkerThread();
                uploadController.actionContext = new ActionContext(uploadController);
                ChannelIdCompanion channelIdCompanion = new ChannelIdCompanion(uploadController);
                channelIdCompanion.initialize();
                // The store must be assigned here, before the checkRegistered calls below read it.
                uploadController.store = channelIdCompanion;
                ActivateFlowSaveCoroutine activateFlowSaveCoroutine = uploadController.configSource;
                FeatureFlags uploadFlags = uploadController.getFeatureFlags();
                ConfirmChannelReplaceAction.checkNotNull(activateFlowSaveCoroutine);
                // Hands the controller's config source to the feature flags; checkNotNull runs
                // first so a null source is caught before it is stored.
                uploadFlags.configSource = activateFlowSaveCoroutine;
                VisibilityContinuation visibilityContinuation = new VisibilityContinuation(uploadController);
                visibilityContinuation.initialize();
                uploadController.visibility = visibilityContinuation;
                ListFragmentAction listFragmentAction = new ListFragmentAction(uploadController);
                listFragmentAction.initialize();
                uploadController.listAction = listFragmentAction;
                ScheduledTask scheduledTask = new ScheduledTask(uploadController, 1);
                scheduledTask.initialize();
                uploadController.scheduledTask = scheduledTask;
                SchedulerComponent schedulerComponent = new SchedulerComponent(uploadController);
                schedulerComponent.initialize();
                uploadController.schedulerComponent = schedulerComponent;
                uploadController.resultHolder = new EmptyResult(uploadController);
                // A count mismatch is only logged; initialization still completes and the
                // controller is still marked initialized.
                if (uploadController.initializedComponents != uploadController.expectedComponents) {
                    uploadController.getLogger().error.logValues(uploadController.initializedComponents, "Not all upload components initialized", uploadController.expectedComponents);
                }
                uploadController.initialized.set(true);
                uploadController.getLogger().info.log("UploadController is now fully initialized");
                uploadController.getScheduler().checkOnWorkerThread();
                ChannelIdCompanion channelIdCompanion2 = uploadController.store;
                UploadController.checkRegistered(channelIdCompanion2);
                channelIdCompanion2.prepare();
                ChannelIdCompanion channelIdCompanion3 = uploadController.store;
                UploadController.checkRegistered(channelIdCompanion3);
                channelIdCompanion3.checkOnWorkerThread();
                channelIdCompanion3.checkInitialized();
                if (channelIdCompanion3.hasDatabase()) {
                    CurrentPlanTransition maxAgeFlag = PropertyKeys.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns pruning off entirely.
                    if (((Long) maxAgeFlag.get(null)).longValue() != 0) {
                        SQLiteDatabase database = channelIdCompanion3.getDatabase();
                        AppRuntime appRuntime = (AppRuntime) channelIdCompanion3.runtime;
                        // Deletes rows whose timestamp is more than the max age away from now, in
                        // either direction. With a max age of 86,400,000 and now at 1,000,000,000,
                        // a row stamped 900,000,000 is 100,000,000 away and is deleted.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))});
                        if (delete > 0) {
                            DiagnosticsLogger diagnosticsLogger2 = appRuntime.logger;
                            AppRuntime.checkComponent(diagnosticsLogger2);
                            diagnosticsLogger2.info.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first run time is recorded only when it is still 0, so later initializations
                // keep the original value.
                if (uploadController.visibility.firstRunTime.get() == 0) {
                    ConversationChannelInstagramCreator conversationChannelInstagramCreator = uploadController.visibility.firstRunTime;
                    conversationChannelInstagramCreator.set(System.currentTimeMillis());
                }
                // Queue processing starts only after every component above is in place.
                uploadController.processQueue();
                return;
            case 27:
                AppRuntime appRuntime2 = (AppRuntime) ((RuntimeRef) this.target).runtime;
                AppRuntime.checkPresent(appRuntime2.uploadScheduler);
                // Schedules an upload after the configured upload delay.
                appRuntime2.uploadScheduler.schedule((Long) PropertyKeys.UPLOAD_DELAY.get(null));
                return;
            case 28:
                AppRuntime appRuntime3 = (AppRuntime) this.target;
                AppConfig appConfig2 = appRuntime3.appConfig;
                ServiceHost serviceHost2 = appRuntime3.serviceHost;
                AppRuntime.checkReady(appConfig2);
                appConfig2.checkOnWorkerThread();
                // Only an eligibility value of 1 registers a trigger; any other value logs a
                // warning and does nothing else.
                if (appConfig2.getTriggerEligibility() == 1) {
                    AppRuntime.checkActive(serviceHost2);
                    serviceHost2.checkOnWorkerThread();
                    TriggerRegistrar triggerRegistrar = serviceHost2.triggerRegistrar;
                    if (triggerRegistrar != null) {
                        // Any existing registrar is cancelled before a new registration thread
                        // starts, so two registrations never run at once.
                        triggerRegistrar.cancel();
                    }
                    AppRuntime.checkActive(serviceHost2);
                    new Thread(new TriggerRunnable(serviceHost2, 3)).start();
                    return;
                }
                DiagnosticsLogger diagnosticsLogger3 = appRuntime3.logger;
                AppRuntime.checkComponent(diagnosticsLogger3);
                diagnosticsLogger3.warning.log("registerTrigger called but app not eligible");
                return;
            default:
                // Every taskId without its own case, including negative ones, ends up here and
                // starts a remote config fetch.
                RemoteConfigManager2 remoteConfigManager2 = (RemoteConfigManager2) this.target;
                boolean ready = false;
                // Readiness is checked and fetching is set under the manager's lock; the slower
                // work below runs outside the lock.
                synchronized (remoteConfigManager2) {
                    if (remoteConfigManager2.checkReady()) {
                        ready = true;
                        synchronized (remoteConfigManager2) {
                            remoteConfigManager2.fetching = true;
                        }
                    }
                }
                if (ready) {
                    ComposableAction backoff = remoteConfigManager2.state.current();
                    // While the current backoff's next allowed time is still in the future, the
                    // fetch is retried later instead of starting now.
                    if (new Date(System.currentTimeMillis()).before(backoff.nextAllowedTime)) {
                        remoteConfigManager2.retryLater();
                        return;
                    }
                    ConfigFetcher configFetcher = (ConfigFetcher) remoteConfigManager2.fetcher;
                    RemoteConfigTask idTask = configFetcher.loadId();
                    RemoteConfigTask tokenTask = configFetcher.loadToken();
                    // The id and token loads run together; the fetch continuation runs on the
                    // manager's executor once both complete, and the completion callback is
                    // attached to the fetch task.
                    RemoteConfigTask combined = AutofillHintsUtils.whenAllComplete(idTask, tokenTask);
                    RemoteConfigTask fetchTask = combined.continueWithTask(remoteConfigManager2.executor, new com.braze.ui.inappmessage.e_2(remoteConfigManager2, idTask, tokenTask, 12));
                    AutofillHintsUtils.whenAllComplete(fetchTask).addOnCompleteListener(remoteConfigManager2.executor, new ModelCallback(25, remoteConfigManager2, fetchTask));
                    return;
                }
                return;
        }
    }

    /**
     * General constructor: taskId picks the branch in run(), and target must have the type that
     * branch casts it to.
     */
    public TaskDispatcher(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Builds the case-26 dispatcher that performs the full initialization of the given
     * UploadController; the marker does not affect the result.
     */
    public TaskDispatcher(UploadController uploadController, InitMarker marker) {
        this.taskId = 26;
        this.target = uploadController;
    }
}
