/*
 * Draws an AutomationStepHeaderVs as a single fixed-height row, with the icon on the left and the
 * title beside it, using the app's theme colours and Material typography.
 */
package app.automation.stepheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme2.LocalAppColors

@Composable
fun AutomationStepHeaderVs.render() {
    // The row is fixed at 48dp, and 8dp vertical padding leaves 32dp of content height, which fits
    // the 24dp icon centred vertically.
    Row(
        Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon is decorative, so it has no content description. Inside scaling shrinks a
        // larger image to fit the 24dp box but never enlarges a smaller one.
        Image(
            painterResource(icon.id),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            contentScale = ContentScale.Inside,
        )

        // The title is resolved from its resource with the current context and limited to one
        // ellipsised line, so long titles cannot grow the fixed-height row.
        Text(
            text = title.getString(LocalContext.current),
            modifier = Modifier.padding(start = 16.dp),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
