/*
 * Holds one kotlin Lazy that is built once at class load; NONE mode adds no locking, so reads must
 * come from a single thread or the initializer may run more than once.
 */
package datasource;

import app.lambdas.InitializerLambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {

    public static final Object lazyValue;

    static {
        InitializerLambda initializer = new InitializerLambda(25);
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
