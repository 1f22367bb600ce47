/*
 * Defines callback types for clicks and file selection; file selection reports the chosen Uris, or
 * null.
 */
package com.evrilin.design.component.button

import android.net.Uri

typealias OnButtonClick = () -> Unit

typealias OnFileSelect = (OnFileSelectedCallback) -> Unit

typealias OnFileSelectedCallback = (List<Uri>?) -> Unit
