/*
 * Holds one b_2, built once when the class loads from a ComposeLambda, that BackButton passes to
 * z1_2.a.
 */
package evrilin.automation.buttonsettings;

import app.compose.lambda.b_2;

import app.livechat.conversation.ComposeLambda;

public abstract class ButtonSettingsDefaults {
    public static final b_2 composableContent;

    static {
        ComposeLambda lambda = new ComposeLambda(4);
        composableContent = new b_2(lambda, -1560740446, false);
    }
}
