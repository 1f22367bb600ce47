/*
 * Holds the attachments menu's recent items plus one permission flag per option, and is Parcelable
 * through @Parcelize so it can travel as a navigation argument.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import android.os.Parcelable
import com.evrilin.design.compose.ParcelableImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentsMenuVs(
  val recents: ParcelableImmutableList<RecentVs>,
  val messageTemplatesAllowed: Boolean,
  val flowsAllowed: Boolean,
  val cannedResponsesAllowed: Boolean,
  val photoAllowed: Boolean = true,
  val fileAllowed: Boolean,
  val audioAllowed : Boolean,
  val locationAllowed: Boolean,
): Parcelable
