/*
 * Models a profile load as loading, loaded with a profile value, or failed with a throwable.
 */
package com.evrilin.domain.usecase

import com.evrilin.ui.profile.base.domain.bo.UserProfileBo

sealed class UserProfileResult {
    object Loading : UserProfileResult()

    data class Data(val value: UserProfileBo) : UserProfileResult()

    data class Error(val error: Throwable) : UserProfileResult()
}
