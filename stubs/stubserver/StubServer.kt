// Stands in for the app's HTTP API server: a MockWebServer on 127.0.0.1 answering from in-memory state loaded from stubserver/data.json.
package stubserver

import account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.CallPriceData
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.Exchange
import com.net.httpworker.entity.ExchangeData
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.FavLanguage.FavLanguageBean
import com.net.httpworker.entity.Order
import com.net.httpworker.entity.PayResult
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.VipPageData
import com.net.httpworker.entity.account.BindPhoneStatus
import com.net.httpworker.entity.account.LoginData
import com.net.httpworker.entity.ad.TopOnConfig
import com.net.httpworker.entity.ad.ViewConfig
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.anchor.Location
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import com.net.httpworker.response.AnchorProfileForCall
import com.net.httpworker.response.CallRecord
import com.net.httpworker.response.CallRecordResponse
import com.net.httpworker.response.CardAnchor
import com.net.httpworker.response.CardAnchorResponse
import com.net.httpworker.response.ad.LookAdConfig
import com.net.httpworker.response.ad.LookAdReward
import com.net.httpworker.response.feed.Feed
import config.AppSettings
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.ServerSocket
import java.time.LocalDate

// Answers {errorCode, errorMsg, data} ("0" = success) to JSON bodies carrying the caller's token; lists come in pages of 10.
object StubServer {
    private const val PAGE_SIZE = 10
    private val gson = Gson()
    private var server: MockWebServer? = null
    private var port = 0
    private var failNext = false
    private var emptyNext = false
    private var data = Data()
    private val orders = LinkedHashMap<String, StubOrder>()
    private val callRecords = HashMap<Int, MutableList<CallRecord>>()
    private val calls = HashMap<Int, StubCall>()
    private val adViewsLeft = HashMap<String, Int>()
    private var orderCount = 0
    private var callCount = 0
    private var matchCount = 0

    private class User(
        var token: String? = null, var id: Int = 0, var nickname: String? = null, var avatar: String? = null,
        var diamonds: Int = 0, var card_num: Int = 0, var points: Int = 0, var level: Int = 0,
        var vip_state: Int = 0, var vip_expire_at: String? = null, var fav_language: String? = null,
        var check_in_days: Int = 0, var phone: String? = null, var blacklist: MutableList<Int> = ArrayList(),
        var checked_today: Boolean = false, var vip_reward_taken: Boolean = false,
        var first_charge_done: Boolean = false, var fcm_token: String? = null,
        var lock_types: MutableMap<Int, String?> = HashMap(), var sent_messages: MutableList<String?> = ArrayList(),
        var replies: MutableList<Pair<Int, String?>> = ArrayList(), var code: String? = null, var login_type: Int = 0
    )

    private class Anchor(
        var id: Int = 0, var nickname: String? = null, var avatar: String? = null, var age: Int = 0,
        var country_code: String? = null, var online: Int = 1, var price: Int = 0, var score: Int = 0
    )

    // A call the user placed (call/invite); it starts with the first busy heartbeat and ends with the next free one.
    private class StubCall(val anchorId: Int) {
        var startedAt = 0L
    }

    private class StubOrder(val orderNo: String, val userId: Int, val product: Product, val payment: String?) {
        var paid = false
        var receipt: String? = null
    }

    private class Data(
        var users: List<User> = emptyList(), var anchors: List<Anchor> = emptyList(),
        var countries: List<CountryBean> = emptyList(), var languages: List<FavLanguageBean> = emptyList(),
        var exchanges: List<Exchange> = emptyList(), var products: List<Product> = emptyList(),
        var extra_products: List<Product> = emptyList(), var vip_products: List<Product> = emptyList(),
        var payments: ArrayList<Payment> = ArrayList(), var vip_days: Map<Int, Long> = emptyMap(), var vip_count_down: Long = 0,
        var check_in_awards: List<Int> = emptyList(), var vip_daily_coin: Int = 0,
        var look_ad: LookAdConfig = LookAdConfig(), var ad_views: Map<String, ViewConfig> = emptyMap(),
        var ad_codes: List<String> = emptyList(), var topon: TopOnConfig = TopOnConfig(),
        var programs: List<ProgramList.Program> = emptyList(), var customer_service_id: String? = null
    )

    // (Re)starts with fresh state, on the same port as before, and points AppSettings.baseUrl, h5Url and socketUrl at it.
    @JvmStatic
    fun start(): String {
        stop()
        return serve()
    }

    @Synchronized
    private fun serve(): String {
        val text = StubServer::class.java.getResourceAsStream("/stubserver/data.json")!!.bufferedReader().use { it.readText() }
        data = gson.fromJson(text, Data::class.java)
        orders.clear(); callRecords.clear(); calls.clear(); adViewsLeft.clear()
        failNext = false
        emptyNext = false
        val mock = MockWebServer()
        mock.dispatcher = object : Dispatcher() {
            // Connection: close, so that no pooled connection keeps the port from the next start().
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
                .apply { if (request.requestUrl?.encodedPath != "/ws") setHeader("Connection", "close") }
        }
        if (port == 0) port = ServerSocket(0).use { it.localPort } // a set port lets the next start() reuse it
        mock.start(InetAddress.getByName("127.0.0.1"), port)
        port = mock.port
        server = mock
        val url = mock.url("/").toString().trimEnd('/')
        AppSettings.baseUrl = url
        AppSettings.h5Url = url
        AppSettings.socketUrl = url.replaceFirst("http", "ws") + "/ws"
        return url
    }

    // Shuts down outside the lock (start() too calls it before taking the lock), so that a request or heartbeat being answered can finish first.
    @JvmStatic
    fun stop() {
        synchronized(this) { server.also { server = null } }?.shutdown()
    }

    @JvmStatic
    @Synchronized
    fun login(): String {
        val user = data.users.first()
        AccountManager.getInstance().login(user.id.toString(), user.token, user.nickname, user.avatar)
        return user.token!!
    }

    // Test-only: the order is paid and its product credited.
    @JvmStatic
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders[orderNo] ?: return
        if (order.paid) return
        order.paid = true
        val user = data.users.firstOrNull { it.id == order.userId } ?: return
        user.diamonds += order.product.diamonds
        when (order.product.type) {
            2 -> {
                user.vip_state = 1
                user.vip_expire_at = LocalDate.now().plusDays(data.vip_days[order.product.id] ?: 0).toString()
            }
            3 -> user.first_charge_done = true
        }
    }

    // A heartbeat of the socket logged in with [token]: a call the user placed starts when the app turns busy and is recorded when it turns free.
    @JvmStatic
    @Synchronized
    fun heartBeat(token: String, busy: Boolean) {
        val user = userOf(token) ?: return
        val call = calls[user.id] ?: return
        val now = System.currentTimeMillis()
        if (busy) {
            if (call.startedAt == 0L) call.startedAt = now
            return
        }
        if (call.startedAt == 0L) return
        calls.remove(user.id)
        val anchor = data.anchors.firstOrNull { it.id == call.anchorId }
        callRecords.getOrPut(user.id) { ArrayList() }
            .add(0, CallRecord(call.anchorId, anchor?.nickname, anchor?.avatar, ((now - call.startedAt) / 1000).toInt(), now))
    }

    // Test-only: the next request gets a success answer without data.
    @JvmStatic
    @Synchronized
    fun emptyNext() {
        emptyNext = true
    }

    // Test-only: the next request gets HTTP 500.
    @JvmStatic
    @Synchronized
    fun failNext() {
        failNext = true
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        if (request.requestUrl?.encodedPath == "/ws") return SocketStub.upgrade()
        if (request.requestUrl?.encodedPath == "/h5/payment/transaction") return transactionPage(request.requestUrl!!)
        if (failNext) {
            failNext = false
            return MockResponse().setResponseCode(500)
        }
        if (emptyNext) {
            emptyNext = false
            return ok()
        }
        val body = try {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject
        } catch (e: Exception) {
            JsonObject()
        }
        val user = userOf(body.str("token"))
        val path = request.requestUrl?.encodedPath?.trimStart('/') ?: ""
        if (path in PUBLIC) return publicAnswer(path, body, user)
        if (path !in PRIVATE) return MockResponse().setResponseCode(404)
        if (user == null) return fail("401", "not logged in")
        return userAnswer(path, body, user)
    }

    private val PUBLIC = setOf(
        "ad/config", "ad/topon_config", "ad/by_code", "anchor/private_media", "call/anchor_profile", "call/price",
        "call/page_location", "card/anchors", "common/fb_troas", "common/event", "common/scenes",
        "discover/function", "discover/wait_match_girls", "discover/check_process_match", "discover/start_match",
        "friend/info", "home/constellation_users", "login/visitor", "home/index", "home/anchors", "home/countries", "home/rank",
        "product/request", "product/list", "product/vip", "product/payments", "product/extra", "program/list",
        "program/report_points", "user/anchor_data"
    )

    private val PRIVATE = setOf(
        "account/bind_phone_status", "activity/check_in_list", "activity/check_in", "activity/vip_daily_reward",
        "activity/exchange_list", "activity/exchange", "ad/view_config", "ad/look", "ad/look_reward", "call/records",
        "call/invite", "friend/remove_black", "payment/submit", "payment/result", "product/vip_page", "profile/update",
        "profile/logout", "profile/fcm_token", "profile/fav_language", "profile/set_fav_language", "user/data",
        "user/lock_type", "message/send", "strategy/reply", "common/submit_code"
    )

    private fun publicAnswer(path: String, body: JsonObject, user: User?): MockResponse {
        val online = data.anchors.filter { it.online == 3 }
        return when (path) {
            "ad/config" -> ok(data.look_ad)
            "ad/topon_config" -> ok(data.topon)
            "ad/by_code" -> if (body.str("code") in data.ad_codes) fail("1000", "show an ad") else ok()
            "anchor/private_media" -> ok(PrivateMediaAnchorResponse(data.anchors.page(body.int("page")).map { it.bean() }))
            "call/anchor_profile" -> anchor(body, "anchor_id")?.let {
                ok(AnchorProfileForCall(it.id, it.nickname, it.avatar, country(it)?.country_name, it.price, it.online))
            } ?: fail("404", "no such anchor")
            "call/price" -> anchor(body, "anchor_id")?.let { ok(CallPriceData(it.id, it.price)) } ?: fail("404", "no such anchor")
            "card/anchors" -> ok(CardAnchorResponse(data.anchors.page(body.int("page")).map {
                CardAnchor(it.id, it.nickname, it.avatar, it.age, it.online, location(it))
            }))
            "discover/wait_match_girls" -> ok(WaitMatchGirlResponse(online.isNotEmpty(), online.take(3).map { it.avatar ?: "" }))
            "discover/check_process_match" -> if (online.isEmpty()) fail("1010", "no anchor online") else ok()
            "discover/start_match" -> if (online.isEmpty()) fail("1010", "no anchor online") else ok(online[matchCount++ % online.size].bean())
            "friend/info" -> anchor(body, "peer_id")?.let { ok(it.bean()) } ?: fail("404", "no such user")
            "home/constellation_users" -> ok(ConstellationUserList(online.map { it.bean() }))
            "home/anchors" -> {
                val code = body.str("country_code")
                val list = if (code.isNullOrEmpty() || code == "ALL") data.anchors else data.anchors.filter { it.country_code == code }
                // type 0 (popular): the highest scores first; 1 (new): the latest to join (the highest ids) first
                ok(list.sortedByDescending { if (body.int("type") == 1) it.id else it.score }.page(body.int("page")).map {
                    Feed(it.id, it.nickname, it.avatar, country(it)?.country_icon, it.online, 1, location(it))
                })
            }
            "home/countries" -> ok(data.countries)
            "login/visitor" -> {
                val id = data.users.maxOf { it.id } + 1
                val visitor = User(token = "token-$id", id = id, nickname = "Visitor $id", login_type = 7)
                data.users = data.users + visitor
                ok(LoginData(visitor.id, visitor.token, visitor.nickname, visitor.avatar))
            }
            "home/rank" -> ok(data.anchors.sortedByDescending { it.score }.mapIndexed { i, it ->
                RankData(it.id, it.nickname, it.avatar, i + 1, it.score)
            })
            "product/list" -> ok(ProductData(list = data.products, extra_product = extraProducts(user)))
            "product/vip" -> ok(ProductData(list = data.vip_products, count_down = data.vip_count_down))
            "product/payments" -> ok(ProductData(payment = data.payments))
            "product/extra" -> ok(ProductData(extra_product = extraProducts(user)))
            "program/list" -> ok(ProgramList(data.programs))
            "user/anchor_data" -> anchor(body, "be_like")?.let { ok(AnchorData(it.bean(), it.id, user?.lock_types?.get(it.id))) } ?: fail("404", "no such anchor")
            else -> ok()
        }
    }

    private fun userAnswer(path: String, body: JsonObject, user: User): MockResponse = when (path) {
        "account/bind_phone_status" -> ok(BindPhoneStatus(user.phone != null, user.phone))
        "activity/check_in_list" -> ok(checkInList(user))
        "activity/check_in" -> if (user.checked_today) fail("1004", "already checked in today") else {
            val day = user.check_in_days % data.check_in_awards.size
            user.diamonds += data.check_in_awards[day]
            user.check_in_days = day + 1
            user.checked_today = true
            ok(checkInList(user))
        }
        "activity/vip_daily_reward" -> when {
            user.vip_state != 1 -> fail("1005", "not a VIP")
            user.vip_reward_taken -> fail("1006", "already taken today")
            else -> {
                user.vip_reward_taken = true
                user.diamonds += data.vip_daily_coin
                ok(VipAwardData(data.vip_daily_coin.toString(), "VIP daily reward"))
            }
        }
        "activity/exchange_list" -> ok(ExchangeData(data.exchanges, user.points))
        "activity/exchange" -> {
            val item = data.exchanges.firstOrNull { it.elem_id == body.int("elem_id") }
            when {
                item == null -> fail("404", "no such item")
                user.points < item.cost_num -> fail("1001", "not enough points")
                else -> {
                    user.points -= item.cost_num
                    user.diamonds += item.award_num
                    ok(ExchangeData(null, user.points))
                }
            }
        }
        "ad/view_config" -> {
            val type = body.str("type") ?: ""
            data.ad_views[type]?.let { ok(ViewConfig(type, adViews(user, type), it.reward_coin)) } ?: fail("404", "no such ad")
        }
        "ad/look", "ad/look_reward" -> {
            val type = body.str("type") ?: "coin"
            val config = data.ad_views[type]
            when {
                config == null -> fail("404", "no such ad")
                adViews(user, type) <= 0 -> fail("1007", "no views left today")
                else -> {
                    adViewsLeft["${user.id}/$type"] = adViews(user, type) - 1
                    user.diamonds += config.reward_coin
                    if (path == "ad/look") ok() else ok(LookAdReward(config.reward_coin))
                }
            }
        }
        "call/records" -> ok(CallRecordResponse(callRecords[user.id].orEmpty().page(body.int("page"))))
        "call/invite" -> {
            val anchor = anchor(body, "remote_id")
            when {
                anchor == null -> fail("404", "no such anchor")
                anchor.online == 1 -> fail("1008", "anchor offline")
                anchor.online == 2 -> fail("1009", "anchor busy")
                user.diamonds < anchor.price -> fail("1002", "not enough coins")
                else -> {
                    calls[user.id] = StubCall(anchor.id)
                    ok(CallBaseInfo("call-${++callCount}", "channel-${user.id}-${anchor.id}", anchor.id, anchor.price))
                }
            }
        }
        "friend/remove_black" -> {
            user.blacklist.remove(body.int("peer_id"))
            ok()
        }
        "payment/submit" -> orders[body.str("order_no")]?.let {
            it.receipt = body.str("data")
            ok()
        } ?: fail("404", "no such order")
        "payment/result" -> {
            val order = orders[body.str("order_no")]
            when {
                order == null -> fail("404", "no such order")
                !order.paid -> fail("1003", "order not paid")
                else -> ok(PayResult(order.toOrder(), order.product))
            }
        }
        "product/vip_page" -> ok(VipPageData(user.vip_state, user.vip_expire_at, data.vip_products))
        "profile/update" -> {
            body.str("nickname")?.let { user.nickname = it }
            body.str("pic")?.let { user.avatar = it }
            body.str("phone")?.let { user.phone = it }
            ok()
        }
        "profile/logout" -> {
            user.token = null
            ok()
        }
        "profile/fcm_token" -> {
            user.fcm_token = body.str("fcm_token")
            ok()
        }
        "profile/fav_language" -> ok(FavLanguage(data.languages.map {
            FavLanguageBean(it.code, it.en_name, it.name, it.code == user.fav_language)
        }))
        "profile/set_fav_language" -> {
            val code = body.str("code")
            if (data.languages.none { it.code == code }) fail("1011", "unknown language") else {
                user.fav_language = code
                ok()
            }
        }
        "user/lock_type" -> anchor(body, "be_like")?.let {
            user.lock_types[it.id] = body.str("lock_type")
            ok()
        } ?: fail("404", "no such anchor")
        "message/send" -> {
            user.sent_messages.add(body.str("payload"))
            ok()
        }
        "strategy/reply" -> {
            user.replies.add(body.int("be_like") to body.str("message_id"))
            ok()
        }
        "common/submit_code" -> {
            user.code = body.str("code")
            ok()
        }
        "user/data" -> ok(UserData(
            UserData.User(user.id, user.nickname, user.avatar, null, user.vip_state, user.vip_expire_at),
            user.diamonds, user.card_num, user.points, UserData.UserLevelsInfo(user.level),
            "${AppSettings.h5Url}/h5/share?user_id=${user.id}", user.login_type, data.customer_service_id
        ))
        else -> ok()
    }

    // The payment page (WebUrls.transactionUrl): makes an unpaid order of the product for the token's user; its button hands the order to the app's "pay" bridge.
    private fun transactionPage(url: HttpUrl): MockResponse {
        val user = userOf(url.queryParameter("token"))
        val product = (data.products + data.extra_products + data.vip_products).firstOrNull { it.id.toString() == url.queryParameter("id") }
        val page = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        if (user == null || product == null) return page.setResponseCode(404).setBody("<html><body><p>No such order</p></body></html>")
        val order = StubOrder("order-${++orderCount}", user.id, product, url.queryParameter("payment"))
        orders[order.orderNo] = order
        return page.setBody(
            "<html><body><p>${product.name}: ${product.goo_price}</p><p id=\"order_no\">${order.orderNo}</p>" +
                "<button onclick='pay.onPayResult(JSON.stringify({order_no: \"${order.orderNo}\"}))'>Done</button></body></html>"
        )
    }

    private fun checkInList(user: User) = CheckInTaskListResponse(
        data.check_in_awards.mapIndexed { i, award -> CheckInTask(i + 1, award, i < user.check_in_days) },
        !user.checked_today
    )

    private fun adViews(user: User, type: String): Int =
        adViewsLeft.getOrPut("${user.id}/$type") { data.ad_views[type]?.remain_times ?: 0 }

    private fun extraProducts(user: User?): List<Product> = if (user?.first_charge_done == true) emptyList() else data.extra_products

    private fun StubOrder.toOrder() = Order(orderNo, product.id, payment, if (paid) 1 else 0)

    private fun userOf(token: String?): User? = data.users.firstOrNull { it.token != null && it.token == token }

    private fun anchor(body: JsonObject, key: String): Anchor? = data.anchors.firstOrNull { it.id == body.int(key) }

    private fun country(anchor: Anchor): CountryBean? = data.countries.firstOrNull { it.country_code == anchor.country_code }

    private fun location(anchor: Anchor) = Location(anchor.country_code, country(anchor)?.country_name)

    private fun Anchor.bean() = AnchorBean(id, nickname, avatar, country(this)?.country_icon, online, location(this))

    private fun <T> List<T>.page(page: Int): List<T> = drop((maxOf(page, 1) - 1) * PAGE_SIZE).take(PAGE_SIZE)

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int = str(key)?.toDoubleOrNull()?.toInt() ?: 0

    private fun ok(data: Any? = null) = reply("0", "", data)

    private fun fail(code: String, message: String) = reply(code, message, null)

    private fun reply(code: String, message: String, data: Any?): MockResponse = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("errorCode" to code, "errorMsg" to message, "data" to data)))
}
