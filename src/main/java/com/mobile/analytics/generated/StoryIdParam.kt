/*
 * Carries a String, not a Long, under the key "story_id".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class StoryIdParam(override val value: String) : StringParam(value)
