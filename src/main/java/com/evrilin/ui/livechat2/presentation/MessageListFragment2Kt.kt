/*
 * Gives the current media item's id, or null without a player or item.
 */
package com.evrilin.ui.livechat2.presentation

import com.google.android.exoplayer2.ui.StyledPlayerControlView

fun StyledPlayerControlView.getCurrentMediaItemId(): String? = player?.currentMediaItem?.mediaId
