/*
 * Lets a list show a loading row: ProgressItemVs is paired with a holder built on a new
 * ComposeView, and the holder's Content draws the progress item.
 */
package com.evrilin.common.presentation.paging.loader3

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.component.progressitem.ProgressItem
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Content never reads its input, so every ProgressItemVs draws the same ProgressItem, wrapped in
 * EvriLinTheme so that the theme is available.
 */
class ProgressItemDelegateCompose : ComposeItemDelegate<ProgressItemVs, ProgressItemDelegateCompose.Vh> {

    /**
     * Returns the Java class of the item state this delegate handles.
     */
    override fun type(): Class<ProgressItemVs> {
        return ProgressItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // Each holder gets its own ComposeView; parent supplies only the context, and the view is
        // not attached to it here.
        return Vh(ComposeView(parent.context))
    }

    class Vh(composeView: ComposeView) : ComposeViewHolder<ProgressItemVs>(composeView) {

        @Composable
        override fun Content(input: ProgressItemVs) {
            EvriLinTheme {
                ProgressItem()
            }
        }
    }
}
