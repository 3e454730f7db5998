/*
 * Shows a paged list of articles for the group passed in the "data" extra, with pull-to-refresh
 * and load-more, and opens a tapped article in a web view. initView builds the adapter and title,
 * loadData starts the first refresh and installs the listeners, and loadMore fetches a page on the
 * IO dispatcher and applies it on the main thread. mPageNo is shared between the two listeners and
 * the success branch, so the next load-more page depends on the last successful request.
 */
package com.welveno.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.NetWorkKeysArticle
import com.welveno.base.data.bean.NetWorkKeysBean
import com.welveno.base.data.net.reportApi
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.wifi.adapter.TabAdapter
import com.welveno.wifi.databinding.ActivityNetworkInformationBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabNetworkInformationActivity :
    BaseActivity<BaseViewModel<*>, ActivityNetworkInformationBinding>() {

    /**
     * The cast throws if the extra is missing or of another type. Both reads of bean sit inside a
     * try or a runCatching, so such a failure only leaves the title blank and fails the request.
     */
    val bean by lazy { intent.getSerializableExtra("data") as NetWorkKeysBean }
    /**
     * Last page loaded successfully. For example, after a refresh it is 1, so load-more asks for
     * page 2 and becomes 2 only if that request succeeds.
     */
    var mPageNo: Int = 1
    var mAdapter: TabAdapter? = null
    var mList= mutableListOf<NetWorkKeysArticle>()

    override fun getLayoutId(): Int = R.layout.activity_network_information

    @SuppressLint("ResourceType")
    override fun initView() {
        ImmersionBar.with(this)

            .keyboardEnable(true)
            .titleBarMarginTop(com.welveno.ad.R.id.title_bar)
            .titleBar(com.welveno.ad.R.id.title_bar)
            .statusBarDarkFont(true).init()

        val tvTitle = findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val ivBack = findViewById<View>(com.welveno.base.R.id.iv_back)

        // Guards the first read of bean, so a bad extra does not crash initView.
        try {
            tvTitle.setTextSize(18f)
            tvTitle.setText(bean.name)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        mAdapter = TabAdapter(mList)
        // Reads the adapter's current data, so taps on appended pages resolve to the right article
        // id.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            toH5(mAdapter!!.data[position].id)
        }

        mDataBinding.recyclerView.setAdapter(mAdapter)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        // The first page comes from the refresh listener set below, which requests page 1.
        mDataBinding.refreshLayout.autoRefresh()
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            // 加载更多
            loadMore(true, mPageNo + 1)
        }
        mDataBinding.refreshLayout.setOnRefreshListener {
            // 刷新
            loadMore(false, 1)
        }
    }

    private fun loadMore(isLoadMore: Boolean, pageNo: Int) {

        // runCatching turns network or parsing errors into the onFailure branch, so no exception
        // leaves the coroutine. Each page is requested with a page size of 20.
        launch(Dispatchers.IO) {
            runCatching {
                // 请求接口
                reportApi.getNetworkKeysTabArticle(
                    hashMapOf(
                        "groupId" to bean.id,
                        "pageNo" to pageNo.toString(),
                        "pageSize" to "20",
                        "type" to "article"
                    )
                )
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // Load-more appends the page and advances mPageNo. Refresh clears, replaces
                    // the list and resets mPageNo to 1. Load-more asks for the page after mPageNo,
                    // refresh for page 1.
                    if (isLoadMore) {
                        //加载更多
                        mAdapter?.addData(response.data.list)
                        mPageNo += 1
                        //完成更多加载
                        mDataBinding.refreshLayout.finishLoadMore()
                    } else {
                        //刷新
                        mAdapter?.data?.clear()
                        mList.addAll(response.data.list)
                        mAdapter?.setList(response.data.list)
                        mPageNo = 1
                        //完成刷新
                        mDataBinding.refreshLayout.finishRefresh()
                    }
                }
            }.onFailure {
                // Failure does not check isLoadMore, so both the load-more and refresh states are
                // ended, as failed, whichever one started the request.
                withContext(Dispatchers.Main) {
                    mDataBinding.refreshLayout.finishLoadMore(false)
                    mDataBinding.refreshLayout.finishRefresh(false)
                }
            }

        }
    }

    /**
     * Appends the article id to a fixed detail page address and opens it in WebViewLibActivity
     * from this activity.
     */
    private fun toH5(id: String) {
        WebViewLibActivity.startActivity(
            this@TabNetworkInformationActivity,
            "https://common-h5.example/networkNews_detail?id=" + id, true
        )
    }


}
