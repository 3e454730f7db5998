/*
 * Declares the Retrofit contract for the tools app's network calls. Every method is a suspend
 * function that sends the caller's map entries as form-encoded POST fields to an absolute URL;
 * Retrofit uses such a URL in place of the base URL given when the service is created. Most
 * methods return a BaseResponse around a model type, which the execute helper in ToolsHttp unwraps
 * into a ToolsResult by checking its code. text2audio is the exception: it returns the raw
 * response body as a String, so it does not fit execute's BaseResponse block and must be handled
 * directly. Methods annotated with @Headers add a fixed Encrypt header with the value notNeed to
 * that request only; the rest send no such header.
 */
package com.welveno.tools.net

import com.welveno.tools.model.Article
import com.welveno.tools.model.BirthPersonalData
import com.welveno.tools.model.BirthdayPasswordBean
import com.welveno.tools.model.BloodMatchData
import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.model.CharacterAnalysisData
import com.welveno.tools.model.CharacterQuestion
import com.welveno.tools.model.FlipCardModel
import com.welveno.tools.model.GasPriceBean
import com.welveno.tools.model.IpModel
import com.welveno.tools.model.JokeResult
import com.welveno.tools.model.LatelyFestivalResult
import com.welveno.tools.model.LimitCityResult
import com.welveno.tools.model.LotteryRedPacketData
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.model.LunchRewardBean
import com.welveno.tools.model.PhoneNumberModel
import com.welveno.tools.model.RateBean
import com.welveno.tools.model.RateListBean
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.RedPacketRainTimes
import com.welveno.tools.model.RewardBeans
import com.welveno.tools.model.ShakeInfo
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.model.StarChatRead
import com.welveno.tools.model.StarFateData
import com.welveno.tools.model.StarInfo
import com.welveno.tools.model.StarTips
import com.welveno.tools.model.TipsInfoBean
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TrafficRestrictionResult
import com.welveno.tools.model.TranslateBean
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.model.WeatherHomeBean
import com.welveno.tools.model.YearHolidayResult
import com.welveno.tools.model.YesterdayWiningData
import com.welveno.tools.model.ZipCodeModel
import com.welveno.tools.model.ZodiacMatch
import com.welveno.tools.model.ZodiacQueryData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ToolsApiService {
    /**
     * 获取手机号信息
     */
    @FormUrlEncoded
    @POST("https://wifi-api.toolsapp.example/tools/getMobileInfo")
    suspend fun getMobileInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PhoneNumberModel>

    /**
     * 获取小贴士文章详情
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/module/article/getRead")
    @Headers("Encrypt: notNeed")
    suspend fun getTipsDetail(@FieldMap params: HashMap<String, String>): BaseResponse<TipsInfoBean>

    /**
     * 获取首页分时间天气接口v2接口
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/v2/weather/homeV2")
    @Headers("Encrypt: notNeed")
    suspend fun getHomeWeatherInfo(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherHomeBean>

    /**
     * 获取分天天气接口V2
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/v2/weather/dailyDetail")
    @Headers("Encrypt: notNeed")
    suspend fun getDailyDetail(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>

    /**
     * 查询邮编
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/postcodeQuery")
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZipCodeModel>

    /**
     * 币种列表获取
     */
    @FormUrlEncoded
    @POST("https://account-api.toolsapp.example/tools/getMoneyTypeList")
    suspend fun getRateList(@FieldMap params: HashMap<String, String>): BaseResponse<RateListBean>

    /**
     * 获取币种转换汇率
     */
    @FormUrlEncoded
    @POST("https://account-api.toolsapp.example/tools/getMoneyExchangeRate")
    suspend fun getRate(@FieldMap params: HashMap<String, String>): BaseResponse<RateBean>

    /**
     * 获取最近的节日
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/calendar/latelyFestival")
    suspend fun latelyFestival(@FieldMap params: HashMap<String, String>): BaseResponse<LatelyFestivalResult>

    /**
     * 获取汽油价格
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/todayOilPrice")
    suspend fun todayOilPrice(@FieldMap params: HashMap<String, String>): BaseResponse<GasPriceBean>

    /**
     *  历史上的今天
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/todayInHistory")
    suspend fun todayInHistory(@FieldMap params: HashMap<String?, String?>): BaseResponse<ArrayList<TodayInHistoryBean>>


    /**
     * 获取星座文章接口
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/article")
    @Headers("Encrypt: notNeed")
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<Article>?>

    /**
     * 添加吃饭签到信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/addEatInfo")
    @Headers("Encrypt: notNeed")
    suspend fun addEatInfo(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBeans>

    /**
     * 获取吃饭签到列表
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatList")
    suspend fun getEatList(@FieldMap params: HashMap<String, String>): BaseResponse<LunchBeans>

    /***
     * 生日密码
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/birthdayPassword")
    suspend fun birthdayPassword(@FieldMap params: HashMap<String, String>): BaseResponse<BirthdayPasswordBean>

    /***
     * 随机获取星座文章
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/articleRandom")
    @Headers("Encrypt: notNeed")
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead>

    /**
     * 获取中文繁体简体转换
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/charConvert")
    suspend fun charConvert(@FieldMap params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * 星座运势
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/fate")
    @Headers("Encrypt: notNeed")
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFateData>

    /**
     * 星座列表
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/list")
    @Headers("Encrypt: notNeed")
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>?>

    /**
     * 获取当前某一个星座信息
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/information")
    @Headers("Encrypt: notNeed")
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips>

    /**
     * 获取睡觉签到信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getSleepSing")
    suspend fun getSleepSing(@FieldMap params: HashMap<String, String>): BaseResponse<SleepRewardBean>

    /**
     * 获取吃饭签到信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatSing")
    suspend fun getEatSing(@FieldMap params: HashMap<String, String>): BaseResponse<LunchRewardBean>

    /**
     * 摇摇乐刷新次数
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/redPacketSeeVideo")
    @Headers("Encrypt: notNeed")
    suspend fun addShakeCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 获取摇摇乐红包信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketInfo")
    @Headers("Encrypt: notNeed")
    suspend fun getShakeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<ShakeInfo>

    /**
     * 文字转语音
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/v2/juhe/text2audio")
    @Headers("Encrypt: notNeed")
    suspend fun text2audio(@FieldMap params: HashMap<String, String>): String

    /**
     * 获取翻牌中奖信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/getPrizeInfo")
    @Headers("Encrypt: notNeed")
    suspend fun getPrizeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<FlipCardModel>

    /**
     * 获取翻牌抽奖金币
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/addPrizeTab")
    @Headers("Encrypt: notNeed")
    suspend fun getFlipCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 增加每日翻牌任务次数
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/addDailyTaskCount")
    @Headers("Encrypt: notNeed")
    suspend fun addDailyTaskCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 摇摇乐获取金币类型得奖励
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketReward")
    @Headers("Encrypt: notNeed")
    suspend fun getRedPacketReward(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 获取限行城市信息
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getLimitCity")
    suspend fun getLimitCity(@FieldMap params: HashMap<String, String>): BaseResponse<LimitCityResult>

    /**
     * 根据城市来获取限号的详情
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getLimitCityInfo")
    suspend fun getLimitCityInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult>

    /**
     * 星座性格分析
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterAnalysis")
    suspend fun characterAnalysis(@FieldMap params: HashMap<String, String>): BaseResponse<CharacterAnalysisData>

    /**
     * 获取全年节假日
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getYearHoliday")
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): BaseResponse<YearHolidayResult>

    /**
     * 根据ip获取城市
     */
    @FormUrlEncoded
    @POST("https://wifi-api.toolsapp.example/tools/ipGetCity")
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel>

    /**
     * 星座配对
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiacMatch")
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacMatch>

    /**
     * 血型配对
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/bloodMatch")
    suspend fun matchBlood(@FieldMap params: HashMap<String, String>): BaseResponse<BloodMatchData>

    /**
     * 生肖查询
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiac")
    suspend fun zodiacQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacQueryData>

    /**
     * 生日性格查询
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/birthPersonality")
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): BaseResponse<BirthPersonalData>

    /**
     * 性格测试
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterTest")
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>?>

    /**
     * 领取双倍金币
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/point/receiveDoublePoint")
    @Headers("Encrypt: notNeed")
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 随机笑话
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/randJoke")
    suspend fun getJoke(@FieldMap params: HashMap<String, String>): BaseResponse<JokeResult?>

    /**
     * 获取瓜分金币信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo>

    /**
     * 看视频参与瓜分金币
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo>

    /**
     * 红包雨获取金币
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/start")
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String?, String?>): BaseResponse<RedPacketCoinData>

    /**
     * 获取红包雨剩余次数
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/index")
    suspend fun getRedPacketRainTimes(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketRainTimes>

    /**
     * 看激励视频增加红包雨次数
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/videoAddLeftCount")
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 每日红包抽奖获取金币
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageDailyDraw/start")
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 获取每日红包抽奖状态
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageDailyDraw/index")
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryRedPacketData>

    /**
     * 获取昨日的中奖信息
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/yesterdayWining")
    suspend fun getYesterdayWining(@FieldMap params: HashMap<String, String>): BaseResponse<YesterdayWiningData>
}
