/*
 * Singleton function object whose every invocation returns the shared DefaultValue.
 */
package app.holder3

/**
 * Provides [DefaultValue].
 */
public object DefaultNullProvider : () -> Any {
    override fun invoke(): Any {
        return DefaultValue
    }
}
