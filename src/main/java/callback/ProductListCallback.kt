package callback

import com.net.httpworker.entity.Product

/**
 * Receives a product list and its extra products; both are null when the request failed.
 */
interface ProductListCallback {
    fun onProductList(list: List<Product>?, extra: List<Product>?)
}
