/*
 * Renders the story part of the story-reply editing screen, choosing its view from the state of a
 * ContentBase value. EditStoryReplyScreen passes the start and stop callbacks to ObserveCallbacks,
 * then hands vs.storyThumbnail to StoryReplyStateContent inside a themed surface column.
 * StoryReplyStateContent picks one of several views: a centered 24dp indicator for NoContent, a
 * clickable thumbnail card for AcceptInviteEvent, and for Error either an expired-story notice or
 * a generic error row. The ColumnScope extensions rely on that enclosing column to align
 * themselves horizontally.
 */
package app.ui.actions

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.automation.storyreply.ExpiredStoryError
import app.automations.storyreplies.SpecificDradeLix
import app.design.composables.renderCardGroup
import com.evrilin.design.item.list.ListItemVs
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.ui.theme2.LocalAppColors
import app.ui.theme2.themedSurface
import com.evrilin.R

/**
 * Shows the thumbnail as a card group built from the given view state and forwards taps to the
 * callback.
 */
@Composable
fun StoryThumbnailContent(storyThumbnailVs: ListItemVs, onStoryThumbnailClick: () -> Unit) {
    renderCardGroup(
        vs = storyThumbnailVs,
        onClick = onStoryThumbnailClick,
    )
}

@Composable
fun EditStoryReplyScreen(
    vs: EditStoryReplyScreenVs,
    onBackClick: () -> Unit,
    onKeywordChange: (String) -> Unit,
    onRemoveKeywordClick: (String) -> Unit,
    onActionClick: () -> Unit,
    onStoryThumbnailClick: () -> Unit,
    onReplaceStoryClick: () -> Unit,
    onConditionClick: () -> Unit,
    onThumbnailLoadError: (Throwable) -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    ObserveCallbacks(onStart, onStop)

    themedSurface {
        Column {
            // A plain Modifier is passed, so each branch adds its own size, padding and alignment.
            // replaceAction runs only from the expired-story notice and actionAction only from the
            // thumbnail card.
            StoryReplyStateContent(
                modifier = Modifier,
                content = vs.storyThumbnail,
                replaceAction = onReplaceStoryClick,
                actionAction = onStoryThumbnailClick,
                errorAction = onThumbnailLoadError,
            )
        }
    }
}

@Composable
fun ColumnScope.StoryReplyStateContent(
    modifier: Modifier,
    content: ContentBase?,
    actionAction: () -> Unit,
    replaceAction: () -> Unit,
    errorAction: (Throwable) -> Unit,
) {
    // Null content draws nothing and leaves the column empty.
    when (content) {
        is NoContent -> {
            Box(modifier = modifier.fillMaxSize()) {
                DividerLine(
                    color = LocalAppColors.current.progressIndicator,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                )
            }
        }
        is AcceptInviteEvent -> {
            // The cast requires an AcceptInviteEvent here to carry a StoryThumbnail. Any other
            // value makes it throw ClassCastException.
            val story = content.value as StoryThumbnail
            StoryCardContent(
                modifier.align(Alignment.CenterHorizontally),
                story.url,
                story.timestamp,
                actionAction,
            )
        }
        is Error -> {
            // Only an error equal to ExpiredStoryError gets the replace-story notice. Every other
            // error goes to the generic row, which reports back through errorAction.
            if (content.error == ExpiredStoryError) {
                ExpiredStoryContent(modifier, replaceAction)
            } else {
                StoryReplyErrorContent(modifier.align(Alignment.CenterHorizontally), content.error, errorAction)
            }
        }
        null -> {}
    }
}

@Composable
fun ColumnScope.StoryReplyErrorContent(modifier: Modifier, throwable: Throwable, action: (Throwable) -> Unit) {
    val context = LocalContext.current
    // Each text is resolved against the current context. A missing title, subtitle, button or
    // image reaches ActionableRow as null.
    val errorModel = toErrorModel(throwable, ErrorSize.HUG)
    val icon = errorModel.image
    val title = errorModel.title?.getString(context)
    val subtitle = errorModel.subTitle?.getString(context)
    val buttonText = errorModel.button?.text?.getString(context)

    ActionableRow(
        modifier = modifier
            .padding(32.dp)
            .align(Alignment.CenterHorizontally),
        iconRes = icon?.id,
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        action = { action(errorModel.throwable) },
    )
}

@Composable
fun ColumnScope.ExpiredStoryContent(modifier: Modifier, action: () -> Unit) {
    // Tapping the whole notice and tapping its arrow icon run the same replace action.
    ThemedStoryNotice(
        modifier = modifier.padding(16.dp),
        colors = noticeWarningColors(),
        iconRes = R.drawable.ic_warning,
        title = stringResource(R.string.instagram_story_reply_specific_story_expired_title),
        subtitle = stringResource(R.string.instagram_story_reply_specific_story_expired_subtitle),
        actionIconRes = R.drawable.ic_arrow_right,
        onActionClick = action,
        onClick = action,
    )
}

@Composable
fun ColumnScope.StoryCardContent(modifier: Modifier, preview: String, date: Long, action: () -> Unit) {
    val context = LocalContext.current
    // Modifier order matters here. Clip comes before border and clickable, so the ripple stays
    // inside the 8dp rounded corners. remember keeps one interaction source across recompositions.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .width(120.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = action,
            ),
    ) {
        // With the 120dp column width and an aspect ratio of 0.5625 (width divided by height), the
        // image is 120 / 0.5625 ≈ 213dp tall. State changes and load failures are ignored here.
        SpecificDradeLix(
            imageModel = { preview },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 0.5625f),
            onStateChanged = {},
            previewPlaceholder = painterResource(R.drawable.img_ig_keywords),
            failure = {},
        )
        // The timestamp passes through toDateValue before formatRelativeTime. The result is
        // limited to one line and ends with an ellipsis if it is too long.
        Text(
            text = formatRelativeTime(toDateValue(date), context),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l,
        )
    }
}

/**
 * Static hint text in the hint colour, with no parameters or state.
 */
@Composable
fun StoryReplyHelperText() {
    Text(
        text = stringResource(id = R.string.edit_story_reply_helper_text),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = LocalAppColors.current.textHint,
        style = MaterialTheme.typography.h,
    )
}
