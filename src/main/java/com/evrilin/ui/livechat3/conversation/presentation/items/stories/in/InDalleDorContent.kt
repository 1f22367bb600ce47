package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorPreview
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.StoryInternalCallbacks

/**
 * The incoming story message laid out from the start edge: a vertical bar from the top down to the
 * preview's bottom, the title after the bar and the story preview below the title. A long click on
 * the preview opens the share menu (through internalCallbacks); choosing or dismissing closes it.
 */
@Composable
internal fun InDalleDorContent(
    vs: InDalleDorVs,
    context: Context,
    internalCallbacks: StoryInternalCallbacks,
    menuExpanded: MutableState<Boolean>,
    callbacks: InDalleDorCallbacks,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (line, title, preview) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(line, InDradeLixConstraints(preview))
                .width(4.dp)
                .background(EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(2.dp)),
        )

        Text(
            modifier = Modifier.constrainAs(title, InStoryLineConstraints(line)),
            text = vs.title.getString(context),
            style = EvriLinTheme.typography.body2,
            color = EvriLinTheme.colorPalettes.neutral300,
        )

        DalleDorPreview(
            modifier = Modifier.constrainAs(preview, InStoryTitleConstraints(title, line)),
            state = vs.message,
            callbacks = internalCallbacks,
        )

        ContextMenu(
            expanded = menuExpanded.value,
            onDismissRequest = InStoryMenuDismiss(menuExpanded),
        ) {
            ShareMessageMenu(vs.messageId, callbacks, onClose = InStoryMenuDismiss(menuExpanded))
        }
    }
}
