/*
 * Carries the navigation argument templateId and rebuilds it from a Bundle, rejecting bundles that
 * lack the key. Equality and hashing depend on templateId alone.
 */
package app.leavemsg

import android.os.Bundle
import androidx.navigation.NavArgs

class LeaveMsgTemplateArgs(val templateId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaveMsgTemplateArgs {
            // Sets the class loader before reading values from the bundle.
            bundle.classLoader = LeaveMsgTemplateArgs::class.java.classLoader
            // Only the key must be present; its value may be null, and getString then yields a
            // null templateId.
            if (!bundle.containsKey("templateId")) {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            return LeaveMsgTemplateArgs(
                bundle.getString("templateId")
            )
        }
    }

    /**
     * A null templateId hashes to 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int = templateId?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != LeaveMsgTemplateArgs::class.java) return false

        other as LeaveMsgTemplateArgs

        if (templateId != other.templateId) return false

        return true
    }

    override fun toString(): String = "EditLeaveMsgTemplateFragmentArgs(templateId=$templateId)"
}
