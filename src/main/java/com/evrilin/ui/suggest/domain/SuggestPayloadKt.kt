/*
 * Derives the text for each suggestion payload, once as a TextValue and once as a plain String.
 * Both getters map the cases the same way, so a new SuggestPayload subclass must be added to each
 * when. JvmName fixes the Java-visible class name to SuggestPayloadKt.
 */
@file:JvmName("SuggestPayloadKt")

package com.evrilin.ui.suggest.domain

import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

val SuggestPayload.content: TextValue
    get() {
        // Only Flow, Mock and Snippet take text from their data: the flow's name, the mock text
        // and the snippet's content.
        return when (this) {
            SuggestPayload.AskAi -> "".toTextValueChars()
            SuggestPayload.Create -> "".toTextValueChars()
            is SuggestPayload.Flow -> value.name.toTextValueChars()
            is SuggestPayload.Mock -> mockText.toTextValueChars()

            SuggestPayload.MoreFlows -> "".toTextValueChars()
            SuggestPayload.MoreSnippets -> "".toTextValueChars()
            is SuggestPayload.Snippet -> value.content.toTextValueChars()
        }
    }

val SuggestPayload.contentAsString: String
    get() {
        return when (this) {
            SuggestPayload.AskAi -> ""
            SuggestPayload.Create -> ""
            is SuggestPayload.Flow -> value.name
            is SuggestPayload.Mock -> mockText

            SuggestPayload.MoreFlows -> ""
            SuggestPayload.MoreSnippets -> ""
            is SuggestPayload.Snippet -> value.content
        }
    }
