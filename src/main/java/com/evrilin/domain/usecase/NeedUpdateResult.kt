package com.evrilin.domain.usecase

import com.evrilin.domain.entity.AppUpdateInfo

/** Whether the app must be updated, as found by [NeedUpdateUC]. */
sealed class NeedUpdateResult {

    object No : NeedUpdateResult()

    data class Yes(val appUpdateInfo: AppUpdateInfo) : NeedUpdateResult()
}
