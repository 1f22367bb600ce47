/*
 * Maps the domain values of a user-input block to view states for its edit screen: list rows for
 * the answer type and the timeout, option lists for the custom menu, and the full screen state.
 * toScreenVs combines these into the screen's state. The menu builders tick the entry equal to the
 * current selection and put the domain value in payload, so a picked item carries its value back.
 * Timeout text is built by getPlural, so every timeout unit must be one that getPlural maps.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Parcelable
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.R
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.ui.automations.common.domain.ValidationResult
import com.evrilin.ui.automations.host.blocks.userinput.domain.UserInputValidationError
import com.evrilin.ui.automations.host.blocks.userinput.domain.validate
import java.util.concurrent.TimeUnit

/**
 * These are the fixed timeout choices for the menu, in display order. A selected timeout that
 * equals none of them, such as 2 hours, gets no tick in any entry.
 */
private val listOfTimeouts = listOf(
    AnswerTimeoutBo(unit = TimeUnit.MINUTES, value = 5),
    AnswerTimeoutBo(unit = TimeUnit.MINUTES, value = 10),
    AnswerTimeoutBo(unit = TimeUnit.MINUTES, value = 30),
    AnswerTimeoutBo(unit = TimeUnit.HOURS, value = 1),
    AnswerTimeoutBo(unit = TimeUnit.HOURS, value = 3),
    AnswerTimeoutBo(unit = TimeUnit.HOURS, value = 23),
)

/**
 * This is a shared constant row for the delete action. Its marginTop of 32 sets it apart from the
 * answer type and timeout rows, which use zero margins.
 */
val deleteUserInputVs = ListItemVs(
    group = CardGroup(
        color = R.color.branded_red_100.toColorValueResource(),
        marginTop = 32
    ),
    leftState = IconVs(
        value = R.drawable.ic_delete.toImageValue(R.color.branded_red_300)
    ),
    title = com.evrilin.R.string.edit_flow_user_input_delete_title.toTextValueResource(
        style = TextStyle(color = R.color.branded_red_300.toColorValueResource())
    ),
    rightStates = null
)

fun AnswerTypeBo.toListItem(): ListItemVs {
    return ListItemVs(
        id = AnswerTypeBo::class.java.simpleName,
        group = CardGroup(
            id = AnswerTypeBo::class.java.simpleName,
            color = R.color.neutral_100.toColorValueResource(),
            marginTop = 0,
            marginBottom = 0
        ),
        rightState = IconVs(
            value = R.drawable.ic_chevron_down.toImageValue(R.color.branded_blue_300.toColorValueResource())
        ),
        title = toNameTextValue(),
    )
}

/**
 * Lists every AnswerTypeBo constant in declaration order. When selected is null, no entry is
 * ticked.
 */
fun getConditionCustomMenuItems(selected: AnswerTypeBo?): List<Parcelable> = AnswerTypeBo.values().map { answerTypeBo ->
    TextWithIconItemVs(
        text = answerTypeBo.toNameTextValue(),
        icon = if (answerTypeBo == selected) {
            R.drawable.ic_tick.toImageValue(R.color.branded_blue_300)
        } else {
            ImageValue.NoImage
        },
        payload = answerTypeBo
    )
}

/**
 * The tick is decided by equality with selected. A null selection, or a value missing from
 * listOfTimeouts, leaves every entry unticked.
 */
fun getAnswerTimeoutBoCustomMenuItems(selected: AnswerTimeoutBo?): List<Parcelable> = listOfTimeouts.map { timeoutBo ->
    TextWithIconItemVs(
        text = timeoutBo.toTextValue(),
        icon = if (timeoutBo == selected) {
            R.drawable.ic_tick.toImageValue(R.color.branded_blue_300)
        } else {
            ImageValue.NoImage
        },
        payload = timeoutBo
    )
}

fun AnswerTypeBo.toNameTextValue(): TextValue {
    // The when has no else branch, so adding a constant to AnswerTypeBo stops compilation until it
    // gets a string here and in toDescriptionTextValue.
    return when (this) {
        AnswerTypeBo.EMAIL -> com.evrilin.R.string.edit_flow_user_input_reply_type_email
        AnswerTypeBo.PHONE -> com.evrilin.R.string.edit_flow_user_input_reply_type_phone
        AnswerTypeBo.FIRST_NAME -> com.evrilin.R.string.edit_flow_user_input_reply_type_first_name
        AnswerTypeBo.LAST_NAME -> com.evrilin.R.string.edit_flow_user_input_reply_type_last_name
    }.toTextValueResource()
}

fun AnswerTypeBo.toDescriptionTextValue(): TextValue {
    return when (this) {
        AnswerTypeBo.EMAIL -> com.evrilin.R.string.edit_flow_user_input_reply_type_description_email
        AnswerTypeBo.PHONE -> com.evrilin.R.string.edit_flow_user_input_reply_type_description_phone
        AnswerTypeBo.FIRST_NAME -> com.evrilin.R.string.edit_flow_user_input_reply_type_description_first_name
        AnswerTypeBo.LAST_NAME -> com.evrilin.R.string.edit_flow_user_input_reply_type_description_last_name
    }.toTextValueResource()
}

fun AnswerTimeoutBo.toListItem(): ListItemVs {
    return ListItemVs(
        id = AnswerTimeoutBo::class.java.simpleName,
        group = CardGroup(
            id = AnswerTimeoutBo::class.java.simpleName,
            color = R.color.neutral_100.toColorValueResource(),
            marginTop = 0,
            marginBottom = 0
        ),
        title = com.evrilin.R.string.edit_flow_user_input_answer_timeout_item_title.toTextValueResource(),
        value = this.toTextValue(),
        rightStates = null,
    )
}

fun AnswerTimeoutBo.toTextValue(): TextValue {
    // The unit picks the plural resource, count picks the quantity form, and value is passed again
    // as the format argument. For example, 30 MINUTES gives the minutes plural with count 30 and
    // the argument "30".
    return TextValue.Plural(
        res = getPlural(unit),
        count = this.value,
        args = arrayOf<TextValue>(this.value.toTextValueChars())
    )
}

/**
 * Only SECONDS, MINUTES, HOURS and DAYS are mapped. Any other unit reaches throwArgumentEx, with
 * the unit named in the message.
 */
private fun getPlural(unit: TimeUnit): Int {
    return when (unit) {
        TimeUnit.SECONDS -> com.evrilin.R.plurals.seconds
        TimeUnit.MINUTES -> com.evrilin.R.plurals.minutes
        TimeUnit.HOURS -> com.evrilin.R.plurals.hours
        TimeUnit.DAYS -> com.evrilin.R.plurals.days
        else -> throwArgumentEx("Unsupported time unit on User Input: $unit")
    }
}

/**
 * By default shouldValidate is false, so the screen state carries no errors. When it is true,
 * errors stays null for any result that is not Invalid. A null therefore means either that
 * validation was not run or that it passed.
 */
fun FlowEntity.Message.UserInput.toScreenVs(
    shouldValidate: Boolean = false,
): EditFlowUserInputScreenVs {
    return EditFlowUserInputScreenVs(
        text = content,
        answerType = answerType.toListItem(),
        answerTypeDescription = answerType.toDescriptionTextValue(),
        answerTimeout = answerTimeout.toListItem(),
        errors = if (shouldValidate) {
            // Only an invalid result carries errors
            (validate() as? ValidationResult.Invalid<UserInputValidationError>)?.errors
        } else {
            null
        }
    )
}
