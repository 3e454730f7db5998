/*
 * Declares Retrofit suspend endpoints, each a form-encoded POST to an absolute URL, which
 * overrides any base URL, with the FieldMap entries sent as form fields. Four fetch a random ad of
 * one format. Four report launch, behavior, load data and CPM, and one reads the loop-play
 * settings for each format. Every reply comes wrapped in BaseResponse.
 */
package com.welveno.ad.net

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each call must run inside a coroutine. A non-2xx HTTP status makes Retrofit throw HttpException
 * instead of returning, while a 2xx reply with a failing code returns normally. The three
 * BaseResponse<*> endpoints give back a payload of unknown type.
 */
interface AdApiService {

    /**
     * 随机信息流
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/app/ad/randomAdFeed")
    suspend fun randomAdFeed(@FieldMap data: HashMap<String, String?>): BaseResponse<FeedBean>

    /**
     * 随机开屏广告
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/app/ad/randomAdSplash")
    suspend fun randomAdSplash(@FieldMap data: HashMap<String, String?>): BaseResponse<SplashBean>

    /**
     * 随机插屏广告
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/app/ad/randomAdInsert")
    suspend fun randomAdInsert(@FieldMap data: HashMap<String, String?>): BaseResponse<InsertBean>

    /**
     * 随机视频广告
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/app/ad/randomAdVideo")
    suspend fun randomAdVideo(@FieldMap data: HashMap<String, String?>): BaseResponse<VideoBean>

    /**
     * 上报应用启动
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/v3/report/launch")
    suspend fun launchApp(@FieldMap data: HashMap<String, String?>): BaseResponse<ReportBehaviorBean>

    /**
     * 上报用户行为
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/v3/report/behavior")
    suspend fun reportBehavior(@FieldMap data: HashMap<String, String?>): BaseResponse<*>

    /**
     * 上报加载数据
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/v3/report/reportLoadData")
    suspend fun reportLoadData(@FieldMap data: HashMap<String, String?>): BaseResponse<*>

    /**
     * 上报CPM
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/v3/report/reportCpm")
    suspend fun reportCpm(@FieldMap data: HashMap<String, String?>): BaseResponse<*>

    /**
     * 获取广告循环展示配置
     */
    @FormUrlEncoded
    @POST("https://report-api.adserver.example/app/ad/getShuquAdPlayConfig")
    suspend fun getAdLoopPlayConfig(@FieldMap data: HashMap<String, String>): BaseResponse<AdLoopPlayBean>

}
