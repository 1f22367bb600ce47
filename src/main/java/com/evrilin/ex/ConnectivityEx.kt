package com.evrilin.ex

import android.net.ConnectivityManager
import com.evrilin.android.ex.isNetworkConnected as activeNetworkConnected

/** Whether the active network reaches the internet (see com.evrilin.android.ex.isNetworkConnected). */
fun ConnectivityManager.isNetworkConnected(): Boolean = activeNetworkConnected()
