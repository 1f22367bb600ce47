package com.evrilin.ui.livechat.conversation.base.presentation

/**
 * Turns a `when` statement into an expression (`when (x) { ... }.exhaustive`), so the compiler
 * demands a branch for every case of a sealed subject. The value itself is returned unchanged.
 */
internal val <T> T.exhaustive: T
    get() = this
