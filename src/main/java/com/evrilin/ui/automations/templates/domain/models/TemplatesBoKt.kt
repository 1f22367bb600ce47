@file:JvmName("TemplatesBoKt")

package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.dto.automation.TemplatesDto
import com.evrilin.ui.automations.base.domain.toBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.toBo
import com.evrilin.ui.automations.keywords.base.domain.toBo
import com.evrilin.ui.automations.starters.base.domain.toBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.toBo

/**
 * storyReplies is mapped only when present. fennoZa is mapped directly, so its own toBo
 * decides the nullable result.
 */
fun TemplatesDto.toBo() = TemplatesBo(
   defaultReply = defaultReply.toBo(),
   lanviNia = lanviNia.toBo(),
   keywords = keywords.toBo(),
   storyReplies = storyReplies?.toBo(),
   fennoZa = fennoZa.toBo(),
)
