package com.st.commonapi.api;

import com.st.commonapi.bean.base.MBaseModel;
import com.st.commonapi.bean.response.AddGroupCells;
import com.st.commonapi.bean.response.AliPayOrderInfo;
import com.st.commonapi.bean.response.CustomerServiceInfo;
import com.st.commonapi.bean.response.Goods;
import com.st.commonapi.bean.response.HotWordsBean;
import com.st.commonapi.bean.response.OrderInfoBean;
import com.st.commonapi.bean.response.OrderItemPayBean;
import com.st.commonapi.bean.response.ShareInfo;
import com.st.commonapi.bean.response.SingleGoods;
import com.st.commonapi.bean.response.TemplateListBean;
import com.st.commonapi.bean.response.UserInfo;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import com.st.commonapi.bean.base.Optional;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 公共接口
 */
public interface CommonApiService {

    /**
     * 应用启动
     */
    @POST("/business-config/common/appStart")
    Observable<MBaseModel<UserInfo>> appStart(@Body RequestBody requestBody);

    /**
     * 主动退出登录
     */
    @POST("/business-config/personal/quit")
    Observable<MBaseModel<UserInfo>> logOut(@Body RequestBody requestBody);

    /**
     * 获取所有VIP商品列表
     */
    @POST("/business-pay/goods/vip/list")
    Observable<MBaseModel<List<Goods>>> getAllGoods(@Body RequestBody requestBody);

    /**
     * 获取客服信息
     */
    @POST("/business-config/common/getCsdInfog")
    Observable<MBaseModel<CustomerServiceInfo>> getCustomerServiceInfo(@Body RequestBody requestBody);

    /**
     * 创建微信支付单
     */
    @POST("/business-pay/order/create")
    Observable<MBaseModel<WxPayOrderInfo>> createWxOrderInfo(@Body RequestBody requestBody);

    /**
     * 创建支付宝支付单
     */
    @POST("/business-pay/order/create")
    Observable<MBaseModel<AliPayOrderInfo>> createAliPayOrderInfo(@Body RequestBody requestBody);

    /**
     * 获取分享信息
     */
    @POST("/business-config/common/getShare")
    Observable<MBaseModel<ShareInfo>> getShareInfo(@Body RequestBody requestBody);

    /**
     * 获取menu目录
     */
    @POST("/business-config/common/menu/list")
    Observable<MBaseModel<List<AddGroupCells>>> getMenuList(@Body RequestBody requestBody);

    /**
     * 发送意见反馈信息
     */
    @POST("/business-config/common/addLeavingMessage")
    Observable<MBaseModel<Object>> sendFeedBackMessage(@Body RequestBody requestBody);

    /**
     * 获取模板列表
     */
    @POST("/business/template/searchList")
    Observable<MBaseModel<TemplateListBean>> getTemplateList(@Body RequestBody requestBody);

    /**
     * 查询交通法规题目
     */
    @POST("/business/driving_question_test/search")
    Observable<MBaseModel<List<RoadTrafficLawBean>>> getTrafficLaws(@Body RequestBody requestBody);

    /**
     * 查询题目id列表
     */
    @POST("/business/driving_question_test/searchId")
    Observable<MBaseModel<List<Integer>>> searchQuestionIds(@Body RequestBody requestBody);

    /**
     * 查询考试题目id列表
     */
    @POST("/business/driving_question_test/queryExamData")
    Observable<MBaseModel<List<Integer>>> searchExamQuestionsIds(@Body RequestBody requestBody);

    /**
     * 获取计费单个以及所有商品列表
     */
    @POST("/business-pay/goods/list")
    Observable<MBaseModel<List<SingleGoods>>> getSingleAllGoods(@Body RequestBody requestBody);

    /**
     * 根据id查询题目详情
     */
    @POST("/business/driving_question_test/queryDetail")
    Observable<MBaseModel<List<TrafficQuestionBean>>> queryQuestionDetailsByIds(@Body RequestBody requestBody);

    /**
     * 查询科目题型
     */
    @POST("/business/driving_question_test/questionType")
    Observable<MBaseModel<List<String>>> getSubjectTestTypes(@Body RequestBody requestBody);

    /**
     * 搜索题目
     */
    @POST("/business/driving_question_test/searchTitle")
    Observable<MBaseModel<QuestionPageBean>> findQuestions(@Body RequestBody requestBody);

    /**
     * 基本信息提交接口
     */
    @POST("/business/studentInfo/set")
    Observable<MBaseModel<Object>> getStudentInfo(@Body RequestBody requestBody);

    /**
     * 基本信息查询接口
     */
    @POST("/business/studentInfo/get")
    Observable<MBaseModel<StudentMsgBean>> getStudentInfoD(@Body RequestBody requestBody);

    /**
     * 注销用户
     */
    @POST("/business-config/personal/cancel")
    Observable<MBaseModel<UserInfo>> cancel(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("/business-config/personal/login")
    Observable<MBaseModel<UserInfo>> login(@Body RequestBody requestBody);

    /**
     * 获取 用户信息
     */
    @POST("/business-config/personal/info")
    Observable<MBaseModel<UserInfo>> getUserInfo(@Body RequestBody requestBody);

    /**
     * 日程信息
     */
    @POST("/business/schdule/info")
    Observable<MBaseModel<List<SchduleInfoBean>>> getSchduleInfo(@Body RequestBody requestBody);

    /**
     * 添加志愿
     */
    @POST("/business/applicationForm/add")
    Observable<MBaseModel<QueryMajorListBean>> getAddQueryMajorList(@Body RequestBody requestBody);

    /**
     * 查询模拟志愿表
     */
    @POST("/business/applicationForm/queryForm")
    Observable<MBaseModel<List<QueryMajorListBean>>> getQueryMajorList(@Body RequestBody requestBody);

    /**
     * 模拟志愿表批量添加志愿
     */
    @POST("/business/applicationForm/list/add")
    Observable<MBaseModel<AddMajorBean>> getAddMajor(@Body RequestBody requestBody);

    /**
     * 删除志愿
     */
    @POST("/business/applicationForm/delete")
    Observable<MBaseModel<Object>> getDeleteMajorList(@Body RequestBody requestBody);

    /**
     * 同分去向接口
     */
    @POST("/business/sameScore/majorLevelCode/list")
    Observable<MBaseModel<EqualScoreGoBean>> getEqualScoreGo(@Body RequestBody requestBody);


    /**
     * 各省控制线列表接口
     */
    @POST("/business/provinceControl/list")
    Observable<MBaseModel<List<ProvincialControlLineBean>>> getProvincialControlLine(@Body RequestBody requestBody);


    /**
     * 各大高校列表接口
     */
    @POST("/business/university/info/list")
    Observable<MBaseModel<UniversityListBean>> getUniversityList(@Body RequestBody requestBody);


    /**
     * 各大高校招生计划列表接口
     */
    @POST("/business/university/plan/list")
    Observable<MBaseModel<UniversityPlanListBean>> getUniversityPlanList(@Body RequestBody requestBody);


    /**
     * 各大高校录取分数线接口
     */
    @POST("/business/university/line/info")
    Observable<MBaseModel<UniversityLineInfoBean>> getUniversityLineInfoList(@Body RequestBody requestBody);


    /**
     * 专业列表查询接口
     */
    @POST("/business/major/info/list")
    Observable<MBaseModel<MajorLevelInfoBean>> getMajorLevelInfo(@Body RequestBody requestBody);


    /**
     * 专业级别查询接口
     */
    @POST("/business/major/majorLevelCode/list")
    Observable<MBaseModel<List<MajorLevelBean>>> getMajorLevel(@Body RequestBody requestBody);


    /**
     * 专业详情查询接口
     */
    @POST("/business/major/info/detail")
    Observable<MBaseModel<MajorDetailBean>> getMajorDetail(@Body RequestBody requestBody);


    /**
     * 各省一分一段接口
     */
    @POST("/business/scoreRank/list")
    Observable<MBaseModel<ScoreRankListBean>> getScoreRankList(@Body RequestBody requestBody);


    /**
     * 各省年份历史接口
     */
    @POST("/business/scoreRank/history")
    Observable<MBaseModel<List<ScoreRankHistoryBean>>> getScoreRankHistory(@Body RequestBody requestBody);


    /**
     * 各省查询分数对应的位次接口
     */
    @POST("/business/scoreRank/student-type")
    Observable<MBaseModel<List<ScoreRankBean>>> getScoreRank(@Body RequestBody requestBody);


    /**
     * 查询维修手册标题列表
     */
    @POST("/business/driving_question_test/searchRepairTitleList")
    Observable<MBaseModel<MaintenanceManualTitleBean>> getMaintenanceManualTitle(@Body RequestBody requestBody);


    /**
     * 政策资讯接口
     */
    @POST("/business/policy/list")
    Observable<MBaseModel<List<PolicyListBean>>> getPolicyList(@Body RequestBody requestBody);


    /**
     * 资讯接口
     */
    @POST("/business/news/info/list")
    Observable<MBaseModel<NewsInfoBean>> getNewsInfo(@Body RequestBody requestBody);


    /**
     * 历年真题
     */
    @POST("/business/examData/info/list")
    Observable<MBaseModel<List<ExamPaperBean>>> getExamPaper(@Body RequestBody requestBody);


    /**
     * 订单列表
     */
    @POST("/business-pay/order/list")
    Observable<MBaseModel<OrderItemPayBean>> getOrderListWz(@Body RequestBody requestBody);


    /**
     * 订单详情
     */
    @POST("/business-pay/order/wd_detail")
    Observable<MBaseModel<OrderInfoBean>> getOrderInfoWz(@Body RequestBody requestBody);


    /**
     * 消耗用户商品
     */
    @POST("/business/userGoods/consume")
    Observable<MBaseModel<Object>> getReduceVip(@Body RequestBody requestBody);


    /**
     * 查询用户商品信息
     */
    @POST("/business/userGoods/info")
    Observable<MBaseModel<List<CheckVipGoodsBean>>> getCheckVipGoods(@Body RequestBody requestBody);


    /**
     * 智能选专业接口 查询
     */
    @POST("/business/applicationForm/query")
    Observable<MBaseModel<List<SuggestionMajorListBean>>> getQueryMajor(@Body RequestBody requestBody);


    /**
     * 志愿表查询
     */
    @POST("/business/applicationForm/query/list")
    Observable<MBaseModel<AddMajorMsgBean>> getQueryMajorMsg(@Body RequestBody requestBody);


    /**
     * 智能选专业服务咨询
     */
    @POST("/business/suggestion/info/list")
    Observable<MBaseModel<SuggestionInfoBean>> getSuggestionInfoList(@Body RequestBody requestBody);


    /**
     * 推荐专业列表 查询
     */
    @POST("/business/suggestion/major/list")
    Observable<MBaseModel<List<SuggestionMajorListBean>>> getSuggestionMajorList(@Body RequestBody requestBody);


    /**
     * 获取热词榜单
     */
    @GET("/api/board")
    Observable<Response<Optional<HotWordsBean>>> getHotWordsList(@QueryMap HashMap<String, Object> requestParams);


    /**
     * 智能选专业服务咨询数量
     */
    @POST("/business/suggestion/info/count")
    Observable<MBaseModel<SuggestionInfoNumBean>> getSuggestionInfoNum(@Body RequestBody requestBody);

}
