/*
 * An empty class that holds no data and defines no behaviour.
 */
package com.welveno.tools.model

class RedPacketRainTimes
