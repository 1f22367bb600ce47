/*
 * Stores a full argument set for d_2.e. When invoked with an s_2 and an Integer, it forwards the
 * stored values plus that s_2 to d_2.e and returns Unit. The stored ints changed and changed1 pass
 * through c_2.l first, and defaults is forwarded as stored.
 */
package app.ui.actioncard;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.permissions.instagram.ThemeColors;

import com.bumptech.glide.d_2;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowMenuAction implements Function2 {

    public final ThemeColors themeColors;

    public final Integer icon;

    public final String title;

    public final String text;

    public final String buttonText;

    public final boolean enabled;

    public final Integer badge;

    public final Function0 onClick;

    public final Function0 onButtonClick;

    public final Function0 onDismiss;

    public final Function1 onResult;

    public final int changed;

    public final int changed1;

    public final int defaults;

    public final Modifier2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // changed is OR-ed with 1 before c_2.l, so its lowest bit is always set on the way in; for
        // example, 6 becomes 7. changed1 goes into c_2.l without that change.
        int flags = c_2.l(this.changed | 1);
        int flags1 = c_2.l(this.changed1);
        ThemeColors themeColors = this.themeColors;
        d_2.e(this.modifier, themeColors, this.icon, this.title, this.text, this.buttonText, this.enabled, this.badge, this.onClick, this.onButtonClick, this.onDismiss, this.onResult, composer, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }

    /**
     * Arguments are stored in the same order that d_2.e later receives them, except that the three
     * trailing ints become changed, changed1 and defaults.
     */
    public ShowMenuAction(Modifier2 modifier2, ThemeColors themeColors, Integer num, String str, String str2, String str3, boolean z, Integer num2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i, int i2, int i3) {
        this.modifier = modifier2;
        this.themeColors = themeColors;
        this.icon = num;
        this.title = str;
        this.text = str2;
        this.buttonText = str3;
        this.enabled = z;
        this.badge = num2;
        this.onClick = function0;
        this.onButtonClick = function02;
        this.onDismiss = function03;
        this.onResult = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
