/*
 * Parcelable arguments for the profile screen: the page and user ids, plus a SimpleUser used to
 * fill the header.
 */
package com.evrilin.ui.profile.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileParams(
    val pageId: Page.Id,
    val userId: User.Id,
    val user: SimpleUser
) : Parcelable
