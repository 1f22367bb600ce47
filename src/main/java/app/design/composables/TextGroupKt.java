/*
 * Renders a text row as a card. text, group and evroLin go into a new ListItemVs, and callback
 * becomes renderCardGroup's primaryCallback, with no click handler. The restart scope gets a
 * ConversationListComposable holding the same arguments.
 */
package app.design.composables;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.TextValue;

import app.chat.compose.ConversationListComposable;

import kotlin.jvm.functions.Function1;

import app.list.item.ListItemVs;

import filter.combinators.m_2;
import filter.combinators.p_2;

import evrolin.EvroLin;

public abstract class TextGroupKt {

    public static final void renderTextGroup(p_2 $this$renderTextGroup, TextValue.Resource text, Group group, EvroLin evroLin, Function1 callback, s_2 composer, int changed) {
        composer.Y(503108322);
        int $dirty = changed | 6;
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? composer.g(text) : composer.i(text)) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        if ((changed & 384) == 0) {
            $dirty2 |= ((changed & 512) == 0 ? composer.g(group) : composer.i(group)) ? 256 : 128;
        }
        int $dirty3 = $dirty2;
        if ((changed & 3072) == 0) {
            $dirty3 |= composer.i(evroLin) ? 2048 : 1024;
        }
        int $dirty4 = $dirty3;
        if ((changed & 24576) == 0) {
            $dirty4 |= composer.i(callback) ? 16384 : 8192;
        }
        int $dirty5 = $dirty4;
        // There are five slots here: 9362 = 2+16+128+1024+8192, and the mask 9363 adds bit 0.
        if (composer.N($dirty5 & 1, ($dirty5 & 9363) != 9362)) {
            ListItemVs listItemVs = new ListItemVs(null, null, null, group, null, text, null, evroLin, 727);
            m_2 companion = m_2.b;
            // callback occupies bits 13–15 both here and in renderCardGroup, so its slot (57344)
            // passes through unshifted. defaults 42 = 2+8+32 leaves out rawText, onClick and
            // secondaryCallback.
            CardGroupKt.renderCardGroup(companion, null, listItemVs, null, callback, null, composer, ($dirty5 & 14) | ($dirty5 & 57344), 42);
            $this$renderTextGroup = companion;
        } else {
            composer.Q();
        }
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ConversationListComposable($this$renderTextGroup, text, group, evroLin, callback, changed, 7);
        }
    }
}
