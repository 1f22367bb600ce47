package app.audio2;

/**
 * One Ogg page as OggOpusParser.readPages finds it (the R8 name is kept because the parser refers to
 * it by this name): where the page starts in the file and how many bytes it spans, its granule
 * position (little-endian at offset 6), its header type byte, up to the first 8 bytes of its body
 * (enough to recognise OpusHead / OpusTags), and whether a packet ends on this page before its last
 * lacing segment.
 */
public final class ComposableAction {
    public final int startOffset;
    public final int length;
    public final long granulePosition;
    public final int headerType;
    public final byte[] data;
    public final boolean endsPacket;

    public ComposableAction(int startOffset, int length, long granulePosition, int headerType, byte[] data, boolean endsPacket) {
        this.startOffset = startOffset;
        this.length = length;
        this.granulePosition = granulePosition;
        this.headerType = headerType;
        this.data = data;
        this.endsPacket = endsPacket;
    }
}
