/*
 * Click handler that asks for media permissions and, once they are granted, saves the service QR
 * code drawable to the gallery. invoke first shows a top tips dialog, then requests
 * READ_MEDIA_IMAGES on API 33 and above, or the external storage read and write pair below it.
 * When PermissionX reports the result, the companion callbacks dismiss the tips dialog and then
 * either save the image or show a toast. Nothing happens if the activity is finishing.
 */
package com.ralterix.videogallery.utils

import android.Manifest
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.showToast
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.ralterix.videogallery.widget.dialog.CustomDialog

class ServiceDialogClick(private val activity: FragmentActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        // Skipping a finishing activity means no dialog is shown and no permission request starts
        // on a host that is going away.
        if (!activity.isFinishing) {
            if (Build.VERSION.SDK_INT >= 33) {
                var dialog = DialogHelper.getTopPermissionTipsDialog(activity, "图片读取权限")
                dialog.show()
                // Only this branch registers an explain-reason callback, so a denial on the older
                // storage path goes straight to the result callback with no rationale dialog.
                PermissionX.init(activity).permissions(Manifest.permission.READ_MEDIA_IMAGES)
                    .onExplainRequestReason { scope, deniedList -> showDeniedDialog(scope, deniedList) }
                    .request { allGranted, grantedList, deniedList ->
                        onImagesPermissionResult(dialog, activity, allGranted, grantedList, deniedList)
                    }
            } else {
                var dialog = DialogHelper.getTopPermissionTipsDialog(activity)
                dialog.show()
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .request { allGranted, grantedList, deniedList ->
                        onStoragePermissionResult(dialog, activity, allGranted, grantedList, deniedList)
                    }
            }
        }
    }

    companion object {

        /** 被拒权限的说明弹窗：PermissionX 的说明弹窗，确定时再次申请，不可返回或点外部关闭 */
        @JvmStatic
        fun showDeniedDialog(scope: ExplainScope, deniedList: List<String>) {
            scope.showRequestReasonDialog(deniedList, "请授予存储权限", "确定", "取消")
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
            // The tips dialog is dismissed before the outcome is checked, so it closes whether
            // allGranted is true or false.
            dialog.dismiss()
            if (allGranted) {
                SaveDrawableImageUtils.saveDrawableImageToGallery(
                    activity,
                    com.ralterix.peoplefilm.R.drawable.img_dialog_service_qrcode
                )
            } else {
                showToast("请授予存储权限")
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
            // Follows the same flow as the images result. grantedList and deniedList are not read
            // here; only allGranted decides between saving and the toast.
            dialog.dismiss()
            if (allGranted) {
                SaveDrawableImageUtils.saveDrawableImageToGallery(
                    activity,
                    com.ralterix.peoplefilm.R.drawable.img_dialog_service_qrcode
                )
            } else {
                showToast("请授予存储权限")
            }
        }
    }
}
