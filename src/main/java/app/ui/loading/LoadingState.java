/*
 * Stateless FeedbackHelpers subtype shared as the INSTANCE constant.
 */
package app.ui.loading;

import app.core2.FeedbackHelpers;

public final class LoadingState extends FeedbackHelpers {

    public static final LoadingState INSTANCE = new LoadingState();
}
