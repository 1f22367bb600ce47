/*
 * Creates two ComposableLambdaHolder constants once, at class initialization, each wrapping a
 * CardContentLambda built with a different int argument and given its own key.
 */
package automation.channelcard;

import app.automations.userinput.CardContentLambda;
import app.compose.lambda.ComposableLambdaHolder;

public abstract class CardComposables {
  public static final ComposableLambdaHolder DefaultReplyCardComposable;
  public static final ComposableLambdaHolder FollowToDmCardComposable;

  static {
    CardContentLambda defaultReplyContent = new CardContentLambda(20);
    DefaultReplyCardComposable = new ComposableLambdaHolder(defaultReplyContent, 59581877, false);
    FollowToDmCardComposable = new ComposableLambdaHolder(new CardContentLambda(21), -357495970, false);
  }
}
