/*
 * Builds one shared DefaultProvider around NullLambda.nullInstanceAlt when this class is first
 * initialized.
 */
package app.compose.layout;

import runtime.DefaultProvider;

public abstract class DefaultsHolder {
    public static final DefaultProvider defaultProvider;

    static {
        NullLambda nullInstanceAlt = NullLambda.nullInstanceAlt;
        defaultProvider = new DefaultProvider(nullInstanceAlt);
    }
}
