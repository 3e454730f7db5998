package com.welveno.base.data.bean

/**
 * The task centre: sign-in state, balance, today's points and the two task lists.
 */
data class TaskCenterData(
    var continuityDays: Int = 0,
    /** 1 once signed in today. */
    var signed: Int = 0,
    /** 1 once today's sign-in reward is doubled. */
    var doubleSigned: Int = 0,
    var doubleSignedSecret: String = "",
    var point: Int = 0,
    var money: String = "",
    var todayPoint: Int = 0,
    var pointDailyTaskList: ArrayList<PointDailyTask> = arrayListOf(),
    var newbieTaskList: ArrayList<NewbieTask> = arrayListOf(),
) {
    /**
     * A daily task: 1 watch a video, 2 join the welfare draw, 3 browse a page, 4 connect to Wi-Fi.
     */
    data class PointDailyTask(
        var type: Int = 0,
        var title: String = "",
        var point: Int = 0,
        var completeNumber: Int = 0,
        var total: Int = 0,
        /** The page a type 3 task browses. */
        var url: String = "",
    )

    /**
     * A one-off task: 1 bind a mobile number, 2 bind WeChat. [complete] is 1 once bound and -1
     * once its reward is received.
     */
    data class NewbieTask(
        var type: Int = 0,
        var title: String = "",
        var point: Int = 0,
        var complete: Int = 0,
    )
}
