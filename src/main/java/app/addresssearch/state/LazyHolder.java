/*
 * Holds one value built lazily by NoArgUtilsCall(23) on first access; NONE mode uses no locking,
 * so behaviour is undefined if first reads race across threads.
 */
package app.addresssearch.state;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.lambdas2.NoArgUtilsCall;

public abstract class LazyHolder {

    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NoArgUtilsCall(23));
}
