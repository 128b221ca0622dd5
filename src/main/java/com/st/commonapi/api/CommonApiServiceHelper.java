/*
 * Gives the app one shared entry point for its server calls: a lazily created singleton that
 * builds a CommonApiService once and wraps each endpoint in a method. Most methods copy their
 * arguments into a key-value map, pass it through BaseReq.getCommonRequestBody, call the matching
 * service method, and return the Observable after composing ApiHelper.checkApiResult
 * (checkApiResult2 for feedback) and ApiHelper.io_main. appStart and getUserInfo subscribe
 * themselves and store the returned user in UserInfoHelper, then post EvtUserInfo on RxBus. The
 * setup hooks log each exchange and, when BaseConfig.API_ENCRYPTION is on, decrypt the data field
 * of responses before they are converted. The customer service and share info calls also refresh
 * shared holder objects.
 */
package com.st.commonapi.api;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.st.commonapi.base.BaseGsonConverterFactory;
import com.st.commonapi.base.BaseRetrofitWrapManager;
import com.st.commonapi.base.RetrofitWrap;
import com.st.commonapi.bean.base.BaseReq;
import com.st.commonapi.bean.base.Optional;
import com.st.commonapi.bean.request.CreateOrderReq;
import com.st.commonapi.bean.request.LoginReq;
import com.st.commonapi.bean.response.AddGroupCells;
import com.st.commonapi.bean.response.AliPayOrderInfo;
import com.st.commonapi.bean.response.CustomerServiceInfo;
import com.st.commonapi.bean.response.Goods;
import com.st.commonapi.bean.response.OrderInfoBean;
import com.st.commonapi.bean.response.OrderItemPayBean;
import com.st.commonapi.bean.response.ShareInfo;
import com.st.commonapi.bean.response.SingleGoods;
import com.st.commonapi.bean.response.TemplateListBean;
import com.st.commonapi.bean.response.UserInfo;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.commonapi.bean.response.WxPayOrderInfo;
import com.st.commonapi.bean.response.college.AddMajorBean;
import com.st.commonapi.bean.response.college.AddMajorMsgBean;
import com.st.commonapi.bean.response.college.CheckVipGoodsBean;
import com.st.commonapi.bean.response.college.EqualScoreGoBean;
import com.st.commonapi.bean.response.college.ExamPaperBean;
import com.st.commonapi.bean.response.college.MajorDetailBean;
import com.st.commonapi.bean.response.college.MajorLevelBean;
import com.st.commonapi.bean.response.college.MajorLevelInfoBean;
import com.st.commonapi.bean.response.college.NewsInfoBean;
import com.st.commonapi.bean.response.college.PolicyListBean;
import com.st.commonapi.bean.response.college.ProvincialControlLineBean;
import com.st.commonapi.bean.response.college.QueryMajorListBean;
import com.st.commonapi.bean.response.college.SchduleInfoBean;
import com.st.commonapi.bean.response.college.ScoreRankBean;
import com.st.commonapi.bean.response.college.ScoreRankHistoryBean;
import com.st.commonapi.bean.response.college.ScoreRankListBean;
import com.st.commonapi.bean.response.college.StudentMsgBean;
import com.st.commonapi.bean.response.college.SuggestionInfoBean;
import com.st.commonapi.bean.response.college.SuggestionInfoNumBean;
import com.st.commonapi.bean.response.college.SuggestionMajorListBean;
import com.st.commonapi.bean.response.college.UniversityLineInfoBean;
import com.st.commonapi.bean.response.college.UniversityListBean;
import com.st.commonapi.bean.response.college.UniversityPlanListBean;
import com.st.commonapi.bean.response.wz.MaintenanceManualTitleBean;
import com.st.commonapi.bean.response.wz.QuestionPageBean;
import com.st.commonapi.bean.response.wz.RoadTrafficLawBean;
import com.st.commonapi.bean.response.wz.TrafficQuestionBean;
import com.st.commonapi.constant.BaseConfig;
import com.st.commonapi.evt.EvtUserInfo;
import com.st.commonapi.evt.RxBus;
import com.st.commonapi.util.AESEncrypUtil;
import com.st.commonapi.util.MLogger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fills in the two hooks of BaseRetrofitWrapManager, the base address and the builder options, and
 * exposes one wrapper method per CommonApiService endpoint.
 */
public class CommonApiServiceHelper extends BaseRetrofitWrapManager {

    private final static String TAG = "CommonApiServiceHelp";

    /**
     * Returns the single shared instance; the first call triggers loading of Holder, which is when
     * the constructor actually runs.
     */
    public static CommonApiServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class once, on first access from getInstance, so the
     * instance is built lazily and concurrent first callers still get the same object without
     * explicit locking.
     */
    private static class Holder {
        private static final CommonApiServiceHelper INSTANCE = new CommonApiServiceHelper();
    }

    /**
     * Apis
     */
    private final CommonApiService commonApiService;

    /**
     * Private so that Holder.INSTANCE is the only instance; the service proxy is built once here
     * and reused by every request method below.
     */
    private CommonApiServiceHelper() {
        commonApiService = create(CommonApiService.class);
    }

    @Override
    public String getBaseUrl() {
        // The address comes from BaseConfig, so switching servers means changing that constant
        // rather than this class.
        return BaseConfig.BASE_URL;
    }

    /**
     * Registers a body-level logging interceptor and a Gson converter factory whose decryptIfNeed
     * override rewrites the raw response text before conversion.
     */
    @Override
    public void applyOptions(RetrofitWrap.Builder builder) {
        //添加LOG拦截器
        builder.addInterceptor(new HttpLoggingInterceptor(message -> {
            // Level BODY logs complete request and response bodies, including user ids, mobile
            // numbers and payment order requests, so they go to MLogger, which is silent unless
            // the app turns it on for debugging. GsonUtils.toJson quotes and escapes each log line.
            MLogger.t(TAG).d(GsonUtils.toJson(message));
        }).setLevel(HttpLoggingInterceptor.Level.BODY));

        //添加解析器，必要时解密响应中的data字段
        builder.addConverterAdapter(new BaseGsonConverterFactory(GsonUtils.getGson()) {
            // Returns the response text unchanged when encryption is off; otherwise replaces the
            // encrypted data string with its decrypted JSON value and returns the re-serialized
            // body.
            @Override
            protected String decryptIfNeed(String response) {
                // Starts as the raw response so that any early failure below still returns usable
                // text.
                String data = response;
                // With the flag off nothing is parsed, and the response passes through exactly as
                // received.
                if (BaseConfig.API_ENCRYPTION) {
                    try {
                        // Throws for text that is not a JSON object; the catch below then leaves
                        // data as the original response.
                        JSONObject responseJson = new JSONObject(response);
                        // optString yields an empty string when the key is absent, and the
                        // emptiness check below then skips decryption while the rest of the body
                        // is still re-serialized.
                        String encryptedData = responseJson.optString("data");
                        if (ObjectUtils.isNotEmpty(encryptedData)) {
                            String decryptData = AESEncrypUtil.Decrypt(encryptedData, BaseConfig.AES_KEY);
                            // Peeks at the first JSON value in the decrypted text to pick how it
                            // is stored back: an object, an array, or a plain value.
                            Object dataType = new JSONTokener(decryptData).nextValue();

                            // Example: if data decrypts to the text {"id":5}, it is put back as a
                            // nested object, so the re-serialized body reads "data":{"id":5}
                            // instead of a quoted string.
                            if (dataType instanceof JSONObject) {
                                if (null != decryptData) {
                                    JSONObject jsonObj = new JSONObject(decryptData);
                                    responseJson.put("data", jsonObj);
                                }
                            } else if (dataType instanceof JSONArray) {
                                responseJson.put("data", new JSONArray(decryptData));
                            } else {
                                responseJson.put("data", decryptData);
                            }
                        }
                        // Serializes the edited object; only from here on does the method return
                        // the decrypted form rather than the original text.
                        data = responseJson.toString();
                        // This logs the full decrypted body, through MLogger as the interceptor
                        // above logs the same response while it is still encrypted.
                        MLogger.t(TAG).d(data);
                    } catch (Exception ignored) {
                    }
                }
                // Holds the decrypted body after success, or the original response when encryption
                // is off or parsing failed before re-serialization.
                return data;
            }
        });
    }

    /**
     * Reports the locally stored user to the server on start-up and saves the user the server
     * returns; it subscribes itself, so callers get no result and must listen for EvtUserInfo
     * instead.
     */
    public void appStart() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        MLogger.d("=========userInfo:userId:" + userInfo.getId() + " isVip:" + userInfo.isVip() + "  nickName:" + userInfo.getNickname() + " avatar:" + userInfo.getAvatar());
        Map<String, Object> body = new HashMap<>();
        // userId, mobile and avatar are added only when non-empty, so missing values are left out
        // of the map rather than sent as empty or null.
        if (ObjectUtils.isNotEmpty(userInfo.getId())) {
            body.put("userId", userInfo.getId());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getMobile())) {
            body.put("mobile", userInfo.getMobile());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getAvatar())) {
            body.put("avatar", userInfo.getAvatar());
        }
        if (ObjectUtils.isNotEmpty(userInfo)) {
            body.put("nickname", userInfo.getNickname());
        }
        // userType goes into the request unconditionally, whatever the other fields hold.
        body.put("userType", userInfo.getUserType());
        // The request body is built from the map, then the reply is checked by
        // ApiHelper.checkApiResult and moved through ApiHelper.io_main before reaching the
        // observer.
        commonApiService.appStart(BaseReq.getCommonRequestBody(body))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        MLogger.d("appStart调用成功，保存用户信息。");
                        // The login flag is read from the copy stored before this call, so
                        // refreshing the profile keeps the current logged-in state rather than
                        // taking one from the server reply.
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, UserInfoHelper.getInstance().getUserInfo().isLogin());
                        // Posted only after saving, so subscribers that react to EvtUserInfo read
                        // the updated user from UserInfoHelper.
                        RxBus.getInstance().post(new EvtUserInfo());
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Failures are only logged; the stored user stays as it was and no event
                        // is posted.
                        MLogger.e("appStart调用失败，errorMessage：" + errorMessage);
                    }
                });
    }

    /**
     * 反馈信息
     *
     * @param contact
     * @param message
     */
    public Observable<Optional<Object>> sendFeedBackMessage(String contact, String message) {
        // Attaches the stored user's id and nickname to the contact and message text, so the
        // feedback is tied to whoever is currently held in UserInfoHelper.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userInfo.getId());
        body.put("userName", userInfo.getNickname());
        body.put("contact", contact);
        body.put("message", message);
        // Unlike the other calls this uses checkApiResult2 and returns Optional<Object>, so
        // callers must handle the Optional wrapper rather than a plain bean.
        return commonApiService.sendFeedBackMessage(BaseReq.getCommonRequestBody(body))
                .compose(ApiHelper.checkApiResult2())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取客服信息
     */
    public Observable<CustomerServiceInfo> getCustomerServiceInfo() {
        // Takes no parameters, so null is passed to the common body builder.
        return commonApiService.getCustomerServiceInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(item -> {
                    // Copies the fresh result into the shared CustomerServiceInfo holder inside
                    // the chain, so the holder changes only when the returned Observable is
                    // subscribed and a checked result arrives.
                    CustomerServiceInfo.update(item);
                    MLogger.d("更新客服信息成功：" + CustomerServiceInfo.getInstance().toString());
                    return item;
                })
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取用户分享信息
     */
    public Observable<ShareInfo> getShareInfo() {
        // Sends a parameter-free request; the reply refreshes the shared ShareInfo holder before
        // the caller receives it.
        return commonApiService.getShareInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(item -> {
                    // Because this update sits inside map, a caller that never subscribes leaves
                    // ShareInfo unchanged.
                    ShareInfo.update(item);
                    MLogger.d("更新分享信息成功：" + ShareInfo.getInstance().toString());
                    return item;
                })
                .compose(ApiHelper.io_main());
    }

    /**
     * Passes the LoginReq object itself to the body builder rather than a map; this method does
     * not save the returned user, so the caller must do so.
     */
    public Observable<UserInfo> login(LoginReq loginReq) {
        return commonApiService.login(BaseReq.getCommonRequestBody(loginReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Sends a parameter-free request; nothing stored locally is cleared here, so the caller
     * handles local sign-out.
     */
    public Observable<UserInfo> logout() {
        return commonApiService.logOut(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Calls the cancel endpoint for the current user, again leaving any local clean-up to the
     * caller.
     */
    public Observable<UserInfo> logoutUser() {
        Map<String, Object> body = new HashMap<>();
        // The endpoint takes an id collection, so the single current user id is wrapped in a
        // one-element array; for a user with id 42 the map holds ids = [42].
        int[] ids = {UserInfoHelper.getInstance().getUserInfo().getId()};
        body.put("ids", ids);
        return commonApiService.cancel(BaseReq.getCommonRequestBody(body))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Lists goods with no filter; the reply is a list, which matches the array branch of
     * decryptIfNeed when encryption is on.
     */
    public Observable<List<Goods>> getAllGoods() {
        return commonApiService.getAllGoods(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * The CreateOrderReq is handed over as is; the same request type also drives
     * createAliPayOrderInfo, and only the endpoint and reply type differ.
     */
    public Observable<WxPayOrderInfo> createWxOrderInfo(CreateOrderReq createOrderReq) {
        return commonApiService.createWxOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Mirrors createWxOrderInfo but targets the Alipay endpoint and returns AliPayOrderInfo.
     */
    public Observable<AliPayOrderInfo> createAliPayOrderInfo(CreateOrderReq createOrderReq) {
        return commonApiService.createAliPayOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Parameter-free request whose checked list of AddGroupCells is returned to the caller.
     */
    public Observable<List<AddGroupCells>> getMenuList() {
        return commonApiService.getMenuList(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Refreshes the stored user from the server in the background; like appStart it subscribes
     * itself and signals completion only through EvtUserInfo.
     */
    public void getUserInfo() {
        commonApiService.getUserInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Keeps the existing login flag while replacing the stored profile with
                        // the server copy.
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, UserInfoHelper.getInstance().getUserInfo().isLogin());
                        RxBus.getInstance().post(new EvtUserInfo());
                    }

                    // Errors are dropped without logging, so a failed refresh leaves the stored
                    // user unchanged and posts no event.
                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
    }


    /**
     * Parameter-free counterpart of getAllGoods returning SingleGoods entries.
     */
    public Observable<List<SingleGoods>> getSingleAllGoods() {
        return commonApiService.getSingleAllGoods(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * @desc 获取订单列表
     */
    public Observable<OrderItemPayBean> getOrderListWz(Map<String, Object> params) {
        // The caller's map goes straight to the body builder, so the caller chooses every key;
        // this method adds none.
        return commonApiService.getOrderListWz(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取订单信息
     * @param params
     * @return
     */
    public Observable<OrderInfoBean> getOrderInfoWz(Map<String,Object> params) {
        // Same pass-through form as getOrderListWz; field names and values come wholly from the
        // caller.
        return commonApiService.getOrderInfoWz(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取高考真题(全部)
     */
    public Observable<List<ExamPaperBean>> getExamPaper(String packageName,int provinceId,int year) {
        // This endpoint expects the province under the key provinceId, while several calls below
        // use province; keep each endpoint's own key when copying code between methods.
        Map<String, Object> params = new HashMap<>();
        params.put("packageName", packageName);
        params.put("provinceId", provinceId);
        params.put("year", year);
        return commonApiService.getExamPaper(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取高考新闻资讯信息
     */
    public Observable<NewsInfoBean> getNewsInfo(String packageName,int provinceId) {
        // Also uses provinceId, matching getExamPaper and getProvincialControlLine.
        Map<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("provinceId",provinceId);
        return commonApiService.getNewsInfo(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取高校招生计划列表
     */
    public Observable<List<SchduleInfoBean>> getSchduleInfo(String packageName,int province) {
        // Here the key is province, not provinceId, even though the value has the same int type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        return commonApiService.getSchduleInfo(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取专业目录
     */
    public Observable<List<MajorLevelBean>> getMajorLevel(String packageName) {
        // Only packageName is sent; the full catalogue comes back as a list of MajorLevelBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        return commonApiService.getMajorLevel(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取专业列表
     */
    public Observable<MajorLevelInfoBean> getMajorLevelInfo(String packageName, String level1, String level2, String level3) {
        // The three level strings are sent as given, including null values, since the map takes
        // null and no check is made here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("level1",level1);
        params.put("level2",level2);
        params.put("level3",level3);
        return commonApiService.getMajorLevelInfo(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取专业详情
     */
    public Observable<MajorDetailBean> getMajorDetail(String packageName, String specialId) {
        // specialId is a String here, the same key that getAddMajor also sends as a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("specialId",specialId);
        return commonApiService.getMajorDetail(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取学生的基础信息(专业分史)
     */
    public Observable<Object> getStudentInfo(String packageName, int province, int score, int rank, int studentType, String classify, String classifyName) {
        // Sends the score, rank and type fields as given; the reply type is Object, so callers
        // must cast or convert it themselves.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("score",score);
        params.put("rank",rank);
        params.put("studentType",studentType);
        params.put("classify",classify);
        params.put("classifyName",classifyName);
        return commonApiService.getStudentInfo(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 一分一段表
     */
    public Observable<List<ScoreRankBean>> getScoreRank(String packageName,int province) {
        // Returns the whole table for the province as a list, with no score or year filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        return commonApiService.getScoreRank(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 通过分数 位次 年份 查询表
     */
    public Observable<ScoreRankListBean> getScoreRankList(String packageName,int province,String score,int studentType,String year) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("studentType",studentType);
        params.put("year",year);
        // Asks for up to 10000 rows in one page, so the table for the given year arrives in a
        // single response instead of many pages.
        params.put("pageSize",10000);
        return commonApiService.getScoreRankList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 通过分数 位次 年份 查询表
     */
    public Observable<ScoreRankListBean> getScoreRankList2(String packageName,int province,String score,int studentType,String year) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("studentType",studentType);
        // Adds score to the same endpoint used by getScoreRankList, so the two methods share a
        // reply type but differ in filters.
        params.put("score",score);
        params.put("year",year);
        // A page size of 1 limits the reply to a single entry.
        params.put("pageSize",1);
        return commonApiService.getScoreRankList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取历史位次
     */
    public Observable<List<ScoreRankHistoryBean>> getScoreRankHistory(String packageName,int province,String realScore,int studentType,String year) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        // The realScore argument is sent under the key score, the same name the other score
        // queries use.
        params.put("score",realScore);
        params.put("studentType",studentType);
        params.put("year",year);
        return commonApiService.getScoreRankHistory(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取学生相关信息
     */
    public Observable<StudentMsgBean> getStudentInfoD(String packageName) {
        // Sends only packageName; which student the reply describes is not chosen by any argument
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        return commonApiService.getStudentInfoD(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取智能推荐院校
     */
    public Observable<SuggestionInfoBean> getSuggestionInfoList(String packageName, int province, String score, int rank, int studentType, int suggestionType, int pageSize, int pageNum) {
        // Passes the paging values through unchanged, so pageNum and pageSize follow whatever
        // numbering the server uses, with no bounds check on this side.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("score",score);
        params.put("rank",rank);
        params.put("studentType",studentType);
        params.put("suggestionType",suggestionType);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        return commonApiService.getSuggestionInfoList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 志愿推荐各种数量
     */
    public Observable<SuggestionInfoNumBean> getSuggestionInfoNum(String packageName, int province, String score, int rank, int studentType) {
        // Takes the same score, rank and type fields as getSuggestionInfoList without suggestion
        // type or paging, for the count figures.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("score",score);
        params.put("rank",rank);
        params.put("studentType",studentType);
        return commonApiService.getSuggestionInfoNum(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取学校列表
     */
    public Observable<UniversityListBean> getUniversityList(String packageName, int pageSize, int pageNum, String universityName) {
        // Adds universityName to the paged query; a null name is still put into the map as a key
        // with a null value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        params.put("universityName",universityName);
        return commonApiService.getUniversityList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Overload without a name: the key is left out of the map entirely instead of being sent as
     * null.
     */
    public Observable<UniversityListBean> getUniversityList(String packageName, int pageSize, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        return commonApiService.getUniversityList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取招生计划
     */
    public Observable<UniversityPlanListBean> getUniversityPlanList(String packageName, int schoolId) {
        // Sends schoolId as an int, while getAddMajor sends its schoolId as a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("schoolId",schoolId);
        return commonApiService.getUniversityPlanList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取学校分数线
     */
    public Observable<UniversityLineInfoBean> getUniversityLineInfoList(String packageName, int schoolId, int province, int studentType) {
        // Combines school, province and student type; all three are ints taken as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("schoolId",schoolId);
        params.put("province",province);
        params.put("studentType",studentType);
        return commonApiService.getUniversityLineInfoList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取省控线
     */
    public Observable<List<ProvincialControlLineBean>> getProvincialControlLine(String packageName, int provinceId, int studentType) {
        // Uses provinceId, unlike getUniversityLineInfoList just above which sends province.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("provinceId",provinceId);
        params.put("studentType",studentType);
        return commonApiService.getProvincialControlLine(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取专业列表
     */
    public Observable<List<SuggestionMajorListBean>> getSuggestionMajorList(String packageName, String planYear, String batchId, int schoolId, int province, int studentType, int score, int rank) {
        // planYear and batchId are Strings while schoolId, score and rank are ints; each is put
        // into the map with the type it arrives with.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("planYear",planYear);
        params.put("batchId",batchId);
        params.put("schoolId",schoolId);
        params.put("province",province);
        params.put("studentType",studentType);
        params.put("score",score);
        params.put("rank",rank);
        params.put("year",2023);
        return commonApiService.getSuggestionMajorList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 查询专业列表
     */
    public Observable<List<QueryMajorListBean>> getQueryMajorList(String packageName) {
        // Only packageName is sent; the reply is a list, where getAddQueryMajorList returns a
        // single QueryMajorListBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        return commonApiService.getQueryMajorList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 删除选择的专业
     */
    public Observable<Object> getDeleteMajorList(String packageName, String formId) {
        // Despite the get prefix this sends a delete request for the given formId and returns an
        // untyped Object result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("formId",formId);
        return commonApiService.getDeleteMajorList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 再次查询新增专业
     */
    public Observable<QueryMajorListBean> getAddQueryMajorList(String packageName,String score,String rank,String province,String studentType,String year) {
        // Every filter here is a String, unlike the int province, rank and studentType of most
        // other calls, so callers must pass text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("score",score);
        params.put("rank",rank);
        params.put("province",province);
        params.put("studentType",studentType);
        params.put("year",year);
        return commonApiService.getAddQueryMajorList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 加入专业
     */
    public Observable<AddMajorBean> getAddMajor(String packageName, String score, String rank, String province, String studentType, Long formId, int batch, String year, String schoolId, String planId, String specialId, String spCode, String schoolName, String nature, String natureName, String dualClass, int f211, int f985, String level, String levelName, String codeEnroll, String spName, int planNum, String minScore, String minSection, String tuition, String tuitionYear, String appSort, String schoolSuggestionType, String majorSuggestionType, String majorSuggestionRate) {
        // Copies each of the many arguments into the map under a key of the same name, except that
        // f211 and f985 keep their names verbatim; adding a field means both a new parameter and a
        // new put.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("score",score);
        params.put("rank",rank);
        params.put("province",province);
        params.put("studentType",studentType);
        // formId is a boxed Long, so a null from the caller is stored as is rather than failing to
        // unbox.
        params.put("formId",formId);
        params.put("batch",batch);
        params.put("year",year);
        params.put("schoolId",schoolId);
        params.put("planId",planId);
        params.put("specialId",specialId);
        params.put("spCode",spCode);
        params.put("schoolName",schoolName);
        params.put("nature",nature);
        params.put("natureName",natureName);
        params.put("dualClass",dualClass);
        params.put("f211",f211);
        params.put("f985",f985);
        params.put("level",level);
        params.put("levelName",levelName);
        params.put("codeEnroll",codeEnroll);
        params.put("spName",spName);
        params.put("planNum",planNum);
        params.put("minScore",minScore);
        params.put("minSection",minSection);
        params.put("tuition",tuition);
        params.put("tuitionYear",tuitionYear);
        params.put("appSort",appSort);
        params.put("schoolSuggestionType",schoolSuggestionType);
        params.put("majorSuggestionType",majorSuggestionType);
        params.put("majorSuggestionRate",majorSuggestionRate);
        return commonApiService.getAddMajor(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 查看志愿信息
     */
    public Observable<AddMajorMsgBean> getQueryMajorMsg(String packageName, int formId) {
        // formId is an int here, while getAddMajor takes a Long and getDeleteMajorList a String
        // for the same key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("formId",formId);
        return commonApiService.getQueryMajorMsg(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 查询同分去向
     */
    public Observable<EqualScoreGoBean> getEqualScoreGo(String packageName, String province, String score, String rank, String classify) {
        // All filters are Strings, and classify is sent rather than the studentType used
        // elsewhere.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("province",province);
        params.put("score",score);
        params.put("rank",rank);
        params.put("classify",classify);
        return commonApiService.getEqualScoreGo(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 查询Vip商品
     */
    public Observable<List<CheckVipGoodsBean>> getCheckVipGoods(String packageName) {
        // Sends only packageName and returns the list of VIP goods on offer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        return commonApiService.getCheckVipGoods(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());

    }
    /**
     * 扣除Vip
     */
    public Observable<Object> getReduceVip(String packageName, int goodsType) {
        // Despite the get prefix this asks the server to deduct VIP use for the given goodsType;
        // the Object result must be interpreted by the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("goodsType",goodsType);
        return commonApiService.getReduceVip(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());

    }
    /**
     * Policy list filtered by packageName and provinceId, following the provinceId key form.
     */
    public Observable<List<PolicyListBean>> getPolicyList(String packageName, int provinceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName",packageName);
        params.put("provinceId",provinceId);
        return commonApiService.getPolicyList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());

    }
    /**
     * @desc 获取模板列表
     */
    public Observable<TemplateListBean> getTemplateList(HashMap<String, Object> params) {
        // Pass-through like the order methods, but it takes a HashMap specifically, not any Map.
        return commonApiService.getTemplateList(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取维修手册标题
     *
     * @param params
     * @return
     */
    public Observable<MaintenanceManualTitleBean> getMaintenanceManualTitle(Map<String, Object> params) {
        // Caller-built map sent unchanged; this method contributes only the endpoint and the
        // result checks.
        return commonApiService.getMaintenanceManualTitle(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取科目测试类型类别
     *
     * @param params
     * @return
     */
    public Observable<List<String>> getSubjectTestTypes(Map<String, Object> params) {
        // Reply is a plain list of strings, so no bean mapping is involved beyond the list itself.
        return commonApiService.getSubjectTestTypes(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取法律法规列表
     *
     * @param params
     * @return
     */
    public Observable<List<RoadTrafficLawBean>> getTrafficLaws(Map<String, Object> params) {
        // Pass-through call; paging or filtering, if any, is set entirely by the caller's keys.
        return commonApiService.getTrafficLaws(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 题库_根据条件获取题目ID
     */
    public Observable<List<Integer>> searchQuestionIds(Map<String, Object> params) {
        // Returns only question ids; callers fetch the full questions by passing ids to
        // queryQuestionDetailsByIds.
        return commonApiService.searchQuestionIds(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 题库_根据题目id查询题目详情
     */
    public Observable<List<TrafficQuestionBean>> queryQuestionDetailsByIds(Map<String, Object> params) {
        // Second step after searchQuestionIds or searchExamQuestionsIds: the caller puts the
        // chosen ids into the map and gets the matching question beans back.
        return commonApiService.queryQuestionDetailsByIds(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 题库_获取考试题目ID集合
     */
    public Observable<List<Integer>> searchExamQuestionsIds(Map<String, Object> params) {
        // Like searchQuestionIds it yields a list of ids, here for an exam set chosen by the
        // caller's parameters.
        return commonApiService.searchExamQuestionsIds(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 题库_根据条件分页查询题库
     */
    public Observable<QuestionPageBean> findQuestions( Map<String, Object> params) {
        // Paged alternative to the id-based steps: one call returns a QuestionPageBean with the
        // questions for the requested page.
        return commonApiService.findQuestions(BaseReq.getCommonRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

}
