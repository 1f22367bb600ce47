/*
 * Renders one piece of a quick-action row each time this Function3 is invoked with a modifier, a
 * composer and a change-flag integer. The iconIndex fixed at construction picks the piece: indices
 * 0 to 12 each have a branch, and any other value takes the default. Every branch first folds the
 * modifier into the flag bits and asks composer.N whether to draw; if it does not draw, it calls
 * composer.Q() instead. Icon branches build a modifier chain and draw a drawable with label as the
 * second argument to b2_2.a. Text branches pass label as the text, with a colour and a typography
 * style read from the composer. Both fields are final.
 */
package app.automation2;

import app.callbacks.s_2;

import app.ui.compose3.ToolbarComposables;
import app.ui.icons.IconPainters;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import filter.combinators.p_2;

import androidx.compose.material.Typography;
import app.ui.b2_2;
import app.ui.b5;
import app.ui.z4_2;

import w2.p0_2;

/**
 * Quick action row content: icons (with end padding and fixed size) and texts, picked by index.
 */
public final class QuickActionIconContent implements Function3 {

    /**
     * Selects the switch branch in invoke. Branches 0, 2, 5, 6, 8, 10 and 12 draw icons, 9
     * delegates to ToolbarComposables, and every other value draws text.
     */
    public final int iconIndex;
    /**
     * The text shown by the text branches and by branch 9, and the second argument of b2_2.a in
     * the icon branches; it is never modified.
     */
    public final String label;



    /**
     * Parameter order is label first and index second, the reverse of the field declarations;
     * because the types differ, swapping them at a call site would not compile.
     */
    public QuickActionIconContent(String str, int i) {
        this.iconIndex = i;
        this.label = str;
    }

    /**
     * The arguments arrive untyped. obj must be a p_2, obj2 an s_2 and obj3 a non-null Integer, or
     * the casts and unboxing throw. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case repeats the same flag handling before drawing, and only the composable, icon,
        // colour and style differ, so a change to the flag logic must be made in all fourteen
        // branches.
        switch (iconIndex) {
            case 0: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                // When bits 2 and 4 (mask 6) are both clear, the flag gains 4 if
                // composer.g(modifier) returns true and 2 otherwise. For example, changed 0
                // becomes 4 or 2, while changed 4 is left untouched.
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                // composer.N receives bit 1 of the flag and whether bits 1, 2 and 16 (mask 0x13)
                // differ from exactly 2 plus 16. With changed 18 the second argument is false;
                // with changed 2 or 4 it is true.
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // The modifier goes to a_2.q with 16 in the third float position and the
                    // integer 11, then to d_2.l with 32 and a_2.m with 4. Branches 10 and 12 use 8
                    // instead of 16.
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 16, 0.0F, 11), 32), 4);
                    // Draws ic_play in the theme's icon colour; the trailing 0, 0 passed to b2_2.a
                    // differ from the 3072 used by branches 10 and 12.
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_play, 0, composer);
                    // The composer value read for ThemeSwitcher.defaultShapes is cast to
                    // AppColors, so any other type stored there throws ClassCastException.
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getIconColor();
                    b2_2.a(painter, label, iconModifier, color, composer, 0, 0);
                } else {
                    // Taken when composer.N returns false; nothing is drawn, and Unit is still
                    // returned.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // Text branches read a Typography from composer.k(b5.b). This branch uses its
                    // field i, as do branches 3, 4 and 7, while branch 11 and the default use
                    // field g.
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).i;
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getAccentColor();
                    // The last flag argument moves the modifier bits three places up: changed 4
                    // gives 32 and changed 2 gives 16, both within mask 0x70. The 65528 and the
                    // other zeros and nulls are the same in every text branch.
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 16, 0.0F, 11), 32), 4);
                    // Same layout and icon colour as branch 0, but draws ic_time.
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_time, 0, composer);
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getIconColor();
                    b2_2.a(painter, label, iconModifier, color, composer, 0, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // Identical to branch 1: Typography field i with the accent colour.
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).i;
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getAccentColor();
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).i;
                    // The only text branch that uses the muted colour instead of the accent
                    // colour.
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getMutedColor();
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 16, 0.0F, 11), 32), 4);
                    // Draws ic_assign in the icon colour, laid out like branch 0.
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_assign, 0, composer);
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getIconColor();
                    b2_2.a(painter, label, iconModifier, color, composer, 0, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 16, 0.0F, 11), 32), 4);
                    // Draws ic_unread in the icon colour, laid out like branch 0.
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_unread, 0, composer);
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getIconColor();
                    b2_2.a(painter, label, iconModifier, color, composer, 0, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).i;
                    // Accent-coloured text with Typography field i, matching branches 1 and 3.
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getAccentColor();
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 16, 0.0F, 11), 32), 4);
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_unsubscribed, 0, composer);
                    // The only icon branch tinted with the muted colour; its modifier chain
                    // matches branch 0.
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getMutedColor();
                    b2_2.a(painter, label, iconModifier, color, composer, 0, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // Keeps bits 2, 4 and 8 of the flag (mask 0xe) and adds 0xc00, so changed 4
                    // gives 0xc04, which is 3076. Label is passed in the fourth position and
                    // modifier last, with null between them.
                    ToolbarComposables.Companion.label(changed & 0xe | 0xc00, 4, composer, label, null, modifier);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // Uses 8 rather than 16 as the third float of a_2.q, as branch 12 does; the
                    // rest of the chain is unchanged.
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 8, 0.0F, 11), 32), 4);
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_close, 0, composer);
                    // The colour comes from the constant u1.p_2.g rather than from the composer,
                    // so it does not follow AppColors.
                    long color = u1.p_2.g;
                    // Passes 3072 where the themed icon branches pass 0.
                    b2_2.a(painter, label, iconModifier, color, composer, 3072, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    // Uses Typography field g instead of i; otherwise the same as branch 1.
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).g;
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getAccentColor();
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p_2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0F, 0.0F, 8, 0.0F, 11), 32), 4);
                    // Draws ic_unassign with the same 8 offset, constant colour and 3072 as branch
                    // 10.
                    y1.c_2 painter = IconPainters.painter(com.evrilin.R.drawable.ic_unassign, 0, composer);
                    long color = u1.p_2.g;
                    b2_2.a(painter, label, iconModifier, color, composer, 3072, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            // Any index outside 0 to 12, negative ones included, lands here and renders exactly
            // like branch 11.
            default: {
                p_2 modifier = (p_2) obj;
                s_2 composer = (s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.g(modifier) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                    p0_2 textStyle = ((Typography) composer.k(b5.b)).g;
                    long color = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).getAccentColor();
                    z4_2.b(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, changed << 3 & 0x70, 0,
                            65528);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
