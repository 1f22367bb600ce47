/*
 * Two MethodInvoker singletons that differ by mode. Mode 1 reports interface default methods
 * through Method.isDefault and calls them by building a full-access MethodHandles.Lookup,
 * unreflecting the method as a special call on WebSocketApi and binding it to the receiver. Mode 0
 * defers both operations to MethodInvoker, which reports false and throws
 * UnsupportedOperationException.
 */
package app.reflect;

import com.evrilin.data.api.service.ws.WebSocketApi;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class DefaultMethodInvoker extends MethodInvoker {
    public static final DefaultMethodInvoker HANDLE_INVOKER = new DefaultMethodInvoker(1);
    public static final DefaultMethodInvoker FALLBACK_INVOKER = new DefaultMethodInvoker(0);
    public final int mode;

    public DefaultMethodInvoker(int i) {
        this.mode = i;
    }

    @Override
    public boolean isDefault(Method method) {
        switch (this.mode) {
            case 1:
                return method.isDefault();
            default:
                return super.isDefault(method);
        }
    }

    @Override
    public Object invoke(Method method, Object obj, Object[]... objArr) throws Throwable {
        switch (this.mode) {
            case 1:
                // The private Lookup(Class, int) constructor grants full access, so the default method can be called directly.
                Class<?>[] parameterTypes = {Class.class, int.class};
                Constructor<MethodHandles.Lookup> clsDeclaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(parameterTypes);
                clsDeclaredConstructor.setAccessible(true);
                // Only objArr[0] becomes the argument list, so the varargs array needs at least
                // one element; unreflectSpecial with WebSocketApi as the caller runs the
                // interface's default body rather than a dispatched override.
                Object objInvokeWithArguments = clsDeclaredConstructor.newInstance(WebSocketApi.class, -1).unreflectSpecial(method, WebSocketApi.class).bindTo(obj).invokeWithArguments(objArr[0]);
                // A null result is returned unchanged.
                if (objInvokeWithArguments != null) {
                    objInvokeWithArguments.getClass();
                }
                return objInvokeWithArguments;
            default:
                return super.invoke(method, obj, objArr);
        }
    }
}
