/*
 * Defines one Ogg preset with output format 11, encoder 7 and the .ogg extension.
 */
package app.audio2;

public final class OggFormat extends EmailCreator {
    public static final OggFormat OGG_FORMAT = new OggFormat(11, 7, ".ogg");

    public OggFormat(int outputFormat, int audioEncoder, String extension) {
        super(outputFormat, audioEncoder, extension);
    }
}
