/*
 * Builds a shared placeholder image with no bytes and a placeholder text blob with no tags, once,
 * when the class loads.
 */
package com.microsoft.clarity.defaults;

import com.microsoft.clarity.buffers.ByteSlice;
import com.microsoft.clarity.models.PageMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.display.blobs.TextBlob;
import com.microsoft.clarity.models.display.images.Image;

import kotlin.collections.EmptyList;

public abstract class Placeholders {

    public static final Image placeholderImage;
    public static final TextBlob placeholderText;

    static {
        final SessionMetadata metadata = new SessionMetadata("DUMMY", "DUMMY", "DUMMY", "DUMMY", 0L, 1, false, "https://www.clarity.ms/eus2/", null, 256, null);
        PageMetadata pageMetadata = new PageMetadata(metadata, 0);
        // The slice wraps a zero-length array with offset 0 and length 0.
        ByteSlice byteSlice = new ByteSlice(new byte[0], 0, 0);
        // Only the byte slice is supplied; the other three arguments are null.
        placeholderImage = new Image(null, byteSlice, null, null);
        // Kotlin's shared empty-list singleton, so no new list is allocated.
        EmptyList textTags = EmptyList.INSTANCE;
        placeholderText = new TextBlob(null, textTags);

    }
}
