/*
 * Combines search state with loading, error or data content into one template screen state. The
 * companion factories pair the two, so search becomes available only alongside data content.
 */
package com.evrilin.ui.conversation.template.presentation.vs

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable

data class TemplateScreenVs(
    val search: TemplateScreenSearchVs,
    val content: ContentVs2<ImmutableList<TemplateItemVs>>
) {
    companion object {
        val ContentLoading = TemplateScreenVs(TemplateScreenSearchVs.Unavailable, ContentVs2.Loading)

        /**
         * Like the loading state, an error keeps search unavailable.
         */
        fun ContentError(vs: EmptyVs2) = TemplateScreenVs(
            search = TemplateScreenSearchVs.Unavailable,
            content = ContentVs2.Error(vs)
        )

        /**
         * Copies items into an immutable list and carries the query into the search state.
         */
        fun ContentData(query: String = "", items: List<TemplateItemVs>) = TemplateScreenVs(
            search = TemplateScreenSearchVs.Available(query),
            content = ContentVs2.Data(items.asImmutable())
        )
    }
}
