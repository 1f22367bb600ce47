/*
 * Composes one part of a conversation item row, with kind choosing the part: an avatar with an
 * optional pause badge, the row itself, the last-message label with status, or the label list.
 * Each branch follows the same composer protocol. It derives the modifier's change bits, asks the
 * composer whether to run, and then either calls a composable function or skips to the group end.
 */
package chat.state;

import app.callbacks.Composer;

import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.R;

import filter.combinators.Modifier2;

import immutable.PersistentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    /**
     * Values 0, 1 and 2 pick the avatar, row and last-message branches; every other value uses the
     * labels branch.
     */
    public final int kind;
    public final ConversationItem state;

    public ContentLambda(ConversationItem conversationItem, int kind) {
        this.kind = kind;
        this.state = conversationItem;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        ConversationItem conversationItem = this.state;
        // kind selects which part of the conversation item is composed
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // When the caller left bits 1–2 of flags unset, the composer is asked whether the
                // modifier changed, and 4 (changed) or 2 (same) is ORed in; e.g. flags 0 with an
                // unchanged modifier becomes 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                // The second argument is false only when flags & 19 equals 18, e.g. flags 18;
                // flags 2 gives 2. When the body is not run, skipToGroupEnd keeps the composer's
                // group structure in step.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    String str = conversationItem.avatarUrl;
                    // The badge is the pause drawable only for paused items; null means no badge.
                    Integer badge = conversationItem.isPaused ? Integer.valueOf(R.drawable.ic_pause_badge) : null;
                    // flags & 14 forwards just the modifier's change bits to the callee.
                    InboxItemComposables.avatarWithBadge(modifier, str, badge, composer, flags & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    InboxItemComposables.conversationRow(modifier, conversationItem, composer, flags & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Only the item's last message and status are passed here, not the whole item.
                    InboxItemComposables.labelWithStatus(modifier, conversationItem.lastMessage, conversationItem.status, composer, flags & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PersistentList persistentList = conversationItem.labels;
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Both branches open a replace group with a distinct key and share the single
                    // endReplaceGroup below, so an empty list still leaves a balanced group with
                    // no content.
                    if (!persistentList.isEmpty()) {
                        composer.startReplaceGroup(-502124345);
                        x3_2.e(modifier, persistentList, composer, flags & 14);
                    } else {
                        composer.startReplaceGroup(-505826396);
                    }
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
