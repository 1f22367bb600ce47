/*
 * Wraps a SnippetRepository and exposes its state flow directly.
 */
package app.flow.ops;

import app.flow8.MutableStateFlow2;
import app.snippet.SnippetRepository;

public final class PageRepository {
    public final SnippetRepository api;
    public final MutableStateFlow2 scope;

    public PageRepository(SnippetRepository api) {
        this.api = api;
        // Copies the reference once at construction, so later reassignment of api.scope is not
        // seen here.
        this.scope = api.scope;
    }
}
