/*
 * Holds one delegate object and a numeric kind tag, and implements many interfaces by casting that
 * delegate to the type each method expects. Each constructor picks the delegate and kind: some
 * wrap the argument directly, and others build a content-info builder, header map, thread pool,
 * font cache or window controller from it. The casts are unchecked, so calling a method on a
 * holder built with a different delegate throws ClassCastException. Only the menu methods branch
 * on kind. The header methods, toMetric and the window-bar setters also call back into this class
 * or create new holders.
 */
package app.delegate;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.x_2;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import kotlinx.coroutines.CoroutineDispatcher;

import app.list.holders.TimeUtils;
import app.list.holders.MediaRecorderFactory;

import j3.LayoutDirection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.database.TypedHolder;

import app.menu.FlowController;
import app.menu.CurrentPlanTransition;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import p.ComposableAction;
import p.ChatApi;
import p.ContinuationT2;

import pa.EmptyResult;
import pa.ConfirmChannelReplaceAction;
import pa.ToolbarIconType;

import si.SystemChannelIdCreator;

import app.drawing.PainterSource;
import app.drawing.ColorFilter;
import app.drawing.ShadowBrush;

import uf.ConnectFormState;

import vk.AuthToken;

public class DelegateHolder implements ChannelIdCompanion, gb.ValueFactory, app.menu.ContentBuilder, ChatApi, v6.DatabaseOpener, ch.CanceledListener, o.EmailCreator, ShadowBrush, ToolbarIconType, pa.AssetFetcherFactory {
    /**
     * Set by every constructor. Within this class it is read only by dispatchMenuItem and
     * onMenuClosed, where 23 selects the ActionMenuView path.
     */
    public int kind;
    /**
     * Never reassigned after construction; its runtime type decides which methods can be called
     * without a ClassCastException.
     */
    public final Object delegate;

    /**
     * Code 10 builds a NodeProviderBridge that receives this holder, and code 29 builds an
     * EmptyResult of 500L. Any other code, such as the 6 passed by the header constructor, falls
     * to a TaggedValue(13), which addHeader casts the delegate to.
     */
    public DelegateHolder(int kindCode) {
        kind = kindCode;
        switch (kindCode) {
            case 10:
                delegate = new n4.NodeProviderBridge(this);
                return;
            case 29:
                delegate = new EmptyResult(500L);
                return;
            default:
                delegate = new app.dispatch5.TaggedValue(13);
                return;
        }
    }

    /**
     * Stores the value as given with no checks, so the caller must pair it with methods that cast
     * to its type; toMetric uses this with kind 22 for subtraces.
     */
    public DelegateHolder(Object value, int kindCode) {
        kind = kindCode;
        delegate = value;
    }

    /**
     * Ignores all three arguments; the result depends only on the delegate, cast to PainterHolder.
     */
    @Override
    public ColorFilter newSession(long sessionId, LayoutDirection layoutDirection, j3.Density density) {
        return new PainterSource((app.drawing.PainterHolder) delegate);
    }

    /**
     * Like setFlags, setExtras and build, this expects the ContentInfo.Builder made by the
     * ClipData constructor.
     */
    @Override
    public void setContentUri(Uri uri) {
        MediaRecorderFactory.setUri((ContentInfo.Builder) delegate, uri);
    }

    @Override
    public app.menu.ContentPayload build() {
        // Calls build on the same builder each time, so values set earlier through the setters
        // carry into every payload built afterwards.
        return new app.menu.ContentPayload(new app.menu.PageRepository(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void setFlags(int flags) {
        MediaRecorderFactory.setFlags((ContentInfo.Builder) delegate, flags);
    }

    /**
     * Has an empty body, so events passed here have no effect.
     */
    public void onEvent(int event, n4.NodeInfo info, String counter, Bundle messageId) {
    }

    /**
     * Removes only callbacks and messages whose token is this menu object, matching the token
     * scheduleItem posts with.
     */
    @Override
    public void cancelPending(o.FbGuestChatChannelIdCreator context, MenuItem item) {
        ((o.CascadingMenu) delegate).handler.removeCallbacksAndMessages(context);
    }

    /**
     * Always returns null, whatever the position.
     */
    public n4.NodeInfo getItem(int position) {
        return null;
    }

    @Override
    public Object createState() {
        // Reads source and fontState from a single cast of the delegate and passes them to the new
        // state unchanged.
        cd.EmailCreator holder;
        return new la.LoadedState((rf.Source) (holder = (cd.EmailCreator) delegate).source, (a3.FontLoadState) holder.fontState);
    }

    @Override
    public v6.SqlDatabase createClient(String url) {
        // Used only as a null check: a null url throws NullPointerException before the connection
        // is touched.
        url.getClass();
        return new app.db2.CursorHolder(((app.database2.SupportDatabase) delegate).getConnection());
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    /**
     * Converts a trace into a metric, covering name, start time in micros, start-to-end duration,
     * every counter, attributes and sessions.
     */
    public TraceMetric toMetric() {
        AuthToken builder = TraceMetric.newBuilder();
        Trace trace = (Trace) delegate;
        builder.setName(trace.getName());
        builder.setStartTimeMicros(trace.getStartTime().getMicros());
        builder.setDurationMicros(trace.getStartTime().getDurationMicros(trace.getEndTime()));
        for (Counter counter : trace.getCounters().values()) {
            String name = counter.getName();
            // The count is passed before the name, in the argument order the builder's putCounter
            // takes.
            builder.putCounter(counter.getCount(), name);
        }
        List<Trace> subtraces = trace.getSubtraces();
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                // Each subtrace gets a new kind-22 holder and is converted recursively, so nested
                // subtraces become nested metrics at any depth.
                builder.addSubtrace(new DelegateHolder(subtrace, 22).toMetric());
            }
        }
        builder.putAllAttributes(trace.getAttributes());
        // When buildAndSort returns null, the metric gets no sessions at all.
        PerfSession[] sessions = com.google.firebase.perf.session.PerfSession.buildAndSort(trace.getSessions());
        if (sessions != null) {
            builder.addAllSessions((List) Arrays.asList(sessions));
        }
        return (TraceMetric) builder.build();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The object returned by the delegate is wrapped in a proxy for the boundary interface
        // before it is handed back.
        return (StaticsBoundaryInterface) app.common.util.AppHelpers.createProxy(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics());
    }

    public n4.NodeInfo findEntry(int id) {
        return null;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) app.common.util.AppHelpers.createProxy(
                WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getWebkitToCompatConverter());
    }

    @Override
    public void onCanceled() {
        // Cast first to uf.RemoteCallback and then to ConnectFormState, so the delegate must be
        // both.
        uf.RemoteCallback holder = (uf.RemoteCallback) delegate;
        try {
            x_2 binder = (ConnectFormState) holder;
            Parcel parcel = binder.H();
            try {
                // one-way call, transaction code 2
                binder.h.transact(2, parcel, null, 1);
            } finally {
                // Recycled in finally so the parcel is released even when transact throws.
                parcel.recycle();
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public void scheduleItem(o.FbGuestChatChannelIdCreator pack, o.EmptyResult dayName) {
        o.CascadingMenu holder = (o.CascadingMenu) delegate;
        Handler handler = holder.handler;
        // A null token clears every pending callback on the handler, including those posted for
        // other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = holder.showingMenus;
        int size = entries.size();
        int index = 0;
        // Linear search that compares menus by identity; if nothing matches, index becomes -1 and
        // the method returns without posting anything.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (pack == ((o.MenuEntry) entries.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        o.MenuEntry nextItem = null;
        // With three showing menus and pack at index 1, nextItem is the entry at index 2; with
        // pack at index 2, nextItem stays null.
        int nextIndex = index + 1;
        if (nextIndex < entries.size()) {
            nextItem = (o.MenuEntry) entries.get(nextIndex);
        }
        // Runs 200 ms later in uptime and uses pack as the token, so cancelPending(pack) can
        // remove it before it fires.
        handler.postAtTime(new o.MeasurementTask(this, nextItem, dayName, pack, 0), pack, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Trims both parts and normalises the name through toStandardName, then appends the value to
     * that name's list in the map. Repeated names keep every value in insertion order.
     */
    public void addHeader(String name, String value) {
        app.dispatch5.TaggedValue tagged = (app.dispatch5.TaggedValue) delegate;
        String key = me.RtspHeaders.toStandardName(name.trim());
        String trimmed = value.trim();
        // Only a null check on the TaggedValue; it throws NullPointerException if that is null.
        tagged.getClass();
        SystemChannelIdCreator.checkEntryNotNull(key, trimmed);
        si.ActionRequest map = (si.ActionRequest) tagged.value;
        Collection collection = (Collection) map.get(key);
        if (collection == null) {
            collection = new ArrayList();
            map.put(key, collection);
        }
        collection.add(trimmed);
    }

    public void parseHeaders(List msgData) {
        for (int i = 0; i < msgData.size(); i++) {
            String header = (String) msgData.get(i);
            // read kept for its class-initialisation side effect
            int apiLevel = TimeUtils.apiLevel;
            // The limit of 2 splits only at the first colon, with at most one whitespace character
            // after it, so "Session: abc:1" gives "Session" and "abc:1". A line with no colon
            // yields one part and is skipped.
            String[] pair = header.split(":\\s?", 2);
            if (pair.length == 2) {
                addHeader(pair[0], pair[1]);
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.d_2 openAsset(AssetManager assetManager, String filename) {
        // Ignores this holder's delegate; the result depends only on the arguments and the
        // constant 1.
        return new com.bumptech.glide.load.data.j_2(assetManager, filename, 1);
    }

    @Override
    public boolean dispatchMenuItem(o.FbGuestChatChannelIdCreator context, MenuItem command) {
        // Only kind 23 handles the item; any other kind reports it as not handled.
        switch (kind) {
            case 23:
                ComposableAction composable = ((ActionMenuView) delegate).A;
                if (composable == null) {
                    return false;
                }
                Toolbar toolbar = (Toolbar) ((app.menu.PageRepository) composable).target;
                // Menu providers are asked in order, and the first to return true stops the loop.
                Iterator iterator = toolbar.G.providers.iterator();
                boolean handled = false;
                while (true) {
                    if (iterator.hasNext()) {
                        if (((app.menu.MenuProvider) iterator.next()).onItemSelected(command)) {
                            handled = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!handled) {
                    // Used only when no provider handled the item; a null listener counts as not
                    // handled.
                    ContinuationT2 listener = toolbar.I;
                    handled = listener != null ? listener.onMenuItemClick(command) : false;
                }
                if (handled) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public app.audio.ComposableAction getDelegate() {
        return (app.audio.ComposableAction) delegate;
    }

    @Override
    public ConfirmChannelReplaceAction createLoader(pa.AttachedNode context) {
        // The delegate must be an AssetManager, and this holder is passed in as well.
        return new pa.AssetLoader(0, (AssetManager) delegate, this);
    }

    @Override
    public void onMenuClosed(o.FbGuestChatChannelIdCreator context) {
        switch (kind) {
            case 23:
                // Kind 23 forwards to the ActionMenuView's listener when one is set, and otherwise
                // does nothing.
                o.EmailCreator closeListener = ((ActionMenuView) delegate).v;
                if (closeListener != null) {
                    closeListener.onMenuClosed(context);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) delegate;
                androidx.appcompat.widget.b_2 presenter = toolbar.a.t;
                // Providers are told the menu changed unless a presenter exists and its i()
                // returns true. The tracker below is notified in either case.
                if (presenter == null || !presenter.i()) {
                    Iterator iterator = toolbar.G.providers.iterator();
                    while (iterator.hasNext()) {
                        ((app.menu.MenuProvider) iterator.next()).onMenuChanged(context);
                    }
                }
                hb0.ActivityTracker tracker = toolbar.m0;
                if (tracker != null) {
                    tracker.onMenuClosed(context);
                }
                return;
        }
    }

    /**
     * Prefers the insets controller of the second view, which the View constructor sets. Without
     * one, it falls back to InputMethodManager on the first view.
     */
    public void hideKeyboard() {
        TypedHolder holder = (TypedHolder) delegate;
        View view = (View) holder.second;
        WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            AtomicBoolean consumed = new AtomicBoolean(false);
            // The flag starts false and is handed to the listener, so the InputMethodManager call
            // below runs only if that flag is still false right after the listener is added.
            CurrentPlanTransition planTransition = new CurrentPlanTransition(consumed);
            controller.addOnControllableInsetsChangedListener(planTransition);
            if (!consumed.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            controller.removeOnControllableInsetsChangedListener(planTransition);
            // Runs after the listener is removed, whichever branch ran above.
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        View view2 = (View) holder.first;
        if (view2 != null) {
            ((InputMethodManager) view2.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        MediaRecorderFactory.setExtras((ContentInfo.Builder) delegate, extras);
    }

    public void notifyVisibilityChanged(View view, int type, boolean visible) {
        ((AutofillManager) delegate).notifyViewVisibilityChanged(view, type, visible);
    }

    public boolean performAction(int source, int autofillId, Bundle value) {
        // Always returns false, whatever the arguments.
        return false;
    }

    /**
     * Sets or clears the light navigation bar in two ways: the legacy decor flag 16 on the window,
     * if there is one, and the appearance bit 16 on the controller.
     */
    public void setLightNavigationBars(boolean isLight) {
        app.network.okhttp.ObjectHolder holder = (app.network.okhttp.ObjectHolder) delegate;
        WindowInsetsController controller = (WindowInsetsController) holder.primary;
        Window window = (Window) holder.tertiary;
        if (isLight) {
            if (window != null) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 16);
            }
            controller.setSystemBarsAppearance(16, 16);
            return;
        }
        if (window != null) {
            View decor2 = window.getDecorView();
            // -17 is ~16, so only that bit is cleared and other visibility flags are kept.
            decor2.setSystemUiVisibility(decor2.getSystemUiVisibility() & (-17));
        }
        // Mask 16 with value 0 clears just the light-navigation appearance bit.
        controller.setSystemBarsAppearance(0, 16);
    }

    /**
     * Mirrors setLightNavigationBars, with legacy flag 8192 and appearance bit 8; -8193 is ~8192.
     */
    public void setLightStatusBars(boolean isLight) {
        app.network.okhttp.ObjectHolder holder = (app.network.okhttp.ObjectHolder) delegate;
        WindowInsetsController controller = (WindowInsetsController) holder.primary;
        Window window = (Window) holder.tertiary;
        if (isLight) {
            if (window != null) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
            }
            controller.setSystemBarsAppearance(8, 8);
            return;
        }
        if (window != null) {
            View decor2 = window.getDecorView();
            decor2.setSystemUiVisibility(decor2.getSystemUiVisibility() & (-8193));
        }
        controller.setSystemBarsAppearance(0, 8);
    }

    public DelegateHolder(zalvovan.OnboardingDelegate onboardingDelegate) {
        kind = 27;
        // Rejects null with NullPointerException; the constructors for the dispatcher and the
        // database do the same.
        onboardingDelegate.getClass();
        delegate = onboardingDelegate;
    }

    public DelegateHolder(CoroutineDispatcher dispatcher) {
        kind = 2;
        dispatcher.getClass();
        delegate = dispatcher;
    }

    public DelegateHolder(app.database2.SupportDatabase supportDatabase) {
        kind = 18;
        supportDatabase.getClass();
        delegate = supportDatabase;
    }

    public DelegateHolder(Context appContext) {
        kind = 11;
        // Builds a font cache from the context with the arguments 2 and false.
        a3.FontCache cache = new a3.FontCache(appContext, 2, false);
        delegate = cache;
    }

    public DelegateHolder(View contentView) {
        kind = 4;
        // Setting second to the same view gives hideKeyboard a view for its controller path.
        TypedHolder holder = new TypedHolder(contentView);
        holder.second = contentView;
        delegate = holder;
    }

    public DelegateHolder(TextView view) {
        kind = 17;
        delegate = new o5.TextViewHelper(view);
    }

    public DelegateHolder(String userAgent, String url, int cSeq) {
        // this(6) makes the TaggedValue(13) that addHeader needs. The Session header is added only
        // when url is non-null, and CSeq is stored as its decimal string.
        this(6);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (url != null) {
            addHeader("Session", url);
        }
    }

    public DelegateHolder(View view, Window window) {
        kind = 5;
        // The kind-4 holder for the view is passed to both window controller types.
        DelegateHolder holder = new DelegateHolder(view);
        // setLightStatusBars and setLightNavigationBars cast to ObjectHolder, which this
        // constructor creates only below SDK 35.
        if (Build.VERSION.SDK_INT >= 35) {
            delegate = new FlowController(window, holder);
        } else {
            delegate = new app.network.okhttp.ObjectHolder(window, holder);
        }
    }

    public DelegateHolder(kf0.WorkerThreadFactory factory) {
        kind = 8;
        SynchronousQueue synchronousQueue = new SynchronousQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With zero core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one from the factory, up to Integer.MAX_VALUE. Idle threads end after 60
        // seconds.
        delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, timeUnit, synchronousQueue, factory);
    }

    public DelegateHolder(ClipData clipData, int source) {
        kind = 3;
        // Kind 3; the builder made here is what the content setters and build operate on.
        delegate = MediaRecorderFactory.createBuilder(clipData, source);
    }
}
