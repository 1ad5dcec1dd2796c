/*
 * Holds the details of one ad, with empty strings and zero revenue until they are set.
 */
package app.advert.ads

class AdInfo {
    var revenue: Double = 0.0
    var adUnitId: String? = ""
    var adId: String? = ""
    var networkName: String? = ""
    var networkPlacement: String? = ""
    var adFormat: String? = ""
    var creativeId: String? = ""
}
