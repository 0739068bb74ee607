package com.talsanix.cfhk.entity

import java.util.ArrayList

//message
data class MessageContent(
    var list: ArrayList<NewMessage>,
    var pages: Int,
    var total: Int,
    var isLastPage: Boolean
)
