/*
 * Wraps a single ResultHolder in a public final field set once by the constructor.
 */
package app.fennoza;

import app.result.ResultHolder;

public final class TriggerSourceHolder {
    public final ResultHolder repository;

    public TriggerSourceHolder(ResultHolder repository) {
        this.repository = repository;
    }
}
