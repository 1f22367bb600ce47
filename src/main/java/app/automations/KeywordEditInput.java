/*
 * Immutable pair of a FlowDao and a CoroutineDispatcher, set once in the constructor and exposed
 * as public final fields.
 */
package app.automations;

import kotlinx.coroutines.CoroutineDispatcher;
import app.db.dao.FlowDao;

public final class KeywordEditInput {

    public final FlowDao keywordSource;

    public final CoroutineDispatcher options;

    public KeywordEditInput(FlowDao keywordSource, CoroutineDispatcher options) {
        this.keywordSource = keywordSource;
        this.options = options;
    }
}
