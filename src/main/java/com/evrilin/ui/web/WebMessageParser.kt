/*
 * Decodes a JSON string into WebMessageDto with Moshi on the IO dispatcher, then maps it to a
 * WebMessageBo.
 */
package com.evrilin.ui.web

import com.evrilin.di.IoDispatcher
import com.evrilin.timber.Timber
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class WebMessageParser @Inject constructor(
  @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  moshi: Moshi,
) {

  private val adapter = moshi.adapter(WebMessageDto::class.java)

  suspend operator fun invoke(message: String): WebMessageBo? = withContext(ioDispatcher) {
    // Malformed JSON gives null instead of an exception, and the raw text is logged; a literal
    // JSON null also gives null.
    runCatching { adapter.fromJson(message)?.toBo() }.onFailure {
      Timber.e(it, "Failed to parse web message: $message")
    }
  }.getOrNull()

}
