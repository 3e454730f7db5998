/*
 * level is rssi unchanged, so -55 dBm gives level -55.
 */
package unnamed

/**
 * One Wi-Fi signal reading: the received strength in dBm, which the signal meter shows as its
 * level.
 */
data class SignalInfo(val rssi: Int) {
    val level: Int get() = rssi
}
