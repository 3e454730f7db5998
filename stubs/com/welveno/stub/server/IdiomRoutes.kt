/*
 * Stand-in for the server's idiom game (part of LocalServer). The idioms come from idioms.txt
 * beside this class; puzzle n is the n-th of them, round and round, with two characters hidden.
 * A right answer pays, once per puzzle.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.IdiomExtraRewardBean
import com.welveno.base.data.bean.IdiomGuessDetail
import com.welveno.base.data.bean.SubmitAnswer
import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.User
import kotlin.random.Random

class IdiomRoutes(private val server: LocalServer) {
    private val idioms = IdiomRoutes::class.java.getResource("idioms.txt")!!.readText().lines().filter { it.isNotBlank() }

    /** The puzzles each user has answered right. */
    private val solved = HashMap<User, MutableSet<Int>>()

    /** The rounds whose extra reward each user has received. */
    private val received = HashMap<User, MutableSet<Int>>()

    init {
        server.post("/idiomGuess/idiomGuessDetail") { puzzle(number(field("number"))) }
        server.post("/idiomGuess/submitAnswer") {
            val id = number(field("idiomGuessId"))
            val right = field("answer").trim() == idiom(id)
            if (!right) return@post SubmitAnswer(0)
            // A puzzle pays once, the first time it is answered right.
            if (!solved.getOrPut(user) { HashSet() }.add(id)) return@post SubmitAnswer(1)
            server.award(user, ANSWER_POINTS, "idiom").run { SubmitAnswer(1, point, money, receivePoint, doublePointSecret) }
        }
        server.post("/idiomGuess/idiomExtraRewardStatus") {
            IdiomExtraRewardBean(solved[user]?.size ?: 0, received[user].orEmpty().sorted())
        }
        server.post("/idiomGuess/receiveExtraRewardPoint") {
            val round = number(field("number"))
            if ((solved[user]?.size ?: 0) < round * ROUND) fail("第${round}轮还未完成")
            if (!received.getOrPut(user) { HashSet() }.add(round)) fail("奖励已领取")
            server.award(user, EXTRA_POINTS, "idiom")
        }
    }

    private fun number(s: String) = s.toIntOrNull()?.takeIf { it > 0 } ?: fail("题目不存在")

    private fun idiom(n: Int) = idioms[(n - 1) % idioms.size]

    /** Puzzle [n]: its idiom with two characters hidden, and those two among six others. */
    private fun puzzle(n: Int): IdiomGuessDetail {
        val idiom = idiom(n)
        val hidden = listOf((n - 1) % idiom.length, (n + 1) % idiom.length)
        val random = Random(n)
        val others = idioms.joinToString("").map { it.toString() }.distinct() - hidden.map { idiom[it].toString() }.toSet()
        val options = (hidden.map { idiom[it].toString() } + others.shuffled(random).take(6)).shuffled(random)
        val question = idiom.mapIndexed { i, c -> if (i in hidden) '_' else c }.joinToString("")
        return IdiomGuessDetail(n, question, options)
    }

    companion object {
        /** Right answers per round, as the game counts them. */
        const val ROUND = 20
        const val EXTRA_POINTS = 500
        const val ANSWER_POINTS = 20
    }
}
