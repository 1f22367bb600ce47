/*
 * Takes raw strings posted from JavaScript, buffers them in a shared flow and exposes them as
 * parsed messages, skipping any that parse to null.
 */
package com.evrilin.ui.web

import android.webkit.JavascriptInterface
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

class WebMessageHandler @Inject constructor(
  webMessageParser: WebMessageParser
) {
  /**
   * Up to four strings wait for slow collectors; beyond that the oldest is dropped, so tryEmit
   * never blocks.
   */
  private val sharedFlow = MutableSharedFlow<String>(
    extraBufferCapacity = 4,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val messages: Flow<WebMessageBo> = sharedFlow.mapNotNull { webMessageParser(it) }

  @JavascriptInterface
  fun postMessage(message: String) {
    Timber.d("message received: $message")
    sharedFlow.tryEmit(message)
  }
}
