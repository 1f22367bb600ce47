/*
 * Composes a success view from a FlowSuccessVs. Confetti fills the background, and a column stacks
 * an image-and-text block above a final call that receives the Done label and onDone as its click
 * handler. The block's title is formatted from the state's type and flow name, and its long-click
 * callback calls onClose. The background colour comes from the theme's local app colours.
 */
package app.automation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonlook.ButtonAppearance
import buttons.ButtonPalette
import buttons.ButtonStyle
import button.TextButtonVs
import com.google.android.gms.internal.measurement.k
import com.evrilin.R
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValue
import confetti.ConfettiSource
import confetti.RelativePosition
import confettiemitter.EmitterConfig
import confettiview.ConfettiView
import app.emptystate2.ClickCallbacks
import com.evrilin.design.component.emptyview.EmptyVs2
import app.automations.flow.FlowSuccessVs
import imagetext.ImageTextContent
import immutable.immutableListOf
import theme.LocalAppColors

@Composable
fun renderSuccess(
    state: FlowSuccessVs,
    onClose: () -> Unit,
    onDone: () -> Unit
) {
    // Confetti drawn behind the success content
    val parties = remember {
        // These emitter settings and the source list are built inside remember, so they are
        // created once and kept across recompositions.
        val config = EmitterConfig()
        config.durationMillis = 150L
        config.rate = 1.0f / 2000
        immutableListOf(ConfettiSource(RelativePosition(0.25), config))
    }
    val backgroundColor = LocalAppColors.current.background
    // Box draws its children in declaration order, which is what puts the column above the
    // confetti.
    Box(modifier = Modifier.background(backgroundColor, RectangleShape)) {
        ConfettiView(Modifier.fillMaxSize(), parties)
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this block all the height left once the element below it is
            // measured. A null flow type is replaced before formatting, so the title resource
            // always gets two arguments.
            ImageTextContent(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = EmptyVs2(
                    icon = R.drawable.img_finished_step.toImageValue(),
                    title = R.string.automation_host_success_title.toTextValue(
                        state.type ?: "",
                        state.flowName
                    ),
                    subtitle = R.string.automation_host_success_subtitle.toTextValue(),
                    secondButton = TextButtonVs(
                        value = R.string.automation_host_success_action.toTextValue()
                    )
                ),
                callbacks = ClickCallbacks(longClickHandler = { onClose() })
            )
            k(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                text = stringResource(R.string.action_done),
                style = ButtonStyle(ButtonAppearance(palette = ButtonPalette(0, currentComposer))),
                onClick = onDone
            )
        }
    }
}
