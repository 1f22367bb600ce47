package app.util6

import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import retrofit2.Call

/**
 * The call runners the decompiled conversation stores use under these names; they hand on to
 * com.evrilin.ex.executeAsResult (a failed or unsuccessful call becomes a failed Result).
 */
fun <T> Call<T>.executeCall(): Result<T> = executeAsResult()

fun <T, R> Call<T>.executeCallWithMapper(mapper: (T) -> R): Result<R> = executeAsResult(mapper)
