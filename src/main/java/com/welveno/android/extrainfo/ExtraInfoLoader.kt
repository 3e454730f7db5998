/*
 * Requests the extra-info list with a form-encoded Retrofit POST and, on success, hands it to the
 * layout. One service instance is built lazily and shared by every loader.
 */
package com.welveno.android.extrainfo

import com.welveno.base.data.net.BaseResponse
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.create
import com.welveno.base.data.net.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** An entry of the extra-info list: its title, and the page a tap opens, if any. */
data class ExtraInfo(val title: String = "", val link: String? = null)

/**
 * projectId and appClient travel as form fields; the reply is read into a BaseResponse holding the
 * list.
 */
internal interface ExtraInfoService {
    @POST("extraInfo/getList")
    @FormUrlEncoded
    suspend fun getList(@FieldMap params: HashMap<String, String>): BaseResponse<List<ExtraInfo>>
}

/**
 * Fills an [ExtraInfoLayout] with the extra-info list the content server keeps for a project and
 * app client. When the list can't be had, the layout stays hidden.
 */
class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    /** Loads in [scope], so the request ends with it; [onClick] gets the tapped entry. */
    fun load(scope: CoroutineScope, projectId: String, appClient: String, onClick: (ExtraInfo) -> Unit) {
        // The request is cancelled along with scope, and setData runs in that scope's context, so
        // scope must use the main thread.
        scope.launch {
            val result = execute { service.getList(hashMapOf("projectId" to projectId, "appClient" to appClient)) }
            // Any other result leaves the layout as it was, which is hidden if it never had data.
            if (result is Result.Success) layout.setData(result.data, onClick)
        }
    }

    private companion object {
        val service: ExtraInfoService by lazy { create("https://common-api.app.example/", ExtraInfoService::class.java) }
    }
}
