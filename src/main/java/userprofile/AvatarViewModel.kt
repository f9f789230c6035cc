package userprofile

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.imageload.uploadResourceReplacing
import helper.AppLifecycleHelper
import app.network2.ApiProvider
import app.util.extractUrlPath

/**
 *
 * 修改头像ViewModel
 */

class AvatarViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var avatar = ""

    fun updateAvatar(imageUri: Uri) {
        launch {
            showLoadingDialog("正在修改")
            // The current avatar is passed so the upload replaces it; a null path becomes empty
            // and stops the update.
            val imageUri = uploadResourceReplacing("1", true, imageUri, avatar).extractUrlPath()?:""

            if (imageUri.isEmpty()) {
                hideLoading()
                return@launch
            }
            val data=loadData(
                ApiProvider.instance.apiService.updateUserInfo(
                    mapOf(
                        "avatar" to imageUri
                    )
                )
            )
			if(data.isSuccess){
				// Only a successful update sets the refresh flag; the profile page, still shown,
				// fetches the user info at once for the new avatar.
				AppLifecycleHelper.isNeedRefresh = true
				AppLifecycleHelper.refreshUserInfo()
			}
		    hideLoading()
        }
    }
}
