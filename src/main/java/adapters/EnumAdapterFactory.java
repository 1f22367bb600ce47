/*
 * Supplies one shared converter for enum types. create returns enumAdapter when the type is a
 * Class that is an enum, and null for every other type. A parameterized type is not a Class
 * instance, so it also gets null.
 */
package adapters;

import converters.BaseConverterFactory;
import converters.ListFactoryHolder;
import converters.ValueConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import support.IllegalStateThrower;

public final class EnumAdapterFactory extends BaseConverterFactory {

    public static final EnumAdapterFactory INSTANCE = new EnumAdapterFactory();
    public static final IllegalStateThrower enumAdapter = new IllegalStateThrower(6);

    // All enum types share one converter; any other type is left to the next factory.
    @Override
    public final ValueConverter create(Type type, Annotation[] annotations, ListFactoryHolder moshi) {
        // Calling getClass on type makes a null type fail right away with NullPointerException.
        type.getClass();
        if (type instanceof Class && ((Class) type).isEnum()) {
            return enumAdapter;
        }
        return null;
    }
}
