/*
 * Builds eight composable lambda wrappers once, when the class is first initialized. Each wraps a
 * ComposeContentLambda chosen by an index from 12 to 19. Only the wrappers for 13 and 14 are kept,
 * as enterSpec and exitSpec.
 */
package app.account.content;

import app.compose.lambda.ComposableLambdaImpl;
import app.profile.ui.ComposeContentLambda;

/**
 * Shared composable lambda instances.
 */
public abstract class ComposableSpecs {

    static {
        // Every wrapper here gets false as its third argument. Wrappers that are not assigned to a
        // field are created and then dropped.
        new ComposableLambdaImpl(new ComposeContentLambda(12), 966940187, false);
        enterSpec = new ComposableLambdaImpl(new ComposeContentLambda(13), -903796173, false);
        exitSpec = new ComposableLambdaImpl(new ComposeContentLambda(14), 103796642, false);
        new ComposableLambdaImpl(new ComposeContentLambda(15), 513536547, false);
        new ComposableLambdaImpl(new ComposeContentLambda(16), 636440484, false);
        new ComposableLambdaImpl(new ComposeContentLambda(17), 1921503013, false);
        new ComposableLambdaImpl(new ComposeContentLambda(18), -1211305691, false);
        new ComposableLambdaImpl(new ComposeContentLambda(19), 196660775, false);
    }

    public static final ComposableLambdaImpl enterSpec;
    public static final ComposableLambdaImpl exitSpec;
}
