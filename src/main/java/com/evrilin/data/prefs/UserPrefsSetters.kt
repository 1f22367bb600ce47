/*
 * Gives Kotlin callers setter functions for UserPrefs' properties, so prefs.setToken(x) and
 * prefs.token = x do the same thing. Each function makes one assignment and nothing else, so
 * whatever the property's own setter does on write applies unchanged. Nullability follows each
 * parameter: setMyId needs a non-null String, while setToken accepts null.
 */
package com.evrilin.data.prefs

import com.evrilin.domain.entity.User

// The setter call forms (prefs.setToken(x) ...) the Kotlin callers use on UserPrefs' properties; each writes the property.

fun UserPrefs.setToken(value: String?) { token = value }
fun UserPrefs.setMyId(value: String) { myId = value }
fun UserPrefs.setMyName(value: String?) { myName = value }
fun UserPrefs.setMyAvatarUrl(value: String?) { myAvatarUrl = value }
fun UserPrefs.setServerUrl(value: String?) { serverUrl = value }
fun UserPrefs.setWsToken(value: String?) { wsToken = value }
fun UserPrefs.setTimestamp(value: String?) { timestamp = value }
fun UserPrefs.setMyChannel(value: String?) { myChannel = value }
fun UserPrefs.setRegistrationSourceDevice(value: String?) { registrationSourceDevice = value }
fun UserPrefs.setRegistrationSourceOs(value: String?) { registrationSourceOs = value }
fun UserPrefs.setRegistrationSourcePlatform(value: String?) { registrationSourcePlatform = value }
fun UserPrefs.setPushTokenSync(value: Long) { pushTokenSync = value }
fun UserPrefs.setSignedIn(value: Boolean) { signedIn = value }
fun UserPrefs.setLastActiveUserId(value: User.Id?) { lastActiveUserId = value }
/**
 * Like setPushTokenSync, this takes a Long rather than a flag.
 */
fun UserPrefs.setSmartSegmentsInfoSeen(value: Long) { smartSegmentsInfoSeen = value }
