/*
 * Translates a starter's trigger type from the data-layer enum into the matching TriggerType2
 * constant by name, one-to-one. Any value the switch does not list is reported through
 * ErrorReporter2 and yields null.
 */
package com.evrilin.ui.automations.newautomation.data;

import errors.ErrorReporter2;

import app.automations.model.TriggerType2;

public abstract class TriggerTypeMapper {
    public static final TriggerType2 toDomainTriggerType(AutomationStarterDto.TriggerType triggerType) {
        // Switching on a null triggerType throws NullPointerException before any case is tried.
        switch (triggerType) {
            case Keyword:
                return TriggerType2.Keyword;
            case Comment:
                return TriggerType2.Comment;
            case StoryReply:
                return TriggerType2.StoryReply;
            case DefaultReply:
                return TriggerType2.DefaultReply;
            case FollowToDm:
                return TriggerType2.FollowToDm;
            case LanviNia:
                return TriggerType2.LanviNia;
            case Unknown:
                return TriggerType2.Unknown;
            // Reached only by a constant not named in the cases above; callers must handle the
            // null result.
            default:
                ErrorReporter2.reportUnexpected();
                return null;
        }
    }
}
