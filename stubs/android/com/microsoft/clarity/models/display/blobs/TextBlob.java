// Stand-in for Microsoft Clarity's display TextBlob (com.microsoft.clarity:clarity, not served
// here).
package com.microsoft.clarity.models.display.blobs;

import java.util.List;

public final class TextBlob {
    public final String text;
    public final List<?> tags;

    public TextBlob(String text, List<?> tags) {
        this.text = text;
        this.tags = tags;
    }
}
