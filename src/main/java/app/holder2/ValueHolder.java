/*
 * Wraps one untyped value and implements many unrelated callback interfaces by casting that value
 * to whatever the called method expects. Depending on the constructor, the value is a state
 * handler, an executor, a settings file, a pool deque, a referrer client, a canvas owner, a
 * session component or the object built from screen density. Each instance should get only the
 * calls that match its value; a non-null value of another type fails at the cast. The session
 * methods chain: checkForeground and updateSession decide when a session is due, and both hand off
 * to startSession. The fling and canvas methods pass floats packed two to a long.
 */
package app.holder2;

import android.app.ActivityManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.braze.j2_2;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.helpers.AppHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import app.drawing.Errors;
import app.drawing.Canvas2;

import fling.ConversationChannelUnknownCreator;
import fling.ChannelCollector;
import fling.ListFactoryHolder;
import fling.SplineTable;

import app.bridge2.AppRuntime;
import app.bridge2.ServiceHost;
import app.bridge2.SessionComponent;
import app.bridge2.DiagnosticsLogger;
import app.bridge2.InitState;
import app.bridge2.NetworkCallback;
import app.bridge2.InitStates;
import app.bridge2.ResponseHandler;
import app.bridge2.EventContext;
import app.bridge2.EventInterceptor;

import animation.ConversationStarterCreator;
import animation.DataViewModel;
import animation.IndexedLookup;

import animation.b0_2;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProductDetailsResult;
import app.core2.Product;
import app.core2.PreferenceStore;

import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.CompletableDeferred;
import app.request.AnalyticsSdk;
import app.util2.GenericActionHandler;
import callbacks.UpdateCallback;
import hooks.HostCallback;
import crash.ErrorReporter2;
import text.StringUtils2;
import timing.TimeSource;
import state.StateHandler;
import fonts.FontHolder;
import pooling.PoolSupport;
import items.PooledItem;
import settings.SettingsData;
import settings.SettingsParser;
import defaults.DefaultTransform;
import versioned.V3Transform;
import net.QueuedRequest;
import net.RequestResult;
import delivery.DeliveryAction;
import tasks.TaskRunnable;
import executors.ResponseExecutor;
import referrer.ReferrerClient;
import streams.IoUtils;
import w2.i0_2;

public final class ValueHolder implements ProductDetailsResponseListener, UpdateCallback, InstallReferrerStateListener, b0_2, EventInterceptor, NetworkCallback, HostCallback, IndexedLookup {

    /**
     * The single slot shared by every method. Its type is fixed by the constructor, or by
     * setProducts, which replaces it.
     */
    public Object value;

    /**
     * An empty string or one longer than one character maps to UNINITIALIZED. Only a single
     * character is decoded, so "a" goes to InitStates.fromCode('a') and "ab" gives UNINITIALIZED.
     */
    public static ValueHolder forString(String string) {
        InitState state;
        if (TextUtils.isEmpty(string) || string.length() > 1) {
            state = InitState.UNINITIALIZED;
        } else {
            state = InitStates.fromCode(string.charAt(0));
        }
        return new ValueHolder(state);
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        // An empty name logs an "_err" event with origin "auto" at the current wall-clock time. A
        // non-empty name only reaches j2_2.b with a message and logs nothing.
        boolean isEmpty = TextUtils.isEmpty(str);
        Object host = this.value;
        if (isEmpty) {
            ((AppRuntime) ((ServiceHost) host).runtime).clock.getClass();
            ((ServiceHost) host).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            ((ServiceHost) host).getClass();
            j2_2.b("Unexpected call on client side");
        }
    }

    @Override
    public void setState(int position) {
        ((StateHandler) this.value).setState(position);
    }

    @Override
    public void reset() {
        ((StateHandler) this.value).reset();
    }

    @Override
    public float getVelocity() {
        // Always reports zero, whatever the state.
        return 0.0f;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        CompletableDeferred channel = (CompletableDeferred) this.value;
        // requireNonNull throws before complete is reached, so a null billing result leaves the
        // deferred uncompleted.
        ProductDetailsResult result = new ProductDetailsResult((BillingResult) Objects.requireNonNull(billingResult), productDetailsList);
        channel.complete(result);
    }

    @Override
    public float computeVelocity(float velocity, long playTimeNanos) {
        // Play time arrives in nanoseconds and is turned into whole milliseconds, so 100,000,000
        // ns becomes 100 ms.
        long playTimeMillis = playTimeNanos / 1000000;
        ConversationChannelUnknownCreator info = ((l5.c_2) this.value).computeState(velocity);
        long duration = info.duration;
        // Progress is elapsed over total duration; with duration 400 and 100 ms played it is 0.25.
        // A non-positive duration forces progress 1.0.
        float velocityCoefficient = SplineTable.compute(duration > 0 ? ((float) playTimeMillis) / duration : 1.0f).velocityCoefficient;
        // The distance over duration, in milliseconds, is scaled by 1000 to give units per second,
        // and the sign of the initial velocity sets the direction.
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        FontHolder holder = (FontHolder) this.value;
        // Recalculates only when updateTypeface reports that the typeface was applied.
        if (holder.updateTypeface(typeface)) {
            holder.recalculate(false);
        }
    }

    @Override
    public ConversationStarterCreator get(int i) {
        // Plain array indexing, so an index outside the stored array throws
        // ArrayIndexOutOfBoundsException.
        return ((DataViewModel[]) this.value)[i];
    }

    @Override
    public float computeOffset(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000;
        ConversationChannelUnknownCreator info = ((l5.c_2) this.value).computeState(initialVelocity);
        long duration = info.duration;
        // Uses the same progress rule as computeVelocity: a non-positive duration is treated as
        // finished.
        float progress = duration > 0 ? ((float) playTimeMillis) / duration : 1.0f;
        float distance = info.distance;
        // The offset is the start value plus the signed share of the total distance given by the
        // table's distance coefficient for this progress.
        return Math.signum(info.initialVelocity) * distance * SplineTable.compute(progress).distanceCoefficient + initialValue;
    }

    @Override
    public long getFlingDuration(float velocity) {
        // The exponential result is in seconds. It is turned into whole milliseconds by the cast
        // and then into nanoseconds, so 0.25 becomes 250 ms and then 250,000,000 ns.
        return (long) (Math.exp(((l5.c_2) this.value).timeToThreshold(velocity) / (ChannelCollector.decelerationRate - 1.0)) * 1000.0) * 1000000L;
    }

    @Override
    public float getFlingVelocityAt(float initialValue, float velocity) {
        l5.c_2 fling = (l5.c_2) this.value;
        double time = fling.timeToThreshold(velocity);
        double rate = ChannelCollector.decelerationRate;
        // The scale is the product of the two fields the density constructor set on the stored
        // object.
        double scale = fling.threshold * fling.friction;
        float target = (float) (Math.exp(rate / (rate - 1.0) * time) * scale);
        // The signed magnitude is added to the start value, using the same deceleration-rate
        // exponent as getFlingDuration.
        return Math.signum(velocity) * target + initialValue;
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        SettingsParser transform;
        // getInt throws JSONException when "settings_version" is missing or not numeric, so no
        // transform is chosen in that case.
        int i = json.getInt("settings_version");
        // Only version 3 gets the versioned transform. Any other number is logged and parsed with
        // the default transform, which builds with the same argument 5.
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new DefaultTransform(5);
        } else {
            transform = new V3Transform(5);
        }
        return transform.buildFromJson((GenericActionHandler) this.value, json);
    }

    public void deliverResponse(QueuedRequest request, RequestResult result, DeliveryAction action) {
        // The request is marked delivered and tagged before the task is queued, so the marker is
        // recorded even if the executor runs the task later on another thread.
        request.markDelivered();
        request.addMarker("post-response");
        ((ResponseExecutor) this.value).execute(new TaskRunnable(5, request, result, action, false));
    }

    public JSONObject readCachedSettings() {
        // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE, so these messages appear only
        // when the settings tag is enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream stream = null;
        JSONObject settings = null;
        try {
            File file = (File) this.value;
            if (file.exists()) {
                stream = new FileInputStream(file);
                // Any failure while reading or parsing is caught, and null is returned in place of
                // a partial result.
                settings = new JSONObject(IoUtils.streamToString(stream));
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on success, failure and a missing file; in the missing-file case the stream is
            // still null.
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
        // Null means there is no file or it could not be read or parsed.
        return settings;
    }

    /**
     * Synchronized because ArrayDeque is not thread-safe and several threads may return items at
     * once.
     */
    public synchronized void recycle(PooledItem item) {
        // The references are cleared before the item is queued again, so a pooled item keeps no
        // old key or data alive.
        item.key = null;
        item.data = null;
        ((ArrayDeque) this.value).offer(item);
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerClient client = (ReferrerClient) this.value;
        // An object already recorded by ErrorReporter2 is skipped entirely.
        if (ErrorReporter2.crashingObjects.contains(this)) {
            return;
        }
        try {
            // Code 0 is InstallReferrerResponse.OK and code 2 is FEATURE_NOT_SUPPORTED. Both mark
            // the referrer as updated; any other code leaves the flag untouched.
            if (responseCode == 0) {
                ReferrerDetails details;
                try {
                    details = client.fetchReferrerDetails();
                } catch (RemoteException e) {
                    // A failed lookup returns at once, before the connection teardown below runs.
                    return;
                }
                String referrer = details.getInstallReferrer();
                // The referrer is stored only when it matches one of the two markers. The updated
                // flag is written either way.
                if (referrer != null && (StringUtils2.matchesText(referrer, "fb", false) || StringUtils2.matchesText(referrer, "facebook", false))) {
                    AnalyticsSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", referrer).apply();
                }
                AnalyticsSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            } else if (responseCode == 2) {
                AnalyticsSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            try {
                // Teardown runs for every code that gets this far. The connection is unbound only
                // when one exists, then cleared so it is not unbound twice.
                client.clientState = 3;
                if (client.serviceConnection != null) {
                    AppHelpers.logInstallReferrerDebug("Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
            } catch (Exception e2) {
                // A failure while ending the connection is ignored.
            }
        } catch (Throwable th) {
            // Any throwable from the steps above is passed to the error reporter rather than to
            // the caller.
            ErrorReporter2.handleThrowable(this, th);
        }
    }

    public void rotate(float degrees, long pivot) {
        Canvas2 canvas = ((PreferenceStore) this.value).getCanvas();
        // The pivot packs x in the high 32 bits and y in the low 32 bits as raw float bits; the
        // 4294967295L mask keeps the low half.
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
        // Moving to the pivot, rotating and moving back makes the rotation turn about the pivot; a
        // point at the pivot stays where it was.
        canvas.translate(pivotX, pivotY);
        canvas.rotate(degrees);
        canvas.translate(-pivotX, -pivotY);
    }

    public void scale(float x, float y, long pivot) {
        Canvas2 canvas = ((PreferenceStore) this.value).getCanvas();
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
        // Same translate, transform and translate-back order as rotate, so scaling about pivot
        // (10, 20) leaves that point fixed.
        canvas.translate(pivotX, pivotY);
        canvas.scale(x, y);
        canvas.translate(-pivotX, -pivotY);
    }

    public void setProducts(List list) {
        if (list.isEmpty()) {
            // An empty list is reported through i0_2.f and the stored value is left unchanged.
            i0_2.f("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        for (Product product : (List<Product>) list) {
            // Products of type "play_pass_subs" are left out of the check, so [subs, subs,
            // play_pass_subs] gives one type and is accepted.
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            i0_2.f("All products should be of the same product type.");
        } else {
            // Replaces whatever the constructor stored; after this, value holds the result of this
            // call.
            this.value = com.google.android.gms.internal.play_billing.s_2.v((List) list);
        }
    }

    @Override
    public void onLogMessage(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((ResponseHandler) this.value).onResponse(str, i, th, bArr, map);
    }

    public void translate(float x, float y) {
        ((PreferenceStore) this.value).getCanvas().translate(x, y);
    }

    public void checkForeground() {
        // Runs only on the worker thread; ensureWorkerThread is the first step.
        SessionComponent component = (SessionComponent) this.value;
        component.ensureWorkerThread();
        AppRuntime appRuntime = (AppRuntime) component.runtime;
        EventContext eventContext = appRuntime.eventContext;
        AppRuntime.checkEventContext(eventContext);
        TimeSource timeSource = appRuntime.clock;
        timeSource.getClass();
        // The timeout test uses the current wall-clock time. The session is marked pending before
        // the foreground check, so a background process keeps it pending for a later
        // updateSession.
        if (eventContext.isSessionTimedOut(System.currentTimeMillis())) {
            EventContext eventContext2 = appRuntime.eventContext;
            AppRuntime.checkEventContext(eventContext2);
            eventContext2.pendingSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Importance 100 is IMPORTANCE_FOREGROUND. Only then does the session start here.
            if (runningAppProcessInfo.importance == 100) {
                DiagnosticsLogger diagnosticsLogger = appRuntime.logger;
                AppRuntime.checkLogger(diagnosticsLogger);
                diagnosticsLogger.debug.log("Detected application was in foreground");
                timeSource.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void updateSession(long timeMillis) {
        SessionComponent component = (SessionComponent) this.value;
        component.ensureWorkerThread();
        component.ensureInitialized();
        AppRuntime appRuntime = (AppRuntime) component.runtime;
        EventContext eventContext = appRuntime.eventContext;
        AppRuntime.checkEventContext(eventContext);
        // The test runs before lastActivity is updated, so it compares against the previous
        // activity time.
        if (eventContext.isSessionTimedOut(timeMillis)) {
            AppRuntime.checkEventContext(eventContext);
            eventContext.pendingSession.set(true);
            appRuntime.sessionHandler().onNewSession();
        }
        AppRuntime.checkEventContext(eventContext);
        eventContext.lastActivity.set(timeMillis);
        // The pending flag may have been set just now or by an earlier checkForeground. Either way
        // the session starts here and startSession clears the flag.
        if (eventContext.pendingSession.get()) {
            startSession(timeMillis);
        }
    }

    public void startSession(long timeMillis) {
        SessionComponent component = (SessionComponent) this.value;
        component.ensureWorkerThread();
        AppRuntime appRuntime = (AppRuntime) component.runtime;
        // When the runtime is disabled, nothing happens: no activity time, id or events are
        // recorded, and the pending flag stays set.
        if (appRuntime.isEnabled()) {
            EventContext eventContext = appRuntime.eventContext;
            AppRuntime.checkEventContext(eventContext);
            eventContext.lastActivity.set(timeMillis);
            TimeSource timeSource = appRuntime.clock;
            timeSource.getClass();
            // The elapsed realtime is only written to the debug log; the session id comes from
            // timeMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DiagnosticsLogger diagnosticsLogger = appRuntime.logger;
            AppRuntime.checkLogger(diagnosticsLogger);
            diagnosticsLogger.debug.logWithValue(Long.valueOf(elapsedRealtime), "Session started, time");
            // The id is whole seconds of the given time; 5,250 ms gives 5.
            long sessionId = timeMillis / 1000;
            ServiceHost serviceHost = appRuntime.serviceHost;
            AppRuntime.checkServiceHost(serviceHost);
            serviceHost.setUserProperty("auto", timeMillis, Long.valueOf(sessionId), "_sid");
            AppRuntime.checkEventContext(eventContext);
            eventContext.sessionId.set(sessionId);
            // Cleared only after the id is stored, so a later updateSession will not start the
            // same session again.
            eventContext.pendingSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AppRuntime.checkServiceHost(serviceHost);
            serviceHost.logEventAt(timeMillis, bundle, "auto", "_s");
            String referrer = eventContext.firstReferrer.get();
            // The "_ssr" event is logged only when a first referrer has been recorded.
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            AppRuntime.checkServiceHost(serviceHost);
            serviceHost.logEventAt(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    public void setBounds(float left, float top, float right, float bottom) {
        PreferenceStore preferenceStore = (PreferenceStore) this.value;
        Canvas2 canvas = preferenceStore.getCanvas();
        // New width and height are the current size minus the horizontal and vertical insets;
        // 100x50 with insets 10, 5, 10, 5 becomes 80x40.
        float width = Float.intBitsToFloat((int) (preferenceStore.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (preferenceStore.getSize() & 4294967295L)) - (bottom + top);
        // Width goes into the high 32 bits, height into the low 32 bits.
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
        // The negated >= comparison also rejects NaN, which a plain < 0 check would let through.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f)
                || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            Errors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        // The size is stored before the canvas origin moves to (left, top).
        preferenceStore.setSize(size);
        canvas.translate(left, top);
    }

    public ValueHolder(int mode) {
        // Mode 16 makes the empty deque that recycle fills and mode 18 leaves the value null.
        // Every other mode stores the result of d_2.j(Boolean.FALSE).
        switch (mode) {
            case 16: {
                // Reading the field makes sure its class is initialized.
                char[] chars = PoolSupport.CHARS;
                this.value = new ArrayDeque<>(0);
                return;
            }
            case 18:
                this.value = null;
                return;
            default:
                this.value = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                return;
        }
    }

    public ValueHolder(j3.c_2 density) {
        // The threshold comes from the shared scroll friction. The friction field scales with
        // density alone and the other factors are constants.
        float friction = ListFactoryHolder.scrollFriction;
        l5.c_2 fling = new l5.c_2();
        fling.threshold = friction;
        float fDensity = density.getDensity();
        float rate = ChannelCollector.decelerationRate;
        fling.friction = fDensity * 386.0878f * 160.0f * 0.84f;
        this.value = fling;
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(Field field) {
        this.value = field;
        // Makes later reflective access work even when the field is not public.
        field.setAccessible(true);
    }

    public ValueHolder() {
    }
}
