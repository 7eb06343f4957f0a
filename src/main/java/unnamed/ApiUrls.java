/*
 * Holds the server endpoint addresses as string constants. Each one is built by appending a
 * /vn1/... path to one of two base addresses. The HTTP ones are the url argument that presenters
 * pass to HttpRequester.request, which posts a JSON body to them. Here HomePresenter uses INDEX,
 * SHARE_INIT, QUESTION_TRYOUT, CHATROOM_SELECT and SLIDER_LIST, NotePresenter uses NOTES_SELECT,
 * and NewsNumPresenter uses NEW_QUESTION_NUM. Only IM_P2P and IM_CHAT are built on the websocket
 * base.
 */
package unnamed;

/**
 * Every field is a static final String made only from literals and other such constants, so each
 * is a compile-time constant that the compiler copies into the classes reading it. Changing a base
 * or path means those classes must be rebuilt as well, or they keep the old text. A new endpoint
 * should follow the same BASE_URL + "/vn1/..." form. IM_CHAT alone ends with a slash, so any text
 * a caller appends becomes a further path segment under /vn1/im/chat/.
 */
public class ApiUrls {
    /**
     * 请求base
     */
    private static final String BASE_URL = "https://www.quizhub.example/app-api";

    /**
     * Uses the wss scheme, so URLs built from it serve websocket connections. They do not go
     * through the HttpRequest.post path that the BASE_URL constants use.
     */
    private static final String WS_BASE_URL = "wss://www.hubquiz.example/app-api";

    /**
     * 注册
     */
    public static final String REG_FIRST = BASE_URL + "/vn1/reg/first";
    /**
     * 验证验证码
     */
    public static final String SMS_VERIFY = BASE_URL + "/vn1/sms/verify";
    /**
     * 用户登录
     */
    public static final String LOGIN = BASE_URL + "/vn1/login";
    /**
     * 用户注销
     */
    public static final String LOGOUT = BASE_URL + "/vn1/lout";
    /**
     * 获取首页数据
     */
    public static final String INDEX = BASE_URL + "/vn1/index";
    /**
     * 获取分类
     */
    public static final String CATEGORY_ALL = BASE_URL + "/vn1/category/all";
    /**
     * 下载试题
     */
    public static final String QUESTION_DOWNLOAD = BASE_URL + "/vn1/question/download";
    /**
     * 获取套餐
     */
    public static final String SETMEAL_ALL = BASE_URL + "/vn1/setmeal/all";
    /**
     * 添加、修改笔记
     */
    public static final String NOTES_IOU = BASE_URL + "/vn1/notes/iou";
    /**
     * 请求笔记
     * <p>
     * 接口地址：/vn1/notes/select
     */
    public static final String NOTES_SELECT = BASE_URL + "/vn1/notes/select";
    /**
     * 批量删除笔记
     */
    public static final String NOTES_DELS = BASE_URL + "/vn1/notes/dels";
    /**
     * 获取荣誉信息
     */
    public static final String HONOR_SELECT = BASE_URL + "/vn1/honor/select";
    /**
     * 上传用户头像
     */
    public static final String UPLOAD_HEAD_IMG = BASE_URL + "/vn1/user/uploadheadimg";
    /**
     * 获取课程
     */
    public static final String COURSE_LIST = BASE_URL + "/vn1/course/list";
    /**
     * 订单初始化
     */
    public static final String ORDER_INIT = BASE_URL + "/vn1/order/init";
    /**
     * 支付初始化
     */
    public static final String ORDER_PAY_INIT = BASE_URL + "/vn1/order/payinit";
    /**
     * 获取订单列表
     */
    public static final String ORDER_LIST = BASE_URL + "/vn1/order/list";
    /**
     * 新增反馈信息
     */
    public static final String FEEDBACK_IOU = BASE_URL + "/vn1/feedback/iou";
    /**
     * 获取钱包信息
     */
    public static final String WALLET_SELECT = BASE_URL + "/vn1/wallet/select";
    /**
     * 保存并检查支付密码
     */
    public static final String WALLET_IOU_CHECK_PAYMENT_PASSWORD = BASE_URL + "/vn1/wallet/iouCheckPaymentPassword";
    /**
     * 检查支付密码
     */
    public static final String WALLET_CHECK_PAYMENT_PASSWORD = BASE_URL + "/vn1/wallet/checkPaymentPassword";
    /**
     * 钱包手续费
     */
    public static final String WALLET_SERVICE_CHARGE = BASE_URL + "/vn1/wallet/serviceCharge";
    /**
     * 钱包转账
     */
    public static final String WALLET_TRANSFER = BASE_URL + "/vn1/wallet/transfer";
    /**
     * 获取分享地址
     */
    public static final String SHARE_INIT = BASE_URL + "/vn1/share/init";
    /**
     * 获取章节试题
     */
    public static final String QUESTION_CHAPTER = BASE_URL + "/vn1/question/chapter";
    /**
     * 获取用户抵用券列表
     */
    public static final String COUPON_CASH_LIST = BASE_URL + "/vn1/couponCashToUser/list";
    /**
     * 修改用户名
     */
    public static final String MODIFY_USER_NAME = BASE_URL + "/vn1/user/modifyUname";
    /**
     * 获取我的优惠劵
     */
    public static final String COUPON_LIST = BASE_URL + "/vn1/couponToUser/list";
    /**
     * 兑换优惠劵
     */
    public static final String COUPON_EXCHANGE = BASE_URL + "/vn1/couponToUser/exchange";
    /**
     * 抵用现金使用
     */
    public static final String COUPON_CASH_TO_ORDER = BASE_URL + "/vn1/order/couponCashToOrder";
    /**
     * 保存助手信息
     */
    public static final String ASSISTANT_IOU = BASE_URL + "/vn1/assistant/iou";
    /**
     * 获取分享活动
     */
    public static final String SHARE_ACTIVATE_ALL = BASE_URL + "/vn1/shareActivate/all";
    /**
     * 保存分享数据
     */
    public static final String SHARE_ITEM_IOU = BASE_URL + "/vn1/shareItem/iou";
    /**
     * 获取系统设置信息
     */
    public static final String SYS_CONFIG_SELECT = BASE_URL + "/vn1/sysconfig/select";
    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = BASE_URL + "/vn1/user/forgetpasword";
    /**
     * 修改密码
     */
    public static final String MODIFY_PASSWORD = BASE_URL + "/vn1/user/modifypasword";
    /**
     * 获取免费试题
     */
    public static final String QUESTION_TRYOUT = BASE_URL + "/vn1/question/tryout";
    /**
     * 获取学校
     */
    public static final String SCHOOL_ALL = BASE_URL + "/vn1/school/all";
    /**
     * 获取公司
     */
    public static final String COMPANY_ALL = BASE_URL + "/vn1/company/all";
    /**
     * 获取城市信息
     */
    public static final String CITIES_SELECT = BASE_URL + "/vn1/cities/select";
    /**
     * 修改用户所在地区
     */
    public static final String UPDATE_DISTRICT = BASE_URL + "/vn1/user/updateDistrict";
    /**
     * 修改用户公司
     */
    public static final String UPDATE_COMPANY = BASE_URL + "/vn1/user/updateCompany";
    /**
     * 更改用户学校
     */
    public static final String UPDATE_SCHOOL = BASE_URL + "/vn1/user/updateSchool";
    /**
     * 获取考试攻略
     */
    public static final String EXAM_STRATEGY_SELECT_ONE = BASE_URL + "/vn1/examStrategy/selectOne";
    /**
     * 初始化、刷新 考试首页
     */
    public static final String EXAM_INIT_MAIN = BASE_URL + "/vn1/exam/initMain2";
    /**
     * 保存考试结果
     */
    public static final String EXAM_SAVE = BASE_URL + "/vn1/exam/save";
    /**
     * 获取考试记录
     */
    public static final String EXAM_SELECT = BASE_URL + "/vn1/exam/select";
    /**
     * 反馈内容新增
     */
    public static final String FBNQ_IOU = BASE_URL + "/vn1/fbnq/iou";
    /**
     * 不确定题 增加
     */
    public static final String UNCERTAIN_QUESTION_IOU = BASE_URL + "/vn1/uncertainq/iou";
    /**
     * 不确定题 删除
     */
    public static final String UNCERTAIN_QUESTION_DEL = BASE_URL + "/vn1/uncertainq/del";
    /**
     * 收藏题 增加
     */
    public static final String FAVORITE_QUESTION_IOU = BASE_URL + "/vn1/favoriteq/iou";
    /**
     * 收藏题 批量删除
     */
    public static final String FAVORITE_QUESTION_DELS = BASE_URL + "/vn1/favoriteq/dels";
    /**
     * 错题 增加
     */
    public static final String WRONG_QUESTION_IOU = BASE_URL + "/vn1/wrongq/iou";
    /**
     * 错题 删除
     */
    public static final String WRONG_QUESTION_DEL = BASE_URL + "/vn1/wrongq/del";
    /**
     * 保存练习记录
     */
    public static final String TRAINING_ITEM_IOU = BASE_URL + "/vn1/trainingItem/iou";
    /**
     * 同步下载
     */
    public static final String SYNCHRO_DOWNLOAD = BASE_URL + "/vn1/synchroDownload";
    /**
     * 检查版本更新
     */
    public static final String APP_UPDATE_SELECT = BASE_URL + "/vn1/appUpdate/select";
    /**
     * 重置记录
     */
    public static final String ITEM_RESET = BASE_URL + "/vn1/item/reset";
    /**
     * 点对点
     */
    public static final String IM_P2P = WS_BASE_URL + "/vn1/im/p2p";
    /**
     * 聊天室
     */
    public static final String IM_CHAT = WS_BASE_URL + "/vn1/im/chat/";
    /**
     * 创建、修改考试提醒
     */
    public static final String REMIND_EXAM_IOU = BASE_URL + "/vn1/remindExam/iou";
    /**
     * 获取考地信息
     */
    public static final String EXAM_PLACE_ALL = BASE_URL + "/vn1/examPlace/all";
    /**
     * 获取提醒信息
     */
    public static final String REMIND_EXAM_SELECT = BASE_URL + "/vn1/remindExam/select";
    /**
     * 删除提醒记录
     */
    public static final String REMIND_EXAM_DEL = BASE_URL + "/vn1/remindExam/del";
    /**
     * 笔记点赞
     */
    public static final String NOTES_ADD_GOOD = BASE_URL + "/vn1/notes/addGood";
    /**
     * 获得用户优惠券总数
     */
    public static final String COUPON_COUNT = BASE_URL + "/vn1/couponToUser/listCount";
    /**
     * 获得用户抵用券总数
     */
    public static final String COUPON_CASH_COUNT = BASE_URL + "/vn1/couponCashToUser/listCount";
    /**
     * 获取群聊记录
     */
    public static final String CHAT_MESSAGE_PAGE_SELECT_MASS = BASE_URL + "/vn1/chatMessage/pageSelectMass";
    /**
     * 获取群房间号
     */
    public static final String CHATROOM_SELECT = BASE_URL + "/vn1/chatroom/select";
    /**
     * 第三方账号绑定
     */
    public static final String THIRD_PARTY_BINDING = BASE_URL + "/vn1/userThirdparty/binding";
    /**
     * 第三方登录
     */
    public static final String THIRD_PARTY_LOGIN = BASE_URL + "/vn1/userThirdparty/login";
    /**
     * 获取预测
     */
    public static final String SELECT_FORECASTS = BASE_URL + "/vn1/apiThirdparty/selectForecasts";
    /**
     * 获取国家
     */
    public static final String COUNTRY_ALL = BASE_URL + "/vn1/country/all";
    /**
     * 获取套餐打折信息
     */
    public static final String SETMEAL_DISCOUNT_SELECT = BASE_URL + "/vn1/setmealDiscount/select";
    /**
     * 获取新题数量
     */
    public static final String NEW_QUESTION_NUM = BASE_URL + "/vn1/question/selectNewQuestionNum";
    /**
     * 验证码登录
     */
    public static final String LOGIN_BY_VERIFICATION_CODE = BASE_URL + "/vn1/loginByVerificationCode";
    /**
     * 获取分类数据
     */
    public static final String CATEGORY_SELECT = BASE_URL + "/vn1/category/select";
    /**
     * 获取轮播图
     */
    public static final String SLIDER_LIST = BASE_URL + "/vn1/slider/list";
    /**
     * 获取QQ群
     */
    public static final String QQ_GROUP_LIST = BASE_URL + "/vn1/qqQun/list";
    /**
     * 获取QQ数据
     */
    public static final String QQ_LIST = BASE_URL + "/vn1/qq/list";
    /**
     * 获取WX数据
     */
    public static final String WX_LIST = BASE_URL + "/vn1/wx/list";
    /**
     * 删除订单
     */
    public static final String ORDER_DEL = BASE_URL + "/vn1/order/orderDel";
    /**
     * 验证验证码
     */
    public static final String SMS_VERIFY_MODIFY = BASE_URL + "/vn1/sms/verifyModify";
    /**
     * 检查验证码
     */
    public static final String SMS_CHECK_CODE = BASE_URL + "/vn1/sms/checkCode";
    /**
     * 修改手机号
     */
    public static final String MODIFY_TEL_PHONE = BASE_URL + "/vn1/user/modifyTelPhone";

}
