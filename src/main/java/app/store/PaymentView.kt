/*
 * Callbacks that a store fragment's view model receives for diamond products, payment methods and
 * the balance in diamonds.
 */
package app.store

import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import viewmodel.FragmentViewModel

interface PaymentView : FragmentViewModel {
    fun onDiamondsList(list: List<Product>?, extra: List<Product>?)
    fun onPaymentList(list: List<Payment>?)
    fun onMyBalance(diamonds: Int)
}
