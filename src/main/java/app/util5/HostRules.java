/*
 * Builds two host checks once, at class load. One is a pattern for app hosts under
 * chatbots.example. The other is the set of hosts of the bundled API endpoints, where URLs whose
 * parsed Uri has no host are dropped.
 */
package app.util5;

import android.net.Uri;

import com.evrilin.data.api.endpoint.ApiEndpoint;

import java.util.ArrayList;
import java.util.Set;

import kotlin.text.Regex;

import collections.ListUtils;

public abstract class HostRules {

    /**
     * Allows exactly one label of letters, digits or hyphens between the fixed parts, so
     * app.eu-1.chatbots.example matches but app.a.b.chatbots.example does not.
     */
    public static final Regex hostRegex = new Regex("^app\\.[A-Za-z0-9-]+\\.chatbots\\.example$");

    public static final Set<String> bundledHosts;

    static {
        ApiEndpoint.Companion.getClass();
        final Iterable value = (Iterable) ApiEndpoint.Companion.getBUNDLED_VALUES();
        final ArrayList list =
                new ArrayList<>();

        for (final Object api : value) {
            final Uri uri = Uri.parse(((ApiEndpoint) api).getUrl());
            final String host = uri.getHost();

            if (host != null) {
                list.add(host);
            }
        }
        bundledHosts = ListUtils.toSet(list);
    }
}
