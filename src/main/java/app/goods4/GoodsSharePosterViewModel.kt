/*
 * Loads the goods-share data for a poster screen and exposes it as LiveData plus plain selection
 * state. loadGoodsInfo runs the shareGoods request in a coroutine. On success it sets mode 1,
 * stores the image list, resets the three index selections, copies the share text to the clipboard
 * and posts the name, price, store, QR code and memo. The QR code and memo variant is chosen from
 * isMiniProgramFlag when the response arrives, so setMiniProgram has to be called before loading.
 * getSelectedImages then turns the indices for the current mode into URLs.
 */
package app.goods4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import app.network2.ApiProvider
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.base.ui.UiModelViewModel
import app.util.copyToClipboard

class GoodsSharePosterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    //存一下使用的模板
    private var mode:Int=0
    /*标明是否是生成微信小程序的码*/
    private var isMiniProgramFlag :Boolean=false
    //图片选择使用的标题
    private val labels= mutableListOf<String>()
    //选择中的图片
    var singleIndices= listOf<Int>()
    var fourIndices=listOf<Int>()
    var nineIndices =listOf<Int>()
    //所有的商品图片
    private var imageUrls =listOf<String>()

    private var vendorSpuId=""

    fun loadGoodsInfo(vendorSpuId:String,vendorSkuId:String){
        this.vendorSpuId=vendorSpuId
        launch{
            val uiModel = ApiProvider.getInstance()
                .shareGoods(
                    mapOf("vendorSpuId" to vendorSpuId, "vendorSkuId" to vendorSkuId)
                )
                .loadData()
            if(uiModel.isSuccess){
                setMode(1)
                uiModel.data?.apply {
                    setImages(goodsImageList)
                    // The defaults select the first 1, 4 and 9 images; setImages only offers the
                    // four- and nine-image labels when at least that many images exist.
                    singleIndices = (0 until 1).toList()
                    fourIndices = (0 until 4).toList()
                    nineIndices = (0 until 9).toList()
                    copyToClipboard(copyText,copyText)
                    goodsNameData.postValue(goodsName)
                    priceData.postValue(goodsPriceStr)
                    storeNameData.postValue(storeName)
                    qrCodeData.postValue(if (isMiniProgram()) miniProgramQrCode else qrCode)
                    memoData.postValue(if (isMiniProgram()) miniProgramQrCodeMemo else qrCodeMemo)
                }
            }
            // Posted whether or not the request succeeded, so observers also receive the failed
            // UiModel.
            goodsInfoLiveData.postValue(uiModel)
        }
    }

    fun setImages(value:List<String>){
        imageUrls=value
        val size = value.size
        // The thresholds are more than 0, 3 and 8 images; for example, 5 images give 单图 and 四图.
        if(size>0)labels.add("单图")
        if(size>3)labels.add("四图")
        if(size>8)labels.add("九图")
    }

    fun getSelectedImages():List<String>{
        // Only modes 1, 4 and 9 map to images; mode stays 0 until a successful load, so earlier
        // calls return an empty list.
        return when(mode){
            1->singleIndices.map { imageUrls[it] }
            4->fourIndices.map { imageUrls[it] }
            9->nineIndices.map { imageUrls[it] }
            else->emptyList()
        }
    }

    private val goodsInfoLiveData : MutableLiveData<UiModel<ShareGoodsInfoEntity>> = MutableLiveData()
    val goodsInfoData :LiveData<UiModel<ShareGoodsInfoEntity>> get() = goodsInfoLiveData

    private val goodsNameData =StringLiveData()
    private val priceData =StringLiveData()
    private val storeNameData =StringLiveData()
    private val qrCodeData =StringLiveData()
    private val memoData =StringLiveData()

    fun setMode(mode:Int){
        this.mode=mode
    }

    fun setMiniProgram(miniProgram: Boolean){
        isMiniProgramFlag=miniProgram
    }

    fun isMiniProgram():Boolean{
        return isMiniProgramFlag
    }

    fun getMode():Int{
        return mode
    }

    fun getGoodsNameData():StringLiveData{
        return goodsNameData
    }
    fun getPriceData():StringLiveData{
        return priceData
    }

    fun getStoreNameData():StringLiveData{
        return storeNameData
    }

    fun getImageUrls():List<String> = imageUrls

    fun getLabels() = labels

    fun getQrCodeData():StringLiveData{
        return qrCodeData
    }
    fun getMemoData():StringLiveData{
        return memoData
    }

    fun getVendorSpuId() = vendorSpuId
}
