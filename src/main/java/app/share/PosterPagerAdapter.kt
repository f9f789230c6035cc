/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a position's view on
 * instantiation and removing it on destroy, with the view itself acting as the page key.
 */
package app.share

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class PosterPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = views.size
}
