/*
 * Adapts a one-argument Kotlin function to an androidx Observer so it can be registered on
 * LiveData, passing each emitted value unchanged to that function. It also implements
 * FunctionAdapter, so equality and hash code follow the wrapped function rather than the wrapper
 * instance. Every branch of every when in the class does the same thing, so behavior does not
 * depend on caseId, and two wrappers around one function act as a single observer.
 */
package app.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * caseId is stored but, as each method's branches show, changes nothing. Any integer gives the
 * same result, including values past 16, which go to the else branches.
 */
class FunctionObserver(val function: (Any?) -> Unit, val caseId: Int): Observer<Any?>, FunctionAdapter {

    /**
     * The parameter named function is the value the LiveData emitted, not the callback;
     * this.function is the wrapped callback, and the value may be null because the observer is
     * typed Observer<Any?>.
     */
    override fun onChanged(function: Any?) {
        when(caseId) {
            0 -> {
                // The value is handed on as is, with no filtering of nulls or repeats.
                this.function.invoke(function)
            }
            1 -> {
                this.function.invoke(function)
            }
            2 -> {
                this.function.invoke(function)
            }
            3 -> {
                this.function.invoke(function)
            }
            4 -> {
                this.function.invoke(function)
            }
            5 -> {
                this.function.invoke(function)
            }
            6 -> {
                this.function.invoke(function)
            }
            7 -> {
                this.function.invoke(function)
            }
            8 -> {
                this.function.invoke(function)
            }
            9 -> {
                this.function.invoke(function)
            }
            10 -> {
                this.function.invoke(function)
            }
            11 -> {
                this.function.invoke(function)
            }
            12 -> {
                this.function.invoke(function)
            }
            13 -> {
                this.function.invoke(function)
            }
            14 -> {
                this.function.invoke(function)
            }
            15 -> {
                this.function.invoke(function)
            }
            16 -> {
                this.function.invoke(function)
            }
            else -> {
                this.function.invoke(function)
            }
        }
    }

    /**
     * Returns the wrapped function itself, which lets equals and hashCode compare wrappers by what
     * they wrap.
     */
    override fun getFunctionDelegate(): Function<*> {
        when(caseId) {
            0 -> {
                return this.function
            }
            1 -> {
                return this.function
            }
            2 -> {
                return this.function
            }
            3 -> {
                return this.function
            }
            4 -> {
                return this.function
            }
            5 -> {
                return this.function
            }
            6 -> {
                return this.function
            }
            7 -> {
                return this.function
            }
            8 -> {
                return this.function
            }
            9 -> {
                return this.function
            }
            10 -> {
                return this.function
            }
            11 -> {
                return this.function
            }
            12 -> {
                return this.function
            }
            13 -> {
                return this.function
            }
            14 -> {
                return this.function
            }
            15 -> {
                return this.function
            }
            16 -> {
                return this.function
            }
            else -> {
                return this.function
            }
        }
    }

    /**
     * Two wrappers are equal when both are Observer and FunctionAdapter and their delegates are
     * equal. For example, new FunctionObserver(f, 0) equals new FunctionObserver(f, 7), so a
     * look-up by equals, such as removing an observer with a freshly built wrapper around f,
     * matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        when(caseId) {
            0 -> {
                // A plain Observer that is not a FunctionAdapter is never equal, even if it
                // forwards to the same function.
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            1 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            2 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            3 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            4 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            5 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            6 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            7 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            8 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            9 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            10 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            11 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            12 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            13 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            14 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            15 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            16 -> {
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
            else -> {
                // Same test as the numbered branches, used for caseId values above 16.
                return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            }
        }
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals: wrappers that compare equal
     * share the hash of the function they wrap, whatever their caseId.
     */
    override fun hashCode(): Int {
        when(caseId) {
            0 -> {
                return getFunctionDelegate().hashCode()
            }
            1 -> {
                return getFunctionDelegate().hashCode()
            }
            2 -> {
                return getFunctionDelegate().hashCode()
            }
            3 -> {
                return getFunctionDelegate().hashCode()
            }
            4 -> {
                return getFunctionDelegate().hashCode()
            }
            5 -> {
                return getFunctionDelegate().hashCode()
            }
            6 -> {
                return getFunctionDelegate().hashCode()
            }
            7 -> {
                return getFunctionDelegate().hashCode()
            }
            8 -> {
                return getFunctionDelegate().hashCode()
            }
            9 -> {
                return getFunctionDelegate().hashCode()
            }
            10 -> {
                return getFunctionDelegate().hashCode()
            }
            11 -> {
                return getFunctionDelegate().hashCode()
            }
            12 -> {
                return getFunctionDelegate().hashCode()
            }
            13 -> {
                return getFunctionDelegate().hashCode()
            }
            14 -> {
                return getFunctionDelegate().hashCode()
            }
            15 -> {
                return getFunctionDelegate().hashCode()
            }
            16 -> {
                return getFunctionDelegate().hashCode()
            }
            else -> {
                // Values above 16 take this branch and hash the same way.
                return getFunctionDelegate().hashCode()
            }
        }
    }
}
