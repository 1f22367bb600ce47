/*
 * Holds five Instagram permission scope strings in one shared list, built through
 * AppUtils.listOfArgs when the class is first loaded.
 */
package app.compose;

import app.collections2.AppUtils;

import java.util.List;

public abstract class InstagramScopes {
    public static final List<String> scopes = AppUtils.listOfArgs(new String[]{
            "instagram_basic",
            "instagram_manage_messages",
            "instagram_manage_comments",
            "instagram_manage_insights",
            "instagram_manage_events"
    });
}
