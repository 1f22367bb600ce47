/*
 * Provides ShowSection, which null-checks the section and both click callbacks, works out skip
 * bits from the four arguments and, unless skipping, reads the current Context and composes a
 * ScreenContentLambda with all of them under a1.c_2.a with a FALSE value. It then stores a
 * ContentLambda2 with the same arguments on the returned scope so the call can be repeated.
 */
package flowbuilder;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.ui.screens.ContentLambda2;
import message.item.ScreenContentLambda;

import kotlin.jvm.functions.Function1;

import filter.combinators.p_2;

// File-level facade members: top-level functions with no receiver class.
public abstract class FlowBuilderSection {

    public static final void ShowSection(p_2 modifier, FlowListItem section, Function1 onOpenInBuilderClick, Function1 onOpenVisualModeClick, s_2 $composer, int $changed) {
        // The modifier is not null-checked; the other three arguments throw NullPointerException
        // if null.
        section.getClass();
        onOpenInBuilderClick.getClass();
        onOpenVisualModeClick.getClass();
        $composer.Y(-892922614);
        // Each argument adds one of two bits: modifier 4 or 2, section 32 or 16, and the callbacks
        // 256 or 128 and 2048 or 1024.
        int $dirty = ($composer.g(modifier) ? 4 : 2) | $changed | ($composer.i(section) ? 32 : 16)
                | ($composer.i(onOpenInBuilderClick) ? 256 : 128) | ($composer.i(onOpenVisualModeClick) ? 2048 : 1024);
        // 1171 masks bit 0 plus the low bit of each pair; with changed 0 and every check false
        // dirty is 2+16+128+1024 = 1170, so Q runs and nothing is drawn.
        if ($composer.N($dirty & 1, ($dirty & 1171) != 1170)) {
            Context activityContext = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            a1.c_2.a(u0.d2_2.a.a(Boolean.FALSE), i1.c_2.e(-715872182, new ScreenContentLambda(modifier, onOpenInBuilderClick, section, activityContext, onOpenVisualModeClick), $composer), $composer, 56);
        } else
            $composer.Q();
        b2_2 scope = $composer.s();
        if (scope != null) {
            // Passes the caller's changed bits plus the selector 10 for ContentLambda2.
            scope.d = new ContentLambda2(modifier, section, onOpenInBuilderClick, onOpenVisualModeClick, $changed, 10);
        }
    }
}
