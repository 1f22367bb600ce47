/*
 * Function1 whose behaviour is picked by kind. Kind 0 binds a TextView's text and click action.
 * Kind 1 hands textRes, the stored collection and the argument list to SnapshotStateList.j. Any
 * other kind places a Placeable. The value field holds whatever that branch needs.
 */
package app.pagination;

import android.widget.TextView;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.Placeable;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBinder implements Function1 {
    public final int kind;
    public final int textRes;
    public final Object value;

    /**
     * Always creates the placing variant, kind 2.
     */
    public ViewBinder(Placeable placeable, int i) {
        this.kind = 2;
        this.value = placeable;
        this.textRes = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.value;
                TextView view = (TextView) t;
                view.getClass();
                view.setText(this.textRes);
                if (action != null) {
                    view.setOnClickListener(new Function0ClickListener(1, action));
                } else {
                    // Without an action the view is made non-clickable instead of getting a
                    // listener.
                    view.setClickable(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List items = (List) t;
                Collection collection = (Collection) this.value;
                return SnapshotStateList.j(this.textRes, collection, items);
            }
            default: {
                Placeable placeable = (Placeable) this.value;
                ChartUpdateScope scope = (ChartUpdateScope) t;
                scope.getClass();
                // The vertical offset is the negated textRes halved with integer division toward
                // zero: textRes 25 gives -12.
                scope.place(placeable, 0, -this.textRes / 2, 0.0f);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order is textRes, then kind, then the branch value.
     */
    public ViewBinder(int i, int i2, Object obj) {
        this.kind = i2;
        this.textRes = i;
        this.value = obj;
    }
}
