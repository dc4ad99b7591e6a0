/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the actual implementation at
 * runtime. Each call returns an RxJava 1 Observable that sends its request only when subscribed
 * to. Most endpoint results are parsed into BaseBean<T>, with T being the bean the screen needs.
 * Most methods are form-encoded POSTs whose @Field parameters become the form fields. Several
 * paths, such as PersonalCenter/collection, MyCourse/courseList, Buy/purchase and
 * Recharge/immediatelyRecharge, are declared more than once, so the method a caller picks decides
 * which fields are sent and how the reply is parsed. The interface keeps no state, so
 * user-specific calls take the token string as an argument on every request.
 */
package com.android.qizx.education.http;

import com.android.qizx.education.bean.AboutABean;
import com.android.qizx.education.bean.Access_tokenBean;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.AnchorBean;
import com.android.qizx.education.bean.AttentionBean;
import com.android.qizx.education.bean.AttentionDetailsBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.BigGoodsBean;
import com.android.qizx.education.bean.BigTeamExpertsBean;
import com.android.qizx.education.bean.CancelOrderBean;
import com.android.qizx.education.bean.CleanSearchRecordBean;
import com.android.qizx.education.bean.CommodityBean;
import com.android.qizx.education.bean.CompileBean;
import com.android.qizx.education.bean.CompileProBean;
import com.android.qizx.education.bean.ConfirmBean;
import com.android.qizx.education.bean.CourseDetailBean;
import com.android.qizx.education.bean.CoursewareBean;
import com.android.qizx.education.bean.CoursewaresBean;
import com.android.qizx.education.bean.DefaultBean;
import com.android.qizx.education.bean.DeleteBean;
import com.android.qizx.education.bean.EmptyDataBean;
import com.android.qizx.education.bean.EncampmentDetailsBean;
import com.android.qizx.education.bean.EnterPriseTypeBean;
import com.android.qizx.education.bean.EnterPriseValBean;
import com.android.qizx.education.bean.EnterpriseBean;
import com.android.qizx.education.bean.FeesBackBean;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.android.qizx.education.bean.GetVcodeBean;
import com.android.qizx.education.bean.HomeWeatherBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ImmediatelyRechargeBean;
import com.android.qizx.education.bean.InformBean;
import com.android.qizx.education.bean.InformModificationBean;
import com.android.qizx.education.bean.InstructionsBean;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.bean.InvoiceDelBean;
import com.android.qizx.education.bean.InvoicesBean;
import com.android.qizx.education.bean.IsCollectBean;
import com.android.qizx.education.bean.LiveBean;
import com.android.qizx.education.bean.LiveStreamingBean;
import com.android.qizx.education.bean.LivesBean;
import com.android.qizx.education.bean.LookLogisticsBean;
import com.android.qizx.education.bean.ManualSearchBean;
import com.android.qizx.education.bean.MyAssetsBean;
import com.android.qizx.education.bean.NewInformationBean;
import com.android.qizx.education.bean.OnlineBean;
import com.android.qizx.education.bean.OrderDetailBean;
import com.android.qizx.education.bean.PersonalCenterBean;
import com.android.qizx.education.bean.PersonaldataBean;
import com.android.qizx.education.bean.ProtocolBean;
import com.android.qizx.education.bean.QueryListBean;
import com.android.qizx.education.bean.RecommendBean;
import com.android.qizx.education.bean.SchoolBean;
import com.android.qizx.education.bean.SearchIndexBean;
import com.android.qizx.education.bean.SearchListBean;
import com.android.qizx.education.bean.SeriesCourseBean;
import com.android.qizx.education.bean.ShopDetailBean;
import com.android.qizx.education.bean.ShopGoodBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.ShopRaiseBean;
import com.android.qizx.education.bean.ShoppingCartBean;
import com.android.qizx.education.bean.SingleBean;
import com.android.qizx.education.bean.StatusBean;
import com.android.qizx.education.bean.SubmitEvaluateBean;
import com.android.qizx.education.bean.TeamExpertNavBean;
import com.android.qizx.education.bean.TeamExpertsListBean;
import com.android.qizx.education.bean.TelePhoneBean;
import com.android.qizx.education.bean.ToEvaluateBean;
import com.android.qizx.education.bean.TransactionRecordBean;
import com.android.qizx.education.bean.TranscribeBean;
import com.android.qizx.education.bean.TranscribesBean;
import com.android.qizx.education.bean.UserinfoBean;
import com.android.qizx.education.bean.VacationBean;
import com.android.qizx.education.bean.VacationDetailsBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.bean.VerificationBean;
import com.android.qizx.education.bean.VoucherBean;
import com.android.qizx.education.bean.WisdomListBean;
import com.android.qizx.education.bean.WisdomMakeDetailBean;
import com.android.qizx.education.bean.login.EducationSearchBean;
import com.android.qizx.education.bean.login.FlashBuyBean;
import com.android.qizx.education.bean.login.GoodsSearchBean;
import com.android.qizx.education.bean.login.QueryBean;
import com.android.qizx.education.bean.login.ShoppingBean;
import com.android.qizx.education.bean.login.UserBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 使用retrofit做网络请求 (如果不需要做一个带返回值的网络请求，可以不继承BaseBean)
 *
 */
public interface RemoteApi {

    //获取地区
    @POST("Indexlication/screen")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> screen(@Field("type") String type);

    //首页数据
    @POST("Indexlication/recommend")
    @FormUrlEncoded
    Observable<BaseBean<List<RecommendBean>>> recommend(@Field("type") String type);

    //广告
    @POST("Indexlication/advertising")
    @FormUrlEncoded
    Observable<BaseBean<List<ShopHeadBean.WheelBean>>> advertising(@Field("type") String type);

    //首页天气
    @POST("Indexlication/homeWeather")
    @FormUrlEncoded
    Observable<BaseBean<HomeWeatherBean>> homeWeather(@Field("token") String token);

    //直播
    @POST("Indexlication/liveStreaming")
    @FormUrlEncoded
    Observable<BaseBean<List<LiveStreamingBean>>> liveStreaming(@Field("token") String token, @Field("type") String type);

    @POST("Indexlication/liveStreaming")
    @FormUrlEncoded
    Observable<BaseBean<List<LiveStreamingBean>>> liveStreaming(@FieldMap Map<String, String> filed);

    //首页资讯
    @POST("Indexlication/newInformation")
    Observable<BaseBean<NewInformationBean>> newInformation();

    //轮播 团队修学 专家修学 公益修学 自由联想 优质产品
    @POST("Vacationad/wheel")
    @FormUrlEncoded
    Observable<BaseBean<List<ShopHeadBean.WheelBean>>> wheel(@Field("type") String type);

    //入驻
    @POST("Indexlication/enterPrise")
    @FormUrlEncoded
    Observable<BaseBean<List<EnterPriseTypeBean>>> enterPrise(@Field("type") String type);

    //入住详情
    @POST("Indexlication/enterPriseVal")
    @FormUrlEncoded
    Observable<BaseBean<EnterPriseValBean>> enterPriseVal(@Field("id") String id);

    //关于我们
    @POST("About/index")
    Observable<BaseBean<AboutABean>> getindex();

    //生活咨询的小列表
    @POST("Indexlication/informationList")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> informationList(@Field("page") int page);

    //咨询详情
    @POST("Indexlication/informationVal")
    @FormUrlEncoded
    Observable<BaseBean<VacationListBean>> informationList(@Field("id") String id);

    //查询
    @POST("TrainingActivity/activityList")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> TrainingActivity(@Field("keyword") String id);

    //专家团队
    @POST("Indexlication/teamExperts")
    Observable<BaseBean<BigTeamExpertsBean>> teamExperts();

    //wmProvinceList
    @POST("WisdomMake/wmProvinceList")
    Observable<BaseBean<List<IdentityBean>>> wmProvinceList();

    //wmProvinceList/wmCityList
    @POST("WisdomMake/wmCityList")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> wmCityList(@Field("province_id") String provinceId);

    //wmCountyList
    @POST("WisdomMake/wmCountyList")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> wmCountyList(@Field("city_id") String cityId);

    //公益修学
    @POST("Indexlication/vacation")
    Observable<BaseBean<BigTeamExpertsBean>> vacation();

    //专家修学
    @POST("Indexlication/wit")
    Observable<BaseBean<BigTeamExpertsBean>> wit();

    //营地项目
    @POST("Vacationad/navigation")
    Observable<BaseBean<List<IdentityBean>>> navigation();

    //应用页面的
    @POST("Application/nav")
    Observable<BaseBean<List<IdentityBean>>> nav();

    //生活咨询轮播
    @POST("Indexlication/eduelegantVal")
    Observable<BaseBean<List<IdentityBean>>> eduelegantVal();

    //工作室
    @POST("Application/Studio")
    Observable<BaseBean<List<IdentityBean>>> Studio();

    //生活窗明几净
    @POST("Indexlication/trainActivity")
    Observable<BaseBean<ShopGoodBean>> trainActivity();

    //便利购
    @POST("Indexlication/shopGood")
    Observable<BaseBean<ShopGoodBean>> shopGood();

    //======================================================

    //注册获取手机验证码
    @POST("Public/Verification")
    @FormUrlEncoded
    Observable<BaseBean<Object>> verification(@Field("type") String type, @Field("mobile") String mobile);
    //注册获取手机验证码
    @POST("Public/Verification")
    @FormUrlEncoded
    Observable<BaseBean<VerificationBean>> verifications(@Field("type") String type, @Field("mobile") String mobile);

    //注册-邮箱验证
    @POST("Public/emails")
    @FormUrlEncoded
    Observable<BaseBean<Object>> emails(@Field("email") String email);

    //注册-身份
    @POST("Register/identity")
    Observable<BaseBean<List<IdentityBean>>> identity();

    //注册-省份查询
    @POST("Register/save")
    Observable<BaseBean<List<IdentityBean>>> save();

    //注册-阶段
    @POST("Register/phase")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> phase(@Field("identityid") String identityId);

    //注册-注册
    @POST("Register/index")
    @FormUrlEncoded
    Observable<BaseBean<UserBean>> index(@Field("name") String name,
                                         @Field("nickname") String nickname,
                                         @Field("email") String email,
                                         @Field("statu") int statu,
                                         @Field("stage") String stage,
                                         @Field("regions") String regions,
                                         @Field("region") String region,
                                         @Field("quxian") String quxian,
                                         @Field("school") String school,
                                         @Field("school_id") String school_id,
                                         @Field("mobile") String mobile,
                                         @Field("mobilecodes") String mobilecodes,
                                         @Field("password") String password,
                                         @Field("upassword") String upassword);

    //注册-注册
    @POST("Register/index")
    @FormUrlEncoded
    Observable<BaseBean<UserBean>> index(@Field("name") String name,
                                         @Field("nickname") String nickname,
                                         @Field("email") String email,
                                         @Field("statu") int statu,
                                         @Field("stage") String stage,
                                         @Field("regions") String regions,
                                         @Field("region") String region,
                                         @Field("quxian") String quxian,
                                         @Field("school") String school,
                                         @Field("school_id") String school_id,
                                         @Field("mobile") String mobile,
                                         @Field("mobilecodes") String mobilecodes,
                                         @Field("password") String password,
                                         @Field("upassword") String upassword,
                                         @Field("expiretime") String expiretime);

    //注册-注册
    @POST("Register/index")
    @FormUrlEncoded
    Observable<BaseBean<UserBean>> index(@Field("name") String name,
                                         @Field("nickname") String nickname,
                                         @Field("email") String email,
                                         @Field("statu") String statu,
                                         @Field("stage") String stage,
                                         @Field("regions") String regions,
                                         @Field("region") String region,
                                         @Field("quxian") String quxian,
                                         @Field("school") String school,
                                         @Field("school_id") String school_id,
                                         @Field("mobile") String mobile,
                                         @Field("mobilecodes") String mobilecodes,
                                         @Field("password") String password,
                                         @Field("upassword") String upassword,
                                         @Field("protocol") String protocol);

    //注册-人工搜索
    @POST("Register/manualSearch")
    @FormUrlEncoded
    Observable<BaseBean<List<ManualSearchBean>>> manualSearch(@Field("schooltitle") String schooltitle);

    //注册-行政地区查询
    @POST("Register/district")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> district(@Field("saveid") String saveid);

    //注册-县城查询
    @POST("Register/county")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> county(@Field("districtid") String districtid);

    //注册-学校查询
    @POST("Register/school")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> school(@Field("identityid") String identityid,
                                                    @Field("saveid") String saveid,
                                                    @Field("districtid") String districtid,
                                                    @Field("countyid") String countyid);

    //注册-学校搜索
    @POST("Register/school")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> manualSearch(@Field("schooltitle") String schooltitle,
                                                    @Field("identityid") String identityid,
                                                    @Field("saveid") String saveid,
                                                    @Field("districtid") String districtid,
                                                    @Field("countyid") String countyid);

    //登录
    @POST("Login/login")
    @FormUrlEncoded
    Observable<BaseBean<UserBean>> login(@Field("username") String username, @Field("password") String password);

    //获取Token
    @POST("Anchor/getToken")
    @FormUrlEncoded
    Observable<BaseBean<AnchorBean>> getToken(@Field("token") String token, @Field("course_id") int course_id);

    //线上教育--搜索//搜索首页
    @POST("Search/searchIndex")
    @FormUrlEncoded
    Observable<BaseBean<List<SearchIndexBean>>> getsearchIndex(@Field("token") String token,
                                                               @Field("type") int type,
                                                               @Field("title") String title,
                                                               @Field("spage") int spage,
                                                               @Field("pagenum") int pagenum);

    //公告
    @POST("Config/notice")
    Observable<BaseBean<String>> notice();

    //线上教育--搜索分类
    @POST("Search/searchList")
    @FormUrlEncoded
    Observable<BaseBean<SearchListBean>> searchList(@Field("token") String token,
                                                    @Field("type") int type);

    //线上教育--清除搜索历史
    @POST("Search/cleanSearchRecord")
    @FormUrlEncoded
    Observable<BaseBean<CleanSearchRecordBean>> cleanSearchRecord(@Field("token") String token,
                                                                  @Field("type") int type);

    //线上教育--在线教育商品搜索
    @POST("Search/onlineEducationSearch")
    @FormUrlEncoded
    Observable<BaseBean<List<EducationSearchBean.DataBean>>> onlineEducationSearch(@Field("token") String token,
                                                                                   @Field("gtypes") int type,
                                                                                   @Field("title") String title,
                                                                                   @Field("recommend") int recommend,
                                                                                   @Field("spage") int spage,
                                                                                   @Field("pagenum") int pagenum);

    //线上教育--修学活动搜索
    @POST("Search/vacationSearch")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> vacationSearch(@Field("title") String title,
                                                                @Field("token") String token,
                                                                @Field("types") int types,
                                                                @Field("pagenum") int pagenum,
                                                                @Field("spage") int spage);

    //客服电话
    @POST("CustomerService/telephone")
    Observable<BaseBean<TelePhoneBean>> gettelephone();

    //申请开票信息
    @POST("Invoice/invoiceEdit")
    @FormUrlEncoded
    Observable<BaseBean<InformModificationBean>> getinvoiceEdit(@Field("token") String token,
                                                                @Field("title") String title,
                                                                @Field("type") String type,
                                                                @Field("idennumber") String idennumber,
                                                                @Field("address") String address,
                                                                @Field("mobile") String mobile,
                                                                @Field("opening_bank") String opening_bank,
                                                                @Field("bank_account") String bank_account,
                                                                @Field("subject") String subject,
                                                                @Field("remark") String remark);

    //编辑发票信息
    @POST("Invoice/invoiceEdit")
    @FormUrlEncoded
    Observable<BaseBean<InformModificationBean>> getinvoiceEdits(@Field("token") String token,
                                                                 @Field("title") String title,//（抬头）
                                                                 @Field("type") String type,
                                                                 @Field("bank_account") String bank_account,//（企业银行账号）
                                                                 @Field("remark") String remark,
                                                                 @Field("subject") String subject
    );

    //申请开票
    @POST("Invoice/applyInvoice")
    @FormUrlEncoded
    Observable<BaseBean<InvoicesBean>> getapplyInvoice(@Field("token") String token,
                                                       @Field("invoice_id") String invoice_id,
                                                       @Field("address_id") String address_id);

    //我的发票信息
    @POST("Invoice/invoiceList")
    @FormUrlEncoded
    Observable<BaseBean<InvoiceBean>> getinvoiceList(@Field("token") String token);


    //企业发票信息
    @POST("Invoice/invoiceFind")
    @FormUrlEncoded
    Observable<BaseBean<EnterpriseBean>> getinvoiceFind(@Field("token") String token, @Field("id") String id);

    //删除需要开票的信息
    @POST("Invoice/invoiceDel")
    @FormUrlEncoded
    Observable<BaseBean<InvoiceDelBean>> invoiceDel(@Field("token") String token, @Field("id") int id);

    //个人中心发票
    @POST("PersonalCenter/invoice")
    @FormUrlEncoded
    Observable<BaseBean<List<PersonalCenterBean>>> invoice(@Field("token") String token);

    //个人收地址列表
    @POST("Address/addressList")
    @FormUrlEncoded
    Observable<BaseBean<List<AddressBean>>> getaddressList(@Field("token") String token);

    //设置默认地址
    @POST("Address/setDefault")
    @FormUrlEncoded
    Observable<BaseBean<DefaultBean>> getindex(@Field("token") String token, @Field("id") String id);

    //修改收地址
    @POST("Address/addressEdit")
    @FormUrlEncoded
    Observable<BaseBean<CompileBean>> getaddressEdit(@Field("token") String token,
                                                     @Field("id") String id,
                                                     @Field("province_id") String province_id,
                                                     @Field("city_id") String city_id,
                                                     @Field("country_id") String country_id,
                                                     @Field("name") String name,
                                                     @Field("mobile") String mobile,
                                                     @Field("address") String address,
                                                     @Field("zipcode") String zipcode,
                                                     @Field("defaults") int defaults);


    //地区查询
    @POST("Address/getRegion")
    @FormUrlEncoded
    Observable<BaseBean<List<CompileProBean>>> getRegion(@Field("id") String id);

    //地区查询
    @POST("Address/getRegion")
    Observable<BaseBean<List<CompileProBean>>> getRegions();

    //退出登录
    @POST("Login/loginOut")
    @FormUrlEncoded
    Observable<BaseBean> getloginOut(@Field("token") String token);

    //编辑地址查询
    @POST("Address/addressFind")
    @FormUrlEncoded
    Observable<BaseBean<SingleBean>> getaddressFind(@Field("token") String token, @Field("id") String id);

    //删除收地址
    @POST("Address/addressDel")
    @FormUrlEncoded
    Observable<BaseBean<DeleteBean>> getaddressDel(@Field("token") String token, @Field("id") String id);

    //保存密码
    @POST("setup/savePass")
    Observable<BaseBean> get();

    //确认是下单吗
    @POST("Cart/flashBuy")
    @FormUrlEncoded
    Observable<BaseBean<ConfirmBean>> getflashBuy(@Field("token") String token, @Field("gc_ids") String gc_ids);

    //购物车列表
    @POST("Cart/cartList")
    @FormUrlEncoded
    Observable<BaseBean<List<ShoppingCartBean>>> getShopCartList(@Field("token") String token);

    @POST("Shop/homePage")
    Observable<BaseBean<ShopHeadBean>> getShopHead();

    /**
     * PersonalCenter/quiz sends no token or other fields. The server's reply therefore cannot
     * depend on which user is signed in, unless it identifies the user some other way than the
     * form body. The result is parsed into a list of FeesBackBean.
     */
    @POST("PersonalCenter/quiz")
    Observable<BaseBean<List<FeesBackBean>>> getquiz();

    /**
     * Recharge/getMoneyList also posts an empty body and carries no token. Its data is a plain
     * list of strings, so each entry is kept exactly as the server sent it, with no parsing into
     * numbers.
     */
    @POST("Recharge/getMoneyList")
    Observable<BaseBean<List<String>>> getMoneyList();

    //线上修改支付密码
    @POST("setup/savePass")
    @FormUrlEncoded
    Observable<BaseBean> getayment(@Field("token") String token,
                                   @Field("type") String type,
                                   @Field("password") String password,
                                   @Field("upassword") String upassword,
                                   @Field("cpassword") String cpassword,
                                   @Field("verify") String verify);

    //获取验证码
    @POST("Public/tokenGetVcode")
    @FormUrlEncoded
    Observable<BaseBean<GetVcodeBean>> getVcode(@Field("token") String token);

    //消息通知列表
    @POST("Message/noticeList")
    @FormUrlEncoded
    Observable<BaseBean<List<InformBean>>> getinvoice(@Field("token") String token, @Field("page") int page);

    //个人资料
    @POST("PersonalCenter/personaldata")
    @FormUrlEncoded
    Observable<BaseBean<PersonaldataBean>> getpersonaldata(@Field("token") String token);

    //个人中心我的资产
    @POST("PersonalCenter/myAssets")
    @FormUrlEncoded
    Observable<BaseBean<MyAssetsBean>> myAssets(@Field("token") String token);

    //专家入驻协议
    @POST("Indexlication/expertSettled")
    Observable<BaseBean<ProtocolBean>> expertSettled();

    //使用说明
    @POST("Indexlication/Instruction")
    Observable<BaseBean<ProtocolBean>> instruction();

    //协议
    @POST("Indexlication/protocol")
    Observable<BaseBean<ProtocolBean>> protocol();

    //个人中心举报
    @POST("PersonalCenter/report")
    @FormUrlEncoded
    Observable<BaseBean> ggetreport(@Field("email") String email,
                                    @Field("content") String content,
                                    @Field("photo") String photo,
                                    @Field("name") String name,
                                    @Field("reportype") String reportype,
                                    @Field("typecatalog") String typecatalog);

    //个人中心投稿
    @POST("PersonalCenter/contribution")
    @FormUrlEncoded
    Observable<BaseBean<Object>> getcontribution(@Field("name") String name,
                                                 @Field("mobile") String mobile,
                                                 @Field("email") String email,
                                                 @Field("numbers") String numbers,
                                                 @Field("saveid") String saveid,
                                                 @Field("districtid") String districtid,
                                                 @Field("countyid") String countyid,
                                                 @Field("company") String company,
                                                 @Field("file") String file);

    //保存个人资料
    @POST("PersonalCenter/saveperson")
    @FormUrlEncoded
    Observable<BaseBean> getsaveperson(@Field("token") String token, @Field("content") String content, @Field("nickname") String nickname, @Field("name") String name, @Field("sex") String sex, @Field("bir") long bir);

    //个人中心我的学时
    @POST("PersonalCenter/mySchoolHours")
    @FormUrlEncoded
    Observable<BaseBean<SchoolBean>> getmySchoolHours(@Field("token") String token);

    //个人中心我的兑换
    @POST("PersonalCenter/excash")
    @FormUrlEncoded
    Observable<BaseBean> getexcash(@Field("token") String token, @Field("kiss") String kiss);

    //个人中心代金券
    @POST("PersonalCenter/cash")
    @FormUrlEncoded
    Observable<BaseBean<VoucherBean>> getcash(@Field("token") String token);

    //个人中心我的流水
    @POST("PersonalCenter/transactionRecord")
    @FormUrlEncoded
    Observable<BaseBean<List<TransactionRecordBean>>> gettransactionRecord(@Field("token") String token, @Field("page") int page);

    //个人中心意见反馈
    @POST("PersonalCenter/submission")
    Observable<BaseBean<InstructionsBean>> getsubmission();

    //收藏的直播
    @POST("PersonalCenter/collection")
    @FormUrlEncoded
    Observable<BaseBean<List<LiveBean>>> getlive(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //收藏的课件
    @POST("PersonalCenter/collection")
    @FormUrlEncoded
    Observable<BaseBean<List<CoursewareBean>>> getcourseware(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //收藏的商品
    @POST("PersonalCenter/collection")
    @FormUrlEncoded
    Observable<BaseBean<List<CommodityBean>>> getcommodity(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //修改头像
    @POST("PersonalCenter/headPortrait")
    @FormUrlEncoded
    Observable<BaseBean> getheadPortrait(@Field("token") String token, @Field("picid") String picid);

    //提交订单weixin
    @POST("Recharge/immediatelyRecharge")
    @FormUrlEncoded
    Observable<BaseBean<OnlineBean>> getimmediatelyRecharge_weixin(@Field("token") String token, @Field("quota") String quota, @Field("type") String type);

    //提交订单zhifubao
    @POST("Recharge/immediatelyRecharge")
    @FormUrlEncoded
    Observable<BaseBean<ImmediatelyRechargeBean>> getimmediatelyRecharge_zhifubao(@Field("token") String token, @Field("quota") String quota);

    //提交订单zhifubao
    @POST("Recharge/immediatelyRecharge")
    @FormUrlEncoded
    Observable<Object> getimmediatelyRecharge_zhifubaos(@Field("token") String token, @Field("quota") String quota);

    //充值
    @POST("Recharge/immediatelyRecharge")
    @FormUrlEncoded
    Observable<BaseBean<ImmediatelyRechargeBean>> immediatelyRecharge(@Field("token") String token, @Field("quota") String quota);

    //充值卡提交审核
    @POST("Recharge/rechargeCard")
    @FormUrlEncoded
    Observable<BaseBean> getrechargeCard(@Field("number") String number, @Field("password") String password, @Field("token") String token);

    //下单支付
    @POST("Buy/purchase")
    @FormUrlEncoded
    Observable<BaseBean<OnlineBean>> getimmediatelyRecharge_weixin(@Field("token") String token,
                                     @Field("type") int typer,
                                     @Field("mode") int mode,
                                     @Field("attached_id") int attached_id,
                                     @Field("money") String money,
                                     @Field("paypassword") String paypassword);

    //证书查询
    @POST("Certificate/certificateList")
    @FormUrlEncoded
    Observable<BaseBean<List<QueryListBean>>> gecertificateList(@Field("token") String token);

    //证书查询
    @POST("Certificate/certificateFind")
    @FormUrlEncoded
    Observable<BaseBean<QueryBean>> certificateFind(@Field("token") String token, @Field("code") String code);

    //线上教育充值余额
    @POST("PersonalCenter/balance")
    @FormUrlEncoded
    Observable<BaseBean<String>> getBalance(@Field("token") String token);

    //公益营地查询
    @POST("Vacationad/encampmentList")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> encampmentList(@Field("province_id") String province_id, @Field("city_id") String city_id, @Field("page") String page);

    //查询市级
    @POST("Vacationad/viceCityList")
    @FormUrlEncoded
    Observable<BaseBean<List<IdentityBean>>> viceCityList(@Field("province_id") String province_id);

    //最新活动
    @POST("Vacationad/viceNewActivity")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> viceNewActivity(@Field("province_id") String province_id, @Field("city_id") String cityId);

    //查询省级
    @POST("Vacationad/viceProvinceList")
    Observable<BaseBean<List<IdentityBean>>> viceProvinceList();

    //公益营地详情
    @POST("Vacationad/encampmentDetails")
    @FormUrlEncoded
    Observable<BaseBean<EncampmentDetailsBean>> encampmentDetails(@Field("compid") String projectid);


    //公益营地
    @POST("Vacationad/vacationList")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> vacationList(@Field("type") String type,
                                                              @Field("data_type") String data_type,
                                                              @Field("page") int page);


    //发送下单数据
    @POST("Buy/shopping")
    @FormUrlEncoded
    Observable<BaseBean<ShoppingBean>> shoppings(@Field("token") String token,
                                                 @Field("id") String id,
                                                 @Field("attr") String attr,
                                                 @Field("num") String num,
                                                 @Field("type") String type);


    //修学活动详情查询
    @POST("Vacationad/vacationDetails")
    @FormUrlEncoded
    Observable<BaseBean<VacationDetailsBean>> vacationDetails(@Field("token") String token,
                                                              @Field("vacationid") String vacationid,
                                                              @Field("type") String type);

    //子机构查询
    @POST("Indexlication/subMechanism")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> subMechanism(@Field("saveid") String saveId,
                                                              @Field("districtid") String districtid,
                                                              @Field("page") int page);

    //修学活动商品详情
    @POST("WisdomMake/WisdomMakeDetail")
    @FormUrlEncoded
    Observable<BaseBean<VacationDetailsBean>> WisdomMakeDetails(@Field("token") String token, @Field("id") String id);


    //公益营地报名
    @POST("Vacationad/enlist")
    @FormUrlEncoded
    Observable<BaseBean> enlist(@Field("token") String token,
                                @Field("type") String type,
                                @Field("aid") String aid,
                                @Field("name") String name,
                                @Field("mobile") String mobile,
                                @Field("email") String email,
                                @Field("address") String address,
                                @Field("is_invoice") String is_invoice,
                                @Field("invoice_name") String invoice_name,
                                @Field("invoice_nsnum") String invoice_nsnum,
                                @Field("invoice_subject") String invoice_subject,
                                @Field("invoice_obank") String invoice_obank,
                                @Field("invoice_aphone") String invoice_aphone,
                                @Field("invoice_kpnum") String invoice_kpnum,
                                @Field("invoice_price") String invoice_price,
                                @Field("invoice_total") String invoice_total,
                                @Field("content") String content
    );

    //修学活动商品
    @POST("WisdomMake/WisdomMakeList")
    Observable<BaseBean<WisdomListBean>> WisdomMakeList();

    //修学活动地区
    @POST("WisdomMake/mechanismList")
    @FormUrlEncoded
    Observable<BaseBean<List<WisdomListBean.ListBean>>> mechanismList(@Field("province_id") String province_id,
                                                                      @Field("city_id") String city_id,
                                                                      @Field("county_id") String county_id,
                                                                      @Field("page") int page);

    //修学活动报名
    @POST("WisdomMake/enlist")
    @FormUrlEncoded
    Observable<BaseBean> enlist(@Field("token") String token,
                                @Field("aid") String aid,
                                @Field("name") String name,
                                @Field("mobile") String mobile,
                                @Field("email") String email,
                                @Field("address") String address,
                                @Field("is_invoice") String is_invoice,
                                @Field("invoice_name") String invoice_name,
                                @Field("invoice_nsnum") String invoice_nsnum,
                                @Field("invoice_subject") String invoice_subject,
                                @Field("invoice_obank") String invoice_obank,
                                @Field("invoice_aphone") String invoice_aphone,
                                @Field("invoice_kpnum") String invoice_kpnum,
                                @Field("invoice_price") String invoice_price,
                                @Field("invoice_total") String invoice_total,
                                @Field("content") String content
    );

    //企业下单
    @POST("Buy/shopping")
    @FormUrlEncoded
    Observable<BaseBean> shopping(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("attr") String attr,
                                  @Field("num") String num,
                                  @Field("type") String type);


    //下单
    @POST("Buy/purchase")
    @FormUrlEncoded
    Observable<BaseBean> purchase(@Field("token") String token,
                                  @Field("type") int typer,
                                  @Field("mode") int mode,
                                  @Field("attached_id") int attached_id,
                                  @Field("money") String money,
                                  @Field("paypassword") String paypassword);

    //下单
    @POST("Buy/purchase")
    @FormUrlEncoded
    Observable<BaseBean> purchases(@Field("token") String token,
                                   @Field("type") int typer,
                                   @Field("mode") int mode,
                                   @Field("attached_id") int attached_id,
                                   @Field("money") String money,
                                   @Field("paypassword") String paypassword);

    //培训活动列表
    @POST("TrainingActivity/activityList")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationBean>>> activityList(@Field("page") int page);

    //修学活动详情
    @POST("WisdomMake/WisdomMakeValList")
    @FormUrlEncoded
    Observable<BaseBean<EncampmentDetailsBean>> WisdomMakeValList(@Field("vacationid") String vacationid);

    //培训活动详情
    @POST("TrainingActivity/activityDetail")
    @FormUrlEncoded
    Observable<BaseBean<VacationListBean>> activityDetail(@Field("token") String token,
                                                          @Field("activityid") String activityid);

    //培训活动详情
    @POST("TrainingActivity/activityDetail")
    @FormUrlEncoded
    Observable<BaseBean<VacationDetailsBean>> activityDetails(@Field("token") String token,
                                                              @Field("activityid") String activityid);

    //修学活动详情
    @POST("WisdomMake/WisdomMakeDetail")
    @FormUrlEncoded
    Observable<BaseBean<WisdomMakeDetailBean>> WisdomMakeDetail(@Field("token") String token,
                                                                @Field("id") String id);

    //培训活动报名
    @POST("TrainingActivity/activitySignUp")
    @FormUrlEncoded
    Observable<BaseBean> activitySignUp(@Field("token") String token,
                                        @Field("aid") String aid,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("email") String email,
                                        @Field("address") String address,
                                        @Field("is_invoice") String is_invoice,
                                        @Field("invoice_name") String invoice_name,
                                        @Field("invoice_nsnum") String invoice_nsnum,
                                        @Field("invoice_subject") String invoice_subject,
                                        @Field("invoice_obank") String invoice_obank,
                                        @Field("invoice_aphone") String invoice_aphone,
                                        @Field("invoice_kpnum") String invoice_kpnum,
                                        @Field("invoice_price") String invoice_price,
                                        @Field("invoice_total") String invoice_total,
                                        @Field("content") String content
    );

    //系列课程
    @POST("MyCourse/seriesCourse")
    @FormUrlEncoded
    Observable<BaseBean<List<SeriesCourseBean>>> seriesCourse(@Field("token") String token, @Field("course_id") String course_id);

    //我的课程
    @POST("MyCourse/courseList")
    @FormUrlEncoded
    Observable<BaseBean<List<CoursewaresBean>>> getcoursewares(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //线上教育课程详情
    @POST("Online/courseDetail")
    @FormUrlEncoded
    Observable<BaseBean<CourseDetailBean>> courseDetail(@Field("token") String token, @Field("id") String id);

    //收藏课程
    @POST("PersonalCenter/collection")
    @FormUrlEncoded
    Observable<BaseBean<List<TranscribeBean>>> gettranscribeBean(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //我的课程
    @POST("MyCourse/courseList")
    @FormUrlEncoded
    Observable<BaseBean<List<TranscribesBean>>> gettranscribesBean(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //我的课程
    @POST("MyCourse/courseList")
    @FormUrlEncoded
    Observable<BaseBean<List<LivesBean>>> getlives(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //订单取消
    @POST("Order/cancelOrder")
    @FormUrlEncoded
    Observable<BaseBean<CancelOrderBean>> cancelOrder(@Field("token") String token, @Field("order_id") int order_id);

    //订单查询
    @POST("Order/orderList")
    @FormUrlEncoded
    Observable<BaseBean<List<AllBean>>>getorderList(@Field("type") String type, @Field("token") String token, @Field("page") int page);

    //猜你喜欢
    @POST("Shop/goodsList")
    @FormUrlEncoded
    Observable<BaseBean<List<GesYouLikeBean>>> getGetYouLikeList(@Field("category") String category, @Field("type") String type,@Field("sid") String sid);

    //购买课程
    @POST("Online/buyCourse")
    @FormUrlEncoded
    Observable<BaseBean<CourseDetailBean>> buyCourse(@Field("token") String token, @Field("course_id") String course_id);

    //获取关注专家的数据
    @POST("Follow/expertList")
    @FormUrlEncoded
    Observable<BaseBean<List<AttentionBean>>> getexpertList(@Field("token") String token);

    //商品详情
    @POST("Shop/goodsDetail")
    @FormUrlEncoded
    Observable<BaseBean<ShopDetailBean>> getGoodsDetailData(@Field("token") String token,
                                                            @Field("id") String id);

    //添加收藏
    @POST("Shop/goodsCollect")
    @FormUrlEncoded
    Observable<BaseBean<IsCollectBean>> getIsCollect(@Field("id") String id,
                                                     @Field("token") String token);

    //购物车删除商品
    @POST("Cart/cartDel")
    @FormUrlEncoded
    Observable<BaseBean<StatusBean>> deleteGoodsfromCar(@Field("token") String token,
                                                        @Field("ids") String id);

    //获取商品评论的数据
    @POST("Shop/goodsComment")
    @FormUrlEncoded
    Observable<BaseBean<List<ShopRaiseBean>>>  getShopRaiseListData(@Field("id") String id,
                                                                    @Field("page") int page);

    //关注及取消关注
    @POST("Follow/followExpert")
    @FormUrlEncoded
    Observable<BaseBean<EmptyDataBean>> getfollowExpert(@Field("token") String token,
                                                        @Field("id") String id);

    //专家主页
    @POST("Follow/expertHomepage")
    @FormUrlEncoded
    Observable<BaseBean<AttentionDetailsBean>>getexpertHomepage(@Field("token") String token,
                                                                @Field("id") String id);

    //商品列表
    @POST("Shop/goodsList")
    @FormUrlEncoded
    Observable<BaseBean<BigGoodsBean>>goodsList(@Field("category") String category,
                                                @Field("type") String type,
                                                @Field("sid") String sid,
                                                @Field("page") String page,
                                                @Field("types") String types);


    //公益物品搜索
    @POST("Shop/goodsSearch")
    @FormUrlEncoded
    Observable<BaseBean<List<GoodsSearchBean>>> goodsSearch(@Field("token") String token, @Field("keyword") String keyword);


    //专家列表搜索
    @POST("Indexlication/teamExpertsList")
    @FormUrlEncoded
    Observable<BaseBean<List<TeamExpertsListBean>>> teamExpertsList(@Field("type") String type, @Field("page") String page);

    //专家导航
    @POST("Indexlication/teamExpertNav")
    @FormUrlEncoded
    Observable<BaseBean<TeamExpertNavBean>> teamExpertNav(@Field("uid") String uid, @Field("type") String type);


    //团队资讯
    @POST("Indexlication/teamInformation")
    @FormUrlEncoded
    Observable<BaseBean<List<VacationListBean>>> teamInformation(@Field("uid") String uid);

    //子机构详情
    @POST("Indexlication/subMechanismVal")
    @FormUrlEncoded
    Observable<BaseBean<EncampmentDetailsBean>> subMechanismVal(@Field("id") String id);

    //订单详情
    @POST("Order/orderDetail")
    @FormUrlEncoded
    Observable<BaseBean<OrderDetailBean>> orderDetail(@Field("token") String token, @Field("order_id") String order_id);

    //确认收货
    @POST("Order/confirmCollect")
    @FormUrlEncoded
    Observable<BaseBean<SubmitEvaluateBean>> confirmCollect(@Field("token") String token, @Field("order_id") int order_id, @Field("password") String password);

    //开始评价
    @POST("Order/toEvaluate")
    @FormUrlEncoded
    Observable<BaseBean<ToEvaluateBean>> toEvaluate(@Field("token") String token, @Field("record_id") int record_id);


    //查看物流
    @POST("Order/lookLogistics")
    @FormUrlEncoded
    Observable<BaseBean<LookLogisticsBean>> lookLogistics(@Field("token") String token, @Field("ordernum") String ordernum,@Field("seller_id") int seller_id);

    //提交评价
    @POST("Order/submitEvaluate")
    @FormUrlEncoded
    Observable<BaseBean<SubmitEvaluateBean>> submitEvaluate(@Field("token") String token, @Field("record_id") int record_id,
                                                            @Field("goods_star") int goods_star, @Field("pack_star") int pack_star,
                                                            @Field("give_star") int give_star, @Field("distributor_star") int distributor_star,
                                                            @Field("pic") String pic,
                                                            @Field("content") String content);

    //抢购确认订单
    @POST("Buy/flashBuy")
    @FormUrlEncoded
    Observable<BaseBean<FlashBuyBean>> flashBuy(@Field("token") String token, @Field("cart_id") int cart_id,
                                                @Field("address_id") int address_id,
                                                @Field("seller") String seller,
                                                @Field("type") String type);

    //忘记密码
    @POST("Register/forget")
    @FormUrlEncoded
    Observable<BaseBean<Object>> forget(@Field("type") String type,
                                        @Field("mobile") String mobile,
                                        @Field("email") String email,
                                        @Field("codes") String codes,
                                        @Field("password") String password,
                                        @Field("upassword") String upassword);
    /**
     * 获取openid
     */
    @GET("oauth2/access_token")
    Observable<Access_tokenBean> dizhi(@Query("appid") String id
            , @Query("secret") String klj
            , @Query("code") String code
            , @Query("grant_type") String de);

    /**
     * 获取微信用户信息
     */

    @GET("userinfo")
    Observable<UserinfoBean> weixing(@Query("access_token") String accessToken
            , @Query("openid") String nextId);

    /**
     * 修改个人资料
     */
    @POST("PersonalCenter/saveperson")
    Observable<BaseBean<Object>> updateUserMessage(@Body RequestBody body);

    /**
     * 发送意见反馈
     */
    @POST("Application/index")
    Observable<BaseBean<Object>> index(@Body RequestBody body);
 }
