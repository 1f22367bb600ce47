/*
 * Composable callback built by one of two constructors. The first fixes variant 0 and draws the
 * message menu through RuleSetFactory.MessageMenu. The second fixes variant 1 and draws a
 * StoryChoiceRow. The shared fields change meaning with the variant, so each branch of invoke
 * casts them its own way.
 */
package message.menu;

import app.automations.storyreplies.StoryChoiceRows;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

import rules.RuleSetFactory;

import textvalue.Text;

public final class SwitchableLambda implements Function2 {
    public final int $variant;
    public final long $chatId;
    /**
     * Holds the Text message in variant 0 and the row's Modifier2 in variant 1.
     */
    public final Object $chat;
    /**
     * Holds the MenuVisibility in variant 0 and the row label String in variant 1.
     */
    public final Object $listener;
    /**
     * Holds the MenuCallbacks in variant 0 and the row's click Function0 in variant 1.
     */
    public final Object $menuListener;
    public final boolean $snippetEnabled;
    public final int $$changed;

    public SwitchableLambda(long chatId, Text chat, boolean snippetEnabled, MenuVisibility menuVisibility, MenuCallbacks menuCallbacks, int changed) {
        this.$variant = 0;
        this.$chatId = chatId;
        this.$chat = chat;
        this.$snippetEnabled = snippetEnabled;
        this.$listener = menuVisibility;
        this.$menuListener = menuCallbacks;
        this.$$changed = changed;
    }

    /**
     * The parameter order differs from the field layout: modifier goes to $chat and label goes to
     * $listener, and the second branch of invoke casts them back accordingly.
     */
    public SwitchableLambda(Modifier2 modifier, long chatId, String label, boolean snippetEnabled, Function0 onClick, int changed) {
        this.$variant = 1;
        this.$chat = modifier;
        this.$chatId = chatId;
        this.$listener = label;
        this.$snippetEnabled = snippetEnabled;
        this.$menuListener = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                long chatId = this.$chatId;
                Text text = (Text) this.$chat;
                boolean snippetEnabled = this.$snippetEnabled;
                MenuVisibility menuVisibility = (MenuVisibility) this.$listener;
                MenuCallbacks menuCallbacks = (MenuCallbacks) this.$menuListener;
                int changed = this.$$changed;
                // Both branches OR 1 into the captured flags, so for example 4 becomes 5 before
                // updateChangedFlags.
                RuleSetFactory.MessageMenu(chatId, text, snippetEnabled, menuVisibility, menuCallbacks, composer, ComposeUtils.updateChangedFlags(changed | 1));
                break;
            default:
                Composer rowComposer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                StoryChoiceRows.StoryChoiceRow((Modifier2) this.$chat, this.$chatId, (String) this.$listener, this.$snippetEnabled, (Function0) this.$menuListener, rowComposer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
