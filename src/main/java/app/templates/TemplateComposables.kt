/*
 * Composable pieces of a template card: a column of channel and trigger sections, a right-aligned
 * row of lozenges, and a clickable full-width box that renders TemplateCardContent. LozengeRow
 * emits nothing for an empty list. ChannelsAndTriggers still emits its Column but drops each empty
 * section.
 */
package app.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeHelpers
import app.ui.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import app.ui.text.resolveText
import app.ui.util.AppUtils
import app.util.TrackedArrayList
import com.bumptech.glide.f_2
import kotlin.jvm.functions.Function0

@Composable
fun ChannelsAndTriggers(
    triggers: TrackedArrayList<*>,
    channels: TrackedArrayList<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each list gets a section only when non-empty. With one list empty there is a single
        // child, so the 4 dp spacing does not apply.
        if (channels.isNotEmpty()) {
            AppUtils.ShowSelectableField(null, channels)
        }
        if (triggers.isNotEmpty()) {
            ComposeHelpers.ContentBlock(triggers = triggers)
        }
    }
}

@Composable
fun LozengeRow(
    element: VerticalAlignElement,
    lozenges: TrackedArrayList<LozengeItem>
) {
    if (lozenges.isEmpty()) return
    Row(
        modifier = element.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
    ) {
        for (lozenge in lozenges) {
            Lozenge(
                text = resolveText(lozenge.label),
                size = LozengeSize.MEDIUM,
                color = lozenge.color
            )
        }
    }
}

@Composable
fun TemplateCardBox(
    modifier: Modifier,
    card: TemplateObraVio,
    onClick: Function0<Unit>
) {
    f_2.a(modifier.fillMaxWidth(), 20, onClick = onClick) {
        TemplateCardContent(card)
    }
}
