/*
 * Adapter for three fixed profile rows drawn from a UserEntity. setUser stores the user and resets
 * the list to the row labels. convert matches each label to show the account text, the nickname
 * text or a 32 dp avatar image, hiding the views that row does not use.
 */
package userprofile

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.UserEntity
import ui.adapter.base.ThrottledClickAdapter

class UserProfileAdapter(data: MutableList<String> = ArrayList()) :
	ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_user_profile, data) {

	/**
	 * Starts as an empty UserEntity, so rows bound before setUser show its default fields.
	 */
	private var user: UserEntity = UserEntity()

	override fun convert(holder: BaseViewHolder, item: String) {
		// Holders are recycled, so each row first makes all three optional views visible and each
		// branch then hides what it does not use; a label outside the three known ones keeps
		// everything visible.
		holder.setText(R.id.user_profile_item_name, item)
			.setVisible(R.id.user_profile_item_more, true)
			.setVisible(R.id.user_profile_item_describe, true)
			.setVisible(R.id.user_profile_item_image, true)
		// Matching is by exact label text, so these strings must equal the ones set in setUser.
		when (item) {
			"登录账号" -> {
				holder.setText(R.id.user_profile_item_describe, user.account)
				.setGone(R.id.user_profile_item_image,true)
					.setGone(R.id.user_profile_item_more,true)
					holder.itemView.isClickable = false
			}
			"昵称" -> {
				holder.setText(R.id.user_profile_item_describe, user.nickName)
					.setGone(R.id.user_profile_item_image,true)
					holder.itemView.isClickable = false
					holder.itemView.isClickable = true
			}
			"头像" -> {
				(holder.getView<View>(R.id.user_profile_item_image).layoutParams as ViewGroup.LayoutParams).run {
					// Converts 32 dp to pixels; at a density of 3.0 this gives 96 px, and toInt
					// truncates any fraction.
					width = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						32F,
						AppContextHolder.instance.appContext.resources.displayMetrics
					)
						.toInt()
					height = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						32F,
						AppContextHolder.instance.appContext.resources.displayMetrics
					).toInt()
					// Assigning layoutParams back requests a new layout, which changing the fields
					// alone would not.
					holder.getView<View>(R.id.user_profile_item_image).layoutParams = this
				}
				holder.setGone(R.id.user_profile_item_describe,true)
					.setGone(R.id.user_profile_item_image,false)
					.setImageUrl(
					R.id.user_profile_item_image,
					user.avatar,
					32f,
					32f,
					R.drawable.me_default_avatar
				)

				holder.itemView.isClickable = true
				holder.itemView.isClickable = true
			}
		}
	}

	/**
	 * Setting the same three labels again makes every row rebind and read the new user's fields.
	 */
	fun setUser(v: UserEntity) {
		this.user = v
		setList(
			mutableListOf(
				"登录账号",
				"昵称",
				"头像"
			)
		)
	}

}
