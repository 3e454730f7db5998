/*
 * Declares the app's main Retrofit endpoints for login, coin rewards, lottery and turntable draws,
 * shared Wi-Fi, feedback, messages and the idiomGuess game. Every method is a suspend POST. Its
 * @FieldMap entries are sent as an application/x-www-form-urlencoded body, and its declared
 * BaseResponse<T> return type is handed to the converter factory so Gson can rebuild the generic
 * payload. Relative paths resolve against the Retrofit base URL, while a few endpoints, such as
 * reportIp and getReportConfig, carry absolute URLs that override it. On a non-2xx status Retrofit
 * throws HttpException, and on transport failure an IOException reaches the calling coroutine.
 */
package com.welveno.base.data.net

import com.welveno.base.data.bean.GetLuckBean
import com.welveno.base.data.bean.IdiomExtraRewardBean
import com.welveno.base.data.bean.IdiomGuessDetail
import com.welveno.base.data.bean.IpBean
import com.welveno.tools.model.IpModel
import com.welveno.base.data.bean.LoginInfoBean
import com.welveno.base.data.bean.LotteryData
import com.welveno.base.data.bean.LotteryDetailBean
import com.welveno.base.data.bean.LuckBean
import com.welveno.base.data.bean.MessageBean
import com.welveno.tools.model.PhoneNumberModel
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.ReceiveIncreaseGoldData
import com.welveno.base.data.bean.ReportBean
import com.welveno.base.data.bean.SharedWifiBean
import com.welveno.base.data.bean.StormBean
import com.welveno.base.data.bean.SubmitAnswer
import com.welveno.base.data.bean.TaskCenterData
import com.welveno.base.data.bean.TuiANumData
import com.welveno.base.data.bean.WithdrawRecord

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.FieldMap

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method's path,
 * encoding and return type fully define its request. Changing a return type changes which Gson
 * adapter parses the response, while renaming a method changes nothing on the wire. Map entries
 * are written in the map's iteration order, and an empty map still makes a valid request with an
 * empty form body.
 */
interface ApiService {

    /**
     * The payload is typed as String, so Gson expects data to be a JSON string or null. An object
     * or array there fails parsing, and that failure surfaces as an exception from the call.
     */
    @POST("login/sendMobileCode")
    @FormUrlEncoded
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, String>): BaseResponse<String>

    /**
     * Like the three login variants below, this call yields LoginInfoBean, so all four share one
     * result type and can feed the same handling.
     */
    @POST("login/doRegisterTourist")
    @FormUrlEncoded
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * This login variant differs from the others only in its path, so what credentials the server
     * receives is decided entirely by the map the caller builds.
     */
    @POST("login/doMobileLogin")
    @FormUrlEncoded
    suspend fun doMobileLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * This call is another path returning LoginInfoBean, and nothing here tells it apart from
     * doMobileLogin except the endpoint and the caller's fields.
     */
    @POST("login/doMobileCodeLogin")
    @FormUrlEncoded
    suspend fun doMobileCodeLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * Binding returns the same LoginInfoBean shape as the login calls, not an empty
     * acknowledgement.
     */
    @POST("login/doBindWechat")
    @FormUrlEncoded
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * 用户信息
     */
    @POST("center/pointInfo")
    @FormUrlEncoded
    suspend fun pointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PointInfoBean>

    /**
     * 签到
     */
    @POST("point/doSign")
    @FormUrlEncoded
    suspend fun doSign(@FieldMap params: HashMap<String, String> = hashMapOf()): BaseResponse<ReceiveGoldData>

    /**
     * 兑换金币
     */
    @POST("center/applyWithdraw")
    @FormUrlEncoded
    suspend fun withDraw(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * Listing, joining (joinLottery) and detail lookup (lotteryDetail) are three independent
     * requests, and this interface keeps no state between them.
     */
    @POST("lottery/ongoingLotteryList")
    @FormUrlEncoded
    suspend fun ongoingLotteryList(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryData>

    /**
     * 抽奖
     */
    @POST("lottery/receiveLotteryTicket")
    @FormUrlEncoded
    suspend fun joinLottery(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * Nothing in the path selects a lottery, so any selection can only travel in the form fields.
     */
    @POST("lottery/lotteryDetail")
    @FormUrlEncoded
    suspend fun lotteryDetail(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryDetailBean>

    /**
     * 领取双倍签到金币
     */
    @POST("point/receiveDoubleSignPoint")
    @FormUrlEncoded
    suspend fun receiveDoubleSignPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 手机号绑定奖励
     */
    @POST("point/receiveBindMobilePoint")
    @FormUrlEncoded
    suspend fun receiveBindMobilePoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 微信绑定奖励
     */
    @POST("point/receiveBindWechatPoint")
    @FormUrlEncoded
    suspend fun receiveBindWechatPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 领取弹窗中的双倍金币
     */
    @POST("point/receiveDoublePoint")
    @FormUrlEncoded
    suspend fun receiveDoublePoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 领取弹窗中的随机金币
     */
    @POST("point/receiveRandomPoint")
    @FormUrlEncoded
    suspend fun receiveRandomGoldPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 获取任务中心数据
     */
    @POST("point/getEarnPointInfo")
    @FormUrlEncoded
    suspend fun getEarnPointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TaskCenterData>

    /**
     * 分享wifi
     */
    @POST("shareWifi/share")
    @FormUrlEncoded
    suspend fun shareWifi(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 取消分享wifi
     */
    @POST("shareWifi/cancelShare")
    @FormUrlEncoded
    suspend fun unshareWifi(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 附近分享wifi列表
     */
    @POST("shareWifi/nearbyShareWifi")
    @FormUrlEncoded
    suspend fun getNearbySharedWifi(@FieldMap params: HashMap<String, String>): BaseResponse<List<SharedWifiBean>>

    /**
     * 转圈学习更新 进度
     */
    @POST("point/barrierProgress")
    @FormUrlEncoded
    suspend fun barrierProgress(@FieldMap params: HashMap<String, String>): BaseResponse<StormBean>

    /**
     * 转圈学习成功
     */
    @POST("point/barrier")
    @FormUrlEncoded
    suspend fun barrier(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 数据上报
     *  上传Wifi 数据
     */
    @POST("wifi/reportWifi")
    @FormUrlEncoded
    suspend fun reportWifi(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 连接wifi赚金币（测速赚金币）
     */
    @POST("point/receiveWifiLinkSpeedPoint")
    @FormUrlEncoded
    suspend fun receiveIncreaseGoldPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveIncreaseGoldData>

    /**
     * 数据上报
     *  Ip 归属地 上报
     */
    @POST("https://stats.example/reportIp/report")
    @FormUrlEncoded
    suspend fun reportIp(@FieldMap params: HashMap<String, String>): BaseResponse<IpBean>

    /**
     * 数据上报
     *  行为数据上报
     */
    @POST("https://stats.example/report/behavior")
    @FormUrlEncoded
    suspend fun reportBehavior(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 数据上报
     *  wifi 事件上报
     */
    @POST("https://stats.example/report/reportWifiEvent")
    @FormUrlEncoded
    suspend fun reportEvent(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 数据上报
     *  上报 埋点数据
     */
    @POST("https://stats.example/eventTracking/report")
    @FormUrlEncoded
    suspend fun reportTracking(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 数据上报
     *  统一 事件上报
     */
    @POST("https://stats.example/report/eventReport")
    @FormUrlEncoded
    suspend fun eventReport(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 启动接口
     */
    @POST("https://stats.example/report/getReportConfig")
    @FormUrlEncoded
    suspend fun getReportConfig(@FieldMap params: HashMap<String, String>): BaseResponse<ReportBean>

    /**
     * 领取任务奖励
     */
    @POST("point/receiveDailyTaskPoint")
    @FormUrlEncoded
    suspend fun receiveDailyTaskPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 领取新手红包
     */
    @POST("point/receiveRedPacketPoint")
    @FormUrlEncoded
    suspend fun receiveNewUserPackage(@FieldMap params: HashMap<String, String> = hashMapOf()): BaseResponse<ReceiveGoldData>

    /**
     * 领取wif连接奖励
     */
    @POST("point/v2/receiveWifiLinkPoint")
    @FormUrlEncoded
    suspend fun receiveConnectWifiPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * 获取抽奖信息
     */
    @POST("turntable/info")
    @FormUrlEncoded
    suspend fun turntableInfo(@FieldMap params: HashMap<String, String>): BaseResponse<LuckBean>

    /**
     * 抽奖
     */
    @POST("turntable/draw")
    @FormUrlEncoded
    suspend fun turntableDraw(@FieldMap params: HashMap<String, String>): BaseResponse<GetLuckBean>

    /**
     * 客服反馈
     */
    @POST("feedback/submit")
    @FormUrlEncoded
    suspend fun feedBack(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 获取用户消息列表
     */
    @POST("messages/getList")
    @FormUrlEncoded
    suspend fun messagesList(@FieldMap params: HashMap<String, String>): BaseResponse<ArrayList<MessageBean>>

    /**
     * 获取手机号头像名称
     */
    @POST("tools/getMobileInfo")
    @FormUrlEncoded
    suspend fun getMobileInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PhoneNumberModel>

    /**
     * 查询悬浮球游戏次数
     */
    @POST("point/queryTuiaGameNumber")
    @FormUrlEncoded
    suspend fun queryTuiaGameNumber(@FieldMap params: HashMap<String, String>): BaseResponse<TuiANumData>

    /**
     * 查询游戏领取额外奖励状态
     */
    @POST("idiomGuess/idiomExtraRewardStatus")
    @FormUrlEncoded
    suspend fun idiomExtraRewardStatus(@FieldMap params: HashMap<String, String>): BaseResponse<IdiomExtraRewardBean>

    /**
     * 查询提现记录
     */
    @POST("center/queryWithdrawRecord")
    @FormUrlEncoded
    suspend fun queryWithdrawRecord(@FieldMap params: HashMap<String, String>): BaseResponse<WithdrawRecord>
    /**
     * 获取游戏详情
     */
    @POST("idiomGuess/idiomGuessDetail")
    @FormUrlEncoded
    suspend fun idiomGuessDetail(@FieldMap params: HashMap<String, String>): BaseResponse<IdiomGuessDetail>

    /**
     * 提交答案
     */
    @POST("idiomGuess/submitAnswer")
    @FormUrlEncoded
    suspend fun submitAnswer(@FieldMap params: HashMap<String, String>): BaseResponse<SubmitAnswer>

    /**
     * 领取额外奖励
     */
    @POST("idiomGuess/receiveExtraRewardPoint")
    @FormUrlEncoded
    suspend fun receiveExtraRewardPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * This call uses a relative path on the base URL and parses into IpModel from the tools
     * package, whereas reportIp above targets an absolute URL and returns IpBean. The two results
     * are different types and not interchangeable.
     */
    @POST("tools/ipGetCity")
    @FormUrlEncoded
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel>
}
