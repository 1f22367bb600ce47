/*
 * Holds two restartable composables. ImageResourceIcon draws the vector painter of a resource id,
 * with a modifier built from 24, tinted with the theme's primary colour. BlockButton draws a
 * bordered surface with 12 spacing, the palette background and a 1-width border; clicks go to
 * onClick, and the content comes from a remembered lambda over the button. Each registers a
 * restart block, ImageResourceLambda or BlockButtonUpdater, so that it can be replayed on its own.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.channel.connectionsuccess.BlockButtonUpdater;
import app.common.util.AppHelpers;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.automations.list.ComposeLambdaDispatcher;
import app.connection.ComposeSupport;
import app.flow4.EventBus;
import app.coroutine.BorderSpec;
import app.ui.IndicatorKt;
import app.ui.AppColorPalette;
import app.ui.LocalAppColorPalette;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import blockbutton.BlockButtonVs;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;
import app.arrangement.Arrangement;
import app.arrangement.ArrangementSpacing;
import app.auth.AuthHeaders;
import com.evrilin.design.value.ImageValue;

import kotlin.jvm.functions.Function0;

public abstract class ImageComposables {

    public static final void ImageResourceIcon(ImageValue.Resource resource, Composer composer, int flags) {
        composer.startRestartGroup(1735630249);
        // The resource's slot is 4 if the composer sees a change and 2 if it does not; the
        // caller's flags are ORed on top.
        int effectiveFlags = (composer.changed(resource) ? 4 : 2) | flags;
        // The body is skipped only when bit 0 is clear and the low two bits read 2. A changed
        // resource gives 4 & 3 = 0, so the body runs.
        if (composer.shouldExecute(effectiveFlags & 1, (effectiveFlags & 3) != 2)) {
            IndicatorKt.Indicator(
                    ComposeSupport.loadVectorPainter(resource.getId(), 0, composer),
                    null,
                    androidx.compose.foundation.layout.d_2.l(ModifierCompanion.INSTANCE, 24),
                    ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).primaryColor(),
                    composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the original flags, which ImageResourceLambda ignores.
            scope.updateBlock = new ImageResourceLambda(resource, flags);
        }
    }

    public static final void BlockButton(Modifier2 modifier, BlockButtonVs button, Function0 onClick,
                                          float elevation, Composer composer, int flags) {
        button.getClass();
        onClick.getClass();
        composer.startRestartGroup(894683748);
        // The modifier slot is forced to 6, which the 0x493 mask reads as 2 (unchanged). The
        // fourth slot, bit 10, comes only from the caller's flags.
        int effectiveFlags = flags | 6
                | (composer.changedInstance(button) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        Modifier2 resolvedModifier;
        if (composer.shouldExecute(effectiveFlags & 1, (effectiveFlags & 0x493) != 1170)) {
            Arrangement arrangement = ArrangementSpacing.spacedBy(12);
            long background = ((AppColorPalette) composer.consume(LocalAppColorPalette.key)).background();
            BorderSpec border = AppHelpers.createBorderStroke(1, ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).borderColor());
            // The event bus lives in the composer's remembered slot; when that slot holds the
            // Empty sentinel, a new one is created with createEventBus.
            Object eventBustCandidate = composer.rememberedValue();
            if (eventBustCandidate == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                eventBustCandidate = AuthHeaders.createEventBus(composer);
            }
            // The surface content is a remembered ComposeLambdaDispatcher over the button.
            ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(
                    -2143499733, new ComposeLambdaDispatcher(button, 25), composer);
            // ModifierCompanion.INSTANCE is passed instead of the modifier parameter, and
            // onClick's slot is shifted from bits 7-9 to bits 1-3 for the callee.
            ComposeSupport.SurfaceWithBorder(
                    onClick, ModifierCompanion.INSTANCE, false, arrangement,
                    background, 0L, border, elevation,
                    (EventBus) eventBustCandidate,
                    content,
                    composer,
                    effectiveFlags >> 6 & 0xe | 0x36c00030,
                    36);
            // After the body runs, the restart block is given ModifierCompanion.INSTANCE; after a
            // skip, it keeps the incoming modifier.
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BlockButtonUpdater(resolvedModifier, button, onClick, elevation, flags);
        }
    }
}
