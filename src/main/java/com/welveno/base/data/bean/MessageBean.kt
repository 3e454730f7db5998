package com.welveno.base.data.bean

/**
 * A message the server sent the user: its kind, when it was sent and what it says.
 */
data class MessageBean(
    var messageType: String = "",
    var date: String = "",
    var message: String = "",
)
