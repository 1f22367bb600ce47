/*
 * Immutable holder for a TagDao and a CoroutineDispatcher, both fixed at construction.
 */
package app.automations;

import kotlinx.coroutines.CoroutineDispatcher;
import app.db.dao.TagDao;

public final class KeywordEditParams {

    public final TagDao source;

    public final CoroutineDispatcher config;

    /**
     * Every case of mode, the default included, stores both arguments unchanged. The resulting
     * fields are therefore the same for any mode value, including values other than 1, 2 or 3.
     */
    public KeywordEditParams(TagDao source, CoroutineDispatcher config, int mode) {
        switch (mode) {
            case 1:
                this.source = source;
                this.config = config;
                return;
            case 2:
                this.source = source;
                this.config = config;
                return;
            case 3:
                this.source = source;
                this.config = config;
                return;
            default:
                this.source = source;
                this.config = config;
                return;
        }
    }
}
