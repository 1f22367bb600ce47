/*
 * Draws settings content from a SettingsViewState and a SettingsActions, with id choosing the
 * level. id 0 builds a scaffold from two remembered lambdas, one for the top part built over the
 * actions and one for the body over both state and actions. id 1 calls SettingsScreen.screen, and
 * any other id calls SettingsScreen.content, each with updateChangedFlags(1). The first
 * constructor always gives id 0, and the second takes id from its last argument.
 */
package app.settings;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.callbacks.DispatchLambda;
import app.compose.ComposeScreenContent;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    public final int id;
    public final SettingsActions actions;
    public final SettingsViewState state;

    public SettingsSectionContent(SettingsActions settingsActions, SettingsViewState settingsViewState) {
        this.id = 0;
        this.actions = settingsActions;
        this.state = settingsViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // The scaffold is built only when shouldExecute agrees. For example, $changed 2
                // gives (2 & 3) != 2 false and lets the composer skip to the group end.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    SettingsActions currentActions = actions;
                    // The remember keys -1053301188 and -1441562957 must stay distinct so each
                    // slot keeps its own cached lambda across recompositions.
                    ComposeComponentsKt.scaffold(null, null, ComposableLambdaKt.rememberLambda(-1053301188, new DispatchLambda(currentActions, 8), $composer), null,
                            ComposableLambdaKt.rememberLambda(-1441562957, new ComposeScreenContent(4, state, currentActions), $composer), $composer, 384, 32763);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) obj;
                int changed = ComposeUtils.updateChangedFlags(1);
                // Cases 1 and 2 break out and return Unit at the end of invoke, while case 0
                // returns from inside its block.
                SettingsScreen.screen(state, actions, $composer, changed);
                break;
            }
            default: {
                Composer $composer = (Composer) obj;
                int changed = ComposeUtils.updateChangedFlags(1);
                SettingsScreen.content(state, actions, $composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SettingsSectionContent(SettingsViewState settingsViewState, SettingsActions settingsActions, int i, int i2) {
        this.id = i2;
        this.state = settingsViewState;
        this.actions = settingsActions;
    }
}
