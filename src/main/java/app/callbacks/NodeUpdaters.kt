package app.callbacks

import androidx.compose.runtime.Updater

/** Hands Updater.set / Updater.update on to the runtime for callers in Java, which cannot name the inline-class members. */
object NodeUpdaters {
    @JvmStatic
    fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, setter: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value, setter)
    }

    @JvmStatic
    fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, setter: Function2<T, V, Unit>) {
        Updater<T>(composer).update(value, setter)
    }
}
