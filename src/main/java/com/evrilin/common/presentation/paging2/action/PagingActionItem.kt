/*
 * Draws one paging action as a centred, full-width outlined blue button. The button's label is
 * resolved from the state's text value, and a click hands the state's direction to the shared
 * callbacks. The preview themes two such items, NEXT and PREVIOUS, on a neutral background, and
 * gives them a callback that does nothing.
 */
package com.evrilin.common.presentation.paging2.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.component.button.Shape
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource

@Composable
internal fun PagingActionItem2(
    modifier: Modifier = Modifier,
    state: PagingActionVs2,
    callbacks: PagingActionCallbacks
) {
    // Padding is applied before heightIn, so the 56dp minimum applies inside the padding and the
    // whole item is at least 72dp tall (56 plus 8 above and 8 below).
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .heightIn(min = 56.dp)
    ) {
        TextButton2(
            text = state.action.getString(LocalContext.current),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            shape = Shape.ROUNDED,
            onClick = { callbacks.onPagingActionClick(state.direction) }
        )
    }
}

@Preview
@Composable
fun PagingActionItem2Preview() {
    val callbacks = object : PagingActionCallbacks {
        // Clicks in the preview are ignored.
        override fun onPagingActionClick(direction: PagingDirection) { /* no op */ }
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral_0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PagingActionItem2(
                state = PagingActionVs2(
                    direction = PagingDirection.NEXT,
                    action = R.string.action_cancel.toTextValueResource()
                ),
                callbacks = callbacks
            )
            // The second item shows the PREVIOUS direction with a different label.
            PagingActionItem2(
                state = PagingActionVs2(
                    direction = PagingDirection.PREVIOUS,
                    action = R.string.accept_invite_link_expired_subtitle.toTextValueResource()
                ),
                callbacks = callbacks
            )
        }
    }
}
