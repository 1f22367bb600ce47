package app.common.singleton;

import app.core2.FeedbackHelpers;

/**
 * PRIMARY and SECONDARY are two distinct instances with no state of their own.
 */
public final class EmptyStateSingleton extends FeedbackHelpers {

    public static final EmptyStateSingleton PRIMARY = new EmptyStateSingleton();

    public static final EmptyStateSingleton SECONDARY = new EmptyStateSingleton();
}
