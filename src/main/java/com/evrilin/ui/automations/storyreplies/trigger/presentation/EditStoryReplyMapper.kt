/*
 * Turns the story-reply trigger editor's screen state into its view state. The condition becomes a
 * card-styled list row, and the edit mode picks the action button's title. The error enum becomes
 * optional helper text, and an optional story load result becomes a thumbnail. A separate builder
 * lists every condition as a menu item for a picker, with a tick icon on the selected one.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import android.os.Parcelable

import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.R
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo

/**
 * Edit mode and initial-step flag come from the caller because the state does not hold them;
 * leaving storyThumbnail as null gives a view state with no thumbnail section at all.
 */
fun EditStoryReplyScreenState.toVs(
    editMode: EditMode,
    isInitialStep: Boolean,
    storyThumbnail: ContentBo<IgStoryBo>? = null
): EditStoryReplyScreenVs {
    // Keywords come from conditionKeywords and visibility from hasKeywords, so for ANY the list is
    // empty and hidden even though the state still stores keywords.
    return EditStoryReplyScreenVs(
        storyThumbnail = storyThumbnail?.toVs(),
        condition = condition.toVs(),
        keywords = conditionKeywords,
        showKeywords = hasKeywords,
        action = EditStoryReplyScreenVs.Action(title = editMode.toTitle(), enabled = actionEnabled, progress = actionProgress),
        error = error.toVs(),
        isInitialStep = isInitialStep
    )
}

fun ContentBo<IgStoryBo>.toVs(): ContentBo<IgStoryVs> {
    return when (this) {
        // Loading carries no value, so the same object serves the view-typed result.
        ContentBo.Loading -> ContentBo.Loading
        // The error carries no story payload, so it is passed through as is
        is ContentBo.Error -> this as ContentBo<IgStoryVs>
        is ContentBo.Data -> ContentBo.Data(
            IgStoryVs(value.mediaUrl, value.timestamp)
        )
    }
}

/**
 * CREATION shows "next" and EDIT shows "save"; the when is exhaustive, so a new EditMode value
 * will not compile until it is mapped here.
 */
private fun EditMode.toTitle(): TextValue {
    val action = when (this) {
        EditMode.CREATION -> com.evrilin.R.string.action_next
        EditMode.EDIT -> com.evrilin.R.string.action_save
    }
    return action.toTextValueResource()
}

/**
 * Builds one item per enum constant in declaration order, with the constant itself as payload so a
 * tap hands back the chosen condition; only the entry equal to selected gets the blue tick, and
 * all others get no image.
 */
fun getConditionCustomMenuItems(selected: StoryReplyConditionBo): List<Parcelable> {
    return StoryReplyConditionBo.values().map { item ->
        TextWithIconItemVs(
            text = item.toNameTextValue(),
            payload = item,
            icon = if (item == selected) {
                R.drawable.ic_tick.toImageValue(R.color.branded_blue_300)
            } else {
                ImageValue.NoImage
            }
        )
    }
}

/**
 * Row and card share the class's simple name as id, so the screen has exactly one condition row;
 * its subtitle is the same name text used in the menu.
 */
private fun StoryReplyConditionBo.toVs(): ListItemVs {
    return ListItemVs(
        id = StoryReplyConditionBo::class.java.simpleName,
        group = CardGroup(
            id = StoryReplyConditionBo::class.java.simpleName,
            color = R.color.neutral_100.toColorValueResource(),
            marginStart = 0,
            marginTop = 0,
            marginEnd = 0,
            marginBottom = 0
        ),
        title = com.evrilin.R.string.edit_story_reply_condition_label.toTextValueResource(),
        subtitle = toNameTextValue(),
        rightStates = null
    )
}

/**
 * Exhaustive when: adding a condition forces a matching string here, which the menu and the row
 * both use.
 */
private fun StoryReplyConditionBo.toNameTextValue(): TextValue {
    val action = when (this) {
        StoryReplyConditionBo.ANY -> com.evrilin.R.string.edit_story_reply_condition_any
        StoryReplyConditionBo.EQUALS -> com.evrilin.R.string.edit_story_reply_condition_equals
        StoryReplyConditionBo.CONTAINS -> com.evrilin.R.string.edit_story_reply_condition_contains
        StoryReplyConditionBo.WORD_MATCH -> com.evrilin.R.string.edit_story_reply_condition_word_match
        StoryReplyConditionBo.STARTS -> com.evrilin.R.string.edit_story_reply_condition_starts
    }
    return action.toTextValueResource()
}

/**
 * NO yields null, so the view state carries no error text.
 */
private fun EditStoryReplyErrorBo.toVs(): TextValue? {
    return when (this) {
        EditStoryReplyErrorBo.NO -> null
        EditStoryReplyErrorBo.LIMIT_REACHED -> com.evrilin.R.string.edit_story_reply_keyword_text_helper_count_limitation.toTextValueResource()
    }
}
