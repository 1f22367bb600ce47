/*
 * Holds one shared composable, lambda2, built once in the static initializer from
 * ScreenContentLambda(9); ToggleBar uses it as the trailing content when an account needs a
 * permission refresh.
 */
package accountitem;

import app.automations.userinput.ScreenContentLambda;
import app.compose.lambda.ComposableLambdaImpl;

public abstract class ConstantComposables {

    public static final ComposableLambdaImpl lambda2;

    static {
        // This instance is built but not kept.
        new ComposableLambdaImpl(new ScreenContentLambda(8),
                1995618357, false);
        lambda2 = new ComposableLambdaImpl(new ScreenContentLambda(9),
                -134673954, false);
    }
}
