/*
 * Compose functions for the TikTok connect screen. connectTikTokContent places a themed surface
 * whose content lambda captures the interactor and status. signInWithTikTokButton draws a header
 * icon and title, a description and a TikTok sign-in button wired to the given callback. Both open
 * a restart group with a fixed key and build dirty flags from which arguments changed. They run or
 * skip the body on those flags, then register an update lambda so the composer can call them again
 * with the same arguments.
 */
package app.signin.tiktok;

import app.callbacks.ComposeLambdaWrapper;
import callbacks.RestartScope;
import callbacks.UiComposer;

import app.chat.compose.AutomationScreenLambda;
import app.chat.compose.SwitchLambda;

import app.compose.ComposeContentLambda;
import compose.ModifierDefaults;

import lambda.RestartableLambda;
import lambda.RestartableLambdas;

import drawing.UiColor;

import app.network.model.StringResources;

import app.ui.ComposeHelpersKt;
import app.ui.TextStyleDefaults;
import app.ui.ThemeTypography;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import ui.color.FixedColorResolver;

import app.util3.AutomationStepRunner;

import com.evrilin.R;

import filter.combinators.ModifierCompanion;
import ui.UiModifier;

import signin.SignInComposables;

import kotlin.jvm.functions.Function0;

import text.UiTextStyle;

public abstract class ConnectTikTokScreenKt {
    public static final RestartableLambda contentPadding;
    public static final ModifierDefaults cardShape;

    static {
        AutomationScreenLambda automationLambda = new AutomationScreenLambda(8);
        contentPadding = new RestartableLambda(automationLambda, -1953589412, false);
        cardShape = new ModifierDefaults(2);
    }

    public static final void connectTikTokContent(UiModifier modifier, ConnectTikTokStatus status, ConnectTikTokInteractor interactor, UiComposer composer, int changed) {
        status.getClass();
        interactor.getClass();
        composer.startRestartGroup(-51813530);
        // 6 is always ORed in. status adds 32 if changed, else 16, and interactor adds 256 if
        // changed, else 128. For example, changed=0 with neither argument changed gives 6|16|128 =
        // 150.
        int dirtyFlags = changed | 6 | (composer.changed(status) ? 32 : 16) | (composer.changed(interactor) ? 256 : 128);
        // With 150, the mask gives 150 & 0x93 = 146, so the second argument is false, and 150 & 1
        // = 0 for the first.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
            ThemeSwitcher.themedSurface(false, RestartableLambdas.rememberComposableFunction(-894379956, new ComposeLambdaWrapper(interactor, status), composer), composer, 48, 1);
            // Once the body has run, modifier becomes the default modifier, and that value, not
            // the caller's, goes into the restart lambda. The skip path keeps the passed modifier.
            modifier = ModifierCompanion.defaultModifier;
        } else {
            composer.skipToGroupEnd();
        }
        UiModifier modifierValue = modifier;
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup can return null, and then no restart lambda is stored. The stored lambda
        // keeps the original changed value, not dirtyFlags.
        if (scope != null) {
            scope.updateScope = new SwitchLambda(changed, 7, modifierValue, status, interactor);
        }
    }

    public static final void signInWithTikTokButton(Function0 onSignInClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-966271435);
        // Only the callback affects the flags here. For example, changed=2 with an unchanged
        // callback gives 18, and 18 & 0x13 = 18, so the second argument is false.
        int dirtyFlags = changed | (composer.changedInstance(onSignInClick) ? 32 : 16);
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x13) != 18)) {
            AutomationStepRunner.renderIcon(R.drawable.img_connect_tt, StringResources.getString(R.string.connect_tt_header_title, composer), composer, 54);
            // These padding values and the 1.0F fraction feed the same wrapping for both the
            // description and the button modifiers.
            float verticalPadding = 16;
            float horizontalPadding = 24;
            ModifierCompanion companion = ModifierCompanion.defaultModifier;
            UiModifier contentModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.n(companion, horizontalPadding, verticalPadding), 1.0F);
            String description = StringResources.getString(R.string.connect_tt_sign_in_with_tt_description, composer);
            UiTextStyle bodyStyle = ((ThemeTypography) composer.consume(TextStyleDefaults.defaultProvider)).j;
            ComposeHelpersKt.StyledText(description, contentModifier, ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).getTextColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528);
            // dirtyFlags << 12 & 0x70000 moves bits 4 to 6 up twelve places, so a changed
            // callback's 32 becomes 0x20000 before 0x180 is ORed in.
            SignInComposables.LabeledButton(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.n(companion, horizontalPadding, verticalPadding),
                    1.0F), R.drawable.ic_tiktok_channel_stroked, UiColor.White, StringResources.getString(R.string.btn_tt_sign_in, composer),
                    new FixedColorResolver(7, composer), onSignInClick, composer, dirtyFlags << 12 & 0x70000 | 0x180);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposeContentLambda(onSignInClick, changed, 12);
        }
    }
}
