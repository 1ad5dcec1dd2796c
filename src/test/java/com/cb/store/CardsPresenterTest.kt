/*
 * Exercises CardsPresenter against StubServer: the pop-up card list and the payment list each
 * publish into their own LiveData, and a failed card list request publishes null instead of
 * leaving the value unset.
 */
package com.cb.store

import com.cb.AppTest
import com.net.httpworker.entity.Product
import com.cb.waitFor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CardsPresenterTest : AppTest() {

    @Test
    fun cardListAndPaymentsForThePopUpFillTheirLiveData() {
        val presenter = CardsPresenter()
        presenter.getCardListForPop()
        presenter.getPayment()
        // The two requests finish independently and in either order, so the wait covers both
        // values.
        waitFor(0) { presenter.carProductListLiveData.value != null && presenter.paymentListLiveData.value != null }
        // The four ids and two payments are the data the stub server answers with.
        assertEquals(listOf(1, 2, 3, 4), presenter.carProductListLiveData.value!!.map { it.id })
        assertEquals(2, presenter.paymentListLiveData.value!!.size)
    }

    @Test
    fun failedCardListIsPublishedAsNull() {
        val presenter = CardsPresenter()
        val published = ArrayList<List<Product>?>()
        // observeForever needs no lifecycle owner and records every value, null included, so a
        // null publication can be told apart from none.
        presenter.carProductListLiveData.observeForever { published.add(it) }
        StubServer.failNext()
        presenter.getCardListForPop()
        waitFor(0) { published.isNotEmpty() }
        // Exactly one publication, and it is null.
        assertEquals(listOf<List<Product>?>(null), published)
    }
}
