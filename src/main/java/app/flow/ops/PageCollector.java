/*
 * Produces flows of page data from a DependencyPair held for the lambda's use.
 */
package app.flow.ops;

import app.factory.DependencyPair;
import app.fennoza.DelegatingFlow;

public final class PageCollector {
    public final DependencyPair repository;

    public PageCollector(DependencyPair repository) {
        this.repository = repository;
    }

    /**
     * Each call builds a new TagListLambda capturing this collector and params, then wraps it in a
     * DelegatingFlow.
     */
    public final DelegatingFlow observePage(TagParams params) {
        TagListLambda lambda = new TagListLambda(this, params, null);
        return new DelegatingFlow(lambda);
    }
}
