/*
 * Declares the app's REST calls as a Retrofit service interface, where each method describes one
 * HTTP request through its verb annotation, path, headers and parameter annotations. Calls with
 * relative paths are resolved against the base URL of the Retrofit instance that builds this
 * interface, while calls declared with a full URL ignore that base. Most calls return an RxJava
 * Observable of HttpResult, which wraps the typed payload. The few calls to outside services
 * return a bare Observable of Object instead. Using the Retrofit RxJava adapter, no request is
 * sent until a caller subscribes to the returned Observable.
 */
package com.lorvavan.goumee.network;

import com.brilavik.mvvmframework.model.HttpResult;
import com.lorvavan.goumee.dao.AchievementDao;
import com.lorvavan.goumee.dao.AchievementItemDao;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.BalanceDao;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.BrandListDao;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.CollectDao;
import com.lorvavan.goumee.dao.DouyinUserInfoDao;
import com.lorvavan.goumee.dao.ExpressAllPackageDao;
import com.lorvavan.goumee.dao.ExpressDao;
import com.lorvavan.goumee.dao.FreeListDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.GoodsSkuDao;
import com.lorvavan.goumee.dao.HistoryLiveSchedulingDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.HomePicDao;
import com.lorvavan.goumee.dao.LevelDao;
import com.lorvavan.goumee.dao.LiveSchListDao;
import com.lorvavan.goumee.dao.LiveScheduByDayDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.MessageDetailDao;
import com.lorvavan.goumee.dao.MyGroupDao;
import com.lorvavan.goumee.dao.OrderDao;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.PlayTogetherAllListDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.dao.ShopCartDao;
import com.lorvavan.goumee.dao.SpecShopDetailDao;
import com.lorvavan.goumee.dao.SpecShopListDao;
import com.lorvavan.goumee.dao.SubmitDao;
import com.lorvavan.goumee.dao.UpVersion;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.dao.WithdrawalDao;
import com.lorvavan.goumee.dao.home_coutom.HomeHeadDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {

    /**
     * 验证码获取接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/codes/")
    Observable<HttpResult<Object>> getCheckCode(@Body Map<String, String> accept);

    /**
     * 登陆接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/login/")
    Observable<HttpResult<UserInfoDao>> login(@Body Map<String, String> accept);

    /**
     * 验证码校验接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v2/audits/")
    Observable<HttpResult<Object>> regist(@Body Map<String, Object> accept);

    /**
     * 今日排单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/groups/live-schedules/")
    Observable<HttpResult<Object>> listSchedList(@Query("page_size") String liveType, @Query("user") String date, @Query("page") String title);

    /**
     * 排单开启
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/groups/live-schedules/")
    Observable<HttpResult<Object>> tomorrowAlert(@Query("is_tomorrow_alert") boolean alert);

    /**
     * 提交分组排单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v2/group-records/")
    Observable<HttpResult<Object>> groupSubmit(@Body HashMap<String, String> accept);


    /**
     * 获取分类
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/groups/categorys/")
    Observable<HttpResult<List<ClassificationDao>>> getCategorys(@Query("channel") String platform);


    /**
     * 获取历史排单接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/groups/live-schedules-history/")
    Observable<HttpResult<HistoryLiveSchedulingDao>> historySchedules(@Query("page_size") String pagesize, @Query("user") String userId, @Query("page") String page);

    /**
     * 测试上传文件阿里云
     */
    @Multipart
    @POST("https://oss-bucket.example/")
    Observable<Object> testFileUpload1(@Part("key") RequestBody key,
                                       @Part("policy") RequestBody policy,
                                       @Part("Signature") RequestBody Signature,
                                       @Part("OSSAccessKeyId") RequestBody OSSAccessKeyId,
                                       @Part MultipartBody.Part file);

    /**
     * 阿里云Token
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/oss-token/")
    Observable<HttpResult<AliOssDao>> oss_token();

    /**
     * image
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/entrance-pic/")
    Observable<HttpResult<HomePicDao>> entrance();

    /**
     * 更新accessToken
     */
    @PATCH("v1/users/{id}/")
    Observable<HttpResult<Object>> notice(@Path("id") String id, @Body HashMap<String, Object> params);


    /**
     * 获取购买样品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v3/samples/")
    Observable<HttpResult<OrderDao>> orderList(@Query("page_size") String page_size, @Query("page") String page, @Query("user") String id, @Query("status") String status);

    /**
     * 获取购买样品详情
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/samples/{id}/")
    Observable<HttpResult<OrderItemDao>> orderDetail(@Path("id") String id);

    /***
     * 获取抖音access_token
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("https://open.douyin.com/oauth/access_token/")
    Observable<HttpResult<Object>> douyinToken(@Query("client_key") String client_key,
                                               @Query("client_secret") String client_secret,
                                               @Query("code") String code,
                                               @Query("grant_type") String grant_type);

    /**
     * 淘口令制作
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/taokouling_create/")
    Observable<HttpResult<GoodsInfoDao>> getTaokouling(@Query("item_id") String fText, @Query("choice") String platform);

    /**
     * 收藏
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/favorites/")
    Observable<HttpResult<GoodsInfoDao>> collect(@Body HashMap<String, Object> accessToken);

    /**
     * 申请样品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v3/samples/")
    Observable<HttpResult<Object>> applyFree(@Body HashMap<String, String> param);

    /**
     * 样品收藏列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/favorites/")
    Observable<HttpResult<CollectDao>> collectList(@Query("user") String userId, @Query("page") String page, @Query("page_size") String pageSize);

    /***
     * 拼团列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/live-groups/")
    Observable<HttpResult<FreeListDao>> getFreeList(@Query("page_size") String pageSize,
                                                    @Query("page") String page,
                                                    @Query("custom_cat") String customCat,
                                                    @Query("ordering") String ordering,
                                                    @Query("commission_rate__gte") String commission_rate__gte,
                                                    @Query("commission_rate__lte") String commission_rate__lte,
                                                    @Query("final_price__gte") String final_price__gte,
                                                    @Query("final_price__lte") String final_price__lte,
                                                    @Query("is_support_new") String is_support_new,
                                                    @Query("good__user_type") String good_user_type);

    /***
     * www样品容量
     * live-groups/{id}/
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/live-groups/{id}/")
    Observable<HttpResult<PlayTogetherDao>> getGoodsGroupDetail(@Path("id") String id);

    /**
     * www商品详情
     */
    @GET("v1/goods/{id}/")
    Observable<HttpResult<GoodsInfoDao>> getGoodsDetail(@Path("id") String id);

    /**
     * 商品SKU信息
     */
    @GET("consumer/v1/sku-info/")
    Observable<HttpResult<GoodsSkuDao>> getGoodsSku(@Query("id") String id);

    /**
     * 选品商品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getGoods(@Query("page_size") String page_size,
                                                  @Query("custom_cat") String customCat,
                                                  @Query("page") String page);

    /**
     * 选品商品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getGoods(@Query("listing") String listing,
                                                  @Query("search") String search,
                                                  @Query("page_size") String page_size,
                                                  @Query("page") String page,
                                                  @Query("ordering") String ordering,
                                                  @Query("final_price__lte") String final_price__lte,
                                                  @Query("final_price__gte") String final_price__gte,
                                                  @Query("commission_rate__gte") String commission_rate__gte,
                                                  @Query("is_support_new") String is_support_new,
                                                  @Query("user_type") String user_type);

    /**
     * 店铺信息
     */
    @GET("v1/shops/{seller_id}/")
    Observable<HttpResult<GoodsListDao>> getShopDetail(@Path("seller_id") String seller_id);

    /**
     * 查询商品
     * goods/?search=hint										 全局商品查询
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getSearchGoods(@Query("search") String search,
                                                        @Query("page_size") String page_size,
                                                        @Query("page") String page,
                                                        @Query("ordering") String ordering,
                                                        @Query("final_price__lte") String final_price__lte,
                                                        @Query("final_price__gte") String final_price__gte,
                                                        @Query("commission_rate__gte") String commission_rate__gte,
                                                        @Query("is_support_new") String is_support_new,
                                                        @Query("user_type") String user_type);


    /**
     * 获取用户信息
     */
    @GET("v1/users/{id}/")
    Observable<HttpResult<UserInfoDao>> getUserInfo(@Path("id") String id);

    /**
     * 意见反馈
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/advice/")
    Observable<HttpResult<Object>> feedback(@Body HashMap<String, Object> accessToken);

    /**
     * 修改UID
     */
    @PATCH("v1/users/{id}/")
    Observable<HttpResult<Object>> settingUID(@Path("id") String id, @Body HashMap<String, Object> params);

    /**
     * 样品收藏修改类型
     */
    @PATCH("v1/users/{id}/")
    Observable<HttpResult<Object>> settingCategory(@Path("id") String id, @Body HashMap<String, Object> params);

    /***
     * 样品二级分类商品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getSecondSubgoodsList(@Query("page_size") String pageSize,
                                                               @Query("page") String page,
                                                               @Query("ordering") String ordering,
                                                               @Query("custom_cat") String customCat,
                                                               @Query("final_price__lte") String final_price_lte,
                                                               @Query("final_price__gte") String final_price_gte,
                                                               @Query("commission_rate__gte") String commission_rate_gte,
                                                               @Query("is_support_new") String is_support_new,
                                                               @Query("user_type") String user_type);


    /**
     * This overload of getSecondSubgoodsList builds the same v1/goods/ request as the
     * nine-argument version above, with is_kuran_selected added as a tenth query parameter.
     * Retrofit skips a null query value, so passing null as the last argument sends the same URL
     * as the shorter overload. Because Java picks the overload by the number of arguments, callers
     * that pass ten strings reach this method. The JSON headers are sent with this GET request
     * even though it has no body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getSecondSubgoodsList(@Query("page_size") String pageSize,
                                                               @Query("page") String page,
                                                               @Query("ordering") String ordering,
                                                               @Query("custom_cat") String customCat,
                                                               @Query("final_price__lte") String final_price_lte,
                                                               @Query("final_price__gte") String final_price_gte,
                                                               @Query("commission_rate__gte") String commission_rate_gte,
                                                               @Query("is_support_new") String is_support_new,
                                                               @Query("user_type") String user_type,
                                                               @Query("is_kuran_selected") String is_kuran_selected);

    /**
     * 拼团商品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/groups/date-list/")
    Observable<HttpResult<PlayTogetherAllListDao>> getPlayTogethergoodsList(@Query("page_size") String pageSize,
                                                                            @Query("page") String page,
                                                                            @Query("status") String status,
                                                                            @Query("custom_cat") String customCat,
                                                                            @Query("live_date") String live_date,
                                                                            @Query("live_time__gte") String live_time_gte,
                                                                            @Query("live_time__lte") String live_time__lte);


    /**
     * 店铺商品列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getShopsGoods(@Query("page_size") String pageSize,
                                                       @Query("page") String page,
                                                       @Query("seller_id") String seller_id,
                                                       @Query("douyin_shop_id") String douyin_shop_id);


    /**
     * 查看商品拼团
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/good-items/")
    Observable<HttpResult<GoodsListDao>> itemGoods(@Query("item_id") String item_id);

    /**
     * 购买样品提交接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/pay-order/")
    Observable<HttpResult<SubmitDao>> submitOrder(@Body Map<String, Object> accessToken);

    /**
     * 地址获取列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/addresses/")
    Observable<HttpResult<AddressDao>> getAddressList(@Query("page_size") String page_size, @Query("user") String user, @Query("page") String id);

    /**
     * 添加购买样品地址
     */
    @POST("v1/addresses/")
    Observable<HttpResult<AddressItemDao>> addAddress(@Body AddressItemDao param);

    /**
     * 删除地址
     */
    @DELETE("v1/addresses/{id}/")
    Observable<HttpResult<Object>> deleteAddress(@Path("id") String id);

    /**
     * 修改地址
     */
    @PATCH("v1/addresses/{id}/")
    Observable<HttpResult<Object>> editAddress(@Path("id") String id, @Body AddressItemDao params);

    /**
     * 直接购买商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/buy-goods/")
    Observable<HttpResult<Object>> addShopCart(@Body HashMap<String, String> params);


    /**
     * 购物车信息
     */
    @GET("consumer/v1/buy-goods/")
    Observable<HttpResult<ShopCartDao>> shopcart(@Query("page_size") String pageSize, @Query("is_on_sale") String is_on_sale);


    /**
     * 检查抖音购物车
     */
    @GET("consumer/v1/douyin-cart-check/")
    Observable<HttpResult<Object>> cartCheck(@Query("item_id") String item_id);

    /**
     * 删除购物车信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/batch-delete-buygoods/")
    Observable<HttpResult<Object>> deteleShopCart(@Body HashMap<String, Object> params);

    /**
     * 修改待审核 待排单 样品状态
     * 待排号  待排单
     * consumer/v1/sample-apply-change/
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/sample-apply-change/")
    Observable<HttpResult<Object>> changeOrderStatus(@Body HashMap<String, String> params);

    /**
     * 秀场分享
     * consumer/v1/show-goods/
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/show-goods/")
    Observable<HttpResult<Object>> addDisplayWindow(@Body HashMap<String, String> params);

    /**
     * 秀场分享列表
     * consumer/v1/show-goods/
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/show-goods/")
    Observable<HttpResult<ShopCartDao>> displayWindowList(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 删除秀场商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @DELETE("consumer/v1/show-goods/{id}/")
    Observable<HttpResult<Object>> deteleDisplay(@Path("id") String id);

    /**
     * 修改样品号
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/sample-express/")
    Observable<HttpResult<Object>> editExpress(@Body Map<String, String> param);


    /**
     * 查看快递
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/express/{id}/")
    Observable<HttpResult<ExpressDao>> expDetail(@Path("id") String id);


    /**
     * 查看快递商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/packages/")
    Observable<HttpResult<ExpressAllPackageDao>> expDetailPackage(@Query("page_size") String pageSize, @Query("page") String page, @Query("sample_apply") String id);

    /**
     * 协议
     */
    @GET("consumer/v1/agreement/")
    Observable<HttpResult<Object>> agreement(@Query("name") String string);


    /**
     * 支付宝和微信提现
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/money-logs/")
    Observable<HttpResult<BalanceDao>> balanceList(@Query("page_size") String page_size, @Query("page") String page, @Query("user") String user);

    /**
     * 提现记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/money-records/")
    Observable<HttpResult<WithdrawalDao>> cashList(@Query("page_size") String page_size, @Query("page") String page, @Query("user") String user);

    /**
     * 申请提现
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/money-records/")
    Observable<HttpResult<BankDao>> cash(@Body HashMap<String, String> param);

    /**
     * 银行卡识别
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("https://yhk.market.alicloudapi.com/rest/160601/ocr/ocr_bank_card.json")
    Observable<Object> updateBank(@Body HashMap<String, String> params);

    /**
     * 银行卡识别（字段提交）
     */
    @FormUrlEncoded
    @POST("cardpp/v1/ocrbankcard/")
    Observable<Object> bankup(@Field("api_key") String apiKey,
                              @Field("api_secret") String apiSecret,
                              @Field("image_base64") String imageBase64);

    /**
     * 银行卡识别（表单提交）
     */
    @Multipart
    @POST("cardpp/v1/ocrbankcard")
    Observable<Object> bankup(@PartMap Map<String, RequestBody> params);

    //身份证上传认证
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json")
    Observable<Object> authIdCard(@Body HashMap<String, String> param);

    /**
     * 版本检查
     * v1/versions/?page_size=1&os=ANDROID&version=
     */
    @GET("v1/versions/")
    Observable<HttpResult<UpVersion>> upVersion(@Query("page_size") String page_size, @Query("os") String android, @Query("version") String versionName);


    /**
     * 取消排单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/cancel-live/")
    Observable<HttpResult<Object>> cancelSignup(@Body HashMap<String, String> param);

    /**
     * 取消样品申请
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/cancel-sample-apply/")
    Observable<HttpResult<Object>> cancelSample(@Body Map<String, String> param);

    /**
     * 福利
     */
    @GET("consumer/v1/user-welfare-info/")
    Observable<HttpResult<Object>> userWelfare();

    /**
     * 排号小助手数量
     */
    @GET("consumer/v1/sample-center/")
    Observable<HttpResult<Object>> getOrderNum();

    /**
     * 排单日历（按日期）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/live-schedule-byday/")
    Observable<HttpResult<LiveScheduByDayDao>> liveByDay(@Query("date") String date, @Query("status") String status);

    /**
     * 排单日历（按状态分页）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/live-schedule-byday/")
    Observable<HttpResult<LiveScheduByDayDao>> liveOther(@Query("page") String page, @Query("page_size") String page_size, @Query("status") String status);


    /**
     * 获取品牌专区相关
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/consumer-special/")
    Observable<HttpResult<SpecShopListDao>> special(@Query("page_size") String page_size, @Query("page") String page, @Query("special_type") String type);

    /**
     * 获取品牌专区详情
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/consumer-special/{id}/")
    Observable<HttpResult<SpecShopDetailDao>> brandDetail(@Path("id") String id);

    /**
     * 品牌专区搜索
     * consumer/v1/consumer-special/?search=&special_type=&page=&page_size=
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/consumer-special/")
    Observable<HttpResult<SpecShopListDao>> getBrandZoneList(@Query("page_size") String page_size, @Query("page") String page,
                                                             @Query("special_type") String special_type, @Query("search") String search,
                                                             @Query("custom_cat") String custom_cat);

    /**
     * 申请排品牌
     * consumer/v1/consumer-special-apply-submit
     */
    @POST("consumer/v1/consumer-special-apply-submit/")
    Observable<HttpResult<Object>> submitBrand(@Body HashMap<String, Object> param);

    /**
     * 申请排品牌
     * consumer/v1/consumer-special-apply
     */
    @POST("consumer/v1/consumer-special-apply/")
    Observable<HttpResult<Object>> sginUp(@Body HashMap<String, Object> param);

    /**
     * 取消品牌申请
     * consumer/v1/cancel-special-apply
     */
    @POST("consumer/v1/cancel-special-apply/")
    Observable<HttpResult<Object>> cancelBrand(@Body HashMap<String, String> param);

    /**
     * 查询品牌专区
     * consumer/v1/consumer-special-apply/?special_apply_examine_status=&page=1&page_size=20
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/consumer-special-apply/")
    Observable<HttpResult<BrandListDao>> specialApply(@Query("page_size") String page_size,
                                                      @Query("page") String page,
                                                      @Query("special") String special,
                                                      @Query("special_apply_examine_status") String status);

    /**
     * 申请样品页首页众多数据
     * consumer/v1/sample-apply-center/
     */
    @GET("consumer/v1/sample-apply-center/")
    Observable<HttpResult<LiveSchedulingDao>> sampleNum();

    /**
     * 品牌专区各种信息
     * consumer/v1/specialapply-statistics/
     */
    @GET("consumer/v1/specialapply-statistics/")
    Observable<HttpResult<LiveSchedulingDao>> brandNum();

    /**
     * 获取抖音信息
     */
    @GET("consumer/v1/douyin-redirect/")
    Observable<HttpResult<Object>> douyinUserInfo(@Query("state") String state, @Query("code") String code);

    /**
     * 查询授权ID
     */
    @GET("consumer/v1/taobao-auth/")
    Observable<HttpResult<Object>> queryId(@Query("nickname") String nickname);

    /**
     * 数据示例图
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/chart/")
    Observable<HttpResult<String>> dataImg(@Query("live_id") String live_id, @Query("chart_type") String chart_type, @Query("item_id") String item_id);


    /**
     * 查询UID条数
     */
    @GET("consumer/v1/taobao-query-count/")
    Observable<HttpResult<DouyinUserInfoDao>> queryCount();

    //新增广告图
    @GET("v1/system-config/close_yinhoc_button/")
    Observable<HttpResult<BuySend>> getYinghuo();


    /**
     * 数据统计接口^
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("https://stats.example/event-track/external/dot/")
    Observable<HttpResult<Object>> appStatistics(@Body Map<String, Object> map);

    /**
     * 数据统计接口^
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/plogs/")
    Observable<HttpResult<Object>> pageStatistics(@Body PageStatistics map);

    /**
     * 获取消息数量
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/notice-count/")
    Observable<HttpResult<MessageCenterDao>> getMessageNum();


    /**
     * 获取自定义模板
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/custom-module/")
    Observable<HttpResult<HomeHeadDao>> coutomModule(@Query("id") String id);

    /**
     * 清除所有消息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("consumer/v1/notice-read/")
    Observable<HttpResult<Object>> allReadMessage();

    /**
     * 获取消息列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/notice-center/")
    Observable<HttpResult<List<MessageCenterDao>>> getMessageCenter();

    /**
     * 获取消息详情
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/notice-detail/")
    Observable<HttpResult<MessageDetailDao>> getMessageDetail(@Query("page_size") String page_size,
                                                              @Query("page") String page,
                                                              @Query("notice_type") String notice_type);


    /**
     * 判断是否拥有权限
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/check-live-group-permission/")
    Observable<HttpResult<UserInfoDao>> checkPermission(@Body HashMap<String, String> params);


    /**
     * 拼团获取直播日程信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/good-live/")
    Observable<HttpResult<LiveSchListDao>> groupDetailLiveSch(@Query("page_size") String page_size,
                                                              @Query("good") String good,
                                                              @Query("group_id") String group_id);

    /**
     * 我的拼团
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/my-live-groups/")
    Observable<HttpResult<MyGroupDao>> myGroup(@Query("page_size") String page_size, @Query("page") String page);

    /**
     * 我的拼团数量
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("consumer/v1/my-group-count/")
    Observable<HttpResult<MessageCenterDao>> myGroupNum();

    /**
     * 业绩信息
     */
    @GET("v1/user-achievements/{id}/")
    Observable<HttpResult<UserInfoDao>> getUserAchievement(@Path("id") String user);

    /**
     * 提交身份认证信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/identities/")
    Observable<HttpResult<Object>> identities(@Body HashMap<String, String> params);

    /**
     * 业绩列表
     */
    @GET("v1/pre-statistics/")
    Observable<HttpResult<AchievementDao>> getAchievementList(@Query("page_size") String pageSize,
                                                              @Query("date__year") String dateYear,
                                                              @Query("date__month") String dateMonth,
                                                              @Query("user") String user);

    /**
     * 业绩详情
     */
    @GET("v1/user-achievements-month/")
    Observable<HttpResult<AchievementItemDao>> getAchievement(@Query("date__year") String dateYear,
                                                               @Query("date__month") String dateMonth);

    /**
     * 查看是否是会员
     */
    @GET("consumer/v1/user-level-info/")
    Observable<HttpResult<LevelDao>> userLevelInfo();


    /**
     * 新首页
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/goods-index/")
    Observable<HttpResult<HomeClassificationDao>> getHomeClassification();
    /**
     * 内测报道供商品总数
     */
    @GET("v1/goods/")
    Observable<HttpResult<GoodsListDao>> getNewUp(@Query("page_size") String page_size,
                                                  @Query("page") String page,
                                                  @Query("new_on_sale") String new_on_sale);


    /**
     * 失败原因已读
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("v1/user/fail-reasons/read/")
    Observable<HttpResult<Object>> failRead();

    /**
     * 设置渠道商用户等级
     */
    @POST("consumer/v1/user-level/")
    Observable<HttpResult<Object>> submitLevel(@Body HashMap<String, Object> params);

    /**
     * 申请0元购接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("consumer/v1/apply-for-commission/")
    Observable<HttpResult<Object>> applyCommission(@Body HashMap<String, String> params);
}
