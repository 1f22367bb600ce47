/*
 * Names which of the two sources a result came from.
 */
package com.evrilin.domain.usecase.observe

enum class Source {
  LOCAL, REMOTE
}
