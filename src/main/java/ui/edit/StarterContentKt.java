/*
 * Composable content for a list of conversation starters. ContentOrEmpty takes two lists and
 * ListContent takes one. Each shows an empty-state section when its lists are empty, and otherwise
 * a list with 12 spacing whose item-building function is remembered. Each follows the Compose
 * restart pattern: it derives change bits from the changed argument and skips the body when
 * nothing changed. It then stores a lambda holding the same arguments on the restart scope.
 */
package ui.edit;

import app.automation.segment.ChannelStatus;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.callbacks.SwitchLambda;
import app.chat.compose.AutomationScreenLambda;
import app.chat.compose.DispatchLambda2;
import app.compose.content.ContentLambda;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose5.ComposeComponentsKt;
import app.conversation.DbQueryLambda;
import app.network.model.StringResources;
import app.restart.ContentRestartLambda;
import app.util.TrackedArrayList;
import app.util7.ProtoUtils;

import com.evrilin.R;

import filter.combinators.Modifier2;

import kotlin.jvm.functions.Function1;

import spacing.Alignment;
import spacing.Padding;
import spacing.Spacing;

public abstract class StarterContentKt {
    /**
     * Created once when the class loads, wrapping an AutomationScreenLambda with a fixed group
     * key.
     */
    public static final ComposableLambdaImpl composableLambda;

    static {
        AutomationScreenLambda lambda = new AutomationScreenLambda(19);
        composableLambda = new ComposableLambdaImpl(lambda, -169758577, false);
    }

    public static final void ContentOrEmpty(Modifier2 modifier, TrackedArrayList first, TrackedArrayList second,
            ChannelStatus status, Composer composer, int changed) {
        int i = changed;
        // getClass() throws if status is null, before any composer group is started.
        status.getClass();
        composer.startRestartGroup(1917100771);
        // collect which parameters changed since the last composition
        if ((i & 6) == 0) {
            // Each parameter has a 3-bit slot: when the caller left a slot unset, 4 means changed
            // and 2 unchanged for modifier, shifted by 3 bits for each later parameter (32/16,
            // 256/128, 2048/1024).
            i |= composer.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.changed(first) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i |= composer.changed(second) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // If bit 4096 is set, status is compared by instance instead of by equals.
            i |= ((i & 4096) == 0 ? composer.changed(status) : composer.changedInstance(status)) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, all four slots unchanged; the second argument is false only when
        // bit 0 is clear and every slot holds that unchanged value.
        if (composer.shouldExecute(i & 1, (i & 1171) != 1170)) {
            // The empty state is shown only when both lists are empty.
            boolean empty = first.isEmpty() && second.isEmpty();
            if (empty) {
                // The two branches use different group keys, so switching between empty and
                // non-empty content replaces what was composed instead of reusing it.
                composer.startReplaceGroup(-2125734288);
                EmptyState(modifier, composer, i & 14);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2125657563);
                Padding paddingValues = androidx.compose.foundation.layout.a_2.a(0.0F, 16, 1);
                Spacing arrangement = Alignment.spacing(12);
                // The remembered item function captures first, status and second, so it is rebuilt
                // when any of their slots says changed or when instance comparison reports a
                // changed status.
                boolean changed2 = ((i & 112) == 32)
                        | ((i & 7168) == 2048 || ((i & 4096) != 0 && composer.changedInstance(status)))
                        | ((i & 896) == 256);
                Object function = composer.rememberedValue();
                // androidx.compose.runtime.Composer.Companion.getEmpty() means nothing was remembered yet, as on the first
                // composition.
                if (changed2 || function == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    function = new DbQueryLambda(first, status, second, 8);
                    composer.updateRememberedValue(function);
                }
                // (i & 14) passes on only the modifier's change bits to the list call.
                ProtoUtils.FilledTextFieldContent(modifier, null, paddingValues, false, arrangement, null, null, false, null, (Function1) function, composer, (i & 14) | 0x6180, 490);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda keeps the original changed value rather than the computed bits, so a
            // restart derives the bits again.
            ContentRestartLambda lambda = new ContentRestartLambda(modifier, first, second, status, changed, 5);
            endRestartGroup.block = lambda;
        }
    }

    public static final void EmptyState(Modifier2 modifier, Composer composer, int changed) {
        Modifier2 fill$default;
        int i = changed;
        composer.startRestartGroup(-1730431535);
        if ((i & 6) == 0) {
            i |= composer.changed(modifier) ? 4 : 2;
        }
        // The body can be skipped only when bit 0 is clear and the modifier slot holds the
        // unchanged value 2.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            fill$default = modifier.apply(androidx.compose.foundation.layout.d_2.c);
            // Shows a section with the update image and the empty-state title and subtitle
            // strings, using the caller's modifier extended with 32 and 32.
            ComposeComponentsKt.FormSection(androidx.compose.foundation.layout.a_2.n(fill$default,
                            32f, 32f),
                    R.drawable.img_update,
                    StringResources.getString(R.string.new_automation_empty_title, composer),
                    StringResources.getString(R.string.new_automation_empty_subtitle, composer),
                    null,
                    null,
                    0f,
                    composer, 0, 0b11100100);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DispatchLambda2(modifier, changed, 4, (byte) 0);
        }
    }

    public static final void ListContent(Modifier2 modifier, TrackedArrayList first, ChannelStatus status,
            Composer composer, int changed) {
        int i = changed;
        status.getClass();
        composer.startRestartGroup(821246374);
        // Unlike ContentOrEmpty, change bits for modifier and first are always requested, even if
        // the caller supplied them, and are ORed into the given value.
        int i2 = (composer.changed(modifier) ? 4 : 2) | i | (composer.changed(first) ? 32 : 16);
        // The status slot is 256 for changed and 128 for unchanged, and bit 512 requests instance
        // comparison.
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composer.changed(status) : composer.changedInstance(status)) ? 256 : 128;
        }
        // 146 is 2|16|128, all three slots unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            if (first.isEmpty()) {
                composer.startReplaceGroup(1617188845);
                EmptyState(modifier, composer, i2 & 14);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1617249822);
                Padding paddingValues = androidx.compose.foundation.layout.a_2.a(0.0F, 16, 1);
                Spacing arrangement = Alignment.spacing(12);
                // The remembered function captures first and status, so a change reported for
                // either one rebuilds it.
                boolean changed2 = ((i2 & 112) == 32)
                        | ((i2 & 896) == 256 || ((i2 & 512) != 0 && composer.changedInstance(status)));
                Object function = composer.rememberedValue();
                if (changed2 || function == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    function = new SwitchLambda(25, first, status);
                    composer.updateRememberedValue(function);
                }
                ProtoUtils.FilledTextFieldContent(modifier, null, paddingValues, false, arrangement, null, null, false, null, (Function1) function, composer, (i2 & 14) | 0x6180, 490);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // As in ContentOrEmpty, the restart lambda keeps the original changed value.
            ContentLambda lambda = new ContentLambda(changed, 5, modifier, first, status);
            endRestartGroup.block = lambda;
        }
    }
}
