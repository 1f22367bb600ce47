/*
 * A parcelable enum of story reply matching conditions, where each constant carries its own fixed
 * string value.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StoryReplyConditionBo(val value: String) : Parcelable {
    ANY("any_message"),
    EQUALS("equals"),
    CONTAINS("contains"),
    WORD_MATCH("word_match"),
    STARTS("starts");

    companion object
}
