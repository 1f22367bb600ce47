/*
 * Builds click-handling modifiers for single clicks and for click plus long click, choosing how
 * any indication is attached. It also tells whether a key event is Enter, numpad Enter, D-pad
 * center or space. The b, c and d entry points read a defaults bitmask that replaces selected
 * arguments with fixed values before any element is built, and b forwards to a.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import filter.combinators.BoxLayout;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import input.AutofillHintsUtils;
import input.KeyCodes;

import app.flow4.EventBus;

import kotlin.jvm.functions.Function0;

import app.ui.lambdas.BorderSpec;

import semantics.RoleValue;

import widgets.Indication;
import widgets.IndicationNode;
import app.coroutine.ScrollableLambda;

public abstract class d_2 {
    public static final Modifier2 a(Modifier2 modifier, EventBus interactionSource, Indication indication, boolean enabled, String onClickLabel, RoleValue role, Function0 onClick) {
        Modifier2 modifier2;
        // There are four routes. An IndicationNode goes straight into the element, and null means
        // no indication. Any other indication with an interaction source is attached by e_2.a
        // ahead of a clickable element that shares that source. With no source, the chain is built
        // lazily through BoxLayout.composed.
        if (indication instanceof IndicationNode) {
            modifier2 = new ClickableElement(interactionSource, (IndicationNode) indication, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            modifier2 = new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick);
        } else {
            ModifierCompanion base = ModifierCompanion.Instance;
            if (interactionSource != null) {
                modifier2 = e_2.a(base, interactionSource, indication).then(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick));
            } else {
                modifier2 = BoxLayout.composed(base, new b_2(indication, enabled, onClickLabel, role, onClick));
            }
        }
        return modifier.then(modifier2);
    }

    public static Modifier2 b(Modifier2 modifier, EventBus interactionSource, Indication indication, boolean enabled, RoleValue roleValue, Function0 onClick, int defaults) {
        // Bit 4 forces enabled to true and bit 16 clears the role, so defaults 20 does both; the
        // click label passed on is always null.
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        boolean resolvedEnabled = enabled;
        if ((defaults & 16) != 0) {
            roleValue = null;
        }
        return a(modifier, interactionSource, indication, resolvedEnabled, (String) null, roleValue, onClick);
    }

    public static Modifier2 c(Modifier2 modifier, String onClickLabel, Function0 onClick, int defaults) {
        // Enabled is fixed to true, and bit 2 of defaults drops the label.
        boolean enabled = true;
        if ((defaults & 2) != 0) {
            onClickLabel = null;
        }
        return BoxLayout.composed(modifier, new ScrollableLambda(onClickLabel, onClick, enabled));
    }

    public static Modifier2 d(Modifier2 modifier, EventBus interactionSource, BorderSpec indication, boolean enabled, Function0 onLongClick, Function0 onClick, int defaults) {
        Modifier2 modifier2;
        // Bit 4 forces enabled to true and bit 64 drops the long-click handler, so defaults 68
        // yields an enabled element with only onClick.
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        if ((defaults & 64) != 0) {
            onLongClick = null;
        }
        if (indication != null) {
            modifier2 = new CombinedClickableElement(interactionSource, indication, enabled, onClick, onLongClick);
        } else if (indication == null) {
            modifier2 = new CombinedClickableElement(interactionSource, null, enabled, onClick, onLongClick);
        } else {
            ModifierCompanion base = ModifierCompanion.Instance;
            if (interactionSource != null) {
                modifier2 = e_2.a(base, interactionSource, indication).then(new CombinedClickableElement(interactionSource, null, enabled, onClick, onLongClick));
            } else {
                modifier2 = BoxLayout.composed(base, new c_2(indication, enabled, onClick, onLongClick));
            }
        }
        return modifier.then(modifier2);
    }

    public static final boolean e(KeyEvent event) {
        // The key value read by AutofillHintsUtils.keyOf is compared through KeyCodes.isSame, and
        // any other key returns false.
        long key = AutofillHintsUtils.keyOf(event);
        if (KeyCodes.isSame(key, KeyCodes.KeyEnter) || KeyCodes.isSame(key, KeyCodes.KeyNumPadEnter) || KeyCodes.isSame(key, KeyCodes.KeyDirectionCenter) || KeyCodes.isSame(key, KeyCodes.KeySpacebar)) {
            return true;
        }
        return false;
    }
}
