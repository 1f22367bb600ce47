/*
 * Converts message templates between DTO and domain form in both directions. toBo chooses the
 * answer variant from the DTO subtype and takes the id from the index the caller passes. toDto
 * chooses the DTO subtype from the answer variant. The id is not written back into the DTO, so a
 * round trip keeps the title, text, enabled flag and answer. The id depends only on list position:
 * the third message in a list gets id 2.
 */
package com.evrilin.ui.automations.firstautomation.domain

import com.evrilin.data.api.dto.automation.FirstAutomationMessageTemplateDto

// The message's position in its list serves as its id.
fun FirstAutomationMessageTemplateDto.toBo(index: Int) = FirstAutomationMessageTemplateBo(
    id = index,
    title = title,
    text = text,
    isEnabled = enabled,
    answer = when (this) {
        is FirstAutomationMessageTemplateDto.Text ->
            FirstAutomationMessageTemplateBo.Answer.Text(answer)
        is FirstAutomationMessageTemplateDto.LeadMagnet ->
            FirstAutomationMessageTemplateBo.Answer.LeadMagnet(magnetType, magnetValue)
    }
)

/**
 * The when covers every subclass of the sealed Answer, so adding a new variant stops this from
 * compiling until it has a branch. Smart casts let each branch read that variant's fields
 * directly.
 */
fun FirstAutomationMessageTemplateBo.toDto(): FirstAutomationMessageTemplateDto = when (answer) {
    is FirstAutomationMessageTemplateBo.Answer.LeadMagnet -> {
        FirstAutomationMessageTemplateDto.LeadMagnet(
            title = title,
            text = text,
            enabled = isEnabled,
            magnetType = answer.magnetType,
            magnetValue = answer.magnetValue,
        )
    }
    is FirstAutomationMessageTemplateBo.Answer.Text -> {
        FirstAutomationMessageTemplateDto.Text(
            title = title,
            text = text,
            enabled = isEnabled,
            answer = answer.value
        )
    }
}
