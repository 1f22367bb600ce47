/*
 * Draws the automation list header as a two-argument function that takes snapshotState and an
 * Integer, with variant choosing the path. Variant 0 calls AutomationListHeader through
 * headerContent. Variant 1 draws the icon button for the toolbar's payload through headerIcon. Any
 * other variant, such as 2 from the four-argument constructor, calls AutomationListHeader directly
 * with the value from a1.c_2.l(1). ScreenContent builds variant 0 through the five-argument
 * constructor.
 */
package app.automations.list;

import com.evrilin.design.value.ImageValue;

import app.menustate.ToolbarVs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderImage implements Function2 {
    public final int variant;
    public final ToolbarVs header;
    public final Function0 onNavClose;
    public final Function0 onAvatarClick;

    // Restart variant; the index argument is ignored.
    public HeaderImage(ToolbarVs toolbarState, Function0 function0, Function0 function02, int i) {
        this.variant = 2;
        this.header = toolbarState;
        this.onNavClose = function0;
        this.onAvatarClick = function02;
    }

    /**
     * The trailing byte only makes this signature distinct from the restart constructor; its value
     * is never read, and variant comes from i.
     */
    public HeaderImage(ToolbarVs toolbarState, Function0 function0, Function0 function02, int i, byte b) {
        this.variant = i;
        this.header = toolbarState;
        this.onNavClose = function0;
        this.onAvatarClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.s_2 snapshotState = (a1.s_2) obj;
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            case 0:
                return headerContent(snapshotState, integer.intValue());
            case 1:
                return headerIcon(snapshotState, integer.intValue());
            default:
                // getClass() throws NullPointerException on a null Integer, even though the value
                // is not used on this path.
                integer.getClass();
                int changed = a1.c_2.l(1);
                AutomationListScreens.AutomationListHeader(this.header, this.onNavClose, this.onAvatarClick, snapshotState, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * NAV_CLOSE gives OptionalActionButton with the icon's resource id, and AVATAR gives
     * ContextualButton with the icon's URL. Any other payload, or a null header, draws nothing
     * between its W and q calls.
     */
    public final Object headerIcon(a1.s_2 snapshotState, int i) {
        ImageValue.Resource resource;
        ImageValue.Url url;
        Integer num = null;
        String str = null;
        // Example: i = 2 gives i & 1 = 0 and (i & 3) != 2 false, while i = 3 gives 1 and true;
        // when N returns false, Q is called instead.
        if (snapshotState.N(i & 1, (i & 3) != 2)) {
            ToolbarVs toolbarState = this.header;
            if (toolbarState != null) {
                ImageValue imageValue = toolbarState.icon;
                snapshotState.W(-1670009496);
                Object payload = toolbarState.payload;
                if (payload == HeaderIcon.NAV_CLOSE) {
                    snapshotState.W(1338610219);
                    // A mismatched icon type leaves num null rather than failing, so a Url icon
                    // under NAV_CLOSE passes a null id.
                    if (imageValue instanceof ImageValue.Resource) {
                        resource = (ImageValue.Resource) imageValue;
                    } else {
                        resource = null;
                    }
                    if (resource != null) {
                        num = Integer.valueOf(resource.getId());
                    }
                    AutomationListScreens.OptionalActionButton(this.onNavClose, num, snapshotState, 0);
                    snapshotState.q(false);
                } else if (payload == HeaderIcon.AVATAR) {
                    snapshotState.W(1338861288);
                    if (imageValue instanceof ImageValue.Url) {
                        url = (ImageValue.Url) imageValue;
                    } else {
                        url = null;
                    }
                    if (url != null) {
                        str = url.getUrl();
                    }
                    AutomationListScreens.ContextualButton(0, snapshotState, str, this.onAvatarClick);
                    snapshotState.q(false);
                } else {
                    snapshotState.W(1333038124);
                    snapshotState.q(false);
                }
                // Each W call in this method is followed by one q(false) before returning; this
                // one matches W(-1670009496) after the inner branch has made its own call.
                snapshotState.q(false);
            } else {
                snapshotState.W(-1670009497);
                snapshotState.q(false);
            }
        } else {
            snapshotState.Q();
        }
        return Unit.INSTANCE;
    }

    public final Object headerContent(a1.s_2 snapshotState, int i) {
        if (snapshotState.N(i & 1, (i & 3) != 2)) {
            AutomationListScreens.AutomationListHeader(this.header, this.onNavClose, this.onAvatarClick, snapshotState, 0);
        } else {
            snapshotState.Q();
        }
        return Unit.INSTANCE;
    }
}
