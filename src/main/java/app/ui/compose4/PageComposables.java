/*
 * Compose UI for a section of toggle rows. ActionSection draws a list item whose content lambda
 * runs ToggleRows, ToggleRows emits one ToggleRow per item, and DrawBadge draws a Box inside a
 * BoxScope. Each composable follows the same restart-group protocol: startRestartGroup with a
 * fixed key, then per-argument change flags from composer.changed, then a shouldExecute test that
 * either runs the body or calls skipToGroupEnd. Finally endRestartGroup runs, and the scope it
 * returns is given a Function2 that re-invokes the same composable with the same arguments.
 */
package app.ui.compose4;

import androidx.compose.ui.ZIndexElement;

import app.callbacks.ComposeState;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.compose.IntCallback;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.livechat.conversation.ComposeLambda;
import app.profile.ui.VariantContent;
import androidx.compose.foundation.layout.BoxScope;
import app.ui.lambdas.SwitchComposable;
import app.ui.lambdas.WeightedSpacer;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.util.TrackedArrayList;

import animation.AnimationUtils2;
import animation.EasingHolder;
import animation.Transitions;

import box.BoxKt;

import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h5_2;

import fensalia.accounts.AccountSelectionComposable;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import spacing.ArrangementSpacing;

import ui.compose.ActionLambda;

public abstract class PageComposables {
    /**
     * Created once in the static initializer, so every ActionSection's ListItem call gets this
     * same ComposableLambdaImpl instance for that slot.
     */
    public static final ComposableLambdaImpl cachedContent;

    static {
        ComposeLambda page = new ComposeLambda(1);
        cachedContent = new ComposableLambdaImpl(page, -128430369, false);
    }


    /**
     * Each argument owns a 3-bit slot starting at bit 1: modifier 2/4, activate 16/32, text
     * 128/256, and so on up to onClick 524288/1048576. The lower value means the argument is
     * unchanged and the higher means it changed; the modifier slot is always forced to 6.
     */
    public static final void ToggleRow(Modifier2 modifier, boolean activate,
                                       String text, Integer getImageUrl, Integer title,
                                       boolean checked, Function0 onClick,
                                       Composer composer, int flag) {

        composer.startRestartGroup(1746608026);
        int flag1 = flag | 6 | (composer.changed(activate) ? 32 : 16) | (composer.changed(text) ? 256 : 128)
                | (composer.changed(getImageUrl) ? 2048 : 1024) | (composer.changed(title) ? 16384 : 8192)
                | (composer.changed(checked) ? 131072 : 65536) | (composer.changedInstance(onClick) ? 1048576 : 524288);
        Modifier2 modifierToUse;
        // The second argument is false only when bit 0 is clear and every slot holds its unchanged
        // value. Those values sum to 2+16+128+1024+8192+65536+524288 = 599186, and the mask 599187
        // adds bit 0.
        if (composer.shouldExecute(flag1 & 1, (flag1 & 599187) != 599186)) {

            // Fade the row while it is inactive but checked.
            ComposeState alpha = AnimationUtils2.animateFloat((!activate && checked) ? 0.3f : 1f,
                    Transitions.tween$default(250, 0, EasingHolder.easing, 2), composer, 0, 28);

            long background = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).background();
            float alpha2 = ((Number) alpha.getValue()).floatValue();
            Modifier2 modifier2 = ModifierCompanion.defaultModifier;
            // The chain starts from ModifierCompanion.defaultModifier rather than the modifier
            // argument, and the restart lambda below also receives that default.
            Modifier2 modifier3 = h5_2.r(g4_2.i(modifier2, alpha2), ArrangementSpacing.dp(16));

            boolean z = !activate;
            ComposableLambdaImpl compose = ComposableLambdaKt.rememberComposableFunction(-1724784185,
                    new AccountSelectionComposable(activate, title, getImageUrl, text), composer);

            // Maps this call's slots onto Switch's: activate's bits 4–6 shift right by 3 into bits
            // 1–3 (mask 14), and onClick's bits 19–21 shift right by 15 into bits 4–6 (mask 112).
            // For example, a changed activate sets 32, which becomes 4.
            int switchFlags = (flag1 >> 3 & 14) | 12582912 | (flag1 >> 15 & 112);

            SwitchComposable.Switch(activate, onClick, modifier3, z, background, 0L, compose, composer, switchFlags, 96);
            modifierToUse = modifier2;

        } else {
            composer.skipToGroupEnd();
            modifierToUse = modifier;
        }
        RecomposeScope end = composer.endRestartGroup();
        // endRestartGroup may return null, and then no restart callback is kept.
        if (end != null) {
            end.block = new ToggleLambda(modifierToUse, activate, text, getImageUrl, title, checked, onClick, flag);
        }
    }

    /**
     * In scopeFlag, bit 1 marks modifier as defaulted and bit 16 marks trailing. typeFlags carries
     * caller-supplied change bits per slot (6 modifier, 48 index, 384 onClick, 24576 trailing),
     * and a slot whose bits are already set is not queried again.
     */
    public static final void ActionSection(Modifier2 modifier, int index, Function1 onClick,
                                           TrackedArrayList items,
                                           Function1 trailing, Composer composer,
                                           int typeFlags, int scopeFlag) {
        Function1 trailingOrNull;
        int flag1;
        Modifier2 modifierToUse;
        onClick.getClass();
        items.getClass();
        composer.startRestartGroup(1229241005);
        int modifierDefault = scopeFlag & 1;
        if (modifierDefault != 0) {
            flag1 = typeFlags | 6;
            modifierToUse = modifier;
        } else if ((typeFlags & 6) == 0) {
            modifierToUse = modifier;
            flag1 = (composer.changed(modifier) ? 4 : 2) | typeFlags;
        } else {
            modifierToUse = modifier;
            flag1 = typeFlags;
        }
        if ((typeFlags & 48) == 0) {
            flag1 |= composer.changed(index) ? 32 : 16;
        }
        // The items slot is queried on every call without any typeFlags check, adding 2048 if it
        // changed or 1024 if not.
        int flag2 = ((typeFlags & 384) == 0 ? flag1 | (composer.changedInstance(onClick) ? 256 : 128) : flag1)
                | (composer.changed(items) ? 2048 : 1024);
        int trailingDefault = scopeFlag & 16;
        if (trailingDefault != 0) {
            flag2 |= 24576;
            trailingOrNull = trailing;
        } else if ((typeFlags & 24576) == 0) {
            trailingOrNull = trailing;
            flag2 |= composer.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingOrNull = trailing;
        }
        // 9362 = 2+16+128+1024+8192, the unchanged values of the five slots, so the second
        // argument is false only when bit 0 is clear and all five slots report unchanged.
        if (composer.shouldExecute(flag2 & 1, (flag2 & 9363) != 9362)) {
            // Defaults are applied only here, so when the body is skipped, modifierToUse and
            // trailingOrNull keep the values that were passed in.
            if (modifierDefault != 0) {
                modifierToUse = ModifierCompanion.defaultModifier;
            }
            if (trailingDefault != 0) {
                trailingOrNull = null;
            }

            Modifier2 modifierToUse2 = androidx.compose.foundation.layout.a_2.o(modifierToUse, 0f, 8, 1);
            long primaryColor = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).primary();
            long backgroundColor = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).background();

            ComposableLambdaImpl leadingContent = ComposableLambdaKt.rememberComposableFunction(973398794,
                    new VariantContent(index, 2), composer);

            final Function1 valueForIndex = trailingOrNull;
            // The content lambda hands its own composer and changed value to ToggleRows together
            // with the section's items, selected index, value function and onClick.
            ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(520162401,
                    (Function2) (c, ch) -> { ToggleRows(items, index, valueForIndex, onClick, (Composer) c, (Integer) ch); return Unit.INSTANCE; }, composer);

            // (flag2 >> 3 & 14) moves index's slot from bits 4–6 into ListItem's first slot.
            WeightedSpacer.ListItem(
                index,
                modifierToUse2,
                null,
                primaryColor,
                backgroundColor,
                12,
                leadingContent,
                cachedContent,
                0,
                content,
                composer,
                (flag2 >> 3 & 14) | 920322048,
                4
            );

        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The original typeFlags and scopeFlag are passed, so on restart the default bits are
            // read again and modifier and trailing are replaced by their defaults once more.
            endRestartGroup.block =
                    new SectionLambda(modifierToUse, index, onClick, items, trailingOrNull, typeFlags, scopeFlag);
        }
    }

    public static final void DrawBadge(BoxScope boxScope, int index, Composer composer, int typeFlags) {
        boxScope.getClass();
        composer.startRestartGroup(155924795);
        int changedFlags;
        if ((typeFlags & 6) == 0) {
            changedFlags = (composer.changedInstance(boxScope) ? 4 : 2) | typeFlags;
        } else {
            changedFlags = typeFlags;
        }
        if ((typeFlags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }
        // Mask 19 against 18: the second argument is false only when bit 0 is clear and both
        // boxScope (2/4) and index (16/32) report unchanged.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            Modifier2 align = boxScope.align(index, new ZIndexElement(-1.0f), false);
            Modifier2 filled = androidx.compose.foundation.layout.d_2.b(align, 1.0f);
            long background = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).background();
            Modifier2 modifier3 = androidx.compose.foundation.a_2.b(filled, background, ArrangementSpacing.dp(16));
            BoxKt.Box(modifier3, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionLambda(boxScope, index, typeFlags, 1);
        }
    }



    /**
     * The content of ActionSection: one ToggleRow per ButtonTabState of items, the one at selectedIndex selected; valueForIndex
     * (may be null) gives each row's value. (Was case 22 of the R8 lambda table app.compose.content.ComposeContentLambda.)
     */
    static void ToggleRows(Iterable items, int selectedIndex, Function1 valueForIndex, Function1 onClick, Composer composer, int changedFlags) {
        // Only bit 0 and bits 1–2 are tested, so the second argument is false only when bit 0 is
        // clear and bits 1–2 hold 2.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            int index = 0;
            for (Object element : items) {
                int nextIndex = index + 1;
                // index counts up as an int; if there are more than Integer.MAX_VALUE items it
                // wraps negative, and throwIndexOverflow is called instead of rendering.
                if (index >= 0) {
                    ButtonTabState state = (ButtonTabState) element;
                    Integer value = null;
                    // For example, three items with selectedIndex 1 give isSelected values of
                    // false, true, false; a selectedIndex outside 0..2 selects no row.
                    boolean isSelected = selectedIndex == index;
                    if (valueForIndex != null) {
                        value = (Integer) valueForIndex.invoke(Integer.valueOf(index));
                    }
                    // The click callback is remembered per row and rebuilt only when onClick or
                    // index changed or the slot is still empty, so recomposing with the same
                    // inputs reuses the same IntCallback.
                    boolean changed = composer.changed(onClick) | composer.changed(index);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new IntCallback(onClick, index, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // isSelected becomes activate, state.title becomes text, value fills the
                    // getImageUrl slot, state.icon fills the title slot and state.isDimmed becomes
                    // checked; the modifier is null and the change flags are 0.
                    ToggleRow(null, isSelected, state.title, value, state.icon, state.isDimmed, (Function0) rememberedValue, composer, 0);
                    index = nextIndex;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
