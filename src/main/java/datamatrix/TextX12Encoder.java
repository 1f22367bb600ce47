/*
 * Data Matrix encoder for two modes chosen by variant. Variant 0 maps characters to Text-mode
 * values with shift prefixes, and any other value maps them to the X12 set. Characters go through
 * encodeChar into a buffer of values. Variant 1 writes each complete triplet to the
 * EncoderContext, and when a look-ahead picks another mode it records mode 0 in newEncoding and
 * stops. finishEncoding then rewinds the unwritten characters and decides whether to write the
 * unlatch codeword. Variant 0 uses the inherited encode and finishEncoding.
 */
package datamatrix;

import app.util2.GenericActionHandler;
import app.network.model.StringResources;

public final class TextX12Encoder extends GenericActionHandler {
    public final int variant;

    public TextX12Encoder(final int variant) {
        super(8);
        this.variant = variant;
    }

    @Override
    public final int getFlag() {
        // The number identifies this mode to the surrounding encoder: 2 for variant 0 and 3
        // otherwise. Variant 1's encode compares the look-ahead result against 3.
        switch (variant) {
            case 0:
                return 2;

            default:
                return 3;
        }
    }

    @Override
    public final int encodeChar(final char c, final StringBuilder sb) {
        switch (variant) {
            case 0:
                // Text basic set: space is 3, digits are 4-13 ('0' becomes 4) and lowercase
                // letters are 14-39 ('a' becomes 14), each a single value.
                if (c == ' ') {
                    sb.append('\3');
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 44));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 83));
                    return 1;
                }
                // Control characters below space follow shift value 0 with their own code, so tab
                // (9) becomes 0, 9.
                if (c < ' ') {
                    sb.append('\0');
                    sb.append(c);
                    return 2;
                }
                // Punctuation follows shift value 1, with its ranges packed one after another: '!'
                // to '/' give 0-14, ':' to '@' give 15-21, and '[' to '_' give 22-26. For example,
                // ':' (58) becomes 1, 15.
                if (c >= '!' && c <= '/') {
                    sb.append('\1');
                    sb.append((char) (c - 33));
                    return 2;
                }
                if (c >= ':' && c <= '@') {
                    sb.append('\1');
                    sb.append((char) (c - 43));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    sb.append('\1');
                    sb.append((char) (c - 69));
                    return 2;
                }
                // Shift value 2 covers '`' as 0, uppercase letters as 1-26 ('A' becomes 2, 1), and
                // '{' through 127 as 27-31.
                if (c == '`') {
                    sb.append('\2');
                    sb.append((char) (c - 96));
                    return 2;
                }
                if (c >= 'A' && c <= 'Z') {
                    sb.append('\2');
                    sb.append((char) (c - 64));
                    return 2;
                }
                if (c >= '{' && c <= 127) {
                    sb.append('\2');
                    sb.append((char) (c - 96));
                    return 2;
                }
                // Characters from 128 up are written as shift value 1 followed by 30, and then the
                // character minus 128 is encoded recursively. For example, 0xE1 writes 1, 30 and
                // then 'a' as 14, returning 3.
                sb.append("\1\36");
                return 2 + encodeChar((char) (c - 128), sb);
            default:
                // X12 set: carriage return is 0, '*' is 1, '>' is 2, space is 3, digits are 4-13
                // and 'A' to 'Z' are 14-39 ('A' becomes 14). Each accepted character gives exactly
                // one value.
                if (c != '*') {
                    switch (c) {
                        case ' ':
                            sb.append('\3');
                            break;
                        case '>':
                            sb.append('\2');
                            break;
                        default:
                            switch (c) {
                                case '\r':
                                    sb.append('\0');
                                    break;
                                default:
                                    if (c >= '0' && c <= '9') {
                                        sb.append((char) (c - 44));
                                    } else if (c >= 'A' && c <= 'Z') {
                                        sb.append((char) (c - 51));
                                    } else {
                                        // Anything else, including lowercase letters, is rejected
                                        // through StringResources.reportInvalidChar.
                                        StringResources.reportInvalidChar(c);
                                        // not reached: reportInvalidChar() throws
                                        throw null;
                                    }
                                    break;
                            }
                            break;
                    }
                } else {
                    sb.append('\1');
                }
                return 1;
        }
    }

    @Override
    public void encode(final EncoderContext context) {
        switch (variant) {
            case 1:
                StringBuilder buffer = new StringBuilder();
                // Each character is consumed before it is encoded. Because every X12 character
                // adds one value, the buffer length reaches a multiple of 3 after every third
                // character.
                while (context.hasMore()) {
                    char c = context.currentChar();
                    context.pos = context.pos + 1;
                    encodeChar(c, buffer);
                    if (buffer.length() % 3 == 0) {
                        // A full triplet is written first and only then is the mode checked again,
                        // so a mode switch always happens on a triplet boundary.
                        writeEncodedTriplet(context, buffer);
                        int newMode = StringResources.countChars(context.msg, context.pos, 3);
                        // Any look-ahead answer other than 3 requests mode 0 through newEncoding
                        // and leaves the while loop.
                        if (newMode != 3) {
                            context.newEncoding = 0;
                            break;
                        }
                    }
                }
                // This runs whether the loop ended because of a mode switch or because the input
                // ran out, and it handles any values still in the buffer.
                finishEncoding(context, buffer);
                break;

            default:
                super.encode(context);
                break;
        }
    }

    @Override
    public void finishEncoding(final EncoderContext context, final StringBuilder buffer) {
        switch (variant) {
            case 1:
                StringBuilder codewords = context.codewords;
                // Refreshes the symbol for the codewords written so far, so that capacity below is
                // the space still free in it.
                context.updateSymbolInfo(codewords.length());
                int capacity = context.symbolInfo.dataCapacity - codewords.length();
                int count = buffer.length();
                // Moves pos back by the number of buffered values, one per unwritten X12
                // character, so the next mode encodes those characters again.
                context.pos -= count;

                // After the rewind, the left side counts the characters still to encode. The
                // unlatch codeword is left out only when that count equals the free capacity and
                // both are at most 1. For example, 1 and 1 skip it, while 2 remaining always
                // writes it.
                if (context.msg.length() - context.skipAtEnd - context.pos > 1 ||
                        capacity > 1 ||
                        context.msg.length() - context.skipAtEnd - context.pos != capacity) {
                    // unlatch codeword
                    context.writeChar('\u00fe');
                }

                // Falls back to mode 0 unless the encode loop has already requested a mode.
                if (context.newEncoding < 0) {
                    context.newEncoding = 0;
                }
                break;

            default:
                super.finishEncoding(context, buffer);
                break;
        }
    }
}
