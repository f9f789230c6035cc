/*
 * Backs the goods count screen. It holds a search keyword, a loading toggle, and two parallel
 * arrays of status filter values and labels. loadCount sends the current keyword as "keywords" and
 * posts the loaded result to countResult. clearSearch empties the keyword and drops focus and the
 * keyboard from the given view.
 */
package app.goods2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import com.mibevo.mall.repository.entity.GoodsCountEntity

class GoodsCountViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
  companion object {
  }

  /**
   * statusValues and statusLabels pair by index: 1 is 出售中 and 2 is 仓库中.
   */
  val statusValues = intArrayOf(1, 2)
  val statusLabels = arrayListOf("出售中", "仓库中")

  val keyword = StringLiveData()
  val loading = ToggleLiveData()
  private val _countResult = MutableLiveData<UiModel<GoodsCountEntity>>()
  val countResult: LiveData<UiModel<GoodsCountEntity>>
    get() = _countResult

  fun clearSearch(view: View) {
    // The keyword is written only when it is non-empty, so clearing an already empty search emits
    // nothing.
    if (keyword.value.isNotEmpty()) {
      keyword.value = ""
    }
    view.clearFocus()
    view.hideKeyboard()
  }

  fun loadCount() {
    launch {
      val params = mutableMapOf<String, Any?>(
        """keywords""" to keyword.value
      )
      val result = loadData(ApiProvider.api.getChangeCount(params))
      // postValue can be called from any thread and delivers on the main thread.
      _countResult.postValue(result)
    }
  }
}
