/*
 * Extracts the triggerable flow from a Data result; the other two cases yield null.
 */
@file:JvmName("DefaultReplyBoKt")

package com.evrilin.ui.automations.defaultreply

import com.evrilin.ui.automations.common.domain.TriggerableFlowBo

fun DefaultReplyBo.triggerableFlowOrNull(): TriggerableFlowBo? = (this as? DefaultReplyBo.Data)?.triggerableFlow
