package util

/**
 * The outlined "unexpected value" failure under the name FilterValueItemUnionAdapter imports;
 * hands on to [errors.ErrorReporter2.reportUnexpected] (message = prefix + value).
 */
object LifecycleCallback {
    @JvmStatic fun reportUnexpected(value: Any?, prefix: String): Nothing = errors.ErrorReporter2.reportUnexpected(value, prefix, "")
}
