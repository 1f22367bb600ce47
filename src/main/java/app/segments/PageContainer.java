/*
 * Wraps a SegmentLoader, rejecting null at construction through getClass, and exposes it as
 * loader.
 */
package app.segments;

import app.continuation.SegmentLoader;

public final class PageContainer {

    public final SegmentLoader loader;

    public PageContainer(SegmentLoader page) {
        page.getClass();
        this.loader = page;
    }
}
