/*
 * Bundles many unrelated roles in one class whose constructors fill two untyped slots, value and
 * extra, and whose methods cast those slots to the types their role expects. It covers a Volley
 * request loop with retry and conditional cache headers, forwarding of media load and DRM events
 * to a handler thread, Retrofit call adapting, callback relaying and body conversion with error
 * reporting, Reed-Solomon encoding with a growing generator cache, renderer list building, and
 * lazily resolved fragment navigation params. A holder only works for the methods whose casts
 * match what its constructor stored, so the constructor must be chosen to match the methods that
 * will be called. The convert, getValue and int-kind constructors switch on kind, while the other
 * methods rely only on slot contents.
 */
package app.holder2;

import base.BaseFragment;
import app.callbacks.CollectPipeline;
import app.callbacks.OffsetApplier;
import app.codec.CodecHolder;
import app.conversation.tabs.DispatchingCallable;
import app.conversation4.ReentrantLockHolder;
import app.converter.RequestBodyConverter;
import app.converter.ResponseBodyConverter;
import app.delegate.DelegateHolder;
import app.dispatch2.ErrorRunnable;
import app.dispatch2.ForwardRunnable;
import app.dispatch2.IntRunnable;
import app.dispatch2.Listener;
import app.dispatch2.LoadRunnable;
import app.dispatch2.PairKeys;
import app.dispatch2.Renderer;
import app.dispatch2.SimpleRunnable;
import app.dispatch2.ViewHolderRef;
import app.dispatch2.WindowState;
import app.dispatch5.TaggedValue;
import app.events.ValueListener;
import app.font.FontLoadState;
import reedsolomon.gf.GaloisField;
import reedsolomon.gf.GaloisPolynomial;
import app.audio.AudioConstants;
import app.audio.AudioFilter;
import app.audio.ChannelCollector;
import app.audio.FeedCommentCreator;
import app.audio.RenderSetup;
import app.cache.CacheList;
import app.cache.CacheLru;
import app.cache.CacheMap;
import app.image.ImageRenderer;
import app.lambdas.ProviderLambda;
import app.list.holders.ListHandler;
import glide.util.GlideNames;
import app.livechat.settings.ConfigModel;
import app.network.okhttp.NetworkCall;
import app.network.okhttp.NetworkInterceptor;
import app.network.okhttp.RequestBody;
import app.network.okhttp.Response2;
import app.network.okhttp.ResponseBody;
import com.evrilin.analytics.health.HealthMetricsTracker;
import app.parsing.AuthEventTracker;
import app.parsing.ParsingException;
import app.parsing.ParsingStage;
import app.player.AttachedNode;
import app.player.LoadEventInfo;
import app.player.MediaLoadData;
import app.player.MediaSourceEventListener;
import app.preconditions.Preconditions;
import app.preference.PreferenceProperty;
import app.retrofit.CallAdapter;
import app.retrofit.ErrorLogger;
import app.retrofit.ExecutorCallback;
import app.retrofit.ResponseConverter;
import app.retrofit.RetrofitCall;
import app.retrofit.RetrofitCallback;
import app.scheduler.Scheduler;
import app.scope.ScopeProvider;
import app.select.SelectionHelper;
import app.selection.SelectionState;
import app.store.PersistentStore;
import app.store.Store;
import app.store.StoreProvider;
import app.text.TextRenderer;
import app.ui.lifecycle.FragmentLifecycleObserver;
import collections.ListUtils;
import app.util3.MiscUtils;
import app.values.IntHolder;
import app.video.VideoRenderer;
import app.volley.CacheEntry;
import app.volley.DefaultRetryPolicy;
import app.volley.NetworkResponse;
import app.volley.Request;
import app.volley.RetryPolicy;
import app.volley.VolleyLog;
import app.websocket.Chain;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d_2;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.braze.j2_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams;
import com.evrilin.ui.conversation.flow.SelectFlowFragment;
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment;
import com.evrilin.ui.settings.base2.presentation.SettingsParams;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams;
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountParams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import init.DrmEventListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import retrofit2.Call;
import retrofit2.Response;

public final class FlexibleHolder implements ReadOnlyProperty, SelectionState, MediaSourceEventListener, DrmEventListener, StoreProvider, CallAdapter, RetrofitCallback, NetworkInterceptor, ResponseConverter {

    /**
     * Chooses the branch in the kind-switching constructors, convert and getValue; no other method
     * reads it, so for them only the slot contents matter.
     */
    public final int kind;
    /**
     * Untyped slot read by each method through a cast; a holder built for another role fails with
     * ClassCastException at that cast, and it can be replaced by the lazy getters and by clear().
     */
    public Object value;
    /**
     * Second untyped slot, with the same casting rule as value; several lazy getters use it as
     * their cache.
     */
    public Object extra;

    /**
     * Fills the slots by kind: 2 gives a lock holder and an LRU cache, 5 an AtomicReference and a
     * list, 17 two IntHolders at 0, 20 an empty HashMap, and any other kind two CacheMaps; the
     * constructor arguments are passed through as given.
     */
    public FlexibleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = new ReentrantLockHolder(11);
                this.extra = new CacheLru(16);
                return;
            case 5:
                this.value = new AtomicReference<>();
                this.extra = new CacheList(0);
                return;
            // Kind 12 leaves both slots null.
            case 12:
                return;
            case 17:
                this.value = new IntHolder(0);
                this.extra = new IntHolder(0);
                return;
            // Kind 20 leaves extra null on purpose, since getUnmodifiableMap treats a null extra
            // as "no snapshot taken yet" and copies this map on its first call.
            case 20:
                this.value = new HashMap<>();
                return;
            default:
                this.value = new CacheMap();
                this.extra = new CacheMap();
                return;
        }
    }

    // Runs the request, retrying according to its retry policy until it succeeds or gives up
    public NetworkResponse performRequest(final Request request) throws VolleyError {
        // Taken once before the loop, so the logged lifetime spans every attempt; for example a
        // 2500 ms timeout followed by an 800 ms success logs 3300, which passes the 3000 ms
        // threshold even with DEBUG off.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        while (true) {
            // Reset on each pass so the catch block can tell a transport failure (still null) from
            // a response that arrived but was rejected.
            com.android.volley.toolbox.a_2 httpResponse = null;
            // Stays null if reading the body throws after the response arrived; the classification
            // below then treats that case as a retryable network error.
            byte[] content = null;
            IOException ioException;
            try {
                Map<String, String> map;
                final CacheEntry cacheEntry = request.getCacheEntry();
                // Without a cache entry no conditional headers are sent and the server must answer
                // in full.
                if (cacheEntry == null) {
                    map = Collections.emptyMap();
                } else {
                    map = new HashMap<>();
                    final String etag = cacheEntry.etag;
                    if (etag != null) {
                        map.put("If-None-Match", etag);
                    }
                    final long lastModified = cacheEntry.lastModified;
                    // A zero or negative timestamp is skipped; otherwise it is written as an HTTP
                    // date, and the US locale and GMT zone keep the day and month names in English
                    // whatever the device settings.
                    if (lastModified > 0L) {
                        final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        format.setTimeZone(TimeZone.getTimeZone("GMT"));
                        map.put("If-Modified-Since", format.format(new Date(lastModified)));
                    }
                }
                // The request goes through the ReentrantLockHolder in value; the constructor that
                // takes one also puts the byte pool in extra, which the body read below needs.
                httpResponse = ((ReentrantLockHolder) this.value).executeRequest(request, map);
                final int statusCode = httpResponse.a;
                final List unmodifiableList = Collections.unmodifiableList(httpResponse.b);
                // A 304 means the cached copy is still valid, so the result merges the cache entry
                // with the fresh headers and the body is never read.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime();
                    return MiscUtils.mergeCacheHeaders(request, unmodifiableList);
                }
                final InputStream inputStream = (InputStream) httpResponse.d;
                // A response with no stream yields a zero-length body instead of null, so a
                // 204-style success still returns content.
                if (inputStream != null) {
                    content = MiscUtils.readStreamToBytes(inputStream, httpResponse.c, (com.android.volley.toolbox.a_2) this.extra);
                } else {
                    content = new byte[0];
                }
                final long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                // Logged on every request in debug builds, otherwise only for requests slower than
                // 3000 ms in total.
                if (VolleyLog.DEBUG || lifetime > 3000L) {
                    final Object size;
                    if (content != null) {
                        size = content.length;
                    } else {
                        size = "null";
                    }
                    // Reads the retry count straight off DefaultRetryPolicy, so any request
                    // reaching this log must carry that policy type.
                    VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                            new Object[] {request, lifetime, size, statusCode,
                                    ((DefaultRetryPolicy) request.getRetryPolicy()).mCurrentRetryCount});
                }
                // Any non-2xx code is turned into an IOException so it goes through the same
                // classification as transport failures; httpResponse and content are already set,
                // so the catch block sees the response.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                SystemClock.elapsedRealtime();
                // The false flag marks the body as freshly fetched, not served because of a 304.
                return new NetworkResponse(statusCode, content, false, unmodifiableList);
            } catch (final IOException e) {
                ioException = e;
            }
            // kind 25 pairs the retry reason (value) with its error (extra)
            final FlexibleHolder attempt;
            // Checks run in order: socket timeout is retried, a malformed URL is rethrown
            // unchecked and never retried, a received response is judged by its status, and
            // anything else counts as a connection failure.
            if (ioException instanceof SocketTimeoutException) {
                attempt = new FlexibleHolder(25, "socket", new TimeoutError());
            } else if (ioException instanceof MalformedURLException) {
                throw new RuntimeException("Bad URL " + request.getUrl(), ioException);
            } else if (httpResponse != null) {
                final int statusCode = httpResponse.a;
                VolleyLog.e("Unexpected response code %d for %s", new Object[] {statusCode, request.getUrl()});
                // A status is only judged when the body was read; when the read failed, the branch
                // below retries as a generic network error.
                if (content != null) {
                    final List headers = Collections.unmodifiableList(httpResponse.b);
                    SystemClock.elapsedRealtime();
                    final NetworkResponse networkResponse = new NetworkResponse(statusCode, content, false, headers);
                    // 401 and 403 are retried as auth failures; other 4xx codes throw ClientError
                    // at once; 5xx retries only if the request allows it; any other code, such as
                    // 302, throws ServerError without a retry.
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw new ClientError(networkResponse);
                        }
                        if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                            throw new ServerError(networkResponse);
                        }
                        attempt = new FlexibleHolder(25, "server", new ServerError(networkResponse));
                    } else {
                        attempt = new FlexibleHolder(25, "auth", new AuthFailureError(networkResponse));
                    }
                } else {
                    attempt = new FlexibleHolder(25, "network", new NetworkError());
                }
            } else {
                // Connection failures are retried only when the request opts in; otherwise the
                // original IOException becomes the cause of the thrown error.
                if (!request.shouldRetryConnectionErrors()) {
                    throw new NoConnectionError(ioException);
                }
                attempt = new FlexibleHolder(25, "connection", new NoConnectionError());
            }
            // The reason string becomes the prefix of the retry or give-up marker added to the
            // request.
            final String reason = (String) attempt.value;
            final RetryPolicy retryPolicy = request.getRetryPolicy();
            // Read before the policy is advanced, so the marker reports the timeout of the attempt
            // that just failed.
            final int timeoutMs = request.getTimeoutMs();
            try {
                final VolleyError error = (VolleyError) attempt.extra;
                final DefaultRetryPolicy defaultRetryPolicy = (DefaultRetryPolicy) retryPolicy;
                // Advances the policy in place: the count goes up by one and the timeout grows by
                // itself times the backoff multiplier, truncated to int; with 2500 ms and a
                // multiplier of 1.0 the next attempt gets 5000 ms.
                final int retryCount = ++defaultRetryPolicy.mCurrentRetryCount;
                final int currentTimeoutMs = defaultRetryPolicy.mCurrentTimeoutMs;
                defaultRetryPolicy.mCurrentTimeoutMs = currentTimeoutMs + (int) (currentTimeoutMs * defaultRetryPolicy.mBackoffMultiplier);
                // Gives up once the count passes the maximum; with a maximum of 1 the first
                // failure retries and the second throws, so at most max plus one attempts are
                // made.
                if (retryCount > defaultRetryPolicy.mMaxNumRetries) {
                    throw error;
                }
            } catch (final VolleyError volleyError) {
                request.addMarker(reason + "-timeout-giveup [timeout=" + timeoutMs + "]");
                throw volleyError;
            }
            // The loop starts another attempt and rebuilds the conditional headers from the cache
            // entry.
            request.addMarker(reason + "-retry [timeout=" + timeoutMs + "]");
        }
    }

    @Override
    public void onUpstreamError(final int n, final AttachedNode attachedNode, final Exception ex) {
        // Maps the event into this window's index space; a null result means the period does not
        // belong to this window, and the event is dropped.
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new d_2(this, windowAndPeriodPair, ex, 3));
        }
    }

    @Override
    public void onLoadCompleted(final int n, final AttachedNode attachedNode, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new LoadRunnable(this, windowAndPeriodPair, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public Object adapt(final RetrofitCall call) {
        // A null executor returns the call unchanged, so callbacks run wherever the call delivers
        // them; otherwise ExecutorCallback routes them through the executor.
        final Executor executor = (Executor) this.extra;
        if (executor == null) {
            return call;
        }
        return new ExecutorCallback(executor, call);
    }

    @Override
    public Object convert(final Object o) throws IOException {
        // Kind 27 converts a request body; every other kind, including 28 from the
        // response-converter constructor, treats the input as a response body.
        switch (this.kind) {
            case 27:
                try {
                    return (RequestBody) ((RequestBodyConverter) this.extra).convert(o);
                } catch (Exception ex) {
                    // The annotation array in value is turned into text to go with the report, and
                    // a null exception message is reported as an empty string.
                    final String annotations = x3_2.o((Annotation[]) this.value);
                    final String message = ex.getMessage();
                    AuthEventTracker.INSTANCE.report(new ParsingException(ParsingStage.REQUEST, annotations, ex), message == null ? "" : message, HealthMetricsTracker.Level.ERROR);
                    // Rethrows the same exception after reporting, so the caller still sees the
                    // conversion fail.
                    throw ex;
                }
            default: {
                final ResponseBody responseBody = (ResponseBody) o;
                // A null response body throws NullPointerException here, before the try block, so
                // it is not reported as a parsing error.
                Objects.requireNonNull(responseBody);
                try {
                    return ((ResponseBodyConverter) this.extra).convert(responseBody);
                } catch (Exception ex) {
                    final String annotations = x3_2.o((Annotation[]) this.value);
                    final String message = ex.getMessage();
                    AuthEventTracker.INSTANCE.report(new ParsingException(ParsingStage.RESPONSE, annotations, ex), message == null ? "" : message, HealthMetricsTracker.Level.ERROR);
                    throw ex;
                }
            }
        }
    }

    @Override
    public void onDownstreamFormatChanged(final int n, final AttachedNode attachedNode, final MediaLoadData mediaLoadData) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new ForwardRunnable(this, windowAndPeriodPair, mediaLoadData, 0));
        }
    }

    @Override
    public void onUpstreamDiscarded(final int n, final AttachedNode attachedNode, final MediaLoadData mediaLoadData) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new ForwardRunnable(this, windowAndPeriodPair, mediaLoadData, 1));
        }
    }

    @Override
    public Type responseType() {
        // value must hold a Type for holders used as a call adapter.
        return (Type) this.value;
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        // Relays the failure onto the executor of the ExecutorCallback in extra, so the wrapped
        // callback in value never runs on the network thread.
        final Executor executor = ((ExecutorCallback) this.extra).executor;
        final RetrofitCallback callback = (RetrofitCallback) this.value;
        executor.execute(new d_2(this, callback, t, 5));
    }

    /**
     * Afterwards any method that dereferences a slot throws NullPointerException; adapt is the
     * exception, since a null executor makes it return the call unwrapped.
     */
    public void clear() {
        this.value = null;
        this.extra = null;
    }

    /**
     * Needs a Context in value and a CodecHolder in extra, which the default branch of the Context
     * constructor supplies; the renderers come back in the order added: video, ChannelCollector,
     * text, metadata, image.
     */
    public Renderer[] createRenderers(final Handler handler, final Listener listener, final Listener listener2, final Listener listener3, final Listener listener4) {
        final ArrayList list = new ArrayList<>();
        final Context context = (Context) this.value;
        final CodecHolder codecHolder = (CodecHolder) this.extra;
        list.add(new VideoRenderer(context, codecHolder, handler, listener));
        final com.google.firebase.messaging.v_2 builder = new com.google.firebase.messaging.v_2();
        builder.a = context;
        builder.b = AudioConstants.DEFAULT;
        builder.d = FeedCommentCreator.INSTANCE;
        // The FontLoadState fallback with no AudioFilters is only set if that builder slot is
        // still null after the builder's own constructor.
        if ((FontLoadState) builder.c == null) {
            builder.c = new FontLoadState(new AudioFilter[0]);
        }
        final RenderSetup renderSetup = new RenderSetup(builder);
        list.add(new ChannelCollector((Context) this.value, codecHolder, handler, listener2, renderSetup));
        list.add(new TextRenderer(listener3, handler.getLooper()));
        list.add(new com.google.android.exoplayer2.metadata.a_2(listener4, handler.getLooper()));
        list.add(new ImageRenderer());
        return (Renderer[]) list.toArray(new Renderer[0]);
    }

    @Override
    public List getSelectedItems(Integer n) {
        // The base selection from value is always fetched with a null argument; n is used only for
        // the pipeline's part.
        final List selectedItems = ((SelectionState) this.value).getSelectedItems(null);
        final CollectPipeline pipeline = (CollectPipeline) this.extra;
        final int index = pipeline.selectedIndex;
        // A negative selectedIndex means the pipeline adds nothing, so the base list is returned
        // as is; for example -1 skips the merge.
        if (index < 0) {
            return selectedItems;
        }
        // Otherwise the pipeline's items for n at that index are merged with the base list.
        final Collection collection = (Collection) SelectionHelper.select(pipeline, n, index, pipeline.resolveIndex(pipeline.source, index));
        return ListUtils.merge((Iterable) selectedItems, collection);
    }

    @Override
    public void intercept(final NetworkCall networkCall, final Response2 networkResponse) {
        final RetrofitCallback retrofitCallback = (RetrofitCallback) this.value;
        final RetrofitCall call = (RetrofitCall) this.extra;
        Response response;
        try {
            // A parse failure reports through onFailure and returns, and onResponse runs only
            // after a successful parse, so at most one of the two callbacks runs for a response.
            response = call.parseResponse(networkResponse);
        } catch (Throwable t) {
            // Every caught throwable goes to ErrorLogger.throwIfFatal first; anything that comes
            // back is handled locally, and the callbacks' own exceptions are printed rather than
            // propagated.
            ErrorLogger.throwIfFatal(t);
            try {
                retrofitCallback.onFailure(call, t);
            } catch (Throwable t2) {
                ErrorLogger.throwIfFatal(t2);
                t2.printStackTrace();
            }
            return;
        }
        try {
            retrofitCallback.onResponse(call, response);
        } catch (Throwable t3) {
            ErrorLogger.throwIfFatal(t3);
            t3.printStackTrace();
        }
    }

    @Override
    public void onMediaPeriodCreated(final int n, final AttachedNode attachedNode) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new SimpleRunnable(this, windowAndPeriodPair, 2));
        }
    }

    @Override
    public void onCallFailure(final NetworkCall networkCall, final IOException ex) {
        // Reports the transport failure against the RetrofitCall in extra, not the NetworkCall
        // argument, so the callback sees the same call object as in intercept.
        try {
            ((RetrofitCallback) this.value).onFailure((RetrofitCall) this.extra, ex);
        } catch (Throwable t) {
            ErrorLogger.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    @Override
    public void onDrmSessionReleased(final int n, final AttachedNode attachedNode) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new SimpleRunnable(this, windowAndPeriodPair, 1));
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        final Executor executor = ((ExecutorCallback) this.extra).executor;
        final RetrofitCallback callback = (RetrofitCallback) this.value;
        // Relays success the same way onFailure relays errors: the wrapped callback in value runs
        // on the executor taken from extra.
        executor.execute(new d_2(this, callback, response, 4));
    }

    @Override
    public void onLoadCanceled(final int n, final AttachedNode attachedNode, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new LoadRunnable(this, windowAndPeriodPair, loadEventInfo, mediaLoadData, 1));
        }
    }

    // Reed-Solomon: fills the last n entries of the array with error correction codes for the data before them
    public void encode(final int[] array, final int n) {
        // extra holds a cache of generator polynomials indexed by degree; the GaloisField
        // constructor seeds index 0 with the constant 1, and coefficients are stored highest
        // degree first.
        final GaloisField field = (GaloisField) this.value;
        if (n != 0) {
            final int dataBytes = array.length - n;
            if (dataBytes > 0) {
                final ArrayList list = (ArrayList) this.extra;
                final int size = list.size();
                // Grows the cache up to degree n; with only the constant 1 cached and n = 2,
                // degree 1 multiplies it by (x + α^base) and degree 2 multiplies that by (x +
                // α^(1+base)), leaving get(2) as the degree-2 generator.
                if (n >= size) {
                    GaloisPolynomial lastGenerator = (GaloisPolynomial) GlideNames.getFromEnd(1, list);
                    for (int degree = list.size(); degree <= n; degree++) {
                        int[] factor = new int[2];
                        factor[0] = 1;
                        // Each new factor is the monic term x plus a power of the generator α; in
                        // characteristic 2 adding and subtracting are the same, so (x − α^i) is
                        // stored as [1, α^i].
                        factor[1] = field.expTable[degree - 1 + field.generatorBase];
                        if (factor[0] == 0) {
                            int firstNonZero;
                            for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {
                            }
                            if (firstNonZero == 2) {
                                factor = new int[] {0};
                            } else {
                                final int length = 2 - firstNonZero;
                                final int[] stripped = new int[length];
                                System.arraycopy(factor, firstNonZero, stripped, 0, length);
                                factor = stripped;
                            }
                        }
                        final GaloisField lastField = lastGenerator.field;
                        // Polynomials from different fields cannot be multiplied, so this stops
                        // the extension.
                        if (!lastField.equals(field)) {
                            Preconditions.fail("GenericGFPolys do not have same GenericGF field");
                            return;
                        }
                        final int[] coefficients = lastGenerator.coefficients;
                        // A zero polynomial on either side gives the field's zero polynomial.
                        if (coefficients[0] == 0 || factor[0] == 0) {
                            lastGenerator = lastField.zeroPolynomial;
                        } else {
                            // Schoolbook multiplication: lengths a and b give a + b − 1
                            // coefficients, and each product is XOR-added, which is addition in
                            // GF(2^m).
                            final int[] product = new int[coefficients.length + factor.length - 1];
                            for (int j = 0; j < coefficients.length; j++) {
                                final int coefficient = coefficients[j];
                                for (int k = 0; k < factor.length; k++) {
                                    product[j + k] ^= lastField.multiply(coefficient, factor[k]);
                                }
                            }
                            lastGenerator = new GaloisPolynomial(lastField, product);
                        }
                        // Each generator is appended once and reused by later calls that need the
                        // same or a lower degree.
                        list.add(lastGenerator);
                    }
                }
                final GaloisPolynomial generator = (GaloisPolynomial) list.get(n);
                // The message polynomial is the first array.length − n entries.
                int[] data = new int[dataBytes];
                System.arraycopy(array, 0, data, 0, dataBytes);
                if (dataBytes != 0) {
                    // Leading zeros are stripped so the degree used in the division is the real
                    // one; all-zero data becomes the single coefficient 0.
                    if (dataBytes > 1 && data[0] == 0) {
                        int firstNonZero;
                        for (firstNonZero = 1; firstNonZero < dataBytes && data[firstNonZero] == 0; firstNonZero++) {
                        }
                        if (firstNonZero == dataBytes) {
                            data = new int[] {0};
                        } else {
                            final int length = dataBytes - firstNonZero;
                            final int[] stripped = new int[length];
                            System.arraycopy(data, firstNonZero, stripped, 0, length);
                            data = stripped;
                        }
                    }
                    // n is non-zero here but may be negative, since the earlier checks allow it as
                    // long as there are data bytes; a negative n ends in failInvalid.
                    if (n >= 0) {
                        final int length = data.length;
                        // Multiplies the data by x^n by appending n zero coefficients, which
                        // leaves room for the remainder that becomes the check symbols.
                        final int[] shifted = new int[length + n];
                        for (int i = 0; i < length; i++) {
                            shifted[i] = field.multiply(data[i], 1);
                        }
                        GaloisPolynomial remainder = new GaloisPolynomial(field, shifted);
                        final GaloisField generatorField = generator.field;
                        final int[] generatorCoefficients = generator.coefficients;
                        final boolean sameField = field.equals(generatorField);
                        final GaloisPolynomial zero = field.zeroPolynomial;
                        if (sameField) {
                            if (generatorCoefficients[0] != 0) {
                                // The leading coefficient is read by degree, not assumed to be at
                                // index 0; each cached generator is a product of monic factors, so
                                // this is the inverse of 1.
                                final int generatorDegree = generator.getDegree();
                                final int leadingCoefficient = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
                                if (leadingCoefficient == 0) {
                                    throw new ArithmeticException();
                                }
                                // Inverse through the log and exp tables: for c ≠ 0 the inverse is
                                // exp[size − log c − 1].
                                final int inverseLeading = field.expTable[field.size - field.logTable[leadingCoefficient] - 1];
                                GaloisPolynomial quotient = zero;
                                while (true) {
                                    final int[] remainderCoefficients = remainder.coefficients;
                                    // Long division stops once the remainder's degree drops below
                                    // the generator's or the remainder becomes zero.
                                    if (remainder.getDegree() < generator.getDegree() || remainderCoefficients[0] == 0) {
                                        break;
                                    }
                                    int degreeDifference = remainder.getDegree() - generator.getDegree();
                                    final int remainderDegree = remainder.getDegree();
                                    // Scales the generator so its leading term matches the
                                    // remainder's, then shifts it by the degree difference;
                                    // XOR-subtracting it removes the remainder's leading term, so
                                    // each pass lowers the degree.
                                    final int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeading);
                                    final GaloisField termField = generator.field;
                                    if (degreeDifference >= 0) {
                                        GaloisPolynomial term;
                                        if (scale == 0) {
                                            term = termField.zeroPolynomial;
                                        } else {
                                            final int termLength = generatorCoefficients.length;
                                            final int[] termCoefficients = new int[termLength + degreeDifference];
                                            for (int i = 0; i < termLength; i++) {
                                                termCoefficients[i] = termField.multiply(generatorCoefficients[i], scale);
                                            }
                                            term = new GaloisPolynomial(termField, termCoefficients);
                                        }
                                        if (degreeDifference >= 0) {
                                            GaloisPolynomial monomial;
                                            if (scale == 0) {
                                                monomial = zero;
                                            } else {
                                                degreeDifference++;
                                                final int[] monomialCoefficients = new int[degreeDifference];
                                                monomialCoefficients[0] = scale;
                                                monomial = new GaloisPolynomial(field, monomialCoefficients);
                                            }
                                            // The quotient is built alongside but only the
                                            // remainder is used below.
                                            quotient = quotient.addOrSubtract(monomial);
                                            remainder = remainder.addOrSubtract(term);
                                            continue;
                                        }
                                        Preconditions.failInvalid();
                                        return;
                                    }
                                    Preconditions.failInvalid();
                                    return;
                                }
                                // The remainder of data·x^n divided by the generator is the block
                                // of Reed-Solomon check symbols.
                                final int[] remainderCoefficients = (new GaloisPolynomial[] {quotient, remainder})[1].coefficients;
                                // A remainder shorter than n is right-aligned with zeros in front;
                                // for n = 4 and a remainder [a, b, c] the tail becomes 0, a, b, c.
                                final int padding = n - remainderCoefficients.length;
                                for (int i = 0; i < padding; i++) {
                                    array[dataBytes + i] = 0;
                                }
                                System.arraycopy(remainderCoefficients, 0, array, dataBytes + padding, remainderCoefficients.length);
                                return;
                            }
                            Preconditions.fail("Divide by 0");
                            return;
                        }
                        Preconditions.fail("GenericGFPolys do not have same GenericGF field");
                        return;
                    }
                    Preconditions.failInvalid();
                    return;
                }
                Preconditions.failInvalid();
                return;
            }
            // Checked after n: n = 0 fails first with "No error correction bytes", and otherwise n
            // ≥ array.length fails here.
            Preconditions.fail("No data bytes provided");
            return;
        }
        Preconditions.fail("No error correction bytes");
    }

    public File getCacheDirectory() {
        // Built on the first call from the Context in extra (kind 26 leaves value null for this)
        // and cached in value; creating the File does not create the directory on disk.
        if ((File) this.value == null) {
            this.value = new File(((Context) this.extra).getCacheDir(), "volley");
        }
        return (File) this.value;
    }

    @Override
    public void onLoadStarted(final int n, final AttachedNode attachedNode, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new LoadRunnable(this, windowAndPeriodPair, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public void onLoadError(final int n, final AttachedNode attachedNode, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean b) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new ErrorRunnable(this, windowAndPeriodPair, loadEventInfo, mediaLoadData, ex, b, 0));
        }
    }

    /**
     * Needs a WindowState in value. Returns the event's window index shifted by this window's
     * offset, paired with the node rewritten into this window's period keys, or null when the node
     * is not one of this window's periods.
     */
    public Pair toWindowAndPeriodPair(final int n, final AttachedNode attachedNode) {
        final WindowState windowState = (WindowState) this.value;
        AttachedNode attachedNode2 = null;
        // A null node skips the lookup, so the event is still forwarded with a null node and only
        // the index shifted.
        if (attachedNode != null) {
            int n2 = 0;
            AttachedNode attachedNode3;
            while (true) {
                if (n2 < windowState.mediaPeriodIds.size()) {
                    attachedNode3 = (AttachedNode) windowState.mediaPeriodIds.get(n2);
                    // Matches on sequence number alone; the matched entry only proves membership,
                    // and the rewrite below uses the incoming node.
                    if (attachedNode3.sequenceNumber == attachedNode.sequenceNumber) {
                        break;
                    }
                    ++n2;
                } else {
                    attachedNode3 = null;
                    break;
                }
            }
            if (attachedNode3 == null) {
                return null;
            }
            final Object periodKey = attachedNode.periodKey;
            final Object uid = windowState.uid;
            final int key = PairKeys.KEY;
            // The new period key pairs the window uid with the original key, so the same period
            // key reused in different windows stays distinct.
            attachedNode2 = attachedNode.withPeriodKey(Pair.create(uid, periodKey));
            if (attachedNode2 == null) {
                return null;
            }
        }
        // For example, index 2 with windowIndexOffset 5 is reported as 7.
        return Pair.create(n + windowState.windowIndexOffset, attachedNode2);
    }

    public InputMethodManager getInputMethodManager() {
        // The Lazy in extra comes from the View constructor with LazyThreadSafetyMode.NONE, so its
        // first access takes no lock.
        return (InputMethodManager) ((Lazy) this.extra).getValue();
    }

    @Override
    public void onDrmSessionAcquired(final int n, final AttachedNode attachedNode) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new SimpleRunnable(this, windowAndPeriodPair, 0));
        }
    }

    @Override
    public Store createStore() {
        // Needs the application context from kind 19 in value and an OffsetApplier in extra; each
        // call builds a new store and a new OffsetApplier product.
        return new PersistentStore((Context) this.value, ((OffsetApplier) this.extra).create());
    }

    /**
     * Synchronized so concurrent first calls take one snapshot; the copy is cached in extra, so
     * puts into the map in value after the first call are not visible in the result.
     */
    public synchronized Map getUnmodifiableMap() {
        if ((Map) this.extra == null) {
            this.extra = Collections.unmodifiableMap(new HashMap<Object, Object>((HashMap) this.value));
        }
        return (Map) this.extra;
    }

    @Override
    public void onDrmKeysRestored(final int n, final AttachedNode attachedNode, final int n2) {
        final Pair windowAndPeriodPair = this.toWindowAndPeriodPair(n, attachedNode);
        if (windowAndPeriodPair != null) {
            ((ListHandler) ((ViewHolderRef) this.extra).handler).post(new IntRunnable(this, windowAndPeriodPair, n2, 0));
        }
    }

    @Override
    public Object getValue(final Object thisRef, final KProperty property) {
        // Resolves the navigation params of the fragment in extra for the kind chosen at
        // construction (4, 7, 9, 10, 16, or any other kind for the default case); each case
        // differs only in its fragment and params types.
        switch (this.kind) {
            case 4:
                final ConnectInstagramFragment connectInstagramFragment = (ConnectInstagramFragment) this.extra;
                property.getClass();
                ConnectInstagramParams param;
                // Only a non-null params object stays cached in value; while it is null, each call
                // registers a lifecycle observer and repeats the lookup.
                if ((param = (ConnectInstagramParams) this.value) == null) {
                    connectInstagramFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(connectInstagramFragment, 1));
                    final Map navigationParams = MiscUtils.getNavigationParams((Fragment) connectInstagramFragment);
                    Parcelable parcelable;
                    if (navigationParams != null) {
                        // Looks up the fragment's params by its own params id in the navigation
                        // map; a missing map or entry gives null.
                        parcelable = (Parcelable) navigationParams.get(MiscUtils.getParamsId((Fragment) connectInstagramFragment));
                    } else {
                        parcelable = null;
                    }
                    // A stored object of another type is treated as absent rather than failing
                    // with a cast error.
                    this.value = (ConnectInstagramParams) ((parcelable instanceof ConnectInstagramParams) ? parcelable : null);
                    param = (ConnectInstagramParams) this.value;
                }
                if (param == null) {
                    // A missing params object is reported and null is returned, so the caller must
                    // handle null.
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param = null;
                }
                return param;
            case 7:
                final SelectFlowFragment selectFlowFragment = (SelectFlowFragment) this.extra;
                property.getClass();
                SelectFlowFragmentParams param2;
                if ((param2 = (SelectFlowFragmentParams) this.value) == null) {
                    selectFlowFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(selectFlowFragment, 2));
                    final Map navigationParams2 = MiscUtils.getNavigationParams((Fragment) selectFlowFragment);
                    Parcelable parcelable2;
                    if (navigationParams2 != null) {
                        parcelable2 = (Parcelable) navigationParams2.get(MiscUtils.getParamsId((Fragment) selectFlowFragment));
                    } else {
                        parcelable2 = null;
                    }
                    this.value = (SelectFlowFragmentParams) ((parcelable2 instanceof SelectFlowFragmentParams) ? parcelable2 : null);
                    param2 = (SelectFlowFragmentParams) this.value;
                }
                if (param2 == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param2 = null;
                }
                return param2;
            case 9:
                final SettingsFragment settingsFragment = (SettingsFragment) this.extra;
                property.getClass();
                SettingsParams param3;
                if ((param3 = (SettingsParams) this.value) == null) {
                    settingsFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(settingsFragment, 3));
                    final Map navigationParams3 = MiscUtils.getNavigationParams((Fragment) settingsFragment);
                    Parcelable parcelable3;
                    if (navigationParams3 != null) {
                        parcelable3 = (Parcelable) navigationParams3.get(MiscUtils.getParamsId((Fragment) settingsFragment));
                    } else {
                        parcelable3 = null;
                    }
                    this.value = (SettingsParams) ((parcelable3 instanceof SettingsParams) ? parcelable3 : null);
                    param3 = (SettingsParams) this.value;
                }
                if (param3 == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param3 = null;
                }
                return param3;
            case 10:
                final ConnectInstagramMultiAccountFragment connectInstagramMultiAccountFragment = (ConnectInstagramMultiAccountFragment) this.extra;
                property.getClass();
                ConnectInstagramMultiAccountParams param4;
                if ((param4 = (ConnectInstagramMultiAccountParams) this.value) == null) {
                    connectInstagramMultiAccountFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(connectInstagramMultiAccountFragment, 4));
                    final Map navigationParams4 = MiscUtils.getNavigationParams((Fragment) connectInstagramMultiAccountFragment);
                    Parcelable parcelable4;
                    if (navigationParams4 != null) {
                        parcelable4 = (Parcelable) navigationParams4.get(MiscUtils.getParamsId((Fragment) connectInstagramMultiAccountFragment));
                    } else {
                        parcelable4 = null;
                    }
                    this.value = (ConnectInstagramMultiAccountParams) ((parcelable4 instanceof ConnectInstagramMultiAccountParams) ? parcelable4 : null);
                    param4 = (ConnectInstagramMultiAccountParams) this.value;
                }
                if (param4 == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param4 = null;
                }
                return param4;
            case 16:
                final CommentsTriggerFragment commentsTriggerFragment = (CommentsTriggerFragment) this.extra;
                property.getClass();
                CommentsTriggerParams param5;
                if ((param5 = (CommentsTriggerParams) this.value) == null) {
                    commentsTriggerFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(commentsTriggerFragment, 5));
                    final Map navigationParams5 = MiscUtils.getNavigationParams((Fragment) commentsTriggerFragment);
                    Parcelable parcelable5;
                    if (navigationParams5 != null) {
                        parcelable5 = (Parcelable) navigationParams5.get(MiscUtils.getParamsId((Fragment) commentsTriggerFragment));
                    } else {
                        parcelable5 = null;
                    }
                    this.value = (CommentsTriggerParams) ((parcelable5 instanceof CommentsTriggerParams) ? parcelable5 : null);
                    param5 = (CommentsTriggerParams) this.value;
                }
                if (param5 == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param5 = null;
                }
                return param5;
            default:
                final ConnectedChannelsFragment connectedChannelsFragment = (ConnectedChannelsFragment) this.extra;
                property.getClass();
                ConnectedChannelsParams param6;
                if ((param6 = (ConnectedChannelsParams) this.value) == null) {
                    connectedChannelsFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(connectedChannelsFragment, 6));
                    final Map navigationParams6 = MiscUtils.getNavigationParams((Fragment) connectedChannelsFragment);
                    Parcelable parcelable6;
                    if (navigationParams6 != null) {
                        parcelable6 = (Parcelable) navigationParams6.get(MiscUtils.getParamsId((Fragment) connectedChannelsFragment));
                    } else {
                        parcelable6 = null;
                    }
                    this.value = (ConnectedChannelsParams) ((parcelable6 instanceof ConnectedChannelsParams) ? parcelable6 : null);
                    param6 = (ConnectedChannelsParams) this.value;
                }
                if (param6 == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    param6 = null;
                }
                return param6;
        }
    }

    /**
     * Unlike the three-argument constructor, the first object goes to extra and the second to
     * value; the boolean only tells the two signatures apart.
     */
    public FlexibleHolder(int kind, Object extra, Object value, boolean unused) {
        this.kind = kind;
        this.extra = extra;
        this.value = value;
    }

    /**
     * value starts null, so getValue's first call resolves the params for this fragment.
     */
    public FlexibleHolder(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.extra = baseFragment;
    }

    public FlexibleHolder(TaggedValue taggedValue, ConfigModel configModel) {
        this.kind = 14;
        this.extra = configModel;
        // Subscribes a listener that refers to this holder before value is set to the empty
        // HashSet.
        taggedValue.subscribe(new ValueListener(this, 0));
        this.value = new HashSet<>();
    }

    /**
     * Seeds the generator cache with the constant 1 at degree 0, which encode extends from.
     */
    public FlexibleHolder(GaloisField field) {
        this.kind = 6;
        this.value = field;
        this.extra = new ArrayList();
        ((ArrayList<GaloisPolynomial>) this.extra).add(new GaloisPolynomial(field, new int[]{1}));
    }

    public FlexibleHolder(View view) {
        this.kind = 0;
        this.value = view;
        // The initializer refers to this holder and runs only on the first getInputMethodManager
        // call.
        final ProviderLambda initializer = new ProviderLambda(this, 5);
        this.extra = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public FlexibleHolder(Annotation[] annotations, ResponseBodyConverter converter) {
        this.kind = 28;
        // Only annotations is checked for null; the converter is stored as given.
        Objects.requireNonNull(annotations);
        this.value = annotations;
        this.extra = converter;
    }

    /**
     * Kind 24 pairs the lock holder used to run requests with a new byte pool, the layout
     * performRequest reads.
     */
    public FlexibleHolder(ReentrantLockHolder reentrantLockHolder) {
        this.kind = 24;
        final com.android.volley.toolbox.a_2 pool = new com.android.volley.toolbox.a_2();
        this.value = reentrantLockHolder;
        this.extra = pool;
    }

    public FlexibleHolder(Annotation[] annotations, RequestBodyConverter converter) {
        this.kind = 27;
        Objects.requireNonNull(annotations);
        this.value = annotations;
        this.extra = converter;
    }

    public FlexibleHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 19 keeps the application context rather than the given one, so the holder does
            // not retain a shorter-lived Context.
            case 19: {
                final OffsetApplier offsetApplier = new OffsetApplier(1);
                this.value = context.getApplicationContext();
                this.extra = offsetApplier;
                return;
            }
            // Kind 26 stores the context in extra and leaves value null for getCacheDirectory to
            // fill.
            case 26:
                this.extra = context;
                this.value = null;
                return;
            // Any other kind gives the Context-plus-CodecHolder layout createRenderers needs.
            default:
                this.value = context;
                this.extra = new CodecHolder(9);
                return;
        }
    }

    public FlexibleHolder(Chain chain, DelegateHolder delegateHolder, ScopeProvider scopeProvider, Scheduler scheduler) {
        this.kind = 15;
        // All four arguments must be non-null; the chain goes into value and extra holds a
        // PreferenceProperty built over a callable that refers to this holder.
        Objects.requireNonNull(chain);
        Objects.requireNonNull(delegateHolder);
        Objects.requireNonNull(scopeProvider);
        Objects.requireNonNull(scheduler);
        this.value = chain;
        final DispatchingCallable dispatchingCallable = new DispatchingCallable(this, 11);
        this.extra = new PreferenceProperty(dispatchingCallable);
    }

    public FlexibleHolder(ArrayList list, ArrayList list2) {
        this.kind = 29;
        // Builds parallel arrays from the two lists by index; list2 must have at least as many
        // elements as list, and a null element fails on unboxing.
        final int size = list.size();
        this.value = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[]) this.value)[i] = (Integer) list.get(i);
            ((float[]) this.extra)[i] = (Float) list2.get(i);
        }
    }

    /**
     * Two ints paired with the fractions 0 and 1.
     */
    public FlexibleHolder(int n, int n2) {
        this.kind = 29;
        this.value = new int[]{n, n2};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints paired with the fractions 0, 0.5 and 1.
     */
    public FlexibleHolder(int n, int n2, int n3) {
        this.kind = 29;
        this.value = new int[]{n, n2, n3};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Stores both slots as given, with no checks; the methods that read them define what they must
     * hold.
     */
    public FlexibleHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }
}
