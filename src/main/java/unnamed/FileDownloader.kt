/*
 * One call builds, configures and starts an Aria task, and returns the task id that create gives
 * back.
 */
package unnamed

import android.content.Context
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import com.welveno.base.data.net.HostSetting
import java.io.File

/**
 * Downloads through Aria into the cache folder, so the caller's registered Aria listener gets the
 * task's progress. The URL is reached through the host setting. The app's own cache needs no
 * storage permission, so Aria's check for one is skipped.
 */
object FileDownloader {

    /**
     * The file goes to context.cacheDir under fileName; ignoreFilePathOccupy lets that path be
     * used even if another Aria task has claimed it.
     */
    @JvmStatic
    fun download(context: Context, url: String, fileName: String): Long =
        Aria.download(context).load(HostSetting.rewrite(url))
            .setFilePath(File(context.cacheDir, fileName).path)
            .option(HttpOption().setFileLenAdapter(LengthAdapter))
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()

    /** Aria's own adapter matches the header name's case exactly; HTTP leaves the case free. */
    private object LengthAdapter : IHttpFileLenAdapter {
        // The lookup ignores case: "content-length: 2048" gives 2048. Only the first value counts,
        // and a missing or non-numeric header gives -1.
        override fun handleFileLen(headers: Map<String, List<String>>): Long =
            headers.entries.firstOrNull { "Content-Length".equals(it.key, true) }
                ?.value?.firstOrNull()?.toLongOrNull() ?: -1
    }
}
