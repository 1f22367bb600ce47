/*
 * Turns a Firebase Remote Config fetch-and-activate into a cold Flow of Loading, Data and Error
 * states. The suspending fetch bridges the Task callback into a coroutine, and the upstream work
 * runs on the injected dispatcher.
 */
package com.evrilin.ui.signin.base.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseRemoteConfigUC @Inject constructor(
    @ApiDispatcher
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Each collection starts a new fetch. The cast widens Data so that catch and onStart can emit
     * the other states.
     */
    operator fun invoke(): Flow<ContentBo<Boolean>> = flow { emit(fetchRemoteConfigs()) }
        .map { ContentBo.Data(it) as ContentBo<Boolean> }
        .catch {
            // Logs the failure, then emits Error so collectors get it as a value.
            Timber.e(it)
            emit(ContentBo.Error(it))
        }
        .onStart { emit(ContentBo.Loading) }
        .flowOn(coroutineDispatcher)

    private suspend fun fetchRemoteConfigs(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            task.addOnCompleteListener {
                // task.result throws when the task failed, and runCatching resumes the coroutine
                // with that exception.
                continuation.resumeWith(runCatching {
                    task.result
                })
            }
        }
    }
}
