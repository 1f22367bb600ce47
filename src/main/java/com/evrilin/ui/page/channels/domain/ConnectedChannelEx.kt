/*
 * Finds the first channel with the given id and returns its status only when that status is
 * Connected, otherwise null.
 */
package com.evrilin.ui.page.channels.domain

import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Status

fun List<ChannelConnectionBo>.getConnectedChannel(id: ChannelConnectionBo.Id): Status.Connected? =
	firstOrNull { it.id == id }?.status as? Status.Connected
