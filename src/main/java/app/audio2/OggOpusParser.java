/*
 * Reads an Ogg file into memory and splits it into page records, and lets a caller rewrite one
 * page's granule position in place with a recomputed checksum. readPages loads the whole file,
 * scans it for the capture pattern and records, for each complete page, its offset, length,
 * granule position, header type, first body bytes and a packet-boundary flag. updatePageGranule
 * takes one of those records and a RandomAccessFile on the same file, so the records must still
 * match the file's layout. The static initializer builds the CRC table once, and every checksum
 * uses it.
 */
package app.audio2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import app.io.ExposingByteArrayOutputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public abstract class OggOpusParser {
    /**
     * Eight-byte ASCII signatures, the same length as the body prefix that readPages captures.
     */
    public static final byte[] OPUS_HEAD;
    public static final byte[] OPUS_TAGS;
    public static final int[] CRC_TABLE = new int[256];

    static {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = "OpusHead".getBytes(charset);
        bytes.getClass();
        OPUS_HEAD = bytes;
        byte[] tagBytes = "OpusTags".getBytes(charset);
        tagBytes.getClass();
        OPUS_TAGS = tagBytes;
        // CRC-32 table for the Ogg page checksum (polynomial 0x04C11DB7)
        for (int index = 0; index < 256; index++) {
            // Each entry starts with the index in the top byte and is reduced by the polynomial
            // one bit at a time, most significant bit first.
            int value = index << 24;
            for (int bit = 0; bit < 8; bit++) {
                if ((value & Integer.MIN_VALUE) != 0) {
                    value = (value << 1) ^ 79764919;
                } else {
                    value <<= 1;
                }
            }
            CRC_TABLE[index] = value;
        }
    }

    /**
     * Returns pages in file order. It stops at the first page whose header or body would run past
     * the data, so a truncated last page is not returned.
     */
    public static ArrayList<ComposableAction> readPages(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] data;
        try {
            long length = file.length();
            // Array sizes are ints, so a file longer than Integer.MAX_VALUE bytes cannot be
            // loaded.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }
            int fileSize = (int) length;
            data = new byte[fileSize];
            int remaining = fileSize;
            int offset = 0;
            while (remaining > 0) {
                int read = fileInputStream.read(data, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            // When the expected length was filled, one more read detects bytes added after
            // length() was taken, and those bytes are appended.
            if (remaining <= 0) {
                int extraByte = fileInputStream.read();
                if (extraByte != -1) {
                    ExposingByteArrayOutputStream extra = new ExposingByteArrayOutputStream(8193);
                    extra.write(extraByte);
                    ByteStreamsKt.copyTo(fileInputStream, extra, 8192);
                    int size = extra.size() + fileSize;
                    // A negative sum means the int total overflowed.
                    if (size < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] extraBuffer = extra.getBuffer();
                    data = Arrays.copyOf(data, size);
                    System.arraycopy(extraBuffer, 0, data, fileSize, extra.size());
                }
            } else {
                // The stream ended early, so the array is trimmed to the bytes actually read.
                data = Arrays.copyOf(data, offset);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileInputStream, e);
            }
        }
        fileInputStream.close();
        ArrayList arrayList = new ArrayList();
        int pageOffset = 0;
        while (true) {
            // The header fields fill bytes 0 to 26, and the lacing table starts at byte 27.
            int segmentTableOffset = pageOffset + 27;
            if (segmentTableOffset <= data.length) {
                // "OggS" capture pattern
                if (data[pageOffset] == 79 && data[pageOffset + 1] == 103 && data[pageOffset + 2] == 103 && data[pageOffset + 3] == 83) {
                    int segmentCount = data[pageOffset + 26] & 255;
                    if (segmentTableOffset + segmentCount <= data.length) {
                        int bodySize = 0;
                        for (int segment = 0; segment < segmentCount; segment++) {
                            bodySize += data[segmentTableOffset + segment] & 255;
                        }
                        // Example: lacing values 255, 255 and 10 give bodySize 520, so pageSize is
                        // 3 + 27 + 520 = 550.
                        int pageSize = segmentCount + 27 + bodySize;
                        if (pageOffset + pageSize > data.length) {
                            break;
                        }
                        int headerType = data[pageOffset + 5] & 255;
                        int bodyOffset = pageOffset + 27 + segmentCount;
                        // At most 8 body bytes are copied. An empty body yields an empty array.
                        int prefixLength = Math.min(8, bodySize);
                        byte[] copyOfRangeBytes;
                        if (prefixLength > 0) {
                            copyOfRangeBytes = Arrays.copyOfRange(data, bodyOffset, bodyOffset + prefixLength);
                        } else {
                            copyOfRangeBytes = new byte[0];
                        }
                        // First lacing value below 255, or -1 if every segment is full
                        int shortSegment = 0;
                        while (true) {
                            if (shortSegment >= segmentCount) {
                                shortSegment = -1;
                                break;
                            }
                            if ((data[segmentTableOffset + shortSegment] & 255) < 255) {
                                break;
                            }
                            shortSegment++;
                        }
                        // Example: lacing 255, 100, 50 gives shortSegment 1, so the flag is true.
                        // Lacing 255, 40 gives 1, which is the last index, so the flag is false.
                        // All values 255 give -1, so the flag is false.
                        boolean endsBeforeLastSegment = shortSegment >= 0 && shortSegment < segmentCount - 1;
                        // Bytes 6 to 13 of the page hold the granule position, read little-endian.
                        arrayList.add(new ComposableAction(pageOffset, pageSize, ByteBuffer.wrap(data, pageOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).getLong(), headerType, copyOfRangeBytes, endsBeforeLastSegment));
                        pageOffset += pageSize;
                    } else {
                        break;
                    }
                } else {
                    // Without the capture pattern, the scan moves ahead one byte and tries again.
                    pageOffset++;
                }
            } else {
                break;
            }
        }
        return arrayList;
    }

    /**
     * Writes granulePosition over bytes 6 to 13 first, then rereads the whole page so the checksum
     * covers the new value.
     */
    public static void updatePageGranule(RandomAccessFile randomAccessFile, ComposableAction composableAction, long granulePosition) throws IOException {
        long pageOffset = composableAction.startOffset;
        randomAccessFile.seek(pageOffset + 6);
        byte[] granuleBytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(granulePosition).array();
        granuleBytes.getClass();
        randomAccessFile.write(granuleBytes);
        int pageLength = composableAction.length;
        byte[] page = new byte[pageLength];
        randomAccessFile.seek(pageOffset);
        randomAccessFile.readFully(page);
        // The checksum field is zeroed while the CRC is computed
        page[22] = 0;
        page[23] = 0;
        page[24] = 0;
        page[25] = 0;
        int crc = 0;
        for (int index = 0; index < pageLength; index++) {
            // Table-driven CRC that starts from zero and has no final inversion; each byte is fed
            // in against the top of the register.
            crc = CRC_TABLE[(crc >>> 24) ^ (page[index] & 255)] ^ (crc << 8);
        }
        // The checksum is stored little-endian at bytes 22 to 25.
        randomAccessFile.seek(22 + pageOffset);
        byte[] crcBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(crc).array();
        crcBytes.getClass();
        randomAccessFile.write(crcBytes);
    }
}
