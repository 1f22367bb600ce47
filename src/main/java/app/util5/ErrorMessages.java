/*
 * Turns a failure into the TextValue shown as an error message. Connection failures (IOException)
 * get the no-connection string. Bad requests show the server-supplied spec title when there is
 * one. Everything else gets the generic oops string.
 */
package app.util5;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import api.error.BadRequest;
import api.error.BadRequestInfo;
import api.error.Spec;

import java.io.IOException;

public abstract class ErrorMessages {

    public static final TextValue toErrorMessage(final Throwable throwable) {
        // Throws NullPointerException for a null throwable before any branch runs.
        throwable.getClass();

        TextValue textValue;
        if (throwable instanceof IOException) {
            textValue =
                    TextViewBinder.formatResource(
                            R.string.subtitle_empty_view_no_connection, new Object[0], null, 6);
        } else if (throwable instanceof BadRequest) {
            // The title is read through info, then spec; any null link along the way leaves
            // textValue null instead of throwing.
            final BadRequestInfo info = ((BadRequest) throwable).info;
            if (info == null) {
                textValue = null;
            } else {
                final Spec spec = info.spec;
                if (spec == null) {
                    textValue = null;
                } else {
                    final String title = spec.title;
                    if (title == null) {
                        textValue = null;
                    } else {
                        textValue = new TextValue.Chars(title, null);
                    }
                }
            }
            // Falls back to the oops string, so a BadRequest without a usable title reads the same
            // as an unknown error.
            if (textValue == null) {
                textValue =
                        TextViewBinder.formatResource(
                                R.string.subtitle_empty_view_oops, new Object[0], null, 6);
            }
        } else {
            textValue =
                    TextViewBinder.formatResource(
                            R.string.subtitle_empty_view_oops, new Object[0], null, 6);
        }
        return textValue;
    }
}
