/*
 * Renders text as a QR code bitmap with ZXing. The encoder produces a bit matrix, each cell
 * becomes one ARGB pixel in enabledColor or disabledColor, and the pixel array is copied into a
 * new bitmap. The defaults are 400x400, black on white.
 */
package com.evrilin.ui.automations.firstautomation

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

fun String.toQrCode(
    width: Int = 400,
    height: Int = 400,
    @ColorInt enabledColor: Int = 0xFF000000.toInt(),
    @ColorInt disabledColor: Int = 0xFFFFFFFF.toInt()
): Bitmap {
    val bitMatrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height)
    // The size is read back from the matrix, so the bitmap always matches whatever the encoder
    // produced.
    val matrixWidth = bitMatrix.width
    val matrixHeight = bitMatrix.height
    val pixels = IntArray(matrixWidth * matrixHeight)

    for (y in 0 until matrixHeight) {
        for (x in 0 until matrixWidth) {
            // Pixels are stored row by row. In a 400-wide matrix, cell x=5, y=2 lands at index
            // 2*400+5 = 805.
            pixels[y * matrixWidth + x] = if (bitMatrix[x, y]) enabledColor else disabledColor
        }
    }

    return Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
    }
}
