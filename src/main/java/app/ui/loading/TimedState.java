/*
 * Identified state through HasId that also reports a duration as a long.
 */
package app.ui.loading;

import app.ui.model.HasId;

public interface TimedState extends HasId {
    long duration();
}
