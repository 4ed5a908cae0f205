/*
 * Shares text or bitmaps through the system chooser and saves bitmaps to device storage.
 * shareImage has saveBitmap write the bitmap to the app's external cache, insert a copy into
 * MediaStore images and request a media scan. saveBitmap then returns a FileProvider content URI
 * on API 24 and up, or a file URI below that, and shareImage sends it as the EXTRA_STREAM of an
 * ACTION_SEND intent. saveImageToGallery writes a JPEG into an lzys folder at the external storage
 * root. I/O errors are printed and become null or false results, while shareMessage catches
 * nothing.
 */
package com.kevin.lib.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * @desc :  分享工具类
 * 1) 调用系统方法，分享文字，图片
 * 2) 保存普通图片，到本地。
 */
object ShareUtil {
    /**
     * 调用系统方法分享,分享的是图片
     */
    fun shareImage(
        context: Context,
        bitmap: Bitmap,
        title: String
    ) {
        // A millisecond timestamp in the name gives each share its own file, named share, then the
        // millis, then .jpg.
        val uri = saveBitmap(
            context,
            bitmap,
            "share" + System.currentTimeMillis() + ".jpg"
        )
        // Covers failures to start the chooser, which are only logged.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(
                Intent.createChooser(
                    intent,
                    title
                )
            )
        } catch (e: Exception) {
            Log.e(
                "LOG_TAG",
                "Unable to share image,  logs : $e"
            )
        }
    }

    /**
     * 调用系统方法分享文字
     */
    fun shareMessage(
        context: Context,
        dialogTitle: String,
        shareMessage: String
    ) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        val chooser = Intent.createChooser(shareIntent, dialogTitle)
        context.startActivity(chooser)
    }

    private fun saveBitmap(
        context: Context,
        bm: Bitmap,
        picName: String
    ): Uri? {
        try {
            val path = "${context.externalCacheDir?.absolutePath}${File.separator}$picName"
            Log.d("zll", "   ${path}")
            val f = File(path)
            // Parent folders and the file are created only when missing, and the stream below
            // overwrites an existing file.
            if (!f.exists()) {
                f.parentFile.mkdirs()
                f.createNewFile()
            }
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.PNG, 70, out)
            out.flush()
            out.close()
            try {
                // Caught here so that a failed gallery insert still lets the method return the
                // share URI.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    f.getAbsolutePath(),
                    picName,
                    null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            val uri = getUriForFile(context, f)
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f))
            )
            return uri
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached after an I/O failure, which gives shareImage a null URI.
        return null
    }

    fun saveImageToGallery(context: Context, bmp: Bitmap): Boolean {
        val fileDir: File =
            Environment.getExternalStorageDirectory()
        val dirPath: String =
            fileDir.getAbsolutePath() + File.separator + "lzys"
        val dir = File(dirPath)
        if (!dir.exists()) {
            // mkdir makes only this last folder.
            dir.mkdir()
        }
        val fileName =
            System.currentTimeMillis().toString() + ".jpg"
        val file = File(dir, fileName)
        try {
            val fos: FileOutputStream = FileOutputStream(file) //创建文件
            val isSuccess: Boolean =
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            )
            // False when the bitmap could not be encoded; an IOException also ends in false.
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun getUriForFile(
        context: Context?,
        file: File?
    ): Uri? {
        var uri: Uri? = null
        if (context == null || file == null) {
            throw NullPointerException()
        }
        // Apps targeting API 24 and up may not pass file URIs to other apps, so a FileProvider
        // content URI is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider
                .getUriForFile(
                    context,
                    "com.kevin.lz13.fileProvider", //与清单文件中android:authorities保持一致
                    file
                )
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }
}
