/*
 * Checks an automation flow and returns the first failure it finds, or FennoZaResult.first if
 * every check passes. The checks run in a fixed order: a delay message from the sequence pipeline,
 * no contents at all, a content with no messages, a Pro-only feature on a non-Pro page, and last,
 * triggers that exist but none of which is enabled. Each check returns at once, so only one result
 * is reported even when a flow has several problems.
 */
package com.evrilin.ui.automations.host.base.domain;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.domain.entity.automation.PostType;

import app.automation.flow.AllPostsAndNextPostResult;
import app.automation.flow.DelayIsLast;
import app.automation.flow.DelayMessageFilter;
import app.automation.flow.FennoZaResult;
import app.automation.flow.ProStatusNeededResult;

import dispatch.MappingFunction;

import utils.ListUtils;

import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public abstract class AutomationFlowValidator {
    public static h5_2 validate(FlowEntity entity, Page.ProStatus proStatus) {
        // Dereferencing both arguments throws NullPointerException right away if either one is
        // null.
        entity.getClass();
        proStatus.getClass();
        List<FlowEntity.Content> contents = entity.getContents();
        // The contents are mapped and filtered lazily as a sequence. Any delay message that comes
        // out of it fails the flow with that message's oid, before the empty-contents check.
        FlowEntity.Message.Delay oidOrNull = (FlowEntity.Message.Delay) SequencesKt.d0(SequencesKt.c0(new TransformingSequence(ListUtils.asSequence(entity.getContents()), new MappingFunction(24)), DelayMessageFilter.INSTANCE));
        if (oidOrNull != null) {
            return new DelayIsLast(oidOrNull.getOid());
        }
        if (contents.isEmpty()) {
            return AllPostsAndNextPostResult.nextPost;
        }
        // One content without messages is enough to fail with allPosts.
        for (FlowEntity.Content content : contents) {
            if (content.getData().getMessages().isEmpty()) {
                return AllPostsAndNextPostResult.allPosts;
            }
        }
        // Pro-only features used by the flow: user input in the first content, then feed comment coverage
        FlowEntity.Content content = entity.getContents().get(0);
        FlowValidator$ValidationResult$Fail$ProStatusNeeded$Reason proStatusNeededReason = null;
        for (FlowEntity.Message message : content.getData().getMessages()) {
            if (message instanceof FlowEntity.Message.UserInput) {
                proStatusNeededReason = FlowValidator$ValidationResult$Fail$ProStatusNeeded$Reason.UserInput.INSTANCE;
                break;
            }
        }
        if (proStatusNeededReason == null) {
            FlowEntity.Triggers triggers = entity.getTriggers();
            FlowTrigger.FeedComment feedComment = triggers != null ? triggers.getFeedComment() : null;
            // This is reached only when no user input was found, so user input takes precedence. A
            // feed comment covering ALL_POSTS gives AllPosts and NEXT_POST gives NextPost. Missing
            // triggers, a missing feed comment or any other area leaves the reason null.
            proStatusNeededReason = (feedComment != null ? feedComment.getCoveredArea() : null) == PostType.ALL_POSTS ? FlowValidator$ValidationResult$Fail$ProStatusNeeded$Reason$FennoZa$AllPosts.INSTANCE : (((entity.getTriggers() == null || (feedComment = entity.getTriggers().getFeedComment()) == null) ? null : feedComment.getCoveredArea()) == PostType.NEXT_POST ? FlowValidator$ValidationResult$Fail$ProStatusNeeded$Reason$FennoZa$NextPost.INSTANCE : null);
        }
        // A Pro page passes whatever the reason is.
        if (!proStatus.equals(Page.ProStatus.Pro.INSTANCE) && proStatusNeededReason != null) {
            return new ProStatusNeededResult(proStatusNeededReason);
        }
        FlowEntity.Triggers triggers2 = entity.getTriggers();
        if (triggers2 != null && !triggers2.isEmpty()) {
            if (triggers2.getDefaultReply() == null || !triggers2.getDefaultReply().isEnabled()) {
                boolean anyKeywordEnabled = false;
                if (triggers2.getKeywords() != null) {
                    for (FlowTrigger.Keyword keyword : triggers2.getKeywords()) {
                        if (keyword.isEnabled()) {
                            anyKeywordEnabled = true;
                            break;
                        }
                    }
                }
                // This is reached only when there is no enabled default reply. Example: a single
                // disabled keyword with no other triggers gives second.
                if (!anyKeywordEnabled && ((triggers2.getStoryReply() == null || !triggers2.getStoryReply().isEnabled()) && ((triggers2.getFeedComment() == null || !triggers2.getFeedComment().isEnabled()) && (triggers2.getLanviNia() == null || triggers2.getLanviNia().isEmpty())))) {
                    return FennoZaResult.second;
                }
            }
        }
        return FennoZaResult.first;
    }
}
