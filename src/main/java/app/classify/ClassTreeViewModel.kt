/*
 * Fetches two category lists one after the other and merges them into a two-level tree for
 * display: each top-level entry keeps its code and name and gets its children and grandchildren as
 * one flat list. When the extra category has children, it is put in front. A tree is posted only
 * when both requests succeed.
 */
package app.classify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import com.mibevo.mall.repository.entity.ClassEntity
import com.solbebex.baselib.ui.UiStatus
import app.common.state.UiModel
import app.network2.ApiProvider

class ClassTreeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val mutableClassTreeLiveData = MutableLiveData<UiModel<List<ClassEntity>>>()

    val classTreeLiveData: LiveData<UiModel<List<ClassEntity>>>
        get() = mutableClassTreeLiveData

    init {
        // The first load starts as soon as the view model is created; calling loadClassTree again
        // reloads and reposts.
        loadClassTree()
    }

    fun loadClassTree() {
        launch {
            val categoryTree = ApiProvider.instance.hideLoading().getClassList().loadData()
            val brandCategory = ApiProvider.instance.hideLoading().getUsualClassification().loadData()

            // If either request fails, nothing is posted and observers keep their last value.
            if (categoryTree.isSuccess && brandCategory.isSuccess) {
                val result = mutableListOf<ClassEntity>()
                val classList: MutableList<ClassEntity>? = categoryTree.data

                // A null category list still posts SUCCESS, with an empty list.
                if (classList != null) {
                    // Put the extra category first, its children wrapped in a single group
                    brandCategory.data?.let { brand ->
                        if (!brand.children.isNullOrEmpty()) {
                            // This changes the fetched entity in place, so the flattening below
                            // yields the wrapper followed by the original children, e.g. children
                            // [A, B] become [wrapper, A, B].
                            brand.children = mutableListOf(
                                ClassEntity(children = brand.children)
                            )
                            classList.add(0, brand)
                        }
                    }
                    // Each top-level category gets its children and their children in one flat list
                    classList.forEach { classEntity ->
                        val children = ArrayList<ClassEntity>()
                        // Only code and name are copied into the new node; other fields keep their
                        // constructor defaults.
                        val classNode =
                            ClassEntity(code = classEntity.code, name = classEntity.name, children = children)
                        classEntity.children?.forEach { grandson ->
                            children.add(grandson)
                            // Example: children [X(children [x1, x2]), Y] become [X, x1, x2, Y];
                            // deeper levels stay nested inside x1 and x2.
                            children.addAll(grandson.children.orEmpty())
                        }
                        result.add(classNode)
                    }
                }
                mutableClassTreeLiveData.postValue(UiModel(UiStatus.SUCCESS, null, result))
            }

        }
    }

}
