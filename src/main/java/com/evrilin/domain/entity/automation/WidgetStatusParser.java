/*
 * Turns a widget status string into the existing Initial, Draft or Active INSTANCE, or into a new
 * Unknown wrapper for anything else.
 */
package com.evrilin.domain.entity.automation;

public final class WidgetStatusParser {
    // Matches on string hash codes first, then confirms with equals.
    public static WidgetStatus parse(String str) {
        // str must be non-null. A string whose hash matches a branch but whose text differs fails
        // the equals check and still ends up Unknown.
        int hashCode = str.hashCode();
        if (hashCode != -1422950650) {
            if (hashCode != 95844769) {
                if (hashCode == 1948342084 && str.equals("initial")) {
                    return WidgetStatus.Initial.INSTANCE;
                }
            } else if (str.equals("draft")) {
                return WidgetStatus.Draft.INSTANCE;
            }
        } else if (str.equals("active")) {
            return WidgetStatus.Active.INSTANCE;
        }
        return new WidgetStatus.Unknown(str);
    }
}
