// Stand-in for Microsoft Clarity's SessionMetadata (com.microsoft.clarity:clarity, not served
// here). The constructor is the compiled Kotlin form with default arguments that Placeholders
// calls: a bit set in mask means the argument at that position takes its default (null).
package com.microsoft.clarity.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionMetadata {
    public final String sessionId;
    public final String userId;
    public final String projectId;
    public final String version;
    public final long sessionTimestamp;
    public final int pageNum;
    public final boolean customUserId;
    public final String ingestUrl;
    public final String customSessionId;

    public SessionMetadata(String sessionId, String userId, String projectId, String version, long sessionTimestamp,
            int pageNum, boolean customUserId, String ingestUrl, String customSessionId, int mask,
            DefaultConstructorMarker marker) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.projectId = projectId;
        this.version = version;
        this.sessionTimestamp = sessionTimestamp;
        this.pageNum = pageNum;
        this.customUserId = customUserId;
        this.ingestUrl = ingestUrl;
        this.customSessionId = (mask & 256) != 0 ? null : customSessionId;
    }
}
