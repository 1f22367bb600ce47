/*
 * Renders an empty-state block from an EmptyVs2: an optional icon, title, subtitle and up to two
 * buttons, laid out by FormSection inside 32-unit padding. Text values are resolved against the
 * Context taken from the composition. createItem turns each present button into a
 * PlaceholderAction that carries a remembered ActionCallback routing presses to the
 * ClickCallbacks. The composable compares its parameters to decide whether to run or skip, then
 * registers a RestartLambda so it can be re-run alone.
 */
package app.compose5;

import android.content.Context;

import androidx.compose.foundation.layout.a_2;
import r8.AndroidCompositionLocals_androidKt;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.emptystate2.ClickCallbacks;
import com.evrilin.design.component.emptyview.EmptyVs2;
import app.restart.RestartLambda;
import com.evrilin.design.component.button.TextButtonVs;
import app.ui.sizing.SizeMode;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;
import ui.color.ColorState;

import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import kotlin.jvm.functions.Function0;

public abstract class ImageTextSection {
    /**
     * imageTextVs must be non-null because its fields are read directly; clickListener may be
     * null, in which case presses do nothing. Bit 0 of defaultMask means the caller left modifier
     * out.
     */
    public static final void ImageTextContent(Modifier2 modifier, EmptyVs2 imageTextVs, ClickCallbacks clickListener, Composer composer, int changed, int defaultMask) {
        composer.startRestartGroup(-2022141895);
        int modifierDefault = defaultMask & 1;
        int dirty;
        Modifier2 resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked as settled (bits 2 and 4) without asking the
            // composer, since the real default is chosen only inside the body.
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            // The item is compared by instance, while the listener goes through changed.
            dirty |= composer.changedInstance(imageTextVs) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changed(clickListener) ? 256 : 128;
        }

        dirty |= 3072;
        // Work is skipped only when dirty & 1171 equals 1170, meaning bit 0 is clear and every
        // same bit is set. Example: dirty 2|16|128|3072 = 3218 gives 1170 and skips; a changed
        // modifier gives 3220, which yields 1168 and runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (modifierDefault != 0) {
                resolvedModifier = ModifierCompanion.DEFAULT;
            }

            Modifier2 paddedModifier = a_2.p(resolvedModifier, (float) 32, (float) 32, (float) 32, (float) 32);
            ImageValue.Resource icon = imageTextVs.icon;
            Integer iconId;
            if (icon != null) {
                iconId = Integer.valueOf(icon.getId());
            } else {
                iconId = null;
            }

            TextValue titleValue = imageTextVs.title;
            String title;
            if (titleValue == null) {
                // Null and present titles use replaceable groups with different keys, so the
                // composer keeps the two shapes apart across recompositions; the subtitle and
                // button branches follow the same pattern.
                composer.startReplaceableGroup(-417457475);
                composer.endReplaceableGroup(false);
                title = null;
            } else {
                composer.startReplaceableGroup(-1953129020);
                title = titleValue.getString((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                composer.endReplaceableGroup(false);
            }

            TextValue subtitleValue = imageTextVs.subtitle;
            String subtitle;
            if (subtitleValue == null) {
                composer.startReplaceableGroup(-417409859);
                composer.endReplaceableGroup(false);
                subtitle = null;
            } else {
                composer.startReplaceableGroup(-1953127484);
                subtitle = subtitleValue.getString((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                composer.endReplaceableGroup(false);
            }

            TextButtonVs primaryButton = imageTextVs.button;
            PlaceholderAction primaryAction;
            if (primaryButton == null) {
                composer.startReplaceableGroup(-417361406);
                composer.endReplaceableGroup(false);
                primaryAction = null;
            } else {
                composer.startReplaceableGroup(-1953125921);
                SizeMode primaryConstraint = imageTextVs.buttonHorizontalConstraints;
                // (dirty & 896) == 256 holds when clickListener was reported changed. Either that
                // or a new imageTextVs instance rebuilds the callback, and the non-short-circuit |
                // makes the instance check run every time.
                boolean primaryChanged = (dirty & 896) == 256 | composer.changedInstance(imageTextVs);
                Object primaryLambda = composer.rememberedValue();
                // The Empty sentinel means nothing was stored yet, as on the first composition.
                if (primaryChanged || primaryLambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    primaryLambda = new ActionCallback(clickListener, imageTextVs, 0);
                    composer.updateRememberedValue(primaryLambda);
                }

                primaryAction = ImageTextSection.createItem(primaryButton, primaryConstraint, (Function0) primaryLambda, composer);
                composer.endReplaceableGroup(false);
            }

            TextButtonVs secondaryButton = imageTextVs.secondButton;
            PlaceholderAction secondaryAction;
            if (secondaryButton == null) {
                composer.startReplaceableGroup(-417148746);
                composer.endReplaceableGroup(false);
                secondaryAction = null;
            } else {
                composer.startReplaceableGroup(-1953119061);
                SizeMode secondaryConstraint = imageTextVs.secondButtonHorizontalConstraints;
                boolean secondaryChanged = (dirty & 896) == 256 | composer.changedInstance(imageTextVs);
                Object secondaryLambda = composer.rememberedValue();
                if (secondaryChanged || secondaryLambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Kind 1 sends secondary presses to the long-click handler.
                    secondaryLambda = new ActionCallback(clickListener, imageTextVs, 1);
                    composer.updateRememberedValue(secondaryLambda);
                }

                secondaryAction = ImageTextSection.createItem(secondaryButton, secondaryConstraint, (Function0) secondaryLambda, composer);
                composer.endReplaceableGroup(false);
            }

            // Alpha is passed as 0, with a changed word of 0 and a fixed final int of 132.
            ComposeComponentsKt.FormSection(paddedModifier, iconId, title, subtitle, primaryAction, secondaryAction, 0.0F, composer, 0, 132);
        } else {
            composer.skipToGroupEnd();
        }

        // Re-runs this composable with the resolved modifier on recomposition
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The caller's changed word and defaultMask are stored rather than dirty, so a restart
            // recomputes the slots from scratch.
            scope.block = new RestartLambda(resolvedModifier, imageTextVs, clickListener, changed, defaultMask, 4);
        }
    }

    /**
     * buttonVs.value must be non-null. Loading outranks enabled: loading true with enabled false
     * still yields Loading, and only a button that is not loading reads enabled to choose Enabled
     * or Disabled.
     */
    public static final PlaceholderAction createItem(TextButtonVs buttonVs, SizeMode constraints, Function0 clickAction, Composer composer) {
        TextValue value = buttonVs.value;
        String text = value.getString((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
        ColorState state = buttonVs.loading ? ColorState.Loading : (buttonVs.enabled ? ColorState.Enabled : ColorState.Disabled);
        return new PlaceholderAction(text, state, constraints, clickAction);
    }
}
