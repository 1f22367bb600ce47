/*
 * Composes a screen from a LoadState and a ChannelStatus. When composer.N approves, it installs a
 * back handler whose action calls onBack on channelStatus, then draws a themed surface whose
 * content is built from both values. Otherwise it calls composer.Q and keeps the given modifier.
 * In both cases it registers a SwitchLambda with the same arguments so the call can run again.
 */
package app.permissions.instagram;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import app.chat.compose.AutomationScreenLambda;
import app.chat.compose.SwitchLambda;
import app.ui.theme2.ThemeSwitcher;
import app.util3.AppUtils;

import kotlin.jvm.functions.Function0;

public abstract class PermissionsScreenKt {
    public static final i1.b_2 screenContent;

    public static final void PermissionsScreen(n1.p_2 modifier, LoadState loadState, ChannelStatus channelStatus, s_2 composer, int changed) {
        n1.p_2 modifier2;
        composer.Y(-1960998451);
        // loadState adds flag 32 or 16 and channelStatus adds 256 or 128, depending on the
        // composer checks; 6 is always set.
        int changed2 = changed | 6 | (composer.e(loadState.ordinal()) ? 32 : 16) | (composer.g(channelStatus) ? 256 : 128);
        // Example: with changed 0 and both checks false, changed2 is 150 and 150 & 147 is 146, so
        // the second argument is false.
        if (composer.N(changed2 & 1, (changed2 & 147) != 146)) {
            // The remembered back action is re-created when channelStatus changed
            boolean invalid = (changed2 & 896) == 256;
            Object backAction = composer.K();
            // A new ActionInvoker is stored when channelStatus changed or when nothing was stored
            // yet, so the back action targets the current channelStatus.
            if (invalid || backAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                backAction = new ActionInvoker(channelStatus, 0);
                composer.h0(backAction);
            }
            AppUtils.BackHandler(false, (Function0) backAction, composer, 0, 1);
            ThemeSwitcher.themedSurface(false, i1.c_2.e(505496487, new PermissionsScreenContent(channelStatus, loadState), composer), composer, 48, 1);
            modifier2 = n1.m_2.b;
        } else {
            composer.Q();
            modifier2 = modifier;
        }
        n1.p_2 modifier3 = modifier2;
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // The lambda receives the original changed value, not changed2, together with the
            // final modifier.
            endRestartGroup.d = new SwitchLambda(changed, 25, modifier3, loadState, channelStatus);
        }
    }

    public PermissionsScreenKt() {
    }

    static {
        AutomationScreenLambda automationScreenLambda = new AutomationScreenLambda(23);

        screenContent = new i1.b_2(automationScreenLambda, 1652397719, false);
    }
}
