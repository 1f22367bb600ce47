/*
 * Maps an edit cause to the user it concerns. A bulk cause yields User.Id.ZERO, a single cause
 * yields its own user id, and any other subtype logs an error and returns null.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import com.evrilin.domain.entity.User;

import errors.ErrorReporter2;

public abstract class EditCufCauseKt {
    public static final User.Id userIdOf(EditCufCause editCufCause) {
        editCufCause.getClass();
        if (editCufCause instanceof EditCufCause.Bulk) {
            User.Id.Companion.getClass();
            return User.Id.ZERO;
        } else if (editCufCause instanceof EditCufCause.Single) {
            return ((EditCufCause.Single) editCufCause).getUserId();
        } else {
            // Callers must handle this null result.
            ErrorReporter2.logError();
            return null;
        }
    }
}
