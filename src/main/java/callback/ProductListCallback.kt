package callback

import com.net.httpworker.entity.Product

/** A product list and its extra products; both null when the request failed. */
fun interface ProductListCallback {
    fun onProductList(list: List<Product>?, extra: List<Product>?)
}
