/*
 * Adapts a ByteBuffer into a readable source whose W call lets the sink write at most byteCount
 * bytes, and returns -1 once the position reaches the captured capacity.
 */
package app.image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import yf0.j0_2;
import yf0.j_2;
import yf0.l0_2;

public final class ByteBufferSource implements j0_2 {
	public final ByteBuffer buffer;
	public final int capacity;

	public ByteBufferSource(ByteBuffer byteBuffer) {
		// slice() starts a new view at position 0, so capacity equals the bytes that remained in
		// the given buffer when this source was built.
		this.buffer = byteBuffer.slice();
		this.capacity = this.buffer.capacity();
	}

	@Override
	public final long W(j_2 sink, long byteCount) {
		ByteBuffer byteBuffer = this.buffer;
		int position = byteBuffer.position();
		int end = this.capacity;
		if (position == end) {
			return -1L;
		}
		// Example: position 10, byteCount 100 and capacity 50 give a limit of 50, so the sink sees
		// at most 40 bytes.
		int limit = (int) (byteBuffer.position() + byteCount);
		if (limit > end) {
			limit = end;
		}
		((Buffer) byteBuffer).limit(limit);
		return sink.write(byteBuffer);
	}

	@Override
	public final void close() {
	}

	@Override
	public final l0_2 timeout() {
		return l0_2.d;
	}
}
