/*
 * A function object that is true only for TextView instances; null gives false.
 */
package app.share

import android.widget.TextView

object TextViewMatcher : (Any?) -> Boolean {
    override fun invoke(target: Any?): Boolean {
        return target is TextView
    }
}
