/*
 * Blinks are started and not tracked. Spins are also remembered in a map so that playAll can wind
 * them all down. stop ends either kind.
 */
package unnamed

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import java.util.WeakHashMap

/**
 * Animations of the check screens: loading icons that blink, and a picture that spins.
 */
object LoadingAnimator {

    /**
     * Weak keys let a discarded view be collected even if stop is never called.
     */
    private val spinning = WeakHashMap<View, Animation>()

    /** Blinks [view], one fade out and in every [periodMs] ms, until [stop]. */
    @JvmStatic
    fun animate(view: View, periodMs: Long) {
        view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
            // Half the period each way: a periodMs of 1000 fades to 20% in 500 ms and back in 500
            // ms.
            duration = periodMs / 2
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    @JvmStatic
    fun stop(view: View) {
        view.clearAnimation()
        spinning.remove(view)
    }

    /** Spins [view] around its centre until [stop] or [playAll]. */
    @JvmStatic
    fun playLottie(view: View) {
        val spin = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(spin)
        spinning[view] = spin
    }

    /** Lets every spin play its current turn to the end, then stop. */
    @JvmStatic
    fun playAll() {
        // Each spin ends after its current turn. Once the map is cleared, stop on those views only
        // clears their animation.
        spinning.values.forEach { it.repeatCount = 0 }
        spinning.clear()
    }
}
