/*
 * Chooses the cursor target for a text offset in a selection.
 */
package app.selection2;

import graphics.brush.CursorTarget;
import textlayout.EditorValue;
import textlayout.SelectionState;
import textlayout.TextLayout;

public abstract class SelectionUtils {
    public static final CursorTarget getCursorTarget(SelectionState selectionState, int i) {
        EditorValue editorValue = selectionState.value;
        TextLayout textLayout = selectionState.layout;
        // Empty text, and offsets whose neighbours at i - 1 and i + 1 both lie on other lines, use
        // fallbackHandle; every other offset uses handleAt.
        if (editorValue.annotated.text.length() != 0) {
            int lineOf = textLayout.lineOf(i);
            // The offset shares its line with the previous or the next character.
            if ((i != 0 && lineOf == textLayout.lineOf(i - 1)) || (i != editorValue.annotated.text.length() && lineOf == textLayout.lineOf(i + 1))) {
                return selectionState.handleAt(i);
            }
        }
        return selectionState.fallbackHandle(i);
    }
}
