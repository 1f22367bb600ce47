/*
 * Converts "subscriber_labelled_by_ai" payloads between JSON and SubscriberLabelledByAi. readBody
 * collects li as a long, ln as a string and an optional fs text, requires li and ln, and maps fs
 * onto AiFeedbackStatus. writeBody writes the status back as its lower-cased enum name, so a
 * written GOOD reads back as GOOD. The other overrides cast and delegate to NamedJsonAdapter
 * defaults.
 */
package app.json.adapters;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.SubscriberLabelledByAi;
import feedback.AiFeedbackStatus;

import json.JsonHelpers;

import checks.Preconditions;

public final class SubscriberLabelledByAiAdapter implements NamedJsonAdapter {
    @Override
    public final String getName() {
        return "subscriber_labelled_by_ai";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        // Boxed holders stay null until their key appears, which is how the checks after the loop
        // detect a missing field; the long from nextLong is auto-boxed when stored.
        Number labelId = null;
        String labelName = null;
        String feedbackStatusStr = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The inner loop consumes every field, so the outer loop body runs once for a
            // non-empty object and not at all for an empty one.
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();

                if (key != null) {
                    switch (key.hashCode()) {
                        case 3277:
                            if (!key.equals("fs")) break;
                            feedbackStatusStr = JsonHelpers.nextNullableString(jsonReader);
                            continue;
                        case 3453:
                            if (!key.equals("li")) break;
                            // Moshi's nextLong also parses a numeric string and throws for other
                            // tokens or values outside the long range.
                            labelId = jsonReader.nextLong();
                            continue;
                        case 3458:
                            if (!key.equals("ln")) break;
                            labelName = jsonReader.nextString();
                            continue;
                    }
                }
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        if (labelId != null) {
            long labelIdValue = labelId.longValue();
            if (labelName != null) {
                AiFeedbackStatus parsedStatus = null;
                // An absent fs leaves the status null rather than UNKNOWN. Matching is exact and
                // case-sensitive: "bad_reverted" gives BAD_REVERTED, but "GOOD" falls into the
                // last branch.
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
                return new SubscriberLabelledByAi(labelIdValue, labelName, parsedStatus);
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
        SubscriberLabelledByAi labelledByAi = (SubscriberLabelledByAi) obj;
        jsonWriter.getClass();
        labelledByAi.getClass();
        jsonWriter.beginObject();

        jsonWriter.name("li").value(labelledByAi.getLabelId());
        jsonWriter.name("ln").value(labelledByAi.getLabelName());

        JsonWriter fsWriter = jsonWriter.name("fs");
        AiFeedbackStatus status = labelledByAi.getFeedbackStatus();
        // BAD_REVERTED becomes "bad_reverted", the same text readBody matches, and a null status
        // passes null to value(). Locale.ROOT keeps the lower-casing independent of the device
        // locale.
        String id = status != null ? status.name().toLowerCase(java.util.Locale.ROOT) : null;
        fsWriter.value(id);

        jsonWriter.endObject();
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj, boolean z) {
        NamedJsonAdapter.super.writeValue(jsonWriter, (SubscriberLabelledByAi) obj, true);
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return (SubscriberLabelledByAi) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj) {
        NamedJsonAdapter.super.write2(jsonWriter, (SubscriberLabelledByAi) obj);
    }

    public static final SubscriberLabelledByAiAdapter INSTANCE = new SubscriberLabelledByAiAdapter();
}
