// Stand-in for Firebase Performance's Counter (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    private final String name;
    private final AtomicLong count = new AtomicLong();

    public Counter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getCount() {
        return count.get();
    }

    public void increment(long by) {
        count.addAndGet(by);
    }
}
