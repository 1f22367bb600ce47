/*
 * Combines a local flow and a remote flow into one stream of results typed by the local value. The
 * remote flow waits on a deferred lock, which the first local value completes when it is missing
 * or a refresh is asked for. Remote Loading and Error pass through retyped, while remote Data is
 * either dropped or replaced by the fallback.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.domain.usecase.observe.Source.LOCAL
import com.evrilin.domain.usecase.observe.Source.REMOTE
import com.evrilin.domain.usecase.observe.TwoSourcesResult.Data
import com.evrilin.domain.usecase.observe.TwoSourcesResult.Error
import com.evrilin.domain.usecase.observe.TwoSourcesResult.Loading
import com.evrilin.ex.mergeEither
import com.evrilin.util.Either
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.withIndex

abstract class TwoSourcesUC<P : TwoSourcesParams, Remote, Local> : ObservableUC<P, TwoSourcesResult<out Local>>() {
  override suspend fun createFlow(params: P): Flow<TwoSourcesResult<Local>> {
    val remoteLock = CompletableDeferred<Unit>()
    val remoteFlow = createRemoteFlow(remoteLock, params)
    val localFlow = createLocalFlow(params)
      .withIndex()

    // Left carries remote results and Right carries local values paired with their index.
    return remoteFlow.mergeEither(localFlow).transform { either ->
      when (either) {
        is Either.Left -> {
          when (val result = either.value) {
            is Loading, is Error -> emit(result.swapType())
            is Data -> {
              val remoteExists = result.value.remoteExists()
              if (remoteExists) return@transform
              // Existing remote data emits nothing here; missing remote data emits fallback()
              // tagged REMOTE.
              emit(Data(fallback(), REMOTE))
            }
          }
        }
        is Either.Right -> {
          val (index, local) = either.value
          // A missing first local value (index 0) is hidden, but later values are emitted even
          // when missing.
          if (local.localExists() || index > 0) emit(Data(local, LOCAL))
          // The remote flow starts only once the first local value shows it is missing or a refresh is requested
          if (index == 0 && (!local.localExists() || params.refresh)) {
            remoteLock.complete(Unit)
          }
        }
      }
    }
  }

  abstract suspend fun createLocalFlow(params: P): Flow<Local>

  private fun createRemoteFlow(
    lock: CompletableDeferred<Unit>,
    params: P
  ): Flow<TwoSourcesResult<Remote>> {
    // Remote output waits on the lock, so if it never completes, neither Loading nor any remote
    // value appears.
    return createRemoteFlow(params).onStart {
      lock.await()
      emit(Loading(REMOTE))
    }
  }

  abstract fun createRemoteFlow(params: P): Flow<TwoSourcesResult<Remote>>

  abstract fun Local.localExists(): Boolean

  abstract fun Remote.remoteExists(): Boolean

  abstract fun fallback(): Local
}
