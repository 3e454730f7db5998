package com.welveno.base.data.bean

/**
 * The signed-in user. [token] goes back to the server with every request.
 */
data class LoginInfoBean(
    var token: String = "",
    var nickname: String? = null,
    var headimgurl: String? = null,
    var mobile: String? = null,
    var point: Int = 0,
    /** 1 once a mobile number is bound. */
    var bindMobile: Int = 0,
    /** 1 once WeChat is bound. */
    var bindWechat: Int = 0,
    var vip: Int = 0,
    var member: Int = 0,
)
