/*
 * Groups a page id, a segment id and a Limiter as one immutable set of smart segment parameters.
 */
package com.evrilin.ui.audience.base.domain;

import com.evrilin.domain.entity.Page;

import app.messaging.Limiter;

public final class SmartSegmentParams {
    public final Page.Id pageId;
    public final SmartSegmentBo.Id segmentId;
    public final Limiter state;

    /**
     * A null argument throws NullPointerException from getClass before any field is assigned, so
     * the fields are never null.
     */
    public SmartSegmentParams(Page.Id id, SmartSegmentBo.Id segmentId2, Limiter limiter) {
        id.getClass();
        segmentId2.getClass();
        limiter.getClass();
        this.pageId = id;
        this.segmentId = segmentId2;
        this.state = limiter;
    }
}
