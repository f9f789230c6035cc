/*
 * Holds the nickname editing state. setNickname records a name and fills the input field, and
 * clearNickname empties the field. saveNickname checks the field's text, sends it to the user-info
 * API and posts the result to saveResult.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import helper.AppLifecycleHelper
import app.util.showShortToast

/**
 *
 * 修改昵称ViewModel
 */

class NicknameViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
   val nicknameField = StringLiveData()
   val saveResult = MutableLiveData<UiModel<Any>>()
   val editing = ToggleLiveData(false)
   /**
    * JvmName renames the generated setter to assignNickname, so it does not clash on the JVM with
    * the explicit setNickname(String) below.
    */
   @set:JvmName("assignNickname")
   var nickname:String =""

   fun saveNickname() {
       if(nicknameField.value.isBlank()){
           "请输入昵称".showShortToast()
           return
       }
	   // Blank is checked first, so a single space gets the empty-name toast rather than this one;
	   // a one-character name such as "a" is rejected here.
	   if(nicknameField.value.length<2){
		   "昵称长度需要在2-30个字符之间".showShortToast()
		   return
	   }
	   launch {
		   showLoadingDialog("正在保存")
		   loadData(
			   ApiProvider.instance.apiService.updateUserInfo(
				   mapOf(
					   "nickName" to nicknameField.value
				   )
			   )
		   ).withData(Any()).also {
			   // Only a successful save sets the refresh flag, before the page is left.
			   if (it.isSuccess) AppLifecycleHelper.isNeedRefresh = true
			   saveResult.postValue(it)
		   }
		   hideLoading()
	   }
   }

    /**
     * Stores the value and also fills the edit field; postValue means the field changes
     * asynchronously on the main thread.
     */
    fun setNickname(value: String) {
      nickname=value
        nicknameField.postValue(value)
    }

    fun clearNickname() {
        nicknameField.postValue("")
    }

}
