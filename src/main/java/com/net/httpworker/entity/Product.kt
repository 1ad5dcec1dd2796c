/*
 * Data holders for products on sale, payment methods, a product page, an order and a payment's
 * result, and the VIP page with its award text.
 */
package com.net.httpworker.entity

class Product(
    var id: Int = 0,
    var name: String? = null,
    var goo_price: String? = null,
    var price: String? = null,
    var diamonds: Int = 0,
    var type: Int = 0
)

class Payment(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var payment: String? = null
)

/**
 * Both product lists and the payment methods may each be null, as may count_down.
 */
class ProductData(
    var list: List<Product>? = null,
    var extra_product: List<Product>? = null,
    var payment: ArrayList<Payment>? = null,
    var count_down: Long? = null
)

class Order(
    var order_no: String? = null,
    var product_id: Int = 0,
    var payment: String? = null,
    var status: Int = 0
)

class PayResult(var order: Order? = null, var product: Product? = null)

class VipPageData(var vip_state: Int = 0, var vip_expire_at: String? = null, var list: List<Product>? = null)

class VipAwardData(var vip_coin: String? = null, var vip_coin_desc: String? = null)
