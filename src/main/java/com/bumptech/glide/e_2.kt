package com.bumptech.glide

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.flow8.SharedFlowChannel
import app.flow8.m1_2
import androidx.fragment.app.Fragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

/**
 * The short helper names the code calls on this holder, each handed on to kotlinx.coroutines or Compose:
 * d() is a state-like shared flow, seen as app.flow8's EventChannel / m1_2 (the latest value replayed to
 * each new collector, a newer one replacing it); e(v) is the same flow holding v from the start; n / o / p read its current value (null before the
 * first one); u emits a value, z / y emit Unit (a trigger); A sends to a channel without suspending;
 * B is combine, v is debounce; f is Compose's Image; s hides the soft keyboard.
 */
object e_2 {

    @JvmStatic
    fun <T> d(): m1_2<T> = SharedFlowChannel(MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST))

    @JvmStatic
    fun <T> e(value: T): m1_2<T> = d<T>().also { it.tryEmit(value) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> n(flow: SharedFlow<T>): T = flow.replayCache.lastOrNull() as T

    @JvmStatic
    fun <T> o(flow: SharedFlow<T>): T = n(flow)

    @JvmStatic
    fun <T> p(flow: SharedFlow<T>): T = n(flow)

    @JvmStatic
    fun <T> u(flow: MutableSharedFlow<T>, value: T) {
        flow.tryEmit(value)
    }

    @JvmStatic
    fun z(flow: MutableSharedFlow<Unit>) {
        flow.tryEmit(Unit)
    }

    @JvmStatic
    fun y(flow: MutableSharedFlow<Unit>) {
        flow.tryEmit(Unit)
    }

    @JvmStatic
    fun <T> A(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }

    @JvmStatic
    fun <T1, T2, R> B(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        combine(flow, flow2, transform)

    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> v(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** Hides the soft keyboard the view's window shows (the fragment gives the input method service). */
    @JvmStatic
    fun s(fragment: Fragment, view: View?) {
        fragment.requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    @Composable
    fun f(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
        Image(painter, contentDescription, modifier)
    }

    @JvmStatic
    fun f(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
