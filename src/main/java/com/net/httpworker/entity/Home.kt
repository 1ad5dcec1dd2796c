/*
 * Plain data holders with default values for server answers: a country with its icon, a greeting
 * to an anchor, a rank entry, a banner, a list of anchors, priced programs, and exchange offers
 * beside a balance.
 */
package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

class CountryBean(var country_code: String? = null, var country_name: String? = null, var country_icon: String? = null)

class SayHiData(var anchor_id: Int = 0, var message: String? = null)

class RankData(var id: Int = 0, var nickname: String? = null, var avatar: String? = null, var rank: Int = 0, var score: Int = 0)

class Banner(var id: Int = 0, var image: String? = null, var url: String? = null)

class ConstellationUserList(var list: List<AnchorBean>? = null)

class ProgramList(var list: List<Program>? = null) {
    class Program(var id: Int = 0, var name: String? = null, var diamonds: Int = 0)
}

class ExchangeData(var list: List<Exchange>? = null, var balance: Int = 0)

class Exchange(var elem_id: Int = 0, var award_num: Int = 0, var cost_num: Int = 0)
