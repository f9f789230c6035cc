/*
 * Loads and edits the vendor's shop settings. loadSetting fetches them, posts successful non-null
 * data to vendorSetting and passes every result to applyUiModel. Each upload method runs the same
 * steps inside launch. It shows a loading dialog, uploads the picked image with uploadResource
 * using uploadDir as fileName, and turns the returned value into a path with extractUrlPath. It
 * then sends that path under its own key (banner, shareImage or logo) to updateSetting and calls
 * loadSetting on success, so vendorSetting picks up the new image.
 */
package app.vendor2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.imageload.uploadResource
import app.network2.ApiProvider
import app.util.extractUrlPath
import com.mibevo.mall.repository.entity.VendorSettingEntity

/**
 * 店铺设置
 */
class VendorSettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var imageUrl = ""

    var uploadDir = ""
        set(value) {
            field = value
        }


    /**
     * Starts with a default-constructed VendorSettingEntity, so observers get a value before the
     * first load posts real data.
     */
    val vendorSetting = MutableLiveData<VendorSettingEntity>(VendorSettingEntity())


    /**
     * This hook releases nothing and only calls loadSetting, so each time it runs the settings are
     * fetched again.
     */
    override fun clearResources() {
        loadSetting()
    }

    /**
     * 上传背景图片
     */
    fun uploadBanner(imageUri: Uri) {
        launch {
            showLoadingDialog("正在修改")

            val pic = uploadResource(
                "1",
                materialFlag = true,
                uri = imageUri,
                fileName = uploadDir
            )
            val extractUrlPath = pic.extractUrlPath()
            val imageUrl = extractUrlPath ?: ""
            // A null from extractUrlPath becomes "" on the line above and ends the upload here.
            // The dialog is closed and updateSetting is never called.
            if (imageUrl.isEmpty()) {
                hideLoading()
                return@launch
            }

            val result = loadData(
                ApiProvider.apiService.updateSetting(
                    mapOf(
                        "banner" to imageUrl
                    )
                )
            )

            // A failed update skips the reload, so vendorSetting keeps its last value; hideLoading
            // below runs in both cases.
            if (result.isSuccess) {
                loadSetting()
            }

            hideLoading()
        }
    }

    /**
     * 上传分享图片
     */
    fun uploadShareImage(imageUri: Uri) {
        launch {
            showLoadingDialog("正在修改")

            val pic = uploadResource(
                "1",
                materialFlag = true,
                uri = imageUri,
                fileName = uploadDir
            )
            val extractUrlPath = pic.extractUrlPath()
            val imageUrl = extractUrlPath ?: ""
            if (imageUrl.isEmpty()) {
                hideLoading()
                return@launch
            }

            val result = loadData(
                ApiProvider.apiService.updateSetting(
                    mapOf(
                        "shareImage" to imageUrl
                    )
                )
            )

            if (result.isSuccess) {
                loadSetting()
            }

            hideLoading()
        }
    }


    /**
     * 上传logo
     */
    fun uploadLogo(imageUri: Uri) {
        launch {
            showLoadingDialog("正在修改")

            val pic = uploadResource(
                "1",
                materialFlag = true,
                uri = imageUri,
                fileName = uploadDir
            )
            val extractUrlPath = pic.extractUrlPath()
            val imageUrl = extractUrlPath ?: ""
            if (imageUrl.isEmpty()) {
                hideLoading()
                return@launch
            }

            val result = loadData(
                ApiProvider.apiService.updateSetting(
                    mapOf(
                        "logo" to imageUrl
                    )
                )
            )

            if (result.isSuccess) {
                loadSetting()
            }

            hideLoading()
        }
    }


    /**
     * 加载店铺设置
     */
    fun loadSetting() {
        launch {
            val result = loadData(
                ApiProvider.createApiService(true).getSetting()
            )

            // A successful result with null data still reaches applyUiModel, but it leaves the
            // previously posted vendorSetting in place.
            if (result.isSuccess && result.data != null) {
                vendorSetting.postValue(result.data)
            }

            // 更新状态
            applyUiModel(result)
        }
    }

}
