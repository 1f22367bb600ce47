/*
 * UI action that shares text through the system chooser. Both TextValues are resolved to strings
 * against the fragment's Context. They are packed into an ACTION_SEND text/plain intent as the
 * subject and text extras, and the intent is launched through Intent.createChooser. Without a
 * Context nothing happens. If no app can take the share or the launch is refused, the failure is
 * logged along with the text and swallowed instead of thrown.
 */
package app.channels.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.design.value.TextValue;

import kotlin.Pair;

import logging.LogForest;

public final class ShareTextAction implements UiAction {
    public final TextValue text;
    public final TextValue subject;

    public ShareTextAction(TextValue text, TextValue subject) {
        this.text = text;
        this.subject = subject;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        Context contextNullable = fragment.getContext();
        if (contextNullable != null) {
            // Resolution needs the Context, which is why it happens inside the null check rather
            // than at construction.
            String textString = text.getString(contextNullable);
            String subjectString = subject.getString(contextNullable);

            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subjectString);
            intent.putExtra("android.intent.extra.TEXT", textString);
            // setFlags replaces any earlier flags on the inner intent. The chooser intent built
            // from it is what actually gets started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // No chooser title is supplied, which matches the title=null shown in toString.
                Intent shareIntent = Intent.createChooser(intent, null);
                contextNullable.startActivity(shareIntent);
            } catch (ActivityNotFoundException exception) {
                Pair<String, String> params = new Pair<>("text", textString);
                LogForest.forest.info(exception, "No activity to share text has been found", params);
            } catch (SecurityException exception) {
                Pair<String, String> params = new Pair<>("text", textString);
                LogForest.forest.info(exception, "No activity to share text has been found", params);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShareTextAction) {
                ShareTextAction that = (ShareTextAction) o;
                // text and subject must be non-null, because both equals and hashCode call methods
                // on them.
                if (text.equals(that.text) && subject.equals(that.subject)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int textHash = text.hashCode();
        int result = textHash * 31;
        int subjectHash = subject.hashCode();
        // For example, a text hash of 1 and a subject hash of 2 give (1*31 + 2) * 31 = 1023.
        return (result + subjectHash) * 31;
    }

    @Override
    public String toString() {
        return "Share(text=" + text + ", subject=" + subject + ", title=" + null + ")";
    }
}
