/*
 * Connects the prompt row to a view-based list. The delegate claims FinishSyvoTroItemVs items and
 * gives each holder a fresh ComposeView. The holder then composes the themed row with padding,
 * rounded clipping and a ripple click. The constructor's callback is passed into every holder and
 * runs on tap, and the input item is never read.
 */
package com.evrilin.ui.automations.list.base.presentation.item.finisheasybuilder

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Renders the single FinishSyvoTroItemVs row; every holder it creates shares the same onClick
 * callback.
 */
class FinishSyvoTroItemDelegate(
    private val onClick: () -> Unit
) : ComposeItemDelegate<FinishSyvoTroItemVs, FinishSyvoTroItemDelegate.Vh> {

    /**
     * The list routes items to this delegate by this class, so only the single FinishSyvoTroItemVs
     * object lands here.
     */
    override fun type(): Class<FinishSyvoTroItemVs> = FinishSyvoTroItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val context = parent.context
        val view = ComposeView(context)
        return Vh(view, onClick)
    }

    class Vh(
        composeView: ComposeView,
        private val onClick: () -> Unit
    ) : ComposeViewHolder<FinishSyvoTroItemVs>(composeView) {

        @Composable
        override fun Content(input: FinishSyvoTroItemVs) {
            EvriLinTheme {
                val modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .run {
                        // remember keeps one interaction source across recompositions, so press
                        // state is not reset.
                        val source = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = source,
                            indication = ripple(bounded = true),
                            onClick = onClick
                        )
                    }

                FinishSyvoTroItem(modifier)
            }
        }
    }
}
