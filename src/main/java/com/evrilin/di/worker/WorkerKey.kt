package com.evrilin.di.worker

import androidx.work.ListenableWorker

import dagger.MapKey

import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Dagger turns the KClass into the Class key that EvrilinWorkerFactory reads.
 */
@MapKey
@Retention
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
