/*
 * Gives a closed set of block types; each object hands its lowercase string to StringParam and
 * reports the same className, "BlockTypeParam".
 */
package com.mobile.analytics.event

sealed class BlockTypeParam(value: String): StringParam(value) {
    object User_input: BlockTypeParam("user_input") {
        override val className: String = "BlockTypeParam"
    }
    object Feed_comment: BlockTypeParam("feed_comment") {
        override val className: String = "BlockTypeParam"
    }
    object Limit_keywords: BlockTypeParam("limit_keywords") {
        override val className: String = "BlockTypeParam"
    }
}
