package com.evrilin.android.ex

import android.net.ConnectivityManager

/** The function form of [isNetworkConnected]: whether the active network reaches the internet. */
fun ConnectivityManager.isNetworkConnected(): Boolean = isNetworkConnected
