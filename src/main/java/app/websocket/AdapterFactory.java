/*
 * Creates a MessageAdapter for a given Java type and its annotations.
 */
package app.websocket;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface AdapterFactory {
    MessageAdapter createAdapter(Type type, Annotation[] annotations);
}
