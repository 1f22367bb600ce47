/*
 * Draws the top bar of the story picker in one of three layouts, chosen by mode, each built from
 * the same back callback, Next callback and enabled flag. Mode 0 gives ClosableChip the screen
 * title, a left-arrow icon, onBack and a NextButtonContent slot that uses onNext. Modes 1 and 2
 * pass remembered back and action lambdas to e_2.b. Mode 1 adds a primary-colored rectangular
 * modifier, while mode 2 passes no modifier and a list-item slot. Every mode calls skipToGroupEnd
 * instead when the Composer reports no work.
 */
package app.automations.storyreplies;

import addresssearch.ActionButtonLambda;
import addresssearch.AddressSearchComposablesKt;

import app.ui.theme3.AppColors;

import com.evrilin.R;

import app.compose5.ComposeComponentsKt;

import androidx.compose.ui.graphics.RectangleShapeKt;

import app.draw.Painter;

import app.connection.ComposeSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;

import app.callbacks.Composer;

import app.ui.screens.ScreenContentLambda;

import app.selectpost.SelectPostViews;

import ui.popup.RoleConverter;

import app.network.model.StringResources;

import app.ui.theme2.ThemeSwitcher;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

public final class SelectStoryTopBarContent implements Function2 {
    public final int mode;
    public final Function0 onBack;
    public final boolean enabled;
    public final Function0 onNext;

    public SelectStoryTopBarContent(Function0 onBack, boolean enabled, Function0 onNext, int mode) {
        this.mode = mode;
        this.onBack = onBack;
        this.enabled = enabled;
        this.onNext = onNext;
    }

    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Function0 onBack = this.onBack;
        Unit unit = Unit.INSTANCE;
        // onNext is copied to onButton, which every mode hands to its Next or action control.
        Function0 onButton = this.onNext;
        boolean enabled = this.enabled;
        // isLowerEntry stays false, so the default branch's ternary reduces to (flags3 & 3) != 2,
        // the same test the other modes use.
        boolean isLowerEntry = false;

        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                int maskLow = flags & 1;
                // The Composer gets the lowest flag bit and whether the low two bits differ from
                // 2; a false result leads to skipToGroupEnd.
                if (composer.shouldExecute(maskLow, (flags & 3) != 2)) {
                    String title = StringResources.stringResource(R.string.select_story_screen_title, composer);
                    Painter icon = ComposeSupport.loadVectorPainter(R.drawable.ic_arrow_left, 0, composer);
                    // NextButtonContent mode 0 receives enabled, so the Next action follows that
                    // flag while the back icon does not.
                    ComposableLambdaImpl buttons = ComposableLambdaKt.rememberComposableFunction(1764611495, new NextButtonContent(enabled, onButton, 0), composer);
                    ComposeComponentsKt.ClosableChip(title, 0.0f, icon, false, this.onBack, buttons, composer, 196608, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                int maskLow2 = flags & 1;
                if (composer.shouldExecute(maskLow2, (flags & 3) != 2)) {
                    // Mode 1 uses a background in the theme's primary color, with
                    // RectangleShapeKt.getRectangleShape() as the shape.
                    long primary = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).getPrimary();
                    RoleConverter shape = RectangleShapeKt.getRectangleShape();
                    Modifier2 m = androidx.compose.foundation.a_2.b(ModifierCompanion.instance, primary, shape);
                    ComposableLambdaImpl buttons = ComposableLambdaKt.rememberComposableFunction(1650028100, new ScreenContentLambda(23, onBack), composer);
                    // The action lambda is ActionButtonLambda with tag 0; mode 2 uses tag 1 with
                    // the same enabled flag and callback.
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(-983946653, new ActionButtonLambda(enabled, onButton, 0), composer);
                    com.bumptech.glide.e_2.b(m, false, buttons, AddressSearchComposablesKt.primaryIconContent, content, composer, 28032, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags3 = (Integer) obj2;
                int lowestOneBit = flags3 & 1;
                if (composer2.shouldExecute(lowestOneBit, (flags3 & 3) != 2 ? true : isLowerEntry)) {
                    // Mode 2 passes null where mode 1 passes its colored modifier. Both back
                    // lambdas wrap onBack, tagged 23 and 24.
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(-2024934320, new ScreenContentLambda(24, onBack), composer2);
                    ComposableLambdaImpl tail = ComposableLambdaKt.rememberComposableFunction(382295023, new ActionButtonLambda(enabled, onButton, 1), composer2);
                    com.bumptech.glide.e_2.b(null, false, content, SelectPostViews.ListItemLambda, tail, composer2, 28032, 3);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
