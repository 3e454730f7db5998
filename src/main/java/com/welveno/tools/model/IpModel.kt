package com.welveno.tools.model

class IpModel
