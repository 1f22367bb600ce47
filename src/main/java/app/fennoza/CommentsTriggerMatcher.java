/*
 * Contract for collecting a feed-comment trigger's targets and for telling whether two such
 * triggers refer to the same comment.
 */
package app.fennoza;

import com.evrilin.domain.entity.automation.FlowTrigger;

import java.util.Set;

public interface CommentsTriggerMatcher {
    Set collectTargets(FlowTrigger.FeedComment trigger);

    boolean isSameComment(FlowTrigger.FeedComment master, FlowTrigger.FeedComment slave);
}
