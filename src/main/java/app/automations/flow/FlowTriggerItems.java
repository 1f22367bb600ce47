/*
 * Chooses the trigger item list for a flow from two lazily built lists. A flow without a
 * feed-comment trigger gets the default list. A feed-comment flow gets the feed-comment list,
 * unless any message in any of its content blocks is a text message; then the result is null.
 */
package app.automations.flow;

import com.evrilin.domain.entity.automation.FlowEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.flows.SegmentsFlow;

public abstract class FlowTriggerItems {
    /**
     * Both lists use LazyThreadSafetyMode.NONE, so there is no locking, and each list is built on
     * its first getValue.
     */
    public static final Object defaultItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SegmentsFlow(4));
    public static final Object feedCommentItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SegmentsFlow(5));

    // Returns null when a feed comment flow already contains a text message.
    public static final List getItems(FlowEntity flowEntity) {
        // Fails fast with a NullPointerException when flowEntity is null.
        flowEntity.getClass();
        FlowEntity.Triggers triggers = flowEntity.getTriggers();
        if ((triggers != null ? triggers.getFeedComment() : null) == null) {
            return (List) ((Lazy) defaultItems).getValue();
        }
        Iterable<FlowEntity.Content> contents = flowEntity.getContents();
        boolean hasText = false;
        // An empty Collection skips the scan, and any other Iterable is iterated directly.
        if (!(contents instanceof Collection) || !((Collection) contents).isEmpty()) {
            Iterator contentIterator = contents.iterator();
            while (true) {
                if (contentIterator.hasNext()) {
                    Iterable<FlowEntity.Message> messages = ((FlowEntity.Content) contentIterator.next()).getData().getMessages();
                    if (!(messages instanceof Collection) || !((Collection) messages).isEmpty()) {
                        Iterator<FlowEntity.Message> messageIterator = messages.iterator();
                        while (true) {
                            if (!messageIterator.hasNext()) {
                                break;
                            } else if (messageIterator.next() instanceof FlowEntity.Message.Text) {
                                hasText = true;
                                break;
                            }
                        }
                    }
                    // One content block holding a text message is enough, so the scan stops at the
                    // first match.
                    if (hasText) {
                        return null;
                    }
                } else {
                    break;
                }
            }
        }
        // Reached when no content block holds a text message, including when there are no contents
        // at all.
        return (List) ((Lazy) feedCommentItems).getValue();
    }
}
