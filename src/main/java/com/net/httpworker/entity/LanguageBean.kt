/*
 * Pairs a language's display name with its language and country codes.
 */
package com.net.httpworker.entity

class LanguageBean(var name: String, var language: String, var country: String) {
    companion object {
        /**
         * Builds a new mutable list of six entries on each call, English first, so a caller may
         * change its copy without affecting other callers.
         */
        @JvmStatic
        fun createList(): MutableList<LanguageBean> = mutableListOf(
            LanguageBean("English", "en", "US"),
            LanguageBean("Español", "es", "ES"),
            LanguageBean("Português", "pt", "BR"),
            LanguageBean("Français", "fr", "FR"),
            LanguageBean("Türkçe", "tr", "TR"),
            LanguageBean("العربية", "ar", "SA")
        )
    }
}
