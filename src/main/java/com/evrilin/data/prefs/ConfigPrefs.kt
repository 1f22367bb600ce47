/*
 * Declares the stored free keyword limit on top of Prefs.
 */
package com.evrilin.data.prefs

interface ConfigPrefs : Prefs {
    var keywordsFreeLimit: Int
}
