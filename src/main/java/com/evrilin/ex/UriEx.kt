package com.evrilin.ex

import android.net.Uri
import app.util5.UriUtils2

/** This link with the app's referrer added (see [UriUtils2.withMobileReferrer]). */
fun Uri.withEvrilinReferrer(): Uri = with(UriUtils2) { withMobileReferrer() }

/** This link as it is when it is absolute, else with https put in front (see [UriUtils2.withHttpsScheme]). */
fun Uri.withExistingSchemeOrHttps(): Uri = UriUtils2.withHttpsScheme(this)

/** Whether this link uses the app's own scheme (see [UriUtils2.isAppScheme]). */
fun Uri.hasEvrilinScheme(): Boolean = UriUtils2.isAppScheme(this)

/** Whether this is an https link to one of the app's web hosts (see [UriUtils2.isAllowedHttpsUri]). */
fun Uri.isEvrilinAppLink(): Boolean = UriUtils2.isAllowedHttpsUri(this)

val Uri.isEvrilinAppLink: Boolean
    @JvmName("isEvrilinAppLinkValue") get() = isEvrilinAppLink()
