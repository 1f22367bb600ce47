/*
 * Parcelable input for the confirmation screen: a page id, a user id and a SufBo value, read from
 * the navigation args and passed to setParams.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import kotlinx.parcelize.Parcelize

@Parcelize
class ConfirmChannelReplaceParams(
        val pageId: Page.Id,
        val userId: User.Id,
        val value: SufBo
) : Parcelable
