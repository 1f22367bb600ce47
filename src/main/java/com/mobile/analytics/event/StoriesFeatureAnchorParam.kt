/*
 * Anchor param for Story.OpenedEvent with two fixed values, send_flow and none. Both objects
 * report className as "StoriesFeatureAnchorParam".
 */
package com.mobile.analytics.event

sealed class StoriesFeatureAnchorParam(value: String) : StringParam(value) {

    object Send_flow : StoriesFeatureAnchorParam("send_flow") {
        override val className: String = "StoriesFeatureAnchorParam"
    }

    object None : StoriesFeatureAnchorParam("none") {
        override val className: String = "StoriesFeatureAnchorParam"
    }
}
