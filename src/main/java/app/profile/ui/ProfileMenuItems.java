/*
 * Composable tab captions for three profile sub-tabs, chosen by variant: 0 shows tags, 1
 * sequences, and any other value fields. Each branch builds the same weighted modifier, reads icon
 * and label colors from the theme, loads its title string, and hands CaptionText a click reference
 * to the matching ScreenCallbacks method. The click reference is kept in the composer's remembered
 * slot and rebuilt only when the actions instance changes.
 */
package app.profile.ui;

import app.callbacks.Composer;
import app.callbacks.CompositionLocal;
import app.dispatch3.PresentationActionReference;
import app.network.model.StringResources;
import app.task.AppUtils;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import checks.Preconditions;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import lambdas.ComposableAction;

public final class ProfileMenuItems implements Function3 {
    /**
     * Picks the tab; values other than 0 and 1 fall through to the fields tab.
     */
    public final int variant;
    public final ScreenCallbacks actions;

    public ProfileMenuItems(ScreenCallbacks screenCallbacks, int variant) {
        this.variant = variant;
        this.actions = screenCallbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Marker the composer returns for a slot that has never been written.
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        boolean executeByDefault = false;
        switch (variant) {
            case 0: {
                ComposableAction composableAction = (ComposableAction) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                composableAction.getClass();
                // Runs the body when the flags do not mark the inputs as unchanged, also passing
                // the low bit. Unlike the sibling lambdas, the argument's change state is not
                // folded into the flags, and the scope argument is only checked for null through
                // getClass.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : executeByDefault)) {
                    // The weight is the constant 1.0, so this positive-weight check passes.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true shares the parent's free space in proportion with
                    // any other weighted siblings.
                    Modifier2 modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(new LayoutWeightElement(1.0F,
                            true), 6), 68, 0.0F, 2);
                    CompositionLocal colorsLocal = ThemeSwitcher.defaultShapes;
                    long iconColor = ((AppColors) composer.consume(colorsLocal)).tabIconColor();
                    long labelColor = ((AppColors) composer.consume(colorsLocal)).tabLabelColor();
                    String title = StringResources.getString(com.evrilin.R.string.tab_title_sub_profile_tags, composer);
                    ScreenCallbacks actions = this.actions;
                    boolean changed = composer.changedInstance(actions);
                    Object onClick = composer.rememberedValue();
                    // A new reference is built when the actions object differs from the remembered
                    // one or nothing was stored yet, then written back so later recompositions
                    // reuse it.
                    if (changed || onClick == emptyMarker) {
                        // Bound to onTagsClick on the held actions object.
                        onClick = new PresentationActionReference(0, actions, ScreenCallbacks.class, "onTagsClick", "onTagsClick()V", 0, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered value is cast to a plain no-argument function for the click
                    // handler.
                    AppUtils.CaptionText(modifier, com.evrilin.R.drawable.ic_add_tag, iconColor, labelColor, title, (Function0) (KFunction) onClick, composer, 0,
                            0);
                } else {
                    // Skipping keeps the composer's slot table in step when the body does not run.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposableAction composableAction = (ComposableAction) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                composableAction.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : executeByDefault)) {
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier2 modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(new LayoutWeightElement(1.0F,
                            true), 6), 68, 0.0F, 2);
                    CompositionLocal colorsLocal = ThemeSwitcher.defaultShapes;
                    long iconColor = ((AppColors) composer.consume(colorsLocal)).tabIconColor();
                    long labelColor = ((AppColors) composer.consume(colorsLocal)).tabLabelColor();
                    // Same steps as the tags branch, with the sequences title.
                    String title = StringResources.getString(com.evrilin.R.string.tab_title_sub_profile_sequences, composer);
                    ScreenCallbacks actions = this.actions;
                    boolean changed = composer.changedInstance(actions);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        // Bound to onSequencesClick.
                        onClick = new PresentationActionReference(0, actions, ScreenCallbacks.class, "onSequencesClick", "onSequencesClick()V", 0, 12);
                        composer.updateRememberedValue(onClick);
                    }
                    AppUtils.CaptionText(modifier, com.evrilin.R.drawable.ic_sequences, iconColor, labelColor, title, (Function0) (KFunction) onClick, composer, 0,
                            0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableAction composableAction = (ComposableAction) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                composableAction.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : executeByDefault)) {
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier2 modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(new LayoutWeightElement(1.0F,
                            true), 6), 68, 0.0F, 2);
                    CompositionLocal colorsLocal = ThemeSwitcher.defaultShapes;
                    long iconColor = ((AppColors) composer.consume(colorsLocal)).tabIconColor();
                    long labelColor = ((AppColors) composer.consume(colorsLocal)).tabLabelColor();
                    // Fields branch: same steps with the fields title, the data icon and the
                    // onCufsClick handler.
                    String title = StringResources.getString(com.evrilin.R.string.tab_title_sub_profile_fields, composer);
                    ScreenCallbacks actions = this.actions;
                    boolean changed = composer.changedInstance(actions);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new PresentationActionReference(0, actions, ScreenCallbacks.class, "onCufsClick", "onCufsClick()V", 0, 13);
                        composer.updateRememberedValue(onClick);
                    }
                    AppUtils.CaptionText(modifier, com.evrilin.R.drawable.ic_data, iconColor, labelColor, title, (Function0) (KFunction) onClick, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
