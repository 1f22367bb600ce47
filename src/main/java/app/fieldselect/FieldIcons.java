/*
 * Builds the display item for a filter condition field by pairing its id and caption with a
 * drawable resource id. A first switch picks a dedicated icon for a fixed set of known field ids.
 * When none matches, or the match gives no icon, a second switch picks an icon by the ordinal of
 * the field's value type. The resulting Field2 carries the id, the caption and the chosen icon,
 * which may still be null. The class also holds a fixed list of six filter section types.
 */
package app.fieldselect;

import app.collections2.AppUtils;
import app.filter2.FilterConditionField;
import app.filter2.FilterSectionType;
import com.evrilin.R;
import errors.ErrorReporter2;
import java.util.List;

public abstract class FieldIcons {
    /**
     * Holds the six section types in a fixed order, built once when the class loads.
     */
    public static final List categories = AppUtils.listOfArgs(FilterSectionType.Recommended, FilterSectionType.Static, FilterSectionType.System, FilterSectionType.Custom, FilterSectionType.Integration, FilterSectionType.Ai);

    /**
     * Returns a Field2 for the given field, or null only when the field's type ordinal falls
     * outside the handled range 0 to 20. The field, its id and its type must be non-null, since
     * id.hashCode() and type.ordinal() are called on them directly. Example: id "tag" yields the
     * add-tag icon; an unlisted id whose type ordinal is 10 yields the number icon.
     */
    public static final Field2 toFieldItem(FilterConditionField filterConditionField) {
        Integer icon;
        String id = filterConditionField.id;
        String caption = filterConditionField.caption;
        // These five icons are loaded once up front because several branches reuse them. Time, tag
        // and label serve both ids and value types, while the ads and message icons are each
        // shared by two ids.
        Integer timeIcon = Integer.valueOf((int) R.drawable.ic_time);
        Integer tagIcon = Integer.valueOf((int) R.drawable.ic_add_tag);
        Integer labelIcon = Integer.valueOf((int) R.drawable.ic_label_outlined);
        Integer adsIcon = Integer.valueOf((int) R.drawable.ic_ads);
        Integer messageIcon = Integer.valueOf((int) R.drawable.ic_send_message);
        // The switch reads id a second time into key, so id and key are the same string.
        String key = filterConditionField.id;
        // Matching first selects a branch by the key's hash and then confirms with equals. An id
        // whose hash equals a listed one but whose text differs therefore still ends with a null
        // icon and goes on to the type fallback.
        switch (key.hashCode()) {
            case -2076227591:
                if (key.equals("timezone")) {
                    // timezone and locale share the nationality icon.
                    icon = Integer.valueOf((int) R.drawable.ic_nationality);
                    break;
                }
                icon = null;
                break;
            case -1985610863:
                if (key.equals("system_current_datetime")) {
                    icon = timeIcon;
                    break;
                }
                icon = null;
                break;
            case -1697560973:
                if (key.equals("opt_in_through_tiktok_ads")) {
                    icon = Integer.valueOf((int) R.drawable.ic_tiktok_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case -1677176261:
                if (key.equals("full_name")) {
                    // full_name, first_name, last_name, user_id and thread:assigned all map to the
                    // same user icon.
                    icon = Integer.valueOf((int) R.drawable.ic_user);
                    break;
                }
                icon = null;
                break;
            case -1621198871:
                if (key.equals("has_upcoming_thread_reminder")) {
                    icon = timeIcon;
                    break;
                }
                icon = null;
                break;
            case -1613589672:
                if (key.equals("language")) {
                    // language and last_reply_type share the message icon, and
                    // one_time_notification_optin and ads_growth_tool share the ads icon loaded
                    // above.
                    icon = messageIcon;
                    break;
                }
                icon = null;
                break;
            case -1377707196:
                if (key.equals("ig_followers_count")) {
                    // Each Instagram-prefixed id (ig_followers_count, ig_recurring_notification,
                    // ig_recurring_notification_optin, ig_username) gets the same Instagram
                    // stroked icon.
                    icon = Integer.valueOf((int) R.drawable.ic_instagram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case -1287666866:
                if (key.equals("ig_recurring_notification")) {
                    icon = Integer.valueOf((int) R.drawable.ic_instagram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case -1249512767:
                if (key.equals("gender")) {
                    icon = Integer.valueOf((int) R.drawable.ic_transgender);
                    break;
                }
                icon = null;
                break;
            case -1229177566:
                if (key.equals("tg_username")) {
                    // tg_username and tg_user_id both use the Telegram icon.
                    icon = Integer.valueOf((int) R.drawable.ic_telegram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case -1195554670:
                if (key.equals("opt_in_through_api")) {
                    icon = Integer.valueOf((int) R.drawable.ic_cloud_upload);
                    break;
                }
                icon = null;
                break;
            case -1097462182:
                if (key.equals("locale")) {
                    icon = Integer.valueOf((int) R.drawable.ic_nationality);
                    break;
                }
                icon = null;
                break;
            case -804126019:
                if (key.equals("smart_segment")) {
                    icon = Integer.valueOf((int) R.drawable.ic_orphan_ad_statistics);
                    break;
                }
                icon = null;
                break;
            case -788047292:
                if (key.equals("widget")) {
                    icon = Integer.valueOf((int) R.drawable.ic_growth_tools);
                    break;
                }
                icon = null;
                break;
            case -705959267:
                if (key.equals("one_time_notification_optin")) {
                    icon = adsIcon;
                    break;
                }
                icon = null;
                break;
            case -593854397:
                if (key.equals("tg_user_id")) {
                    icon = Integer.valueOf((int) R.drawable.ic_telegram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case -160985414:
                if (key.equals("first_name")) {
                    icon = Integer.valueOf((int) R.drawable.ic_user);
                    break;
                }
                icon = null;
                break;
            case -147132913:
                if (key.equals("user_id")) {
                    icon = Integer.valueOf((int) R.drawable.ic_user);
                    break;
                }
                icon = null;
                break;
            case 114586:
                if (key.equals("tag")) {
                    icon = tagIcon;
                    break;
                }
                icon = null;
                break;
            case 96619420:
                if (key.equals("email")) {
                    icon = Integer.valueOf((int) R.drawable.ic_sponsored_messages);
                    break;
                }
                icon = null;
                break;
            case 102727412:
                if (key.equals("label")) {
                    icon = labelIcon;
                    break;
                }
                icon = null;
                break;
            case 106642798:
                if (key.equals("phone")) {
                    // phone, phone_country_code and phone_us_state all use the outgoing phone
                    // icon.
                    icon = Integer.valueOf((int) R.drawable.ic_phone_outgoing);
                    break;
                }
                icon = null;
                break;
            case 112883376:
                if (key.equals("wa_id")) {
                    icon = Integer.valueOf((int) R.drawable.ic_whatsapp_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case 239320175:
                if (key.equals("thread_last_channel")) {
                    icon = Integer.valueOf((int) R.drawable.ic_omnichannel_widget);
                    break;
                }
                icon = null;
                break;
            case 297947454:
                if (key.equals("thread:assigned")) {
                    icon = Integer.valueOf((int) R.drawable.ic_user);
                    break;
                }
                icon = null;
                break;
            case 650333223:
                if (key.equals("phone_country_code")) {
                    icon = Integer.valueOf((int) R.drawable.ic_phone_outgoing);
                    break;
                }
                icon = null;
                break;
            case 722165636:
                if (key.equals("one_time_notification")) {
                    icon = Integer.valueOf((int) R.drawable.ic_messenger_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case 766824167:
                if (key.equals("ig_recurring_notification_optin")) {
                    icon = Integer.valueOf((int) R.drawable.ic_instagram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case 970626049:
                if (key.equals("ads_growth_tool")) {
                    icon = adsIcon;
                    break;
                }
                icon = null;
                break;
            case 1058529464:
                if (key.equals("last_reply_type")) {
                    icon = messageIcon;
                    break;
                }
                icon = null;
                break;
            case 1349547969:
                if (key.equals("sequence")) {
                    icon = Integer.valueOf((int) R.drawable.ic_sequences);
                    break;
                }
                icon = null;
                break;
            case 1357418199:
                if (key.equals("ig_username")) {
                    icon = Integer.valueOf((int) R.drawable.ic_instagram_channel_stroked);
                    break;
                }
                icon = null;
                break;
            case 1391097697:
                if (key.equals("phone_us_state")) {
                    icon = Integer.valueOf((int) R.drawable.ic_phone_outgoing);
                    break;
                }
                icon = null;
                break;
            case 1547006181:
                if (key.equals("ai_automation_session")) {
                    // ai_automation_session is matched yet still gets null, so its icon comes from
                    // the type fallback like any unlisted id.
                    icon = null;
                    break;
                }
                icon = null;
                break;
            case 1798713186:
                if (key.equals("thread:status")) {
                    icon = Integer.valueOf((int) R.drawable.ic_fb_chat);
                    break;
                }
                icon = null;
                break;
            case 1850921759:
                if (key.equals("thread:unread")) {
                    icon = Integer.valueOf((int) R.drawable.ic_unread);
                    break;
                }
                icon = null;
                break;
            case 2013122196:
                if (key.equals("last_name")) {
                    icon = Integer.valueOf((int) R.drawable.ic_user);
                    break;
                }
                icon = null;
                break;
            default:
                // Any id not listed above reaches the type fallback below.
                icon = null;
                break;
        }
        // Fields without a dedicated icon fall back to an icon for their value type.
        if (icon == null) {
            // Icons depend on the position of the type constant in its enum, not on its name.
            // Reordering constants in that enum, or inserting new ones, shifts which icon each
            // type gets.
            switch (filterConditionField.type.ordinal()) {
                case 0:
                case 4:
                    icon = Integer.valueOf((int) R.drawable.ic_cuf_enum);
                    break;
                case 1:
                case 2:
                case 5:
                    // Ordinals 1, 2 and 5 reuse the tag icon and ordinal 3 reuses the label icon,
                    // the same drawables used for the tag and label ids.
                    icon = tagIcon;
                    break;
                case 3:
                    icon = labelIcon;
                    break;
                case 6:
                case 12:
                case 13:
                case 14:
                    // Four ordinals, 6 and 12 to 14, share the boolean icon; groups need not be
                    // contiguous because each case list is explicit.
                    icon = Integer.valueOf((int) R.drawable.ic_cuf_boolean);
                    break;
                case 7:
                case 8:
                    icon = Integer.valueOf((int) R.drawable.ic_text);
                    break;
                case 9:
                    icon = Integer.valueOf((int) R.drawable.ic_cuf_array);
                    break;
                case 10:
                case 11:
                    icon = Integer.valueOf((int) R.drawable.ic_cuf_number);
                    break;
                case 15:
                case 16:
                    icon = Integer.valueOf((int) R.drawable.ic_calendar);
                    break;
                case 17:
                case 18:
                case 19:
                    // Ordinals 17 to 19 share the time icon with system_current_datetime and
                    // has_upcoming_thread_reminder.
                    icon = timeIcon;
                    break;
                case 20:
                    // Ordinal 20 is handled but leaves the icon null, so the item is still built,
                    // just without an icon.
                    icon = null;
                    break;
                default:
                    // Any other ordinal is reported, and the method then returns null instead of a
                    // Field2. Callers must therefore handle a missing item, not just a missing
                    // icon.
                    ErrorReporter2.reportUnexpected();
                    return null;
            }
        }
        // The id and caption pass through unchanged; only the icon is computed.
        return new Field2(id, caption, icon);
    }
}
