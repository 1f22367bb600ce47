/*
 * Writable profile name, email and avatar, with only email changes observable.
 */
package com.evrilin.data.prefs.providers

import kotlinx.coroutines.flow.Flow

interface MyProfileProvider {
    var myName: String?
    var myEmail: String?
    var myAvatarUrl: String?

    fun observeEmailChanges(): Flow<String?>
}
