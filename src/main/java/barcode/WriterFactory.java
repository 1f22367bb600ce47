/*
 * Builds a CodeMatrix from text, an int argument and an EnumMap of options.
 */
package barcode;

import java.util.EnumMap;

import matrix.CodeMatrix;

public interface WriterFactory {
    CodeMatrix createWriter(String str, int i, EnumMap enumMap);
}
