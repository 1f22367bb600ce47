package com.evrilin.android.ex

import androidx.annotation.ColorInt

/**
 * The named-argument form setTextWithActions calls: marks substr in value as a link that runs
 * onClick, drawn in the click color or, when that is null, in the paint's link color. Hands on to
 * CharSequence.highlightLink.
 */
fun highlightLink(
    value: CharSequence,
    substr: String,
    @ColorInt click: Int?,
    onClick: (() -> Unit)?,
): CharSequence = value.highlightLink(substr, click, onClick)
