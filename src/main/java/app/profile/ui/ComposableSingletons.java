/*
 * Creates six shared composable lambda wrappers once, when the class initialises, so every use
 * reads the same instance. Four wrap AutomationScreenLambda bodies 26 to 29, and two wrap
 * ComposeContentLambda bodies 0 and 1, each paired with its own integer constant.
 */
package app.profile.ui;

import app.chat.compose.AutomationScreenLambda;
import app.compose.lambda.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambda26;
    public static final ComposableLambdaImpl lambda27;
    public static final ComposableLambdaImpl lambda28;
    public static final ComposableLambdaImpl lambda29;
    public static final ComposableLambdaImpl lambda30;
    public static final ComposableLambdaImpl lambda31;

    static {
        lambda26 = new ComposableLambdaImpl(new AutomationScreenLambda(26), -1139112534, false);
        lambda27 = new ComposableLambdaImpl(new AutomationScreenLambda(27), -1409341744, false);
        lambda28 = new ComposableLambdaImpl(new AutomationScreenLambda(28), 1750663084, false);
        lambda29 = new ComposableLambdaImpl(new AutomationScreenLambda(29), -2053427789, false);
        // ComposeContentLambda body 0 draws the share icon and body 1 the share-thread title text.
        lambda30 = new ComposableLambdaImpl(new ComposeContentLambda(0), -1707601424, false);
        lambda31 = new ComposableLambdaImpl(new ComposeContentLambda(1), -1369313874, false);
    }
}
