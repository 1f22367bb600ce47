/*
 * Returns the header as a deferred composable lambda, so nothing is drawn until a caller invokes
 * it inside composition.
 */
package app.automation.stepheader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme2.LocalAppColors

// Header followed by a full-width divider.
internal fun render(header: AutomationStepHeaderVs): @Composable () -> Unit = {

    Column {

        header.render()

        // Placed after the header in the column so it sits beneath it, coloured from the app
        // theme's divider colour rather than Material's default.
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = LocalAppColors.current.divider,
        )
    }
}
