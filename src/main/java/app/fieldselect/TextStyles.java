/*
 * Two composable lambdas created once when the class loads, each wrapping a content object with
 * its own fixed int key and false as the last argument. Every reader shares these same instances.
 */
package app.fieldselect;

import app.chat.invideomessage.ComposableContent;
import app.compose.lambda.ComposableLambdaImpl;
import app.profile.ui.ComposeContentLambda;

public abstract class TextStyles {
    public static final ComposableLambdaImpl primaryStyle;
    public static final ComposableLambdaImpl secondaryStyle;

    static {
        ComposableContent composableContent = new ComposableContent(11);
        primaryStyle = new ComposableLambdaImpl(composableContent, 1518151065, false);
        ComposeContentLambda composeContentLambda = new ComposeContentLambda(23);
        secondaryStyle = new ComposableLambdaImpl(composeContentLambda, -1492349795, false);
    }
}
