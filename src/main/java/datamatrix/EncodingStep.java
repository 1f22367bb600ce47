/*
 * One encoding mode's step: it reads characters from the shared EncoderContext and appends
 * codewords to it.
 */
package datamatrix;

public interface EncodingStep {
    void encode(EncoderContext context);
}
