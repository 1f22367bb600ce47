/*
 * Draws one automation flow as a rounded, bordered card showing its name, a last-update time and
 * an options button. The card's click and the options button's click both hand the same
 * state.payload entity to their callbacks. The last-update value is epoch milliseconds, turned
 * into text by toLastUpdateString using the current Context. The preview stacks four variant
 * states so name length and update age can be compared.
 */
package com.evrilin.ui.automations.list.base.presentation.item

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import hirondelle.date4j.DateTime
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ex.defaultTimeZone
import com.evrilin.ex.formatAsItemString
import com.evrilin.ui.automations.common.domain.BuilderType
import java.util.concurrent.TimeUnit

@Composable
fun AutomationFlowItem(
  modifier: Modifier = Modifier,
  state: AutomationFlowItemVs,
  onClick: (FlowEntity) -> Unit,
  onOptionsClick: (FlowEntity) -> Unit,
) {
  // Read in composable scope because the formatter below needs a Context and the constraint
  // lambdas cannot read composition locals.
  val context = LocalContext.current

  // Lets the options button be smaller than the minimum touch target size
  CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
    // Clip comes before background, border and clickable, so the unbounded ripple is still cut to
    // the 8dp rounded corners.
    ConstraintLayout(
      modifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .background(EvriLinTheme.colorPalettes.neutral)
        .border(
          width = 1.dp,
          color = EvriLinTheme.colorPalettes.neutral100,
          shape = RoundedCornerShape(8.dp),
        )
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(bounded = false),
          onClick = { onClick(state.payload) },
        ),
    ) {
      // One reference per child; options is linked by title before options itself is placed, which
      // ConstraintLayout allows.
      val (title, lastUpdate, options) = createRefs()

      Text(
        text = state.flowName,
        modifier = Modifier.constrainAs(title) {
          top.linkTo(parent.top, 12.dp)
          start.linkTo(parent.start, 12.dp)
          end.linkTo(options.start, 8.dp)
          // Width is the space from 12dp after the start edge to 8dp before the options button, so
          // a long name wraps instead of running under the button.
          width = Dimension.fillToConstraints
        },
      )

      Text(
        text = state.lastUpdate.toLastUpdateString(context),
        modifier = Modifier.constrainAs(lastUpdate) {
          top.linkTo(title.bottom, 4.dp)
          start.linkTo(title.start)
          // Linking the bottom to the parent makes the card's height title plus this line plus
          // margins, since the options button has no bottom link.
          bottom.linkTo(parent.bottom, 12.dp)
        },
      )

      IconButton(
        onClick = { onOptionsClick(state.payload) },
        modifier = Modifier.constrainAs(options) {
          // Smaller 4dp margins than the text's 12dp place the compact button near the top-end
          // corner.
          top.linkTo(parent.top, 4.dp)
          end.linkTo(parent.end, 4.dp)
        },
      ) {
        Icon(
          imageVector = Icons.Default.MoreVert,
          contentDescription = null,
        )
      }
    }
  }
}

/**
 * The receiver is epoch milliseconds; date4j builds a DateTime for that instant in
 * defaultTimeZone() before formatAsItemString renders it.
 */
private fun Long.toLastUpdateString(context: Context): String {
  return DateTime.forInstant(this, defaultTimeZone())
    .formatAsItemString(context)
}

@Preview
@Composable
fun AutomationFlowItemPreview() {
  // Base state updated now; the entity uses empty strings and a null field because only flowName
  // and lastUpdate are shown.
  val state1 = AutomationFlowItemVs(
    id = "",
    payload = FlowEntity(
      "",
      "",
      null,
      "",
      isSystem = false,
      channelIds = emptyList(),
      builderType = BuilderType.BasicBuilder,
    ),
    flowName = "Test flow",
    channelIds = immutableListOf(
      ChannelId.Instagram,
      ChannelId.Telegram,
      ChannelId.Sms,
      ChannelId.FbGuestChat,
    ),
    lastUpdate = System.currentTimeMillis(),
    isSyvoTro = false,
  )
  // One day back is 86,400,000 ms before now, showing how a day-old update is formatted.
  val state2 = state1.copy(
    channelIds = immutableListOf(),
    lastUpdate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L),
    isSyvoTro = true,
  )
  // The long name exercises the fillToConstraints wrapping beside the options button, ten days
  // back.
  val state3 = state1.copy(
    flowName = "Long long long long very very long automation flow name is here",
    channelIds = immutableListOf(ChannelId.Facebook),
    lastUpdate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10L),
  )
  val state4 = state3.copy(
    channelIds = immutableListOf(),
  )

  // Items sit on a darker neutral200 background with 8dp spacers so each card's border and corners
  // stay visible.
  EvriLinTheme {
    Column(
      modifier = Modifier
        .background(EvriLinTheme.colorPalettes.neutral200)
        .padding(16.dp),
    ) {
      AutomationFlowItem(state = state1, onClick = {}, onOptionsClick = {})
      Spacer(Modifier.size(8.dp))
      AutomationFlowItem(state = state2, onClick = {}, onOptionsClick = {})
      Spacer(Modifier.size(8.dp))
      AutomationFlowItem(state = state3, onClick = {}, onOptionsClick = {})
      Spacer(Modifier.size(8.dp))
      AutomationFlowItem(state = state4, onClick = {}, onOptionsClick = {})
    }
  }
}
