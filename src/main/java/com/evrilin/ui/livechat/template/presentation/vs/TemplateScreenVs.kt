/*
 * Combines search state with template-list content into one screen state and provides factory
 * members for its three cases. The loading and error states both make search unavailable. Only the
 * data case enables search, carrying the query alongside the items wrapped as an ImmutableList.
 */
package com.evrilin.ui.livechat.template.presentation.vs

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable

data class TemplateScreenVs(
    val search: TemplateScreenSearchVs,
    val content: ContentVs2<ImmutableList<TemplateItemVs>>,
) {
    companion object {
        val ContentLoading = TemplateScreenVs(
            search = TemplateScreenSearchVs.Unavailable,
            content = ContentVs2.Loading,
        )

        /** The name the view model reads the loading state by (own JVM name: its getter would clash with ContentLoading's). */
        @get:JvmName("contentLoading")
        val contentLoading: TemplateScreenVs get() = ContentLoading

        /**
         * Wraps the given empty-view state as the error content.
         */
        fun ContentError(vs: EmptyVs2) = TemplateScreenVs(
            search = TemplateScreenSearchVs.Unavailable,
            content = ContentVs2.Error(vs),
        )

        /**
         * The query defaults to empty, so callers may pass only the items.
         */
        fun ContentData(
            query: String = "",
            items: List<TemplateItemVs>,
        ) = TemplateScreenVs(
            search = TemplateScreenSearchVs.Available(query),
            content = ContentVs2.Data(items.asImmutable()),
        )
    }
}
