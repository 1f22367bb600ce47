/*
 * Lets a fragment receive the Bundle posted under the "web_view_result" request key, dropping the
 * key before the callback runs.
 */
@file:JvmName("FragmentExKt")

package com.evrilin.common.presentation.webview

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

fun Fragment.observeWebViewResult(callback: (resultBundle: Bundle) -> Unit) {
    setFragmentResultListener("web_view_result") { _, bundle -> callback(bundle) }
}
