/*
 * Bundles many unrelated helpers into one holder: an int kind tag plus three untyped slots,
 * primary, secondary and tertiary, whose contents are fixed by the constructor used and cast by
 * each method to the types it expects. Helpers cover building job requests, adding query strings
 * and running HTTPS GETs, reading styled attributes, matching emoji sequences in a code-point
 * trie, tracking referenced cache resources, reading lines, and printing a linked chain of
 * name/value holders. A method fits only holders built by its matching constructor, since a slot
 * of another type fails its cast. Order matters in places: header() before execute(), hasNext()
 * before next(), recycle() after attribute reads.
 */
package app.network.okhttp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.fragment.app.h1_2;

import activityresults.PermissionResultCallback;

import animation.FrameScheduler;

import app.animation2.SpringFrameCallback;
import app.api.InviteApi;
import app.conversation4.ReentrantLockHolder;
import app.coroutine.cancel.CoroutineDispatcher;
import app.saveable.RegistryEntry;
import app.workdb.JobSpec;

import appcompat.dialog.ChatListState;

import bytes.ByteStringFactory;

import cache.CachedResource;
import cache.LoadJob;
import cache.Resource;
import cache.ResourceEngine;
import cache.ResourceReference;

import callbacks.ResourceCallback;

import checks.Preconditions;

import collections.ListUtils;
import collections.MapFactory;

import colors.ColorStateLists;

import com.braze.j2_2;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;

import deferred.DeferredCall;

import drawables.DrawableLoader;

import emoji.EmojiGlyph;
import emoji.EmojiSpan;
import emoji.GlyphChecker;
import emoji.ProcessorState;
import emoji.SpanCallback;
import emoji.TrieNode;

import emojiinit.PreloadCallback;

import errors.ErrorReporter2;

import executors.WorkerThreadFactory;

import factory.DatabaseProviderArgs;

import failures.LifecycleCallback;

import flowops.CompletionFlow;

import flows.LambdaFlow;

import fonts.FontResolver;

import base.BaseFragment;

import http.HttpResponse;

import insets.InsetsCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import javax.net.ssl.HttpsURLConnection;

import keys.Charsets2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import maps.CacheLru;

import metadata.MetadataItem;

import options.FlowOptions;

import pairs.CallbackPair;

import permissionflow.GrantedCallback;

import permissions.PermissionRequest;
import permissions.PermissionResultHandler;

import pipelines.SendPipeline;

import priority.Priority;

import requests.RequestRegistry;

import results.ResultLauncher;

import runnables.CleanupRunnable;

import send.SendAction;
import send.SendRequest;

import sending.SendCleanup;

import sources.ConversationSource;

import state.StateSink;

import store.ConversationStore;

import strings.StringConcat;

import tasks.SuccessListener;
import tasks.Task;

import text.StringPrefixes;
import text.StringUtils2;

import threads.ThreadChecks;

import transport.BackendRequest;

import widget.DrawableManager;
import widget.FontCallback;

import work.BackoffPolicy;
import work.JobConstraints;
import work.JobData;
import work.JobRequest;
import work.JobState;
import work.OutOfQuotaPolicy;

public class ObjectHolder implements RegistryEntry, SuccessListener {
    /**
     * Names the constructor layout the three slots follow, e.g. 14 for job building, 23 for HTTPS
     * GETs, 20 and 19 for the debug-string chain; only toString() branches on it directly.
     */
    public int kind;
    /**
     * Slots are reinterpreted per kind; in a kind 19 chain node, for example, primary is the name,
     * secondary the value and tertiary the next node.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static ObjectHolder sharedInstance;

    /**
     * Starts a job builder: primary gets a fresh random UUID, secondary a JobSpec keyed by that
     * UUID's string with the worker's class name, tertiary the tag set.
     */
    public ObjectHolder(Class workerClass) {
        this.kind = 14;
        UUID uuid = UUID.randomUUID();
        this.primary = uuid;
        this.secondary = new JobSpec(Objects.requireNonNull(((UUID) this.primary).toString()), null, workerClass.getName(), null,
                null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
        // The tag set begins with the worker's fully qualified class name; LinkedHashSet keeps
        // insertion order and drops duplicates.
        String[] names = {workerClass.getName()};
        LinkedHashSet set = new LinkedHashSet<>(MapFactory.capacityFor(1));
        ArraysKt.toCollection(names, set);
        this.tertiary = set;
    }

    public static String appendQuery(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        Map.Entry entry = (Map.Entry) iterator.next();
        builder.append((String) entry.getKey());
        builder.append("=");
        builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            builder.append("&");
            builder.append((String) next.getKey());
            builder.append("=");
            builder.append(next.getValue() != null ? URLEncoder.encode((String) next.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return url;
        }
        // An existing query gets '&' plus the new pairs, unless the URL already ends with '&', in
        // which case the pairs follow directly so no '&&' appears; a URL without '?' is passed to
        // StringConcat.concat with '?' and the pairs.
        if (url.contains("?")) {
            return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
        }
        return StringConcat.concat(url, "?", query);
    }

    /**
     * Treats an EmojiSpan as a single unit for delete keys: returns true after removing the whole
     * span, false when nothing was removed. forwardDelete selects forward-delete rather than
     * backspace matching.
     */
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed caret qualifies; a held modifier key, a ranged selection or no
            // selection (-1) leaves the text untouched.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Example with a span over [3,5): backspace at caret 5, forward delete at
                        // caret 3, or either key at caret 4 deletes characters 3 to 5; backspace
                        // at caret 3 does not match. Only the first matching span is removed.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Wraps the styled attributes in a kind 24 holder, primary the context and secondary the
     * TypedArray read by the getters below; the caller must call recycle() once reading is done.
     */
    public static ObjectHolder obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new ObjectHolder(24, context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * Registers a resource in a kind 7 holder by wrapping it in a ResourceReference tied to the
     * reference queue in secondary; synchronized so it does not interleave with cleanupReference()
     * on the same map.
     */
    public synchronized void activate(Charsets2 key, CachedResource resource) {
        ResourceReference reference = new ResourceReference(key, resource, (ReferenceQueue) this.secondary);
        ResourceReference previous = (ResourceReference) ((HashMap) this.primary).put(key, reference);
        // A replaced entry has its strong resource link dropped and its referent cleared, so it no
        // longer carries the resource when it is later cleaned up.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Produces one JobRequest from the current id, spec and tags, then leaves the builder holding
     * a fresh id and a new spec, so calling build() again yields a distinct request instead of
     * reusing the returned spec.
     */
    public JobRequest build() {
        UUID id = (UUID) this.primary;
        JobSpec spec = (JobSpec) this.secondary;
        Set tags = (Set) this.tertiary;
        JobRequest request = new JobRequest(id, spec, tags);
        JobConstraints constraints = ((JobSpec) this.secondary).constraints;
        // 1 when any constraint other than network and storage is set: content URI triggers,
        // battery-not-low, charging or device idle.
        int hasConstraints = ((Collection) constraints.contentUriTriggers).isEmpty() && !constraints.requiresBatteryNotLow
                && !constraints.requiresCharging && !constraints.requiresDeviceIdle ? 0 : 1;
        JobSpec current = (JobSpec) this.secondary;
        // Expedited jobs are refused when they carry such a constraint or a positive initial
        // delay; the message goes to Preconditions.illegalArgument, and build() returns null if
        // that call returns.
        if (current.expedited) {
            if (hasConstraints != 0) {
                Preconditions.illegalArgument("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (current.initialDelay > 0L) {
                Preconditions.illegalArgument("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // Without an explicit trace tag the simple class name is used: 'com.example.SyncWorker'
        // splits on '.' to its last piece 'SyncWorker'. Tags, derived or given, longer than 127
        // characters are shortened with StringPrefixes.take(127, ...).
        String traceTag = current.traceTag;
        if (traceTag == null) {
            List parts = StringUtils2.split(current.workerClassName, new String[]{"."}, 0, 6);
            String name;
            if (parts.size() == 1) {
                name = (String) parts.get(0);
            } else {
                name = (String) ListUtils.last(parts);
            }
            current.traceTag = name.length() > 127 ? StringPrefixes.take(127, name) : name;
        } else if (traceTag.length() > 127) {
            ((JobSpec) this.secondary).traceTag = StringPrefixes.take(127, traceTag);
        }
        // After the request is built, the builder moves to a new random id and a new JobSpec
        // carrying every field of the old one under that id.
        UUID newId = UUID.randomUUID();
        this.primary = newId;
        String newIdString = newId.toString();
        JobSpec old = (JobSpec) this.secondary;
        String workerClassName = old.workerClassName;
        JobState state = old.state;
        String inputMergerClassName = old.inputMergerClassName;
        JobData input = new JobData(old.input);
        JobData output = new JobData(old.output);
        long initialDelay = old.initialDelay;
        long intervalDuration = old.intervalDuration;
        long flexDuration = old.flexDuration;
        JobConstraints copiedConstraints = new JobConstraints(old.constraints);
        int runAttemptCount = old.runAttemptCount;
        BackoffPolicy backoffPolicy = old.backoffPolicy;
        long backoffDelayDuration = old.backoffDelayDuration;
        long lastEnqueueTime = old.lastEnqueueTime;
        long minimumRetentionDuration = old.minimumRetentionDuration;
        long scheduleRequestedAt = old.scheduleRequestedAt;
        boolean expedited = old.expedited;
        OutOfQuotaPolicy outOfQuotaPolicy = old.outOfQuotaPolicy;
        int periodCount = old.periodCount;
        long nextScheduleTimeOverride = old.nextScheduleTimeOverride;
        int nextScheduleTimeOverrideGeneration = old.nextScheduleTimeOverrideGeneration;
        int stopReason = old.stopReason;
        String copiedTraceTag = old.traceTag;
        Boolean backOffOnSystemInterruptions = old.backOffOnSystemInterruptions;
        this.secondary = new JobSpec(newIdString, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                intervalDuration, flexDuration, copiedConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount,
                nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, copiedTraceTag,
                backOffOnSystemInterruptions, 524288);
        return request;
    }

    /**
     * Validates a transport request: backendName and priority are required, the byte payload in
     * secondary is not. Each missing name is appended to the message, e.g. both missing gives
     * 'Missing required properties: backendName priority', which is passed to j2_2.b before null
     * is returned.
     */
    public BackendRequest buildRequest() {
        String missing;
        if ((String) this.primary == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((Priority) this.tertiary == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new BackendRequest((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        j2_2.b("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Handles a reference taken from the tracked set: removes its key from the active map and, for
     * a cacheable reference that still holds its resource, hands a new CachedResource to the
     * engine in tertiary.
     */
    public void cleanupReference(ResourceReference reference) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.primary).remove(reference.key);
            // Non-cacheable references, and those already emptied by activate(), stop here after
            // removal.
            if (!reference.cacheable) {
                return;
            }
            resource = reference.resource;
            if (resource == null) {
                return;
            }
        }
        // The engine call runs outside the synchronized block, so this holder's lock is not held
        // while the engine works.
        CachedResource cached = new CachedResource(resource, true, false, reference.key, (ResourceEngine) this.tertiary);
        ((ResourceEngine) this.tertiary).onResourceReleased(reference.key, cached);
    }

    /**
     * Performs an HTTPS GET for a kind 23 holder: URL from primary, query params from secondary,
     * headers from tertiary as filled by header(). Returns the status code and the whole body
     * decoded as UTF-8.
     */
    public HttpResponse execute() throws IOException {
        // Must run off the main thread, because connecting and reading block.
        ThreadChecks.checkBackgroundThread();
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String url = appendQuery((String) this.primary, (HashMap) this.secondary);
            String message = "GET Request URL: ".concat(url);
            // Level 2 is Log.VERBOSE, so the full URL, query values included, is logged only when
            // that tag is enabled for verbose output.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both connecting and reading give up after 10 seconds (10000 ms).
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.tertiary).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // For status codes of 400 and above HttpURLConnection throws IOException here, so
            // error responses surface as exceptions rather than as an HttpResponse.
            stream = connection.getInputStream();
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                char[] buffer = new char[8192];
                // The body is read in 8192-char chunks until read returns -1; a null stream leaves
                // body null.
                StringBuilder builder = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        HttpResponse response = new HttpResponse();
        response.code = responseCode;
        response.body = body;
        return response;
    }

    /**
     * Prefers resolving a referenced color resource through ColorStateLists with the stored
     * context; when the attribute is absent, holds a literal value (resource id 0) or that lookup
     * gives null, falls back to the TypedArray's own parsing.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) this.secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorStateLists.getColorStateList((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Same order as getColorStateList: a resource reference is loaded through DrawableLoader with
     * the stored context, anything else through the TypedArray.
     */
    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) this.secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.getDrawable((Context) this.primary, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Unlike getDrawable, returns null instead of falling back when the attribute is missing or is
     * not a resource reference. The lookup holds the shared DrawableManager's monitor, so
     * concurrent callers take turns on it.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resources.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Loads a font only when the attribute holds a resource id; an id of 0 or a restricted context
     * yields null, and the callback is passed on to FontResolver.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            // The TypedValue is created on first use and kept in tertiary for reuse by later
            // calls.
            if ((TypedValue) this.tertiary == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue value = (TypedValue) this.tertiary;
            if (!context.isRestricted()) {
                return FontResolver.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * Reports whether the Paint in the GlyphChecker can draw text[start, end) as one glyph,
     * caching the answer on the glyph so each glyph is measured once. Example: flags 4 with a
     * drawable sequence become 4|2 = 6, and later calls return true without touching Paint; bit 4
     * is carried through unchanged.
     */
    public boolean hasGlyph(CharSequence text, int start, int end, EmojiGlyph glyph) {
        // The low two flag bits cache the result: 1 = no glyph, 2 = glyph available.
        if ((glyph.cacheFlags & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.tertiary;
            MetadataItem metadata = glyph.metadata();
            int offset = metadata.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
            }
            // A per-thread StringBuilder is reused and cleared for each check instead of
            // allocating one per call.
            ThreadLocal builders = GlyphChecker.builderCache;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(text.charAt(start));
            }
            Paint paint = checker.paint;
            String candidate = builder.toString();
            boolean hasGlyph = paint.hasGlyph(candidate);
            int keptFlags = glyph.cacheFlags & 4;
            glyph.cacheFlags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (glyph.cacheFlags & 3) == 2;
    }

    /**
     * Ensures tertiary holds the next line and reports whether one exists; repeated calls keep the
     * same line until next() consumes it. Queued deque lines are served first exactly as stored;
     * reader lines are trimmed and blank ones skipped. Example: reader lines '  a ', '', ' b'
     * yield 'a' then 'b'. Returns false once readLine gives null.
     */
    public boolean hasNext() throws IOException {
        ArrayDeque pending = (ArrayDeque) this.secondary;
        if ((String) this.tertiary == null) {
            if (!pending.isEmpty()) {
                this.tertiary = (String) pending.poll();
                return true;
            }
            String trimmed;
            do {
                String line = ((BufferedReader) this.primary).readLine();
                this.tertiary = line;
                if (line == null) {
                    return false;
                }
                trimmed = line.trim();
                this.tertiary = trimmed;
            } while (trimmed.isEmpty());
        }
        return true;
    }

    /**
     * Adds a header for execute(); a later value for the same name replaces the earlier one.
     */
    public void header(String name, String value) {
        ((HashMap) this.tertiary).put(name, value);
    }

    /**
     * Wires the steps for sending one message into a pipeline: a SendAction built from the
     * request's conversation, channel, URI and key is handed with that key to the launch step,
     * which LambdaFlow wraps, and CompletionFlow pairs it with SendCleanup for the same key.
     */
    public SendPipeline createSendFlow(SendRequest request) {
        ConversationBo.Id conversationId = request.conversationId;
        ChannelId channelId = request.channelId;
        Uri uri = request.uri;
        String messageKey = request.messageKey;
        SendAction action = new SendAction(this, conversationId, uri, messageKey, channelId, request, null);
        androidx.lifecycle.k_2 launch = new androidx.lifecycle.k_2(this, messageKey, action, null, 26);
        LambdaFlow flow = new LambdaFlow(launch);
        SendCleanup cleanup = new SendCleanup(this, messageKey, null, 10);
        CompletionFlow completion = new CompletionFlow(flow, cleanup);
        FlowOptions options = new FlowOptions(3, null, 1);
        return new SendPipeline(completion, options);
    }

    /**
     * Drops the request key from the registry's pending map under that map's lock, then cancels
     * the timeout future without interrupting it if it is already running.
     */
    @Override
    public void onComplete(Task task) {
        RequestRegistry registry = (RequestRegistry) this.primary;
        String key = (String) this.secondary;
        Future timeout = (ScheduledFuture) this.tertiary;
        synchronized (registry.pending) {
            registry.pending.remove(key);
        }
        timeout.cancel(false);
    }

    /**
     * Bit 0x10 is APPEARANCE_LIGHT_NAVIGATION_BARS; the preceding call with mask 0 changes no
     * flags.
     */
    public boolean isLightNavigationBars() {
        WindowInsetsController controller = (WindowInsetsController) this.primary;
        controller.setSystemBarsAppearance(0, 0);
        return (controller.getSystemBarsAppearance() & 0x10) != 0;
    }

    /**
     * Bit 8 is APPEARANCE_LIGHT_STATUS_BARS; as above, mask 0 leaves the flags untouched.
     */
    public boolean isLightStatusBars() {
        WindowInsetsController controller = (WindowInsetsController) this.primary;
        controller.setSystemBarsAppearance(0, 0);
        return (controller.getSystemBarsAppearance() & 8) != 0;
    }

    /**
     * Returns and clears the line buffered by hasNext(), so the next call fetches a new one. At
     * end of input ErrorReporter2.report() is called and null is returned.
     */
    public String next() throws IOException {
        if (hasNext()) {
            String line = (String) this.tertiary;
            this.tertiary = null;
            return line;
        }
        ErrorReporter2.report();
        return null;
    }

    /**
     * Walks text[start, end) code point by code point through the emoji trie, calling
     * callback.handle with the range and glyph of each matched sequence and returning
     * callback.result(). Stops after maxEmojis matches or once handle returns false. With
     * processAll false, sequences that hasGlyph says the font already draws are skipped and not
     * counted.
     */
    public Object process(CharSequence text, int start, int end, int maxEmojis, boolean processAll, SpanCallback callback) {
        // Matching begins at the trie root taken from the secondary object; state.state 2 means a
        // match is in progress.
        ProcessorState state = new ProcessorState((TrieNode) ((com.google.firebase.messaging.v_2) this.secondary).c);
        int codePoint = Character.codePointAt(text, start);
        int emojiCount = 0;
        boolean keepGoing = true;
        outer:
        while (true) {
            int emojiStart = start;
            while (start < end && emojiCount < maxEmojis && keepGoing) {
                SparseArray children = state.currentNode.children;
                TrieNode next;
                if (children == null) {
                    next = null;
                } else {
                    next = (TrieNode) children.get(codePoint);
                }
                // 1 = reset and step past the sequence start, 2 = advance, 3 = emit the matched node
                int action;
                // Outside a match, a code point with no child resets and restarts; one with a
                // child opens a match at that node with matchCount 1.
                if (state.state != 2) {
                    if (next == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.state = 2;
                        state.currentNode = next;
                        state.matchCount = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    state.currentNode = next;
                    state.matchCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    state.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    TrieNode current = state.currentNode;
                    if (current.glyph != null) {
                        if (state.matchCount == 1) {
                            if (!state.prefersEmojiStyle()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = state.currentNode;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = current;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                state.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Emitting does not advance start, so the code point that ended this match
                        // becomes the first of the next candidate. Example: for A B C, where A B
                        // is a trie path with a glyph and B has no child C, A B is emitted and
                        // matching restarts at C.
                        if (!processAll && hasGlyph(text, emojiStart, start, state.flushNode.glyph)) {
                            continue outer;
                        }
                        keepGoing = callback.handle(text, emojiStart, start, state.flushNode.glyph);
                        emojiCount++;
                        continue outer;
                    }
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(text, start);
                    }
                    continue;
                }
                // After a reset, matching restarts one code point past where the failed candidate
                // began, not where it failed, so sequences starting inside it are still found.
                start = Character.charCount(Character.codePointAt(text, emojiStart)) + emojiStart;
                if (start < end) {
                    codePoint = Character.codePointAt(text, start);
                }
                continue outer;
            }
            // A match still open at the end of the text is emitted under the same glyph, count and
            // font checks as inside the loop; its handle result is not used.
            if (state.state == 2 && state.currentNode.glyph != null && (state.matchCount > 1 || state.prefersEmojiStyle())
                    && emojiCount < maxEmojis && keepGoing
                    && (processAll || !hasGlyph(text, emojiStart, start, state.currentNode.glyph))) {
                callback.handle(text, emojiStart, start, state.currentNode.glyph);
            }
            return callback.result();
        }
    }

    /**
     * For kind 20, renders 'Name{a=1, b=[x, y]}' from the chain built by add(); entries with a
     * null name print only their value. Other kinds use Object.toString().
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.primary);
                    builder.append('{');
                    // secondary is the empty head node, so printing starts at the node after it.
                    ObjectHolder entry = (ObjectHolder) ((ObjectHolder) this.secondary).tertiary;
                    String separator = "";
                    while (entry != null) {
                        Object value = entry.secondary;
                        builder.append(separator);
                        String name = (String) entry.primary;
                        if (name != null) {
                            builder.append(name);
                            builder.append('=');
                        }
                        // Arrays go through deepToString on a one-element wrapper with the outer
                        // brackets cut off: int[]{1, 2} gives '[[1, 2]]', then '[1, 2]'.
                        if (value != null && value.getClass().isArray()) {
                            String arrayText = Arrays.deepToString(new Object[]{value});
                            builder.append(arrayText, 1, arrayText.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        entry = (ObjectHolder) entry.tertiary;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Releases the TypedArray; the attribute getters must not be called afterwards.
     */
    public void recycle() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Stores the result callbacks in secondary before launching the request for the permission, so
     * they are in place by the time a result can arrive.
     */
    public void requestPermission(PermissionRequest request, String permission, boolean showRationale, Function1 onResult,
            PermissionResultHandler handler) {
        this.secondary = new CallbackPair(22, new DeferredCall(handler, request, onResult, 12),
                new GrantedCallback(this, request, permission, showRationale, onResult, handler));
        ((ResultLauncher) this.tertiary).launch(permission);
    }

    /**
     * A null name is passed to LifecycleCallback.nullValue and primary keeps its old value.
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.primary = backendName;
            return;
        }
        LifecycleCallback.nullValue("Null backendName");
    }

    /**
     * Removes this provider (tertiary) from the list kept under the key in the CacheLru, putting
     * the list back only while it still holds providers, so an emptied key disappears. A key with
     * no list stays absent.
     */
    public void unregister() {
        CacheLru providers = (CacheLru) this.primary;
        String key = (String) this.secondary;
        List list = (List) providers.remove(key);
        if (list != null) {
            list.remove((Function0) this.tertiary);
        }
        Collection collection = (Collection) list;
        if (collection != null && !collection.isEmpty()) {
            providers.set(key, list);
        }
    }

    /**
     * Links a new kind 19 node after the current tail (tertiary) and makes it the tail, so
     * toString() prints entries in insertion order.
     */
    public void add(Object value, String name) {
        ObjectHolder holder = new ObjectHolder(19, false);
        ((ObjectHolder) this.tertiary).tertiary = holder;
        this.tertiary = holder;
        holder.secondary = value;
        holder.primary = name;
    }

    /**
     * Leaves every slot null; add() and the kind 20 constructor use it for chain nodes.
     */
    public ObjectHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public ObjectHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The empty head node starts as both the chain's head (secondary) and its tail (tertiary).
     */
    public ObjectHolder(String className) {
        this.kind = 20;
        this.tertiary = this.secondary = new ObjectHolder(19, false);
        this.primary = className;
    }

    public ObjectHolder(Function2 onEvent, Function0 onDismiss, StateSink sink) {
        this.kind = 5;
        this.primary = onEvent;
        this.secondary = onDismiss;
        this.tertiary = sink;
    }

    /**
     * The launcher registered here is the one requestPermission() fires; results come back through
     * a PermissionResultCallback bound to this holder.
     */
    public ObjectHolder(BaseFragment fragment) {
        this.kind = 28;
        this.primary = fragment;
        ResultLauncher launcher = fragment.registerForActivityResult(new h1_2(2), new PermissionResultCallback(this, 21));
        this.tertiary = launcher;
    }

    public ObjectHolder(InviteApi inviteApi, DatabaseProviderArgs dbArgs, CoroutineDispatcher dispatcher) {
        this.kind = 18;
        this.primary = inviteApi;
        this.secondary = dbArgs;
        this.tertiary = dispatcher;
    }

    public ObjectHolder(ConversationSource source, ConversationStore store) {
        this.kind = 29;
        this.primary = source;
        this.secondary = store;
        this.tertiary = new ConcurrentHashMap<>();
    }

    /**
     * Headers start empty and are added with header() before execute().
     */
    public ObjectHolder(String url, HashMap queryParams) {
        this.kind = 23;
        this.primary = url;
        this.secondary = queryParams;
        this.tertiary = new HashMap<>();
    }

    /**
     * Sets kind, primary and secondary only; tertiary stays null, which getFont() relies on to
     * create its TypedValue lazily.
     */
    public ObjectHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public ObjectHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.tertiary = new ChatListState();
        this.primary = context;
        this.secondary = locationManager;
    }

    public ObjectHolder(IntRange intRange, List[] listArr, Method method) {
        this.kind = 22;
        this.primary = intRange;
        this.secondary = listArr;
        this.tertiary = method;
    }

    /**
     * Preloads each given code-point sequence by running it through process() with a limit of one
     * match and processAll true, so no font check is made; process() reads secondary and tertiary,
     * which is why they are assigned first.
     */
    public ObjectHolder(com.google.firebase.messaging.v_2 metadataRepo, ReentrantLockHolder reentrantLockHolder, GlyphChecker glyphChecker, Set set) {
        this.kind = 13;
        this.primary = reentrantLockHolder;
        this.secondary = metadataRepo;
        this.tertiary = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String sequence = new String(codePoints, 0, codePoints.length);
                PreloadCallback callback = new PreloadCallback(sequence, (byte) 0);
                process(sequence, 0, sequence.length(), 1, true, callback);
            }
        }
    }

    /**
     * Kind 7 creates the tracked-resource map and reference queue and hands this holder to a
     * CleanupRunnable on a new single-thread executor; kind 15 sets both first slots to the shared
     * empty list; any other kind gets a random boundary, the MIXED content type and an empty parts
     * list.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                {
                    // A new executor is created for each kind 7 holder, and no reference to it is
                    // kept.
                    Executor executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(1));
                    this.primary = new HashMap<>();
                    this.secondary = new ReferenceQueue<>();
                    executor.execute(new CleanupRunnable(this, 8));
                    return;
                }
            case 15:
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            default:
                {
                    String boundary = UUID.randomUUID().toString();
                    this.primary = ByteStringFactory.encodeUtf8(boundary);
                    this.secondary = ContentType.MIXED;
                    this.tertiary = new ArrayList<>();
                    return;
                }
        }
    }

    /**
     * Choreographer.getInstance() returns the calling thread's Choreographer, so this must be
     * built on a thread with a Looper.
     */
    public ObjectHolder(FrameScheduler scheduler) {
        this.kind = 6;
        this.primary = scheduler;
        this.secondary = Choreographer.getInstance();
        this.tertiary = new SpringFrameCallback(this);
    }

    public ObjectHolder(ResourceEngine engine, ResourceCallback callback, LoadJob job) {
        this.kind = 10;
        this.tertiary = engine;
        this.secondary = callback;
        this.primary = job;
    }

    /**
     * Resulting layout: primary the window's insets controller read by the light-bar checks,
     * secondary the InsetsCompat, tertiary the window.
     */
    public ObjectHolder(Window window, InsetsCompat insetsCompat) {
        this(12, window.getInsetsController(), insetsCompat);
        this.tertiary = window;
    }

    /**
     * Kind 11 line reader for hasNext() and next(); tertiary later holds the buffered line.
     */
    public ObjectHolder(ArrayDeque pendingLines, BufferedReader reader) {
        this.kind = 11;
        this.secondary = pendingLines;
        this.primary = reader;
    }
}
