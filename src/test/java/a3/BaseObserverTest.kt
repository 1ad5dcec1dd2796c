/*
 * Sends requests through BaseModel and AccountModel to a stub server and uses RecordingObserver to
 * check which BaseObserver hooks each answer reaches. A good answer reaches onSuccess only, an
 * HTTP error reaches onError and onFailure as the same exception, and an error code from the
 * server reaches the failure hooks as an ApiException.
 */
package a3

import com.cb.AppTest
import com.cb.http.ApiException
import com.cb.http.BaseResponse
import com.cb.http.model.AccountModel
import com.net.httpworker.entity.account.BindPhoneStatus
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BaseObserverTest : AppTest() {

    @JvmSuppressWildcards
    interface UnknownService {
        @POST("no/such/endpoint")
        fun call(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
    }

    /**
     * The last test needs nobody to be logged in, so the other two call StubServer.login
     * themselves.
     */
    override val loggedIn = false

    @Test
    fun successAnswerReachesOnSuccessOnly() {
        StubServer.login()
        val observer = RecordingObserver<BindPhoneStatus>()
        AccountModel().requestBindPhoneStatus(observer)
        observer.await()
        // For the logged-in user, the stub server's bind status has is_bind false.
        assertEquals(false, observer.success?.data?.is_bind)
        assertNull(observer.failure)
    }

    @Test
    fun unknownEndpointAndServerErrorReachBothFailureHooks() {
        StubServer.login()
        // Creates the shared factory only when none exists yet, so a factory set up elsewhere is
        // kept.
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        val unknown = RecordingObserver<Any>()
        BaseModel().request(ServiceFactory.instance!!.create(UnknownService::class.java).call(emptyMap()), null, unknown)
        unknown.await()
        // The unknown path yields a 404, and onFailure and onError must receive one and the same
        // exception object.
        assertEquals(404, (unknown.failure as HttpException).code())
        assertSame(unknown.failure, unknown.error)

        // The next answer is expected to fail as an HTTP 500.
        StubServer.failNext()
        val broken = RecordingObserver<BindPhoneStatus>()
        AccountModel().requestBindPhoneStatus(broken)
        broken.await()
        assertEquals(500, (broken.failure as HttpException).code())
        assertSame(broken.failure, broken.error)
    }

    @Test
    fun failureCodeReachesFailureHooksWithTheCode() {
        // nobody is logged in
        val observer = RecordingObserver<BindPhoneStatus>()
        AccountModel().requestBindPhoneStatus(observer)
        observer.await()
        assertNull(observer.success)
        // With no session the server answers with a code rather than data, which must reach
        // onFailure as an ApiException whose code is the string 401, and never onSuccess.
        assertTrue(observer.failure is ApiException)
        assertEquals("401", (observer.error as ApiException).code)
    }
}
