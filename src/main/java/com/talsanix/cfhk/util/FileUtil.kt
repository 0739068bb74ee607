/*
 * Reads text files and bundled assets into one string, checks for a SIM card, and creates files
 * and folders, mostly timestamped image and video files under a CameraDemo folder in the shared
 * Pictures directory. Both readers open a UTF-8 stream and join the lines. On IOException they
 * print the trace and return whatever was read so far. The create methods append a subfolder to
 * rootFolderPath, make missing folders, name the file from the current second and create it empty,
 * returning null if any exception escapes. createOrExistsFile relies on createOrExistsDir for its
 * parent folder.
 */
package com.talsanix.cfhk.util

import android.content.Context
import android.os.Environment
import android.telephony.TelephonyManager
import com.talsanix.cfhk.base.AppApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

object FileUtil {
    /**
     * Computed once, when the object is first used, so a later change of the external storage
     * location is not picked up.
     */
    private val rootFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "CameraDemo"

    fun ReadFile(path: String?): String {
        var br: BufferedReader? = null
        val sb = StringBuilder()
        try {
            br = BufferedReader(InputStreamReader(FileInputStream(path), StandardCharsets.UTF_8))
            // readLine strips the line terminator, so a file holding "a\nb" comes back as "ab".
            var line: String? = br!!.readLine()
            while (line != null) {
                sb.append(line)
                line = br!!.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // br stays null when opening fails, so close runs only on a stream that was
                // actually created.
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return sb.toString()
    }

    fun hasSimCard(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telephonyManager.simState
        // Any other state, such as a SIM still waiting for its PIN, counts as present.
        return simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT
    }

    fun ReadAsset(path: String?): String {
        var br: BufferedReader? = null
        val sb = StringBuilder()
        try {
            // Assets are opened through the context held by AppApplicationContext, not one passed
            // in by the caller.
            br = BufferedReader(InputStreamReader(AppApplicationContext.getAppContext()?.getAssets()?.open(path!!), StandardCharsets.UTF_8))
            var line: String? = br!!.readLine()
            while (line != null) {
                sb.append(line)
                line = br!!.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return sb.toString()
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     */
    fun createOrExistsFile(filePath: String): Boolean {
        val file = File(filePath)
        // 如果存在，是文件则返回 true，是目录则返回 false
        if (file.exists()) return file.isFile
        // Parent folders are made first; createNewFile returns false if the file appeared in the
        // meantime, and an IOException also yields false.
        return if (!createOrExistsDir(file.parentFile)) false else try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }

    }

    /**
     * 得到文件名
     */
    fun getFileName(pathandname: String): String? {

        // Only '/' counts as a separator: "dir/sub/a.jpg" gives "a.jpg", "a.jpg" gives null, and
        // "dir/" gives an empty string.
        val start = pathandname.lastIndexOf("/")
        val end = pathandname.length
        var result: String? = null
        if (start != -1 && end != -1) {
            result = pathandname.substring(start + 1, end)
        }
        return result
    }

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createOrExistsDir(file: File?): Boolean {
        // 如果存在，是目录则返回 true，是文件则返回 false，不存在则返回是否创建成功
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    /**
     * 创建图片文件
     *
     * @param isCrop 是否为裁剪图片
     * @return 创建或成功，null 否则
     */
    fun createImageFile(isCrop: Boolean = false): File? {
        try {
            var imageFolder = File(rootFolderPath + File.separator + "capture")
            if (!imageFolder.exists()) {
                // The mkdirs result is not checked; if the folder is still missing, createNewFile
                // throws and the method returns null.
                imageFolder.mkdirs()
            }
            // Names resolve only to the second, in the form IMG_yyyyMMdd_HHmmss.jpg or
            // IMG_yyyyMMdd_HHmmss_CROP.jpg. Two calls within one second build the same name, and
            // the existing file is then returned as it is.
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
            val fileName: String
            if (isCrop) {
                fileName = "IMG_" + sdf.format(Date()) + "_CROP.jpg"
            } else {
                fileName = "IMG_" + sdf.format(Date()) + ".jpg"
            }
            val imageFile = File(imageFolder.absolutePath + File.separator + fileName)
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            return imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 创建图片文件
     *
     * @return 创建或成功，null 否则
     */
    fun createCameraFile(folderName: String = "camera1"): File? {
        try {
            // folderName is appended unchanged, so a value containing separators makes nested
            // folders through mkdirs.
            val imageFolder = File(rootFolderPath + File.separator + folderName)
            if (!imageFolder.exists()) {
                imageFolder.mkdirs()
            }
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
            val fileName: String
            fileName = "IMG_" + sdf.format(Date()) + ".jpg"
            val imageFile = File(imageFolder.absolutePath + File.separator + fileName)
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            return imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 创建输出视频文件
     * @return 创建或成功，null 否则
     */
    fun createVideoFile(): File? {
        try {
            var videoFolder = File(rootFolderPath + File.separator + "video")
            if (!videoFolder.exists()) {
                videoFolder.mkdirs()
            }
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
            // Same second-based naming as the image files, with the VIDEO_ prefix and the .mp4
            // extension.
            val fileName = "VIDEO_" + sdf.format(Date()) + ".mp4"
            val videoFile = File(videoFolder.absolutePath + File.separator + fileName)
            if (!videoFile.exists()) {
                videoFile.createNewFile()
            }
            return videoFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }
}
