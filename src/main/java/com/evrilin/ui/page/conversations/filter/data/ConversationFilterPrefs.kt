/*
 * Exposes the Prefs interface by forwarding every call to the wrapped SharedPrefs delegate.
 */
package com.evrilin.ui.page.conversations.filter.data

import com.evrilin.data.prefs.Prefs
import com.evrilin.data.prefs.SharedPrefs

class ConversationFilterPrefs constructor(
    private val delegate: SharedPrefs
) : Prefs by delegate
