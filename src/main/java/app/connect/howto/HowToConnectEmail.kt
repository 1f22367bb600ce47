/*
 * Renders the how-to page for connecting the email channel: an illustration, a title and a
 * two-step numbered list whose first step embeds a settings link built for the given page.
 * EmailContent lays this out in a padded column, and EmailScreen wraps it in the themed surface
 * and a scaffold that owns the back action. The page id only feeds the link span, and URL clicks
 * go straight out through onUrlClick.
 */
package app.connect.howto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.domain.entity.Page

@Composable
fun EmailContent(
    modifier: Modifier,
    id: Page.Id,
    onUrlClick: (String) -> Unit
) {
    val context = LocalContext.current
    val padding = 16.dp
    // Padding is appended to the caller's modifier (16dp sideways, 24dp top and bottom), so
    // whatever the caller sets applies outside this inset.
    val horizontalMargin = modifier.padding(horizontal = padding, vertical = 24.dp)

    Column(modifier = horizontalMargin) {
        // The settings span is built first, with the page's string id as its argument, so the
        // first step's trailing text below can nest it.
        val urlEmailSettingSpan = createSpanFromParts(
            stringRes = R.string.href_evrilin_settings_email,
            args = arrayOf(id.asStringId()),
        )

        Image(
            painter = painterResource(id = R.drawable.img_connect_email),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(padding))

        Text(
            text = AppHelpers.getFormattedString(context, R.string.how_to_connect_email_channel_title),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.d,
        )

        // This spacer plus the list's own 16dp top padding leaves 32dp between the title and the
        // list.
        Spacer(modifier = Modifier.height(padding))

        ContactList(
            modifier = Modifier.padding(top = padding),
            items = listOfItems(
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_email_channel_desc_1_1),
                    textAfter = createSpanFromParts(R.string.how_to_connect_email_channel_desc_1_2, urlEmailSettingSpan)
                ),
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_email_channel_desc_2_1),
                    textAfter = createEmptySpan(R.string.how_to_connect_email_channel_desc_2_2)
                ),
            ),
            onUrlClick = onUrlClick,
            textStyle = MaterialTheme.typography.h,
        )
    }
}

@Composable
internal fun EmailScreen(
    id: Page.Id,
    onUrlClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    ThemedSurface {
        ScreenScaffold(onBackClick = onBackClick) {
            // An empty Modifier is passed, so the only insets are those EmailContent adds itself.
            EmailContent(
                modifier = Modifier,
                id = id,
                onUrlClick = onUrlClick,
            )
        }
    }
}
