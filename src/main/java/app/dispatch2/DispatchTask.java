/*
 * Packs many small, unrelated jobs into one Runnable. The taskType value picks a branch in run(),
 * which casts target and payload to the types that branch expects and acts on them. Branches
 * update player, surface and timeline state, hand off providers, deliver callable results, queue
 * and flush analytics events, refresh access tokens after a request batch, set crash-report user
 * ids, record non-fatal errors, and run UI helpers. Several branches do nothing when
 * ErrorReporter2 lists their class as disabled, and report any Throwable to it instead of
 * throwing.
 */
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.braze.j2_2;
import com.braze.images.f_2;
import com.braze.ui.banners.BannerView;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.exoplayer2.drm.b_2;
import com.google.firebase.messaging.p_2;

import app.actions.TicketAction;
import app.analytics.event.EventMetadata;
import app.analytics.event.StringLimiter;
import app.analytics.event.TaskRunnable;
import app.audio.PlaybackListener;
import app.audio.PlayerPool;
import app.audio.sync.PlaybackLock;
import app.coroutine.ResumeToken;
import app.coroutine.cancel.ResumableSuspension;
import app.coroutines3.QueueingExecutor;
import app.crash.CrashController;
import app.crash.CrashHandler;
import app.crash.CrashSession;
import app.dispatch.CodecFactory;
import app.events.EventDispatcher;
import app.events.EventTicket;
import app.fonts.FontCallback;
import app.io.TaskExecutor;
import app.list.holders.ConnectivityMonitor;
import app.list.holders.Preconditions;
import app.list.holders.ResourceHolder;
import app.list.holders.TimeUtils;
import app.listen.StateListener;
import app.login.LoginHeartbeat;
import app.media.TimelineHolder;
import app.media.TrackKey;
import app.provider.ProviderHolder;
import app.provider.ProviderSlot;
import app.request.FacebookAccessStore;
import app.request.PendingAccessTokenUpdate;
import app.request.RefreshRequest;
import app.request.RequestBatch;
import app.request.RequestCallbacks;
import app.request.RequestResult;
import app.requests.PendingRequest;
import app.reporting.ErrorReporter2;
import app.results.ResultHolder;
import app.settings.AnalyticsSettings;
import app.store.NativeListener;
import app.store.ObservableStore;
import app.tasks.ResultSource;
import app.threads.DeferredResult;
import app.threads.ThreadSettings;
import app.timeline.PlaceholderTimeline;
import app.timeline.Timeline;
import app.ui.callbacks.BackCallbackRegistry;
import app.ui.callbacks.BackInvokerObserver;
import app.ui.input.EditTextHandler;
import app.util3.AppUtils;
import app.util3.EventBridge;
import app.util3.EventData;
import app.util3.EventQueueManager;
import app.util3.EventSink;
import app.util3.FlushMode;
import app.util3.FlushReason;
import app.util3.SessionEntry;
import app.video.VideoSize;
import app.video.VideoSurfaceHolder;
import init.SessionHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 28 have their own cases, and any other value falls
     * to the EditText branch.
     */
    public final int taskType;
    /**
     * Cast by each branch to the object it acts on, so a task built with mismatched types fails
     * with ClassCastException when run.
     */
    public final Object target;
    public final Object payload;

    public DispatchTask(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a type-27 task, which records the throwable as a non-fatal error through the
     * handler's controller when run.
     */
    public DispatchTask(CrashHandler crashHandler, Throwable throwable) {
        this.taskType = 27;
        Map map = Collections.EMPTY_MAP;
        this.target = crashHandler;
        this.payload = throwable;
    }

    /**
     * Type-18 body: after the lock is free, it creates an event ticket for the configured track
     * key and dispatches event 1020 with a TicketAction that carries both the ticket and the lock.
     */
    private final void runPlaybackUpdate() {
        PlaybackListener playbackListener = (PlaybackListener) this.target;
        PlaybackLock playbackLock = (PlaybackLock) this.payload;
        // Waits until any current holder of the lock has released it.
        synchronized (playbackLock) {
        }
        DataViewModel dataViewModel = playbackListener.model;
        int defaultValue = TimeUtils.DEFAULT_VALUE;
        EventDispatcher eventDispatcher = dataViewModel.player.dispatcher;
        EventTicket eventTicket = eventDispatcher.createEventTicket((TrackKey) eventDispatcher.config.trackKey);
        eventDispatcher.dispatch(eventTicket, 1020, new TicketAction(eventTicket, playbackLock, 8));
    }

    /**
     * Type-22 body: adds an event to the session's sink and then either flushes at once or makes
     * sure a delayed flush is pending.
     */
    private final void scheduleEventFlush() {
        SessionEntry sessionEntry = (SessionEntry) this.target;
        EventData eventData = (EventData) this.payload;
        if (ErrorReporter2.disabledClasses.contains(EventQueueManager.class)) {
            return;
        }
        try {
            Objects.requireNonNull(sessionEntry);
            i_2 eventCollection = EventQueueManager.eventCollection;
            // Lookup and append share the collection's lock, so concurrent tasks cannot interleave
            // on the same sink; a session without a sink has its event dropped.
            synchronized (eventCollection) {
                EventSink eventSink = eventCollection.c(sessionEntry);
                if (eventSink != null) {
                    eventSink.addEvent(eventData);
                }
            }
            // Flush right away once too many events are queued, otherwise schedule a delayed flush.
            if (AnalyticsSettings.getFlushMode() != FlushMode.EXPLICIT_ONLY && EventQueueManager.eventCollection.b() > 100) {
                // Over 100 queued events in total, for example 101, triggers an immediate flush
                // unless the flush mode is explicit-only.
                EventQueueManager.flush(FlushReason.EVENT_THRESHOLD);
                return;
            }
            // The null check keeps at most one 15-second flush scheduled; later events within that
            // window ride on the same flush.
            if (EventQueueManager.scheduledFlush == null) {
                EventQueueManager.scheduledFlush = EventQueueManager.executor.schedule(EventQueueManager.flushRunnable, 15L, TimeUnit.SECONDS);
            }
        } catch (Throwable throwable) {
            // Any failure, including a null session entry, is reported against EventQueueManager
            // rather than thrown to the executor.
            ErrorReporter2.report(EventQueueManager.class, throwable);
        }
    }

    /**
     * Type-26 body: stores a new crash-report user id and queues a persist task only when the
     * value really changes.
     */
    private final void updateUserIdentifier() {
        CrashHandler crashHandler = (CrashHandler) this.target;
        String userId = (String) this.payload;
        PendingRequest userMetadata = crashHandler.controller.userMetadata;
        Objects.requireNonNull(userMetadata);
        // The id is limited to 1024 characters before comparing, so a longer id that shares its
        // first 1024 characters with the stored one counts as unchanged.
        String limitedUserId = StringLimiter.limit(1024, userId);
        synchronized ((AtomicMarkableReference) userMetadata.userId) {
            String currentUserId = (String) ((AtomicMarkableReference) userMetadata.userId).getReference();
            // Null-aware equality: null matches only null. An unchanged id returns early, so no
            // duplicate persist task is submitted.
            if (limitedUserId == null ? currentUserId == null : limitedUserId.equals(currentUserId)) {
                return;
            }
            ((AtomicMarkableReference) userMetadata.userId).set(limitedUserId, true);
        }
        ((TaskExecutor) userMetadata.executor).worker.submit(new TaskRunnable(userMetadata, 0));
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        long startPositionUs = -9223372036854775807L;
        switch (taskType) {
            // Applies one batch of state updates to the player and commits the combined state only
            // when no more updates are pending.
            case 0:
                Player player = (Player) this.target;
                SelectionState selectionState = (SelectionState) this.payload;
                // Each update carries the number of operations it settles; for example 3 pending
                // minus 1 leaves 2, so nothing is applied yet.
                int remaining = player.pendingOps - selectionState.deltaPending;
                player.pendingOps = remaining;
                // Seek and speed values are remembered across updates so the final commit uses the
                // latest ones, even if they arrived in an earlier batch.
                if (selectionState.hasSeek) {
                    player.lastPosition = selectionState.seekPosition;
                    player.seekPending = true;
                }
                if (selectionState.hasSpeed) {
                    player.pendingSpeed = selectionState.speed;
                }
                // Only the update that brings the pending count to exactly zero commits.
                if (remaining == 0) {
                    SharedCollector sharedCollector = selectionState.position.timeline;
                    // When the timeline goes from non-empty to empty, the window index is reset to
                    // -1 and the position to 0.
                    if (!player.currentPosition.timeline.isEmpty() && sharedCollector.isEmpty()) {
                        player.currentWindowIndex = -1;
                        player.currentPositionMs = 0L;
                    }
                    if (!sharedCollector.isEmpty()) {
                        List collectors = Arrays.asList(((IndexedCollector) sharedCollector).elements);
                        // Each controller takes the collector at the same index, so the two lists
                        // must match in size or checkArgument throws.
                        Preconditions.checkArgument(collectors.size() == player.controllers.size());
                        for (int index = 0; index < collectors.size(); index++) {
                            ((AutoSyncController) player.controllers.get(index)).collector = (SharedCollector) collectors.get(index);
                        }
                    }
                    // A position change is reported only after a seek, and only when the period id
                    // or the position in microseconds differs from the current one.
                    boolean hadSeek = player.seekPending;
                    boolean positionChanged = false;
                    if (hadSeek) {
                        if (!selectionState.position.periodId.equals(player.currentPosition.periodId) || selectionState.position.positionUs != player.currentPosition.playbackPositionUs) {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            // For a non-ad period in a non-empty timeline, the period's
                            // positionInWindowUs is added to the position. For example, position 2_000_000 plus
                            // 500_000 gives 2_500_000. Otherwise the raw position is used.
                            if (!sharedCollector.isEmpty() && !selectionState.position.periodId.isAd()) {
                                sharedCollector.getPeriodByUid(selectionState.position.periodId.periodUid, player.period);
                                startPositionUs = selectionState.position.positionUs + player.period.positionInWindowUs;
                            } else {
                                startPositionUs = selectionState.position.positionUs;
                            }
                        }
                    }
                    // The seek flag is cleared before applyState, so the next batch starts with no
                    // pending seek.
                    player.seekPending = false;
                    // startPositionUs stays at Long.MIN_VALUE + 1 unless a changed seek position
                    // was computed above.
                    player.applyState(selectionState.position, 1, player.pendingSpeed, positionChanged, player.lastPosition, startPositionUs, -1, false);
                    return;
                }
                return;
            case 1:
                BannerView.b((BannerView) this.target, (String) this.payload);
                return;
            case 2:
                DefaultInAppMessageViewWrapper$open$2.b((DefaultInAppMessageViewWrapper) this.target, (ViewGroup) this.payload);
                return;
            case 3:
                p_2 messagingTask = (p_2) this.target;
                ResultSource resultSource = (ResultSource) this.payload;
                try {
                    // Runs the task's b() on this thread and hands its value to the result source;
                    // an Exception is delivered through setException instead.
                    resultSource.setResult(messagingTask.b());
                    return;
                } catch (Exception e) {
                    resultSource.setException(e);
                    return;
                }
            case 4:
                ((FontCallback) this.target).applyTypeface((Typeface) this.payload);
                return;
            case 5:
                PlaybackListener playbackListener = (PlaybackListener) this.target;
                PlaybackLock playbackLock = (PlaybackLock) this.payload;
                // Waits until any current holder of the lock has released it.
                synchronized (playbackLock) {
                }
                DataViewModel dataViewModel = playbackListener.model;
                int defaultValue = TimeUtils.DEFAULT_VALUE;
                EventDispatcher eventDispatcher = dataViewModel.player.dispatcher;
                eventDispatcher.dispatch(eventDispatcher.createEventTicket((TrackKey) eventDispatcher.config.trackKey), 1013, new CallbackAction(26));
                return;
            case 6:
                // Flushes and releases an audio track, then releases the shared player pool slot.
                AudioTrack audioTrack = (AudioTrack) this.target;
                ResourceHolder resourceHolder = (ResourceHolder) this.payload;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    resourceHolder.close();
                    synchronized (PlayerPool.lock) {
                        int remainingPlayers = PlayerPool.activeCount - 1;
                        PlayerPool.activeCount = remainingPlayers;
                        // The last active player shuts down the shared executor and clears it to
                        // null.
                        if (remainingPlayers == 0) {
                            PlayerPool.executor.shutdown();
                            PlayerPool.executor = null;
                        }
                    }
                }
            case 7:
                ProviderSlot providerSlot = (ProviderSlot) this.target;
                ObservableStore observableStore = (ObservableStore) this.payload;
                // A slot accepts a store only while its provider is still UNSET; a second call
                // goes to the error branch instead.
                if (providerSlot.provider == ProviderSlot.UNSET) {
                    NativeListener nativeListener;
                    // Listener and provider are swapped under the slot's lock, but the listener is
                    // notified after the lock is released.
                    synchronized (providerSlot) {
                        nativeListener = providerSlot.listener;
                        providerSlot.listener = null;
                        providerSlot.provider = observableStore;
                    }
                    nativeListener.onProvided(observableStore);
                    return;
                }
                // Reports the repeated provide() call and leaves the first store in place.
                j2_2.b("provide() can be called only once.");
                return;
            case 8:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                ObservableStore pendingStore = (ObservableStore) this.payload;
                // Until the holder has a resolved list, stores are queued in pendingStores;
                // afterwards each store's value is added to the resolved list directly.
                synchronized (providerHolder) {
                    List resolved = providerHolder.resolved;
                    if (resolved == null) {
                        providerHolder.pendingStores.add(pendingStore);
                    } else {
                        resolved.add(pendingStore.get());
                    }
                }
                return;
            case 9:
                BackCallbackRegistry._access$addObserverForBackInvoker((BackCallbackRegistry) this.target, (BackInvokerObserver) this.payload);
                return;
            case 10:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                ((StateListener) this.payload).onStateChanged(connectivityMonitor.getState());
                return;
            case 11:
                ThreadSettings threadSettings = (ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so the runnable executes under them; a null policy leaves
                // the current one as it is.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 12:
                Callable callable = (Callable) this.target;
                DeferredResult deferredResult = (DeferredResult) ((ResultHolder) this.payload).value;
                // The callable runs here, and its value or any Exception completes the deferred
                // result held by the payload.
                try {
                    deferredResult.set(callable.call());
                } catch (Exception e) {
                    deferredResult.setException(e);
                }
                return;
            case 13:
                f_2.a((Bitmap) this.target, (ImageView) this.payload);
                return;
            case 14:
                LoginHeartbeat loginHeartbeat = (LoginHeartbeat) this.target;
                Bundle bundle = (Bundle) this.payload;
                // Logs a login heartbeat event with the bundle, unless LoginHeartbeat is disabled;
                // failures are reported rather than thrown.
                if (!ErrorReporter2.disabledClasses.contains(LoginHeartbeat.class)) {
                    try {
                        loginHeartbeat.logger.logEvent(bundle, "fb_mobile_login_heartbeat");
                        return;
                    } catch (Throwable throwable) {
                        ErrorReporter2.report(LoginHeartbeat.class, throwable);
                        return;
                    }
                }
                return;
            case 15:
                TimelineHolder timelineHolder = (TimelineHolder) this.target;
                Timeline timeline = (Timeline) this.payload;
                // The given timeline is used only when no placeholder timeline is set; otherwise a
                // new placeholder is built with Long.MIN_VALUE + 1.
                timelineHolder.timeline = timelineHolder.placeholderTimeline == null ? timeline : new PlaceholderTimeline(-9223372036854775807L);
                timelineHolder.durationUs = timeline.getDurationUs();
                // Dynamic means not yet prepared and a duration equal to Long.MIN_VALUE + 1; a
                // dynamic timeline sets state 7, any other sets state 1.
                timelineHolder.isDynamic = !timelineHolder.prepared && timeline.getDurationUs() == -9223372036854775807L;
                timelineHolder.playbackState = timelineHolder.isDynamic ? 7 : 1;
                timelineHolder.eventDispatcher.notifyUpdate(timelineHolder.durationUs, timeline.getFlags(), timelineHolder.isDynamic);
                // Setup finishes only on the first update; later updates only refresh duration,
                // flags and state.
                if (timelineHolder.isInitialized) {
                    return;
                }
                timelineHolder.finishSetup();
                return;
            case 16:
                ((ResumableSuspension) this.target).resume((ResumeToken) this.payload);
                return;
            case 17:
                PlaybackListener videoListener = (PlaybackListener) this.target;
                VideoSize videoSize = (VideoSize) this.payload;
                DataViewModel videoModel = videoListener.model;
                int videoDefaultValue = TimeUtils.DEFAULT_VALUE;
                Player videoPlayer = videoModel.player;
                // Stores the new video size on the player before notifying listeners with event
                // 25, so listeners that read the player see the new size.
                videoPlayer.videoSize = videoSize;
                videoPlayer.listeners.sendEvent(25, new ConnectFormState(videoSize));
                return;
            case 18:
                runPlaybackUpdate();
                return;
            case 19:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                SurfaceTexture oldTexture = videoSurfaceHolder.surfaceTexture;
                Surface oldSurface = videoSurfaceHolder.surface;
                // A new Surface wraps the incoming texture, and every listener's player is
                // switched to it before anything old is released.
                Surface newSurface = new Surface(surfaceTexture);
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                videoSurfaceHolder.surface = newSurface;
                Iterator iterator = videoSurfaceHolder.listeners.iterator();
                while (iterator.hasNext()) {
                    ((DataViewModel) iterator.next()).player.setVideoSurface(newSurface);
                }
                // The previous texture and surface are released only after the players have the
                // new surface; either may be null on the first call.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 20:
                SessionHolder sessionHolder = (SessionHolder) this.target;
                ListFactoryDependencies listFactoryDependencies = (ListFactoryDependencies) this.payload;
                b_2 sessionManager = sessionHolder.manager;
                // Acquires a session through the manager on its looper and registers the holder,
                // but only when the manager's p field is nonzero and the holder has not been
                // released.
                if (sessionManager.p != 0 && !sessionHolder.released) {
                    Looper looper = sessionManager.t;
                    Objects.requireNonNull(looper);
                    sessionHolder.session = sessionManager.g(looper, sessionHolder.key, listFactoryDependencies, false);
                    sessionManager.n.add(sessionHolder);
                }
                return;
            case 21:
                // Runs in two phases: first every callback gets its stored result, then every
                // pending access-token update from the batch is applied.
                ArrayList callbacks = (ArrayList) this.target;
                RequestBatch requestBatch = (RequestBatch) this.payload;
                Objects.requireNonNull(requestBatch);
                Iterator pairs = callbacks.iterator();
                while (pairs.hasNext()) {
                    Pair pair = (Pair) pairs.next();
                    RequestCallbacks requestCallbacks = (RequestCallbacks) pair.first;
                    Object result = pair.second;
                    // Each pair must carry a non-null result; a null result throws and stops the
                    // callbacks after it as well as the token updates.
                    Objects.requireNonNull(result);
                    requestCallbacks.onComplete((RequestResult) result);
                }
                Iterator<PendingAccessTokenUpdate> updates = requestBatch.pendingRequests.iterator();
                while (updates.hasNext()) {
                    PendingAccessTokenUpdate update = updates.next();
                    RefreshRequest refreshRequest = update.request;
                    AccessToken accessToken = update.token;
                    AtomicBoolean refreshing = update.refreshing;
                    Set<String> granted = update.grantedPermissions;
                    Set<String> declined = update.declinedPermissions;
                    Set<String> expired = update.expiredPermissions;
                    AtomicBoolean inProgress = update.tokenState.inProgress;
                    String newToken = refreshRequest.token;
                    int expiresAt = refreshRequest.expiresAtSeconds;
                    Long dataAccessExpires = refreshRequest.dataAccessExpiresSeconds;
                    String graphDomain = refreshRequest.graphDomain;
                    try {
                        Date dataAccessDate = null;
                        CodecFactory accessStore = FacebookAccessStore.instance;
                        AccessToken currentToken = accessStore.getTokenState().accessToken;
                        // Nothing is updated when no token is currently stored, or when the stored
                        // token now belongs to a different user.
                        if (currentToken != null) {
                            AccessToken latestToken = accessStore.getTokenState().accessToken;
                            String latestUserId = latestToken == null ? null : latestToken.getUserId();
                            // Only refresh the token that still belongs to the same user.
                            if (Objects.equals(latestUserId, accessToken.getUserId()) && (refreshing.get() || newToken != null || expiresAt != 0)) {
                                Date expires = accessToken.getExpires();
                                // An absolute expiry in seconds wins and is multiplied by 1000L as
                                // a long. Otherwise a relative value is added to the current time:
                                // 3600 seconds gives now plus 3_600_000 ms. With neither, the old
                                // expiry is kept.
                                if (expiresAt != 0) {
                                    expires = new Date(expiresAt * 1000L);
                                } else if (refreshRequest.expiresInSeconds != 0) {
                                    expires = new Date((refreshRequest.expiresInSeconds * 1000L) + new Date().getTime());
                                }
                                Date expiration = expires;
                                // Missing fields from the refresh fall back to the old token's
                                // values, so a partial response keeps the rest of the token
                                // intact.
                                if (newToken == null) {
                                    newToken = accessToken.getToken();
                                }
                                String tokenString = newToken;
                                String applicationId = accessToken.getApplicationId();
                                String userId = accessToken.getUserId();
                                // While a refresh is running, the permission sets gathered for the
                                // update are used; otherwise the old token's sets are kept.
                                if (!refreshing.get()) {
                                    granted = accessToken.getPermissions();
                                }
                                Set<String> permissions = granted;
                                if (!refreshing.get()) {
                                    declined = accessToken.getDeclinedPermissions();
                                }
                                Set<String> declinedPermissions = declined;
                                if (!refreshing.get()) {
                                    expired = accessToken.getExpiredPermissions();
                                }
                                Set<String> expiredPermissions = expired;
                                AccessTokenSource source = accessToken.getSource();
                                Date lastRefresh = new Date();
                                // Data-access expiry is likewise seconds times 1000, falling back
                                // to the old token's value when absent.
                                if (dataAccessExpires != null) {
                                    dataAccessDate = new Date(dataAccessExpires.longValue() * 1000);
                                }
                                if (dataAccessDate == null) {
                                    dataAccessDate = accessToken.getDataAccessExpirationTime();
                                }
                                if (graphDomain == null) {
                                    graphDomain = accessToken.getGraphDomain();
                                }
                                // The rebuilt token replaces the stored one, and its last-refresh
                                // time is set to now.
                                accessStore.getTokenState().setAccessToken(new AccessToken(tokenString, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expiration, lastRefresh, dataAccessDate, graphDomain), true);
                            }
                        }
                    } finally {
                        // The in-progress flag is cleared in finally, so a later refresh can start
                        // even when this update was skipped or threw.
                        inProgress.set(false);
                    }
                }
                return;
            case 22:
                scheduleEventFlush();
                return;
            case 23:
                // Writes the session's event sink through AppUtils.saveEntry; failures are
                // reported against EventQueueManager.
                SessionEntry sessionEntry = (SessionEntry) this.target;
                EventSink eventSink = (EventSink) this.payload;
                if (ErrorReporter2.disabledClasses.contains(EventQueueManager.class)) {
                    return;
                }
                try {
                    AppUtils.saveEntry(sessionEntry, eventSink);
                    return;
                } catch (Throwable throwable) {
                    ErrorReporter2.report(EventQueueManager.class, throwable);
                    return;
                }
            case 24:
                Context context = (Context) this.target;
                EventBridge eventBridge = (EventBridge) this.payload;
                // The two arrays are paired by index: the class at position i decides the key at
                // position i and bit i.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                Bundle kitsBundle = new Bundle();
                int bitmask = 0;
                // Sets one bit for every optional SDK kit found on the classpath.
                for (int i = 0; i < 11; i++) {
                    String className = classNames[i];
                    String key = keys[i];
                    try {
                        Class.forName(className);
                        kitsBundle.putInt(key, 1);
                        // For example, if only the first and third classes load, the bitmask is 1
                        // + 4 = 5.
                        bitmask += 1 << i;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                // The bitmask is compared with the one stored in the app's event preferences,
                // where a missing value reads as 0.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged and the new mask saved only when the set of kits found
                // differs from the stored one, so an unchanged classpath logs nothing again.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    eventBridge.logInternal(kitsBundle, "fb_sdk_initialize");
                    return;
                }
                return;
            case 25:
                CrashController crashController = (CrashController) this.target;
                String userId = (String) this.payload;
                // Passes the user id to the controller with Boolean.FALSE as the first argument.
                crashController.setUserId(Boolean.FALSE, userId);
                return;
            case 26:
                updateUserIdentifier();
                return;
            case 27:
                // Records a non-fatal error for the current crash session with an empty metadata
                // map.
                CrashHandler crashHandler = (CrashHandler) this.target;
                Throwable error = (Throwable) this.payload;
                Map map = Collections.EMPTY_MAP;
                CrashController controller = crashHandler.controller;
                Thread currentThread = Thread.currentThread();
                Objects.requireNonNull(controller);
                long currentTimeMillis = System.currentTimeMillis();
                CrashSession crashSession = controller.currentSession;
                // When the current session's open flag is set, the error is dropped without being
                // written.
                if (crashSession != null && crashSession.open.get()) {
                    return;
                }
                // The timestamp is stored in whole seconds; 1_234_567 ms becomes 1_234.
                long timestampSeconds = currentTimeMillis / 1000;
                String sessionId = controller.getSessionId();
                // Without a session id there is nowhere to file the event, so it only logs a
                // warning.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                EventMetadata eventMetadata = new EventMetadata(sessionId, timestampSeconds, map);
                PendingRequest pendingRequest = controller.persistRequest;
                Objects.requireNonNull(pendingRequest);
                String message = "Persisting non-fatal event for session " + sessionId;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                // The thread captured is the one running this task, which may differ from the
                // thread where the error arose.
                pendingRequest.persistEvent(error, currentThread, "error", eventMetadata, false);
                return;
            case 28:
                QueueingExecutor queueingExecutor = (QueueingExecutor) this.target;
                Runnable task = (Runnable) this.payload;
                // Runs one queued task on this thread.
                try {
                    task.run();
                    return;
                } finally {
                    queueingExecutor.scheduleNext();
                }
            // Any type outside 0 to 28 lands here: the view is passed to the handler only when it
            // is an EditText, and failures are reported against EditTextHandler.
            default:
                View view = (View) this.target;
                EditTextHandler editTextHandler = (EditTextHandler) this.payload;
                Class<EditTextHandler> cls = EditTextHandler.class;
                if (ErrorReporter2.disabledClasses.contains(cls)) {
                    return;
                }
                try {
                    if (view instanceof EditText) {
                        editTextHandler.handle(view);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    ErrorReporter2.report(cls, throwable);
                    return;
                }
        }
    }
}
