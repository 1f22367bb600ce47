/*
 * Tracks, per url, a MutableStateFlow that says whether that url's media already exists locally.
 * The constructor sets up two TaggedValue lookups: one over the external cache directory and one
 * over a downloads folder in internal files storage. resolve queries them in that order, but only
 * on a url's first request. It then stores the resulting Loaded or Idle flow in resolvedSources,
 * so later callers share that one flow.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import app.core2.PreferenceStore;
import app.dispatch5.TaggedValue;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow;
import app.flow8.MutableStateFlow2;
import app.transfer.Idle;
import app.transfer.Loaded;
import app.transfer.SourceResolver;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaCache implements SourceResolver {
    public final Context context;
    public final CoroutineScope scope;
    public final CacheConfig config;
    public final PreferenceStore store;
    public final TaggedValue externalCache;
    public final TaggedValue downloadCache;
    public final LinkedHashMap resolvedSources;
    public final ConcurrentHashMap pendingRequests;

    public MediaCache(Context context, CoroutineScope coroutineScope, CacheConfig cacheConfig, PreferenceStore preferenceStore) {
        context.getClass();
        coroutineScope.getClass();
        cacheConfig.getClass();
        preferenceStore.getClass();
        this.context = context;
        this.scope = coroutineScope;
        this.config = cacheConfig;
        this.store = preferenceStore;
        File cacheDir = context.getExternalCacheDir();
        this.externalCache = new TaggedValue(cacheDir, 10);

        File baseDir = context.getFilesDir();
        // The leading slash still gives a child of the files directory, because File(parent,
        // child) resolves the child against the parent; mkdirs creates the folder when it does not
        // exist yet.
        File file = new File(baseDir, "/downloads");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.downloadCache = new TaggedValue(file, 10);
        this.resolvedSources = new LinkedHashMap();
        this.pendingRequests = new ConcurrentHashMap();
    }

    /**
     * Joins the url's hash and the prefix. For example, a url whose hashCode is 12345 with prefix
     * "thumb" gives "12345_thumb". A negative hash keeps its minus sign, and two urls with equal
     * hashes produce the same key for a given prefix.
     */
    public static String buildKey(String prefix, String url) {
        return url.hashCode() + "_" + prefix;
    }

    // Returns the known state for a url, creating it from a locally stored file if there is one
    @Override
    public final MutableStateFlow resolve(String url, String cacheKey) {
        LinkedHashMap cache = resolvedSources;
        MutableStateFlow cachedState = (MutableStateFlow) cache.get(url);

        // A url seen before returns its stored flow even if a different cacheKey is passed this
        // time, and the disk is not checked again.
        if (cachedState != null) {
            return cachedState;
        } else {
            Context context = this.context;
            TaggedValue external = this.externalCache;
            TaggedValue download = this.downloadCache;

            // look in the external cache first, then in the downloads directory
            Uri uri = external.getFileUri(context, cacheKey);
            if (uri == null) {
                uri = download.getFileUri(context, cacheKey);
            }

            // convert to source state and store
            MutableStateFlow2 newState = uri != null
                    ? FlowKt.mutableStateFlowOf(new Loaded(url, Objects.requireNonNull(uri.toString())))
                    : FlowKt.mutableStateFlowOf(new Idle(url));

            cache.put(url, newState);
            return newState;
        }
    }
}
