package color

import android.graphics.Color

/** Colour strings such as "#99000000"; null when unparsable. */
object ColorParser {
    @JvmStatic
    fun parseOrNull(value: String): Int? = try { Color.parseColor(value) } catch (e: IllegalArgumentException) { null }
}
