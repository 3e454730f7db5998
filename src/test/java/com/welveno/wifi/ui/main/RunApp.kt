/*
 * Launches the app from its launcher intent against the local server and lets the main looper
 * settle. It then draws the window's decor view into an ARGB_8888 bitmap and writes it to
 * target/screens/main.png. The variant comes from the variant system property, so each variant can
 * be shot in turn. The Config qualifier fixes a 360x760 dp xhdpi screen, and native graphics mode
 * makes the drawing produce real pixels.
 */
package com.welveno.wifi.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppVariant

/** The README's start: the app from its launcher intent on the local server, a screenshot of the first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val server = LocalServer.start()
        HostSetting.address = server.url
        // System.getProperty gives null when the property isn't set, leaving no variant chosen.
        AppVariant.current = System.getProperty("variant")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = main.window.decorView
        // The decor view was laid out by setup, so at xhdpi's factor of 2 the bitmap is 720 by
        // 1520 pixels.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        // mkdirs keeps the write from failing when the folder is missing; PNG is lossless, so the
        // quality of 100 has no effect.
        File("target/screens").mkdirs()
        File("target/screens/main.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
        HostSetting.address = null
    }
}
