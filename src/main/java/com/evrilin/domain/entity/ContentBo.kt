/*
 * Models a result as loading, a value or an error, with helpers that read, transform and merge
 * these states, both as single values and inside Flows. loadingContentFlow and loadContentFlow
 * emit Loading, then one Data or Error. The flow operators change only Data (or only Error) and
 * pass the other states through. When results are merged, an Error wins over Loading, and the
 * earlier argument's Error wins over a later one.
 */
package com.evrilin.domain.entity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The type is covariant, so Loading and Error, typed with Nothing, fit any ContentBo<T>.
 */
sealed class ContentBo<out T> {

    data class Data<T>(val value: T) : ContentBo<T>()

    data class Error(val throwable: Throwable) : ContentBo<Nothing>()

    object Loading : ContentBo<Nothing>()
}

/**
 * A Data holding null also yields null, so a null result does not tell Loading, Error and
 * Data(null) apart.
 */
fun <T> ContentBo<T>.getValueOrNull(): T? {
    return when (this) {
        is ContentBo.Data -> value
        else -> null
    }
}

/**
 * The on-callbacks each return the receiver unchanged, so calls chain:
 * x.onLoading{}.onData{}.onError{} runs at most one action.
 */
fun <T> ContentBo<T>.onLoading(action: () -> Unit): ContentBo<T> {
    if (this is ContentBo.Loading) {
        action()
    }
    return this
}

fun <T> ContentBo<T>.onData(action: (T) -> Unit): ContentBo<T> {
    if (this is ContentBo.Data<T>) {
        action(value)
    }
    return this
}

fun <T> ContentBo<T>.onError(action: (Throwable) -> Unit): ContentBo<T> {
    if (this is ContentBo.Error) {
        action(throwable)
    }
    return this
}

/**
 * Error is returned as the same object; covariance lets it stand for ContentBo<R>.
 */
inline fun <T, R> ContentBo<T>.map(onData: (T) -> R): ContentBo<R> =
    when (this) {
        ContentBo.Loading -> ContentBo.Loading
        is ContentBo.Error -> this
        is ContentBo.Data -> ContentBo.Data(onData(this.value))
    }

/**
 * These three operators run the action only for matching items and still pass every item
 * downstream unchanged.
 */
fun <T> Flow<ContentBo<T>>.onContentLoading(action: suspend () -> Unit): Flow<ContentBo<T>> {
    return onEach { if (it is ContentBo.Loading) action() }
}

fun <T> Flow<ContentBo<T>>.onContentData(action: suspend (T) -> Unit): Flow<ContentBo<T>> {
    return onEach { if (it is ContentBo.Data) action(it.value) }
}

fun <T> Flow<ContentBo<T>>.onContentError(action: suspend (Throwable) -> Unit): Flow<ContentBo<T>> {
    return onEach { if (it is ContentBo.Error) action(it.throwable) }
}

/**
 * flatMapConcat finishes each item's one-item inner flow before taking the next, so onData calls
 * run one at a time and order is kept.
 */
inline fun <T, R> Flow<ContentBo<T>>.flatMapContent(crossinline onData: suspend (T) -> ContentBo<R>): Flow<ContentBo<R>> =
    flatMapConcat {
        return@flatMapConcat flow {
            when (it) {
                ContentBo.Loading -> emit(ContentBo.Loading)
                is ContentBo.Error -> emit(it)
                is ContentBo.Data -> emit(onData(it.value))
            }
        }
    }

/**
 * Only an Error is replaced, by whatever onError returns, which may turn it into Data.
 */
inline fun <T> Flow<ContentBo<T>>.flatMapError(crossinline onError: suspend (Throwable) -> ContentBo<T>): Flow<ContentBo<T>> =
    flatMapConcat {
        return@flatMapConcat flow {
            when (it) {
                ContentBo.Loading -> emit(ContentBo.Loading)
                is ContentBo.Error -> emit(onError(it.throwable))
                is ContentBo.Data -> emit(it)
            }
        }
    }

fun <T> loadingContentFlow(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> T
): Flow<ContentBo<T>> {
    // The trailing flowOn(Main) moves only the onStart emission to Main, because contentFlow's own
    // flowOn keeps block on the given dispatcher; Loading is emitted before block runs.
    return contentFlow(dispatcher, block)
        .onStart { emit(ContentBo.Loading) }
        .flowOn(Dispatchers.Main)
}

/**
 * Checks run in order: if both are Data, transform's result is returned; otherwise the first
 * argument's Error, then the second's; otherwise Loading. For example, (Loading, Error(e)) gives
 * Error(e), (Error(a), Error(b)) gives Error(a), and (Data, Loading) gives Loading.
 */
fun <T1, T2, R> combine(
    content1: ContentBo<T1>,
    content2: ContentBo<T2>,
    transform: (T1, T2) -> R,
): ContentBo<R> = when {
    content1 is ContentBo.Data && content2 is ContentBo.Data -> {
        val result: R = transform(content1.value, content2.value)
        ContentBo.Data<R>(result)
    }
    content1 is ContentBo.Error -> {
        // The cast only changes the static type of the Error, which holds no T value.
        @Suppress("UNCHECKED_CAST")
        content1 as ContentBo<R>
    }
    content2 is ContentBo.Error -> {
        @Suppress("UNCHECKED_CAST")
        content2 as ContentBo<R>
    }
    content1 is ContentBo.Loading || content2 is ContentBo.Loading -> ContentBo.Loading
    else -> ContentBo.Loading
}

/**
 * This applies the same precedence as the two-argument version, with the third argument's Error
 * checked last.
 */
fun <T1, T2, T3, R> combine(
    content1: ContentBo<T1>,
    content2: ContentBo<T2>,
    content3: ContentBo<T3>,
    transform: (T1, T2, T3) -> R,
): ContentBo<R> = when {
    content1 is ContentBo.Data && content2 is ContentBo.Data && content3 is ContentBo.Data -> {
        val result: R = transform(content1.value, content2.value, content3.value)
        ContentBo.Data<R>(result)
    }
    content1 is ContentBo.Error -> {
        @Suppress("UNCHECKED_CAST")
        content1 as ContentBo<R>
    }
    content2 is ContentBo.Error -> {
        @Suppress("UNCHECKED_CAST")
        content2 as ContentBo<R>
    }
    content3 is ContentBo.Error -> {
        @Suppress("UNCHECKED_CAST")
        content3 as ContentBo<R>
    }
    content1 is ContentBo.Loading
            || content2 is ContentBo.Loading
            || content3 is ContentBo.Loading -> ContentBo.Loading
    else -> ContentBo.Loading
}

/**
 * The kotlinx combine emits nothing until both flows have emitted once. After that it recomputes
 * from the latest pair whenever either flow emits.
 */
fun <T1, T2, R> combineContent(
    flow1: Flow<ContentBo<T1>>,
    flow2: Flow<ContentBo<T2>>,
    transform: (T1, T2) -> R
): Flow<ContentBo<R>> = combine(flow1, flow2) { content1, content2 ->
    combine(content1, content2, transform)
}

fun <T1, T2, T3, R> combineContent(
    flow1: Flow<ContentBo<T1>>,
    flow2: Flow<ContentBo<T2>>,
    flow3: Flow<ContentBo<T3>>,
    transform: (T1, T2, T3) -> R
): Flow<ContentBo<R>> = combine(flow1, flow2, flow3) { content1, content2, content3 ->
    combine(content1, content2, content3, transform)
}

/**
 * Any throwable from block other than cancellation becomes an Error item, so the flow completes
 * normally instead of failing.
 */
private fun <T> contentFlow(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> T
): Flow<ContentBo<T>> {
    return flow {
        val content: ContentBo<T> = try {
            ContentBo.Data(block())
        } catch (error: Throwable) {
            // Rethrowing lets the collector's cancellation propagate instead of reaching it as an
            // Error item.
            if (error is CancellationException) throw error
            ContentBo.Error(error)
        }
        emit(content)
    }.flowOn(dispatcher)
}

/**
 * Unlike loadingContentFlow, no flowOn is applied, so load runs in the collector's context, and
 * Loading comes from the same flow before load starts.
 */
fun <T> loadContentFlow(load: suspend () -> T): Flow<ContentBo<T>> {
    return flow {
        emit(ContentBo.Loading)
        val content: ContentBo<T> = try {
            ContentBo.Data<T>(load())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            ContentBo.Error(error)
        }
        emit(content)
    }
}

/**
 * Error is rebuilt with the same throwable rather than reused; Loading passes through as is.
 */
fun <T, R> Flow<ContentBo<T>>.mapContentData(onData: suspend (T) -> R): Flow<ContentBo<R>> =
    map { contentBo ->
        when (contentBo) {
            is ContentBo.Data -> ContentBo.Data<R>(onData(contentBo.value))
            is ContentBo.Error -> ContentBo.Error(contentBo.throwable)
            is ContentBo.Loading -> ContentBo.Loading
        }
    }

/**
 * Only Error items change; Data and Loading pass through as the same objects.
 */
fun <T> Flow<ContentBo<T>>.mapContentError(
    onError: suspend (Throwable) -> Throwable
): Flow<ContentBo<T>> =
    map { contentBo ->
        when (contentBo) {
            is ContentBo.Error -> ContentBo.Error(onError(contentBo.throwable))
            else -> contentBo
        }
    }
