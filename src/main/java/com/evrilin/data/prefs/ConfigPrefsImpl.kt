/*
 * Stores keywordsFreeLimit as an int in the wrapped SharedPrefs and delegates the rest of Prefs to
 * it.
 */
package com.evrilin.data.prefs

internal class ConfigPrefsImpl(
    private val delegate: SharedPrefs
) : ConfigPrefs, Prefs by delegate {

    override var keywordsFreeLimit: Int
        get() = getInt(PREF_KEYWORDS_FREE_LIMIT, KEYWORDS_FREE_LIMIT_DEFAULT)
        set(value) = put(PREF_KEYWORDS_FREE_LIMIT, value)

    companion object {
        const val PREF_KEYWORDS_FREE_LIMIT = "keywords_free_limit"
        // An unset limit therefore reads as the largest possible Int.
        const val KEYWORDS_FREE_LIMIT_DEFAULT = Int.MAX_VALUE
    }
}
