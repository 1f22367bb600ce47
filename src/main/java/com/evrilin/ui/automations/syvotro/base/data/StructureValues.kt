/*
 * Holds two groups of string constants for structure fields, one about posts and one about words.
 */
package com.evrilin.ui.automations.syvotro.base.data

object StructureValues {
    const val SPECIFIC_POST = "specific_post"
    const val ALL_POSTS = "all_posts"
    const val NEXT_POST = "next_post"

    const val SPECIFIC_WORDS = "specific_words"
    const val ANY_WORDS = "any_words"
}
