/*
 * Shows a searchable list of brands with a letter index and returns the tapped brand's id and name
 * to the previous screen. The view model supplies brandList and the indexConfig section
 * decoration, and the observer fills the adapter and letter index once the status reports success.
 * Typing a keyword filters the adapter by name and hides the section titles and letter index;
 * clearing the keyword restores the full list. Scrolling keeps the highlighted letter in step with
 * the first visible row, and touching a letter scrolls its first brand to the top.
 */
package com.mibevo.mall.ui.goods.editor

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import app.classify.BrandAdapter
import app.classify.BrandViewModel
import com.mibevo.mall.R
import com.mibevo.mall.widget.LetterIndexView
import app.config.AppContextHolder
import app.databinding.SearchBaseBinding
import app.util.LoadingViews
import app.util.NavigationUtils

/**
 * 品牌列表
 **/
class BrandListFragment : BaseStatusFragment<SearchBaseBinding, BrandViewModel>() {

    override val viewModel: BrandViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_brand_list

    /**
     * Holds whatever is currently shown, either the full brandList or a filtered copy; the divider
     * decoration and the letter lookup both read from it.
     */
    private val adapter = BrandAdapter()

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        //加载中
        LoadingViews.showLoading(binding.itemList)
        //搜索筛选
        setupSearchBox()
        //列表展示
        setupRecyclerView()
        addTrackedViews(
            *arrayOf(
                binding.searchEdit,
                binding.clearButton,
            )
        )
    }

    override fun initObserver() {
        // Reacts only to a successful status that carries data, but the list is read from
        // viewModel.brandList rather than uiModel.data.
        viewModel.statusLiveData.observe(this) { uiModel ->
            if (uiModel.isSuccess && uiModel.data != null) {
                //移除加载中
                LoadingViews.removeLoadingViews(binding.itemList)
                //品牌列表加载
                adapter.setNewInstance(viewModel.brandList)
                //筛选字符加载
                binding.letterIndex.lettersArray = viewModel.brandList.map {
                    // Turning the list into a set drops duplicate initials and keeps first-seen
                    // order, so brands with initials A, A, B yield the letters A, B.
                    it.initial
                }.toSet().toList()
                //字母索引展示
                setLetterIndexVisible(true)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.itemList.run {
            // indexConfig lives in the view model and can outlive this view, so it is removed
            // before being added to keep only one copy attached.
            removeItemDecoration(viewModel.indexConfig)
            addItemDecoration(viewModel.indexConfig)
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(
                        AppContextHolder.getContext(),
                        R.color.app_font_color_border_d7
                    )
                }

                // Draws a divider under a row only when the next row is in the same group, keyed
                // by initial or by title when the initial is empty. With initials A, A, B, the
                // first A gets a line and the second does not. The last row never gets one,
                // because its next item is null.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    for (index in 0 until parent.childCount) {
                        val child = parent.getChildAt(index)
                        val position = parent.getChildAdapterPosition(child)
                        val cur = this@BrandListFragment.adapter.getItem(position)
                        val next = this@BrandListFragment.adapter.getItemOrNull(position + 1)
                        val curTitle = cur.initial.ifEmpty { cur.title }
                        val nextTitle = if (next?.initial.isNullOrEmpty()) next?.title else next?.initial
                        if (curTitle == nextTitle) {
                            // The line is 0.5dp tall at the row's bottom edge and inset 12dp from
                            // both sides.
                            c.drawRect(
                                child.left + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.getContext().resources.displayMetrics
                                ),
                                child.bottom + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    0.5f,
                                    AppContextHolder.getContext().resources.displayMetrics
                                ),
                                child.right - TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.getContext().resources.displayMetrics
                                ),
                                child.bottom.toFloat(),
                                paint
                            )
                        }
                    }
                }
            })
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = this@BrandListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The letter index is visible only while the keyword is empty, when the
                    // adapter holds the full brandList, so the first visible position can index
                    // brandList directly.
                    if (binding.letterIndex.isVisible) {
                        val index =
                            (binding.itemList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        binding.letterIndex.setLetterIndex(viewModel.brandList[index].initial)
                    }
                }
            })
        }

        // Sends the chosen brand's id and name back under the tag_brand_id and tag_brand_name
        // keys, then leaves this screen.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            setResult(
                "tag_brand_id",
                item.id
            )
            setResult("tag_brand_name", item.name)
            navController?.popBackStack()
        }

        binding.letterIndex.setOnTouchLetterListener(object :
            LetterIndexView.OnLetterSelectListener {
            override fun onLetterSelected(letter: String, position: Int) {
                val layoutManager = binding.itemList.layoutManager as LinearLayoutManager
                // Jumps to the first brand whose initial equals the touched letter and places it
                // at the top with no offset.
                val index = adapter.data.indexOfFirst { it.initial == letter }
                layoutManager.scrollToPositionWithOffset(index, 0)
            }

            override fun onTouchReleased() {

            }
        })
    }

    private fun setupSearchBox() {
        binding.run {
            // Clicks within 500 ms of the last accepted one are ignored; clearing the text fires
            // onTextChanged, which restores the full list.
            clearButton.setOnClickListener(ClearSearchClickListener(500L, clearButton) {
                binding.searchEdit.editableText.clear()
            })
            searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Null or whitespace-only input becomes an empty keyword, which shows the
                    // section titles and letter index again.
                    val keyword: CharSequence = s?.trim() ?: ""
                    viewModel.indexConfig.setShowTitles(keyword.isEmpty())
                    setLetterIndexVisible(keyword.isEmpty())
                    // Case-insensitive substring match on name, so typing nik keeps a brand named
                    // Nike; each keystroke filters the full brandList again instead of narrowing
                    // the previous result.
                    adapter.setNewInstance(viewModel.brandList.filter {
                        it.name.contains(keyword, true)
                    }.toMutableList())
                    binding.clearButton.isGone = keyword.isBlank()
                    // Checked after the new list is set, so the empty message matches the current
                    // results.
                    binding.emptyText.isVisible = adapter.data.isEmpty()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    override fun createViewModel() = viewModel

    private fun setLetterIndexVisible(visible: Boolean) {
        if (visible) binding.letterIndex.visibility = View.VISIBLE else binding.letterIndex.visibility = View.GONE
    }

    companion object {
        fun navigateToBrandList(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    BrandListFragmentDirections.actionBrandListFragmentToSelectBrandFragment()
                )
            }
        }
    }
}
