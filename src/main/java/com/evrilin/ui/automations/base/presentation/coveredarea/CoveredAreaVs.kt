/*
 * Holds the covered-area state: which kind of post choice is active, and the loading content of
 * the post list.
 */
package com.evrilin.ui.automations.base.presentation.coveredarea

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.base.presentation.IgPostVs

data class CoveredAreaVs(
    val selection: Selection,
    val posts: ContentBo<ImmutableList<IgPostVs>>,
) {

    sealed class Selection {
        data object AnyPost : Selection()
        data object NextPost : Selection()
        data class SpecificPost(val postId: String? = null) : Selection()
    }

    companion object {
        /**
         * Idle starts on a specific-post choice with no post picked yet and the posts still
         * loading.
         */
        val Idle = CoveredAreaVs(Selection.SpecificPost(), ContentBo.Loading)
    }
}
