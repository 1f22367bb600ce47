/*
 * One range entry as getMetadata parses it from its 16-byte record.
 */
package phoneformat;

public final class PhoneFormatRange {
    public int minDigits;
    public int maxDigits;
    public int exactLength;
    public int flags;
    public String format;
}
