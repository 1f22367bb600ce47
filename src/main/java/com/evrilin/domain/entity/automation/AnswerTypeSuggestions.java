/*
 * Holds four suggestion sets, one for each of email, phone, first name and last name, and hands
 * out the matching set through getSuggestions. Each set is built on its first request and then
 * reused.
 */
package com.evrilin.domain.entity.automation;

import java.util.Set;

import errors.ErrorReporter2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AnswerTypeSuggestions {
    public static final Object emailSuggestions;
    public static final Object phoneSuggestions;
    public static final Object firstNameSuggestions;
    public static final Object lastNameSuggestions;

    static {
        com.braze.ui.inappmessage.views.a_2 emailInitializer = new com.braze.ui.inappmessage.views.a_2(23);
        // NONE mode does no locking, so a set is initialized exactly once only if its first access
        // happens on a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        emailSuggestions = LazyKt.lazy(mode, emailInitializer);
        phoneSuggestions = LazyKt.lazy(mode, new com.braze.ui.inappmessage.views.a_2(24));
        firstNameSuggestions = LazyKt.lazy(mode, new com.braze.ui.inappmessage.views.a_2(25));
        lastNameSuggestions = LazyKt.lazy(mode, new com.braze.ui.inappmessage.views.a_2(26));
    }

    public static final Set getSuggestions(AnswerTypeBo answerTypeBo) {
        switch (answerTypeBo) {
            case EMAIL:
                return (Set) ((Lazy) emailSuggestions).getValue();
            case PHONE:
                return (Set) ((Lazy) phoneSuggestions).getValue();
            case FIRST_NAME:
                return (Set) ((Lazy) firstNameSuggestions).getValue();
            case LAST_NAME:
                return (Set) ((Lazy) lastNameSuggestions).getValue();
            // Any answer type other than the four above is reported and gets null, so callers must
            // handle a null result.
            default:
                ErrorReporter2.report();
                return null;
        }
    }
}
