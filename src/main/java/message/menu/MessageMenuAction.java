/*
 * Three message menu actions, each pairing a title string resource, an icon drawable and a
 * Function3 factory. SwitchableAction invokes the factory with the menu callbacks, the message
 * text and the chat id.
 */
package message.menu;

import com.evrilin.R;

import app.chat.compose.AutomationScreenLambda;

import kotlin.jvm.functions.Function3;

public enum MessageMenuAction {
    Copy(R.string.menu_title_copy, R.drawable.ic_copy, new AutomationScreenLambda(20)),
    CreateSnippet(R.string.menu_title_create_snippet, R.drawable.ic_edit, new AutomationScreenLambda(21)),
    Share(R.string.menu_title_share_link_to_message, R.drawable.ic_share, new AutomationScreenLambda(22));

    public final Function3 factory;
    public final int iconRes;
    public final int titleRes;

    MessageMenuAction(int titleRes, int iconRes, Function3 factory) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.factory = factory;
    }
}
