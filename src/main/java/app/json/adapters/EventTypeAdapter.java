/*
 * Converts twenty kinds of event objects to small JSON objects and back, using Moshi's streaming
 * JsonReader and JsonWriter, and gives each kind a short type name. One class covers all twenty
 * kinds: each instance holds an ordinal, and every method switches on it to pick the name, the
 * class to cast to and the body layout. Any ordinal outside 0 to 18 is handled as the widget case.
 * The two write methods and read cast to the event class and pass on to the NamedJsonAdapter
 * default methods, while writeBody and readBody produce and consume the object body itself. Most
 * bodies hold one string field, four kinds write an empty object and read back a fixed constant,
 * and the unsubscribe kind carries three optional fields.
 */
package app.json.adapters;

import com.evrilin.domain.entity.ChannelId;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.CustomEventTriggered;
import app.messaging.DisabledChoice;
import app.messaging.DisabledFlag;
import app.messaging.DisabledOption;
import app.messaging.DisabledSetting;
import app.messaging.ClickAction;
import app.messaging.ClickBuy;
import app.messaging.NotifyAdminLc;
import app.messaging.OutSms;
import app.messaging.RuleTriggered;
import app.messaging.SequenceAdded;
import app.messaging.SequenceRemoved;
import app.messaging.SubscriberLabelAddedByCondition;
import app.messaging.SubscriberLabelRemovedByCondition;
import app.messaging.TagAdded;
import app.messaging.TagRemoved;
import app.messaging.UnknownEvent;
import app.messaging.UserUnsubscribed;
import app.messaging.VisitorLinked;
import app.messaging.WidgetAdded;

import json.JsonHelpers;
import util.Preconditions;

/**
 * An instance keeps no state beyond its final ordinal, so the shared constants below can be reused
 * for every call.
 */
public final class EventTypeAdapter implements NamedJsonAdapter {

    /**
     * Twenty shared instances, ordinals 0 through 19. An ordinal given here selects the same
     * branch in every switch below, so a new kind needs a new constant and a matching case in
     * getName, both write methods, writeBody, read and readBody. Constant names do not always
     * match the class handled: ordinal 3 is named "fb_guest_end" but is cast to DisabledChoice.
     */
    public static final EventTypeAdapter clActionType = new EventTypeAdapter(0);
    public static final EventTypeAdapter clBuyType = new EventTypeAdapter(1);
    public static final EventTypeAdapter custEvtType = new EventTypeAdapter(2);
    public static final EventTypeAdapter fbGuestEndType = new EventTypeAdapter(3);
    public static final EventTypeAdapter fbGuestStartType = new EventTypeAdapter(4);
    public static final EventTypeAdapter notifyAdminLcType = new EventTypeAdapter(5);
    public static final EventTypeAdapter outSmsType = new EventTypeAdapter(6);
    public static final EventTypeAdapter ruleType = new EventTypeAdapter(7);
    public static final EventTypeAdapter seqAddType = new EventTypeAdapter(8);
    public static final EventTypeAdapter seqRemType = new EventTypeAdapter(9);
    public static final EventTypeAdapter subscriberLabelAddedType = new EventTypeAdapter(10);
    public static final EventTypeAdapter subscriberLabelRemovedType = new EventTypeAdapter(11);
    public static final EventTypeAdapter ukwnType = new EventTypeAdapter(12);
    public static final EventTypeAdapter tagAddType = new EventTypeAdapter(13);
    public static final EventTypeAdapter tagRemType = new EventTypeAdapter(14);
    public static final EventTypeAdapter thrdClsdType = new EventTypeAdapter(15);
    public static final EventTypeAdapter thrdOpndType = new EventTypeAdapter(16);
    public static final EventTypeAdapter uUnsubType = new EventTypeAdapter(17);
    public static final EventTypeAdapter visitorLnkType = new EventTypeAdapter(18);
    /**
     * wAddType is the only constant with ordinal 19, which no switch names, so it always reaches
     * the default branches.
     */
    public static final EventTypeAdapter wAddType = new EventTypeAdapter(19);
    /**
     * Chooses the branch in every method. It is set once in the constructor and never
     * range-checked, so any int other than 0 to 18, negatives and values above 19 included, falls
     * into the default branches and behaves exactly like wAddType.
     */
    public final int ordinal;

    /**
     * Public, so callers can build further instances; one built with the same ordinal as a shared
     * constant behaves the same but is a distinct object.
     */
    public EventTypeAdapter(int i) {
        this.ordinal = i;
    }

    /**
     * Returns the JSON type name for this ordinal. For example, tagAddType with ordinal 13 returns
     * "tag_add". The twenty names are distinct, and because the default branch covers every other
     * value, the method never returns null.
     */
    @Override // app.json4.NamedJsonAdapter
    public final String getName() {
        switch (this.ordinal) {
            case 0:
                return "cl_action";
            case 1:
                return "cl_buy";
            case 2:
                return "cust_evt";
            case 3:
                return "fb_guest_end";
            case 4:
                return "fb_guest_start";
            case 5:
                return "notify_admin_lc";
            case 6:
                return "out_sms";
            case 7:
                return "rule";
            case 8:
                return "seq_add";
            case 9:
                return "seq_rem";
            case 10:
                return "subscriber_label_added_by_condition";
            case 11:
                return "subscriber_label_removed_by_condition";
            case 12:
                return "ukwn";
            case 13:
                return "tag_add";
            case 14:
                return "tag_rem";
            case 15:
                return "thrd_clsd";
            case 16:
                return "thrd_opnd";
            case 17:
                return "u_unsub";
            case 18:
                return "visitor_lnk";
            // Reached by ordinal 19 and by every ordinal outside 0 to 19.
            default:
                return "w_add";
        }
    }

    /**
     * Casts obj to the event class for this ordinal and hands it to the interface's default write.
     * An object of another class makes the cast throw ClassCastException before anything is
     * written, while null passes the cast unchanged.
     */
    @Override // app.json4.NamedJsonAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        switch (this.ordinal) {
            case 0:
                NamedJsonAdapter.super.write(jsonWriter, (ClickAction) obj);
                return;
            case 1:
                NamedJsonAdapter.super.write(jsonWriter, (ClickBuy) obj);
                return;
            case 2:
                NamedJsonAdapter.super.write(jsonWriter, (CustomEventTriggered) obj);
                return;
            case 3:
                // Ordinal 3 handles DisabledChoice and ordinal 4 handles DisabledSetting, whatever
                // the constant names suggest.
                NamedJsonAdapter.super.write(jsonWriter, (DisabledChoice) obj);
                return;
            case 4:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledSetting) obj);
                return;
            case 5:
                NamedJsonAdapter.super.write(jsonWriter, (NotifyAdminLc) obj);
                return;
            case 6:
                NamedJsonAdapter.super.write(jsonWriter, (OutSms) obj);
                return;
            case 7:
                NamedJsonAdapter.super.write(jsonWriter, (RuleTriggered) obj);
                return;
            case 8:
                NamedJsonAdapter.super.write(jsonWriter, (SequenceAdded) obj);
                return;
            case 9:
                NamedJsonAdapter.super.write(jsonWriter, (SequenceRemoved) obj);
                return;
            case 10:
                NamedJsonAdapter.super.write(jsonWriter, (SubscriberLabelAddedByCondition) obj);
                return;
            case 11:
                NamedJsonAdapter.super.write(jsonWriter, (SubscriberLabelRemovedByCondition) obj);
                return;
            case 12:
                NamedJsonAdapter.super.write(jsonWriter, (UnknownEvent) obj);
                return;
            case 13:
                NamedJsonAdapter.super.write(jsonWriter, (TagAdded) obj);
                return;
            case 14:
                NamedJsonAdapter.super.write(jsonWriter, (TagRemoved) obj);
                return;
            case 15:
                // Ordinals 15 and 16 likewise handle DisabledFlag and DisabledOption.
                NamedJsonAdapter.super.write(jsonWriter, (DisabledFlag) obj);
                return;
            case 16:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledOption) obj);
                return;
            case 17:
                NamedJsonAdapter.super.write(jsonWriter, (UserUnsubscribed) obj);
                return;
            case 18:
                NamedJsonAdapter.super.write(jsonWriter, (VisitorLinked) obj);
                return;
            default:
                NamedJsonAdapter.super.write(jsonWriter, (WidgetAdded) obj);
                return;
        }
    }

    /**
     * Writes the body as one JSON object keyed by short codes; for example, a ClickAction with
     * caption "Buy" becomes {"c":"Buy"}. readBody looks for the same keys, so a key renamed here
     * must be renamed in the matching readBody case, or that value is not found on reading.
     */
    @Override // app.json4.NamedJsonAdapter
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        switch (this.ordinal) {
            case 0:
                ClickAction clickAction = (ClickAction) obj;
                jsonWriter.beginObject();
                // The getter's result goes straight to value(String). In Moshi a null there is
                // either written as JSON null or, with serializeNulls off, dropped along with its
                // name; either way readBody does not get a caption back for this kind.
                jsonWriter.name("c").value(clickAction.getCaption());
                jsonWriter.endObject();
                return;
            case 1:
                ClickBuy clickBuy = (ClickBuy) obj;
                jsonWriter.beginObject();
                // ClickBuy uses the same key "c" as ClickAction, so the two bodies have the same
                // shape and only the adapter chosen tells them apart.
                jsonWriter.name("c").value(clickBuy.getCaption());
                jsonWriter.endObject();
                return;
            case 2:
                CustomEventTriggered customEventTriggered = (CustomEventTriggered) obj;
                jsonWriter.beginObject();
                jsonWriter.name("t").value(customEventTriggered.getTitle());
                jsonWriter.endObject();
                return;
            case 3:
                DisabledChoice disabledChoice = (DisabledChoice) obj;
                // Ordinals 3 and 4 write just {}. The cast above still runs, so an object of the
                // wrong class throws, but none of the object's state is written, and readBody
                // returns a fixed constant for these kinds.
                jsonWriter.beginObject();
                jsonWriter.endObject();
                return;
            case 4:
                DisabledSetting disabledSetting = (DisabledSetting) obj;
                jsonWriter.beginObject();
                jsonWriter.endObject();
                return;
            case 5:
                NotifyAdminLc notifyAdminLc = (NotifyAdminLc) obj;
                jsonWriter.beginObject();
                // NotifyAdminLc stores its message under "msg".
                jsonWriter.name("msg").value(notifyAdminLc.getMessage());
                jsonWriter.endObject();
                return;
            case 6:
                OutSms outSms = (OutSms) obj;
                jsonWriter.beginObject();
                // OutSms stores its description under "desc".
                jsonWriter.name("desc").value(outSms.getDescription());
                jsonWriter.endObject();
                return;
            case 7:
                RuleTriggered ruleTriggered = (RuleTriggered) obj;
                jsonWriter.beginObject();
                // Ordinals 7 through 11, 13 and 14 all store a name under the same key "n".
                jsonWriter.name("n").value(ruleTriggered.getName());
                jsonWriter.endObject();
                return;
            case 8:
                SequenceAdded sequenceAdded = (SequenceAdded) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(sequenceAdded.getName());
                jsonWriter.endObject();
                return;
            case 9:
                SequenceRemoved sequenceRemoved = (SequenceRemoved) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(sequenceRemoved.getName());
                jsonWriter.endObject();
                return;
            case 10:
                SubscriberLabelAddedByCondition subscriberLabelAddedByCondition = (SubscriberLabelAddedByCondition) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(subscriberLabelAddedByCondition.getName());
                jsonWriter.endObject();
                return;
            case 11:
                SubscriberLabelRemovedByCondition subscriberLabelRemovedByCondition = (SubscriberLabelRemovedByCondition) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(subscriberLabelRemovedByCondition.getName());
                jsonWriter.endObject();
                return;
            case 12:
                UnknownEvent unknownEvent = (UnknownEvent) obj;
                jsonWriter.beginObject();
                // UnknownEvent keeps its type string under "type"; unlike the other single-field
                // kinds, readBody rebuilds it even when that key is missing.
                jsonWriter.name("type").value(unknownEvent.getType());
                jsonWriter.endObject();
                return;
            case 13:
                TagAdded tagAdded = (TagAdded) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(tagAdded.getName());
                jsonWriter.endObject();
                return;
            case 14:
                TagRemoved tagRemoved = (TagRemoved) obj;
                jsonWriter.beginObject();
                jsonWriter.name("n").value(tagRemoved.getName());
                jsonWriter.endObject();
                return;
            case 15:
                DisabledFlag disabledFlag = (DisabledFlag) obj;
                // Ordinals 15 and 16, like 3 and 4, write an empty object and keep nothing of the
                // instance.
                jsonWriter.beginObject();
                jsonWriter.endObject();
                return;
            case 16:
                DisabledOption disabledOption = (DisabledOption) obj;
                jsonWriter.beginObject();
                jsonWriter.endObject();
                return;
            case 17:
                UserUnsubscribed userUnsubscribed = (UserUnsubscribed) obj;
                jsonWriter.beginObject();
                // The unsubscribe body has three keys, actor, fl and channel, and readBody treats
                // each as optional. With serializeNulls off, a null value drops its key, which
                // reading accepts.
                jsonWriter.name("actor").value(userUnsubscribed.getActor());
                jsonWriter.name("fl").value(userUnsubscribed.getFlow());
                JsonWriter value = jsonWriter.name("channel");
                ChannelId channelId = userUnsubscribed.getChannelId();
                // The channel is stored as its name string rather than as an object, and a null
                // channelId writes null. readBody turns the string back into a ChannelId by
                // comparing it with six known channel names.
                value.value(channelId != null ? channelId.getName() : null);
                jsonWriter.endObject();
                return;
            case 18:
                VisitorLinked visitorLinked = (VisitorLinked) obj;
                jsonWriter.beginObject();
                // VisitorLinked stores its subscriber id under "id".
                jsonWriter.name("id").value(visitorLinked.getSubscriberId());
                jsonWriter.endObject();
                return;
            default:
                WidgetAdded widgetAdded = (WidgetAdded) obj;
                jsonWriter.beginObject();
                // WidgetAdded stores its title under "tt"; readBody reads it into a local called
                // name before passing it to the constructor.
                jsonWriter.name("tt").value(widgetAdded.getTitle());
                jsonWriter.endObject();
                return;
        }
    }

    // The flag is always passed on as true, whatever the caller gives.
    @Override // app.json4.NamedJsonAdapter
    public final void write(JsonWriter jsonWriter, Object obj, boolean z) {
        // Each branch casts to the same class as the two-argument write for that ordinal, so an
        // object of another class throws ClassCastException before the call.
        switch (this.ordinal) {
            case 0:
                NamedJsonAdapter.super.write(jsonWriter, (ClickAction) obj, true);
                return;
            case 1:
                NamedJsonAdapter.super.write(jsonWriter, (ClickBuy) obj, true);
                return;
            case 2:
                NamedJsonAdapter.super.write(jsonWriter, (CustomEventTriggered) obj, true);
                return;
            case 3:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledChoice) obj, true);
                return;
            case 4:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledSetting) obj, true);
                return;
            case 5:
                NamedJsonAdapter.super.write(jsonWriter, (NotifyAdminLc) obj, true);
                return;
            case 6:
                NamedJsonAdapter.super.write(jsonWriter, (OutSms) obj, true);
                return;
            case 7:
                NamedJsonAdapter.super.write(jsonWriter, (RuleTriggered) obj, true);
                return;
            case 8:
                NamedJsonAdapter.super.write(jsonWriter, (SequenceAdded) obj, true);
                return;
            case 9:
                NamedJsonAdapter.super.write(jsonWriter, (SequenceRemoved) obj, true);
                return;
            case 10:
                NamedJsonAdapter.super.write(jsonWriter, (SubscriberLabelAddedByCondition) obj, true);
                return;
            case 11:
                NamedJsonAdapter.super.write(jsonWriter, (SubscriberLabelRemovedByCondition) obj, true);
                return;
            case 12:
                NamedJsonAdapter.super.write(jsonWriter, (UnknownEvent) obj, true);
                return;
            case 13:
                NamedJsonAdapter.super.write(jsonWriter, (TagAdded) obj, true);
                return;
            case 14:
                NamedJsonAdapter.super.write(jsonWriter, (TagRemoved) obj, true);
                return;
            case 15:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledFlag) obj, true);
                return;
            case 16:
                NamedJsonAdapter.super.write(jsonWriter, (DisabledOption) obj, true);
                return;
            case 17:
                NamedJsonAdapter.super.write(jsonWriter, (UserUnsubscribed) obj, true);
                return;
            case 18:
                NamedJsonAdapter.super.write(jsonWriter, (VisitorLinked) obj, true);
                return;
            default:
                NamedJsonAdapter.super.write(jsonWriter, (WidgetAdded) obj, true);
                return;
        }
    }

    /**
     * Calls the interface's default read and casts the result to this ordinal's class. A result of
     * another class throws ClassCastException here, and a null result passes through. The method
     * still returns Object, so the cast only checks the type and does not change the value.
     */
    @Override // app.json4.NamedJsonAdapter
    public final Object read(JsonReader jsonReader) {
        switch (this.ordinal) {
            case 0:
                return (ClickAction) NamedJsonAdapter.super.read(jsonReader);
            case 1:
                return (ClickBuy) NamedJsonAdapter.super.read(jsonReader);
            case 2:
                return (CustomEventTriggered) NamedJsonAdapter.super.read(jsonReader);
            case 3:
                return (DisabledChoice) NamedJsonAdapter.super.read(jsonReader);
            case 4:
                return (DisabledSetting) NamedJsonAdapter.super.read(jsonReader);
            case 5:
                return (NotifyAdminLc) NamedJsonAdapter.super.read(jsonReader);
            case 6:
                return (OutSms) NamedJsonAdapter.super.read(jsonReader);
            case 7:
                return (RuleTriggered) NamedJsonAdapter.super.read(jsonReader);
            case 8:
                return (SequenceAdded) NamedJsonAdapter.super.read(jsonReader);
            case 9:
                return (SequenceRemoved) NamedJsonAdapter.super.read(jsonReader);
            case 10:
                return (SubscriberLabelAddedByCondition) NamedJsonAdapter.super.read(jsonReader);
            case 11:
                return (SubscriberLabelRemovedByCondition) NamedJsonAdapter.super.read(jsonReader);
            case 12:
                return (UnknownEvent) NamedJsonAdapter.super.read(jsonReader);
            case 13:
                return (TagAdded) NamedJsonAdapter.super.read(jsonReader);
            case 14:
                return (TagRemoved) NamedJsonAdapter.super.read(jsonReader);
            case 15:
                return (DisabledFlag) NamedJsonAdapter.super.read(jsonReader);
            case 16:
                return (DisabledOption) NamedJsonAdapter.super.read(jsonReader);
            case 17:
                return (UserUnsubscribed) NamedJsonAdapter.super.read(jsonReader);
            case 18:
                return (VisitorLinked) NamedJsonAdapter.super.read(jsonReader);
            default:
                return (WidgetAdded) NamedJsonAdapter.super.read(jsonReader);
        }
    }

    /**
     * Rebuilds an event from one JSON object. The single-field cases share one pattern: selectName
     * returns 0 for the one expected key and -1 for any other key, which goes to
     * JsonHelpers.skipField. When the expected key appears twice, the last value wins, because
     * each match overwrites the local.
     */
    @Override // app.json4.NamedJsonAdapter
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        switch (this.ordinal) {
            case 0: {
                // Options.of builds the key list that selectName matches against. It is built
                // again on every call, inside the branch.
                JsonReader.Options options = JsonReader.Options.of("c");
                jsonReader.beginObject();
                String caption = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        // Moshi's nextString also accepts a number and returns its text, but it
                        // throws on a JSON null, so a null caption stops here instead of reaching
                        // the check below.
                        caption = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                // endObject runs before the null check, so the whole object, unknown keys
                // included, is consumed even when the required key is missing.
                jsonReader.endObject();
                // Example: {"x":[1,2],"c":"Go"} gives -1 for "x", which is skipped, then 0 for
                // "c", so caption is "Go" and ClickAction("Go") is returned. An empty {} leaves
                // caption null and goes to the failure path below.
                if (caption != null) {
                    return new ClickAction(caption);
                }
                // A missing caption is reported through Preconditions.fail with this message; the
                // null return is reached only if that call returns normally.
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 1: {
                JsonReader.Options options = JsonReader.Options.of("c");
                jsonReader.beginObject();
                String caption = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        caption = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (caption != null) {
                    // Same shape and key as case 0; only the class built differs.
                    return new ClickBuy(caption);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 2: {
                // The custom-event title is read from "t", matching writeBody case 2.
                JsonReader.Options options = JsonReader.Options.of("t");
                jsonReader.beginObject();
                String title = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        title = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (title != null) {
                    return new CustomEventTriggered(title);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 3:
                // The body is not parsed at all. Whatever the object held, DisabledChoice.FALSE is
                // returned, so no state written by another source survives reading.
                JsonHelpers.skipObject(jsonReader);
                return DisabledChoice.FALSE;
            case 4:
                JsonHelpers.skipObject(jsonReader);
                // Same as case 3, returning DisabledSetting.FALSE.
                return DisabledSetting.FALSE;
            case 5: {
                // Reads the message from "msg", matching writeBody case 5.
                JsonReader.Options options = JsonReader.Options.of("msg");
                jsonReader.beginObject();
                String message = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        message = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (message != null) {
                    return new NotifyAdminLc(message);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 6: {
                // Reads the description from "desc", matching writeBody case 6.
                JsonReader.Options options = JsonReader.Options.of("desc");
                jsonReader.beginObject();
                String description = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        description = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (description != null) {
                    return new OutSms(description);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 7: {
                // Cases 7 through 11, 13 and 14 differ only in the constructor called at the end;
                // all read the key "n".
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new RuleTriggered(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 8: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new SequenceAdded(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 9: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new SequenceRemoved(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 10: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new SubscriberLabelAddedByCondition(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 11: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new SubscriberLabelRemovedByCondition(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 12: {
                // A missing "type" key is not an error here: type stays null and UnknownEvent is
                // still built with it. A JSON null under "type" still makes nextString throw.
                JsonReader.Options options = JsonReader.Options.of("type");
                jsonReader.beginObject();
                String type = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        type = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                // Unlike every other single-field case, this case has no failure path.
                return new UnknownEvent(type);
            }
            case 13: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new TagAdded(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 14: {
                JsonReader.Options options = JsonReader.Options.of("n");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                if (name != null) {
                    return new TagRemoved(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            case 15:
                // Like cases 3 and 4, the body is ignored and DisabledFlag.FALSE is returned.
                JsonHelpers.skipObject(jsonReader);
                return DisabledFlag.FALSE;
            case 16:
                // Returns DisabledOption.FALSE whatever the body held.
                JsonHelpers.skipObject(jsonReader);
                return DisabledOption.FALSE;
            case 17: {
                // Each field is read from its own peeked copy, then the object itself is skipped.
                JsonReader.Options actorOptions = JsonReader.Options.of("actor");
                // peekJson returns a reader at the same position that reads ahead without
                // consuming from jsonReader. Each of the three passes therefore starts at the
                // object's opening brace and sees all its keys, in any order.
                JsonReader peekJson = jsonReader.peekJson();
                peekJson.beginObject();
                String actor = null;
                while (peekJson.hasNext()) {
                    if (peekJson.selectName(actorOptions) == 0) {
                        // Each of the three fields is optional: if its key is absent, the local
                        // stays null and no failure is raised, unlike the single-field cases.
                        actor = JsonHelpers.nextNullableString(peekJson);
                    } else {
                        JsonHelpers.skipField(peekJson);
                    }
                }
                // Each pass walks the full object, so a body is scanned three times before
                // jsonReader itself moves.
                peekJson.endObject();
                JsonReader.Options flowOptions = JsonReader.Options.of("fl");
                JsonReader peekJson2 = jsonReader.peekJson();
                peekJson2.beginObject();
                String flow = null;
                while (peekJson2.hasNext()) {
                    if (peekJson2.selectName(flowOptions) == 0) {
                        flow = JsonHelpers.nextNullableString(peekJson2);
                    } else {
                        JsonHelpers.skipField(peekJson2);
                    }
                }
                peekJson2.endObject();
                JsonReader.Options channelOptions = JsonReader.Options.of("channel");
                JsonReader peekJson3 = jsonReader.peekJson();
                peekJson3.beginObject();
                String channel = null;
                while (peekJson3.hasNext()) {
                    if (peekJson3.selectName(channelOptions) == 0) {
                        channel = JsonHelpers.nextNullableString(peekJson3);
                    } else {
                        JsonHelpers.skipField(peekJson3);
                    }
                }
                peekJson3.endObject();
                // Only here does jsonReader advance. The peeks left it at the start of the object,
                // which is where JsonHelpers.skipObject receives it; without this call the
                // caller's reader would still sit on the body.
                JsonHelpers.skipObject(jsonReader);
                ChannelId channelId = null;
                // A null or absent channel skips the lookup and leaves channelId null.
                if (channel != null) {
                    // Tests the string against the names of six ChannelId singletons in order
                    // (Facebook, Sms, Whatsapp, Instagram, Telegram, FbGuestChat) and takes the
                    // first one that is equal. A string matching none gives null rather than an
                    // error. Example: a string equal to ChannelId.Sms.INSTANCE.getName() fails the
                    // first test, matches the second, and gives ChannelId.Sms.INSTANCE.
                    channelId = channel.equals(ChannelId.Facebook.INSTANCE.getName()) ? ChannelId.Facebook.INSTANCE : channel.equals(ChannelId.Sms.INSTANCE.getName()) ? ChannelId.Sms.INSTANCE : channel.equals(ChannelId.Whatsapp.INSTANCE.getName()) ? ChannelId.Whatsapp.INSTANCE : channel.equals(ChannelId.Instagram.INSTANCE.getName()) ? ChannelId.Instagram.INSTANCE : channel.equals(ChannelId.Telegram.INSTANCE.getName()) ? ChannelId.Telegram.INSTANCE : channel.equals(ChannelId.FbGuestChat.INSTANCE.getName()) ? ChannelId.FbGuestChat.INSTANCE : null;
                }
                // actor, flow and channelId may each be null at this point.
                return new UserUnsubscribed(actor, flow, channelId);
            }
            case 18: {
                // The subscriber id is read from "id", matching writeBody case 18.
                JsonReader.Options options = JsonReader.Options.of("id");
                jsonReader.beginObject();
                String subscriberId = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        subscriberId = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                // A missing id is reported through Preconditions.fail, as in the other
                // required-field cases.
                if (subscriberId != null) {
                    return new VisitorLinked(subscriberId);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
            // Reached by ordinal 19 and by every ordinal outside 0 to 19; reads the widget title
            // from "tt", matching the default branch of writeBody.
            default: {
                JsonReader.Options options = JsonReader.Options.of("tt");
                jsonReader.beginObject();
                String name = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        name = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                // The local is called name but holds the "tt" value, which becomes the WidgetAdded
                // argument.
                if (name != null) {
                    return new WidgetAdded(name);
                }
                Preconditions.fail("Required value was null.");
                return null;
            }
        }
    }
}
