/*
 * Pairs the default reply model with the lanviNia starter data in one business object.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo

data class AutomationsBo(
    val defaultReply: DefaultReplyBo,
    val lanviNia: LanviNiaDto,
)
