// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf, not served
// here). It hands each call on to OkHttp unchanged and measures and records nothing.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
