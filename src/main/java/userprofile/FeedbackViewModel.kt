/*
 * Holds the feedback form and submits it. Content must not be blank. Each selected image that has
 * a local URI is uploaded in turn and its URL path is collected. Content, image paths, contact and
 * a device description string then go to the feedback API, and the result is posted to
 * submitResult.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.imageload.uploadResource
import app.network2.ApiProvider
import app.util.extractUrlPath
import app.util.showShortToast
import com.mibevo.mall.ui.adapter.ImageUploadEntity

/**
 *
 * 意见反馈ViewModel
 */

class FeedbackViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
   val submitResult = MutableLiveData<UiModel<Any>>()
   val content = StringLiveData()
   val contact = StringLiveData()
   val imageCount = StringLiveData("0")

   fun submit(list: List<ImageUploadEntity>) {
	   // This check runs before launching, so whitespace-only content shows a toast and no
	   // coroutine or loading dialog starts.
	   if (content.value.isBlank()) {
		   "请输入反馈内容".showShortToast()
		   return
	   }
	   launch {
		   showLoadingDialog("正在提交")
		   // Entries with a null imageLocalUri are skipped, so an empty list sends an empty
		   // imgList. An upload that yields no path throws, which stops the submission before the
		   // API call.
		   try {
			   //逐张上传所选图片并提取地址
			   val images=list.filter { it.imageLocalUri!=null }.map { uploadResource("1",false,it.imageLocalUri!!).extractUrlPath() ?: throw IllegalStateException("image url path missing") }
			   loadData(
				   ApiProvider.instance.apiService.submitFeedback(
					   mapOf(
						   "content" to content.value,
						   "imgList" to images,
						   "contact" to contact.value,
						   "deviceInfo" to "DEVICE=${android.os.Build.DEVICE}/BRAND=${android.os.Build.BRAND}/MANUFACTURER=${android.os.Build.MANUFACTURER}" +
								   "/MODEL=${android.os.Build.MODEL}/PRODUCT=${android.os.Build.PRODUCT}" +
								   "/VERSION_CODE=294809/VERSION_NAME=1.14.0/SDK_INT=${android.os.Build.VERSION.SDK_INT}",
					   )
				   )
			   ).let {
				   // postValue lets observers receive the result on the main thread.
				   submitResult.postValue(it)
			   }
		   } catch (e:Exception){
			   // Any exception from an upload or from the submission call lands here, and the same
			   // toast is shown in both cases.
			   hideLoading()
			   e.printStackTrace()
			   "图片上传失败，请重试".showShortToast()
		   }
		   hideLoading()
	   }
   }
}
