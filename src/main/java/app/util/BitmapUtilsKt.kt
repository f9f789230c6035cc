/*
 * Rotates a bitmap by a given angle in degrees through a Matrix, with filtering.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
