/*
 * Holds two shared composable lambdas, created once when the class loads. Each wraps a
 * LambdaSwitch variant under its own fixed key, with the flag set to false.
 */
package app.automation.buttons;

import app.compose.lambda.ComposableLambdaImpl;

import app.flow6.LambdaSwitch;

public abstract class EditScreenDefaults {
    public static final ComposableLambdaImpl contentLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        LambdaSwitch lambdaSwitch = new LambdaSwitch(6);
        contentLambda = new ComposableLambdaImpl(lambdaSwitch, 173136337, false);
        LambdaSwitch lambdaSwitch2 = new LambdaSwitch(7);
        secondaryLambda = new ComposableLambdaImpl(lambdaSwitch2, 1634647536, false);
    }
}
