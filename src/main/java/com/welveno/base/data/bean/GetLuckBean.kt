package com.welveno.base.data.bean

class GetLuckBean
