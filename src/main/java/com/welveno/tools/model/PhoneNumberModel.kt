package com.welveno.tools.model

class PhoneNumberModel
