package com.welveno.tools.model

class LimitCityResult
