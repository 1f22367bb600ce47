/*
 * Composable callback that renders one live-chat section. When invoked with a Composer, it
 * forwards the captured modifier, text, bottom padding, status value and attachment content to
 * LiveChatComposables.renderSection.
 */
package app.livechat.conversation;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaImpl;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversationSendAction implements Function2 {
    public final ComposableLambdaImpl $attachment;
    public final float $bottomPadding;
    public final String $content;
    public final Modifier2 $modifier;
    public final long $sentSectionStatus;

    public ConversationSendAction(Modifier2 modifier, String str, float f, long j, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$modifier = modifier;
        this.$content = str;
        this.$bottomPadding = f;
        this.$sentSectionStatus = j;
        this.$attachment = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the composition key is computed from a constant on
        // every call rather than taken from the caller.
        LiveChatComposables.renderSection(this.$modifier, this.$content, this.$bottomPadding, this.$sentSectionStatus, this.$attachment, (Composer) obj, ComposeUtils.compositionKey(24583));
        return Unit.INSTANCE;
    }
}
