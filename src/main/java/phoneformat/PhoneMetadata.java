/*
 * Formats of one region: prefix (the region string), national prefixes, leading formats and rules.
 * matches strips prefix from the front, or otherwise the first national prefix that starts the
 * number. It then asks each rule with checkFormatLength true; if none accepts, it asks them again
 * with false. The first acceptance returns true.
 */
package phoneformat;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneMetadata {

    public final boolean matches(final String phone) {
        boolean startsWithPrefix = phone.startsWith(this.prefix);
        String foundPrefix = null;
        String foundNationalPrefix = null;
        String strippedPhone = phone;
        if (!startsWithPrefix) {
            Iterator<String> it = this.nationalPrefixes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String nationalPrefix = it.next();
                if (phone.startsWith(nationalPrefix)) {
                    foundNationalPrefix = nationalPrefix;
                    break;
                }
            }
            // With no national prefix found, the number is matched unchanged.
            if (foundNationalPrefix != null) {
                strippedPhone = phone.substring(foundNationalPrefix.length());
            }
        } else {
            foundPrefix = this.prefix;
            strippedPhone = phone.substring(foundPrefix.length());
        }
        Iterator it2 = this.rules.iterator();
        while (it2.hasNext()) {
            PhoneFormatRule phoneFormatRule = (PhoneFormatRule) it2.next();
            // The found prefix goes in the rule's nationalPrefix slot and the found national
            // prefix in its international slot; at most one of them is non-null.
            boolean matches = phoneFormatRule.matches(strippedPhone, foundPrefix, true, foundNationalPrefix);
            if (matches) {
                return matches;
            }
        }
        Iterator it3 = this.rules.iterator();
        while (it3.hasNext()) {
            PhoneFormatRule phoneFormatRule2 = (PhoneFormatRule) it3.next();
            boolean matches2 = phoneFormatRule2.matches(strippedPhone, foundPrefix, false, foundNationalPrefix);
            if (matches2) {
                return matches2;
            }
        }
        return false;
    }

    public String prefix;
    public ArrayList nationalPrefixes;
    public ArrayList leadingFormats;
    public ArrayList rules;
}
