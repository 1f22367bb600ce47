/*
 * Loads the binary table in the asset PhoneFormats.dat into memory, indexes its header, and parses
 * one region's formats into a cached PhoneMetadata on first request; isPhoneNumberValid checks
 * numbers against these. The constructor reads the whole asset into a little-endian ByteBuffer,
 * fills the lookup maps from the header, parses the default region, and only then sets loaded.
 * readShort, readInt and readString read that shared buffer by absolute offset. After
 * construction, only getMetadata changes state. If reading the asset throws, the constructor
 * returns early with loaded false, and isPhoneNumberValid then accepts every number.
 */
package phoneformat;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class PhoneFormatDatabase {

    /**
     * Volatile so that the double-checked read in getInstance sees a fully built database.
     */
    public static volatile PhoneFormatDatabase instance;

    /**
     * The device locale's country in lower case, for example "US" becomes "us"; it is compared
     * with each header entry's country string.
     */
    public String defaultCountry;
    /**
     * Set as the last step of a constructor that read the asset; while it is false,
     * isPhoneNumberValid returns true.
     */
    public boolean loaded = false;
    /**
     * The region of the last header entry whose country equals defaultCountry. If none matches it
     * stays null, and every number without a leading + is then rejected, because getMetadata(null)
     * finds no offset.
     */
    public String defaultRegion;
    /**
     * Keyed by region, not country: maps each region to its absolute metadata offset, which is the
     * header end plus the entry's relative offset. A later entry for the same region replaces the
     * earlier offset.
     */
    public HashMap offsetByCountry;
    public HashMap countriesByRegion;
    /**
     * Maps a region to its parsed PhoneMetadata; only getMetadata fills it, and only under its
     * lock.
     */
    public HashMap metadataCache;
    public HashMap regionByCountry;
    public byte[] data;
    /**
     * A view over data set to little-endian, so readShort and readInt decode the low byte first.
     */
    public ByteBuffer dataBuffer;

    /**
     * Reads a signed 16-bit value, so stored values above 32767 come back negative. An offset
     * whose two bytes run past the data yields 0 instead of an exception.
     */
    public final short readShort(int offset) {
        if (offset + 2 <= this.data.length) {
            return this.dataBuffer.getShort(offset);
        }
        return 0;
    }

    public final int readInt(int offset) {
        if (offset + 4 <= this.data.length) {
            return this.dataBuffer.getInt(offset);
        }
        return 0;
    }

    /**
     * Returns the bytes from offset up to the next zero byte, decoded with the platform default
     * charset. Any exception, such as from a negative offset, is printed and yields "".
     */
    public final String readString(int offset) {
        int end = offset;
        try {
            while (end < this.data.length && this.data[end] != 0) {
                end++;
            }
            // A string without a terminating zero byte is treated as empty
            if (end >= this.data.length) {
                return "";
            }
            return offset == end - offset ? "" : new String(this.data, offset, end - offset);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public PhoneFormatDatabase(Context context) {
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = context.getApplicationContext().getAssets().open("PhoneFormats.dat");
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int count = is.read(buf, 0, buf.length);
                if (count != -1) {
                    baos.write(buf, 0, count);
                } else {
                    this.data = baos.toByteArray();
                    this.dataBuffer = ByteBuffer.wrap(this.data);
                    this.dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    break;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            ByteArrayOutputStream baos2 = baos;
            InputStream is2 = is;
            if (baos2 != null) {
                try {
                    baos2.close();
                } catch (Exception e4) {
                    Log.e("PhoneFormatt", "Exception", e4);
                }
            }
            if (is2 != null) {
                try {
                    is2.close();
                } catch (Exception e5) {
                    Log.e("PhoneFormatt", "Exception", e5);
                }
            }
            return;
        } catch (Throwable th) {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e6) {
                    Log.e("PhoneFormatt", "Exception", e6);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e7) {
                    Log.e("PhoneFormatt", "Exception", e7);
                }
            }
            throw th;
        }
        try {
            baos.close();
        } catch (Exception e2) {
            Log.e("PhoneFormatt", "Exception", e2);
        }
        try {
            is.close();
        } catch (Exception e22) {
            Log.e("PhoneFormatt", "Exception", e22);
        }
        this.defaultCountry = Locale.getDefault().getCountry().toLowerCase();
        this.offsetByCountry = new HashMap(255);
        this.countriesByRegion = new HashMap(255);
        this.metadataCache = new HashMap(10);
        this.regionByCountry = new HashMap(255);
        // Header: entry count, then 12-byte entries (two 4-byte strings and a data offset)
        int count2 = readInt(0);
        int offset = 4;
        // Metadata offsets in the header are relative to the end of the header, which is at 4 + 12
        // * count. For example, 3 entries put the end at 40, so a stored 100 becomes 140.
        int dxOffset = (count2 * 12) + 4;
        for (int i = 0; i < count2; i++) {
            String region = readString(offset);
            int offset2 = offset + 4;
            String country = readString(offset2);
            int offset3 = offset2 + 4;
            int metadataOffset = dxOffset + readInt(offset3);
            offset = offset3 + 4;
            if (country.equals(this.defaultCountry)) {
                this.defaultRegion = region;
            }
            this.regionByCountry.put(country, region);
            this.offsetByCountry.put(region, metadataOffset);
            ArrayList countries = (ArrayList) this.countriesByRegion.get(region);
            if (countries == null) {
                countries = new ArrayList();
                this.countriesByRegion.put(region, countries);
            }
            countries.add(country);
        }
        String str = this.defaultRegion;
        // Parses and caches the default region's metadata before loaded is set, so the first check
        // of a local number reads the cache.
        if (str != null) {
            getMetadata(str);
        }
        this.loaded = true;
    }

    /**
     * Synchronized because metadataCache is shared. It returns the cached object, null for a
     * region with no offset, or else a newly parsed one. The block at offset holds a short rules
     * offset (relative to the block), a short format-string base at +4, and a short rule count at
     * +8. From +12 come two lists of zero-terminated strings, each ended by an empty string: first
     * the national prefixes, then the leading formats.
     */
    public final synchronized PhoneMetadata getMetadata(String region) {
        PhoneMetadata metadata = (PhoneMetadata) this.metadataCache.get(region);
        if (metadata != null) {
            return metadata;
        }
        Integer dataOffset = (Integer) this.offsetByCountry.get(region);
        if (dataOffset == null) {
            return metadata;
        }
        int offset = dataOffset.intValue();
        PhoneMetadata metadata2 = new PhoneMetadata();
        metadata2.prefix = "";
        metadata2.nationalPrefixes = new ArrayList();
        metadata2.leadingFormats = new ArrayList();
        metadata2.rules = new ArrayList();
        // The region string becomes prefix, which PhoneMetadata.matches strips from the front of a
        // number.
        metadata2.prefix = region;
        ArrayList countries = (ArrayList) this.countriesByRegion.get(region);
        // The object is cached before parsing; other threads wait on the lock until the return, so
        // they never see it half built.
        this.metadataCache.put(region, metadata2);
        int rulesOffset = readShort(offset);
        int prefixOffset = readShort(offset + 4);
        int countRules = readShort(offset + 8);
        int fmtOffset = offset + 12;
        ArrayList nationalPrefixes = new ArrayList(5);
        while (true) {
            String nationalPrefix = readString(fmtOffset);
            // An empty string, or one with no terminator, ends the list; the +1 steps past each
            // string's zero byte.
            if (nationalPrefix.length() != 0) {
                nationalPrefixes.add(nationalPrefix);
                fmtOffset += nationalPrefix.length() + 1;
            } else {
                metadata2.nationalPrefixes = nationalPrefixes;
                int fmtOffset2 = fmtOffset + 1;
                ArrayList leadingFormats = new ArrayList(5);
                while (true) {
                    String leadingFormat = readString(fmtOffset2);
                    if (leadingFormat.length() != 0) {
                        leadingFormats.add(leadingFormat);
                        fmtOffset2 += leadingFormat.length() + 1;
                    } else {
                        metadata2.leadingFormats = leadingFormats;
                        // Rules start at the block offset plus the stored rules offset. Each rule
                        // has a short minLength, a short range count, and that many 16-byte
                        // ranges.
                        int rulesOffset2 = offset + rulesOffset;
                        int offset2 = rulesOffset2;
                        ArrayList rules = new ArrayList(countRules);
                        for (int i = 0; i < countRules; i++) {
                            PhoneFormatRule rule = new PhoneFormatRule();
                            rule.ranges = new ArrayList();
                            rule.minLength = readShort(offset2);
                            int offset3 = offset2 + 2;
                            int countRanges = readShort(offset3);
                            offset2 = offset3 + 2;
                            ArrayList ranges = new ArrayList(countRanges);
                            for (int j = 0; j < countRanges; j++) {
                                // Each range entry takes 16 bytes
                                PhoneFormatRange range = new PhoneFormatRange();
                                range.minDigits = readInt(offset2);
                                int offset4 = offset2 + 4;
                                range.maxDigits = readInt(offset4);
                                // Range layout from its start: int minDigits at +0, int maxDigits
                                // at +4, byte exactLength at +9, byte flags at +12, and short
                                // format offset at +14; the other bytes are skipped. Bytes are
                                // signed, so a stored value above 127 becomes negative.
                                int offset5 = offset4 + 4 + 1;
                                range.exactLength = this.data[offset5];
                                int fmtOffsetRel = offset5 + 1 + 1 + 1;
                                range.flags = this.data[fmtOffsetRel];
                                int offset6 = fmtOffsetRel + 1 + 1;
                                int fmtOffset3 = readShort(offset6);
                                offset2 = offset6 + 2;
                                // The format string sits at the rules start plus the format base
                                // plus this entry's offset, for example 200 + 50 + 7 = 257.
                                range.format = readString(rulesOffset2 + prefixOffset + fmtOffset3);
                                // Drop the part enclosed in [[ ]] from the format
                                int index1 = range.format.indexOf("[[");
                                if (index1 != -1) {
                                    int index2 = range.format.indexOf("]]");
                                    range.format = range.format.substring(0, index1).concat(range.format.substring(index2 + 2));
                                }
                                ranges.add(range);
                            }
                            rule.ranges = ranges;
                            rules.add(rule);
                        }
                        metadata2.rules = rules;
                        metadata = metadata2;
                        return metadata;
                    }
                }
            }
        }
    }

    /**
     * The one database of the app (PhoneFormat.getInstance): built on first use from the application's
     * assets; threads racing here build only one.
     */
    public static PhoneFormatDatabase getInstance(Context context) {
        PhoneFormatDatabase db = instance;
        if (db == null) {
            synchronized (PhoneFormatDatabase.class) {
                db = instance;
                if (db == null) {
                    // Only the call that builds the instance uses its context; later calls ignore
                    // theirs.
                    db = new PhoneFormatDatabase(context);
                    instance = db;
                }
            }
        }
        return db;
    }

    /**
     * Whether the number (any characters but 0-9 + * # are dropped) matches the formats of its country:
     * the country code after "+" (1 to 3 digits, the first hit wins), else the default region's formats,
     * tried after its leading format when one prefixes the number. Without loaded formats every number
     * is valid.
     */
    public final boolean isPhoneNumberValid(String phone) {
        if (!this.loaded) {
            return true;
        }
        StringBuilder sb = new StringBuilder(phone);
        for (int i = sb.length() - 1; i >= 0; i--) {
            if (!"0123456789+*#".contains(sb.substring(i, i + 1))) {
                sb.deleteCharAt(i);
            }
        }
        String str = sb.toString();
        if (str.startsWith("+")) {
            String digits = str.substring(1);
            PhoneMetadata metadata = null;
            // For "+4412" this tries "4", "44" and "441", stopping at the first region with
            // metadata. The whole digit string, code included, is then matched, and matches strips
            // the code as prefix.
            for (int i = 0; i < 3 && i < digits.length(); i++) {
                metadata = getMetadata(digits.substring(0, i + 1));
                if (metadata != null) {
                    break;
                }
            }
            return metadata != null && metadata.matches(digits);
        }
        PhoneMetadata metadata = getMetadata(this.defaultRegion);
        if (metadata == null) {
            return false;
        }
        String leadingFormat = null;
        // Takes the first leading format, in stored order, that starts the number.
        for (Object next : metadata.leadingFormats) {
            if (str.startsWith((String) next)) {
                leadingFormat = (String) next;
                break;
            }
        }
        if (leadingFormat == null) {
            return metadata.matches(str);
        }
        String rest = str.substring(leadingFormat.length());
        // For example, a leading format "00" on "004412" leaves "4412", which is tried as "4",
        // "44" and "441". The first region found decides; if none is found, the number is invalid.
        for (int i = 0; i < 3 && i < rest.length(); i++) {
            PhoneMetadata metadata2 = getMetadata(rest.substring(0, i + 1));
            if (metadata2 != null) {
                return metadata2.matches(rest);
            }
        }
        return false;
    }
}
