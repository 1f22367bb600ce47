/*
 * Callback that receives the whole updated public-reply action, meaning its enabled flag and its
 * immutable list of strings.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

interface PublicReplyCallbacks {
    fun onPublicReplyChange(newValue: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>)
}
