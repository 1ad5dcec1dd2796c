/*
 * Builds web addresses for the app, attaching the app id, app key and current login token as query
 * parameters, and picks a legal page for each app id. Every call reads AppSettings and
 * AccountManager afresh, so a token change shows up in the next URL built. The privacy and terms
 * lookups are when tables keyed on AppSettings.appId, each with an else branch so that every id
 * yields some address. Only those pages differ per app; the URLs that carry parameters share one
 * format.
 */
package app.picker

import account.AccountManager

import config.AppSettings

object WebUrls {

    /**
     * Always starts a new query with '?', so it expects a url that has no query yet; for example,
     * url "a/b" with appId 7, key k and token t gives "a/b?app_id=7&app_key=k&token=t".
     */
    @JvmStatic
    fun withAuth(url: String): String {
        return "$url?app_id=${AppSettings.appId}&app_key=${AppSettings.appKey}&token=${AccountManager.get().token()}"
    }

    /**
     * Unlike transactionUrl, this one is rooted at baseUrl rather than h5Url, followed by the
     * fixed orders path and the same three auth parameters.
     */
    @JvmStatic
    fun ordersUrl(): String {
        return "${AppSettings.baseUrl}/v1/payment/orders?app_id=${AppSettings.appId}&app_key=${AppSettings.appKey}&token=${AccountManager.get().token()}"
    }

    /**
     * The arguments follow the auth parameters as payment, id and page_location, in that order;
     * for example, payment "card", productId "9" and source "home" end the URL with
     * "&payment=card&id=9&page_location=home".
     */
    @JvmStatic
    fun transactionUrl(payment: String, productId: String, source: String): String {
        val baseUrl = AppSettings.h5Url
        val appId = AppSettings.appId
        val appKey = AppSettings.appKey
        val token = AccountManager.get().token()
        return "$baseUrl/h5/payment/transaction?app_id=$appId&app_key=$appKey&token=$token&payment=$payment&id=$productId&page_location=$source"
    }
    
    /**
     * Maps the app id to its privacy page. Ids 4 and 5 share one page, and any id not listed, such
     * as 0, falls to the else page, which is the same address that id 21 maps to.
     */
    @JvmStatic
    fun privacyPolicyUrl(): String {
        // Evaluated against the current appId on every call; no id appears in two branches, so the
        // order of the branches has no effect.
        return when (AppSettings.appId) {
            31 -> "http://privacy.golf.example/h5/privacy.html"
            4, 5 -> "http://privacy.bravo.example/bravo/privacy.html"
            42->"http://privacy.kilo.example/lite/privacy.html"
            40->"http://privacy.kilo.example/privacy.html"
            41->"http://privacy.kilo.example/pro/privacy.html"
            1->"http://privacy.alpha.example/privacy_policy"
            10->"http://privacy.alpha.example/privacypro_policy"
            32 -> "http://privacy.hotel.example/privacy.html"
            21 -> "http://privacy.echo.example/privacy.html"
            24 -> "http://privacy.echo.example/privacypro.html"
            29 -> "http://privacy.echo.example/privacylite.html"
            22 -> "http://privacy.foxtrot.example/privacy.html"
            25 -> "http://privacy.foxtrot.example/privacypro.html"
            28 -> "http://privacy.foxtrot.example/privacyLite.html"
            7 -> "https://privacy.charlie.example/charlie/privacy.html"
            44->"http://privacy.hotel.example/liteprivacy.html"
            43->"http://privacy.hotel.example/proprivacy.html"
            12 -> "https://privacy.delta.example/delta/privacy.html"
            34 -> "http://privacy.india.example/h5/privacy.html"
            35 -> "http://privacy.india.example/h5/privacypro.html"
            38->"http://privacy.juliet.example/h5/proprivacy.html"
            39->"http://privacy.juliet.example/h5/liteprivacy.html"
            45->"http://privacy.lima.example/privacy.html"
            46->"http://privacy.lima.example/proprivacy.html"
            47->"http://privacy.lima.example/liteprivacy.html"
            48->"http://privacy.bravo.example/privacy.html"
            49->"http://privacy.bravo.example/liteprivacy.html"
            51->"http://privacy.mike.example/privacy.html"
            52->"http://privacy.mike.example/proprivacy.html"
            53->"http://privacy.mike.example/liteprivacy.html"
            98->"http://privacy.mike.example/pro/privacy.html"
            99->"http://privacy.mike.example/lite/privacy.html"
            54->"http://privacy.november.example/privacy.html"
            55->"http://privacy.november.example/proprivacy.html"
            56->"http://privacy.november.example/liteprivacy.html"
            57->"http://privacy.oscar.example/privacy.html"
            62->"http://privacy.papa.example/privacy.html"
            63->"http://privacy.papa.example/proprivacy.html"
            64->"http://privacy.papa.example/liteprivacy.html"
            65->"http://privacy.quebec.example/privacy.html"
            71->"http://privacy.romeo.example/privacy.html"
            72->"http://privacy.romeo.example/proprivacy.html"
            73->"http://privacy.romeo.example/liteprivacy.html"
            75->"http://privacy.sierra.example/privacy.html"
            76->"http://privacy.sierra.example/proprivacy.html"
            88->"http://privacy.tango.example/privacy.html"
            92->"http://privacy.tango.example/proprivacy.html"
            93->"http://privacy.tango.example/liteprivacy.html"
            100->"http://privacy.tango.example/pro/privacy.html"
            96->"https://privacy.uniform.example/privacy.html"
            97->"https://privacy.uniform.example/proprivacy.html"
            else -> "https://privacy.echo.example/privacy.html"
        }
    }
    
    /**
     * Mirrors privacyPolicyUrl for the terms pages, but the id lists differ: 21 has a privacy
     * entry and no terms entry, so here it gets the else page.
     */
    @JvmStatic
    fun termsUrl(): String {
        // As in the privacy table, each id appears in only one branch and unlisted ids get the
        // else address.
        return when (AppSettings.appId) {
            31 -> "http://privacy.golf.example/terms.html"
            4, 5 -> "http://privacy.bravo.example/bravo/terms.html"
            42->"http://privacy.kilo.example/lite/terms.html"
            40->"http://privacy.kilo.example/terms.html"
            41->"http://privacy.kilo.example/pro/terms.html"
            1->"http://privacy.alpha.example/terms.html"
            10->"http://privacy.alpha.example/termspro.html"
            32 -> "http://privacy.hotel.example/terms.html"
            24 -> "http://privacy.echo.example/termspro.html"
            29 -> "http://privacy.echo.example/termslite.html"
            22 -> "http://privacy.foxtrot.example/terms.html"
            25 -> "http://privacy.foxtrot.example/termspro.html"
            28 -> "http://privacy.foxtrot.example/termslite.html"
            7 -> "https://privacy.charlie.example/charlie/terms.html"
            44->"http://privacy.hotel.example/liteterms.html"
            43->"http://privacy.hotel.example/proterms.html"
            12 -> "https://privacy.delta.example/delta/terms.html"
            34->"http://privacy.india.example/h5/User_terms"
            35->"http://privacy.india.example/h5/User_termspro"
            38->"http://privacy.juliet.example/proterms.html"
            39->"http://privacy.juliet.example/liteterms.html"
            45->"http://privacy.lima.example/terms.html"
            46->"http://privacy.lima.example/proterms.html"
            47->"http://privacy.lima.example/liteterms.html"
            48->"http://privacy.bravo.example/terms.html"
            49->"http://privacy.bravo.example/liteterms.html"
            51->"http://privacy.mike.example/terms.html"
            52->"http://privacy.mike.example/proterms.html"
            53->"http://privacy.mike.example/liteterms.html"
            98->"http://privacy.mike.example/pro/terms.html"
            99->"http://privacy.mike.example/lite/terms.html"
            54->"http://privacy.november.example/terms.html"
            55->"http://privacy.november.example/proterms.html"
            56->"http://privacy.november.example/liteterms.html"
            57->"http://privacy.oscar.example/terms.html"
            62->"http://privacy.papa.example/terms.html"
            63->"http://privacy.papa.example/proterms.html"
            64->"http://privacy.papa.example/liteterms.html"
            65->"http://privacy.quebec.example/terms.html"
            71->"http://privacy.romeo.example/terms.html"
            72->"http://privacy.romeo.example/proterms.html"
            73->"http://privacy.romeo.example/liteterms.html"
            75->"http://privacy.sierra.example/terms.html"
            76->"http://privacy.sierra.example/proterms.html"
            88->"http://privacy.tango.example/terms.html"
            92->"http://privacy.tango.example/proterms.html"
            93->"http://privacy.tango.example/liteterms.html"
             100->"http://privacy.tango.example/pro/terms.html"
            96->"https://privacy.uniform.example/terms.html"
            97->"https://privacy.uniform.example/proterms.html"
            else -> "http://privacy.echo.example/terms.html"
        }
    }
}
