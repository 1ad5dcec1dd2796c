/*
 * Retrofit endpoints that fetch the program list and report program points; each one posts its
 * parameter map as the request body.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProgramList
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ProgramService {
    @POST("program/list")
    fun fetchProgram(@Body params: Map<String, Any?>): Observable<BaseResponse<ProgramList>>

    @POST("program/report_points")
    fun reportProgramPoints(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
