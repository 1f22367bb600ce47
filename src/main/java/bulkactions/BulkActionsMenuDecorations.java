/*
 * Shares a single divider LineDecoration, coloured neutral 200, among menu items.
 */
package bulkactions;

import com.evrilin.design.base.decoration.line.LineDecoration;

public abstract class BulkActionsMenuDecorations {

    public static final LineDecoration dividerDecoration = new LineDecoration(com.evrilin.R.color.neutral_200, 1, 72, 0);
}
