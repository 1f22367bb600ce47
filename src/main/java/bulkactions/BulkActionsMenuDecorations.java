package bulkactions;

import com.evrilin.design.base.decoration.line.LineDecoration;

public abstract class BulkActionsMenuDecorations {

    /**
     * A single shared divider instance, used by both group-closing menu rows.
     */
    public static final LineDecoration dividerDecoration = new LineDecoration(0, 0, 72, 0, 11, null);
}
