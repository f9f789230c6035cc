package h4

import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 店铺邀请码页（res/navigation/graph_main.xml 的 h6_action_to_invitationCodeFragment） */
fun AppRoutes.invitationCodeFragment(): NavDirections = RouteDirections(R.id.h6_action_to_invitationCodeFragment)
