/*
 * SymbolInfo subclass with fixed answers: rowCount is always 10. capacity is 156 when codeHeight
 * is up to 8 and 155 above that, so 8 gives 156 and 9 gives 155. The constructor passes every
 * argument straight to SymbolInfo.
 */
package datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {
    @Override
    public final int rowCount() {
        return 10;
    }

    @Override
    public final int capacity(final int codeHeight) {
        return (codeHeight <= 8) ? 156 : 155;
    }

    public SquareSymbolInfo(final boolean rectangular, final int dataCapacity, final int errorCodewords, final int matrixWidth, final int matrixHeight, final int rsBlockData, final int rsBlockError, final int symbolDataLength) {
        super(rectangular, dataCapacity, errorCodewords, matrixWidth, matrixHeight, rsBlockData, rsBlockError, symbolDataLength);
    }
}
