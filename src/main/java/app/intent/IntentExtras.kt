package app.intent

import android.content.Intent
import androidx.core.content.IntentCompat

/** The typed parcelable extra of [key] (null when absent or of another class), through androidx IntentCompat on every API level. */
fun <T> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
