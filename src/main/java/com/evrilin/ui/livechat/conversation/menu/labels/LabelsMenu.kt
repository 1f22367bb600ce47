/*
 * Renders a label picker: a title, then either one checkbox row per label or three pulsing
 * placeholder rows, then a save button. LabelsMenu reads ConversationBottomSheetVs.LabelsMenu and
 * shows real rows only when its value is ContentBo.Data. Each row tap or checkbox change calls
 * LabelsMenuCallbacks.onLabelCheckedChange with that label's id and the requested checked value.
 * The save button calls onLabelsSaveClick. None of these composables keeps selection state, so a
 * checkbox only changes when the caller passes in new state.
 */
package com.evrilin.ui.livechat.conversation.menu.labels

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.withCenteredLineHeightStyle
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationBottomSheetVs
import kotlin.random.Random

@Composable
fun LabelsMenu(modifier: Modifier = Modifier, state: ConversationBottomSheetVs.LabelsMenu, callbacks: LabelsMenuCallbacks) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.conversation_labels_menu_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h5.withCenteredLineHeightStyle()
        )

        // The smart cast on data gives access to the label list. Any other ContentBo value shows
        // the placeholder rows instead.
        when (val data = state.value) {
            is ContentBo.Data -> {
                LabelsListContent(
                    labels = data.value,
                    onLabelCheckedChange = callbacks::onLabelCheckedChange
                )
            }

            else -> {
                LabelsListLoader()
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Button state is decided as follows: Data while saving gives Loading, Data while not
        // saving gives Enabled, and anything else gives Disabled. This means isSaving has no
        // effect until data is present.
        val buttonState = if (state.value is ContentBo.Data && state.isSaving) {
            TextButtonState.Loading
        } else if (state.value is ContentBo.Data) {
            TextButtonState.Enabled
        } else {
            TextButtonState.Disabled
        }

        TextButton2(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.conversation_labels_menu_action),
            state = buttonState,
            onClick = callbacks::onLabelsSaveClick
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Adds rows straight into the caller's Column, one per label in list order. An empty list adds
 * nothing, leaving just the title and button.
 */
@Composable
private fun ColumnScope.LabelsListContent(labels: ImmutableList<LabelsMenuItemVs>, onLabelCheckedChange: (ConversationLabelBo.Id, Boolean) -> Unit) {
    // Each lambda captures its own label.id, so the callback knows which label was toggled.
    labels.forEach { label ->
        LabelItem(
            state = label,
            onCheckedChange = { onLabelCheckedChange(label.id, it) }
        )
    }
}

@Composable
private fun LabelItem(modifier: Modifier = Modifier, state: LabelsMenuItemVs, onCheckedChange: (Boolean) -> Unit) {
    // Setting the minimum interactive size to Dp.Unspecified stops Material from enlarging the 24
    // dp Checkbox to its default touch size. Without it, rows would grow taller than the 12 dp
    // vertical padding suggests.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        val interactionSource = remember { MutableInteractionSource() }

        // The clip comes before clickable, so the ripple stays inside the rounded corners. The
        // padding comes after it, so the whole padded area responds to taps. A row tap sends the
        // negation of isSelected; for example, false becomes a request for true.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = interactionSource,
                    onClick = { onCheckedChange(!state.isSelected) },
                    indication = ripple(true)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 24 dp minimum width keeps names lined up even when an emoji renders narrower.
            Text(
                modifier = Modifier.widthIn(min = 24.dp),
                text = state.emoji,
                style = EvriLinTheme.typography.body1.withCenteredLineHeightStyle(),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1f gives the name all leftover width, which pins the checkbox to the row's
            // end. Long names are cut to one ellipsized line.
            Text(
                modifier = Modifier.weight(1f),
                text = state.name,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1.withCenteredLineHeightStyle(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The three palette colors are passed by position, so their order decides which
            // checkbox role each one fills.
            Checkbox(
                modifier = Modifier.size(24.dp),
                checked = state.isSelected,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    EvriLinTheme.colorPalettes.neutral500,
                    EvriLinTheme.colorPalettes.neutral300,
                    EvriLinTheme.colorPalettes.neutral
                )
            )
        }
    }
}

/**
 * Always shows three placeholders. Indices 0 to 2 drive both the stagger and the remembered random
 * widths.
 */
@Composable
private fun ColumnScope.LabelsListLoader() {
    LabelItemPlaceholder(0)
    LabelItemPlaceholder(1)
    LabelItemPlaceholder(2)
}

/**
 * nextInt excludes its upper bound, so the name bar is 120 to 159 dp wide. Because the width is
 * remembered by index, it stays fixed across recompositions.
 */
@Composable
private fun LabelItemPlaceholder(index: Int, modifier: Modifier = Modifier) {

    // Name placeholder width is picked randomly between 120 and 160 dp per row
    val width = remember(index) { mutableStateOf(120.dp + Random.nextInt(0, 40).dp) }

    val transition = rememberInfiniteTransition(label = "color$index")

    // tween(500, 500) waits 500 ms and then animates for 500 ms, so each direction takes about
    // 1000 ms. Reverse mode bounces the color between neutral200 and neutral300. The start offset
    // of index times 200 starts rows 0, 1 and 2 at 0, 200 and 400 ms, which makes the pulse ripple
    // down the list.
    val color by transition.animateColor(
        initialValue = EvriLinTheme.colorPalettes.neutral200,
        targetValue = EvriLinTheme.colorPalettes.neutral300,
        animationSpec = infiniteRepeatable(
            animation = tween(500, 500, LinearEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(index * 200)
        ),
        label = "colors$index"
    )

    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The three boxes stand in for the emoji, the name and the checkbox. Alpha 0.5 halves the
        // opacity of the animated color.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(color)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(width.value)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(color)
        )
        // This weighted spacer pushes the last box to the row's end, where the checkbox sits in
        // real rows.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(color)
        )
    }
}

/**
 * Draws one preview for each state the provider supplies. The callbacks do nothing, so taps in the
 * preview change nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewLabelsMenu(@PreviewParameter(PreviewLabelsMenuContentProvider::class) state: ConversationBottomSheetVs.LabelsMenu) {
    EvriLinTheme {
        LabelsMenu(
            state = state,
            callbacks = object : LabelsMenuCallbacks {
                override fun onLabelsSaveClick() {}
                override fun onLabelCheckedChange(labelId: ConversationLabelBo.Id, isChecked: Boolean) {}
            }
        )
    }
}
