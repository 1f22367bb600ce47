/*
 * Default implementations for a data source: reads and sums return 0, and both fetches return a
 * ConnectAccountId holding 0, ignoring every argument.
 */
package source;

import account.ConnectAccountId;

import kotlin.coroutines.Continuation;

public interface SourceDefaults
{
    default long readLong(int srcId, long pos) { return 0L; }
    default Object fetchChunk(long pos, Continuation cont) { return new ConnectAccountId(0L); }
    default Object fetchRange(long start, long end, Continuation cont) { return new ConnectAccountId(0L); }
    default long sumRange(int srcId, long start, long end) { return 0L; }
}
