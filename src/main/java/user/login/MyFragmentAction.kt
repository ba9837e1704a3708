/*
 * A zero-argument callback whose behavior is chosen by kind. Kind 0 shows a thank-you toast, kind
 * 1 opens the Wx login dialog, and any other value opens the phone login dialog.
 */
package user.login

import app.actions.ViewActionHandler
import app.teen.gallery.DialogAction
import app.teenage.MovieActionLambda
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.utils.DialogHelper
import kotlin.jvm.internal.Lambda

/**
 * 我的页面的提示与登录弹窗操作
 */
class MyFragmentAction(private val fragment: MyFragment, private val kind: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.showToast("感谢您的支持！")
            // Kinds 1 and 2 pass a new instance of each other to the dialog helper, so each dialog
            // gets the other login path as an argument.
            1 -> DialogHelper.showWxLoginDialog(fragment.requireActivity(), { DialogAction.showDialog() },
                MyFragmentAction(fragment, 2))
            else -> DialogHelper.showPhoneLoginDialog(fragment.requireActivity(), { phone, sent ->
                MovieActionLambda(fragment, 7)(phone, sent)
            }, ViewActionHandler(fragment, 3), MyFragmentAction(fragment, 1))
        }
    }

}
