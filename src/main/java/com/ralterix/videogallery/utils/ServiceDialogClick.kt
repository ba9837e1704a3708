package com.ralterix.videogallery.utils

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import i7.b
import i7.g
import i7.h_2
import com.ralterix.videogallery.widget.dialog.CustomDialog
import app.common.m_2

class ServiceDialogClick(private val activity: FragmentActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        // A finishing activity is skipped, so no dialog or permission request starts on a window
        // that is going away.
        if (!activity.isFinishing) {
            // From API 33, image access uses READ_MEDIA_IMAGES. Older levels ask for the external
            // storage read and write permissions instead.
            if (Build.VERSION.SDK_INT >= 33) {
                var dialog = DialogHelper.getTopPermissionTipsDialog(activity, "图片读取权限")
                // The tips dialog is shown before the request and passed to the result handler,
                // which dismisses it.
                dialog.show()
                val request = t0.a_2(activity).C(Manifest.permission.READ_MEDIA_IMAGES)
                request.q = CrashCallback()
                request.d(ApkReader(dialog, activity, 0))
            } else {
                var dialog = DialogHelper.getTopPermissionTipsDialog(activity)
                dialog.show()
                val request = t0.a_2(activity)
                    .C(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                request.d(ApkReader(dialog, activity, 1))
            }
        }
    }

    companion object {

        /** 被拒权限的说明弹窗：展示弹窗并设置按钮点击与关闭监听 */
        @JvmStatic
        fun showDeniedDialog(scope: b, deniedList: List<String>) {
            val builder = scope.a
            val chainTask = scope.b
            val dialog = h7.a_2(builder.activity, deniedList, builder.c, builder.d)
            builder.i = true
            val permissions = dialog.a
            // With no permissions in dialog.a, the chain continues without showing anything.
            if (permissions.isEmpty()) {
                chainTask.a()
            } else {
                builder.f = dialog
                dialog.show()
                if (dialog.g.e.childCount == 0) {
                    dialog.dismiss()
                    chainTask.a()
                }
                val positiveButton: View = dialog.g.f
                var negativeButton: Button? = null
                // The negative button is wired only when dialog.d is non-null.
                if (dialog.d != null) {
                    negativeButton = dialog.g.c
                }
                // Back presses and outside taps cannot close this dialog.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                positiveButton.isClickable = true
                positiveButton.setOnClickListener(g(dialog, chainTask, permissions, builder))
                if (negativeButton != null) {
                    negativeButton.isClickable = true
                    negativeButton.setOnClickListener(a4.a_2(8, dialog, chainTask))
                }
                builder.f?.setOnDismissListener(h_2(builder))
            }
        }

        /** 图片读取权限结果：授权后保存二维码到相册 */
        @JvmStatic
        fun onImagesPermissionResult(
            dialog: CustomDialog,
            activity: FragmentActivity,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // The tips dialog closes whatever the result. If any permission is denied, nothing is
            // saved.
            dialog.dismiss()
            if (allGranted) {
                SaveDrawableImageUtils.saveDrawableImageToGallery(
                    activity,
                    com.ralterix.peoplefilm.R.drawable.img_dialog_service_qrcode
                )
            } else {
                m_2.l("请授予存储权限")
            }
        }

        /** 存储读写权限结果：授权后保存二维码到相册 */
        @JvmStatic
        fun onStoragePermissionResult(
            dialog: CustomDialog,
            activity: FragmentActivity,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // Same flow as the images result: dismiss first, then save only when every permission
            // was granted.
            dialog.dismiss()
            if (allGranted) {
                SaveDrawableImageUtils.saveDrawableImageToGallery(
                    activity,
                    com.ralterix.peoplefilm.R.drawable.img_dialog_service_qrcode
                )
            } else {
                m_2.l("请授予存储权限")
            }
        }
    }
}
