/*
 * Holds one composable built once from LambdaSwitch(28) and its fixed key, so every use shares the
 * same instance.
 */
package flowbuilder;

import app.flow6.LambdaSwitch;

// Cached composable lambda instance.
public abstract class FlowBuilderComposables {

    public static final i1.b_2 composable = new i1.b_2(new LambdaSwitch(28), -716483143, false);
}
