/*
 * Runs the QR scanning screen, which reads codes either from the live camera or from an image
 * picked from the gallery. Camera preview and recognition start once the camera permission is
 * granted, and again on every onResume. onStop stops the camera and onDestroy releases the
 * scanner. Results arrive through the QrScanView.Delegate callbacks. A Wi-Fi code becomes a
 * WifiObj posted on the event bus, and any other text is handed to QrcodeResultActivity.
 */
package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welveno.android.qrcode.core.QrScanView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.model.WifiObj
import com.welveno.base.util.FileUtil
import com.welveno.base.util.LogUtil
import com.welveno.base.util.clickDelay
import com.welveno.base.util.ViewUtil
import com.welveno.wifi.databinding.ActivityCaptureBinding
import com.welveno.wifi.util.DialogHelper
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

import unnamed.DeviceState
import unnamed.EventBusManager
import unnamed.PermissionHelper
import unnamed.ToastUtil

class CaptureActivity : AdBaseActivity<BaseViewModel<*>, ActivityCaptureBinding>(),
    QrScanView.Delegate {

    companion object {
        /**
         * Links the picker launched by openAlbum to the branch in onActivityResult; results with
         * any other request code are ignored there.
         */
        const val REQUEST_CODE_ALBUM = 101
    }

    /**
     * Turns the picked image Uri into a file path for scanView.decodeImage. It returns null when
     * the Intent has no data, when a document Uri comes from an authority other than the two
     * handled here, or when the scheme is neither content nor file.
     */
    private fun getImagePath(data: Intent): String? {
        val uri = data.data ?: return null
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(this, uri)) { // 如果是document类型的uri, 则通过document id来进行处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) { // 使用':'分割
                // For example, a docId of "image:42" splits into ["image", "42"], so the id is
                // "42".
                val id = docId.split(":").toTypedArray()[1]
                // Builds a row filter on the images table, such as "_id=42", for FileUtil to
                // resolve.
                val selection = MediaStore.Images.Media._ID + "=" + id
                val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                imagePath = FileUtil.parseFilePathFromUri(queryUri, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // Recent systems also give ids such as "msf:12" or "raw:/path", which are read from
                // the picked Uri itself, as a content Uri is.
                val contentUri = docId.toLongOrNull()?.let {
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                } ?: uri
                imagePath = FileUtil.parseFilePathFromUri(contentUri, null)
            }
        } else if ("content" == uri.scheme) { // 如果是content类型的Uri
            imagePath = FileUtil.parseFilePathFromUri(uri, null)
        } else if ("file" == uri.scheme) { // 如果是file类型的Uri,直接获取图片对应的路径
            // A file Uri already carries the filesystem path, so no query is needed.
            imagePath = uri.path
        }
        return imagePath
    }

    private fun openAlbum() {
        // The chosen image comes back in onActivityResult under REQUEST_CODE_ALBUM.
        val album = Intent(Intent.ACTION_GET_CONTENT)
        album.type = "image/*"
        startActivityForResult(album, REQUEST_CODE_ALBUM)
    }

    private fun requestCameraPermission() {
        // The explanation dialog is shown before the permission flow and is dismissed in both the
        // explain and result callbacks, so it does not stay on screen.
        val dialog = DialogHelper.showCameraDialog(this@CaptureActivity)
        PermissionHelper.with(this@CaptureActivity).permission(Manifest.permission.CAMERA)
            .onExplain { scope, deniedList ->
                dialog.dismiss()
            }.onResult { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                dialog.dismiss()
                if (allGranted) {
                    // Preview and recognition start as soon as the permission is granted.
                    mDataBinding.scanView.startCamera()
                    mDataBinding.scanView.startSpot()
                } else {
                    ToastUtil.show("未获取相机权限，请重试")
                }
            }
    }

    private fun requestStoragePermission() {
        val dialog = DialogHelper.showStorageDialog(this@CaptureActivity)
        PermissionHelper.with(this@CaptureActivity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplain {
                scope, deniedList ->
                dialog.dismiss()
            }.onResult { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                dialog.dismiss()
                if (allGranted) {
                    // The album opens only after the grant; a denial just shows a toast.
                    openAlbum()
                } else {
                    ToastUtil.show("未获取存储权限，请重试")
                }
            }
    }

    override fun getLayoutId() = R.layout.activity_capture

    override fun initView() {
        // In full-screen mode only the immersion bar is set up. Otherwise the title bar is pushed
        // below the status bar.
        if (DeviceState.isFullScreen()) ImmersionBar.with(this).init()
        else ImmersionBar.with(this)
            .titleBarMarginTop(com.welveno.ad.R.id.title_bar)
            .titleBar(com.welveno.ad.R.id.title_bar)
            .init()
        val tvTitle = findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvRight = findViewById<TextView>(com.welveno.ad.R.id.tv_right)
        
        val backView = findViewById<ImageView>(com.welveno.base.R.id.iv_back)
        backView.setImageResource(com.welveno.base.R.drawable.icon_back_white)
        tvTitle.text = "扫一扫"
        // In the new UI the right button shows an icon and opens the intro screen. In the old UI
        // it shows text and opens the album.
        if (DeviceState.isNewUi()) tvRight.setBackgroundResource(R.drawable.ic_more)
        else tvRight.text = "相册"
        ViewUtil.show(tvRight)
        tvTitle.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.white))
        tvRight.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.white))
        if (DeviceState.isDarkTheme()) {
            mDataBinding.container.setBackgroundColor(Color.BLACK)
        }
        // Registers this activity as the delegate, so that decoded results reach
        // onScanQRCodeSuccess.
        mDataBinding.scanView.setDelegate(this)
        backView.setOnClickListener { finish() }
        tvRight.setOnClickListener {
            if (DeviceState.isNewUi()) {
                startActivity(Intent(this@CaptureActivity, CaptureIntroActivity::class.java))
            } else {
                if (PermissionHelper.hasPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) openAlbum()
                else requestStoragePermission()
            }
        }
        // The album button does the reverse of tvRight: the new UI opens the album and the old UI
        // opens the intro screen.
        mDataBinding.albumButton.setOnClickListener {
            if(DeviceState.isNewUi()){
                if (PermissionHelper.hasPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) openAlbum()
                else requestStoragePermission()
            }else{
                startActivity(Intent(this@CaptureActivity, CaptureIntroActivity::class.java))
            }
        }

        // These views are wired only in capture or scan mode. The album icon opens the picker in
        // either UI, as the old UI's right button does.
        if(DeviceState.isCaptureMode() || DeviceState.isScanMode()) {
            val ivCaptureClose = findViewById<View>(R.id.iv_capture_close)
            ivCaptureClose.clickDelay {
                // The close icon behaves like the system back button.
                onBackPressed()
            }
            val ivCaptureAlbum = findViewById<View>(R.id.iv_capture_album)
            ivCaptureAlbum.clickDelay {
                if (PermissionHelper.hasPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) openAlbum()
                else requestStoragePermission()
            }
        }
    }

    override fun loadData() {
        // The camera permission is requested when data loading starts, and its result starts the
        // scanner.
        requestCameraPermission()
    }

    override fun initDataObserver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 相册选扫码图片
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            val imagePath = getImagePath(data)
            // imagePath is passed on as it is, even when getImagePath could not resolve it and
            // returned null.
            mDataBinding.scanView.decodeImage(imagePath)
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun onDestroy() {
        // 销毁二维码扫描服务
        mDataBinding.scanView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        // Runs every time the activity comes back to the foreground, which pairs with stopCamera
        // in onStop.
        mDataBinding.scanView.startCamera()
        mDataBinding.scanView.startSpot()
        super.onResume()
    }

    override fun onScanQRCodeOpenCameraError() {}

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result means no code was found. The method returns early and the screen stays
        // open for another try.
        if (result == null) {
            ToastUtil.show("未发现二维码")
            return
        }
        LogUtil.e("扫描结果为：" + result)
        // 设置震动时长
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        vibrator!!.vibrate(100L)
        // Wi-Fi codes go back as an event to whichever component listens for WifiObj. Any other
        // content opens the result screen with the raw text under "qrcode_content".
        if (WifiHelper.isWifiQrcode(result)) {
            val wifiInfo = WifiHelper.parseQrcode(result)
            // Maps the QR security type to the value WifiObj takes: WEP stays "WEP", WPA becomes
            // "PSK", and anything else, including open networks, becomes "".
            val capabilities = if ("WEP" == wifiInfo.t) "WEP" else if ("WPA" == wifiInfo.t) "PSK" else ""
            // The object is built from wifiInfo.s, an empty string, the mapped capabilities, and
            // wifiInfo.p as the password.
            val wifiObj = WifiObj(wifiInfo.s, "", capabilities, password = wifiInfo.p)
            EventBusManager.getInstance().post(wifiObj)
            finish()
        } else {
            val intent = Intent(this@CaptureActivity, QrcodeResultActivity::class.java)
            intent.putExtra("qrcode_content", result)
            startActivity(intent)
        }
        finish()
    }

    override fun onStop() {
        // Stops the camera while the screen is not visible; onResume starts it again.
        mDataBinding.scanView.stopCamera()
        super.onStop()
    }
}
