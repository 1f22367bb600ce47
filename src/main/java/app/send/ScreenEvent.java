package app.send;

import app.util3.AutomationStepRunner;

/**
 * Defines five fixed event instances; since none overrides equals, they are told apart only by
 * identity.
 */
public final class ScreenEvent extends AutomationStepRunner {

    public static final ScreenEvent Start = new ScreenEvent();
    public static final ScreenEvent Stop = new ScreenEvent();
    public static final ScreenEvent Refresh = new ScreenEvent();
    public static final ScreenEvent Retry = new ScreenEvent();
    public static final ScreenEvent Dismiss = new ScreenEvent();
}
