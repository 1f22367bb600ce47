/*
 * Two functions share one pattern: build dirty flags from the incoming changed bits and composer
 * checks, then either run the body or call composer.Q(), and finally store a restart lambda on the
 * scope returned by composer.s(). TemplatesScreen takes a result object and six callbacks. It
 * hands function02 and function03 to ComposeHelpers.ObserveCallbacks and wraps the other values in
 * a ScreenContentLambda drawn through ThemeSwitcher.themedSurface. TemplateListContent keeps one
 * DbQueryLambda built from the list, the Android Context and function1, and passes it to
 * ProtoUtils.FilledTextFieldContent. The static initializer builds two shared i1.b_2 values.
 */
package automation.cards;

import r8.AndroidCompositionLocals_androidKt;

import app.compose.util.ComposeHelpers;
import app.conversation.DbQueryLambda;
import app.media.ui.ListContentLambda;
import app.profile.ui.ComposeContentLambda;
import app.screen.ScreenRestartLambda;
import app.ui.result.AutomationListResult;
import app.ui.theme2.ThemeSwitcher;
import app.util7.ProtoUtils;
import message.item.ScreenContentLambda;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TemplatesComposables {

    public static final i1.b_2 emptyStateLambdaLight;
    public static final i1.b_2 emptyStateLambdaDark;

    static {
        // The two fields differ only in the ComposeContentLambda variant (21 vs 22) and the int
        // key, and both pass false as the third argument.
        ComposeContentLambda lambda = new ComposeContentLambda(21);
        int hash = -1598937426;
        emptyStateLambdaLight = new i1.b_2(lambda, hash, false);
        ComposeContentLambda lambda2 = new ComposeContentLambda(22);
        int hash2 = 5439150;
        emptyStateLambdaDark = new i1.b_2(lambda2, hash2, false);
    }

    public static final void TemplateListContent(List list, Function1 function1, a1.s_2 composer, int changed) {
        composer.Y(69816088);
        int dirtyChanged;
        // Record which parameters changed so recomposition can be skipped.
        if ((changed & 6) == 0) {
            // Bits 2 and 4 hold the list's state: 4 when composer.i(list) is true, else 2. If the
            // caller already set either bit, changed is taken as it is.
            dirtyChanged = (composer.i(list) ? 4 : 2) | changed;
        } else {
            dirtyChanged = changed;
        }
        // Bits 16 and 32 hold function1's state the same way, and are left alone when the caller
        // already set one of them.
        if ((changed & 48) == 0) {
            dirtyChanged |= composer.i(function1) ? 32 : 16;
        }
        // Mask 19 covers bit 1 and both low bits. For example, changed 0 with both checks false
        // gives 2 | 16 = 18, and 18 & 19 == 18, so the second argument is false.
        if (composer.N(dirtyChanged & 1, (dirtyChanged & 19) != 18)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The non-short-circuit | makes both composer.i calls run every time. The test dirty &
            // 112 == 32 is true when function1's slot carries the 32 bit.
            boolean any = composer.i(list) | composer.i(context) | ((dirtyChanged & 112) == 32);
            Object changedHandle = composer.K();
            // A new DbQueryLambda is built only when a check above is true or K() returned
            // androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the stored one is reused.
            if (any || changedHandle == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                DbQueryLambda lambda3 = new DbQueryLambda(list, context, function1, 18);
                composer.h0(lambda3);
                changedHandle = lambda3;
            }
            // Every argument except the stored lambda is null or false.
            ProtoUtils.FilledTextFieldContent(null, null, null, false, null, null, null, false, null, (Function1) changedHandle, composer, 0, 511);
        } else {
            composer.Q();
        }
        // When s() returns non-null, field d gets a ListContentLambda holding the same list,
        // function1 and the caller's original changed value, not the computed flags.
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            ListContentLambda args = new ListContentLambda(list, function1, changed, 2);
            scope.d = args;
        }
    }

    public static final void TemplatesScreen(AutomationListResult automationListResult, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, a1.s_2 composer, int changed) {
        // getClass() makes any null callback throw NullPointerException, while
        // automationListResult gets no such check.
        function1.getClass();
        function12.getClass();
        function13.getClass();
        function0.getClass();
        function02.getClass();
        function03.getClass();
        int dirtyChanged4 = changed;
        composer.Y(-1882173340);

        // Record which parameters changed so recomposition can be skipped.
        if ((changed & 6) == 0) {
            int dirtyChanged = composer.g(automationListResult) ? 4 : 2;

            dirtyChanged4 = dirtyChanged | changed;
        }
        if ((changed & 48) == 0) {
            dirtyChanged4 |= composer.i((function1)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyChanged4 |= ((composer.i(function12)) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirtyChanged4 |= composer.i(function13) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyChanged4 |= ((composer.i(function0)) ? 16384 : 8192);
        }
        if ((changed & 196608) == 0) {
            dirtyChanged4 |= ((composer.i(function02)) ? 131072 : 65536);
        }
        if ((changed & 1572864) == 0) {
            dirtyChanged4 |= (composer.i(function03) ? 1048576 : 524288);
        }
        // 599186 is the sum of the seven low bits (2+16+128+1024+8192+65536+524288), and adding
        // bit 1 gives 599187. So the second argument is false only when every pair shows its low
        // bit and bit 1 is clear.
        if (composer.N(dirtyChanged4 & 1, (599187 & dirtyChanged4) != 599186)) {
            // function02's pair 65536/131072 shifted right by 15 lands on 2/4, ObserveCallbacks'
            // first slot. function03's pair 524288/1048576 shifted right by 3 lands on
            // 65536/131072, its sixth slot.
            ComposeHelpers.ObserveCallbacks(function02, null, null, null, null, function03, null, composer, (dirtyChanged4 >> 15 & 14) | (dirtyChanged4 >> 3 & 458752), 94);
            // The remaining five values are captured by ScreenContentLambda variant 9, and e()
            // wraps that lambda with a fixed key.
            Function2 function2 = i1.c_2.e(-1741492290, new ScreenContentLambda(function0, automationListResult, function12, function13, function1, 9), composer);
            ThemeSwitcher.themedSurface(false, function2, composer, 48, 1);
        } else {
            composer.Q();
        }
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            ScreenRestartLambda args = new ScreenRestartLambda(automationListResult, function1, function12, function13, function0, function02, function03, changed);
            scope.d = args;
        }
    }
}
