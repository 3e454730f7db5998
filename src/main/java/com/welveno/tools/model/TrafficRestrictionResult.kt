package com.welveno.tools.model

class TrafficRestrictionResult
