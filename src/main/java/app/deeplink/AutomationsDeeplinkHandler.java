/*
 * Handles automations deeplinks as a stateless singleton. matches accepts a URI only when the
 * helper check passes and the URI has no path segments. resolve ignores the URI and builds a
 * result that opens the main screen on the automations tab, paired with a context for the given
 * page. equals treats every instance of the class as equal, and hashCode and toString return fixed
 * values to match.
 */
package app.deeplink;

import android.net.Uri;

import app.collections2.AppUtils;
import app.main.navigation.ConversationStarterCreator;

import com.bumptech.glide.c_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.main.MainScreenTab;

import java.util.List;

public final class AutomationsDeeplinkHandler implements DeeplinkHandler {
    public static final AutomationsDeeplinkHandler INSTANCE;
    public static final List automationsUris;

    @Override
    public final boolean matches(Uri uri) {
        boolean matches;
        if(c_2.k(uri)) {
            matches = uri.getPathSegments().isEmpty();
        } else {
            matches = false;
        }
        return matches;
    }

    @Override
    public final DeeplinkResult resolve(Page.Id pageId, Uri uri) {
        DeeplinkContext context = new DeeplinkContext(pageId);
        ConversationStarterCreator destination = new ConversationStarterCreator(MainScreenTab.AUTOMATIONS);
        return new DeeplinkResult(destination, context);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof AutomationsDeeplinkHandler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -39257053;
    }

    @Override
    public final String toString() {
        return "AutomationsDeeplinkHandler";
    }

    static {
        AutomationsDeeplinkHandler instance = new AutomationsDeeplinkHandler();
        INSTANCE = instance;
        automationsUris = AppUtils.listOf("exampleapp://automations");
    }
}
