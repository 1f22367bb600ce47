package com.evrilin.ex

import com.evrilin.util.Result
import retrofit2.Call

// The call-as-argument form of executeAsResult (see RetrofitEx.kt) that some repositories and use
// cases use: executeAsResult(api.load(...)) { ... }.

fun <T> executeAsResult(call: Call<T>): Result<T> = call.executeAsResult()

fun <T, R> executeAsResult(call: Call<T>, mapper: (T) -> R): Result<R> = call.executeAsResult(mapper)
