package app.compose5;

import app.automations.list.ComposeLambdaDispatcher;
import app.callbacks.Composer;
import app.callbacks.ComposerEmpty;
import app.callbacks.RecomposeScope;
import app.compose.content.ComposeContentLambda;
import app.compose.lambda.ComposableLambdaKt;
import app.drawing.Color2;
import app.ui.ProgressLambda;
import app.ui.html.FunctionWrapper;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import filter.combinators.Modifier2;
import ui.floatingbutton.FloatingButtonVs;

import kotlin.jvm.functions.Function0;

public abstract class ToolbarSection {
    public static final void ToolbarContent(Modifier2 modifier, FloatingButtonVs toolbarVs, Function0 clickAction, Composer composer, int changed) {
        composer.startRestartGroup(290242873);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(toolbarVs) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(clickAction) ? 256 : 128;
        }

        // 147 keeps bit 0 and the lower bit of the three argument slots. The result equals 146
        // only when bit 0 is clear and no slot reports a change.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.startReplaceableGroup(-137752705);
            long colorValue = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).getBackgroundColor();
            composer.endReplaceableGroup(false);
            long contentStyle = ToolbarSection.contentColor(composer);
            // The wrapper is rebuilt only when the clickAction slot reads 256 (changed) or nothing
            // is remembered yet. Otherwise the remembered wrapper is reused.
            boolean clickLambdaChanged = (dirty & 896) == 256;
            Object clickReference = composer.rememberedValue();
            if (clickLambdaChanged || clickReference == ComposerEmpty.EMPTY) {
                clickReference = new FunctionWrapper(8, clickAction);
                composer.updateRememberedValue(clickReference);
            }

            // dirty << 3 & 112 moves modifier's flags from the first slot to the second, where
            // render takes modifier. 12582912 fills the slot of the eighth argument, the
            // composable lambda.
            ProgressLambda.render((Function0) clickReference, modifier, null, null, colorValue, contentStyle, null, ComposableLambdaKt.rememberComposableFunction(1697289591, new ComposeLambdaDispatcher(toolbarVs, 26), composer), composer, dirty << 3 & 112 | 12582912, 76);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeContentLambda(changed, 15, modifier, toolbarVs, clickAction);
        }
    }

    /**
     * Always returns White, but the empty group is still opened and closed on every call.
     */
    public static final long contentColor(Composer composer) {
        composer.startReplaceableGroup(1938980613);
        composer.endReplaceableGroup(false);
        return Color2.White;
    }
}
