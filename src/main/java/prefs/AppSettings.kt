package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preference stores: theme colour and the general one (anim_mode). */
object AppSettings {
    @JvmStatic
    fun getThemePreferences(context: Context): SharedPreferences = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
}
