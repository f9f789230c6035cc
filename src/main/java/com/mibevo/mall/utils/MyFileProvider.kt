/*
 * Subclasses AndroidX FileProvider with no overrides, so its behaviour is entirely inherited.
 */
package com.mibevo.mall.utils

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
    companion object
}
