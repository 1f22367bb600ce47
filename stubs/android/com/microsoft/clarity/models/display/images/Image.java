// Stand-in for Microsoft Clarity's display Image (com.microsoft.clarity:clarity, not served here).
package com.microsoft.clarity.models.display.images;

import com.microsoft.clarity.buffers.ByteSlice;

public final class Image {
    public final String id;
    public final ByteSlice data;
    public final String hash;
    public final String type;

    public Image(String id, ByteSlice data, String hash, String type) {
        this.id = id;
        this.data = data;
        this.hash = hash;
        this.type = type;
    }
}
