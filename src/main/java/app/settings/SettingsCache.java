/*
 * Holds one ComposableLambdaImpl, built once in the static initializer. It wraps an
 * AutomationScreenLambda created with argument 4 under the fixed key 415490215.
 */
package app.settings;

import app.chat.compose.AutomationScreenLambda;
import app.compose.lambda.ComposableLambdaImpl;

public abstract class SettingsCache {
    public static final ComposableLambdaImpl content;

    static {
        AutomationScreenLambda lambda = new AutomationScreenLambda(4);
        content = new ComposableLambdaImpl(lambda, 415490215, false);
    }
}
