/*
 * Immutable holder for one SegmentLoader, built by ProviderSwitch for kind 0.
 */
package app.bridge;

import app.continuation.SegmentLoader;

public final class SourceHolder {

    public final SegmentLoader source;

    public SourceHolder(SegmentLoader source) {
        this.source = source;
    }

}
