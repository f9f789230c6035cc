/*
 * Checks DecimalInputFilter by typing keys one at a time into a bare EditText that carries only
 * that filter, then reading back what it kept.
 */
package app.util

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price and stock inputs refuse digits past their precision. */
@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {
    private fun typed(filter: DecimalInputFilter, vararg keys: String): String {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.filters = arrayOf(filter)
        // Appending each key separately makes the filter judge every keystroke against the text so
        // far, as real typing would.
        keys.forEach { edit.text.insert(edit.text.length, it) }
        return edit.text.toString()
    }

    @Test
    fun decimalsPastTheLimitAreRefused() {
        // By default a third decimal is refused, and so is a second point.
        assertEquals("12.34", typed(DecimalInputFilter(), "1", "2", ".", "3", "4", "5"))
        assertEquals("1.2", typed(DecimalInputFilter(), "1", ".", "2", "."))
    }

    @Test
    fun integerDigitsPastTheLimitAreRefused() {
        // The fourth integer digit is dropped, but the point and the decimal after it are still
        // accepted.
        assertEquals("999.5", typed(DecimalInputFilter(maxIntegerLength = 3), "9", "9", "9", "9", ".", "5"))
    }
}
