/*
 * Renders the how-to page for connecting the Telegram channel: illustration, title and a numbered
 * list whose first step embeds a settings span built from the page id. TelegramContent lays these
 * out in a padded column. TelegramScreen also calls ObserveCallbacks with its retry and dismiss
 * callbacks before composing the surface and scaffold. Unlike the email and SMS pages, the second
 * step has only a leading text.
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
fun TelegramContent(
    modifier: Modifier,
    id: Page.Id,
    onUrlClick: (String) -> Unit
) {
    val context = LocalContext.current
    val padding = 16.dp
    // The local val reuses the parameter's name, so from here on modifier means the padded one
    // (16dp sideways, 24dp vertically), and the Column gets that.
    val modifier = modifier.padding(horizontal = padding, vertical = 24.dp)

    Column(modifier = modifier) {
        val telegramSettingSpan = createSpanFromParts(
            stringRes = R.string.href_evrilin_settings_tg,
            args = arrayOf(id.asStringId()),
        )

        Image(
            painter = painterResource(id = R.drawable.img_connect_telegram),
            contentDescription = null,
        )

        // The literal 16dp matches padding; with the list's top padding the gap below the title is
        // 32dp.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = AppHelpers.getFormattedString(context, R.string.how_to_connect_tg_channel_title),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.d,
        )

        Spacer(modifier = Modifier.height(16.dp))

        ContactList(
            modifier = Modifier.padding(top = padding),
            items = listOfItems(
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_tg_channel_desc_1_0),
                    textAfter = createSpanFromParts(R.string.how_to_connect_tg_channel_desc_1_1, telegramSettingSpan)
                ),
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_tg_channel_desc_2_0),
                ),
            ),
            onUrlClick = onUrlClick,
            textStyle = MaterialTheme.typography.h,
        )
    }
}

@Composable
internal fun TelegramScreen(
    id: Page.Id,
    onUrlClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Retry and dismiss are handed to ObserveCallbacks rather than to the scaffold or the content,
    // which see only the back and URL callbacks.
    ObserveCallbacks(
        onBackClick = onRetry,
        onDismiss = onDismiss
    )

    ThemedSurface {
        ScreenScaffold(onBackClick = onBackClick) {
            TelegramContent(
                modifier = Modifier,
                id = id,
                onUrlClick = onUrlClick,
            )
        }
    }
}
