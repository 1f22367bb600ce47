/*
 * Polls for app update info on a repeating timer and turns each reply into a NeedUpdateResult.
 * Ticks are skipped while prefs hold a non-zero hard update version code. Each remaining tick
 * fetches info for the given version and maps the DTO to an entity. A failed fetch is logged and
 * yields No. A HARD update is written to prefs before Yes is returned, so later ticks are filtered
 * out unless versionCode is 0.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.AppUpdateInfoDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.update.NeedUpdateRepository
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.convertToString
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class NeedUpdateUC @Inject constructor(
    private val prefs: UserPrefs,
    private val repository: NeedUpdateRepository
) {

    operator fun invoke(delayMs: Long, version: String, versionCode: Int): Flow<NeedUpdateResult> {
        return flow {
            while (true) {
                // Emitting before the delay makes the first check run at once; the loop only ends
                // when the collector cancels.
                emit(Unit)
                delay(delayMs)
            }
        }
            .flowOn(Dispatchers.Default)
            .filter { shouldCheck() }
            .map {
                repository.getAppUpdateInfo(version)
                    .map { it.toEntity() }
            }
            .map { apiResult -> apiResult
                .fold({ info -> info.needUpdateResult(versionCode) }, {
                    Timber.w(it)
                    NeedUpdateResult.No
                })
            }
    }

    private fun AppUpdateInfo?.needUpdateResult(versionCode: Int): NeedUpdateResult = when (this) {
        // A null entity comes from a type that toEntity does not map, so it counts as no update.
        null -> NeedUpdateResult.No
        else -> when(type) {
            AppUpdateInfo.Type.SOFT -> NeedUpdateResult.Yes(this)
            AppUpdateInfo.Type.HARD -> {
                // Persist the hard update info atomically; roll back on failure
                prefs.beginBulk()
                try {
                    prefs.needHardUpdateVersionCode = versionCode
                    prefs.needHardUpdateModel = convertToString()
                } catch (e: Exception) {
                    prefs.cancelBulk()
                    // Rethrowing ends the flow with the error, because the fold failure branch
                    // covers only the fetch result.
                    throw e
                }
                prefs.endBulk(true)
                NeedUpdateResult.Yes(this)
            }
            else -> NeedUpdateResult.No
        }
    }

    /**
     * Zero means no hard update has been stored yet.
     */
    private fun shouldCheck(): Boolean = prefs.needHardUpdateVersionCode == 0

}

/**
 * Types other than SOFT and HARD, or a null from Type.of, give null, which needUpdateResult turns
 * into No.
 */
private fun AppUpdateInfoDto.toEntity(): AppUpdateInfo? = AppUpdateInfo.Type.of(type)?.let { type ->
    when(type) {
        AppUpdateInfo.Type.SOFT -> AppUpdateInfo(type, title, description)
        AppUpdateInfo.Type.HARD -> AppUpdateInfo(type, title, description)
        else -> null
    }
}
