/*
 * Plain JVM tests of four helpers: UrlBuilder's query building, TimeOfDay turned into today's
 * epoch time, ExecutorHub running a Task, and MatrixDetector recovering a Data Matrix grid from a
 * scaled drawing or throwing on a blank image.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class UnnamedCoreTest {
    @Test
    fun urlBuilderWritesQuery() {
        val b = UrlBuilder("https://h.example/p?x=1")
        b.addInt("page", 2)
        b.addString("q", "wi fi")
        b.addString("q", "")
        // Parameters follow the existing x=1 with &, the space becomes +, an empty value leaves a
        // bare name with no =, and a URL given no parameters comes back unchanged.
        assertEquals("https://h.example/p?x=1&page=2&q=wi+fi&q", b.build())
        assertEquals("https://h.example/p", UrlBuilder("https://h.example/p").build())
    }

    @Test
    fun timeOfDayIsTodayAtThatTime() {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 7); c.set(Calendar.MINUTE, 30); c.set(Calendar.SECOND, 5); c.set(Calendar.MILLISECOND, 0)
        // Comparing whole seconds leaves the millisecond part of toMillis unchecked.
        assertEquals(c.timeInMillis / 1000, TimeOfDay.of(7, 30, 5).toMillis() / 1000)
    }

    @Test
    fun executorHubRunsTask() {
        val done = CountDownLatch(1)
        ExecutorHub.getInstance().execute(object : Task { override fun run() = done.countDown() })
        // await returns false after 5 seconds if the task never ran, so the test fails instead of
        // hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun matrixDetectorFindsEncodedCode() {
        val code = DataMatrixWriter().encode("WIFI:S:home;P:12345678;;", BarcodeFormat.DATA_MATRIX, 0, 0)
        val scale = 4
        // Each module becomes a 4-pixel square inside a 20-pixel blank border; a 10x10 code, for
        // instance, makes a 120x120 image.
        val image = BitMatrix(code.width * scale + 40, code.height * scale + 40)
        for (y in 0 until code.height) for (x in 0 until code.width) if (code[x, y]) image.setRegion(20 + x * scale, 20 + y * scale, scale, scale)
        val result = MatrixDetector(image).detect()
        assertEquals(code.width, result.bits.width)
        assertEquals(code.height, result.bits.height)
        for (y in 0 until code.height) for (x in 0 until code.width) assertEquals(code[x, y], result.bits[x, y])

        try {
            MatrixDetector(BitMatrix(60, 60)).detect()
            // AssertionError is not a NotFoundException, so the catch lets it through and the test
            // fails.
            throw AssertionError("a blank image has no code")
        } catch (expected: NotFoundException) {
        }
    }
}
