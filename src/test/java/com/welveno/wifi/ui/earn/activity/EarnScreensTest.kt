/*
 * Checks the earn screens against the local server: the welfare draws, withdrawing, the idiom
 * puzzle, the red-packet levels and the lucky draw. Each server reply is waited for with
 * awaitMain. Two file-level helpers are also used by the task-centre tests: cells lists a grid's
 * TextViews, and blanks works out the answer to the puzzle on screen. It reads the same idioms
 * resource as the server and indexes it by the saved puzzle count. Rewards appear in a dialog read
 * through ShadowDialog, and refusals appear as toasts read through ShadowToast.
 */
package com.welveno.wifi.ui.earn.activity

import android.app.Activity
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.awaitMain
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.IdiomProgress

internal fun GridLayout.cells() = (0 until childCount).map { getChildAt(it) as TextView }

/** What fills the blanks of the puzzle [this] shows, in order, from the server's list of idioms. */
internal fun IdiomActivity.blanks(): List<String> {
    val idioms = LocalServer::class.java.getResource("idioms.txt")!!.readText().lines().filter { it.isNotBlank() }
    val idiom = idioms[IdiomProgress.count() % idioms.size]
    val question = findViewById<TextView>(R.id.tv_question)
    awaitMain { '_' in question.text }
    // Each underscore position maps to the character at the same index of the idiom, so the
    // question must line up with the idiom character for character.
    return question.text.indices.filter { question.text[it] == '_' }.map { "${idiom[it]}" }
}

@RunWith(RobolectricTestRunner::class)
class EarnScreensTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }


    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun welfareListsTheServersDraws() {
        val activity = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.ll_lottery)
        awaitMain { list.childCount == 1 }
        // The date is taken when the test runs, so the expected heading follows that day.
        val today = LocalDate.now()
        assertTrue((list.getChildAt(0) as TextView).text.startsWith("${today.monthValue}月${today.dayOfMonth}日福利抽奖\n奖品：10000金币"))
    }

    @Test
    fun withdrawIsRefusedWithoutPointsAndTakesThemWhenThereAre() {
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        // The balance starts at zero, so the first withdrawal must be refused.
        awaitMain { activity.text(R.id.tv_balance) == "我的金币：0 ≈ 0.00元" }
        activity.findViewById<TextView>(R.id.tv_withdraw).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "金币不足" }

        // 5000 points are awarded, and 2000 remain after withdrawing, so 3000 are taken; this
        // matches the 0.3 entry in the record and a rate of 10000 points per yuan.
        server.award(server.guest, 5000)
        activity.findViewById<TextView>(R.id.tv_withdraw).performClick()
        awaitMain { activity.text(R.id.tv_balance) == "我的金币：2000 ≈ 0.20元" }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        awaitMain { activity.text(R.id.tv_record).endsWith("0.3元  审核中") }
    }

    @Test
    fun idiomAnsweredRightPaysAndMovesOnWhileAWrongAnswerDoesNot() {
        val activity = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        val count = IdiomProgress.count()
        val question = activity.findViewById<TextView>(R.id.tv_question)
        val options = activity.findViewById<GridLayout>(R.id.gl_options)
        val blanks = activity.blanks()
        val puzzle = question.text.toString()

        val wrong = options.cells().first { it.text !in blanks }
        // Clicks one wrong option once per blank, so every blank is filled wrongly; the puzzle
        // must reset to the same text and the count must not move.
        blanks.forEach { wrong.performClick() }
        awaitMain { ShadowToast.getTextOfLatestToast() == "答错了，再想想" && question.text == puzzle }
        assertEquals(count, IdiomProgress.count())

        blanks.forEach { blank -> options.cells().first { it.text == blank }.performClick() }
        // A new question that still has blanks shows that the next puzzle has loaded.
        awaitMain { '_' in question.text && question.text != puzzle }
        assertEquals(count + 1, IdiomProgress.count())
        assertEquals("+20金币", dialogText(R.id.tv_receive_point))

        // Doubled after the reward video.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_double).performClick()
        // The 20-point reward doubled gives the 40 shown as the balance.
        awaitMain { dialogText(R.id.tv_point) == "当前金币：40≈0.00元" }
    }

    @Test
    fun clearingARedPacketLevelPaysAndMovesTheProgress() {
        val activity = Robolectric.buildActivity(RemoveRedActivity::class.java).setup().get()
        val board = activity.findViewById<GridLayout>(R.id.gl_board)
        awaitMain { board.childCount == 8 }
        assertEquals("第1关（共10关）", activity.text(R.id.tv_progress))
        // Clicking all 8 cells clears level 1.
        board.cells().forEach { it.performClick() }
        awaitMain { activity.text(R.id.tv_progress) == "第2关（共10关）" }
        assertEquals("+50金币", dialogText(R.id.tv_receive_point))
    }

    @Test
    fun luckyDrawPaysTheSelectedPrizeUntilTodaysDrawsAreUsed() {
        val activity = Robolectric.buildActivity(LuckyActivity::class.java).setup().get()
        val draw = activity.findViewById<View>(R.id.tv_draw)
        // There are five draws a day: one here, four more counting down to 0, and a sixth is
        // refused.
        awaitMain { activity.text(R.id.tv_times) == "今日剩余5次" }
        draw.performClick()
        awaitMain { activity.text(R.id.tv_times) == "今日剩余4次" }
        // Exactly one prize cell is selected after a draw, and its text is the amount paid.
        val won = activity.findViewById<GridLayout>(R.id.gl_prizes).cells().single { it.isSelected }
        assertEquals("+${won.text}金币", dialogText(R.id.tv_receive_point))

        for (left in 3 downTo 0) {
            draw.performClick()
            awaitMain { activity.text(R.id.tv_times) == "今日剩余${left}次" }
        }
        draw.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "今日抽奖次数已用完" }
    }
}
