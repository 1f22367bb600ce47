/*
 * Calls AutomationListContent again with fifteen captured values, as a two-argument function that
 * takes snapshotState and an Integer. Thirteen fields pass straight through, and flags and
 * flagsExtra become the last two arguments after a1.c_2.l. Its field types differ from
 * ScreenContent's: onRefresh is a Function1, onMenu and onFilter are Function0, and onSearch is
 * added. Values reach AutomationListContent purely by position, so its parameter order must match
 * this call.
 */
package app.automations.list;

import java.util.List;

import app.menustate.ToolbarVs;
import app.ui.result.AutomationListResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {
    public final AutomationListResult chatState;
    public final ToolbarVs header;
    public final Function0 onNavClose;
    public final Function0 onAvatarClick;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function1 onRefresh;
    public final List items;
    public final Function0 onMenu;
    public final Function0 onFilter;
    public final Function1 onSearch;
    public final Function0 onEmpty;
    public final int flags;
    public final int flagsExtra;

    public ScreenWrapper(AutomationListResult automationListResult, ToolbarVs toolbarState, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function1 function14, List list, Function0 function03, Function0 function04, Function1 function15, Function0 function05, int i, int i2) {
        this.chatState = automationListResult;
        this.header = toolbarState;
        this.onNavClose = function0;
        this.onAvatarClick = function02;
        this.onItemClick = function1;
        this.onSelect = function12;
        this.onLongPress = function13;
        this.onRefresh = function14;
        this.items = list;
        this.onMenu = function03;
        this.onFilter = function04;
        this.onSearch = function15;
        this.onEmpty = function05;
        this.flags = i;
        this.flagsExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((a1.s_2) obj, ((Integer) obj2).intValue());
    }

    /**
     * The int i is never read; only the stored flags feed the two computed values.
     */
    public final Object invoke(a1.s_2 snapshotState, int i) {
        // flags is ORed with 1 before a1.c_2.l, so bit 0 is always set in that input. For example,
        // flags 6 becomes 7, while flagsExtra goes to a1.c_2.l unchanged.
        int changed = a1.c_2.l(this.flags | 1);
        int changed2 = a1.c_2.l(this.flagsExtra);
        AutomationListScreens.AutomationListContent(this.chatState, this.header, this.onNavClose, this.onAvatarClick, this.onItemClick, this.onSelect, this.onLongPress, this.onRefresh, this.items, this.onMenu, this.onFilter, this.onSearch, this.onEmpty, snapshotState, changed, changed2);
        return Unit.INSTANCE;
    }
}
