/*
 * Packs many unrelated roles into one class: the int type, fixed by the constructor, decides what
 * the untyped fields target and holder contain and which methods make sense. Roles include billing
 * event records sent to an l4_2 sink, a remembered hex digest built with a pooled digester,
 * counted release of per-key locks, lazily loaded screen params for four fragments, billing
 * reconnection callbacks, a binder messenger wrapper, and a one-shot current-location request with
 * its cancel hook. Each method casts target and holder to what its role's constructor stored, so
 * calling it on an instance of another role fails or works on the wrong objects. Among the
 * methods, only toString and getValue read type.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.WorkSource;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import tasks.CancelListener;
import tasks.CancelToken;
import tasks.EmailCreator;
import tasks.ResultForwarder;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import com.braze.j2_2;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.d3_2;
import com.google.android.gms.internal.play_billing.f4;
import com.google.android.gms.internal.play_billing.g3_2;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.gms.internal.play_billing.n3_2;
import com.google.android.gms.internal.play_billing.o3_2;
import com.google.android.gms.internal.play_billing.r3_2;
import com.google.android.gms.internal.play_billing.t3_2;
import com.google.android.gms.internal.play_billing.u3_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.v3_2;
import com.google.android.gms.internal.play_billing.y3_2;
import com.google.android.gms.internal.play_billing.z3_2;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams;
import com.evrilin.ui.filter.presentation.FiltersFragment;
import com.evrilin.ui.filter.presentation.FiltersParams;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams;

import app.coroutine.cancel.AppDispatcher;

import cache.Checks;
import cache.ComposableAction;
import cache.FeedCommentParams;

import app.flow8.FlowFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util3.MiscUtils;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import selection.SelectionState;

import parcel.creators.ActionRequest;
import parcel.creators.CurrentLocationCallback;
import parcel.creators.ListenerEntry;
import parcel.creators.LocationServiceClient;
import parcel.creators.ParcelWriter;
import parcel.creators.StatusCallback;
import parcel.creators.UpdateCallback;

import search.QueryTextListener;

import app.send.FilterMode;

import app.core2.BillingConnection;
import app.core2.BillingOutcome;
import app.core2.ConnectFormState;
import app.core2.ConversationStarterCreator;
import app.core2.ReconnectionListener;

import api.ListenerToken;
import api.RemoteOperation;

import common.CancelTokenProxy;
import common.CancelTokenStub;
import common.ConfirmChannelReplaceAction;
import common.RemoteCancelToken;

import app.ui.lambdas.HashUtils;

import backends.Destinations;
import config.ConfigSource;
import constraints.TextUtil;
import constraints.Variable;
import conversation.ConversationHandler;
import app.delegate.DelegateHolder;
import app.tasks.TaskDispatcher;
import encoding.PayloadEncoding;
import ext.Helpers;
import features.LocationFeatures;
import keys.Charsets2;
import messaging.ExecutorHolder;
import messaging.Info;
import messaging.ResultContinuation;
import app.automation.ui.SavedStateCleanupObserver;
import pipeline.DefaultPolicy;
import pipeline.DefaultStrategy;
import pipeline.Sink;
import pipeline.Stage;
import pools.PoolFactory;
import recycling.ObjectPool;
import runner.IndexedRunnable;
import scheduling.Scheduler;
import settings.SettingsRepository;
import store.LocalStore;
import text.StringExtensions;
import textwatch.TextChangeWatcher;
import textwatch.WatcherEditableFactory;
import ui.popup.RoleConverter;
import transport.EventRuntime;
import wrappers.ListenerWrapper;

/**
 * Multi-purpose holder; {@link #type} selects the behaviour and {@link #target} and {@link #holder}
 * carry the values used by that kind.
 */
public final class MultiHandler implements RemoteOperation, TaskContinuation, ReadOnlyProperty, QueryTextListener,
        CancelListener, ReconnectionListener, ConversationStarterCreator {
    /**
     * Role code, fixed at construction. Constructors with typed parameters hard-code it (3, 5, 6,
     * 7, 20, 24, 26, 29); the generic ones take it from the caller, as accept does with 9, 10 and
     * 11.
     */
    public final int type;
    /**
     * Role-dependent primary value whose type differs per role; the logging methods and getValue
     * replace it after construction.
     */
    public Object target;
    /**
     * Role-dependent companion value, such as the pool, sink, dispatcher or fragment the role
     * works with; no method reassigns it after construction.
     */
    public Object holder;

    /**
     * Builds the roles that need fresh state instead of injected values: type 1 gets the map-like
     * object and digest pool used by digest, type 25 shares one flow in both fields, type 12
     * leaves both null, and every other type gets the lock map and LockPool used by release.
     */
    public MultiHandler(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.target = new FeedCommentParams(1000L);
                this.holder = PoolFactory.create(10, new SelectionState(2));
                return;
            case 12:
                return;
            case 25:
                // Both fields refer to the same flow object, so either field can be read.
                this.holder = this.target = FlowFactory.create(FilterMode.initial);
                return;
            default:
                // Keys are the safe keys that release looks up, values are WriteLock entries; the
                // LockPool receives freed locks from release.
                this.target = new HashMap<>();
                this.holder = new LockPool(0);
                return;
        }
    }

    /**
     * Sets only holder and leaves target null; getValue treats holder as the fragment and a null
     * target as params not yet loaded, so this form fits those roles.
     */
    public MultiHandler(Object obj, int type) {
        this.type = type;
        this.holder = obj;
    }

    /**
     * Type 5: attaches a TextChangeWatcher to the field, keeps it in holder, and installs the
     * shared WatcherEditableFactory as the field's editable factory.
     */
    public MultiHandler(EditText editText) {
        this.type = 5;
        this.target = editText;
        TextChangeWatcher watcher = new TextChangeWatcher(editText);
        this.holder = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the first test skips the lock once the shared factory exists,
        // and the second test under WatcherEditableFactory.lock keeps two threads from both
        // creating one.
        if (WatcherEditableFactory.instance == null) {
            Object lock = WatcherEditableFactory.lock;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Looks the platform class up by name without initialising it; any
                        // failure, including the class being absent, is ignored, so the factory is
                        // still created and published.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    // Published only after the lookup attempt, so later callers always see a
                    // factory whose lookup has already run.
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        // Runs on every construction, even when the factory already existed, so each EditText gets
        // the same shared instance.
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    /**
     * Generic four-argument form: obj goes to holder and obj2 to target, the reverse of the
     * three-argument constructor; the boolean is not stored.
     */
    public MultiHandler(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.holder = obj;
        this.target = obj2;
    }

    /**
     * Type 29, the billing logger: target holds the base o3_2 that the log methods pass to
     * builder.c before adding each event, and holder the l4_2 whose s method receives the finished
     * records.
     */
    public MultiHandler(Context context, o3_2 billingEvent) {
        this.type = 29;
        // Created before the try so holder is always set, even when transport setup fails.
        l4_2 pool = new l4_2(9, false);
        try {
            EventRuntime.initialize(context);
            // Initialises EventRuntime with the context, then asks a factory for the default
            // destination for a transport named PLAY_BILLING_LIBRARY with proto payload encoding,
            // storing it in field c.
            pool.c = EventRuntime.getInstance().newFactory(Destinations.defaultDestination).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new RoleConverter(4));
        } catch (Throwable th) {
            // Any failure in that setup is swallowed: b is set to true instead and the constructor
            // still completes normally.
            pool.b = true;
        }
        this.holder = pool;
        this.target = billingEvent;
    }

    /**
     * Type 20: wraps a remote binder according to its interface descriptor. Afterwards exactly one
     * of target (a Messenger) or holder (the compat wrapper) is non-null, so code using it has to
     * check which one is set.
     */
    public MultiHandler(IBinder iBinder) throws RemoteException {
        this.type = 20;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Objects.equals tolerates a null descriptor, which then falls through to the error
        // branch; getInterfaceDescriptor itself may throw RemoteException from the binder.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.target = new Messenger(iBinder);
            this.holder = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.holder = new com.google.android.gms.cloudmessaging.zzd(iBinder);
            this.target = null;
        } else {
            // Unknown descriptors are logged, with a null descriptor shown as null, and rejected
            // with a RemoteException, so no half-built instance is returned.
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Writes code into the shared base permanently, writes the flag z into the event's t() part,
     * and sends the event with an optional duration that is applied to a local value only. A
     * failure while preparing aborts without sending; a failure while sending is only logged.
     */
    public void logEventFull(d3_2 event, int code, long durationMillis, boolean z) {
        d3_2 eventBuilt;
        o3_2 billingEvent;
        try {
            // Runs target through l(), b(), o3_2.B and a() and stores the result back in target,
            // so the code also appears on every later event logged by this instance.
            n3_2 billingTimerEvent = (n3_2) ((o3_2) this.target).l();
            billingTimerEvent.b();
            o3_2.B((o3_2) billingTimerEvent.b, code);
            this.target = (o3_2) billingTimerEvent.a();
            // Rebuilds the event with z placed into its t() part; the event and its t() part both
            // go through l(), b() and a() the same way as the base.
            c3_2 eventBuilder = (c3_2) event.l();
            r3_2 errorDetails = (r3_2) event.t().l();
            errorDetails.b();
            t3_2.p((t3_2) errorDetails.b, z);
            eventBuilder.b();
            d3_2.o((d3_2) eventBuilder.b, (t3_2) errorDetails.a());
            eventBuilt = (d3_2) eventBuilder.a();
        } catch (Throwable t) {
            // Preparation failed: nothing is sent, and the throwable is handed to u_2.i with the
            // BillingLogger tag instead of being thrown.
            u_2.i("BillingLogger", "Unable to log.", t);
            return;
        }
        // Read after the assignment above, so it already carries the new code.
        billingEvent = (o3_2) this.target;
        try {
            // A duration of 0 means none, and the base is sent as is. Example: durationMillis 250
            // is put through o3_2.D on a local value only, so a following call without a duration
            // sends no 250.
            if (durationMillis != 0) {
                n3_2 builder = (n3_2) billingEvent.l();
                builder.b();
                o3_2.D((o3_2) builder.b, durationMillis);
                billingEvent = (o3_2) builder.a();
            }
            this.logEventWithBuilder(eventBuilt, billingEvent);
        } catch (Throwable t) {
            u_2.i("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Attaches a k3_2 event to a record built from the current target and hands it to the holder's
     * s method; the five senders here differ only in which v3_2 static (s, u, q, r or o) receives
     * the event.
     */
    public void logBillingEvent(k3_2 event) {
        try {
            u3_2 builder = v3_2.p();
            builder.c((o3_2) this.target);
            builder.b();
            v3_2.s((v3_2) builder.b, event);
            v3_2 built = (v3_2) builder.a();
            ((l4_2) this.holder).s(built);
        } catch (Throwable t) {
            u_2.i("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Same record path as logBillingEvent, with v3_2.u receiving the y3_2 event.
     */
    public void logBillingSetup(y3_2 eventBuilt) {
        try {
            u3_2 builder = v3_2.p();
            builder.c((o3_2) this.target);
            builder.b();
            v3_2.u((v3_2) builder.b, eventBuilt);
            ((l4_2) this.holder).s((v3_2) builder.a());
        } catch (Throwable e) {
            u_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Sends with the current target as the base, unchanged; logEventWithBuilder catches its own
     * failures, so this catch only sees errors such as the cast of target failing.
     */
    public void logEvent(d3_2 eventBuilt) {
        try {
            this.logEventWithBuilder(eventBuilt, (o3_2) this.target);
        } catch (Throwable th2) {
            u_2.i("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Writes code into target permanently, as logEventFull does, then sends through logEvent;
     * unlike logEventWithDuration it applies no duration.
     */
    public void logEventWithCode(d3_2 eventBuilt, int code) {
        try {
            n3_2 errorDetails = (n3_2) ((o3_2) this.target).l();
            errorDetails.b();
            o3_2.B((o3_2) errorDetails.b, code);
            this.target = (o3_2) errorDetails.a();
            this.logEvent(eventBuilt);
        } catch (Throwable th) {
            u_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Like logEventFull without the flag step: the code is stored back into target before the
     * duration check, and the duration stays local to this event.
     */
    public void logEventWithDuration(d3_2 eventBuilt, int code, long durationMillis) {
        try {
            n3_2 errorDetails = (n3_2) ((o3_2) this.target).l();
            errorDetails.b();
            o3_2.B((o3_2) errorDetails.b, code);
            o3_2 billingEvent = (o3_2) errorDetails.a();
            // Stored before the duration is applied, so target keeps the code but never the
            // duration. Example: calls with (e, 7, 90) and then (e2, 7, 0) send 90 only with e.
            this.target = billingEvent;
            if (durationMillis != 0) {
                n3_2 messengerBindingError = (n3_2) billingEvent.l();
                messengerBindingError.b();
                o3_2.D((o3_2) messengerBindingError.b, durationMillis);
                billingEvent = (o3_2) messengerBindingError.a();
            }
            this.logEventWithBuilder(eventBuilt, billingEvent);
        } catch (Throwable th) {
            u_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Like logEventFull but leaves target untouched: only the flag z on the event and an optional
     * local duration are applied.
     */
    public void logEventWithFlag(d3_2 eventBuilt, long durationMillis, boolean z) {
        d3_2 eventBuilt2;
        try {
            c3_2 eventBuilder = (c3_2) eventBuilt.l();
            r3_2 errorDetails = (r3_2) eventBuilt.t().l();
            errorDetails.b();
            t3_2.p((t3_2) errorDetails.b, z);
            eventBuilder.b();
            d3_2.o((d3_2) eventBuilder.b, (t3_2) errorDetails.a());
            eventBuilt2 = (d3_2) eventBuilder.a();
        } catch (Throwable th) {
            u_2.i("BillingLogger", "Unable to log.", th);
            return;
        }
        // target is only read here, so this call changes nothing for later events.
        o3_2 billingEvent = (o3_2) this.target;
        try {
            if (durationMillis != 0) {
                n3_2 builder = (n3_2) billingEvent.l();
                builder.b();
                o3_2.D((o3_2) builder.b, durationMillis);
                billingEvent = (o3_2) builder.a();
            }
            this.logEventWithBuilder(eventBuilt2, billingEvent);
        } catch (Throwable t) {
            u_2.i("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Final step shared by most of the log methods: v3_2.q places the event into a record whose
     * base is the given o3_2, and the record goes to the holder.
     */
    public void logEventWithBuilder(d3_2 eventBuilt, o3_2 error) {
        // A null event sends nothing and logs nothing.
        if (eventBuilt == null) {
            return;
        }
        try {
            u3_2 errorDetailsBuilt = v3_2.p();
            errorDetailsBuilt.c(error);
            errorDetailsBuilt.b();
            v3_2.q((v3_2) errorDetailsBuilt.b, eventBuilt);
            ((l4_2) this.holder).s((v3_2) errorDetailsBuilt.a());
        } catch (Throwable throwable) {
            u_2.i("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Takes the base as an argument instead of reading target, so the caller chooses which base
     * the g3_2 event is recorded with.
     */
    public void logProductEvent(g3_2 productEvent, o3_2 error) {
        try {
            u3_2 builder = v3_2.p();
            builder.c(error);
            builder.b();
            v3_2.r((v3_2) builder.b, productEvent);
            v3_2 eventBuilt = (v3_2) builder.a();
            ((l4_2) this.holder).s(eventBuilt);
        } catch (Throwable throwable) {
            u_2.i("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * A null response is dropped silently before any record is built; otherwise v3_2.o attaches it
     * to a record based on target.
     */
    public void logPurchaseResponse(z3_2 response) {
        if (response == null) {
            return;
        }
        try {
            u3_2 builder = v3_2.p();
            builder.c((o3_2) this.target);
            builder.b();
            v3_2.o((v3_2) builder.b, response);
            ((l4_2) this.holder).s((v3_2) builder.a());
        } catch (Throwable th) {
            u_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Type 7: the store goes to target and the dispatcher to holder. The getClass calls reject a
     * null argument with a NullPointerException before either field is set.
     */
    public MultiHandler(LocalStore store, AppDispatcher dispatcher) {
        this.type = 7;
        store.getClass();
        dispatcher.getClass();
        this.target = store;
        this.holder = dispatcher;
    }

    /**
     * Type 26: same shape as type 7, with the settings repository in target.
     */
    public MultiHandler(SettingsRepository repository, AppDispatcher dispatcher) {
        this.type = 26;
        repository.getClass();
        dispatcher.getClass();
        this.target = repository;
        this.holder = dispatcher;
    }

    /**
     * Search-box callback for the tags screen, so target must be the EditTagsFragment. A null
     * query throws at getClass; otherwise the text returned by StringExtensions.trimmed becomes
     * the view model's searchQuery value.
     */
    @Override
    public void onSearchTextChanged(String query) {
        query.getClass();
        EditTagsFragment editTagsFragment = (EditTagsFragment) this.target;
        KProperty[] properties = EditTagsFragment.delegatedProperties;
        editTagsFragment.getViewModel().searchQuery.setValue(StringExtensions.trimmed(query).toString());
    }

    /**
     * Dismisses search on the fragment in target using the SearchView in holder; the string must
     * be non-null but is not otherwise read.
     */
    @Override
    public void bindSearchView(String object) {
        object.getClass();
        Helpers.dismissSearch((EditTagsFragment) this.target, (SearchView) this.holder);
    }

    /**
     * Only type 19 has its own form; other types use Object.toString. It lists the first nine
     * entries of the Variable's values array, then appends the Variable itself, e.g. values 1 to 9
     * give "[ 1 2 3 4 5 6 7 8 9 ] " followed by the variable's text; values needs at least nine
     * entries.
     */
    @Override
    public String toString() {
        if (this.type != 19) {
            return super.toString();
        }
        Variable variable = (Variable) this.target;
        String text = "[ ";
        // With a null target the loop is skipped, leaving "[ ] " before the appended value.
        if (variable != null) {
            for (int i = 0; i < 9; i++) {
                text = HashUtils.builderOf(text).append(((Variable) this.target).values[i]).append(" ").toString();
            }
        }
        return TextUtil.concat(text, "] ").append((Variable) this.target).toString();
    }

    /**
     * Cancel hook for the current-location fallback: accept builds it as type 9 with the client in
     * target and the listener key in holder, and this removes that listener from the client,
     * ignoring a RemoteException.
     */
    @Override
    public void onCanceled() {
        LocationServiceClient containerHelper = (LocationServiceClient) this.target;
        ListenerToken key = (ListenerToken) this.holder;
        try {
            // removeListener may throw RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            // The true argument and a new EmailCreator are passed through; no outcome of the
            // removal is awaited here.
            containerHelper.removeListener(key, true, new EmailCreator());
        } catch (RemoteException unused) {
        }
    }

    /**
     * Reconnection callback: passes the result to a() on the f4 in target and then notifies the
     * BillingConnection in holder. A failure in a() is logged and does not stop the notification.
     */
    @Override
    public void onReconnectionFinished(BillingOutcome result) {
        // Only the response code is logged, through u_2.g with the BillingClient tag.
        String message = "Reconnection finished with result: " + result.responseCode;
        u_2.g("BillingClient", message);
        try {
            ((f4) this.target).a(result);
        } catch (Throwable t) {
            u_2.i("BillingClient", "Exception setting completer.", t);
        }
        // The listener is notified only when one is registered. On the main thread the task runs
        // at once; from any other thread it is posted to the connection's handler.
        BillingConnection connection = (BillingConnection) this.holder;
        if (connection.stateListener != null) {
            IndexedRunnable notifyTask = new IndexedRunnable(24, this, result);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyTask.run();
            } else {
                connection.handler.post(notifyTask);
            }
        }
    }

    /**
     * Failure counterpart: passes ConnectFormState.reconnectFailed to a() instead of a result,
     * then notifies the listener through a TaskDispatcher under the same thread rule.
     */
    @Override
    public void onReconnectionFailed() {
        String message = "Reconnection attempt failed.";
        u_2.g("BillingClient", message);
        try {
            ((f4) this.target).a(ConnectFormState.reconnectFailed);
        } catch (Throwable t) {
            u_2.i("BillingClient", "Exception setting completer.", t);
        }
        BillingConnection connection = (BillingConnection) this.holder;
        if (connection.stateListener != null) {
            TaskDispatcher taskDispatcher = new TaskDispatcher(this, 17);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                taskDispatcher.run();
            } else {
                connection.handler.post(taskDispatcher);
            }
        }
    }

    /**
     * Type 6: config source in target, scheduler in holder, both null-checked before being stored.
     */
    public MultiHandler(ConfigSource source, Scheduler scheduler) {
        this.type = 6;
        source.getClass();
        scheduler.getClass();
        this.target = source;
        this.holder = scheduler;
    }

    /**
     * Generic three-argument form: first object to target, second to holder, with the type from
     * the caller; accept builds types 9 and 11 this way.
     */
    public MultiHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.holder = obj2;
    }

    /**
     * Type 24: only the conversation id is null-checked, so the handler may be null.
     */
    public MultiHandler(ConversationBo.Id conversationId, ConversationHandler handler) {
        this.type = 24;
        conversationId.getClass();
        this.target = conversationId;
        this.holder = handler;
    }

    /**
     * Type 3: stage in target, sink in holder.
     */
    public MultiHandler(Stage stage, Sink sink) {
        this.type = 3;
        DefaultPolicy policy = DefaultPolicy.INSTANCE;
        DefaultStrategy strategy = DefaultStrategy.INSTANCE;
        this.target = stage;
        this.holder = sink;
    }

    /**
     * Returns a hex string for the key, computed once and then kept in the map-like object in
     * target (type 1). The lookup and the store each hold target's monitor, but the digest runs
     * outside it, so two threads that miss at once may both compute and store the same value.
     */
    public String digest(Charsets2 charsets2) {
        String safeKey;
        int index = 0;
        synchronized (((FeedCommentParams) this.target)) {
            safeKey = (String) ((FeedCommentParams) this.target).get(charsets2);
        }
        // On a miss a DigestHolder is borrowed from the pool in holder; the finally block gives it
        // back even when updating or digesting throws.
        if (safeKey == null) {
            DigestHolder digestHolder = (DigestHolder) ((ObjectPool) this.holder).acquire();
            try {
                charsets2.updateDigest(digestHolder.messageDigest);
                byte[] digest = digestHolder.messageDigest.digest();
                char[] buffer = ComposableAction.digestChars;
                // The char buffer is one shared static array, so the lock on it keeps concurrent
                // callers from interleaving writes, and the String is made while the lock is still
                // held.
                synchronized (buffer) {
                    // Each byte becomes two chars, high nibble then low nibble, looked up in
                    // ComposableAction.hexChars. Example: byte 0xA7 (-89) gives (0xA7 & 255) >>> 4
                    // = 10 and 0xA7 & 15 = 7. The & 255 matters: -89 >>> 4 alone is 268435450, far
                    // outside the table.
                    while (index < digest.length) {
                        byte b = digest[index];
                        int i = index * 2;
                        char[] hexDigits = ComposableAction.hexChars;
                        buffer[i] = hexDigits[(b & 255) >>> 4];
                        buffer[i + 1] = hexDigits[b & 15];
                        index = index + 1;
                    }
                    // Built from the whole buffer, so the result is the full hex form only when
                    // the buffer length is exactly twice the digest length.
                    safeKey = new String(buffer);
                }
            } finally {
                ((ObjectPool) this.holder).release(digestHolder);
            }
        }
        // Stored on every call, including a hit, which writes the same value again.
        synchronized (((FeedCommentParams) this.target)) {
            ((FeedCommentParams) this.target).put(charsets2, safeKey);
        }
        return safeKey;
    }

    /**
     * Drops one thread's interest in the per-key lock kept in the map of the default role and
     * unlocks it; the entry leaves the map once no thread is interested and may be recycled into
     * the LockPool.
     */
    public void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            // A key with no entry fails Checks.checkNotNull with "Argument must not be null".
            writeLock = (WriteLock) ((HashMap) this.target).get(safeKey);
            Checks.checkNotNull(writeLock, "Argument must not be null");
            int interestedThreads = writeLock.interestedThreads;
            // Releasing more often than acquired is an error: a count below 1 throws before
            // anything changes.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // Decrements in place. Example: count 2 becomes 1 and the entry stays for the other
            // thread; count 1 becomes 0 and the entry is removed.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.target).remove(safeKey);
                // Confirms that the map still held this very entry under the key, so a replaced
                // entry is reported instead of silently dropped.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                LockPool pool = (LockPool) this.holder;
                synchronized (pool.locks) {
                    // The pool keeps at most 10 locks: a freed lock is offered only while fewer
                    // than 10 are held, otherwise it is simply dropped.
                    if (pool.locks.size() < 10) {
                        pool.locks.offer(removed);
                    }
                }
            }
        }
        // Unlocked after leaving the monitor on this, so the map bookkeeping is finished before
        // another thread can take the lock; writeLock stays usable here even if it was just
        // pooled.
        writeLock.lock.unlock();
    }

    /**
     * Continuation for a bundle task: target is the Info sender and holder the Bundle to send
     * again. Failed results, and successful ones without a "google.messenger" key, pass through
     * unchanged.
     */
    @Override
    public Object then(TaskHandle result) {
        Info bundleHelper = (Info) this.target;
        Bundle bundle = (Bundle) this.holder;
        bundleHelper.getClass();
        if (!result.isSuccessful()) {
            return result;
        } else {
            Bundle bundle1 = (Bundle) result.getResult();
            // A null result bundle counts as lacking the key.
            if (bundle1 == null || !bundle1.containsKey("google.messenger")) {
                return result;
            }
            // Otherwise the stored bundle is sent again and the returned task is chained with
            // ResultContinuation.instance on ExecutorHolder.executor; that chained task, not the
            // original, becomes the result.
            return bundleHelper.send(bundle).onSuccessTask(ExecutorHolder.executor, ResultContinuation.instance);
        }
    }

    /**
     * Property delegate for screen params: holder is the fragment and target caches the params.
     * Types 13, 16 and 18 serve the automation results, template selection and tag editing
     * fragments, and every other type is taken as the filters fragment. The property must be
     * non-null but is not otherwise read.
     */
    public Object getValue(Object obj, KProperty property) {
        switch (this.type) {
            case 13:
                AutomationResultsFragment fragment = (AutomationResultsFragment) this.holder;
                ((KProperty<?>) property).getClass();
                AutomationResultsParams data = (AutomationResultsParams) this.target;
                // First access: registers a SavedStateCleanupObserver with argument 4 on the
                // fragment lifecycle, then looks the params up in MiscUtils.getParams under the
                // fragment's key.
                if (data == null) {
                    fragment.getLifecycle().a(new SavedStateCleanupObserver(fragment, 4));
                    Map assistedFactoryMap = MiscUtils.getParams(fragment);
                    Parcelable parcelable = null;
                    if (assistedFactoryMap != null) {
                        parcelable = (Parcelable) assistedFactoryMap.get(MiscUtils.getParamsKey(fragment));
                    }
                    // Anything that is not an AutomationResultsParams, including a null map or
                    // absent key, becomes null. A null result is reported through j2_2.b and null
                    // is returned; target stays null, so the next read repeats the lookup and
                    // registers another observer.
                    this.target = parcelable instanceof AutomationResultsParams ? (AutomationResultsParams) parcelable : null;
                    AutomationResultsParams result = (AutomationResultsParams) this.target;
                    if (result == null) {
                        j2_2.b("NavigationParamsContext has no desired params!");
                        return null;
                    }
                    return result;
                }
                // Later reads return the cached params without touching the fragment.
                AutomationResultsParams result = (AutomationResultsParams) this.target;
                if (result == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }
                return result;
            // Same steps for SelectTemplateFragment, with observer argument 5.
            case 16:
                SelectTemplateFragment fragment_selectTemplateFragment = (SelectTemplateFragment) this.holder;
                ((KProperty<?>) property).getClass();
                SelectTemplateFragmentParams data_selectTemplateFragmentParams = (SelectTemplateFragmentParams) this.target;
                if (data_selectTemplateFragmentParams == null) {
                    fragment_selectTemplateFragment.getLifecycle().a(new SavedStateCleanupObserver(fragment_selectTemplateFragment, 5));
                    Map assistantFactoryMap_selectTemplateFragment = MiscUtils.getParams(fragment_selectTemplateFragment);
                    Parcelable parcelable_selectTemplateFragment = null;
                    if (assistantFactoryMap_selectTemplateFragment != null) {
                        parcelable_selectTemplateFragment = (Parcelable) assistantFactoryMap_selectTemplateFragment.get(MiscUtils.getParamsKey(fragment_selectTemplateFragment));
                    }
                    this.target = parcelable_selectTemplateFragment instanceof SelectTemplateFragmentParams ? (SelectTemplateFragmentParams) parcelable_selectTemplateFragment : null;
                    SelectTemplateFragmentParams result_selectTemplateFragment = (SelectTemplateFragmentParams) this.target;
                    if (result_selectTemplateFragment == null) {
                        j2_2.b("NavigationParamsContext has no desired params!");
                        return null;
                    }
                    return result_selectTemplateFragment;
                }
                SelectTemplateFragmentParams result_selectTemplateFragment = (SelectTemplateFragmentParams) this.target;
                if (result_selectTemplateFragment == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }
                return result_selectTemplateFragment;
            // Same steps for EditTagsFragment, with observer argument 6.
            case 18:
                EditTagsFragment fragment_EditTagsFragment = (EditTagsFragment) this.holder;
                ((KProperty<?>) property).getClass();
                EditTagsParams data_EditTagsParams = (EditTagsParams) this.target;
                if (data_EditTagsParams == null) {
                    fragment_EditTagsFragment.getLifecycle().a(new SavedStateCleanupObserver(fragment_EditTagsFragment, 6));
                    Map assistantFactoryMap_EditTagsFragment = MiscUtils.getParams(fragment_EditTagsFragment);
                    Parcelable parcelable_EditTagsFragment = null;
                    if (assistantFactoryMap_EditTagsFragment != null) {
                        parcelable_EditTagsFragment = (Parcelable) assistantFactoryMap_EditTagsFragment.get(MiscUtils.getParamsKey(fragment_EditTagsFragment));
                    }
                    this.target = parcelable_EditTagsFragment instanceof EditTagsParams ? (EditTagsParams) parcelable_EditTagsFragment : null;
                    EditTagsParams result_EditTagsFragment = (EditTagsParams) this.target;
                    if (result_EditTagsFragment == null) {
                        j2_2.b("NavigationParamsContext has no desired params!");
                        return null;
                    }
                    return result_EditTagsFragment;
                }
                EditTagsParams result_EditTagsFragment = (EditTagsParams) this.target;
                if (result_EditTagsFragment == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }
                return result_EditTagsFragment;
            // Any other type: FiltersFragment with observer argument 7; an instance of an
            // unrelated role reaching here fails on the cast of holder.
            default:
                FiltersFragment filtersFragment = (FiltersFragment) this.holder;
                ((KProperty<?>) property).getClass();
                FiltersParams params = (FiltersParams) this.target;
                if (params == null) {
                    filtersFragment.getLifecycle().a(new SavedStateCleanupObserver(filtersFragment, 7));
                    Map map2 = MiscUtils.getParams(filtersFragment);
                    Object paramsObj = map2 != null ? map2.get(MiscUtils.getParamsKey(filtersFragment)) : null;
                    FiltersParams result = paramsObj instanceof FiltersParams ? (FiltersParams) paramsObj : null;

                    this.target = result;

                    FiltersParams finalResult = (FiltersParams) this.target;
                    if (finalResult == null) {
                        j2_2.b("NavigationParamsContext has no desired params!");
                        return null;
                    }
                    return finalResult;
                }

                FiltersParams finalResult = (FiltersParams) this.target;
                if (finalResult == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }

                return finalResult;
        }
    }

    /**
     * Creates an autofill id for a virtual child numbered id under the view in holder, through the
     * content capture session in target.
     */
    public AutofillId newAutofillId2(long id) {
        View view = (View) this.holder;
        return ((ContentCaptureSession) this.target).newAutofillId(view.getAutofillId(), id);
    }

    /**
     * Requests one current location. With the currentLocation feature the request goes straight to
     * the service; otherwise it is built from a location-update registration whose outcome is
     * forwarded to the completer. Any throwable, checked or not, leaves unchanged.
     */
    @Override
    public void accept(Object obj, Object completionSource) {
        try {
            CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.target;
            CancelToken cancelToken = (CancelToken) this.holder;
            LocationServiceClient client = (LocationServiceClient) obj;
            EmailCreator completer = (EmailCreator) completionSource;
            client.getClass();
            // Direct path: transaction 87 carries the interface token, the request and a callback
            // binder wrapping the completer.
            if (client.hasFeature(LocationFeatures.currentLocation)) {
                x_2 service = (ActionRequest) client.getService();
                CurrentLocationCallback callbacks2 = new CurrentLocationCallback(completer);
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(service.i);
                ParcelWriter.write(obtain, currentLocationRequest);
                obtain.writeStrongBinder(callbacks2);
                Parcel obtain2 = Parcel.obtain();
                try {
                    service.h.transact(87, obtain, obtain2, 0);
                    // readException rethrows an exception reported by the remote side.
                    obtain2.readException();
                } catch (RuntimeException e) {
                    // On a RuntimeException the reply parcel is recycled here before rethrowing;
                    // the request parcel is recycled by the finally block on every path.
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                // The reply may carry a cancel-token binder. queryLocalInterface returns the
                // in-process object when caller and service share a process; otherwise a
                // CancelTokenProxy wraps the binder, with argument 4.
                IBinder readStrongBinder = obtain2.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                RemoteCancelToken remoteCancelToken = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof RemoteCancelToken) {
                        remoteCancelToken = (RemoteCancelToken) localInterface;
                    } else {
                        remoteCancelToken = new CancelTokenProxy(readStrongBinder, "com.google.android.gms.common.internal.ICancelToken", 4);
                    }
                }
                // Recycled only after the binder has been read out of it.
                obtain2.recycle();
                // Cancellation of the caller's token is forwarded to the remote token;
                // remoteCancelToken is null when the reply held no binder.
                if (cancelToken != null) {
                    cancelToken.onCancelRequested(new DelegateHolder(remoteCancelToken, 20));
                    return;
                }
                return;
            }
            // Fallback path. The four-argument constructor puts client in holder and completer in
            // target, the reverse of the three-argument form used for listenerCallback.
            ListenerWrapper locationClient = new ListenerWrapper(new MultiHandler(10, client, completer, false));
            ListenerToken key = (ListenerToken) locationClient.key;
            key.getClass();
            MultiHandler listenerCallback = new MultiHandler(11, locationClient, completer);
            // Handed to the registration callbacks below; its result is forwarded to completer at
            // the end.
            EmailCreator sessionCompleter = new EmailCreator();
            // Checks run before anything is registered: priority must pass
            // Helpers.validatePriority, and durationMillis must be positive, so 0 or -5 is
            // rejected.
            int priority = currentLocationRequest.getPriority();
            Helpers.validatePriority(priority);
            long durationMillis = currentLocationRequest.getDurationMillis();
            ConfirmChannelReplaceAction.checkArgument("durationMillis must be greater than 0", durationMillis > 0);
            int granularity = currentLocationRequest.getGranularity();
            boolean isValid = true;
            // Granularity must be 0, 1 or 2; for example 3 passes false to checkArgumentFormatted.
            // Throttle behaviour below follows the same rule.
            if (granularity != 0 && granularity != 1) {
                if (granularity != 2) {
                    isValid = false;
                }
            }
            ConfirmChannelReplaceAction.checkArgumentFormatted(isValid, "granularity %d must be a Granularity.GRANULARITY_* constant", granularity);
            long maxUpdateAgeMillis = currentLocationRequest.getMaxUpdateAgeMillis();
            // -1 is accepted alongside non-negative values, so -1, 0 and 60000 pass while -2 does
            // not.
            ConfirmChannelReplaceAction.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0);
            boolean requestFlag = currentLocationRequest.zze();
            int throttleBehavior = currentLocationRequest.zza();
            boolean isValid2 = true;
            if (throttleBehavior != 0 && throttleBehavior != 1) {
                if (throttleBehavior != 2) {
                    isValid2 = false;
                }
            }
            ConfirmChannelReplaceAction.checkArgumentFormatted(isValid2, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
            currentLocationRequest.zzd();
            WorkSource workSource = currentLocationRequest.zzb();
            long min2;
            // Both branches give 0, so the request built below has interval, min update interval
            // and max update delay all 0.
            if (0L == -1L || priority == 105) {
                min2 = 0L;
            } else {
                min2 = Math.min(0L, 0L);
            }
            long max2 = Math.max(0L, 0L);
            // With interval 0 here, an implicit age of -1 becomes 0, while a value such as 30000
            // is kept.
            if (maxUpdateAgeMillis == -1) {
                maxUpdateAgeMillis = 0;
            }
            long max3Val = maxUpdateAgeMillis;

            WorkSource workSource2 = new WorkSource(workSource);
            // Argument order matches the getters read back in the else branch: priority, interval
            // 0, min update 0, max delay 0, Long.MAX_VALUE, duration, Integer.MAX_VALUE updates,
            // distance 0, wait-for-accurate true, max age, granularity, throttle, null tag, flag,
            // work source, null source.
            LocationRequest locationRequest2 = new LocationRequest(priority, 0L, min2, max2, Long.MAX_VALUE, durationMillis, Integer.MAX_VALUE, 0.0f, true, max3Val, granularity, throttleBehavior, null, requestFlag, workSource2, null);
            ListenerToken listenerKey = (ListenerToken) locationClient.key;
            listenerKey.getClass();
            // With listenerRegistration support an existing registration under the same key is
            // passed along with the new one; without it a second registration under the key is an
            // error.
            boolean growQuota = client.hasFeature(LocationFeatures.listenerRegistration);
            // The duplicate check, the put and the service call all happen under the listeners
            // lock, so two callers with the same key cannot both register.
            synchronized (client.listeners) {
                ListenerEntry clientsByTrackedListenerId = (ListenerEntry) client.listeners.get(listenerKey);
                // Without the feature a duplicate key throws IllegalStateException; the getClass
                // call on the old entry's holder throws NullPointerException first if that holder
                // is null.
                if (clientsByTrackedListenerId != null && !growQuota) {
                    clientsByTrackedListenerId.holder.getClass();
                    throw new IllegalStateException();
                }
                // The new entry replaces any old one in the map, while the old one is still passed
                // to zzdb.zzb below.
                ListenerEntry newEntry = new ListenerEntry(listenerCallback);
                client.listeners.put(listenerKey, newEntry);
                // Tag made distinct per listener from its identity hash code, e.g.
                // GetCurrentLocation@12345678.
                String tag2 = "GetCurrentLocation@" + System.identityHashCode(listenerKey.listener);
                // Feature path: the old and new entries, the tag and the request go to service.I
                // under code 88, with status reported through sessionCompleter.
                if (growQuota) {
                    x_2 service = (ActionRequest) client.getService();
                    zzdb updateRegistration = zzdb.zzb(clientsByTrackedListenerId, newEntry, null, tag2);
                    StatusCallback callbacks = new StatusCallback(null, sessionCompleter);
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(service.i);
                    ParcelWriter.write(obtain, updateRegistration);
                    ParcelWriter.write(obtain, locationRequest2);
                    obtain.writeStrongBinder(callbacks);
                    service.I(obtain, 88);
                } else {
                    // Path without the feature: the request is rebuilt with its implicit values
                    // resolved, wrapped into a zzdf registration and sent under code 59.
                    x_2 service = (ActionRequest) client.getService();
                    int priority_1 = locationRequest2.getPriority();
                    long interval = locationRequest2.getIntervalMillis();
                    long minUpdateInterval = locationRequest2.getMinUpdateIntervalMillis();
                    long maxUpdateDelay = locationRequest2.getMaxUpdateDelayMillis();
                    long durationMillis_1 = locationRequest2.getDurationMillis();
                    int maxUpdates = locationRequest2.getMaxUpdates();
                    float minUpdateDistance = locationRequest2.getMinUpdateDistanceMeters();
                    boolean waitForAccurateLocation = locationRequest2.isWaitForAccurateLocation();
                    long maxUpdateAge = locationRequest2.getMaxUpdateAgeMillis();
                    int granularity_1 = locationRequest2.getGranularity();
                    int throttle_behavior = locationRequest2.zza();
                    String tag_1 = locationRequest2.zzd();
                    boolean requestFlag_1 = locationRequest2.zze();
                    WorkSource workSource_1 = locationRequest2.zzb();
                    zzd locationSource = locationRequest2.zzc();
                    // An implicit min update interval (-1) becomes interval; otherwise it is
                    // capped at interval unless priority is 105. Example: interval 1000, min 5000,
                    // priority 100 gives 1000, while priority 105 keeps 5000.
                    long minUpdateIntervalValue = minUpdateInterval == -1 ? interval : priority_1 != 105 ? Math.min(minUpdateInterval, interval) : minUpdateInterval;
                    // Max update delay is never below interval: delay 0 with interval 1000 gives
                    // 1000.
                    long maxUpdateDelayValue = Math.max(maxUpdateDelay, interval);
                    // An implicit max age (-1) becomes interval; the request built above never
                    // holds -1 here, since that value was already replaced.
                    long maxUpdateAgeValue = maxUpdateAge == -1 ? interval : maxUpdateAge;

                    WorkSource workSource2_1 = new WorkSource(workSource_1);

                    zzdd activityParams = zzdd.zza(null, new LocationRequest(priority_1, interval, minUpdateIntervalValue, maxUpdateDelayValue, Long.MAX_VALUE, durationMillis_1, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAgeValue, granularity_1, throttle_behavior, tag_1, requestFlag_1, workSource2_1, locationSource));
                    UpdateCallback listenerHolderKey = new UpdateCallback(sessionCompleter, newEntry);
                    // The UpdateCallback ties sessionCompleter to the new entry, and both go into
                    // the zzdf registration together with the tag.
                    zzdf updateRegistration = new zzdf(1, activityParams, null, newEntry, null, listenerHolderKey, tag2);
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(service.i);
                    ParcelWriter.write(obtain, updateRegistration);
                    service.I(obtain, 59);
                }
            }
            // Whichever path ran, sessionCompleter's outcome is forwarded to the caller's
            // completer through ResultForwarder.
            sessionCompleter.task.addCompletionListener(new ResultForwarder(completer));
            // A caller token triggers onCanceled on a type-9 handler, which removes the listener
            // by its key from this client.
            if (cancelToken != null) {
                cancelToken.onCancelRequested(new MultiHandler(9, client, key));
            }
        } catch (Throwable t) {
            // rethrow always throws, so this throw statement is never reached; the caught
            // throwable leaves accept unchanged, checked exceptions included.
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original throwable is what callers see.
        throw (T) thrown;
    }
}
