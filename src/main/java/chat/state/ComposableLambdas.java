/*
 * Holds two shared composable lambda instances, each wrapping a ComposableContent with its own
 * integer key, built once at class load.
 */
package chat.state;

import app.chat.invideomessage.ComposableContent;
import app.compose.lambda.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(new ComposableContent(9), -100858271, false);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(new ComposableContent(10), -351605327, false);
}
