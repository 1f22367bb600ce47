/*
 * Creates one static i1.b_2 when the class loads, built from an AutomationScreenLambda.
 */
package app.automations.list;

import app.chat.compose.AutomationScreenLambda;

public abstract class ComposableCache {
    public static final i1.b_2 composable;

    static {
        AutomationScreenLambda automationScreenLambda = new AutomationScreenLambda(18);
        composable = new i1.b_2(automationScreenLambda, -558352310, false);
    }
}
