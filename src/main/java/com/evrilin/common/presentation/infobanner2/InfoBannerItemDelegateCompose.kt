/*
 * Renders info banner view states as Compose list items. The delegate claims InfoBannerVs and
 * builds a Vh around a new ComposeView. Vh's Content resolves the state's texts and icons against
 * the view's context and forwards clicks to the shared callbacks. It picks a banner palette from
 * the background color's theme family.
 */
package com.evrilin.common.presentation.infobanner2

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.blues
import com.evrilin.design.compose.theme.colors.purples
import com.evrilin.design.compose.theme.colors.reds
import com.evrilin.design.compose.theme.colors.yellows
import com.evrilin.design.value.ImageValue

/**
 * The one callbacks object is handed to every holder this delegate creates.
 */
class InfoBannerItemDelegateCompose(
    private val callbacks: InfoBannerCallbacks,
) : ComposeItemDelegate<InfoBannerVs, InfoBannerItemDelegateCompose.Vh> {

    override fun type(): Class<InfoBannerVs> = InfoBannerVs::class.java

    /**
     * The ComposeView takes only the parent's context and is not added to the parent here.
     */
    override fun createHolder(parent: ViewGroup): Vh =
        Vh(ComposeView(parent.context), callbacks)

    class Vh(composeView: ComposeView, private val callbacks: InfoBannerCallbacks) :
        ComposeViewHolder<InfoBannerVs>(composeView) {

        @Composable
        override fun Content(input: InfoBannerVs) {
            // Resolved outside EvriLinTheme; the palette choice below matches this exact Color
            // value.
            val bgColor: Color = colorResource(input.backgroundColor)
            EvriLinTheme {
                val context = composeView.context
                // Only ImageValue.Resource icons pass an id, so other ImageValue kinds give null.
                // A missing subtitle becomes an empty string, but a missing title stays null.
                // Unset callbacks make clicks do nothing. The palette checks run in order, so a
                // color in both reds and yellows gives Red, and a color in no family falls back to
                // Blue.
                InfoBannerItem(
                    icon = (input.icon as? ImageValue.Resource)?.id,
                    title = input.title?.getString(context),
                    subtitle = input.subtitle?.getString(context) ?: "",
                    actionButtonTitle = input.actionButtonVs?.value?.getString(context),
                    actionIconResId = (input.actionIcon as? ImageValue.Resource)?.id,
                    senderAvatar = input.senderIcon,
                    onClick = { callbacks.onClick?.invoke(input) },
                    onActionClick = { callbacks.onActionClick?.invoke(input) },
                    onActionIconClick = { callbacks.onActionIconClick?.invoke(input) },
                    onLinkClick = { callbacks.onLinkClick?.invoke(it) },
                    // Banner palette follows the family of the resolved background color
                    color = when (bgColor) {
                        in EvriLinTheme.colorPalettes.reds() -> InfoBannerDefaults.Palette.Red()
                        in EvriLinTheme.colorPalettes.yellows() -> InfoBannerDefaults.Palette.Yellow()
                        in EvriLinTheme.colorPalettes.blues() -> InfoBannerDefaults.Palette.Blue()
                        in EvriLinTheme.colorPalettes.purples() -> InfoBannerDefaults.Palette.Purple()
                        else -> InfoBannerDefaults.Palette.Blue()
                    },
                )
            }
        }
    }
}
