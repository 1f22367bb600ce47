/*
 * Pairs a page cache with a journal policy and gives that pair its own lock object.
 */
package app.memory;

import app.core2.JournalMode;

public final class PageCacheSession {

    public final PageCache records;

    public final JournalMode policy;

    public final Object lock;

    public PageCacheSession(PageCache records, JournalMode policy) {
        this.records = records;
        this.policy = policy;
        // Each session creates a new Object, so separate sessions never share a lock.
        this.lock = new Object();
    }
}
