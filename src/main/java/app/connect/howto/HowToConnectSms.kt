/*
 * Renders the how-to page for connecting the SMS channel, laid out the same way as the email page:
 * illustration, title, then a two-step numbered list. SmsContent builds a settings span from the
 * page id and nests it in the first step's trailing text. SmsScreen places that content inside the
 * themed surface and a scaffold that handles back navigation, and URL clicks are passed up
 * unchanged through onUrlClick.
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
fun SmsContent(
    modifier: Modifier,
    id: Page.Id,
    onUrlClick: (String) -> Unit
) {
    val context = LocalContext.current

    val padding = 16.dp
    // The caller's modifier gets 16dp horizontal and 24dp vertical padding on top of anything it
    // already carries, and the column uses the result.
    val horizontalMargin = modifier.padding(horizontal = padding, vertical = 24.dp)

    Column(modifier = horizontalMargin) {
        // The page's string id is the only argument to the SMS settings string; the resulting span
        // is reused as an argument of the first step's second half.
        val urlSmsSettingSpan = createSpanFromParts(
            stringRes = R.string.href_evrilin_settings_sms,
            args = arrayOf(id.asStringId()),
        )

        Image(
            painter = painterResource(id = R.drawable.img_connect_sms),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(padding))

        Text(
            text = AppHelpers.getFormattedString(context, R.string.how_to_connect_sms_channel_title),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.d,
        )

        // Together with the list's 16dp top padding, the gap before the steps is 32dp.
        Spacer(modifier = Modifier.height(padding))

        ContactList(
            modifier = Modifier.padding(top = padding),
            items = listOfItems(
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_sms_channel_desc_1_1),
                    textAfter = createSpanFromParts(R.string.how_to_connect_sms_channel_desc_1_2, urlSmsSettingSpan)
                ),
                NumericalItem(
                    textBefore = createEmptySpan(R.string.how_to_connect_sms_channel_desc_2_1),
                    textAfter = createEmptySpan(R.string.how_to_connect_sms_channel_desc_2_2)
                ),
            ),
            onUrlClick = onUrlClick,
            textStyle = MaterialTheme.typography.h,
        )
    }
}

@Composable
internal fun SmsScreen(
    id: Page.Id,
    onUrlClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    ThemedSurface {
        ScreenScaffold(onBackClick = onBackClick) {
            // A bare Modifier is passed, so SmsContent's own padding is all the spacing the page
            // gets.
            SmsContent(
                modifier = Modifier,
                id = id,
                onUrlClick = onUrlClick,
            )
        }
    }
}
