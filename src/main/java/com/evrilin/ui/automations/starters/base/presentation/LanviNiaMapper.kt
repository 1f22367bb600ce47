/*
 * Turns loaded conversation starters and load errors into view states for the list screen. A list
 * of starters always renders as an info label, an enable row whose switch reflects the enabled
 * flag, and a two-title header. After these comes one item for each starter that is not pending
 * deletion. Errors become empty views: LanviNiaError goes through its own mapping and any other
 * Throwable through the shared toEmptyVs.
 */
package com.evrilin.ui.automations.starters.base.presentation

import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.starters.base.domain.ConversationStarterBo
import com.evrilin.ui.automations.starters.base.domain.LanviNiaError
import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs
import com.evrilin.ui.automations.starters.base.presentation.vs.HeaderTwoTitlesVs

/**
 * This is public because the view model also shows it directly when the starter list is empty. Its
 * NoStarters payload makes the empty view's button open the editor.
 */
val NO_STARTERS_VS = EmptyVs(
  payload = EmptyVsReason.NoStarters,
  icon = R.drawable.img_no_conversation_starters.toImageValue(),
  title = com.evrilin.R.string.automations_conversation_starters_empty_title.toTextValueResource(),
  subtitle = com.evrilin.R.string.automations_conversation_starters_empty_subtitle.toTextValueResource(),
  buttonText = com.evrilin.R.string.automations_conversation_starters_empty_action.toTextValueResource()
)

private val LABEL_CONVERSATION_STARTERS_INFO = LabelVs(
  id = "conv_starters_limit_info",
  text = com.evrilin.R.string.automations_conversation_starters_list_info_label.toTextValueResource(
    style = TextStyle(color = R.color.neutral_500.toColorValueResource()),
  ),
  decoration = SpaceDecoration(8, 8, 16, 16)
)

private val LABEL_TWO_TITLES_HEADER = HeaderTwoTitlesVs(
  textLeft = com.evrilin.R.string.automations_conversation_starters_list_header_left_title.toTextValueResource(),
  textRight = com.evrilin.R.string.automations_conversation_starters_list_header_right_title.toTextValueResource(),
  decoration = SpaceDecoration(10, 10, 16, 16)
)

fun List<ConversationStarterBo>.toVs(enabled: Boolean): List<ItemVs> {
  val result = mutableListOf<ItemVs>()
  result += LABEL_CONVERSATION_STARTERS_INFO

  // The whole starter list is the payload of both the row and its switch. The view model only
  // reads isChecked when the switch is clicked.
  val evroLin = ListItemVs(
    "enable",
    this,
    title = com.evrilin.R.string.automations_conversation_starters_action_enable.toTextValueResource(),
    group = NestedCardGroup(
      "enable",
      listOf(CardGroup("enable", R.color.neutral_100.toColorValueResource()))
    ),
    rightState = EvroLin(
      payload = this,
      isChecked = enabled
    )
  )
  result += evroLin

  result += LABEL_TWO_TITLES_HEADER

  val items = this
    .filter { item -> !item.isPendingDeletion } // starters pending deletion are hidden
    .mapIndexed { index, item -> item.toVs(index) }
  result += items

  return result
}

/**
 * Only LanviNiaError gets starter-specific empty views. Every other error uses the common mapping.
 */
fun Throwable.toVs(): EmptyVs {
  return when (this) {
    is LanviNiaError -> toStartersEmptyVs()
    else -> toEmptyVs()
  }
}

/**
 * This when has no else branch. A new LanviNiaError case will not compile until it is
 * mapped here.
 */
private fun LanviNiaError.toStartersEmptyVs() = when (this) {
  LanviNiaError.NoStarters -> NO_STARTERS_VS
}

/**
 * The triggered value is shown as text in the row's counter.
 */
private fun ConversationStarterBo.toVs(index: Int) = ConversationStarterItemVs(
  payload = this,
  icon = R.drawable.ic_instagram_channel.toImageValue(),
  title = caption.toTextValueChars(),
  counter = triggered.toTextValueChars(),
  index = index
)
