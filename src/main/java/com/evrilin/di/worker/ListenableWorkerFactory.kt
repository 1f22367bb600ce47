/*
 * Builds one worker from a context and parameters, bound per worker class.
 */
package com.evrilin.di.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ListenableWorkerFactory {

    fun create(context: Context, workerParams: WorkerParameters): ListenableWorker
}
