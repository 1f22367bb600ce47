/*
 * Splits a page and user id pair into use case params and returns the profile result flow that the
 * use case produces.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.LoadUserProfileUC
import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.Flow

suspend fun Pair<Page.Id, User.Id>.load(loadUserProfileUC: LoadUserProfileUC): Flow<UserProfileResult> {
    val (pageId, userId) = this
    return loadUserProfileUC(LoadUserProfileUC.Params(pageId, userId))
}
