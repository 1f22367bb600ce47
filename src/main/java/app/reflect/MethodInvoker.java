/*
 * Chooses once, at class load, which DefaultMethodInvoker backs INSTANCE by probing the runtime
 * for a class. The base implementation treats no method as default and refuses to invoke any, and
 * the fallback mode inherits exactly that behaviour.
 */
package app.reflect;

import java.lang.reflect.Method;

public abstract class MethodInvoker {
    public static final MethodInvoker INSTANCE;

    static {
        DefaultMethodInvoker defaultMethodInvokerFallbackInvoker;
        // java.util.Optional marks a Java 8 runtime, where default methods can be called through method handles.
        try {
            Class.forName("java.util.Optional");
            defaultMethodInvokerFallbackInvoker = DefaultMethodInvoker.HANDLE_INVOKER;
        } catch (ClassNotFoundException e) {
            defaultMethodInvokerFallbackInvoker = DefaultMethodInvoker.FALLBACK_INVOKER;
        }
        INSTANCE = defaultMethodInvokerFallbackInvoker;
    }

    public boolean isDefault(Method method) {
        return false;
    }

    /**
     * Throws on every call; only mode 1 of DefaultMethodInvoker overrides this to run the method.
     */
    public Object invoke(Method method, Object object, Object[]... args) throws Throwable {
        throw new UnsupportedOperationException();
    }
}
