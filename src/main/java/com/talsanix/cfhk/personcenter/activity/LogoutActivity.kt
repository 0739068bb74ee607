/*
 * Runs the personal settings screen, which shows the app version, links to the user agreement and
 * privacy policy, lets the user change their avatar and lets them log out. Tapping the avatar
 * opens a two-item list dialog; item 0 opens the gallery after a storage permission check, and
 * item 1 takes a photo into a private file and then sends it to a crop activity. Those results
 * come back through onActivityResult, which shows the image with Glide and uploads it to OSS using
 * the STS token fetched when the screen opens. On OSS success, onSuccess sends the URL held in the
 * shared FILE_NAME to the view model, and the upload observer stores it as the user's head icon.
 * Logout goes through a confirm dialog and the view model, then clears the stored login and user
 * state and restarts at the login screen.
 */
package com.talsanix.cfhk.personcenter.activity

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.LoginActivity
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.base.App
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.FILE_NAME
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.base.view.CFListDialog
import com.talsanix.cfhk.databinding.ActivityLogoutBinding
import com.talsanix.cfhk.entity.RespToken
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.personcenter.viewmodel.MessageModel
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.FileUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.OssService
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 个人中心
 */
class LogoutActivity : BaseToolBarBindingActivity<ActivityLogoutBinding>(), OssService.ProgressCallback,
    AdapterView.OnItemClickListener{
    /**
     * Set only by handleImageOnKitKat from the gallery result and read there after an
     * isInitialized check, so it can keep a path from an earlier pick.
     */
    lateinit var imagePath: String
    /**
     * Output file of the crop step; gotoCrop assigns it and the REQUEST_CODE_CAPTURE_CROP result
     * reads it, so it has to survive between the two calls.
     */
    private var imageCropFile: File? = null
    /**
     * Request body for vm.upload, created in initView and cleared and refilled on each onSuccess.
     */
    private lateinit var map: MutableMap<String, String>
    /**
     * Recreated on every avatar tap and kept so onItemClick can dismiss it before acting on the
     * choice.
     */
    private var dialog: CFListDialog? = null
    private var adapter: ListAdapter? = null
    private val vm by viewModels<MessageModel>()
    /**
     * Assigned only when the token observer sees status 200. Both upload paths read it, so picking
     * an image before a successful token response shows a failure message and uploads nothing.
     */
    private lateinit var respToken: RespToken
    /**
     * Gallery request code; it must differ from the camera (6) and crop (7) codes so that
     * onActivityResult can tell the results apart.
     */
    private val CHOOSE_PHOTO = 2
    /**
     * Passes true so the inflated layout is attached directly to the container the toolbar base
     * activity supplies.
     */
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean): ActivityLogoutBinding {
        return ActivityLogoutBinding.inflate(inflater, container, true)
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; when it is granted the gallery opens at once, otherwise
     * both storage permissions are requested with code 1 and the gallery opens from
     * onRequestPermissionsResult.
     */
    private fun requestPermissino() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),1)
        }else{
            openAlbum()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when{
            requestCode == 1 -> {
                // Only the first result, which is write storage, decides; an empty result array
                // counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openAlbum()
                }else{
                    ToastUtil.showMessage("你拒绝了该权限")
                }
            }
        }
    }

    /**
     * Turns the picked image URI into a file path, shows it, then uploads it. If no branch assigns
     * imagePath, the earlier value is reused, and on the first pick nothing is shown or uploaded.
     */
    private fun handleImageOnKitKat(data: Intent) {
        val uri = data.data
        // The image picker may return either a document URI or a plain content or file URI, and
        // each kind is resolved to a filesystem path differently.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri ,则通过document id 处理
            val docId = DocumentsContract.getDocumentId(uri)
            if (uri != null) {
                // A document URI from any other authority leaves imagePath unchanged.
                if ("com.android.providers.media.documents" == uri.authority) {
                    // A media document id has the form type:number, for example "image:42", so
                    // this takes "42" and selects the row whose _ID is 42.
                    val id = docId.split(":").toTypedArray()[1] // 解析除数字类型的 document id
                    val selection = MediaStore.Images.Media._ID + "=" + id
                    // When the query finds no row, calling toString on null stores the text
                    // "null", and the property then counts as initialized.
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection).toString()
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(docId)
                    )
                    imagePath = getImagePath(contentUri, null).toString()
                }
            }
        } else if (uri != null) {
            // A null scheme compares as false in both branches, so such a URI leaves imagePath
            // unchanged.
            if (uri.scheme.equals("content", ignoreCase = true)) {
                imagePath = getImagePath(uri, null).toString()
            } else if (uri.scheme.equals("file", ignoreCase = true)) {
                imagePath = uri.path.toString()
            }
        }
        if (!::imagePath.isInitialized) return
        Log.e("imagepath = $imagePath")
        Glide.with(this)
            .load(imagePath)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.female)
            .into(vb.ibPic)
        if (!::respToken.isInitialized) {
            ToastUtil.showMessage("上传失败")
            return
        }
        val accessKeyId = respToken.data.accessKeyId
        val accessKeySecret = respToken.data.accessKeySecret
        val endpoint = respToken.data.endpoint
        val bucket = respToken.data.bucket
        val stsToken = respToken.data.stsToken

        // A new OSS client is built for each upload from the temporary credentials; its progress,
        // success and failure come back to this activity through ProgressCallback.
        val ossService = OssService(this, accessKeyId,
            accessKeySecret, endpoint, bucket, stsToken)
        ossService.initOSSClient()
        ossService.setProgressCallback(this)
        showProgressDialog()
        val fileName = FileUtil.getFileName(imagePath)
        // FILE_NAME is written before the upload starts because onSuccess sends it to the server
        // and the upload observer saves it as the head icon.
        FILE_NAME = "https://oss-bucket.example/$fileName"
        ossService.beginupload(this, fileName, imagePath)
    }

    /**
     * Queries the resolver with the optional selection and reads the DATA column of the first row;
     * it returns null when the cursor is null or empty, and it closes the cursor in both of those
     * cases.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        //通过Uri和selection来获取真实的图片路径
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)




        if (requestCode == CHOOSE_PHOTO){
            if (resultCode == Activity.RESULT_OK){
                // A gallery result is handled only on API 19 and above and only with non-null
                // data; otherwise it is ignored.
                if (Build.VERSION.SDK_INT>=19){
                    if (data != null)
                        handleImageOnKitKat(data)
                }
            }
        }else if (requestCode == REQUEST_CODE_CAPTURE_RAW && resultCode == Activity.RESULT_OK) {
            // The camera wrote the photo into imageFile; it is wrapped in a FileProvider URI so
            // the crop activity can read it, and !! throws if imageFile is no longer set.
            val uri = FileProvider.getUriForFile(this,  AUTHORITY, imageFile!!)
            gotoCrop(uri)
        }
        else if (requestCode == REQUEST_CODE_CAPTURE_CROP && resultCode == Activity.RESULT_OK) {
            // The cropped image is in imageCropFile; if that file is null, path, fileName and the
            // uploaded path are null as well.
            val path = imageCropFile?.absolutePath
            Glide.with(this)
                .load(path)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.female)
                .into(vb.ibPic)
            if (!::respToken.isInitialized) {
                ToastUtil.showMessage("上传失败")
                return
            }
            val accessKeyId = respToken.data.accessKeyId
            val accessKeySecret = respToken.data.accessKeySecret
            val endpoint = respToken.data.endpoint
            val bucket = respToken.data.bucket
            val stsToken = respToken.data.stsToken
            val ossService = OssService(this, accessKeyId,
                accessKeySecret, endpoint, bucket, stsToken)
            ossService.initOSSClient()
            ossService.setProgressCallback(this)
            showProgressDialog()
            val fileName = path?.let { FileUtil.getFileName(it) }
            FILE_NAME = "https://oss-bucket.example/$fileName"
            ossService.beginupload(this, fileName, path)
        }
    }

    /**
     * Uses FileUtil.createImageFile, not this class's method, and does nothing if it returns null.
     * It asks for a 1:1, 500x500 JPEG written to the crop file instead of returned in the intent.
     */
    private fun gotoCrop(sourceUri: Uri) {
        imageCropFile = FileUtil.createImageFile(true)
        if (imageCropFile != null) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 500)
            intent.putExtra("outputY", 500)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.setDataAndType(sourceUri, "image/*")
            intent.putExtra("scaleUpIfNeeded", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The source is a FileProvider content URI, so on N and above the crop app needs
                // explicit read and write grants to open it.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }
            val outputUri = Uri.fromFile(imageCropFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            Log.d("tag", "输入 $sourceUri")
            Log.d("tag", "输出 $outputUri")
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CROP)
        }
    }

    private fun openAlbum() {
        // Lets any app that provides images answer the request; the result comes back under
        // CHOOSE_PHOTO.
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        startActivityForResult(intent,CHOOSE_PHOTO)
    }

    @Composable
    fun row() {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
                Text(text = "用户协议",
                    modifier= Modifier
                        .clickable {
                            val bundle = Bundle()
                            bundle.putString(
                            "ARG_STRING_TITLE",
                            "用户协议"
                        )
                        bundle.putString(
                            "ARG_STRING_URL",
                            "https://portal.example/digital-manager/disclaimer.html"
                        )
                        startActivitySafely(WebActivity::class, bundle)

                    },color= Color.Red)
                Spacer(Modifier.width(10.dp))
                Text(text = "隐私政策",
                    Modifier.clickable {

                        val bundle = Bundle()
                        bundle.putString(
                            "ARG_STRING_TITLE",
                            "隐私政策"
                        )
                        bundle.putString(
                            "ARG_STRING_URL",
                            "https://portal.example/digital-manager/policy.html"
                        )
                        startActivitySafely(WebActivity::class, bundle)

                    },color= Color.Red)
        }
    }

    override fun initView() {
        setToolBarTitle(R.string.person_setting)
        vb.tvVersion.text = "当前版本:${AppApplicationContext.appVersion}"
        // Hosts the Compose link row inside the view-based layout.
        findViewById<ComposeView>(R.id.my_composable).setContent {
            row()
        }
        val list = arrayListOf<String>()
        list.add("选择相册")
        list.add("拍照")
        // The order of the list matters, because onItemClick treats index 0 as the gallery and
        // index 1 as the camera.
        adapter = ListAdapter()
        adapter?.replaceListData(list)
        vb.ibPic.setOnClickListener {
            dialog = CFListDialog(this)
            dialog!!.setAdapter(adapter!!)
            dialog!!.setOnItemClickListener(this)
            dialog!!.show()
        }
        vb.personSvLogout.setOnClickListener {
            DialogUtils.showCFAlertDialog(this,"确定退出当前账号吗?") { dialog, which ->
                showProgressDialog()
                vm.logout(AuthUtil.getPhoneNumber(this))
            }
        }
        setRightViewVisible(false)
        // Created here so that it exists before any OSS upload can reach onSuccess.
        map = mutableMapOf()
        if (!TextUtils.isEmpty(ClientUser.headIcon)) {
            Glide.with(this)
                .load(ClientUser.headIcon)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.female)
                .into(vb.ibPic)
        }
        // The token request starts as soon as the screen opens; its result reaches respToken only
        // through the observer in registerObserver.
        vm.token()
    }

    override fun registerObserver() {
        vm.obToken().observe(this){
            // Responses that are not OK are ignored, so respToken stays unset or keeps its
            // previous value.
            if (it.status == HttpResp.STATUS_OK) {
                respToken = it
            }
        }
        vm.obUpload().observe(this){
            if (it.isOk()) {
                ToastUtil.showMessage("上传成功")
                // Stores the same URL that onSuccess sent, since both read the global FILE_NAME
                // that was set when the upload began.
                ClientUser.headIcon = FILE_NAME
            } else {
                ToastUtil.showMessage("上传失败")
            }
        }
        vm.obLogout().observe(this){
            closeProgressDialog()
            if (it.isOk()){
                // Clears the stored login and resets the project selection to index 0 with an
                // empty name, then releases the cached user and config. Every activity is finished
                // before the login screen is started.
                AuthUtil.clearLoginAuthorization(this)
                AuthUtil.setProjectSelectedIndex(this,0)
                AuthUtil.setProjectName(this,"")
                Thread.sleep(100)
                ClientUser.release()
                ConfigProvider.release()
                App.INSTANCE.finishAllActivity()
                val intent = Intent(this,LoginActivity::class.java)
                startActivity(intent)
            } else {
                ToastUtil.showMessage("退出失败")
            }
        }
    }

    /**
     * Used for both the capture URI and the crop source URI, so the two steps resolve through the
     * same provider.
     */
    val AUTHORITY = "com.talsanix.cfhk.fileProvider"
    var imageFile: File? = null
    var imgUri: Uri? = null
    /**
     * Creates the target file and makes sure it exists. On N and above it passes a FileProvider
     * URI with a read grant, and on older versions it passes a file URI. The camera starts only if
     * an app can handle the intent; otherwise nothing happens.
     */
    private fun gotoCaptureRaw() {
        imageFile = createImageFile()
        if (imageFile != null && !imageFile!!.exists())
            imageFile!!.createNewFile()
        if (imageFile != null){
            val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                //将拍取的照片保存到指定URI
                imgUri = FileProvider.getUriForFile(this, AUTHORITY, imageFile!!)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile))
            }
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            if (intent.resolveActivity(packageManager) != null)
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_RAW)
        }
    }

    /**
     * Builds a path in the app's private files directory under CameraDemo, named IMG_ followed by
     * the yyyyMMdd_HHmmss timestamp, with an optional _CROP suffix and a .jpg extension. Two calls
     * within the same second give the same name. It returns null if any step throws.
     */
    fun createImageFile(isCrop: Boolean = false): File? {
        try {
            val storageDir = File(filesDir.absolutePath + File.separator + "CameraDemo")
            if (!storageDir.exists())
                storageDir.mkdirs()
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName: String = if (isCrop) "IMG_" + timeStamp + "_CROP" + ".jpg"
            else "IMG_" + timeStamp + ".jpg"
            return File(storageDir.absolutePath + File.separator + imageFileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Request codes for the camera result and the crop result, matched in onActivityResult.
     */
    val REQUEST_CODE_CAPTURE_RAW = 6   //拍照获取原图
    val REQUEST_CODE_CAPTURE_CROP = 7  //拍照获取裁剪图


    override fun onRightViewClick() {
        super.onRightViewClick()

    }

    /**
     * Progress is ignored; the progress dialog stays open until onFailed or onSuccess closes it.
     */
    override fun onProgressCallback(progress: Double) {

    }

    override fun onFailed() {
        closeProgressDialog()
    }

    /**
     * Runs after the file reaches OSS and sends the consultant id, the new head icon URL and the
     * project id to the server. FILE_NAME!! depends on the upload path having set it before
     * beginupload.
     */
    override fun onSuccess() {
        closeProgressDialog()
        map.clear()
        map["consultantId"] = AuthUtil.getConsultantId(this)
        map["headIconUrl"] = FILE_NAME!!
        map["projectId"] = AuthUtil.getProjectId(this)
        vm.upload(map)
    }

    /**
     * Position 0 goes through the storage check to the gallery. Position 1 asks PermissionX for
     * camera and both storage permissions, and opens the camera only if all of them are granted;
     * otherwise it does nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog?.dismiss()
        if (position==0)
            requestPermissino()
        else if(position==1){
            PermissionX.init(this).permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        gotoCaptureRaw()
                    }
                }
        }
    }

    /**
     * Binds each option string into the filter_sort_tv text view of the filter_popup_sort_item row
     * layout.
     */
    class ListAdapter : EzAdapter<String>(R.layout.filter_popup_sort_item) {
        override fun bindLineData(pojo: String, position: Int, vh: ViewHolder) {
            vh.findView<TextView>(R.id.filter_sort_tv).apply {
                this as TextView
                text = pojo
            }
        }
    }
}
