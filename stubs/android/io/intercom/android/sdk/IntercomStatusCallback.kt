// Stand-in for Intercom's IntercomStatusCallback (core SDK io.intercom.android:intercom-sdk-base,
// whose POM does not resolve here).
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()

    fun onFailure(intercomError: IntercomError)
}
