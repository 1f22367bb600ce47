/*
 * Converts "subscriber_remove_labelled_by_ai" payloads between JSON and
 * SubscriberRemoveLabelledByAi. readBody reads li, ln, ui, un and fmi plus an optional fs,
 * requires all but fs, and maps fs to AiFeedbackStatus the same way the labelled-by-ai adapter
 * does. Writing is not done inline: writeBody hands a DispatchingFunction built from the event to
 * AppHelpers.writeObject. The remaining overrides cast and delegate to NamedJsonAdapter defaults.
 */
package app.json.adapters;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.SubscriberRemoveLabelledByAi;
import app.util4.AppHelpers;
import feedback.AiFeedbackStatus;

import json.JsonHelpers;

import checks.Preconditions;

public final class SubscriberRemoveLabelledByAiAdapter implements NamedJsonAdapter {
    @Override
    public final String getName() {
        return "subscriber_remove_labelled_by_ai";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        Number labelId = null;
        String labelName = null;
        Number userId = null;
        String userName = null;
        // Number fields stay null until their key appears, which is how the required checks below
        // detect absence; li, ui and fmi are read with nextLong and boxed.
        Number feedbackMessageId = null;
        String feedbackStatusStr = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // As in the labelled-by-ai adapter, the inner loop drains all fields, so the outer
            // loop body runs at most once and only decides whether the object is empty.
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();

                if (key != null) {
                    // Each case compares the exact key after the hash match. On a mismatch, break
                    // leads to the skipValue below; after a successful read, continue moves on to
                    // the next name.
                    switch (key.hashCode()) {
                        case 3277:
                            if (!key.equals("fs")) break;
                            feedbackStatusStr = JsonHelpers.nextNullableString(jsonReader);
                            continue;
                        case 3453:
                            if (!key.equals("li")) break;
                            labelId = jsonReader.nextLong();
                            continue;
                        case 3458:
                            if (!key.equals("ln")) break;
                            labelName = jsonReader.nextString();
                            continue;
                        case 3732:
                            if (!key.equals("ui")) break;
                            userId = jsonReader.nextLong();
                            continue;
                        case 3737:
                            if (!key.equals("un")) break;
                            userName = jsonReader.nextString();
                            continue;
                        case 101506:
                            if (!key.equals("fmi")) break;
                            feedbackMessageId = jsonReader.nextLong();
                            continue;
                    }
                }
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // Checks run in the order li, ln, ui, un, fmi. For an object holding only li and ln, the
        // first failure is therefore for ui. Every branch passes the same message, which does not
        // name the missing field.
        if (labelId != null) {
            long labelIdValue = labelId.longValue();
            if (labelName != null) {
                if (userId != null) {
                    long userIdValue = userId.longValue();
                    if (userName != null) {
                        if (feedbackMessageId != null) {
                            long feedbackMessageIdValue = feedbackMessageId.longValue();
                            AiFeedbackStatus parsedStatus = null;
                            // Matching is exact and case-sensitive, and an absent fs keeps the
                            // status null rather than UNKNOWN.
                            if (feedbackStatusStr != null) {
                                if (feedbackStatusStr.equals("good")) {
                                    parsedStatus = AiFeedbackStatus.GOOD;
                                } else if (feedbackStatusStr.equals("bad")) {
                                    parsedStatus = AiFeedbackStatus.BAD;
                                } else if (feedbackStatusStr.equals("bad_reverted")) {
                                    parsedStatus = AiFeedbackStatus.BAD_REVERTED;
                                } else {
                                    // "unknown" and any unrecognised value
                                    parsedStatus = AiFeedbackStatus.UNKNOWN;
                                }
                            }
                            return new SubscriberRemoveLabelledByAi(labelIdValue, labelName, userIdValue, userName, feedbackMessageIdValue, parsedStatus);
                        } else {
                            Preconditions.fail("Required value was null.");
                        }
                    } else {
                        Preconditions.fail("Required value was null.");
                    }
                } else {
                    Preconditions.fail("Required value was null.");
                }
            } else {
                Preconditions.fail("Required value was null.");
            }
        } else {
            Preconditions.fail("Required value was null.");
        }
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        SubscriberRemoveLabelledByAi labelledByAi = (SubscriberRemoveLabelledByAi) obj;
        jsonWriter.getClass();
        labelledByAi.getClass();
        // The event is wrapped in a DispatchingFunction together with 1; which keys get written is
        // decided there, not in this class.
        AppHelpers.writeObject(jsonWriter, new DispatchingFunction(labelledByAi, 1));
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj, boolean z) {
        // The boolean is ignored and true forwarded, as in the other adapters.
        NamedJsonAdapter.super.writeValue(jsonWriter, (SubscriberRemoveLabelledByAi) obj, true);
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return (SubscriberRemoveLabelledByAi) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj) {
        NamedJsonAdapter.super.write2(jsonWriter, (SubscriberRemoveLabelledByAi) obj);
    }

    public static final SubscriberRemoveLabelledByAiAdapter INSTANCE = new SubscriberRemoveLabelledByAiAdapter();
}
