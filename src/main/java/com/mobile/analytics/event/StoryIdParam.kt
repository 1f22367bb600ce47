/*
 * Wraps a story id string, which every Story event carries.
 */
package com.mobile.analytics.event

data class StoryIdParam(override val value: String) : StringParam(value)
