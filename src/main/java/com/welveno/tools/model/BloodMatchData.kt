package com.welveno.tools.model

class BloodMatchData
