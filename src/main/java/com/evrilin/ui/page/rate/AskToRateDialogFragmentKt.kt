/*
 * Shared constant used as both the fragment-result request key and the bundle entry key.
 */
@file:JvmName("AskToRateDialogFragmentKt")

package com.evrilin.ui.page.rate

const val KEY_ASK_TO_RATE = "ask_to_rate"
