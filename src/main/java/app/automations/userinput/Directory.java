/*
 * Common base type of list directories, holding both Folder and RootDirectory values in the list
 * state. It also carries four composable slots, each wrapping a differently kinded
 * ScreenContentLambda, created once at class initialization.
 */
package app.automations.userinput;

import composables.ComposableLambdaHolder;

public abstract class Directory {

    public static final ComposableLambdaHolder emptySlot = new ComposableLambdaHolder(new ScreenContentLambda(1), -953669121, false);

    public static final ComposableLambdaHolder loadingSlot = new ComposableLambdaHolder(new ScreenContentLambda(2), -375635982, false);

    public static final ComposableLambdaHolder errorSlot = new ComposableLambdaHolder(new ScreenContentLambda(3), -1687821899, false);

    public static final ComposableLambdaHolder defaultSlot = new ComposableLambdaHolder(new ScreenContentLambda(0), -560670176, false);
}
