package locale

import android.app.Activity
import android.content.Context
import app.picker.AppContextHolder
import java.util.Locale

/** Sets the app's locale. */
object LocaleUtils {
    /** Shared with the language screens, which keep their follow_system flag here too. */
    const val PREFS = "language_setting"

    val appContext: Context
        get() = AppContextHolder.appContext

    /** Saves locale as the app's locale and applies it to the app and to activity. */
    fun setAppLocale(activity: Activity, locale: Locale): Boolean {
        if (LocaleHelper.getLocale(activity) == locale) return false
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("language", locale.language)
            .putString("country", locale.country)
            .apply()
        apply(activity, locale)
        return true
    }

    /** Applies the saved locale, if one was saved, to the app and to [activity] as it starts. */
    fun applySavedLocale(activity: Activity) {
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("language", null) == null) return
        apply(activity, LocaleHelper.getLocale(activity))
    }

    @Suppress("DEPRECATION")
    private fun apply(activity: Activity, locale: Locale) {
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
