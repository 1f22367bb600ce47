/*
 * Renders an icon-and-text row as a card by packing text, icon, icon background and group into a
 * new ListItemVs and passing it to renderCardGroup, forwarding only onClick. The caller's modifier
 * is not applied: m_2.b is passed instead, and that is also what the restart lambda captures when
 * the body runs.
 */
package app.design.composables;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import composables.ContentLambda;

import app.design.icon.IconColorBackground;
import app.design.icon.IconVs;

import kotlin.jvm.functions.Function0;

import app.list.item.ListItemVs;

import filter.combinators.m_2;
import filter.combinators.p_2;

public abstract class GroupTextKt {

    public static final void renderGroupText(p_2 $this$renderGroupText, TextValue.Resource text, ImageValue.Resource icon, IconColorBackground iconColorBackground, Group group, Function0 onClick, s_2 composer, int changed, int defaults) {
        Group group2 = group;
        composer.Y(-1922219763);
        // Change flags per parameter; the modifier is always treated as static.
        int $dirty1 = changed | 6;
        if ((changed & 48) == 0) {
            // When bit 64 of text's slot is set, composer.i does the comparison instead of
            // composer.g; the same third-bit rule applies to icon (512) and group (32768).
            $dirty1 |= ((changed & 64) == 0 ? composer.g(text) : composer.i(text)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty1 |= ((changed & 512) == 0 ? composer.g(icon) : composer.i(icon)) ? 256 : 128;
        }
        int $dirty = $dirty1;
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= composer.g(iconColorBackground) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= ((changed & 32768) == 0 ? composer.g(group) : composer.i(group)) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            $dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        int $dirty3 = $dirty;
        if (composer.N($dirty3 & 1, ($dirty3 & 74899) != 74898)) {
            if ((defaults & 8) != 0) {
                iconColorBackground = null;
            }
            if ((defaults & 16) != 0) {
                group2 = null;
            }
            ListItemVs listItemVs = new ListItemVs(null, null, null, group2, new IconVs(null, icon, iconColorBackground, 1), text, null, null, 711);
            m_2 companion = m_2.b;
            // The receiver's slot (mask 14) is kept as is. onClick's slot at bits 16–18 is shifted
            // down 6 into renderCardGroup's onClick slot (7168), for example 131072 >> 6 = 2048.
            // defaults 50 = 2+16+32 leaves out rawText and both callbacks, and the new listItem's
            // slot stays 0.
            CardGroupKt.renderCardGroup(companion, null, listItemVs, onClick, null, null, composer, ($dirty3 & 14) | ($dirty3 >> 6 & 7168), 50);
            $this$renderGroupText = companion;
        } else {
            composer.Q();
        }
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentLambda($this$renderGroupText, text, icon, iconColorBackground, group2, onClick, changed, defaults);
        }
    }
}
