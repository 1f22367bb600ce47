package com.evrilin.design.value

import androidx.annotation.StringRes

/** The string resource as a text value for the view binders (TextViewBinder, snackbars, empty views). */
fun @receiver:StringRes Int.toTextViewBinder(): TextValue.Resource = textResource(this)
