/*
 * Parcelable choice of which posts a trigger applies to: all posts, the next post, or one post
 * identified by id.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostSelectionVs: Parcelable {

    @Parcelize
    data object AllPosts: PostSelectionVs()

    @Parcelize
    data object NextPost: PostSelectionVs()

    @Parcelize
    data class SpecificPost(val id: String): PostSelectionVs()
}
