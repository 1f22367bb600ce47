/*
 * Holds one shared ComposableLambdaImpl, created once when the class loads and reused by every
 * caller.
 */
package app.dispatch4;

import app.compose.lambda.ComposableLambdaImpl;
import app.saveable.ComposeLambda;

public abstract class ComposeSingletons {

  public static final ComposableLambdaImpl composableLambda =
      new ComposableLambdaImpl(new ComposeLambda(11), -169169017, false);
}
