/*
 * Arguments for the field edit screen: the field value, page and subscriber ids, and an optional
 * value to replace. @Parcelize generates the parceling.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrineNexParams(
        val value: SufBo,
        val pageId: Page.Id,
        val subscriberId: User.Id,
        val valueToReplace: SufBo? = null
) : com.evrilin.ui.field.edit.presentation.EditFieldArgs
