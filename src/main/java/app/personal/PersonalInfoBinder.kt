/*
 * Binds the user's profile to the personal screen and opens the pickers used to edit it. With type
 * 0, invoke takes a UserInfoResp and fills the avatar, name, binding rows, gender, birthday and
 * area; any other type takes the clicked View and dispatches to onClick. In onClick, type 1 closes
 * the screen, 2 opens a gender options picker, 3 a birthday time picker, and any other value an
 * area picker. Each picker is built from a PickerConfig and shares an ObjectRef with its
 * PickerViewInitializer, so the layout buttons can reach the picker once it exists. Choices go
 * back through activity.viewModel.updateUserInfo, not straight into the rows.
 */
package app.personal

import android.view.View
import android.widget.TextView
import app.picker.config.PickerConfig
import app.picker.listener.OnLayoutInflatedListener
import app.picker.listener.OnOptionsSelectListener
import app.picker.listener.OnTimeSelectListener
import app.picker.view.OptionsPicker
import app.picker.view.TimePicker
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.city.CityHelper
import com.ralterix.videogallery.ui.activity.login.BindPhoneActivity
import com.ralterix.videogallery.net.bean.UserInfoResp
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.toColor
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.Calendar
import java.util.Date

class PersonalInfoBinder(private val activity: PersonalActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(info: Any?) {
        when (type) {
            0 -> activity.apply {
                // The cast is to a nullable type, so a null argument passes and leaves every view
                // untouched.
                info as UserInfoResp?
                val binding = dataBinding
                if(info != null) {
                    // The avatar branch follows the activity's own userInfo at call time, not the
                    // info argument.
                    if(userInfo?.login_type == 2) {
                        // Glide is only started while the activity is not finishing; the nickname
                        // below is set either way.
                        if (!isFinishing) {
                            Glide.with(this).load(info.head_img_url)
                                .placeholder(
                                    if (!isLatestFilm()) R.drawable.img_default_head
                                    else R.drawable.icon_app_logo
                                )
                                .into(binding.mustHeadIv)
                        }
                        binding.mustNameTv.text = info.nickname
                    } else {
                        // The local image is chosen in order: isHappyFilm first, then not
                        // isLatestFilm, and otherwise the app logo.
                        binding.mustHeadIv.setImageResource(
                            if(isHappyFilm()) R.drawable.img_not_login_head
                            else if(!isLatestFilm()) R.drawable.img_default_head
                            else R.drawable.icon_app_logo
                        )
                        // Under any of the three checks the name is the trimmed mobile number;
                        // otherwise it is a fixed prefix plus the user id, e.g. id 42 gives the
                        // prefix followed by "42".
                        binding.mustNameTv.text = when {
                            isBtFilm() || isHappyFilm() || isLatestFilm() -> info.mobile.trim()
                            else -> "影视小主" + info.id
                        }
                    }
                    // Each binding-row view is looked up with findViewById and used through safe
                    // calls, so a layout without these views skips them without error.
                    if(isHappyFilm()) {
                        findViewById<View>(R.id.any_personal_bind)?.visibility = View.VISIBLE
                        val phoneText = findViewById<TextView>(R.id.must_phone_tv)
                        val phoneItem = findViewById<View>(R.id.must_phone_any)
                        val wxText = findViewById<TextView>(R.id.must_wx_tv)
                        val wxItem = findViewById<View>(R.id.must_wx_any)
                        phoneText?.text = if(info.mobile.isEmpty()) "未绑定" else "已绑定"
                        // The click opens phone binding only while the mobile captured in this
                        // info snapshot is empty, the same test that picks the row text.
                        phoneItem?.clickDelay { if (info.mobile.isEmpty()) BindPhoneActivity.start(activity) }
                        // Only an explicit false shows the unbound text; a null userInfo makes the
                        // comparison false, so the bound text appears.
                        wxText?.text = if(userInfo?.is_bind_wechat == false) "未绑定" else "已绑定"
                        // Tapping the WeChat row reuses PersonalOptionClickListener type 1, which
                        // starts authorization only when the account is not yet bound.
                        wxItem?.clickDelay(clickAction = PersonalOptionClickListener(activity, 1)::onClick)
                    }
                    // Filled values use editColor and empty ones hintColor; under isHappyFilm both
                    // are the same grey.
                    val editColor = if(isHappyFilm()) "#999999".toColor() else "#333333".toColor()
                    val hintColor = "#999999".toColor()
                    // Codes 1 and 2 match what OptionPickedListener sends (picker index plus one);
                    // any other code shows the placeholder.
                    when (info.gender) {
                        1 -> {
                            binding.mustSexTv.text = "男生"
                            binding.mustSexTv.setTextColor(editColor)
                        }
                        2 -> {
                            binding.mustSexTv.text = "女生"
                            binding.mustSexTv.setTextColor(editColor)
                        }
                        else -> {
                            binding.mustSexTv.text = "请选择"
                            binding.mustSexTv.setTextColor(hintColor)
                        }
                    }
                    // The birthday text is shown as received, and the birthday picker later parses
                    // it back with activity.dateFormat, so the two must share one format.
                    if(info.birthday != null) {
                        binding.mustBirthdayTv.text = info.birthday
                        binding.mustBirthdayTv.setTextColor(editColor)
                    } else {
                        binding.mustBirthdayTv.text = "请选择"
                        binding.mustBirthdayTv.setTextColor(hintColor)
                    }
                    // Only the first entry of area_codes is shown; the area picker later matches
                    // this text against city names to preselect its columns.
                    if(info.area_codes.size > 0) {
                        binding.mustAreaTv.text = info.area_codes[0]
                        binding.mustAreaTv.setTextColor(editColor)
                    } else {
                        binding.mustAreaTv.text = "请选择"
                        binding.mustAreaTv.setTextColor(hintColor)
                    }
                }
            }
            else -> onClick(info as View)
        }
    }

    private fun onClick(v: View) {
        // Each picker branch reads the current row text to preselect a value and sends the choice
        // to the view model rather than writing the row.
        when(type) {
            1 -> activity.finish()
            2 -> {
                val genderRange = listOf("男生", "女生")
                var selectedIndex = 0
                // The placeholder is skipped. Otherwise the row text is compared with each option,
                // e.g. the second option's text gives selectedIndex 1, and unmatched text keeps
                // index 0.
                if(activity.dataBinding.mustSexTv.text != "请选择") {
                    for ((index, item) in genderRange.withIndex())
                        if (item == activity.dataBinding.mustSexTv.text)
                            selectedIndex = index
                }
                // The holder starts empty and is handed to the layout listener before the picker
                // exists; element is filled right after construction, so the buttons find the
                // picker when clicked.
                val optionsPicker = ObjectRef<Any?>()
                val optionPickedListener: OnOptionsSelectListener = OptionPickedListener(activity)
                val builder = PickerConfig(1)
                builder.activity = activity // 设置Activity
                builder.optionsListener = optionPickedListener // 设置选择监听
                builder.selectedIndex1 = selectedIndex // 设置初始选中项
                builder.cycleMode = 0
                val pickerViewInitializer: OnLayoutInflatedListener = PickerViewInitializer(0, optionsPicker)
                builder.layoutResId = R.layout.layout_options_picker // 设置自定义布局
                builder.layoutListener = pickerViewInitializer // 设置自定义布局加载监听器
                val picker = OptionsPicker(builder)
                optionsPicker.element = picker
                // Only one column of data is given; the second level is null.
                picker.setPicker(genderRange, null) // 设置数据
                (optionsPicker.element as OptionsPicker?)?.show()
            }
            3 -> {
                // 选择出生日期
                val startDate = Calendar.getInstance()
                // Kotlin's indexed assignment here calls Calendar.set(year, month, date) for the
                // earliest date, while endDate keeps the current time and is passed as maxDate.
                startDate[1900, 1] = 1
                val endDate = Calendar.getInstance()
                val birthdayCalendar = Calendar.getInstance()
                if(activity.dataBinding.mustBirthdayTv.text != "请选择") {
                    // The row text is parsed with the same dateFormat used to write the selection
                    // below, so a chosen date round-trips; a null parse result falls back to the
                    // current date.
                    val date = activity.dateFormat.parse(activity.dataBinding.mustBirthdayTv.text.toString())
                    birthdayCalendar.time = date ?: Date()
                }
                val dateTimePicker = ObjectRef<Any?>()
                // The selected Date is formatted and sent as the birthday update.
                val timePickedListener = OnTimeSelectListener { activity.viewModel.updateUserInfo(birthday = activity.dateFormat.format(it)) }
                val builder = PickerConfig(2) // 实例化builder
                builder.activity = activity // 设置Activity
                builder.timeListener = timePickedListener // 设置选择监听
                builder.selectedDate = birthdayCalendar // 设置初始选中日期
                builder.minDate = startDate // 设置起始日期
                builder.maxDate = endDate // 设置结束日期
                builder.cycleMode = 0
                val pickerViewInitializer: OnLayoutInflatedListener = PickerViewInitializer(1, dateTimePicker)
                builder.layoutResId = R.layout.layout_time_picker // 设置自定义布局
                builder.layoutListener = pickerViewInitializer // 设置自定义布局加载监听器
                val picker = TimePicker(builder)
                dateTimePicker.element = picker
                picker.show()
            }
            else -> {
                // cities holds one list per province, so the picker's two indexes address
                // cities[i1][i2].
                val provinces = CityHelper.provinceNameList
                val cities = CityHelper.cityNameList
                var selectedIndex1 = 0
                var selectedIndex2 = 0
                if(activity.dataBinding.mustAreaTv.text != "请选择") {
                    // Every province is scanned, and the last city whose name equals the row text
                    // wins; no match leaves both indexes at 0.
                    for ((indexOfProvince, items) in cities.withIndex())
                        for ((indexOfCity, item) in items.withIndex())
                            if(activity.dataBinding.mustAreaTv.text == item) {
                                selectedIndex1 = indexOfProvince
                                selectedIndex2 = indexOfCity
                            }
                }
                val optionsPicker = ObjectRef<Any?>()
                // The string at cities[i1][i2] is sent as areaCodes, so i2 must be valid within
                // province i1's list.
                val optionPickedListener = OnOptionsSelectListener { i1, i2 -> activity.viewModel.updateUserInfo(areaCodes = cities[i1][i2]) }
                val builder = PickerConfig(1)
                builder.activity = activity // 设置Activity
                builder.optionsListener = optionPickedListener // 设置选择监听
                builder.selectedIndex1 = selectedIndex1 // 初始化选择器第一项
                builder.selectedIndex2 = selectedIndex2 // 初始化选择器第二项
                val pickerViewInitializer: OnLayoutInflatedListener = PickerViewInitializer(2, optionsPicker)
                builder.layoutResId = R.layout.layout_options_picker // 设置自定义布局
                builder.layoutListener = pickerViewInitializer // 设置自定义布局加载监听器
                val picker = OptionsPicker(builder) // 实例化选择器对象
                optionsPicker.element = picker
                // Provinces feed the first column and the per-province city lists the second.
                picker.setPicker(provinces, cities) // 设置数据
                (optionsPicker.element as OptionsPicker?)?.show() // 显示选择器
            }
        }
    }
}
