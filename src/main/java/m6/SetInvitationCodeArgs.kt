/*
 * Carries the two navigation arguments of the invitation-code editor and converts them to and from
 * a Bundle under the keys invitationCode and cantModifyReason.
 */
package m6

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 修改邀请码页参数：当前邀请码与不可修改原因
 */
data class SetInvitationCodeArgs(
    val invitationCode: String,
    val cantModifyReason: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("invitationCode", invitationCode)
        putString("cantModifyReason", cantModifyReason)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetInvitationCodeArgs {
            // Both values are required. A missing or null string throws IllegalArgumentException,
            // so callers must put both into the bundle; an empty string passes.
            bundle.classLoader = SetInvitationCodeArgs::class.java.classLoader
            val invitationCode = bundle.getString("invitationCode")
                ?: throw IllegalArgumentException("Required argument \"invitationCode\" is missing or null")
            val cantModifyReason = bundle.getString("cantModifyReason")
                ?: throw IllegalArgumentException("Required argument \"cantModifyReason\" is missing or null")
            return SetInvitationCodeArgs(invitationCode, cantModifyReason)
        }
    }
}
