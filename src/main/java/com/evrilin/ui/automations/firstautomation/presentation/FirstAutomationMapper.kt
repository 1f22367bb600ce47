/*
 * Turns domain business types and message templates into the view-state lists the first-automation
 * screens display.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationBusinessTypeBo
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo.Answer.LeadMagnet
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo.Answer.Text
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationBusinessTypeVs
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs.Incoming
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs.Outgoing

fun List<FirstAutomationBusinessTypeBo>.toBusinessTypesVs(): List<FirstAutomationBusinessTypeVs> =
    map { FirstAutomationBusinessTypeVs(name = it.name, id = it.id) }

/**
 * Flattens templates into a chat thread. Each Text template adds an Outgoing entry that keeps the
 * template as payload. If the template is enabled and its answer is non-empty, an Incoming reply
 * with that answer follows it. LeadMagnet templates add nothing. For example, [A enabled with
 * answer "hi", B disabled with answer "ok", C lead magnet] gives [Outgoing A, Incoming "hi",
 * Outgoing B]. B's reply is dropped because B is disabled.
 */
fun List<FirstAutomationMessageTemplateBo>.toMessagesVs(): List<FirstAutomationMessageVs> =
    mutableListOf<FirstAutomationMessageVs>().apply {
        this@toMessagesVs.forEach { bot ->
            when (val answer = bot.answer) {
                is LeadMagnet -> return@forEach
                is Text -> {
                    add(Outgoing(id = bot.id.toString(), text = bot.text, isEnabled = bot.isEnabled, payload = bot))

                    // isNullOrEmpty lets the compiler treat answer.value as non-null on the next
                    // line; null and "" both skip the reply.
                    if (bot.isEnabled && !answer.value.isNullOrEmpty()) {
                        add(Incoming(text = answer.value))
                    }
                }
            }
        }
    }
