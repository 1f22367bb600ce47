/*
 * Exposes one shared IdleState instance; the class adds no members of its own.
 */
package app.send;

import app.util3.AutomationStepRunner;

public final class IdleState extends AutomationStepRunner {

    public static final IdleState INSTANCE = new IdleState();
}
