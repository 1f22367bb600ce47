/*
 * Groups the template sections in domain form. The default reply, lanviNia and keywords are
 * required, and the last two keep their DTO types. Story replies and fennoZa may be null.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.dto.automation.TemplatesDto
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FennoZaBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryRepliesBo

data class TemplatesBo(
   val defaultReply: DefaultReplyBo,
   val lanviNia: LanviNiaDto,
   val keywords: TemplatesDto.Keywords,
   val storyReplies: StoryRepliesBo?,
   val fennoZa: FennoZaBo?,
)
