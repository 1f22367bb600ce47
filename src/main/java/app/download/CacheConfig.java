/*
 * Holds a Context, an AttachmentApi and a CoroutineDispatcher as final fields, and rejects null
 * for any of them at construction.
 */
package app.download;

import android.content.Context;

import app.api.AttachmentApi;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheConfig {
    public final Context context;
    public final AttachmentApi config;
    public final CoroutineDispatcher dispatcher;

    public CacheConfig(Context context, AttachmentApi httpService, CoroutineDispatcher scopeProvider) {
        // Each getClass() call throws NullPointerException on a null argument, before any field is
        // assigned.
        context.getClass();
        httpService.getClass();
        scopeProvider.getClass();
        this.context = context;
        this.config = httpService;
        this.dispatcher = scopeProvider;
    }
}
