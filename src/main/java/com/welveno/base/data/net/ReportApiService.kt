/*
 * Declares a second group of form-encoded POST endpoints for ranking lists, grouped modules with
 * their articles, and today's fuel prices. Each one returns the shared BaseResponse envelope.
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface,
 * while todayOilPrice uses an absolute URL that overrides it.
 */
package com.welveno.base.data.net

import com.welveno.base.data.bean.ChartsShowData
import com.welveno.tools.model.GasPriceBean
import com.welveno.base.data.bean.NetWorkKeysArticleModel
import com.welveno.base.data.bean.NetWorkKeysModel

import java.util.HashMap

import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.FieldMap

interface ReportApiService {

    @POST("app/ranking/ranking/getRankingList")
    @FormUrlEncoded
    suspend fun getChartsInfo(@FieldMap params: HashMap<String, String>): BaseResponse<List<ChartsShowData>>

    @POST("module/group/getList")
    @FormUrlEncoded
    suspend fun getNetworkKeysTab(@FieldMap params: HashMap<String, String>): BaseResponse<NetWorkKeysModel>

    /**
     * Group and article lists are separate calls, so any link between them travels in the caller's
     * fields.
     */
    @POST("module/article/getList")
    @FormUrlEncoded
    suspend fun getNetworkKeysTabArticle(@FieldMap params: HashMap<String, String>): BaseResponse<NetWorkKeysArticleModel>

    /**
     * 今日油价
     */
    @POST("https://stats.example/tools/todayOilPrice")
    @FormUrlEncoded
    suspend fun todayOilPrice(@FieldMap params: HashMap<String, String>): BaseResponse<GasPriceBean>

}
