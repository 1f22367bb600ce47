/*
 * Fills the screen body inside a g0.p1_2 scope and chooses one of two layouts based on items. A
 * non-empty items list goes to ConfiguredList with onLongPress and onRefresh. A null or empty list
 * instead hands chatState to StateDispatcher, together with ClickCallbacks built from onItemClick
 * and onSelect and a ContentLambda carrying onMenu, onFilter and onEmpty. ScreenContent creates
 * this as the body argument of ThemedSurface.
 */
package app.automations.list;

import java.util.List;

import app.compose5.ComposeComponentsKt;
import app.emptystate2.ClickCallbacks;
import app.media.ui.CallbackAdapter;
import app.ui.result.AutomationListResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListContent implements Function3 {
    public final List items;
    public final AutomationListResult chatState;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function0 onRefresh;
    public final Function1 onMenu;
    public final Function1 onFilter;
    public final Function0 onEmpty;

    public ListContent(List list, AutomationListResult automationListResult, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function1 function14, Function1 function15, Function0 function02) {
        this.items = list;
        this.chatState = automationListResult;
        this.onItemClick = function1;
        this.onSelect = function12;
        this.onLongPress = function13;
        this.onRefresh = function0;
        this.onMenu = function14;
        this.onFilter = function15;
        this.onEmpty = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        g0.p1_2 BoxWithConstraints = (g0.p1_2) obj;
        a1.s_2 snapshotState = (a1.s_2) obj2;
        int intValue = (Integer) obj3;
        // getClass() only forces a NullPointerException for a null scope; the scope is not read
        // further.
        BoxWithConstraints.getClass();
        // As in ItemRow, intValue 16 yields a false second argument and 17 a true one; when N
        // returns false, Q is called.
        if (snapshotState.N(intValue & 1, (intValue & 17) != 16)) {
            List list = this.items;
            // Example: both an empty list and null take the else branch, so ConfiguredList never
            // receives an empty list from here.
            if (list != null && !list.isEmpty()) {
                snapshotState.W(-1736127581);
                AutomationListScreens.ConfiguredList(null, list, this.onLongPress, this.onRefresh, snapshotState, 0);
                // On either branch, each W call is followed by q(false) before the branch ends.
                snapshotState.q(false);
            } else {
                snapshotState.W(-1736845045);
                // onItemClick and onSelect are each wrapped in a CallbackAdapter, with variants 2
                // and 3. Each adapter is rebuilt only when its own callback check returns true or
                // the read value is androidx.compose.runtime.Composer.Companion.getEmpty().
                boolean g = snapshotState.g(this.onItemClick);
                Function1 function1 = this.onItemClick;
                Object rememberedValue = snapshotState.K();
                if (g || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new CallbackAdapter(function1, 2);
                    snapshotState.h0(rememberedValue);
                }
                Function1 function12 = (Function1) rememberedValue;
                boolean g2 = snapshotState.g(this.onSelect);
                Function1 function13 = this.onSelect;
                Object rememberedValue2 = snapshotState.K();
                if (g2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue2 = new CallbackAdapter(function13, 3);
                    snapshotState.h0(rememberedValue2);
                }
                // ClickCallbacks receives the variant 2 adapter first and the variant 3 adapter
                // second, and ContentLambda is passed to i1.c_2.e with snapshotState. The items
                // list itself is not passed on this path.
                ComposeComponentsKt.StateDispatcher(this.chatState, new ClickCallbacks(function12, (Function1) rememberedValue2), null, null, i1.c_2.e(-575436705, new ContentLambda(this.onMenu, this.onFilter, this.onEmpty), snapshotState), snapshotState, 24576, 12);
                snapshotState.q(false);
            }
        } else {
            snapshotState.Q();
        }
        return Unit.INSTANCE;
    }
}
