/*
 * Decides whether a number, already stripped of any prefix, fits one rule. The first minLength
 * characters give a start value, and a range fits when that value lies in [minDigits, maxDigits]
 * and the number's length equals exactLength. A first pass also requires the flags to suit the
 * given prefixes. A looser second pass runs only when checkFormatLength is false.
 */
package phoneformat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneFormatRule {
    public static final Pattern DIGITS = Pattern.compile("[0-9]+");
    public int minLength;
    public ArrayList ranges;

    public final boolean matches(final String phone, final String nationalPrefix, final boolean checkFormatLength, final String international) {
        int startValue;
        // A number shorter than minLength fails at once. Otherwise, for example, minLength 3 and
        // phone "5551234" give start value 555; the first digit run in those characters counts,
        // and having none gives 0.
        if (phone.length() >= this.minLength) {
            String startString = phone.substring(0, this.minLength);
            Matcher matcher = DIGITS.matcher(startString);
            if (matcher.find()) {
                startValue = Integer.parseInt(matcher.group(0));
            } else {
                startValue = 0;
            }
            Iterator it3 = this.ranges.iterator();
            while (it3.hasNext()) {
                PhoneFormatRange range = (PhoneFormatRange) it3.next();
                if (startValue < range.minDigits || startValue > range.maxDigits || phone.length() != range.exactLength) {
                    continue;
                }
                // With checkFormatLength true, a fitting range passes if: neither prefix is given
                // and flags has neither value 1 nor 2 set; or international is given and flag 1 is
                // set; or nationalPrefix is given and flag 2 is set. With false the same holds,
                // except that the flags are ignored when neither prefix is given.
                if (checkFormatLength) {
                    if (((range.flags & 3) != 0 || international != null || nationalPrefix != null)
                            && (international == null || (range.flags & 1) == 0)
                            && (nationalPrefix == null || (range.flags & 2) == 0)) {
                        continue;
                    }
                } else if ((international != null || nationalPrefix != null)
                        && (international == null || (range.flags & 1) == 0)
                        && (nationalPrefix == null || (range.flags & 2) == 0)) {
                    continue;
                }
                return true;
            }
            if (!checkFormatLength) {
                // In the fallback with nationalPrefix given, any fitting range passes unless
                // international is also given and flag 1 is clear. With only international given,
                // any fitting range passes.
                if (nationalPrefix != null) {
                    Iterator it4 = this.ranges.iterator();
                    while (it4.hasNext()) {
                        PhoneFormatRange range2 = (PhoneFormatRange) it4.next();
                        if (!(startValue < range2.minDigits || startValue > range2.maxDigits || phone.length() != range2.exactLength
                                || international != null && (range2.flags & 1) == 0)) {
                            return true;
                        }
                    }
                    return false;
                }
                if (international != null) {
                    Iterator it5 = this.ranges.iterator();
                    while (it5.hasNext()) {
                        PhoneFormatRange range3 = (PhoneFormatRange) it5.next();
                        if (!(startValue < range3.minDigits || startValue > range3.maxDigits || phone.length() != range3.exactLength
                                || nationalPrefix != null && (range3.flags & 2) == 0)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
