/*
 * Profile screen states: idle, loading, empty, the loaded profile, or the throwable that ended
 * loading.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.ui.profile.base.domain.bo.UserProfileBo

sealed class ProfileUiState {
    object Idle : ProfileUiState()

    object Loading : ProfileUiState()

    object Empty : ProfileUiState()

    data class Data(val profile: UserProfileBo) : ProfileUiState()

    data class Error(val ex: Throwable) : ProfileUiState()
}
