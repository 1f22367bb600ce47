/*
 * Renders one automation as a clickable card. The card has a row with an optional post thumbnail,
 * a status tag, the name, channels and update time, and an optional menu button, and below it a
 * row of run and click counts. While loading, a translucent loader covers the content. The
 * state-based overload unpacks AutomationObraVio and turns AutomationCallbacks into plain lambdas
 * for the parameter-based overload, which does the layout. A media-type mapping picks the
 * thumbnail's type icon, and a preview shows three variants.
 */
package com.evrilin.ui.automations.list2.automation.presentation.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.postthumbnail.PostThumbnail
import com.evrilin.design.compose.component.postthumbnail.PostThumbnailSize
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.automation.presentation.AutomationCallbacks
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.preview.cgt.presentation.formatIgPostNumber

/**
 * Adapts a state object to the parameter overload. The card click forwards both namespace and
 * type, while the menu click forwards only the namespace. Because onMenuClick is always a non-null
 * lambda here, cards built from state always show the menu button.
 */
@Composable
fun AutomationCard(
   modifier: Modifier = Modifier,
   state: AutomationObraVio,
   callbacks: AutomationCallbacks,
) = AutomationCard(
   modifier = modifier,
   name = state.name,
   channels = state.channels,
   lastUpdate = state.lastUpdate,
   status = state.status,
   stats = state.stats,
   post = state.post,
   loading = state.isLoading,
   onClick = { callbacks.onAutomationClick(state.namespace, state.type) },
   onMenuClick = { callbacks.onAutomationMenuClick(state.namespace) },
)

/**
 * The card click is wrapped so that taps are ignored while loading is true. Passing a null
 * onMenuClick leaves out the menu button entirely.
 */
@Composable
fun AutomationCard(
   modifier: Modifier = Modifier,
   name: String,
   channels: ImmutableList<ChannelId>,
   lastUpdate: Long?,
   status: AutomationBo.Status? = null,
   stats: AutomationBo.Statistics,
   post: AutomationBo.Post? = null,
   loading: Boolean = false,
   onClick: () -> Unit,
   onMenuClick: (() -> Unit)? = null,
) = Card(
   modifier = modifier,
   onClick = { if (!loading) onClick() },
) {
   // A Box is used so that the loader can be stacked on top of the padded Column instead of
   // sitting beside it.
   Box {
      Column(
         modifier = Modifier.padding(16.dp),
         verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
         Row(verticalAlignment = Alignment.CenterVertically) {
            // The thumbnail appears only when a post is present. The status, name, channels and
            // update time take weight 1f so they fill the rest of the width and keep the menu
            // button at the end.
            post?.let { AutomationPost(post = it) }
            Column(
               modifier = Modifier.weight(1f),
               verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
               AutomationStatusTag(status = status)
               AutomationData(name = name, channels = channels, lastUpdate = lastUpdate)
            }
            onMenuClick?.let { MenuButton(onClick = it) }
         }
         AutomationStats(statistics = stats)
      }
      // Covers the card content while the automation is loading
      if (loading) {
         // matchParentSize takes the size the Box got from the Column without adding to it, so the
         // overlay covers exactly the card content, padding included.
         Loader(modifier = Modifier.matchParentSize())
      }
   }
}

/**
 * Fills its modifier with the neutral palette colour at 0.8 alpha, which dims the content
 * underneath. The 32dp indicator overrides the TopStart content alignment with its own Center
 * alignment.
 */
@Composable
fun Loader(
   modifier: Modifier = Modifier,
) = Box(
   modifier = modifier.background(EvriLinTheme.colorPalettes.neutral.copy(0.8f)),
   contentAlignment = Alignment.TopStart,
) {
   CircularProgressIndicator(
      modifier = Modifier
         .size(32.dp)
         .align(Alignment.Center),
      color = EvriLinTheme.colorPalettes.neutral400,
      strokeWidth = 2.5.dp,
   )
}

@Composable
private fun AutomationPost(
   modifier: Modifier = Modifier,
   post: AutomationBo.Post
) {
   // Keyed on post.type, so the icon lookup is redone only when the media type changes. Types
   // without a mapping give null.
   val iconRes = remember(post.type) { post.type.toIconRes() }
   PostThumbnail(
      modifier = modifier,
      size = PostThumbnailSize.Small,
      imageUrl = post.image,
      typeIconRes = iconRes,
   )
}

@Composable
private fun AutomationStats(
   modifier: Modifier = Modifier,
   statistics: AutomationBo.Statistics
) = Row(
   modifier = modifier,
   horizontalArrangement = Arrangement.spacedBy(24.dp),
   verticalAlignment = Alignment.CenterVertically,
) {
   // Runs are always shown. Both counts go through formatIgPostNumber before display, so the
   // preview's 981561 runs are shown in that formatted form.
   AutomationStatValue(
      value = statistics.runs.formatIgPostNumber(),
      label = stringResource(R.string.automation_card_stats_runs)
   )
   // The clicks column appears only when clicks is non-null. The third preview card, with clicks =
   // null, shows runs alone.
   statistics.clicks?.let {
      AutomationStatValue(
         value = it.formatIgPostNumber(),
         label = stringResource(R.string.automation_card_stats_clicks)
      )
   }
}

/**
 * The 12dp end padding adds to the parent Row's 24dp spacing, so neighbouring stat columns end up
 * 36dp apart.
 */
@Composable
private fun AutomationStatValue(
   modifier: Modifier = Modifier,
   value: String,
   label: String
) = Column(
   modifier = modifier.padding(end = 12.dp),
   verticalArrangement = Arrangement.Top,
   horizontalAlignment = Alignment.Start,
) {
   Text(
      text = value,
      color = EvriLinTheme.colorPalettes.neutral500,
      style = EvriLinTheme.typography.subtitle1,
   )
   Text(
      text = label,
      color = EvriLinTheme.colorPalettes.neutral400,
      style = EvriLinTheme.typography.body2,
   )
}

@Composable
private fun MenuButton(
   modifier: Modifier = Modifier,
   onClick: () -> Unit
) {
   // Remembered so that the same interaction source, and with it the ripple state, is kept across
   // recompositions.
   val interactionSource = remember { MutableInteractionSource() }
   // Modifier order matters here. Clipping before clickable bounds the ripple to the 12dp rounded
   // shape, and padding after clickable keeps the full 40dp as the touch area while the icon draws
   // in the 24dp inside it (40 minus 2 × 8). The icon has a null content description.
   Icon(
      painter = painterResource(DesignR.drawable.ic_more_vert),
      contentDescription = null,
      modifier = modifier
         .size(40.dp)
         .clip(RoundedCornerShape(12.dp))
         .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onClick
         )
         .padding(8.dp),
      tint = EvriLinTheme.colorPalettes.neutral400,
   )
}

/**
 * Only Carousel and Video map to a drawable. Every other media type yields null, which is passed
 * on as typeIconRes.
 */
fun AutomationBo.Post.MediaType.toIconRes(): Int? = when (this) {
   AutomationBo.Post.MediaType.Carousel -> DesignR.drawable.ic_instagram_gallery
   AutomationBo.Post.MediaType.Video -> DesignR.drawable.ic_instagram_reel
   else -> null
}

/**
 * Shows three cards side by side. The first is live on all three channels. The second has no
 * status, no channels, large counts and an update time 120000 ms (two minutes) earlier. The third
 * is stopped, roughly 7.6 days old (654356400 ms), has a carousel post, no clicks, and is loading.
 */
@Preview(showBackground = true)
@Composable
fun AutomationCardPreview() {
   EvriLinTheme {
      Column(
         modifier = Modifier.padding(8.dp),
         verticalArrangement = Arrangement.spacedBy(8.dp),
         horizontalAlignment = Alignment.Start,
      ) {
         // No-op callbacks, so taps in the preview do nothing.
         val callbacks = object : AutomationCallbacks {
            override fun onAutomationClick(namespace: String, type: BuilderType) = Unit
            override fun onAutomationMenuClick(namespace: String) = Unit
         }
         AutomationCard(
            state = AutomationObraVio(
               id = "0",
               namespace = "namespace",
               name = "Automation name",
               channels = immutableListOf(
                  ChannelId.Facebook,
                  ChannelId.Instagram,
                  ChannelId.Whatsapp,
               ),
               lastUpdate = System.currentTimeMillis(),
               status = AutomationBo.Status.Live,
               stats = AutomationBo.Statistics(runs = 98, clicks = 10),
            ),
            callbacks = callbacks,
         )
         AutomationCard(
            state = AutomationObraVio(
               id = "1",
               namespace = "namespace",
               name = "Automation name",
               channels = immutableListOf(),
               lastUpdate = System.currentTimeMillis() - 120000,
               status = null,
               stats = AutomationBo.Statistics(runs = 981561, clicks = 10000),
            ),
            callbacks = callbacks,
         )
         AutomationCard(
            state = AutomationObraVio(
               id = "2",
               namespace = "namespace",
               name = "Automation name 2",
               channels = immutableListOf(),
               lastUpdate = System.currentTimeMillis() - 654356400,
               status = AutomationBo.Status.Stopped,
               stats = AutomationBo.Statistics(runs = 98, clicks = null),
               post = AutomationBo.Post(
                  image = "https://picsum.photos/200/300",
                  AutomationBo.Post.MediaType.Carousel,
               ),
               isLoading = true,
            ),
            callbacks = callbacks,
         )
      }
   }
}
