/*
 * Gives a closed set of AI action types as string parameters. Each object passes its lowercase
 * value to StringParam and sets className to the same "AiActionTypeParam" text.
 */
package com.mobile.analytics.event

sealed class AiActionTypeParam(value: String) : StringParam(value) {
    object Writing : AiActionTypeParam("writing") {
        override val className = "AiActionTypeParam"
    }

    object Spelling : AiActionTypeParam("spelling") {
        override val className = "AiActionTypeParam"
    }

    object Longer : AiActionTypeParam("longer") {
        override val className = "AiActionTypeParam"
    }

    object Shorter : AiActionTypeParam("shorter") {
        override val className = "AiActionTypeParam"
    }
}
