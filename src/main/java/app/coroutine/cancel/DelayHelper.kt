package app.coroutine.cancel

/** kotlinx.coroutines' delay under the name the decompiled loops call (DelayHelper.delay(ms)). */
object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
