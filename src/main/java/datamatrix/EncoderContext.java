/*
 * Shared mutable state for Data Matrix encoding. It holds the checked message, a read position
 * pos, a count of trailing characters to leave out (skipAtEnd), the codewords written so far, the
 * chosen symbol and a requested next mode (newEncoding, which is -1 until set). Encoders read with
 * currentChar and hasMore, advance pos themselves, and write with writeChar. They call
 * updateSymbolInfo before comparing against capacity.
 */
package datamatrix;

import java.nio.charset.StandardCharsets;

import checks.Preconditions;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public final class EncoderContext {
    public final String msg;
    public SymbolShapeHint shape;
    public int pos;
    public int skipAtEnd;
    public int newEncoding;
    public SymbolInfo symbolInfo;
    public final StringBuilder codewords;

    public EncoderContext(final String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        int i = 0;
        int c = bytes.length;
        while (i < c) {
            char ch = (char) (bytes[i] & 255);
            // getBytes replaces any character ISO-8859-1 cannot map with '?', so a '?' byte where
            // the source character is not '?' marks such a character. For example, 'é' passes
            // through as byte 0xE9.
            if (ch == '?' && msg.charAt(i) != '?') {
                Preconditions.fail("Message contains characters outside ISO-8859-1 encoding.");
                // not reached: fail() throws
                throw null;
            }
            sb.append(ch);
            i = i + 1;
        }
        this.msg = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncoding = -1;
    }

    public char currentChar() {
        return msg.charAt(pos);
    }

    public boolean hasMore() {
        // Characters in the last skipAtEnd positions count as already consumed.
        return pos < msg.length() - skipAtEnd;
    }

    public void updateSymbolInfo(final int len) {
        // A lookup happens only when no symbol is chosen yet or when len outgrows the current
        // capacity, so the symbol can grow but never shrinks.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, shape);
        }
    }

    public void writeChar(final char c) {
        codewords.append(c);
    }
}
