package com.evrilin.ui.conversation.contenttype.tags

import com.evrilin.data.prefs.AppPrefs
import com.evrilin.data.prefs.UserSharedPrefs

/**
 * When the content-type warning was dismissed (epoch millis; 0 = never), as SelectMessageTagViewModel
 * reads and writes it on the AppPrefs its Dagger factory hands it. Stored under the same key the
 * user prefs use for it.
 */
internal var AppPrefs.contentTypeWarningSeen: Long
    get() = getLong(UserSharedPrefs.PREF_CONTENT_TYPE_WARNING_SEEN, 0L)
    set(value) = put(UserSharedPrefs.PREF_CONTENT_TYPE_WARNING_SEEN, value)
