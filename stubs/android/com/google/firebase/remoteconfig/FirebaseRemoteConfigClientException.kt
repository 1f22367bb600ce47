// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException
// (com.google.firebase:firebase-config, not served here).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

open class FirebaseRemoteConfigClientException(message: String, cause: Throwable) : FirebaseException(message, cause)
