/*
 * A restart callback that re-runs one of two composable calls with the arguments it captured,
 * chosen by $switch at construction: 0 calls ButtonSettingsScreenKt.Content, and any other value
 * calls VoiceMessageKt.VoicePlaybackRow. Both shapes share the same fields, so each field's type
 * depends on $switch, and invoke casts the fields back accordingly. invoke takes the s_2 from its
 * first argument and ignores the second. It forwards the stored flags with bit 0 set through
 * c_2.l, and always returns Unit. Content stores one of these in scope.d with its own arguments.
 */
package evrilin.automation.buttonsettings;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.player.AudioRecordPlayback;

import app.livechat.conversation.ConversationPlayerListener;

import filter.combinators.p_2;

import composer.VoiceMessageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonSettingsComposable implements Function2 {
    /**
     * The caller's original flag int, stored unchanged; invoke ORs in 1 before forwarding it.
     */
    public final int $$changedFlags;
    public final Function0 $backClick;
    public final Function0 $clearErrors;
    public final Function0 $editUrlClick;
    public final Function0 $saveClick;
    /**
     * Holds the setUrl Function1 when $switch is 0, and the AudioRecordPlayback otherwise.
     */
    public final Object $setUrl;
    /**
     * Set to 0 by the Content constructor and 1 by the playback constructor; invoke sends every
     * value except 0 to the playback row.
     */
    public final int $switch;
    /**
     * Holds the url Function1 when $switch is 0, and the ConversationPlayerListener otherwise.
     */
    public final Object $url;
    public final Function0 $updateCaption;
    /**
     * Holds the ButtonSettingsVs when $switch is 0, and the p_2 modifier otherwise.
     */
    public final Object $vs;

    public ButtonSettingsComposable(ButtonSettingsVs vs, Function1 setUrl, Function0 backClick, Function1 url, Function0 saveClick, Function0 updateCaption, Function0 clearErrors, Function0 editUrlClick, int changedFlags) {
        this.$switch = 0;
        this.$vs = vs;
        this.$setUrl = setUrl;
        this.$backClick = backClick;
        this.$url = url;
        this.$saveClick = saveClick;
        this.$updateCaption = updateCaption;
        this.$clearErrors = clearErrors;
        this.$editUrlClick = editUrlClick;
        this.$$changedFlags = changedFlags;
    }

    /**
     * The five actions go into $backClick, $saveClick, $updateCaption, $clearErrors and
     * $editUrlClick in that order. invoke reads them back in the same order, so they reach
     * VoicePlaybackRow as given.
     */
    public ButtonSettingsComposable(p_2 modifier, AudioRecordPlayback playback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, ConversationPlayerListener listener, int changedFlags) {
        this.$switch = 1;
        this.$vs = modifier;
        this.$setUrl = playback;
        this.$backClick = firstAction;
        this.$saveClick = secondAction;
        this.$updateCaption = thirdAction;
        this.$clearErrors = fourthAction;
        this.$editUrlClick = fifthAction;
        this.$url = listener;
        this.$$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.$switch) {
            case 0: {
                ButtonSettingsVs vs = (ButtonSettingsVs) this.$vs;
                Function1 setUrl = (Function1) this.$setUrl;
                Function1 url = (Function1) this.$url;
                s_2 composer = (s_2) o;
                int changed = c_2.l(this.$$changedFlags | 1);
                ButtonSettingsScreenKt.Content(vs, setUrl, this.$backClick, url, this.$saveClick, this.$updateCaption, this.$clearErrors, this.$editUrlClick, composer, changed);
                break;
            }
            default: {
                p_2 modifier = (p_2) this.$vs;
                AudioRecordPlayback playback = (AudioRecordPlayback) this.$setUrl;
                ConversationPlayerListener listener = (ConversationPlayerListener) this.$url;
                s_2 composer = (s_2) o;
                int changed = c_2.l(this.$$changedFlags | 1);
                VoiceMessageKt.VoicePlaybackRow(modifier, playback, this.$backClick, this.$saveClick, this.$updateCaption, this.$clearErrors, this.$editUrlClick, listener, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
