/*
 * Gives subclasses of FragmentStatePagerAdapter a typed view of the fragments that the base class
 * keeps, read from its declared field mFragments.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.reflect.Field

abstract class FragmentListPagerAdapter<T: Fragment>
(
    fragmentManager: FragmentManager,
    behavior:        Int
) :
    FragmentStatePagerAdapter
    (
        fragmentManager,
        behavior
    )
{
    // Reads the base adapter's private fragment list via reflection
    fun getFragments(): List<T>?
    {
        var result: List<T>? = null

        try {
            val f: Field = FragmentStatePagerAdapter::class.java.getDeclaredField("mFragments")
            // Lifts access checks so that the private field can be read from this subclass.
            f.setAccessible(true)

            val resobj = f.get(this)

            if (resobj is List<*>)
            {
                result = resobj as List<T>
            }
        }
        catch (e: Exception)
        {
            // Any failure, such as an absent or inaccessible field, is printed, and null is
            // returned.
            e.printStackTrace()
        }

        return(result)
    }
}
