package com.taltevo.android.vendor.module.aclink.main.qrcode.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows door QR codes: a text drawn as a QR image, or an image the server sent as Base64.
 */
object QRCodeUtil {

    private const val SIZE = 480

    @JvmStatic
    fun createQRImage(content: String?, size: Int = SIZE): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
            mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8"))
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun displayQRImage(imageView: ImageView, content: String?) {
        imageView.setImageBitmap(createQRImage(content))
    }

    @JvmStatic
    fun displayBase64QRImage(imageView: ImageView, base64: String?) {
        if (base64.isNullOrEmpty()) {
            imageView.setImageBitmap(null)
            return
        }
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
