/*
 * Builds the snippet screen's AutomationListResult from the latest snippet list, the previous
 * result and an availability flag. The checks run in a fixed order: unavailable gives a blocked
 * Error, an earlier Error is carried over, a non-empty list gives Data rows, and an empty list
 * either keeps DefaultItemHolder or gives a no-snippets Error.
 */
package app.coroutines2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.button.ButtonVs
import app.design.icon.IconButtonVs
import app.design.icon.IconColorBackground
import app.design.icon.IconVs
import app.emptystate2.EmptyVs
import app.emptystate2.EmptyVsStyle
import app.list.item.ListItemVs
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result.Error
import com.evrilin.R
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textChars
import com.evrilin.design.value.textResource
import com.evrilin.design.value.tintedImageResource
import com.evrilin.domain.entity.SnippetBo

class SnippetsStateMapper {
    fun invoke(
        snippets: List<SnippetBo>,
        previousState: AutomationListResult,
        isAvailable: Boolean
    ): AutomationListResult {
        // Availability wins over everything else, so even a non-empty list yields the blocked
        // state, which has no image, when isAvailable is false.
        if (!isAvailable) {
            val title = textResource(R.string.canned_responses_blocked_title)
            val subtitle = textResource(R.string.canned_responses_blocked_subtitle)
            val buttonTitle = textResource(R.string.canned_responses_blocked_button_title)
            val button = ButtonVs(text = buttonTitle)
            val emptyVs = EmptyVs(
                style = EmptyVsStyle.BLOCKED,
                title = title,
                subtitle = subtitle,
                button = button
            )
            return Error(emptyVs)
        }
        // This check comes before the snippets are examined, so once an Error is produced it is
        // returned again for every later list, empty or not, as long as isAvailable stays true.
        // For example, a previous no-snippets Error plus three snippets still gives that Error.
        if (previousState is Error) {
            return Error(previousState.emptyVs)
        }
        if (snippets.isNotEmpty()) {
            // Every row gets the same tinted live-chat icon on a light background, the snippet's
            // title and content as plain text, and a trailing more-options icon button.
            val items = snippets.map { snippet ->
                val icon = imageResource(
                    R.drawable.ic_live_chat,
                    tint = ColorValue.Resource(R.color.branded_blue_300)
                )
                val background = IconColorBackground(ColorValue.Resource(R.color.branded_blue_100))
                val leading = IconVs(image = icon, background = background)
                val title = textChars(snippet.title)
                val content = textChars(snippet.content)
                val moreIcon = tintedImageResource(R.color.neutral_400, R.drawable.ic_more_vert)
                val trailing = IconButtonVs(moreIcon, { snippet })
                val listItem = ListItemVs(
                    leading = leading,
                    title = title,
                    subtitle = content,
                    trailing = trailing
                )
                // The SnippetBo is kept next to its view state so the click handlers in
                // SnippetList can report it.
                SnippetItem(snippet, listItem)
            }
            return Data(items)
        }
        // An empty list while loading keeps the loading state.
        if (previousState == DefaultItemHolder) {
            return DefaultItemHolder
        }
        // This point is reached only with an empty list and a previous result that is neither
        // Error nor DefaultItemHolder, for example a Data state shown before its last snippet was
        // deleted.
        val image = imageResource(R.drawable.img_no_snippets)
        val title = textResource(R.string.title_empty_no_snippets)
        val subtitle = textResource(R.string.subtitle_empty_no_snippets)
        val buttonTitle = textResource(R.string.action_create_snippet)
        val button = ButtonVs(text = buttonTitle, padding = PaddingValues(16.dp))
        val emptyVs = EmptyVs(
            style = EmptyVsStyle.NO_ITEMS,
            image = image,
            title = title,
            subtitle = subtitle,
            button = button
        )
        return Error(emptyVs)
    }
}
