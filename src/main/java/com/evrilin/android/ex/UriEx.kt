package com.evrilin.android.ex

import android.net.Uri

/** This link with one more query parameter appended; the parameters it has are kept. */
fun Uri.withAdditionalQueryParam(key: String, value: String): Uri =
    buildUpon().appendQueryParameter(key, value).build()
