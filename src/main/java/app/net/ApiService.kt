/*
 * Declares the backend endpoints as Retrofit suspend functions. Every call is a form-url-encoded
 * POST whose fields come from a HashMap. Every response is a BaseResponse wrapping an
 * endpoint-specific type, which ApiClient.request unwraps by its code. Paths with a leading slash
 * resolve against the root of the host the current Retrofit was built for. EncryptInterceptor
 * rewrites each form body into a JSON body before sending, so the keys put in these maps become
 * JSON keys.
 */
package app.net

import com.ralterix.videogallery.net.bean.AppBannerResp
import com.ralterix.videogallery.net.bean.BannerResp
import com.ralterix.videogallery.net.bean.BaseResponse
import com.ralterix.videogallery.net.bean.CollectResp
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeHeadMovieResp
import com.ralterix.videogallery.net.bean.HomeMovieResp
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.HotMovieResp
import com.ralterix.videogallery.net.bean.IsCollectResp
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.net.bean.MovieDetailResp
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.net.bean.MovieTypeResp
import com.ralterix.videogallery.net.bean.RankMovieResp
import com.ralterix.videogallery.net.bean.RatingBean
import com.ralterix.videogallery.net.bean.UserInfoResp
import com.ralterix.videogallery.net.bean.VideoTypeResp
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    /**
     * 获取Banner活动广告接口
     */
    @FormUrlEncoded
    @POST("/banner/list")
    suspend fun getBannerList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<BannerResp>

    /**
     * 首页列表数据接口
     */
    @FormUrlEncoded
    @POST("/home/groupList")
    suspend fun getHomeGroupList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HomeMovieResp>

    /**
     * 排行榜数据接口
     */
    @FormUrlEncoded
    @POST("/happy/rankList")
    suspend fun getHappyRankList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<RatingBean>

    /**
     * 更新用户信息接口
     */
    @FormUrlEncoded
    @POST("/customer/updateInfo")
    suspend fun updateUserInfo(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<UserInfoResp>

    /**
     * 影片详情接口
     */
    @FormUrlEncoded
    @POST("/movie/find")
    suspend fun findMovieDetail(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieDetailResp>

    /**
     * 排行榜影片列表接口
     */
    @FormUrlEncoded
    @POST("/rank/movieList")
    suspend fun getRankMovieList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<RankMovieResp>

    /**
     * 绑定手机号接口
     */
    @FormUrlEncoded
    @POST("/customer/bindMobile")
    suspend fun bindMobile(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 游客注册接口
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    suspend fun registerTourist(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>



    /**
     * 影片列表接口
     */
    @FormUrlEncoded
    @POST("/movie/list")
    suspend fun getMovieList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieResp>

    /**
     * 视频分类接口
     */
    @FormUrlEncoded
    @POST("/video/typeList")
    suspend fun getVideoTypeList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<VideoTypeResp>

    /**
     * 请求指定地址的接口
     */
    @FormUrlEncoded
    @POST
    suspend fun getUrl(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<String>

    /**
     * 账号注销
     */
    @FormUrlEncoded
    @POST("/center/unregister")
    suspend fun unregister(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 首页Banner接口
     */
    @FormUrlEncoded
    @POST("/banner/list")
    suspend fun getHomeBannerList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HomeBannerResp>

    /**
     * 首页头部视频获取接口
     */
    @FormUrlEncoded
    @POST("/home/groupInfo")
    suspend fun getHomeGroupInfo(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HomeHeadMovieResp>

    /**
     * 我的收藏列表数据获取接口
     */
    @FormUrlEncoded
    @POST("/collect/list")
    suspend fun getCollectList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<CollectResp>

    /**
     * 获取影片分类接口
     */
    @FormUrlEncoded
    @POST("/movie/typeAll")
    suspend fun getMovieTypeAll(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieTypeResp>

    /**
     * 绑定微信接口
     */
    @FormUrlEncoded
    @POST("/customer/bindWechat")
    suspend fun bindWechat(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    suspend fun sendMobileCode(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 获取用户信息接口
     */
    @FormUrlEncoded
    @POST("/customer/info")
    suspend fun getUserInfo(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<UserInfoResp>

    /**
     * 收藏影片接口
     */
    @FormUrlEncoded
    @POST("/collect/collect")
    suspend fun collectMovie(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieResp>

    /**
     * 热门影片列表接口
     */
    @FormUrlEncoded
    @POST("/movie/hotList")
    suspend fun getHotMovieList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HotMovieResp>

    /**
     * 判断影片是否被收藏
     */
    @FormUrlEncoded
    @POST("/collect/isCollect")
    suspend fun isCollected(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<IsCollectResp>

    /**
     * Posts to /common/application/openBanner and decodes AppBannerResp. As with the other
     * endpoints, whether its fields are encrypted depends on EncryptInterceptor checking the full
     * URL, host included, for -test or report-api. The fixed client fields that the interceptor
     * adds overwrite any same-named entries put in this map.
     */
    @FormUrlEncoded
    @POST("/common/application/openBanner")
    suspend fun getAppOpenBanner(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<AppBannerResp>

    /**
     * 最新影片列表接口
     */
    @FormUrlEncoded
    @POST("/movie/newList")
    suspend fun getNewMovieList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HappyHomeMovieResp>

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    suspend fun doWechatLogin(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 随机影片列表接口
     */
    @FormUrlEncoded
    @POST("/movie/randList")
    suspend fun getRandMovieList(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieResp>

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    suspend fun doMobileLogin(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<LoginResp>

    /**
     * 首页tab接口
     */
    @FormUrlEncoded
    @POST("/home/homeTab")
    suspend fun getHomeTab(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<HomeTabResp>

    /**
     * 取消收藏接口
     */
    @FormUrlEncoded
    @POST("/collect/delCollect")
    suspend fun cancelCollect(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<MovieResp>
}
