/*
 * Holds one shared b_2, built once at class load from LambdaHolder(9) with a fixed key and a false
 * flag.
 */
package app.ui.screens;

import app.callbacks.LambdaHolder;
import app.compose.lambda.b_2;

public abstract class ComposableSingletons {
     public static final b_2 lambdaInstance;

     static {
          b_2 lambda = new b_2(new LambdaHolder(9), -1717088680, false);
          lambdaInstance = lambda;
     }
}
