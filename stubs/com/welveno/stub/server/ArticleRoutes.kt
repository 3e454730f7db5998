/*
 * Stand-in for the report server's network articles (part of LocalServer). The articles come
 * from articles.txt beside this class, one a line: the group id, a tab and the title; an article's id is its
 * line number. The groups are those the articles name, in their order.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.NetWorkKeysArticle
import com.welveno.base.data.bean.NetWorkKeysArticleModel
import com.welveno.base.data.bean.NetWorkKeysBean
import com.welveno.base.data.bean.NetWorkKeysModel

class ArticleRoutes(server: LocalServer) {
    private val articles = ArticleRoutes::class.java.getResource("articles.txt")!!.readText().lines()
        .filter { it.isNotBlank() }
        .mapIndexed { i, line -> line.substringBefore("\t") to NetWorkKeysArticle((i + 1).toString(), line.substringAfter("\t")) }

    init {
        server.post("/module/group/getList") {
            NetWorkKeysModel(articles.map { it.first }.distinct().mapTo(ArrayList()) { NetWorkKeysBean(it, GROUP_NAMES[it] ?: it) })
        }
        server.post("/module/article/getList") {
            val pageNo = field("pageNo").toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageSize = field("pageSize").toIntOrNull()?.coerceAtLeast(1) ?: PAGE_SIZE
            val group = articles.filter { it.first == field("groupId") && field("type").ifEmpty { TYPE } == TYPE }.map { it.second }
            NetWorkKeysArticleModel(group.drop((pageNo - 1) * pageSize).take(pageSize).toCollection(ArrayList()))
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The only kind of item the groups hold. */
        const val TYPE = "article"

        /** The groups' names by id. */
        private val GROUP_NAMES = mapOf("1" to "WiFi知识", "2" to "安全知识")
    }
}
