/*
 * Stateless Avatar subtype offered as one shared INSTANCE.
 */
package app.ui.loading;

import app.util7.Avatar;

public final class ExpandedSize extends Avatar {

    public static final ExpandedSize INSTANCE = new ExpandedSize();
}
