/*
 * Builds the screen as a two-argument function. When N returns true, it calls ThemedSurface with a
 * header slot and a body slot, each passed through i1.c_2.e with snapshotState. The header slot is
 * a variant 0 HeaderImage over header, onNavClose and onAvatarClick. The body slot is a
 * ListContent over items, chatState and the remaining seven callbacks. It only forwards its twelve
 * fields and keeps no other state.
 */
package app.automations.list;

import java.util.List;

import app.compose5.ComposeComponentsKt;
import app.menustate.ToolbarVs;
import app.ui.result.AutomationListResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final ToolbarVs header;
    public final Function0 onNavClose;
    public final Function0 onAvatarClick;
    public final List items;
    public final AutomationListResult chatState;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function0 onRefresh;
    public final Function1 onMenu;
    public final Function1 onFilter;
    public final Function0 onEmpty;

    public ScreenContent(ToolbarVs toolbarState, Function0 function0, Function0 function02, List list, AutomationListResult automationListResult, Function1 function1, Function1 function12, Function1 function13, Function0 function03, Function1 function14, Function1 function15, Function0 function04) {
        this.header = toolbarState;
        this.onNavClose = function0;
        this.onAvatarClick = function02;
        this.items = list;
        this.chatState = automationListResult;
        this.onItemClick = function1;
        this.onSelect = function12;
        this.onLongPress = function13;
        this.onRefresh = function03;
        this.onMenu = function14;
        this.onFilter = function15;
        this.onEmpty = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The bridge unboxes obj2, so a null Integer throws NullPointerException before the typed
        // overload runs.
        return invoke((a1.s_2) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(a1.s_2 snapshotState, int i) {
        // Example: i = 2 makes (i & 3) != 2 false, while i = 0 or 3 makes it true.
        if (snapshotState.N(i & 1, (i & 3) != 2)) {
            // The five-argument HeaderImage constructor is used so that variant 0 comes from the
            // argument rather than being fixed at 2.
            ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(76336165, new HeaderImage(this.header, this.onNavClose, this.onAvatarClick, 0, (byte) 0), snapshotState), null, i1.c_2.e(2072096540, new ListContent(this.items, this.chatState, this.onItemClick, this.onSelect, this.onLongPress, this.onRefresh, this.onMenu, this.onFilter, this.onEmpty), snapshotState), snapshotState, 384, 32763);
        } else {
            snapshotState.Q();
        }
        return Unit.INSTANCE;
    }
}
