/*
 * Composable body that builds the message menu's action list and passes it, with the chat id,
 * message, visibility state and listener, to RuleSetFactory.MenuActions. The snippet action is
 * included only when $snippetEnabled is set.
 */
package message.menu;

import app.callbacks.Composer;

import app.util.TrackedArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import rules.RuleSetFactory;

import scope.SpacerValue;

import textvalue.Text;

public final class ShowMenuLambda implements Function3 {
    public final long $chatId;
    public final MenuCallbacks $menuListener;
    public final MenuVisibility $menuState;
    public final Text $message;
    public final boolean $snippetEnabled;

    public ShowMenuLambda(long chatId, Text message, MenuVisibility menuState, MenuCallbacks menuListener, boolean snippetEnabled) {
        this.$chatId = chatId;
        this.$message = message;
        this.$menuState = menuState;
        this.$menuListener = menuListener;
        this.$snippetEnabled = snippetEnabled;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        SpacerValue spacerValue = (SpacerValue) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        spacerValue.getClass();
        // The second argument is false only when changed & 17 equals 16. When shouldExecute
        // declines, the group is skipped and no list is built.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The slots are fixed as copy, snippet, share. When snippets are off the middle slot
            // is null, and what MenuActions then receives depends on c_2.Q.
            MessageMenuAction[] actions = new MessageMenuAction[3];
            MessageMenuAction snippetAction = this.$snippetEnabled ? MessageMenuAction.CreateSnippet : null;
            MessageMenuAction shareAction = MessageMenuAction.Share;
            actions[0] = MessageMenuAction.Copy;
            actions[1] = snippetAction;
            actions[2] = shareAction;
            RuleSetFactory.MenuActions(this.$chatId, this.$message, this.$menuState, this.$menuListener, new TrackedArrayList(kotlin.collections.c_2.Q(actions)), composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
