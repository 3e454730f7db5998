/*
 * Stand-in for the speed-test host (part of LocalServer): download_test sends as many bytes as
 * asked (query `size`, 10 MiB by default; a Range header asks for part of them), upload_test
 * reads whatever is sent and answers with the byte count.
 */
package com.welveno.stub.server

class SpeedTestRoutes(server: LocalServer) {
    init {
        server.raw("/download_test") { exchange ->
            val size = exchange.requestURI.query.orEmpty().split("&")
                .firstOrNull { it.startsWith("size=") }?.substringAfter("=")?.toLongOrNull() ?: SIZE
            val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range").orEmpty())
            val first = range?.groupValues?.get(1)?.toLong()?.coerceAtMost(size) ?: 0
            val last = range?.groupValues?.get(2)?.toLongOrNull()?.coerceAtMost(size - 1) ?: (size - 1)
            val length = (last - first + 1).coerceAtLeast(0)
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            exchange.responseHeaders.add("Accept-Ranges", "bytes")
            if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $first-$last/$size")
            val head = exchange.requestMethod == "HEAD"
            exchange.sendResponseHeaders(if (range != null) 206 else 200, if (head || length == 0L) -1 else length)
            if (!head) exchange.responseBody.use { out ->
                val chunk = ByteArray(64 * 1024)
                var left = length
                while (left > 0) {
                    val n = minOf(left, chunk.size.toLong()).toInt()
                    out.write(chunk, 0, n)
                    left -= n
                }
            }
        }
        server.raw("/upload_test") { exchange ->
            val count = exchange.requestBody.use { input ->
                val chunk = ByteArray(64 * 1024)
                var total = 0L
                while (true) {
                    val n = input.read(chunk)
                    if (n < 0) break
                    total += n
                }
                total
            }
            val body = server.envelope(200, "success", count).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    companion object {
        const val SIZE = 10L * 1024 * 1024
    }
}
