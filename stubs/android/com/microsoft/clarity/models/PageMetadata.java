// Stand-in for Microsoft Clarity's PageMetadata (com.microsoft.clarity:clarity, not served here).
package com.microsoft.clarity.models;

public final class PageMetadata {
    public final SessionMetadata sessionMetadata;
    public final int pageNum;

    public PageMetadata(SessionMetadata sessionMetadata, int pageNum) {
        this.sessionMetadata = sessionMetadata;
        this.pageNum = pageNum;
    }
}
