package com.evrilin.ui.automations.base

import android.net.Uri
import com.evrilin.ex.hasEvrilinScheme

/** True for the app's automations links ("evrilin://automations", with or without further path segments). */
fun Uri.isAutomationsDeeplink(): Boolean = hasEvrilinScheme() && host == "automations"
