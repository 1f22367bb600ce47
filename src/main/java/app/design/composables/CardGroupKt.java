/*
 * Draws a list item as a card surface: for a CardGroup, its margins become padding, its radius the
 * corner shape and its color the background, with a 1-width border when it names a border color;
 * any other group gets zero padding, a rectangle shape and no border. renderCardGroup first turns
 * the caller's flags into per-parameter dirty bits and skips drawing when N rejects them.
 * Otherwise it builds the modifier, adds a click handler only for a non-null onClick, and hands
 * the content to CardContentLambda inside DrawSurfaceBackground.
 */
package app.design.composables;

import app.coroutine.z_2;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import auth.AuthHeaders;

import app.ui.theme3.AppColors;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.design.base.group.Group;
import com.evrilin.design.base.group.card.CardGroup;

import composables.ContentLambda;

import content.CardContentLambda;

import app.flow4.i_2;

import g0.q1_2;

import j3.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.list.item.ListItemVs;

import app.ui.theme2.ThemeSwitcher;

import filter.combinators.m_2;
import filter.combinators.p_2;

import o0.g_2;

import app.connection.ComposeSupport;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import app.common.util.AppHelpers;

import app.ui.lambdas.m4_2;

public abstract class CardGroupKt {

    /**
     * defaults marks the parameters the caller left out: 1 receiver, 2 rawText, 8 onClick, 16
     * primaryCallback, 32 secondaryCallback. listItem has no default bit and must be non-null,
     * since its group is read on the first line.
     */
    public static final void renderCardGroup(p_2 $this$renderCardGroup, f_2 rawText, ListItemVs listItem, Function0 onClick, Function1 primaryCallback, Function1 secondaryCallback, s_2 composer, int changed, int defaults) {
        Group group = listItem.group;
        composer.Y(-1340236491);
        int $dirty2 = changed;
        int $dirty1 = $dirty2;
        // Each parameter has a 3-bit slot, and the receiver's is tested with 6. An omitted
        // parameter gets 6. A compared one gets 4 when composer.g returns true and 2 otherwise,
        // and a slot the caller already filled is kept. onClick follows the same pattern with
        // 3072, 2048 and 1024.
        if ((defaults & 1) != 0) {
            $dirty1 |= 6;
        } else if (($dirty2 & 6) == 0) {
            $dirty1 |= composer.g($this$renderCardGroup) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty1 |= 48;
        } else if (($dirty2 & 48) == 0) {
            $dirty1 |= composer.g(rawText) ? 32 : 16;
        }
        int $dirty = $dirty1;
        if (($dirty2 & 384) == 0) {
            $dirty |= composer.i(listItem) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if (($dirty2 & 3072) == 0) {
            $dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if (($dirty2 & 24576) == 0) {
            $dirty |= composer.i(primaryCallback) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else {
            if (($dirty2 & 196608) == 0) {
                $dirty |= composer.i(secondaryCallback) ? 131072 : 65536;
            }
        }
        int $dirty3 = $dirty;
        // 74898 is the sum of the low bit of all six slots (2+16+128+1024+8192+65536), so the
        // second argument is true when any slot lacks that bit; the mask 74899 also covers bit 0.
        // When N returns false, Q runs instead of the body.
        if (composer.N($dirty3 & 1, ($dirty3 & 74899) != 74898)) {
            // Defaults are substituted only when the body runs, so in that case the restart lambda
            // captures m_2.b and nulls rather than the omitted arguments.
            if ((defaults & 1) != 0) {
                $this$renderCardGroup = m_2.b;
            }
            z_2 borderStroke = null;
            f_2 cornerRadius = null;
            if ((defaults & 2) != 0) {
                rawText = null;
            }
            if ((defaults & 8) != 0) {
                onClick = null;
            }
            if ((defaults & 16) != 0) {
                primaryCallback = null;
            }
            if ((defaults & 32) != 0) {
                secondaryCallback = null;
            }
            float noMargin = 0.0f;
            q1_2 paddingWithDirection = new q1_2(noMargin, noMargin, noMargin, noMargin);
            u1.p_2 backgroundColor;
            if (group instanceof CardGroup) {
                composer.W(-968872681);

                CardGroup cardGroup = (CardGroup) group;
                float marginStart = cardGroup.getMarginStart();
                float marginTop = cardGroup.getMarginTop();
                float marginEnd = cardGroup.getMarginEnd();
                float marginBottom = cardGroup.getMarginBottom();
                paddingWithDirection = new q1_2(marginStart, marginTop, marginEnd, marginBottom);
                // Only whether the group has a border color is checked; the stroke's color itself
                // comes from the theme's borderColor.
                if (cardGroup.getBorderColor() != null) {
                    composer.W(-1339388115);
                    borderStroke = AppHelpers.createBorderStroke(1, ((AppColors) composer.k(ThemeSwitcher.localColors)).borderColor());
                } else {
                    composer.W(-1341260515);
                }
                // Each W on this path is matched by a later q(false), so both instanceof branches
                // leave the composer at the same nesting; keep these pairs when adding branches.
                composer.q(false);
                float radius = cardGroup.getRadius();
                cornerRadius = new f_2(radius);
                long color = ColorKt.Color(cardGroup.getColor().getColor((Context) composer.k(AndroidCompositionLocals_androidKt.b)));
                backgroundColor = new u1.p_2(color);
                composer.q(false);
            } else {
                composer.W(-970490323);
                composer.q(false);
                backgroundColor = null;
                borderStroke = null;
            }
            composer.W(522961336);
            // Without a CardGroup, cornerRadius stays null and RectangleShapeKt.getRectangleShape() is used as the shape.
            p_2 modifier = h5_2.r(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.l($this$renderCardGroup, paddingWithDirection),
                    1.0F), cornerRadius != null ? g_2.b(cornerRadius.a) : RectangleShapeKt.getRectangleShape());
            // The composer's remembered value is reused, and an interaction source is created only
            // when that slot is empty.
            if (onClick != null) {
                composer.W(-166607721);
                Object remembered = composer.K();
                modifier = androidx.compose.foundation.d_2.b(modifier, (i_2) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? AuthHeaders.newInteractionSource(composer) : remembered),
                        m4_2.a(0.0F, 6, 0L, true), false, null, onClick, 28);
                composer.q(false);
            } else {
                composer.W(1795748403);
                composer.q(false);
            }
            composer.q(false);
            // With no CardGroup the color falls back to u1.p_2.f. onClick goes to the modifier
            // only, not to CardContentLambda.
            ComposeSupport.DrawSurfaceBackground(modifier, null, backgroundColor != null ? backgroundColor.a : u1.p_2.f, 0L, borderStroke, 0.0F,
                    i1.c_2.e(471481465, new CardContentLambda(rawText, listItem, primaryCallback, secondaryCallback), composer), composer, 1572864, 42);
        } else {
            composer.Q();
        }
        // The restart lambda gets the caller's original changed and defaults, not the computed
        // dirty bits.
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentLambda($this$renderCardGroup, rawText, listItem, onClick, primaryCallback, secondaryCallback, changed, defaults);
        }
    }
}
