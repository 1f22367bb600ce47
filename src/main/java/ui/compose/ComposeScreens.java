/*
 * Composable pieces that follow one pattern: open a restart group, build a dirty bit set from the
 * caller's changed flags and composer comparisons of the parameters, then either draw or call
 * skipToGroupEnd. After endRestartGroup, each stores in any returned scope a lambda holding its
 * original arguments, so the same function can be called again. ContentBox uses ActionLambda kind
 * 0, ActionBarContent uses ListLambda, and ToggleChip uses FlowNameDialogLambda. Theme colors come
 * from AppColors read through composer.consume(ThemeSwitcher.defaultShapes).
 */
package ui.compose;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import androidx.compose.ui.ZIndexElement;

import androidx.compose.foundation.layout.BoxScope;
import app.ui.lambdas.ToggleChipLayout;
import app.ui.lambdas.WeightedSpacer;

import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;

import androidx.compose.ui.graphics.RectangleShapeKt;

import app.keywords2.KeywordListContent;

import app.profile.ui.VariantContent;

import app.saveable.ComposeLambda;

import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import app.util.TrackedArrayList;

import app.automation.dialogs.FlowNameDialogLambda;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import app.layout.BoxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.arrangement.ArrangementSpacing;

public abstract class ComposeScreens {

    /**
     * Built once at class load and passed by ActionBarContent to WeightedSpacer.render alongside
     * the two per-call content lambdas.
     */
    public static final ComposableLambdaImpl defaultContent;

    static {
        final ComposeLambda composeLambda = new ComposeLambda(6);
        defaultContent =
                new ComposableLambdaImpl(
                        composeLambda, -497916006, false);
    }

    /**
     * Draws a Box whose modifier starts from boxScope.indicatorOffset for this id and ends with
     * the theme accent color and the ArrangementSpacing shape.
     */
    public static final void ContentBox(
            final BoxScope boxScope, final int id, Composer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(-76344714);
        // boxScope owns bits 2 and 4, and id owns 16 and 32. Each is asked of the composer only if
        // the caller set neither of its bits, and it gets the higher bit when changed.
        if ((changed & 6) == 0) {
            if (composer.changedInstance(boxScope)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composer.changed(id)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // The test is false only when dirty & 19 is 18, meaning both parameters are unchanged and
        // bit 1 is clear. Example: changed 0 with an unchanged boxScope and a changed id gives 2 |
        // 32 = 34, and 34 & 19 = 2, so the second argument is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            BoxKt.Box(
                    androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.d_2.b(
                                            boxScope
                                                    .indicatorOffset(
                                                            id,
                                                            new ZIndexElement(
                                                                    -1.0f),
                                                            false),
                                            1.0f),
                                    4),
                            ((AppColors)
                                            composer.consume(
                                                    ThemeSwitcher.defaultShapes))
                                    .accent(),
                            ArrangementSpacing.shape()),
                    composer,
                    0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block keeps the caller's changed value, not dirty; ActionLambda adds bit 1
            // before calling back here.
            recomposeScope.block =
                    new ActionLambda(
                            boxScope,
                            id,
                            changed,
                            0);
        }
    }

    /**
     * Lays out the bar through WeightedSpacer.render with the selected index, a clipped background
     * modifier, theme background colors and three content lambdas.
     */
    public static final void ActionBarContent(
            Modifier2 modifier,
            int selectedIndex,
            TrackedArrayList arrayList,
            Function1 onChange,
            Composer composer,
            final int changed,
            final int defaults) {
        int dirty;
        Modifier2 modifier2;
        // A null onChange throws NullPointerException before the group opens.
        onChange.getClass();
        composer.startRestartGroup(-227452975);
        final Modifier2 modifier3;
        // Bit 1 of defaults makes the passed modifier ignored. dirty takes both of its bits
        // (changed | 6) without asking the composer, and the draw branch uses
        // ModifierCompanion.instance instead.
        final int defaultMask = defaults & 1;
        if (defaultMask != 0) {
            modifier3 = modifier;
            dirty = changed | 6;
        } else {
            modifier3 = modifier;
            if (composer.changed(modifier3)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        }
        // selectedIndex and arrayList are compared by the composer whatever changed holds; only
        // onChange keeps caller-supplied bits 1024 or 2048.
        if (composer.changed(selectedIndex)) {
            dirty |= 32;
        } else {
            dirty |= 16;
        }
        if (composer.changed(arrayList)) {
            dirty |= 256;
        } else {
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            if (composer.changedInstance(onChange)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }
        // 1171 is 1024 + 128 + 16 + 2 + 1, so the test is false only when every parameter reports
        // unchanged and bit 1 is clear. Example: with only selectedIndex changed, dirty is 2 + 32
        // + 128 + 1024 = 1186. Then 1186 & 1171 = 1154, not 1170, so the second argument is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (defaultMask != 0) {
                modifier2 = ModifierCompanion.instance;
            } else {
                modifier2 = modifier3;
            }
            Modifier2 clippedModifier =
                    h5_2.r(
                            modifier2,
                            ArrangementSpacing
                                    .shape());
            Modifier2 backgroundModifier =
                    androidx.compose.foundation.a_2.b(
                            clippedModifier,
                            ((AppColors)
                                            composer.consume(
                                                    ThemeSwitcher.defaultShapes))
                                    .background(),
                            RectangleShapeKt.getRectangleShape());
            long containerColor =
                    ((AppColors)
                                    composer.consume(
                                            ThemeSwitcher.defaultShapes))
                            .background();
            long contentColor =
                    ((AppColors)
                                    composer.consume(
                                            ThemeSwitcher.defaultShapes))
                            .background();
            final ComposableLambdaImpl indicatorContent =
                    ComposableLambdaKt.rememberComposableFunction(
                            1833611717,
                            new VariantContent(
                                    selectedIndex,
                                    1),
                            composer);
            // arrayList and onChange reach the layout only through this lambda.
            final ComposableLambdaImpl tabsContent =
                    ComposableLambdaKt.rememberComposableFunction(
                            -1382651813,
                            new KeywordListContent(
                                    arrayList, selectedIndex, onChange),
                            composer);
            // The last argument ORs a fixed constant with (dirty >> 3) & 0xE. This moves
            // selectedIndex's bits 16 and 32 down to 2 and 4, the slot of render's first argument.
            WeightedSpacer.render(
                    selectedIndex,
                    backgroundModifier,
                    containerColor,
                    contentColor,
                    indicatorContent,
                    defaultContent,
                    tabsContent,
                    composer,
                    0x001b6000 | dirty >> 3 & 0xE);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier3;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // ListLambda gets the caller's changed and defaults, so a restarted call applies the
            // same default substitution for the modifier.
            recomposeScope.block =
                    new ListLambda(
                            modifier2,
                            selectedIndex,
                            arrayList,
                            onChange,
                            changed,
                            defaults);
        }
    }

    /**
     * Draws a chip through ToggleChipLayout.render, with a ContentLambda kind 0 label showing text
     * in a color picked by isEnabled.
     */
    public static final void ToggleChip(
            final String text,
            final boolean isEnabled,
            final Function0 onClick,
            Composer composer,
            final int changed) {
        int enabledFlag;
        composer.startRestartGroup(-2091574043);
        // Every parameter is compared by the composer here, whatever changed holds: text gives 4
        // or 2, isEnabled 32 or 16, onClick 256 or 128.
        int dirty = composer.changed(text) ? 4 : 2;
        dirty |= changed;
        if (composer.changed(isEnabled)) {
            enabledFlag = 32;
        } else {
            enabledFlag = 16;
        }
        dirty |= enabledFlag;
        int clickFlag = composer.changedInstance(onClick) ? 256 : 128;
        dirty |= clickFlag;
        // 147 is 128 + 16 + 2 + 1, so the test is false only when all three parameters are
        // unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            final Modifier2 sizedModifier =
                    androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifierCompanion, 24, 0.0f, 2),
                            1.0f);
            final Modifier2 chipModifier =
                    h5_2.r(
                            androidx.compose.foundation.layout.a_2.m(
                                    sizedModifier,
                                    4),
                            ArrangementSpacing
                                    .shape());
            final long chipColor =
                    ((AppColors)
                                    composer.consume(
                                            ThemeSwitcher.defaultShapes))
                            .textSecondary();
            final ComposableLambdaImpl label =
                    ComposableLambdaKt.rememberComposableFunction(
                            1581513362,
                            new ContentLambda(isEnabled, text, 0),
                            composer);
            // Shifting by 3 moves isEnabled's 16 and 32 to 2 and 4, and onClick's 128 and 256 to
            // 16 and 32, matching render's first two arguments; text's bits drop off. Example with
            // changed 0 and only onClick changed: dirty is 2 + 16 + 256 = 274, which shifts to 34
            // and is passed as 2 | 32.
            final int shifted = dirty >> 3;
            ToggleChipLayout.render(
                    isEnabled,
                    onClick,
                    chipModifier,
                    false,
                    chipColor,
                    0L,
                    label,
                    composer,
                    0x00C00000 | shifted & 0x0E | shifted & 0x70,
                    104);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block =
                    new FlowNameDialogLambda(
                            text,
                            isEnabled,
                            onClick,
                            changed);
        }
    }
}
