/*
 * Reads the locale that LocaleUtils saved, falling back to the first locale in the configuration,
 * then to the JVM default.
 */
package locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The app's locale. */
object LocaleHelper {
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val prefs = context.getSharedPreferences(LocaleUtils.PREFS, Context.MODE_PRIVATE)
        val language = prefs.getString("language", null)
            ?: return ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
        // A saved language without country gives, for example, Locale("en", "").
        return Locale(language, prefs.getString("country", "") ?: "")
    }
}
