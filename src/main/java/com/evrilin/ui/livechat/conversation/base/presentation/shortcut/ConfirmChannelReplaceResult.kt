/*
 * Parcelable holder of two SufBo values, value and valueToReplace, so both can travel in a Bundle.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.os.Parcelable
import com.evrilin.ui.profile.base.domain.bo.SufBo
import kotlinx.parcelize.Parcelize

@Parcelize
class ConfirmChannelReplaceResult(val value: SufBo, val valueToReplace: SufBo) : Parcelable
