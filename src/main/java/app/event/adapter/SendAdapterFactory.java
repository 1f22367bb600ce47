/*
 * Validates a reflected send method and builds a ResultSendAdapter for it. The method must take
 * exactly one parameter, checked against Object, and must return boolean or void. If both checks
 * pass, the converter factory builds a converter from that parameter's type and annotations. Each
 * failed check reports a method error, then returns null.
 */
package app.event.adapter;

import app.livechat.settings.ConfigModel;
import app.network.result.ResultHolder;
import app.util.Preconditions;
import app.websocket.MessageAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class SendAdapterFactory implements AdapterFactory {

    public final ConfigModel converterFactory;

    @Override
    public final CallAdapter createAdapter(ResultHolder.Override request, Method method) {
        Class[] expectedParameterTypes = {Object.class};
        if (method.getGenericParameterTypes().length == 1) {
            Type[] genericParameterTypes = method.getGenericParameterTypes();
            ArrayList pairs = kotlin.collections.c_2.r0(genericParameterTypes, expectedParameterTypes);
            // Every parameter type must match the expected type at the same position
            Iterator iterator = pairs.iterator();
            // Each pair holds a parameter type and the expected class at the same position.
            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                Type parameterType = (Type) pair.getFirst();
                Class expectedType = (Class) pair.getSecond();
                // When checked against Object, isInstance is true for any non-null Type object.
                if (expectedType != parameterType && !expectedType.isInstance(parameterType)) {
                    Preconditions.methodError(method, "Send method must have one and only one parameter: ");
                    return null;
                }
            }
            Class[] returnTypes = new Class[2];
            returnTypes[0] = boolean.class;
            returnTypes[1] = void.class;
            int index = 0;
            // Tries boolean, then void. A match returns the adapter at once; otherwise the loop
            // ends and falls through to the return-type error.
            while (index < 2) {
                Class returnType = returnTypes[index];
                if (returnType != method.getGenericReturnType() && !returnType.isInstance(method.getGenericReturnType())) {
                    index++;
                    continue;
                }
                Type type = (Type) kotlin.collections.c_2.R(method.getGenericParameterTypes());
                Annotation[] annotations = (Annotation[]) kotlin.collections.c_2.R(method.getParameterAnnotations());
                MessageAdapter converter = this.converterFactory.createConverter(type, annotations);
                return new ResultSendAdapter(request, converter);
            }
            Preconditions.methodError(method, "Send method must return Boolean or Void: ");
        } else {
            Preconditions.methodError(method, "Send method must have one and only one parameter: ");
        }
        return null;
    }

    public SendAdapterFactory(ConfigModel converterFactory) {
        super();
        this.converterFactory = converterFactory;
    }
}
