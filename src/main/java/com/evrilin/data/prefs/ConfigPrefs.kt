package com.evrilin.data.prefs

internal interface ConfigPrefs : Prefs {
    /**
     * The stored value is read back, with the default supplied by ConfigPrefsImpl.
     */
    var keywordsFreeLimit: Int
}
