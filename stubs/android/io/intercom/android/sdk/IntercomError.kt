// Stand-in for Intercom's IntercomError (core SDK io.intercom.android:intercom-sdk-base, whose POM
// does not resolve here). Only the members the app reads.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
