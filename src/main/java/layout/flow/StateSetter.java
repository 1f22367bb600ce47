/*
 * Writes callback inputs into one captured MutableState, with `type` choosing how the input is
 * read. Most types cast the argument, null-check it and store it unchanged. Others derive the
 * stored value: the width of a text layout's last line, a checkable's checked flag, or a Dimension
 * picked from a count. Type 8 returns a CleanupRunnable over the state instead of writing. Type 11
 * only reads the state, to set a semantics text entry. All other types return Unit.INSTANCE.
 */
package layout.flow;

import app.callbacks.ActionEvent;
import androidx.compose.runtime.MutableState;

import app.compose.layout.LayoutNodeCoordinates;

import app.geometry.Dimension;

import app.semantics.DrawConstants;
import app.semantics.DrawDefaults;
import app.semantics.DrawScope;
import app.semantics.DrawTransition;
import app.semantics.SemanticsConfiguration;

import app.strings.StringUtils2;

import app.text.SelectionState;

import app.ui.actions2.Checkable;
import app.ui.callbacks2.CleanupRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class StateSetter implements Function1 {
    public final int type;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        int type = this.type;
        Unit obj = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (type) {
            case 0: {
                SelectionState selection = (SelectionState) p0;
                selection.getClass();
                // Width of the last text line.
                int lineCount = selection.layout.lineCount;
                // The stored width is right minus left of the final line; with 3 lines it reads
                // line index 2.
                mutableState.setValue(selection.getLineRight(lineCount - 1) - selection.getLineLeft(lineCount - 1));
                return obj;
            }
            case 1: {
                String str = (String) p0;
                str.getClass();
                mutableState.setValue(str);
                return obj;
            }
            case 2: {
                String str2 = (String) p0;
                str2.getClass();
                mutableState.setValue(str2);
                return obj;
            }
            // Types 3 to 6, type 9 and the default branch each store a Boolean unchanged. The
            // booleanValue() call is there only for its null check.
            case 3: {
                Boolean enterAlways = (Boolean) p0;
                enterAlways.booleanValue();
                mutableState.setValue(enterAlways);
                return obj;
            }
            case 4: {
                Boolean exitAlways = (Boolean) p0;
                exitAlways.booleanValue();
                mutableState.setValue(exitAlways);
                return obj;
            }
            case 5: {
                Boolean next = (Boolean) p0;
                next.booleanValue();
                mutableState.setValue(next);
                return obj;
            }
            case 6: {
                Boolean enabled2 = (Boolean) p0;
                enabled2.booleanValue();
                mutableState.setValue(enabled2);
                return obj;
            }
            case 7: {
                Checkable state2 = (Checkable) p0;
                state2.getClass();
                // Stores the checked state as a Boolean rather than the Checkable itself.
                mutableState.setValue(state2.isChecked());
                return obj;
            }
            case 8: {
                ((ActionEvent) p0).getClass();
                // Returns a CleanupRunnable bound to this state instead of Unit. The event is only
                // null-checked.
                return new CleanupRunnable(mutableState, 9);
            }
            case 9: {
                Boolean offset = (Boolean) p0;
                offset.booleanValue();
                mutableState.setValue(offset);
                return obj;
            }
            case 10: {
                int visible = (Integer) p0;
                // A count of 1 stores Dimension(40) and any larger count stores Dimension(20). A
                // count of 0 or below leaves the state as it was.
                if (visible == 1) {
                    mutableState.setValue(new Dimension(40));
                } else if (visible > 1) {
                    mutableState.setValue(new Dimension(20));
                }
                return obj;
            }
            case 11: {
                DrawScope drawScope = (DrawScope) p0;
                // Only a non-blank string is copied under DrawDefaults.TEXT_KEY. The state must
                // hold a String, and the draw scope must be a SemanticsConfiguration, for the
                // casts to hold.
                if (!StringUtils2.isBlank((CharSequence) mutableState.getValue())) {
                    String str3 = (String) mutableState.getValue();
                    KProperty[] properties = DrawConstants.PROPERTIES;
                    DrawTransition key = DrawDefaults.TEXT_KEY;
                    ((SemanticsConfiguration) drawScope).set(key, str3);
                }
                return obj;
            }
            case 12:
                // Stores the LayoutNodeCoordinates argument as given.
                mutableState.setValue((LayoutNodeCoordinates) p0);
                return obj;
            // Handles type 13 and any other type not matched above.
            default: {
                Boolean sticky = (Boolean) p0;
                sticky.booleanValue();
                mutableState.setValue(sticky);
                return obj;
            }
        }
    }
}
