/*
 * Defines three preset formats that share encoder value 3. AAC uses output format 6, while M4A and
 * MP3 use 2; each passes its extension to EmailCreator unchanged.
 */
package app.audio2;

public final class CompressedAudioFormat extends EmailCreator {
    public static final CompressedAudioFormat AAC_FORMAT = new CompressedAudioFormat(6, 3, ".aac");
    public static final CompressedAudioFormat M4A_FORMAT = new CompressedAudioFormat(2, 3, ".m4a");
    public static final CompressedAudioFormat MP3_FORMAT = new CompressedAudioFormat(2, 3, ".mp3");

    public CompressedAudioFormat(int outputFormat, int audioEncoder, String extension) {
        super(outputFormat, audioEncoder, extension);
    }
}
