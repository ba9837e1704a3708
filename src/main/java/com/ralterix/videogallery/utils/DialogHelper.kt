/*
 * Builds and shows the app's modal dialogs, and also supplies a couple of small helpers for phone
 * checks and code countdowns. Most show methods follow the same order: create a CustomDialog,
 * inflate a layout or view binding, fill in texts, attach click-handler objects through
 * clickDelay, set the cancel flags, and call show only if the activity is not finishing. Texts,
 * colors and layout tweaks branch on the isBtFilm, isNationalFilm, isHappyFilm, isLatestFilm and
 * isPeopleFilm checks. The phone login dialog keeps its countdown and can-get-code state in Ref
 * holders that are handed to its send-code handler, and countdown works on the same holder types.
 * setBusinessId reads AdConfigCache.businessId and, when it is empty, loads it in a coroutine.
 */
package com.ralterix.videogallery.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.DialogAskBinding
import com.ralterix.videogallery.databinding.DialogDeleteHistoryBinding
import com.ralterix.videogallery.databinding.DialogLoginPrivacyBinding
import com.ralterix.videogallery.databinding.DialogPrivacyBinding
import com.ralterix.videogallery.databinding.DialogPrivacyConfirmBinding
import com.ralterix.videogallery.databinding.DialogPrivacyStrictBinding
import com.ralterix.videogallery.net.bean.MovieDetailResp
import ad.splash.ProcessLifecycleScopeProvider
import com.ralterix.videogallery.widget.dialog.CustomDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.ads.AdListener
import java.util.regex.Pattern

/**
 * The object has no fields, so each call builds a new dialog and new views. The only values shared
 * across calls are read from AdConfigCache.
 */
object DialogHelper {

    /**
     * Returns the dialog without showing it, so the caller must call show and dismiss. Back press
     * cancels the dialog, but a touch outside does not.
     */
    fun getLoadingDialog(context: Context, text: String = "加载中"): CustomDialog {
        val dialog = CustomDialog(context)
        // The layout is inflated with a null root, so the layout_* attributes on its root view are
        // not applied here. The dialog's setContentView decides the sizing instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_splash, null)
        val tipView = view.findViewById<TextView>(R.id.must_tip_tv)
        tipView?.text = text
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        return dialog
    }

    /**
     * Same pattern as getLoadingDialog: the dialog is built but not shown. Both texts default to a
     * storage-permission explanation, and the safe calls let a layout that lacks either TextView
     * still produce a dialog.
     */
    fun getTopPermissionTipsDialog(activity: Activity, permissionName: String = "存储权限", permissionDesc: String = "为联系客服提供保存二维码到相册功能"): CustomDialog {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_top_permission_tips, null)
        val permissionNameTV = view.findViewById<TextView>(R.id.must_permission_name_tv)
        val permissionDescTV = view.findViewById<TextView>(R.id.must_permission_desc_tv)
        permissionNameTV?.text = permissionName
        permissionDescTV?.text = permissionDesc
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        return dialog
    }

    /**
     * Returns a bare View rather than a dialog, so the caller decides where to attach it.
     */
    fun getRewardVideoTipView(activity: Activity): View {
        val view = activity.layoutInflater.inflate(R.layout.dialog_reward_video_tip, null)
        val tipView = view.findViewById<TextView>(R.id.must_tip_tv)
        // businessId fills the %s placeholder. For example, a value of "A1" gives
        // "奖励申请中(A1)...请勿退出".
        tipView?.text = String.format("奖励申请中(%s)...请勿退出", AdConfigCache.businessId)
        return view
    }

    /**
     * The ^ and $ anchors together with matches() require the whole string to fit: a three-digit
     * prefix from the listed segments followed by exactly eight digits, 11 digits in all. For
     * example, "13812345678" matches 13[0-9] plus eight digits and returns true, while
     * "1381234567" has only seven trailing digits and returns false.
     */
    fun checkPhone(phone: String): Boolean {
        // 11位手机号
        val telRegex = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$"
        // The pattern is compiled again on every call.
        return Pattern.compile(telRegex).matcher(phone).matches()
    }

    fun checkPrivacy(activity: Activity, privacyCheckBox: CheckBox?, doInCheck: () -> Unit) {
        // The action runs at once only when the box is present and checked. A null or unchecked
        // box opens the login privacy dialog instead, and CheckPrivacyAction gets both the box
        // and the action.
        if (privacyCheckBox != null && privacyCheckBox.isChecked) {
            doInCheck()
        } else {
            val privacyCheckFallback = CheckPrivacyAction(privacyCheckBox, doInCheck)
            showLoginPrivacyDialog(activity, privacyCheckFallback)
        }
    }

    /**
     * Joins the year name, the first area name and the type names with " | ", skipping empty
     * names. A null response gives "". For example, year "Y", area "A" and types ["T1", "", "T3"]
     * trace to "Y", then "Y | A", then "Y | A | T1"; the empty name is skipped, and the result is
     * "Y | A | T1 | T3".
     */
    private fun buildTipString(movieDetailResp: MovieDetailResp?): String {
        if (movieDetailResp == null) {
            return ""
        }
        val info = movieDetailResp.year_info
        val name = info?.name ?: ""
        var tip = if (name.isNotEmpty()) name else ""
        var name1 = ""
        // Only the first entry of area_list is used. A separator is added before it only when the
        // year name was non-empty.
        if (movieDetailResp.area_list.isNotEmpty()) {
            name1 = movieDetailResp.area_list[0].name ?: ""
            if (name1.isNotEmpty()) {
                if (name.isNotEmpty()) {
                    tip += " | "
                }
                tip += name1
            }
        }
        if (movieDetailResp.type_list.isNotEmpty()) {
            // Index 0 adds a separator only if something came before it, while later indexes
            // always prefix " | " to a non-empty name.
            movieDetailResp.type_list.forEachIndexed { index, item ->
                val name2 = item.name ?: ""
                if (index == 0) {
                    if ((name.isNotEmpty() || name1.isNotEmpty()) && name2.isNotEmpty()) {
                        tip += " | "
                    }
                    if (name2.isNotEmpty()) {
                        tip += name2
                    }
                } else {
                    if (name2.isNotEmpty()) {
                        tip = tip + " | " + name2
                    }
                }
            }
        }
        return tip
    }

    //region 各弹出框
    fun showServiceDialog(activity: FragmentActivity) {
        // The dialog is built and shown in one call, so nothing is returned. The close handler
        // receives the dialog and the save handler receives the activity.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_service, null)
        // The !! calls below make must_save_any and must_close_any required in dialog_service; a
        // missing view throws NullPointerException before the dialog is shown.
        val saveAny = view.findViewById<View>(R.id.must_save_any)
        val closeAny = view.findViewById<View>(R.id.must_close_any)

        // 设置点击事件
        closeAny!!.clickDelay(clickAction = ServiceDialogCloseClick(dialog))
        saveAny!!.clickDelay(clickAction = ServiceDialogClick(activity))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        // show is skipped while the activity is finishing, because a dialog cannot be added to a
        // window that is being torn down. The built dialog is then dropped.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * sendMobileCode receives the phone number and a success callback, and doMobileLogin is an
     * AdListener. All three callbacks reach the caller only through the handler objects attached
     * below.
     */
    fun
            showPhoneLoginDialog(
        activity: Activity,
        sendMobileCode: (phone: String, success: () -> Unit) -> Unit,
        doMobileLogin: AdListener,
        toWxLogin: () -> Unit
    ) {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_phone_login, null)
        // 获取视图引用
        val cancelAny = view.findViewById<View>(R.id.must_close_any)
        val phoneEdit = view.findViewById<EditText>(R.id.must_phone_et)
        val codeEdit = view.findViewById<EditText>(R.id.must_code_et)
        val codeInfoTV = view.findViewById<TextView>(R.id.must_code_tv)
        val checkBox = view.findViewById<CheckBox>(R.id.must_check_box)
        val privacyTV = view.findViewById<TextView>(R.id.must_privacy_tv)
        val loginAny = view.findViewById<View>(R.id.must_login_any)
        val loginInfoTV = view.findViewById<TextView>(R.id.must_login_tv)
        val wxLoginAny = view.findViewById<View>(R.id.must_login_wx_any)

        // The counter sits in a Ref.IntRef so the send-code handler and countdown's posted
        // runnables change one shared value across clicks. A local Int could not be changed from
        // those objects.
        val mCountDown: Ref.IntRef = Ref.IntRef()
        mCountDown.element = 60 //默认60秒
        // This flag starts true, and countdown sets it back to true once the counter reaches 0.
        val mCanGetCode: Ref.BooleanRef = Ref.BooleanRef()
        mCanGetCode.element = true


        // The close, send and login views are optional through ?., while wxLoginAny is required by
        // !!.
        cancelAny?.clickDelay(clickAction = PhoneLoginCloseAction(dialog))
        codeInfoTV?.clickDelay(clickAction =PhoneLoginSendClickAction(phoneEdit, mCanGetCode,sendMobileCode,codeEdit, mCountDown, codeInfoTV)
        )
        // The submit handler gets both inputs, the privacy checkbox, the activity, doMobileLogin
        // and the dialog.
        loginAny?.clickDelay(clickAction =PhoneLoginSubmitClick(phoneEdit, codeEdit, activity, checkBox,doMobileLogin, dialog))
        wxLoginAny!!.clickDelay(clickAction =PhoneLoginWechatClick(dialog,toWxLogin))

        // Each watcher receives the opposite EditText along with the login views, so a change in
        // either field can be checked against both inputs.
        phoneEdit?.addTextChangedListener(PhoneLoginCodeWatcher(codeEdit, loginAny, loginInfoTV, codeInfoTV))
        codeEdit?.addTextChangedListener(PhoneLoginButtonWatcher(phoneEdit, loginAny, loginInfoTV))

        // 设置隐私政策文本
        if (privacyTV != null) {
            // strService and strPolicy each appear as substrings of strAll.
            SpanTextUtils.setPrivacySpanText(
                textView = privacyTV,
                color = "#FFB600".toColor(),
                strAll = "《用户协议》与《隐私政策》",
                strService = "《用户协议》",
                strPolicy = "《隐私政策》"
            )
        }
        // 设置弹窗属性
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Same structure as showPhoneLoginDialog, without text inputs. must_login_phone_any is
     * required by !!, and the other views are optional.
     */
    fun showWxLoginDialog(activity: Activity, doWxLogin: () -> Unit, toPhoneLogin: () -> Unit) {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_wx_login, null)
        val cancelAny = view.findViewById<View>(R.id.must_close_any)
        val checkBox = view.findViewById<CheckBox>(R.id.must_check_box)
        val privacyTV = view.findViewById<TextView>(R.id.must_privacy_tv)
        val loginAny = view.findViewById<View>(R.id.must_login_any)
        val phoneLoginAny = view.findViewById<View>(R.id.must_login_phone_any)


        // 设置点击事件
        cancelAny?.clickDelay(clickAction = WxLoginDismissClick(dialog))
        // The login handler receives the privacy checkbox, activity, dialog and doWxLogin; this
        // method never calls doWxLogin itself.
        loginAny?.clickDelay(clickAction = WxLoginClick(activity,checkBox,dialog,doWxLogin))
        phoneLoginAny!!.clickDelay(clickAction = WxLoginPhoneClick(dialog, toPhoneLogin))

        // 设置隐私政策文本
        if (privacyTV != null) {
            SpanTextUtils.setPrivacySpanText(
                textView = privacyTV,
                color = "#FFB600".toColor(),
                strAll = "《用户协议》与《隐私政策》",
                strService = "《用户协议》",
                strPolicy = "《隐私政策》"
            )
        }
        // 设置弹窗属性
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Both cancel flags are false, so neither back press nor an outside touch closes this dialog;
     * only the attached click handlers remain as ways out. Title, close view and warn colors apply
     * only to the four film checks in needModifyUIType.
     */
    fun showAskDialog(activity: Activity, content: String, onConfirm: () -> Unit = AskDialogNoop1,
                      onCancel: () -> Unit = AskDialogNoop2,
                      strConfirm: String = "确定", strCancel: String = "取消",
                      title: String = "温馨提示",
                      isWarnMode: Boolean = false, showClose: Boolean = false) {
        val dialog = CustomDialog(activity)
        val inflater = LayoutInflater.from(activity)
        val binding: DialogAskBinding = DialogAskBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        // For any flavor outside these four, the title and showClose arguments are ignored here.
        // The title is still read later in the isLatestFilm branch.
        val needModifyUIType = isBtFilm() || isNationalFilm() || isHappyFilm() || isLatestFilm()
        val confirmTV: TextView = binding.confirmText
        if(needModifyUIType){
            val titleTV = binding.root.findViewById<TextView>(R.id.must_title_tv)
            val closeAny = binding.root.findViewById<View>(R.id.must_close_any)
            // The close view is made visible only when showClose is true and the view exists;
            // otherwise it keeps the layout's own visibility.
            if(showClose&&closeAny!=null){
                closeAny.visibility = View.VISIBLE
            }
            titleTV?.text = title.ifEmpty { "温馨提示" }
            closeAny?.clickDelay(clickAction = AskDialogDismissAction(dialog))
            // Warn mode recolors the confirm button only when it is a ShapeTextView and only for
            // isBtFilm or isNationalFilm. The Bt branch sets white text and a red fill, the
            // National branch changes only the fill, and the Happy and Latest flavors keep the
            // layout colors.
            if(isWarnMode&& confirmTV is ShapeTextView){
                if(isBtFilm()){
                    confirmTV.setTextColor("#FFFFFF".toColor())
                    // applyBackground is called after solidColor is set so that the new fill
                    // reaches the view.
                    confirmTV.shapeBuilder?.apply {
                        solidColor = "#FF2222".toColor()
                        applyBackground(confirmTV)
                    }
                }else if(isNationalFilm()){
                    confirmTV.shapeBuilder?.apply {
                        solidColor = "#FF2900".toColor()
                        applyBackground(confirmTV)
                    }
                }
            }
        }
        val contentTV: TextView = binding.contentText
        contentTV.text = content

        confirmTV.text = strConfirm
        binding.cancelText.text = strCancel

        // For isNationalFilm, an empty content hides the message row with GONE, so it takes no
        // space.
        if(isNationalFilm()){
            if(content.isEmpty()){
                contentTV.visibility = View.GONE
            }
        }else if(isLatestFilm()){
            if(title.isEmpty()){
                val titleTV = binding.root.findViewById<TextView>(R.id.must_title_tv)
                titleTV?.visibility = View.GONE
                // The cast assumes the content text sits in a LinearLayout. Any other parent would
                // throw ClassCastException.
                val layoutParams = contentTV.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins((23.dp()),(22.dp()),(23.dp()),(2.dp()))
                contentTV.layoutParams = layoutParams
            }
        }

        // Each button handler gets the dialog and its own callback; the defaults are
        // AskDialogNoop1 and AskDialogNoop2.
        confirmTV.clickDelay(clickAction = AskDialogConfirmAction(dialog,onConfirm))
        binding.cancelText.clickDelay(clickAction = AskDialogCancelAction(dialog,onCancel))

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Non-cancelable privacy prompt. The link color and wording depend on the flavor, and in the
     * when chain the first matching check wins.
     */
    fun showLoginPrivacyDialog(activity: Activity, onAgree: () -> Unit = LoginPrivacyNoop) {
        val dialog = CustomDialog(activity)
        val inflater = LayoutInflater.from(activity)
        val binding: DialogLoginPrivacyBinding = DialogLoginPrivacyBinding.inflate(inflater)

        dialog.setContentView(binding.root)
        val themeColor = when{
            isBtFilm() -> "#22F4AA".toColor()
            isNationalFilm() -> "#0400FF".toColor()
            isHappyFilm() -> "#FF0000".toColor()
            isLatestFilm() -> "#FFC024".toColor()
            else-> "#378DF8".toColor()
        }
        val contentTV: TextView = binding.contentText
        // Each wording must contain the same bracketed title as xiyiTitle. Only isNationalFilm
        // uses 《用户服务协议》, in both strings.
        val xieyi = if(isNationalFilm()){
            "《用户服务协议》与《隐私政策》"
        }else if(isLatestFilm()){
            "已阅读并同意《用户协议》和《隐私政策》"
        } else {
            "请阅读并同意《用户协议》和《隐私政策》"
        }
        val xiyiTitle = if(isNationalFilm())"《用户服务协议》" else "《用户协议》"
        SpanTextUtils.setPrivacySpanText(
            textView = contentTV,
            color = themeColor,
            strAll = xieyi,
            strService = xiyiTitle,
            strPolicy = "《隐私政策》"
        )

        // Only the agree handler receives onAgree. The decline handler is given just the dialog,
        // so no callback from the caller reaches it.
        binding.agreeText.clickDelay(clickAction = LoginPrivacyAgreeAction(dialog,onAgree))
        binding.disagreeText.clickDelay(clickAction = LoginPrivacyDismissAction(dialog))

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Plain two-button confirmation that cannot be cancelled by back press or an outside touch.
     * Each button handler gets the dialog and its callback.
     */
    fun showDeleteHistoryDialog(activity: Activity, onConfirm: () -> Unit = DeleteHistoryNoop1,
                                onCancel: () -> Unit = DeleteHistoryNoop2) {
        val dialog = CustomDialog(activity)
        val inflater = LayoutInflater.from(activity)
        val binding: DialogDeleteHistoryBinding = DialogDeleteHistoryBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        binding.confirmText.clickDelay(clickAction = DeleteHistoryConfirmAction(dialog,onConfirm))
        binding.cancelText.clickDelay(clickAction = DeleteHistoryCancelAction(dialog,onCancel))

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * A null data leaves every field at the layout's defaults, but the close handler and show
     * still run. Empty values fall back to placeholder texts.
     */
    fun showMovieDescDialog(activity: Activity, data: MovieDetailResp?) {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_movie_desc, null)
        val nameTV = view.findViewById<TextView>(R.id.must_name_tv)
        val closeAny = view.findViewById<View>(R.id.must_close_any)
        val scoreTV = view.findViewById<TextView>(R.id.must_score_tv)
        val tipTV = view.findViewById<TextView>(R.id.must_tip_tv)
        val performerTV = view.findViewById<TextView>(R.id.must_performer_tv)
        val descTV = view.findViewById<TextView>(R.id.must_desc_tv)
        data?.also {
            nameTV?.run {
                text = it.title.ifEmpty { "暂无标题" }
            }
            scoreTV?.run {
                // The score is shown with a 分 suffix; for example, 8.5 becomes "8.5分".
                text = "${it.score}分"
            }
            tipTV?.run {
                var tipValue = buildTipString(it)
                // An empty tip uses INVISIBLE, not GONE, so its row still takes space. Every call
                // inflates a new view, so the tip never needs to be made visible again.
                if(tipValue.isEmpty()){
                    visibility = View.INVISIBLE
                    tipValue = ""
                }
                text = tipValue
            }
            performerTV?.run {
                text = (it.performer ?: "").ifEmpty { "未知" }
            }
            descTV?.run {
                text = (it.desc ?: "").ifEmpty { "暂无简介" }
            }
        }
        closeAny?.clickDelay(clickAction = MovieDescDismissAction(dialog))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * onConfirm and onCancel take a () -> Unit argument, unlike onClose. Here they are only
     * passed, together with the dialog, to their click handlers, which must supply that argument.
     */
    fun showVipDialog(activity: Activity, onClose: () -> Unit = VipNoopAction,
                      onConfirm: (() -> Unit) -> Unit = VipNoopHandlerA,
                      onCancel: (() -> Unit) -> Unit = VipNoopHandlerB) {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_vip, null)
        val closeAny = view.findViewById<View>(R.id.must_close_any)
        val confirmAny = view.findViewById<View>(R.id.must_confirm_any)
        val cancelAny = view.findViewById<View>(R.id.must_cancel_any)
        // 设置点击事件
        closeAny?.clickDelay(clickAction = VipCloseClick(dialog,onClose))
        confirmAny?.clickDelay(clickAction = VipConfirmClick(onConfirm,dialog))
        cancelAny?.clickDelay(clickAction = VipCancelClick(onCancel,dialog))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Picks between two layouts. The strict layout is used only when isStrictMode is true and
     * channelKoin equals "003"; every other case, including strict mode on another channel, uses
     * the standard layout. Both variants end up non-cancelable.
     */
    fun showPrivacyDialog(
        activity: Activity,
        isFirstShow: Boolean = true,
        isStrictMode: Boolean = false,
        onAgree: () -> Unit = PrivacyDialogNoOpOne,
        onDisAgree: () -> Unit = PrivacyDialogNoOpTwo
    ) {
        val dialog = CustomDialog(activity)
        // These link colors differ from the ones in showLoginPrivacyDialog; for example,
        // isHappyFilm uses #2B4A8C here but #FF0000 there.
        val themeColor = when{
            isHappyFilm()->"#2B4A8C".toColor()
            isBtFilm()->"#089564".toColor()
            isNationalFilm()->"#0400FF".toColor()
            isLatestFilm()->"#FFB600".toColor()
            else-> "#388FF8".toColor()
        }
        if (isStrictMode && channelKoin == "003") {
            val inflater = LayoutInflater.from(activity)
            val binding: DialogPrivacyStrictBinding = DialogPrivacyStrictBinding.inflate(inflater)
            dialog.setContentView(binding.root)
            val businessIdTV: TextView = binding.businessText
            // The greeting goes into businessText in the strict layout and into titleText in the
            // standard one.
            setBusinessId(activity, businessIdTV)
            // In the strict layout, isBtFilm and isNationalFilm leave contentText at the layout's
            // default text, and only the privacyText line below is set for them.
            if(isPeopleFilm()){
                SpanTextUtils.setPrivacySpanText(
                    textView = binding.contentText,
                    color = themeColor,
                    strAll = activity.getString(R.string.privacy_content),
                    strService = "《用户协议》",
                    strPolicy = "《隐私政策》"
                )
            }else if(isLatestFilm()){
                SpanTextUtils.setPrivacySpanText(
                    textView = binding.contentText,
                    color = themeColor,
                    strAll = "我们将通过《用户协议》和《隐私政策》帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。",
                    strService = "《用户协议》",
                    strPolicy = "《隐私政策》"
                )
                // must_content1_tv is looked up by id and may be missing from the layout, hence
                // the safe call.
                val content1TV = binding.root.findViewById<TextView>(R.id.must_content1_tv)
                content1TV?.text ="${activity.getString(R.string.app_name)}稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。"
            }else if(isHappyFilm()){
                binding.contentText.text = activity.getString(R.string.privacy_content)
            }
            val xiyi = if(isNationalFilm()){
                "《用户服务协议》及《隐私政策》"
            }else{
                "《用户协议》及《隐私政策》"
            }
            val xiyiTitle = if(isNationalFilm()){
                "《用户服务协议》"
            }else{
                "《用户协议》"
            }
            SpanTextUtils.setPrivacySpanText(
                textView = binding.privacyText,
                color = themeColor,
                strAll = xiyi,
                strService = xiyiTitle,
                strPolicy = "《隐私政策》"
            )
            // The strict agree handler also receives the binding, while the disagree handler gets
            // only the dialog and onDisAgree.
            binding.agreeButton.clickDelay(clickAction = PrivacyDialogStrictAgreeClick(binding,dialog,onAgree))
            binding.disagreeButton.clickDelay(clickAction = PrivacyDialogDisagreeClick(dialog,onDisAgree))
        } else {
            val inflater = LayoutInflater.from(activity)
            val binding: DialogPrivacyBinding = DialogPrivacyBinding.inflate(inflater)
            dialog.setContentView(binding.root)
            val businessIdTV: TextView = binding.titleText
            setBusinessId(activity, businessIdTV)
            // The else branch, which covers isPeopleFilm among others, uses the privacy_content
            // string resource as the linked text.
            val content = when{
                isBtFilm() || isHappyFilm() || isLatestFilm()-> "查看完整版《用户协议》及《隐私政策》"
                isNationalFilm()-> "查看完整版《用户服务协议》及《隐私政策》"
                else-> activity.getString(R.string.privacy_content)
            }
            val titleKeyword = if(isNationalFilm())"《用户服务协议》" else "《用户协议》"

            // isLatestFilm puts the fixed sentence into contentText and content into
            // must_privacy_tv. isBtFilm and isNationalFilm fill only must_privacy_tv, while
            // isHappyFilm fills must_privacy_tv and sets contentText to the unlinked resource
            // text.
            if(isPeopleFilm()){
                SpanTextUtils.setPrivacySpanText(
                    textView = binding.contentText,
                    color = themeColor,
                    strAll = content,
                    strService = titleKeyword,
                    strPolicy = "《隐私政策》"
                )
            }else if(isLatestFilm()){
                SpanTextUtils.setPrivacySpanText(
                    textView = binding.contentText,
                    color = themeColor,
                    strAll = "我们将通过《用户协议》和《隐私政策》帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。",
                    strService = titleKeyword,
                    strPolicy = "《隐私政策》"
                )
                val mustPrivacyTV = binding.root.findViewById<TextView>(R.id.must_privacy_tv)
                mustPrivacyTV?.run {
                    SpanTextUtils.setPrivacySpanText(
                        textView = this,
                        color = themeColor,
                        strAll = content,
                        strService = titleKeyword,
                        strPolicy = "《隐私政策》"
                    )
                }
                val content1TV = binding.root.findViewById<TextView>(R.id.must_content1_tv)
                content1TV?.text ="${activity.getString(R.string.app_name)}稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。"
            }else if(isBtFilm()||isNationalFilm()){
                val privacyTV = binding.root.findViewById<TextView>(R.id.must_privacy_tv)
                privacyTV?.run {
                    SpanTextUtils.setPrivacySpanText(
                        textView = this,
                        color = themeColor,
                        strAll = content,
                        strService = titleKeyword,
                        strPolicy = "《隐私政策》"
                    )
                }
            }else if(isHappyFilm()){
                val privacyTV = binding.root.findViewById<TextView>(R.id.must_privacy_tv)
                privacyTV?.run {
                    SpanTextUtils.setPrivacySpanText(
                        textView = this,
                        color = themeColor,
                        strAll = content,
                        strService = titleKeyword,
                        strPolicy = "《隐私政策》"
                    )
                }
                binding.contentText.text = activity.getString(R.string.privacy_content)
            }
            // On a repeat showing the decline button reads "退出". PrivacyDialogFirstShowClick also receives
            // isFirstShow along with both callbacks.
            if (!isFirstShow) {
                binding.actionText.text = "退出"
            }
            // 设置点击事件
            binding.containerLayout.clickDelay(clickAction = PrivacyDialogAgreeClick(binding,dialog,onAgree))
            binding.closeView.clickDelay(clickAction = PrivacyDialogContainerClick(binding))
            binding.actionText.clickDelay(clickAction = PrivacyDialogFirstShowClick(dialog,isFirstShow,activity,onDisAgree,onAgree))
        }
        // 设置弹窗属性
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Non-cancelable agree/decline dialog. Only isLatestFilm changes the title, adding the app
     * name to it.
     */
    fun showPrivacyConfirmDialog(activity: Activity,
                                 onAgree: () -> Unit = PrivacyConfirmNoOpOne,
                                 onDisAgree: () -> Unit = PrivacyConfirmNoOpTwo) {
        val dialog = CustomDialog(activity)
        val inflater = LayoutInflater.from(activity)
        val binding: DialogPrivacyConfirmBinding = DialogPrivacyConfirmBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        if(isLatestFilm()){
            val titleTV = binding.root.findViewById<TextView>(R.id.must_title_tv)
            titleTV?.text = "您需要同意本隐私政策才能继续使用${activity.getString(R.string.app_name)}APP"
        }
        binding.agreeButton.clickDelay(clickAction = PrivacyConfirmAgreeClick(dialog,onAgree))
        binding.disagreeText.clickDelay(clickAction = PrivacyConfirmDisagreeClick(dialog,onDisAgree))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    //endregion

    // 私有辅助方法
    private fun setBusinessId(activity: Activity, view: TextView) {
        // text is the greeting shown without an id, and format is the same greeting with a %s slot
        // for the id. For example, isHappyFilm with id "B7" ends as "亲爱的用户（B7）!", while the
        // default branch puts (%s) right after 尊敬的用户.
        val text = when{
            isBtFilm() -> "欢迎来到" + activity.getString(R.string.app_name)
            isNationalFilm() -> "感谢您信任并使用" + activity.getString(R.string.app_name) +"!"
            isHappyFilm() -> "亲爱的用户"
            isLatestFilm()->"欢迎您使用"+activity.getString(R.string.app_name)+"!"
            else-> "尊敬的用户:\n衷心感谢您选用" + activity.getString(R.string.app_name) + "!"
        }
        val format = when{
            isBtFilm() -> "欢迎来到" + activity.getString(R.string.app_name) + "（%s）"
            isNationalFilm() -> "感谢您信任并使用" + activity.getString(R.string.app_name) +"!（%s）"
            isHappyFilm() -> "亲爱的用户（%s）!"
            isLatestFilm()->"欢迎您使用"+activity.getString(R.string.app_name)+"!（%s）："
            else-> "尊敬的用户(%s):\n衷心感谢您选用" + activity.getString(R.string.app_name) + "!"
        }
        // The plain greeting is written first so the view is not blank while an asynchronous load
        // is running.
        view.text = text
        // An ObjectRef holder is used so the same reference can be handed to loadBusinessId inside
        // the coroutine.
        val businessId = Ref.ObjectRef<String>()
        businessId.element = AdConfigCache.businessId
        // A cached non-empty id formats the text right away and returns before any coroutine
        // starts.
        if (businessId.element.isNotEmpty()) {
            view.text = String.format(format,businessId.element)
            return
        }
        // 本地尚无业务编号时异步获取后再显示
        ProcessLifecycleScopeProvider().launch {
            // A new ProcessLifecycleScopeProvider is created for each call, so setBusinessId
            // returns before this load finishes. format is passed along so the id can be inserted
            // later.
            loadBusinessId(businessId, activity, view, format)
        }
    }
    /**
     * Each tick shows "<n>S", decrements the counter and posts the next tick 1000 ms later on the
     * TextView. For example, 60 shows "60S" and leaves 59; after "1S" the counter is 0, and the
     * next tick restores "获取验证码", resets the counter to 60 and sets the flag back to true. The
     * counter is expected to be non-negative.
     */
    fun countdown(mCountDown: Ref.IntRef, codeInfoTV: TextView?,mCanGetCode: Ref.BooleanRef) {
        if (mCountDown.element == 0) {
            codeInfoTV?.text = "获取验证码"
            mCountDown.element = 60
            mCanGetCode.element = true
        } else {
            // With a null TextView nothing is posted, so the counter drops once and the ticking
            // stops without resetting the flag.
            codeInfoTV?.text = "${mCountDown.element}S"
            mCountDown.element--
            codeInfoTV?.postDelayed({ countdown(mCountDown, codeInfoTV, mCanGetCode) }, 1000)
        }
    }
}
