/*
 * Shared Compose Material shapes and two horizontal red-to-orange gradient brushes. coolGradient
 * uses the same two colours as warmGradient at 0x66 alpha, about 40% opacity.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Small and medium components get 4dp rounded corners, and large ones get square corners.
 */
val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
val warmGradient = Brush.horizontalGradient(listOf(Color(0xFFFF4343), Color(0xFFFF7444)))
val coolGradient = Brush.horizontalGradient(listOf(Color(0x66FF4343), Color(0x66FF7444)))
