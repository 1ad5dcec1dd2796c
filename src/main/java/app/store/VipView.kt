/*
 * Callbacks that a VIP fragment's view model receives for VIP products, payment methods and the
 * VIP page data.
 */
package app.store

import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipPageData
import viewmodel.FragmentViewModel

interface VipView : FragmentViewModel {
    fun onVipProductList(list: List<Product>?)
    fun onPaymentList(list: List<Payment>?)
    fun onVipPageData(data: VipPageData?)
}
