/*
 * Holds two untyped slots, `first` and `second`, whose types depend on `kind`, and groups several
 * unrelated helpers around them. The helpers include a grouped LRU-style map of value lists,
 * Room-style database opening behind a thread lock and a `.lck` file lock, and insert-or-update
 * over a SQL database. They also cover fetch callbacks, lazily resolved fragment parameters, a
 * boolean feature-flag property, RTSP track setup, chunk-cache lookups under a private lock, and a
 * counter-based acquire/release pair. Each method casts the slots to the types it expects. Calling
 * a method on a holder built for a different kind fails with a ClassCastException or a
 * NullPointerException.
 */
package app.database;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowInsetsAnimation;

import androidx.compose.ui.node.LayoutNode;
import androidx.fragment.app.Fragment;

import app.api.InviteApi;
import cache.CacheKey;
import cache.LinkedEntry;
import app.workdb.MediaChunk;
import chunkcache.ChunkCache;
import collect.ArrayGrowth;
import collect.CapacityChecks;
import collect.ImmutableTrackList;
import collect.TrackLists;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment;
import com.evrilin.common.presentation.preview.ContextMenuPreviewParams;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment;
import com.evrilin.ui.profile.base.presentation.UserProfileParams;
import config.ConfigSource;
import config.FlagResolver;
import kotlinx.coroutines.CoroutineDispatcher;
import app.inbox.EditorHolder;
import app.inbox.EditorThreadLocal;
import engine.ExecutorPool;
import engine.FetchRunner;
import engine.PriorityPolicy;
import engine.ResultCallback;
import errors.ErrorReporter2;
import app.concurrent.ExecutorRunner;
import exo.Checks;
import app.list.holders.TimeUtils;
import extras.LoadExtras;
import app.conversation4.ReentrantLockHolder;
import fetch.DataFetcherWrapper;
import com.evrilin.flags.v2.FeatureToggles;
import flags.ObjectHolder;
import app.featureflags.PayloadHolderOne;
import app.featureflags.PayloadHolderTwo;
import flow.FlowResult;
import format.AuthHeaders;
import app.holder.TaggedAdapter;
import app.graphics.EdgeInsets;
import jobs.JobSlot;
import lambdas.EditorAction;
import app.compose.layout.MeasurePolicy;
import lazy.LazyValue;
import app.ui.lifecycle.FragmentLifecycleObserver;
import app.menu.PageRepository;
import loaders.LoadOptions;
import loaders.ModelKey;
import loaders.ModelLoader;
import app.lock.NamedLock;
import logging.LifecycleCallback;
import media.ChunkHandle;
import media.MediaTrackRegistry;
import filter.combinators.NodeLink;
import app.automation.ui.SavedStateCleanupObserver;
import app.core2.PreferenceStore;
import androidx.room.RoomDatabase;
import room.DatabaseConfig;
import room.EntityUpdateAdapter;
import room.JournalMode;
import rtsp.PlaybackSession;
import rtsp.PlaybackTrack;
import rtsp.RangeHolder;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMediaTrack;
import rtsp.RtspTrack;
import rtsp.SdpHolder;
import rtsp.TimelineState;
import rtsp.TrackFormat;
import app.livechat.settings.ConfigModel;
import spans.SpanMarker;
import spans.SpanSink;
import spans.SpanStyle;
import spans.SpannableHolder;
import sql.SqlDatabase;
import sql.SqlDatabaseProvider;
import androidx.compose.runtime.MutableState;
import app.common.util.AppHelpers;
import tasks.ChunkLoadTask;
import text.StringUtils2;
import user.UserService;
import app.util3.AutomationStepRunner;
import app.util3.MiscUtils;
import app.sequences.SizedObjectArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Shared holder of two values whose meaning depends on {@link #kind}.
 */
public final class TypedHolder implements ReadOnlyProperty, SqlDatabaseProvider, DataFetcher.DataCallback, ModelLoader, SpanSink, ReadWriteProperty {
    /**
     * Fixed by each constructor. `getValue` switches on it, `toString` checks it for 14 and 18,
     * and the int-only constructor uses it to pick the initial slot contents.
     */
    public final int kind;
    /**
     * Some methods replace these slots after construction: `getValue` caches resolved params in
     * `first`, `applySpan` creates its `SpannableHolder` there, and `lockFile` stores and clears
     * its `FileChannel` in `second`.
     */
    public Object first;
    public Object second;

    /**
     * Kinds 3 and 12 start with a `SizedObjectArray` of capacity 16, and kind 12 also gets a
     * `ReferenceQueue`. Kind 18 gets a list head and a key map for `putValue`, `removeFirstValue`
     * and `evictAndGet`. Every other kind gets two `TaggedAdapter` sets, which `updateNode` and
     * `hasPending` use.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.first = new SizedObjectArray(new LayoutNode[16]);
                return;
            case 12:
                this.first = new SizedObjectArray(new Reference[16]);
                this.second = new ReferenceQueue();
                return;
            case 18:
                // Sentinel head of the circular entry list; walks over the list stop when they
                // come back to this object.
                this.first = new LinkedEntry(null);
                this.second = new HashMap();
                return;
            default:
                this.first = new TaggedAdapter(22);
                this.second = new TaggedAdapter(22);
                return;
        }
    }

    /** Rethrows the exception unless it reports a unique constraint violation. */
    public static void checkUniqueViolation(SQLException sQLException) {
        String message = sQLException.getMessage();
        if (message == null) {
            throw sQLException;
        }
        if (!StringUtils2.containsText(message, "unique", true) && !StringUtils2.containsText(message, "2067", false)) {
            if (!StringUtils2.containsText(message, "1555", false)) {
                throw sQLException;
            }
        }
    }

    /**
     * Walks the layout tree depth-first. For each node that passes the five checks on its own
     * state, it scans the node's link chain for links with bit 256 and calls `onPositioned` on
     * each matching `ActionRequest`. It then clears the node's `Z` flag and recurses into the
     * node's children.
     */
    public static void dispatchToNodes(LayoutNode layoutNode) {
        if (layoutNode.G.d == FeedCommentCreator.Idle && !layoutNode.q() && !layoutNode.r() && !layoutNode.k0 && layoutNode.H()) {
            NodeLink nodeLink = layoutNode.F.e;
            // The first link's `aggregateKindSet` tells whether any link in the chain carries the
            // bit, so a chain without it is skipped entirely.
            if ((nodeLink.aggregateKindSet & 256) != 0) {
                while (nodeLink != null) {
                    if ((nodeLink.kindSet & 256) != 0) {
                        NodeLink nodeLink2 = nodeLink;
                        SizedObjectArray sizedObjectArray = null;
                        // `nodeLink2` is the link being visited. `sizedObjectArray` is a stack of
                        // pending links, created only when a delegate holds more than one matching
                        // link.
                        while (nodeLink2 != null) {
                            if (nodeLink2 instanceof ActionRequest) {
                                ActionRequest actionRequest = (ActionRequest) nodeLink2;
                                actionRequest.onPositioned(NodeUtils.requireCoordinator(actionRequest, 256));
                            } else if ((nodeLink2.kindSet & 256) != 0 && (nodeLink2 instanceof SystemChannelIdCreator)) {
                                // The first matching delegate is kept in `nodeLink2` without
                                // allocating. From the second match on, the held link and the new
                                // one are both pushed. Example: delegates A(bit), B(no bit),
                                // C(bit) leave A held after A, then push A and C at C and clear
                                // `nodeLink2`.
                                int i9 = 0;
                                for (NodeLink nodeLink3 = ((SystemChannelIdCreator) nodeLink2).delegate; nodeLink3 != null; nodeLink3 = nodeLink3.child) {
                                    if ((nodeLink3.kindSet & 256) != 0) {
                                        i9++;
                                        if (i9 == 1) {
                                            nodeLink2 = nodeLink3;
                                        } else {
                                            if (sizedObjectArray == null) {
                                                sizedObjectArray = new SizedObjectArray(new NodeLink[16]);
                                            }
                                            if (nodeLink2 != null) {
                                                sizedObjectArray.add(nodeLink2);
                                                nodeLink2 = null;
                                            }
                                            sizedObjectArray.add(nodeLink3);
                                        }
                                    }
                                }
                                // A single matching delegate is visited directly
                                if (i9 == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending link; the inner loop ends when this yields
                            // null.
                            nodeLink2 = NodeUtils.pop(sizedObjectArray);
                        }
                    }
                    // Stops moving along the chain as soon as no later link carries the bit.
                    if ((nodeLink.aggregateKindSet & 256) == 0) {
                        break;
                    } else {
                        nodeLink = nodeLink.child;
                    }
                }
            }
        }
        // Cleared for every node visited, whether or not the scan above ran.
        layoutNode.Z = false;
        SizedObjectArray y = layoutNode.y();
        Object[] objArr = y.content;
        int i10 = y.size;
        // The children's content and size are read once, before the recursion.
        for (int i11 = 0; i11 < i10; i11++) {
            dispatchToNodes((LayoutNode) objArr[i11]);
        }
    }

    /**
     * Paired with `tryAcquire` on a kind-16 holder. Both synchronize on this holder, so the
     * decrement and the negative-count check happen together.
     */
    public final void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.first).decrementAndGet();
            if (((AtomicInteger) this.first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Tries a plain insert for each element through `first`. If that throws and
     * `checkUniqueViolation` accepts the error, the element is handed to the update adapter in
     * `second`. Any other SQL error propagates and stops the loop, leaving earlier elements
     * written. A null iterable does nothing, but a null database throws.
     */
    public final void insertAll(SqlDatabase sqlDatabase, Iterable iterable) {
        Iterator it;
        sqlDatabase.getClass();
        if (iterable != null) {
            it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                try {
                    ((z3_2) this.first).G(sqlDatabase, next);
                } catch (SQLException e) {
                    checkUniqueViolation(e);
                    ((EntityUpdateAdapter) this.second).handle(sqlDatabase, next);
                }
            }
        }
    }

    /**
     * Single-item form of `insertAll`, with the same insert-then-update-on-duplicate rule.
     */
    public final void insert(SqlDatabase sqlDatabase, Object obj) {
        sqlDatabase.getClass();
        try {
            ((z3_2) this.first).G(sqlDatabase, obj);
        } catch (SQLException e) {
            checkUniqueViolation(e);
            ((EntityUpdateAdapter) this.second).handle(sqlDatabase, obj);
        }
    }

    @Override // spans.SpanSink
    public final boolean applySpan(CharSequence charSequence, int i, int i2, SpanStyle spanStyle2) {
        if ((spanStyle2.flags & 4) > 0) {
            return true;
        }
        if (((SpannableHolder) this.first) == null) {
            this.first = new SpannableHolder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((ReentrantLockHolder) this.second).getClass();
        ((SpannableHolder) this.first).setSpan(new SpanMarker(spanStyle2), i, i2, 33);
        return true;
    }

    @Override // spans.SpanSink
    public final Object getSpannable() {
        return (SpannableHolder) this.first;
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        FetchRunner fetchRunner = (FetchRunner) this.second;
        DataFetcherWrapper dataFetcherWrapper = (DataFetcherWrapper) this.first;
        DataFetcherWrapper dataFetcherWrapper2 = fetchRunner.loadingData;
        if (dataFetcherWrapper2 == null || dataFetcherWrapper2 != dataFetcherWrapper) {
            return;
        }
        ResultCallback resultCallback = fetchRunner.callback;
        DataFetcher fetcher = dataFetcherWrapper.fetcher;
        resultCallback.onFetchFailed(fetchRunner.originalKey, exception, fetcher, fetcher.getDataSource());
    }

    @Override // loaders.ModelLoader
    public final FlowResult toFlow(ModelKey modelKey, LoadOptions loadOptions) {
        return new ConfigModel(6, ((ModelLoader) this.first).toFlow(modelKey, loadOptions), (List) this.second);
    }

    /**
     * With `z` true the node joins both sets. Otherwise it joins only `second`, and only if
     * `first` does not already hold it.
     */
    public final void updateNode(LayoutNode layoutNode, boolean z) {
        if (z) {
            ((TaggedAdapter) this.first).add(layoutNode);
            ((TaggedAdapter) this.second).add(layoutNode);
        } else {
            if (((NodeSet) ((TaggedAdapter) this.first).members).contains(layoutNode)) {
                return;
            }
            ((TaggedAdapter) this.second).add(layoutNode);
        }
    }

    @Override // sql.SqlDatabaseProvider
    public final SqlDatabase openDatabase(String str) {
        try {
            str.getClass();
            androidx.core.app.i_2 openHelper = (androidx.core.app.i_2) this.second;
            if (!str.equals(":memory:")) {
                str = ((DatabaseConfig) openHelper.c).context.getDatabasePath(str).getAbsolutePath();
                str.getClass();
            }
            // Stays true unless taking the file lock itself failed
            boolean z3 = true;
            // No file lock is used for in-memory databases or when `openHelper.a` or
            // `openHelper.b` is set.
            NamedLock namedLock = new NamedLock(str, !openHelper.a && !openHelper.b && !str.equals(":memory:"));
            ReentrantLock reentrantLock = namedLock.threadLock;
            // Both exits release this lock: the success path before returning, and the `finally`
            // after the `failed` block for every error path.
            reentrantLock.lock();
            TypedHolder typedHolder = namedLock.fileLock;
            Throwable th;
            failed:
            {
                if (typedHolder != null) {
                    try {
                        // `lockFile` catches its own errors and reports them. The `catch` here
                        // only fires if that report throws, and that is the one case that sets
                        // `z3` to false.
                        typedHolder.lockFile();
                    } catch (Throwable th2) {
                        th = th2;
                        z3 = false;
                        break failed;
                    }
                }
                SqlDatabase openDatabase;
                try {
                    // The thread lock is reentrant, so a nested call from the callback on the same
                    // thread gets this far. It throws here because `b` is still set.
                    if (openHelper.b) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    SqlDatabaseProvider sqlDatabaseProvider = (SqlDatabaseProvider) this.first;
                    openDatabase = sqlDatabaseProvider.openDatabase(str);
                    if (!openHelper.a) {
                        try {
                            openHelper.b = true;
                            androidx.core.app.i_2.a(openHelper, openDatabase);
                        } finally {
                            openHelper.b = false;
                        }
                    } else {
                        // Write-ahead logging gets `synchronous = NORMAL`; every other journal
                        // mode gets `FULL`.
                        if (((DatabaseConfig) openHelper.c).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            AutomationStepRunner.execSql(openDatabase, "PRAGMA synchronous = NORMAL");
                        } else {
                            AutomationStepRunner.execSql(openDatabase, "PRAGMA synchronous = FULL");
                        }
                        androidx.core.app.i_2.c(openDatabase);
                        ((androidx.recyclerview.widget.e1_2) openHelper.d).s(openDatabase);
                    }
                } catch (Throwable th3) {
                    // Closing the channel also releases the file lock, and clearing the slot lets
                    // a later `lockFile` open a fresh channel. The original error then reaches the
                    // `failed` block with `z3` still true, so it is rethrown unwrapped.
                    try {
                        if (typedHolder != null) {
                            FileChannel fileChannel = (FileChannel) typedHolder.second;
                            if (fileChannel != null) {
                                try {
                                    fileChannel.close();
                                } finally {
                                    typedHolder.second = null;
                                }
                            }
                        }
                        throw th3;
                    } catch (Throwable th4) {
                        th = th4;
                        break failed;
                    }
                }
                // The file lock guards only the open-and-configure step, so it is dropped before
                // the database is returned.
                if (typedHolder != null) {
                    try {
                        FileChannel fileChannel2 = (FileChannel) typedHolder.second;
                        if (fileChannel2 != null) {
                            try {
                                fileChannel2.close();
                            } finally {
                                typedHolder.second = null;
                            }
                        }
                    } catch (Throwable th5) {
                        th = th5;
                        break failed;
                    }
                }
                reentrantLock.unlock();
                return openDatabase;
            }
            try {
                if (z3) {
                    throw th;
                }
                throw new IllegalStateException("Unable to open database '" + str + "'. Was a proper path / name used in Room's database builder?", th);
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable undeclared) {
            // Passes checked throwables through unchanged, since this override cannot declare
            // them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        FetchRunner fetchRunner = (FetchRunner) this.second;
        DataFetcherWrapper dataFetcherWrapper = (DataFetcherWrapper) this.first;
        DataFetcherWrapper dataFetcherWrapper2 = fetchRunner.loadingData;
        if (dataFetcherWrapper2 == null || dataFetcherWrapper2 != dataFetcherWrapper) {
            return;
        }
        PriorityPolicy priorityPolicy = fetchRunner.helper.cacheStrategy;
        if (obj != null && priorityPolicy.isCacheable(dataFetcherWrapper.fetcher.getDataSource())) {
            fetchRunner.dataToCache = obj;
            ResultCallback resultCallback = fetchRunner.callback;
            resultCallback.runReason = 2;
            ExecutorPool executorPool = resultCallback.pool;
            (executorPool.useUnlimited ? executorPool.unlimitedExecutor : executorPool.sourceExecutor).execute(resultCallback);
            return;
        }
        ResultCallback resultCallback2 = fetchRunner.callback;
        DataFetcher fetcher = dataFetcherWrapper.fetcher;
        resultCallback2.onFetchReady(dataFetcherWrapper.sourceKey, obj, fetcher, fetcher.getDataSource(), fetchRunner.originalKey);
    }

    /**
     * Refuses once the flag in `second` is true; otherwise it counts one more holder, which
     * `unblock2` later releases.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (((AtomicBoolean) this.second).get()) {
                return false;
            }
            ((AtomicInteger) this.first).incrementAndGet();
            return true;
        }
    }

    /**
     * Every chunk-cache access here (`containsKey`, `getEntry`, `lookup`) synchronizes on the
     * private object made in the kind-28 constructor.
     */
    public final boolean containsKey(MediaChunk mediaChunk) {
        boolean containsKey;
        synchronized (this.second) {
            containsKey = ((ChunkCache) this.first).tokens.containsKey(mediaChunk);
        }
        return containsKey;
    }

    @Override // loaders.ModelLoader
    public final FlowResult flow() {
        return new ConfigModel(6, ((ModelLoader) this.first).flow(), (List) this.second);
    }

    /**
     * Returns the most recently added value for the key, so values under one key come back
     * last-in-first-out. Example: values [a, b] return b and leave [a]. The entry is also moved to
     * just after the head. An unknown key gets a new empty entry in the map and list, and the call
     * returns null. A key that is already mapped is released, because the map keeps its own equal
     * key.
     */
    public final Object removeFirstValue(CacheKey cacheKey) {
        HashMap hashMap = (HashMap) this.second;
        LinkedEntry entry = (LinkedEntry) hashMap.get(cacheKey);
        if (entry == null) {
            entry = new LinkedEntry(cacheKey);
            hashMap.put(cacheKey, entry);
        } else {
            cacheKey.release();
        }
        // Unlink the entry and reinsert it right after the head
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        // `next` must be read from the head before the head's `next` is rewritten on the following
        // lines.
        entry.prev = (LinkedEntry) this.first;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        // An entry whose list was never created counts as empty.
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            return entry.values.remove(size - 1);
        }
        return null;
    }

    public final MeasurePolicy getNavigationParams() {
        // Reads the current value of the state built from the measure policy in the kind-1
        // constructor.
        return (MeasurePolicy) ((MutableState) this.second).getValue();
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object obj, KProperty kProperty) {
        SelectSnippetParams selectSnippetParams;
        EditSnippetParams editSnippetParams;
        UserProfileParams userProfileParams;
        ContextMenuPreviewParams contextMenuPreviewParams;
        AutomationPromoParams automationPromoParams;
        switch (this.kind) {
            case 4:
                SelectSnippetFragment selectSnippetFragment = (SelectSnippetFragment) this.second;
                kProperty.getClass();
                SelectSnippetParams selectSnippetParams2 = (SelectSnippetParams) this.first;
                if (selectSnippetParams2 == null) {
                    selectSnippetFragment.getLifecycle().a(new FragmentLifecycleObserver(selectSnippetFragment, 29));
                    Map map = MiscUtils.getParamsMap(selectSnippetFragment);
                    Object obj2 = null;
                    Parcelable parcelable = map != null ? (Parcelable) map.get(MiscUtils.getParamsKey(selectSnippetFragment)) : null;
                    if (parcelable instanceof SelectSnippetParams) {
                        obj2 = parcelable;
                    }
                    selectSnippetParams2 = (SelectSnippetParams) obj2;
                    this.first = selectSnippetParams2;
                }
                selectSnippetParams = (SelectSnippetParams) selectSnippetParams2;
                if (selectSnippetParams == null) {
                    com.braze.j2_2.b("NavigationParamsContext has no desired params!");
                    selectSnippetParams = null;
                }
                return selectSnippetParams;
            case 21:
                ContextMenuPreviewDialogFragment contextMenuPreviewDialogFragment = (ContextMenuPreviewDialogFragment) this.second;
                kProperty.getClass();
                ContextMenuPreviewParams contextMenuPreviewParams2 = (ContextMenuPreviewParams) this.first;
                if (contextMenuPreviewParams2 == null) {
                    contextMenuPreviewDialogFragment.getLifecycle().a(new SavedStateCleanupObserver(contextMenuPreviewDialogFragment, 0));
                    Map map2 = MiscUtils.getParamsMap(contextMenuPreviewDialogFragment);
                    Object obj3 = null;
                    Parcelable parcelable2 = map2 != null ? (Parcelable) map2.get(MiscUtils.getParamsKey(contextMenuPreviewDialogFragment)) : null;
                    if (parcelable2 instanceof ContextMenuPreviewParams) {
                        obj3 = parcelable2;
                    }
                    contextMenuPreviewParams2 = (ContextMenuPreviewParams) obj3;
                    this.first = contextMenuPreviewParams2;
                }
                contextMenuPreviewParams = (ContextMenuPreviewParams) contextMenuPreviewParams2;
                if (contextMenuPreviewParams == null) {
                    com.braze.j2_2.b("NavigationParamsContext has no desired params!");
                    contextMenuPreviewParams = null;
                }
                return contextMenuPreviewParams;
            case 22:
                kProperty.getClass();
                String str = (String) this.first;
                FlagResolver flagResolver = ((FeatureToggles) this.second).flagSource.resolver;
                Pattern falsePattern = FlagResolver.FALSE_PATTERN;
                Pattern truePattern = FlagResolver.TRUE_PATTERN;
                ConfigSource activated = flagResolver.activated;
                String value = FlagResolver.readValue(activated, str);
                // The activated value wins when it matches either pattern, and the listeners are
                // notified. A missing or unmatched activated value falls back to the defaults. A
                // default matching the true pattern gives true, and one matching the false pattern
                // gives false. A default that is missing or matches neither pattern is logged and
                // gives false.
                boolean enabled = true;
                resolve:
                {
                    if (value != null) {
                        if (truePattern.matcher(value).matches()) {
                            flagResolver.notifyListeners(str, activated.load());
                            break resolve;
                        }
                        if (falsePattern.matcher(value).matches()) {
                            flagResolver.notifyListeners(str, activated.load());
                            enabled = false;
                            break resolve;
                        }
                    }
                    // Fall back to the default values
                    String defaultValue = FlagResolver.readValue(flagResolver.defaults, str);
                    if (defaultValue != null) {
                        if (!truePattern.matcher(defaultValue).matches()) {
                            if (!falsePattern.matcher(defaultValue).matches()) {
                                FlagResolver.logMissing(str, "Boolean");
                            }
                            enabled = false;
                        }
                    } else {
                        FlagResolver.logMissing(str, "Boolean");
                        enabled = false;
                    }
                }
                return new PayloadHolderTwo(Boolean.valueOf(enabled));
            case 24:
                AutomationPromoFragment automationPromoFragment = (AutomationPromoFragment) this.second;
                kProperty.getClass();
                AutomationPromoParams automationPromoParams2 = (AutomationPromoParams) this.first;
                if (automationPromoParams2 == null) {
                    automationPromoFragment.getLifecycle().a(new SavedStateCleanupObserver(automationPromoFragment, 1));
                    Map map3 = MiscUtils.getParamsMap(automationPromoFragment);
                    Object obj4 = null;
                    Parcelable parcelable3 = map3 != null ? (Parcelable) map3.get(MiscUtils.getParamsKey(automationPromoFragment)) : null;
                    if (parcelable3 instanceof AutomationPromoParams) {
                        obj4 = parcelable3;
                    }
                    automationPromoParams2 = (AutomationPromoParams) obj4;
                    this.first = automationPromoParams2;
                }
                automationPromoParams = (AutomationPromoParams) automationPromoParams2;
                if (automationPromoParams == null) {
                    com.braze.j2_2.b("NavigationParamsContext has no desired params!");
                    automationPromoParams = null;
                }
                return automationPromoParams;
            case 26:
                EditSnippetFragment editSnippetFragment = (EditSnippetFragment) this.second;
                kProperty.getClass();
                EditSnippetParams editSnippetParams2 = (EditSnippetParams) this.first;
                if (editSnippetParams2 == null) {
                    editSnippetFragment.getLifecycle().a(new SavedStateCleanupObserver(editSnippetFragment, 2));
                    Map map4 = MiscUtils.getParamsMap(editSnippetFragment);
                    Object obj5 = null;
                    Parcelable parcelable4 = map4 != null ? (Parcelable) map4.get(MiscUtils.getParamsKey(editSnippetFragment)) : null;
                    if (parcelable4 instanceof EditSnippetParams) {
                        obj5 = parcelable4;
                    }
                    editSnippetParams2 = (EditSnippetParams) obj5;
                    this.first = editSnippetParams2;
                }
                editSnippetParams = (EditSnippetParams) editSnippetParams2;
                if (editSnippetParams == null) {
                    com.braze.j2_2.b("NavigationParamsContext has no desired params!");
                    editSnippetParams = null;
                }
                return editSnippetParams;
            default:
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.second;
                kProperty.getClass();
                UserProfileParams userProfileParams2 = (UserProfileParams) this.first;
                if (userProfileParams2 == null) {
                    userProfileFragment.getLifecycle().a(new SavedStateCleanupObserver(userProfileFragment, 3));
                    Map map5 = MiscUtils.getParamsMap(userProfileFragment);
                    Object obj6 = null;
                    Parcelable parcelable5 = map5 != null ? (Parcelable) map5.get(MiscUtils.getParamsKey(userProfileFragment)) : null;
                    if (parcelable5 instanceof UserProfileParams) {
                        obj6 = parcelable5;
                    }
                    userProfileParams2 = (UserProfileParams) obj6;
                    this.first = userProfileParams2;
                }
                userProfileParams = (UserProfileParams) userProfileParams2;
                if (userProfileParams == null) {
                    com.braze.j2_2.b("NavigationParamsContext has no desired params!");
                    userProfileParams = null;
                }
                return userProfileParams;
        }
    }

    public final boolean hasPending() {
        // True when either node set still has members.
        return !(((NodeSet) ((TaggedAdapter) this.second).members).isEmpty() && ((NodeSet) ((TaggedAdapter) this.first).members).isEmpty());
    }

    /**
     * Idempotent while a channel is held. It creates missing parent directories, opens the `.lck`
     * path for writing, and blocks in `lock()` until an exclusive lock is granted. Any failure
     * closes and clears the channel, then reports the path with the cause. The lock stays held
     * until `openDatabase` closes the channel.
     */
    public final void lockFile() throws IOException {
        String str = (String) this.first;
        if (((FileChannel) this.second) != null) {
            return;
        }
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            this.second = new FileOutputStream(file).getChannel();
            FileChannel fileChannel = (FileChannel) this.second;
            if (fileChannel != null) {
                fileChannel.lock();
            }
        } catch (Throwable th) {
            FileChannel fileChannel2 = (FileChannel) this.second;
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            this.second = null;
            LifecycleCallback.report(AuthHeaders.concat("Unable to lock file: '", str, "'."), th);
        }
    }

    /**
     * The argument carries RTSP headers in `first` and the parsed session description in `second`.
     * A `range` attribute that fails to parse reports "SDP format error." and stops; a missing one
     * uses `RangeHolder.DEFAULT`. Tracks with a listed encoding become media tracks. If none
     * remain, "No playable track." is reported; otherwise each track is added to the playback
     * session with its index, and the timeline is updated.
     */
    public final void prepareSdpTracks(TypedHolder typedHolder) {
        RtspClient rtspClient = (RtspClient) this.second;
        RangeHolder range = RangeHolder.DEFAULT;
        String str = (String) ((SdpHolder) typedHolder.second).attributes.get("range");
        if (str != null) {
            try {
                range = RangeHolder.parse(str);
            } catch (ParserException e) {
                rtspClient.listener.onFailure("SDP format error.", e);
                return;
            }
        }
        Uri uri = rtspClient.uri;
        CapacityChecks.checkNonnegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i = 0;
        int i2 = 0;
        while (true) {
            ImmutableTrackList immutableTrackList = ((SdpHolder) typedHolder.second).tracks;
            int i3 = immutableTrackList.count;
            // Reset for each track, because `L8` has no case of its own and relies on this value
            // to be kept.
            int c = 1;
            if (i >= i3) {
                break;
            }
            RtspTrack rtspTrack = (RtspTrack) immutableTrackList.get(i);
            // Encodings are compared upper-cased, so `h264` matches `H264`; anything unlisted maps
            // to -1 and is dropped.
            String encoding = AppHelpers.toUpperCase(rtspTrack.rtpMap.encoding);
            encoding.getClass();
            switch (encoding) {
                case "MPEG4-GENERIC":
                    c = 0;
                    break;
                case "L8":
                    break;
                case "AC3":
                    c = 2;
                    break;
                case "AMR":
                    c = 3;
                    break;
                case "L16":
                    c = 4;
                    break;
                case "VP8":
                    c = 5;
                    break;
                case "VP9":
                    c = 6;
                    break;
                case "H264":
                    c = 7;
                    break;
                case "H265":
                    c = 8;
                    break;
                case "OPUS":
                    c = 9;
                    break;
                case "PCMA":
                    c = 10;
                    break;
                case "PCMU":
                    c = 11;
                    break;
                case "MP4A-LATM":
                    c = 12;
                    break;
                case "AMR-WB":
                    c = 13;
                    break;
                case "MP4V-ES":
                    c = 14;
                    break;
                case "H263-1998":
                    c = 15;
                    break;
                case "H263-2000":
                    c = 16;
                    break;
                default:
                    c = -1;
                    break;
            }
            // Only tracks with a supported encoding are kept
            switch (c) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    RtspHeaders rtspHeaders = (RtspHeaders) typedHolder.first;
                    RtspMediaTrack rtspMediaTrack = new RtspMediaTrack(rtspHeaders, rtspTrack, uri);
                    int i4 = i2 + 1;
                    // The array starts with room for 4; adding a fifth track grows it through
                    // `ArrayGrowth` before the store.
                    if (objArr.length < i4) {
                        objArr = Arrays.copyOf(objArr, ArrayGrowth.expandedCapacity(objArr.length, i4));
                    }
                    objArr[i2] = rtspMediaTrack;
                    i2 = i4;
                    break;
                default:
                    break;
            }
            i++;
        }
        ImmutableTrackList trackList = TrackLists.asImmutableList(i2, objArr);
        boolean isEmpty = trackList.isEmpty();
        PageRepository pageRepository = rtspClient.listener;
        if (isEmpty) {
            pageRepository.onFailure("No playable track.", null);
            return;
        }
        pageRepository.getClass();
        long j = range.endMs;
        PlaybackSession playbackSession = (PlaybackSession) pageRepository.session;
        for (int i5 = 0; i5 < trackList.count; i5++) {
            RtspMediaTrack rtspMediaTrack2 = (RtspMediaTrack) trackList.get(i5);
            PlaybackTrack playbackTrack = new PlaybackTrack(playbackSession, rtspMediaTrack2, i5, playbackSession.callback);
            playbackSession.tracks.add(playbackTrack);
            TrackFormat trackFormat = playbackTrack.loadable.format;
            PageRepository sessionListener = playbackSession.listener;
            playbackTrack.queue.configure(trackFormat, sessionListener, 0);
        }
        TimelineState timelineState = (TimelineState) playbackSession.timelineHolder.value;
        // Duration is end minus start, converted from milliseconds. An end equal to
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks the timeline as live and not seekable.
        timelineState.durationUs = TimeUtils.msToUs(j - range.startMs);
        timelineState.seekable = !(j == -9223372036854775807L);
        timelineState.live = j == -9223372036854775807L;
        timelineState.placeholder = false;
        timelineState.refresh();
        // Set only after tracks and timeline are in place; every failure path above returns before
        // reaching it.
        rtspClient.tracksPrepared = true;
    }

    /**
     * Guarded by `checkState`, so it applies only while the client's state is 2. It moves the
     * client to state 1, clears `paused`, and replays a pending seek unless that seek equals the
     * same unset sentinel.
     */
    public final void resetState() {
        RtspClient rtspClient = (RtspClient) this.second;
        Checks.checkState(rtspClient.state == 2);
        rtspClient.state = 1;
        rtspClient.paused = false;
        long j = rtspClient.pendingSeekUs;
        if (j != -9223372036854775807L) {
            rtspClient.seekTo(TimeUtils.usToMs(j));
        }
    }

    /**
     * A new key's entry is linked just before the head, at the end `evictAndGet` walks from first,
     * and is added to the map. An existing key is released and its entry reused. The value is
     * appended, so `removeFirstValue` returns it before older ones.
     */
    public final void putValue(CacheKey cacheKey, Object obj) {
        HashMap hashMap = (HashMap) this.second;
        LinkedEntry entry = (LinkedEntry) hashMap.get(cacheKey);
        if (entry == null) {
            entry = new LinkedEntry(cacheKey);
            // Overwritten two lines later by the head's previous entry.
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            hashMap.put(cacheKey, entry);
        } else {
            cacheKey.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    @Override
    public final String toString() {
        int i = this.kind;
        if (i == 14) {
            return "Bounds{lower=" + (EdgeInsets) this.first + " upper=" + (EdgeInsets) this.second + "}";
        }
        if (i != 18) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry head = (LinkedEntry) this.first;
        boolean z = false;
        for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
            z = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            ArrayList arrayList = entry.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * Removes and returns the chunk's handle while holding the cache lock.
     */
    public final ChunkHandle getEntry(MediaChunk mediaChunk) {
        mediaChunk.getClass();
        ChunkHandle chunkHandle;
        synchronized (this.second) {
            chunkHandle = ((ChunkCache) this.first).remove(mediaChunk);
        }
        return chunkHandle;
    }

    /**
     * Walks from the entry just before the head toward the front and pops the last value of the
     * first entry that has one. Entries found empty are unlinked, dropped from the map and have
     * their keys released, and the walk continues. Example: if the end entry is empty and the next
     * holds [x], the first is removed and x is returned. Returns null when no entry holds a value.
     */
    public final Object evictAndGet() {
        Object objRemove = null;
        LinkedEntry head = (LinkedEntry) this.first;
        for (LinkedEntry entry = head.prev; !entry.equals(head); entry = entry.prev) {
            ArrayList arrayList = entry.values;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                objRemove = entry.values.remove(size - 1);
            }
            if (objRemove != null) {
                return objRemove;
            }
            // Drop the empty entry from the list and the map
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            ((HashMap) this.second).remove(entry.key);
            ((CacheKey) entry.key).release();
        }
        return objRemove;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(Object obj, KProperty kProperty, Object obj2) {
        // A `PayloadHolderTwo` clears the key. If the current thread holds an open editor it is
        // used, so the change joins that batch; if the holder exists without one, a fresh editor
        // is applied at once. A `PayloadHolderOne` stores its boolean under the key. Any other
        // value goes to `unreachable`.
        ObjectHolder objectHolder = (ObjectHolder) obj2;
        PreferenceStore preferenceStore = ((FeatureToggles) this.second).preferences;
        kProperty.getClass();
        String str = (String) this.first;
        if (objectHolder instanceof PayloadHolderTwo) {
            // Removes the stored key
            String[] keys = {str};
            Function1 function = new EditorAction(keys, 3);
            EditorHolder editorHolder = (EditorHolder) ((EditorThreadLocal) preferenceStore.editorHolder).get();
            if (editorHolder != null) {
                SharedPreferences.Editor editor = editorHolder.editor;
                if (editor != null) {
                    function.invoke(editor);
                } else {
                    SharedPreferences.Editor newEditor = ((SharedPreferences) ((LazyValue) preferenceStore.preferences).getValue()).edit();
                    function.invoke(newEditor);
                    newEditor.apply();
                }
            }
            return;
        }
        if (objectHolder instanceof PayloadHolderOne) {
            preferenceStore.putBoolean(str, (Boolean) ((PayloadHolderOne) objectHolder).value);
            return;
        }
        ErrorReporter2.unreachable();
    }

    public final void enqueueLoad(ChunkHandle chunkHandle, LoadExtras loadExtras) {
        // Runs `androidx.fragment.app.d_2` with this holder, the handle, the extras and 18 on the
        // executor in `second`.
        chunkHandle.getClass();
        ((ExecutorRunner) this.second).execute(new androidx.fragment.app.d_2(this, chunkHandle, loadExtras, 18));
    }

    public final void enqueueStart(ChunkHandle chunkHandle, int i) {
        // Queues a `ChunkLoadTask` for the registry in `first`, passing `false` and the given int.
        chunkHandle.getClass();
        ((ExecutorRunner) this.second).execute(new ChunkLoadTask((MediaTrackRegistry) this.first, chunkHandle, false, i));
    }

    public final ChunkHandle lookup(MediaChunk mediaChunk) {
        // Returns the cache's handle for the chunk while holding the same lock as the other cache
        // methods.
        ChunkHandle chunkHandle;
        synchronized (this.second) {
            chunkHandle = ((ChunkCache) this.first).tokenFor(mediaChunk);
        }
        return chunkHandle;
    }

    /**
     * Used for the fragment-params kinds of `getValue`. `first` stays null until the params are
     * resolved.
     */
    public TypedHolder(Fragment fragment, int i) {
        this.kind = i;
        this.second = fragment;
    }

    public TypedHolder(InviteApi inviteApi, CoroutineDispatcher coroutineDispatcher) {
        // `getClass()` on each argument makes a null argument throw here rather than at first use.
        this.kind = 25;
        inviteApi.getClass();
        coroutineDispatcher.getClass();
        this.first = inviteApi;
        this.second = coroutineDispatcher;
    }

    public TypedHolder(UserService userService, CoroutineDispatcher coroutineDispatcher) {
        this.kind = 11;
        userService.getClass();
        coroutineDispatcher.getClass();
        this.first = userService;
        this.second = coroutineDispatcher;
    }

    public TypedHolder(LayoutNode layoutNode, MeasurePolicy measurePolicy) {
        this.kind = 1;
        this.first = layoutNode;
        // The policy is wrapped by `androidx.compose.runtime.d_2.j`; `getNavigationParams` reads
        // it back as a `MutableState`.
        this.second = androidx.compose.runtime.d_2.j(measurePolicy);
    }

    public TypedHolder(RoomDatabase apiCallQueue) {
        this.kind = 7;
        this.first = apiCallQueue;
        // An identity-based set, so membership compares references rather than `equals`.
        Set setNewSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        setNewSetFromMap.getClass();
        this.second = setNewSetFromMap;
    }

    public TypedHolder(String str) {
        this.kind = 17;
        // The lock path is the given path with `.lck` appended, which `lockFile` opens.
        this.first = str.concat(".lck");
    }

    public TypedHolder(JobSlot jobSlot) {
        this.kind = 16;
        // Counter for `tryAcquire` and `unblock2`, plus the flag `tryAcquire` checks; the slot
        // argument is not stored.
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    public TypedHolder(MediaTrackRegistry mediaTrackRegistry, ExecutorRunner executorRunner) {
        this.kind = 29;
        mediaTrackRegistry.getClass();
        executorRunner.getClass();
        this.first = mediaTrackRegistry;
        this.second = executorRunner;
    }

    public TypedHolder(androidx.core.app.i_2 openHelper, SqlDatabaseProvider sqlDatabaseProvider) {
        this.kind = 5;
        sqlDatabaseProvider.getClass();
        // `second` holds the open helper and `first` the underlying provider that `openDatabase`
        // delegates to.
        this.second = openHelper;
        this.first = sqlDatabaseProvider;
    }

    public TypedHolder(ChunkCache chunkCache) {
        this.kind = 28;
        this.first = chunkCache;
        // Private monitor guarding every access to the chunk cache in `first`.
        this.second = new Object();
    }

    public TypedHolder(View view) {
        this.kind = 13;
        this.first = view;
    }

    public TypedHolder(FetchRunner fetchRunner, DataFetcherWrapper dataFetcherWrapper) {
        // `second` is the runner whose current load is compared with the wrapper in `first` by
        // both fetch callbacks.
        this.kind = 8;
        this.second = fetchRunner;
        this.first = dataFetcherWrapper;
    }

    public TypedHolder(int i, Object obj, Object obj2) {
        // Generic form: stores the two values unchecked under whatever kind the caller passes.
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 14;
        // Converts the platform bounds once; `toString` for kind 14 prints them.
        this.first = EdgeInsets.fromPlatform(bounds.getLowerBound());
        this.second = EdgeInsets.fromPlatform(bounds.getUpperBound());
    }

    public TypedHolder(RtspClient rtspClient) {
        this.kind = 19;
        // `second` is the client that `prepareSdpTracks` and `resetState` act on.
        this.second = rtspClient;
        this.first = TimeUtils.createHandler(null);
    }

    /** Throws a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
