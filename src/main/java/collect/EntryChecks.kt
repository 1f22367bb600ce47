package collect

import com.google.common.base.Preconditions

/** The null checks a generated map entry passes before it goes into a map (Guava's entry checks). */
object EntryChecks {

    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value)
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key)
    }
}
