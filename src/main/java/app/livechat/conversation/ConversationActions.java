/*
 * Gathers the conversation screen's many callback interfaces into one listener type and adds six
 * methods: picked coordinates, key-value actions and changes, selected or submitted text, and a
 * three-string action.
 */
package app.livechat.conversation;

import app.ui.actioncard.ActionListener;
import app.obravio.ShortcutHandler;
import app.files.SuggestionView;
import app.imagemessage.ImageMessageCallbacks;
import app.dalledor.DalleDorCallbacks;
import app.welterex.ShortcutHandlerV2;
import ui.lambda.LongCallback;
import header.HeaderCallbacks;
import message.menu.MenuCallbacks;
import paging.PageCallbacks;
import paging.PageDirectionListener;
import extras.ExtraCallbacks;
import details.MessageDetailCallbacks;

public interface ConversationActions extends ActionListener, PageDirectionListener, PageCallbacks, LongCallback, ShortcutHandler, SuggestionView, ImageMessageCallbacks, HeaderCallbacks, DalleDorCallbacks, MessageDetailCallbacks, ShortcutHandlerV2, MenuCallbacks, ExtraCallbacks {
    /**
     * Latitude and longitude arrive as two separate doubles, not as one coordinate object.
     */
    void onCoordinatesPicked(double latitude, double longitude);

    void onKeyValueAction(String key, String value);

    void onKeyValueChanged(String key, String value);

    void onTextSelected(String text);

    void onTextSubmitted(String text);

    /**
     * Takes one key and two values, unlike the two-string key-value methods.
     */
    void onTripleAction(String key1, String value1, String value2);


}
