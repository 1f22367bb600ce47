/*
 * After application creation, joins the foreground state with an update check and opens an update
 * screen when the check says one is needed. False foreground values are dropped, so nothing fires
 * until the app first reaches the foreground. After that, combine re-emits the latest result on
 * each later foreground event and on each new result. For example, a Yes result reopens the screen
 * every time the app returns to the foreground. handleResult runs on the main dispatcher, and
 * collection lives in the app scope.
 */
package com.evrilin.appinitializers

import android.app.Application
import android.content.Context
import android.content.Intent

import com.evrilin.BuildConfig
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.usecase.NeedUpdateResult
import com.evrilin.domain.usecase.NeedUpdateUC
import com.evrilin.ui.launch.NeedUpdateActivity

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AppScope
class AppNeedUpdateChecker @Inject constructor(
    private val context: Context,
    private val appScope: CoroutineScope,
    private val needUpdateUC: NeedUpdateUC,
    private val fgChecker: ForegroundChecker,
) : AppInitializer {

    override fun postCreate(application: Application) {
        fgChecker.state()
            .filter { it }
            .combine(needUpdateUC(CHECK_UPDATE_INTERVAL, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)) { _, result ->
                result
            }
            .onEach(::handleResult)
            .flowOn(Dispatchers.Main)
            .launchIn(appScope)
    }

    private fun handleResult(result: NeedUpdateResult) {
        when (result) {
            NeedUpdateResult.No -> Unit
            is NeedUpdateResult.Yes -> showNeedUpdateScreen(result.appUpdateInfo)
        }
    }

    private fun showNeedUpdateScreen(appUpdateInfo: AppUpdateInfo) {
        val intent = Intent(context, NeedUpdateActivity::class.java)
        intent.putExtra("updateScreen", appUpdateInfo)

        // SOFT only starts the screen in a new task, which a non-Activity context requires; HARD
        // also sets CLEAR_TASK, so the existing task is cleared first.
        val flagSingleTask = Intent.FLAG_ACTIVITY_NEW_TASK
        val flagClear = Intent.FLAG_ACTIVITY_CLEAR_TASK
        val flags = when (appUpdateInfo.type) {
            AppUpdateInfo.Type.SOFT -> flagSingleTask
            AppUpdateInfo.Type.HARD -> flagSingleTask or flagClear
        }
        intent.setFlags(intent.flags or flags)

        context.startActivity(intent)
    }

    companion object {
        /**
         * One day in milliseconds, passed to the use case as the check interval.
         */
        private val CHECK_UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
