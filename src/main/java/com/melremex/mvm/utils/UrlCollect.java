/*
 * Holds the server addresses the app uses. A static initializer picks the base addresses from
 * SharedPreferences, and the rest of the class is a large set of relative path constants plus a
 * few absolute image URLs. On the first initialization of the class, the block reads two things
 * from the private "url_control" preferences: the stored environment type and an optional host
 * override. It then assigns the four mutable base fields. Constant paths are compile-time
 * constants, so reading one does not run the initializer, while reading a base field does. The
 * bases are computed once per loading of the class, so a changed preference is only picked up when
 * the class is loaded again.
 */
package com.melremex.mvm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.melremex.mvm.MVMApplication;

/**
 * 接口控制类
 *
 */
public class UrlCollect {
    /**
     * Not final: only the static initializer below assigns it. Every environment branch and the
     * host override leave it ending in "/", so a relative path such as MVMLogin, which has no
     * leading slash, can follow it directly.
     */
    public static String HOST;//公共接口地址
    /**
     * In all three environment branches, and after the host override, this holds exactly the same
     * string as HOST.
     */
    public static String HTMLHOST;//页面默认地址
    /**
     * Unlike the other three bases, this has no scheme and no trailing slash. In each environment
     * branch it is the bare host plus port 8080. After an override it is the stored host string
     * exactly as saved, with no port added.
     */
    public static String HTMLINFO;//关于我们地址
    /**
     * Assigned by copying a reference in two branches. A later reassignment of HOST outside this
     * block would therefore leave this field holding the earlier string. In every branch here it
     * ends up equal to HOST.
     */
    public static String HOST_ORDER;//订单公共接口地址


    //根据本地保存的环境类型选择接口地址，默认为发布环境
    static {
        // Logged once, when the class is initialized. That happens on the first read of one of the
        // four base fields or on another non-constant use, not when a constant path is read,
        // because the compiler inlines constant strings into their callers.
        Log.i("UrlCollect","UrlCollect init");
        // MVMApplication.getApplication() must already return a Context here. A null result would
        // throw NullPointerException inside static initialization, which surfaces as
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError. The file name and both keys read below must match the ones used
        // wherever the environment is stored.
        SharedPreferences globalSharedPreferences = MVMApplication.getApplication().getSharedPreferences("url_control", Context.MODE_PRIVATE);
        // An absent key yields the release type. That default, and any stored string other than
        // the two matched below, falls through to the final else branch. For example, a stored
        // "url_control_type_debug" gives the release bases.
        String urlConstractType = globalSharedPreferences.getString("url_control_type", "url_control_type_release");
        // Calling equals on the literal means the comparison cannot throw even if the variable
        // were null.
        if ("url_control_type_test".equals(urlConstractType)) {
            // Test branch: HOST, HTMLHOST and HOST_ORDER all end up the same string, each ending
            // in "/".
            HOST = "http://192.168.30.35/";
            HTMLHOST= "http://192.168.30.35/";
            HTMLINFO = "192.168.30.35:8080";
            // HOST_ORDER copies HTMLHOST here, which holds the same string as HOST at this point.
            HOST_ORDER = HTMLHOST;
        } else if ("url_control_type_produce".equals(urlConstractType)) {
            // Produce branch: same layout as the test branch, with a different host.
            HOST = "http://192.168.30.36/";
            HTMLHOST= "http://192.168.30.36/";
            HTMLINFO = "192.168.30.36:8080";
            // Copies HOST rather than HTMLHOST. Both hold the same string here, so the result
            // matches the test branch's pattern.
            HOST_ORDER=HOST;
        }else {
            // Release branch, also reached for the default type and for any unrecognized type
            // string.
            HOST = "http://203.0.113.8/";
            HTMLHOST= "http://203.0.113.8/";
            HTMLINFO = "203.0.113.8:8080";
            // Given its own literal, equal to the HOST literal above, instead of copying a field.
            HOST_ORDER= "http://203.0.113.8/";
        }
        //设置了本机地址时，所有接口都指向它
        String urlControlHost = globalSharedPreferences.getString("url_control_host", "");
        if (!urlControlHost.isEmpty()) {
            // The scheme is always http and a "/" is appended. The stored value must therefore be
            // host or host:port only; a value that already starts with a scheme would get a second
            // one in front.
            HOST = "http://" + urlControlHost + "/";
            HTMLHOST = HOST;
            // Takes the raw stored value, so unlike the branch values it carries a port only if
            // the saved string includes one.
            HTMLINFO = urlControlHost;
            HOST_ORDER = HOST;
        }
    }


    /**
     * From here on every String is static final with a literal value. Callers get these values
     * inlined when compiled, so changing one requires recompiling its users. None of them depend
     * on the environment chosen above. The suffix (".action", ".do" or none) is part of each path
     * and belongs to it as written.
     */
    public static final String UpdateApp = "artist_product/version/selectAppVersionAll";//版本更新检查
    /**
     * The mvm_user paths in this block all end in ".action". Login, registration, code sending and
     * account lookups share that module segment.
     */
    public static final String MVMLogin = "mvm_user/MVMLogin.action";//登录
    public static final String REGISTER = "mvm_user/register.action";//注册
    public static final String GET_VERIFY_CODE = "mvm_user/valiateAgainTime.action";//获取验证码/再次发送
    public static final String MY_PERSON_INFO = "mvm_user/getPersonAccount.action";//查询用户信息-个人
    public static final String GET_COMPANY_LOCAL_INFO = "mvm_user/getCinemaTheaterdeliverys.action";//按地区查询影院影厅信息

    /**
     * Small-file upload through the mvm_file servlet. The large-file upload path is the separate
     * constant upload further down, under mvm_bigfile.
     */
    public static final String UP_DATA_FILT = "mvm_file/servlet/UploadHandleServlet";//文件上传路径 上传

    /**
     * Same value as the constant getProduct below: two names for one path.
     */
    public static final String GET_KALAOK_BACK = "mvm_product/getProduct";//発行/卡拉OK公映/KLOK公映 后台返回公共信息集合
    /**
     * GOODS_MANAGER_LIST and KLOK_MANAGER_LIST hold this exact path too. Changing one of the three
     * constants does not change the others.
     */
    public static final String listProductByShopId = "mvm_product/listProductByShopId";//我的发行列表 我的投稿列表
    public static final String GET_COLLECT_DATA = "mvm_product/listUserCollect";//收藏 ----关注列表 不带多选框
    public static final String GET_COLLECT_JIA_DATA = "mvm_product/listParamsByCollection";//收藏 ----关注列表带多选框
    /**
     * Same value as getFormats in the product group.
     */
    public static final String GET_FILE_FORMAT = "mvm_product/getFormats";//上传发行版本 获取片源格式
    /**
     * Same value as listProductNew in the product group.
     */
    public static final String HOME_HOT = "mvm_product/listProductNew";//热点
    /**
     * HOME_YS and listProductPlay hold this same path, so the hot ranking, the film list and
     * listProductPlay all resolve to one endpoint.
     */
    public static final String HOME_MOVIE_RANK_HOT = "mvm_product/listProductPlay";//电影排行 最热接口
    /**
     * Same value as listProductByParamTypeId.
     */
    public static final String HOME_MOVIE_RANK_PINGFEN = "mvm_product/listProductByParamTypeId";//电影排行 评分排行接口
    /**
     * Same path as the constant named listProductByType further down. Go by the values: that
     * constant holds findListProduct, not a listProductByType path.
     */
    public static final String HOME_VEDIO_KLOK = "mvm_product/findListProduct";//卡拉OK
    public static final String HOME_VEDIO_GAME = "mvm_product/findListGames";//游戏
    /**
     * HOME_GUESS_LIKE holds this identical path, so the path alone does not tell those two calls
     * apart. This value is the one ending in listProductByType, unlike the constant of that name.
     */
    public static final String HOME_ONLY_SPECIAL = "mvm_product/listProductByType";//独家
    public static final String HOME_ONLY_ONLINE = "mvm_product/listProductByFuture";//影视首映/游戏首发
    public static final String HOME_GUESS_LIKE = "mvm_product/listProductByType";//猜你喜欢
    /**
     * The two banners come from different modules: this one from mvm_order, the actor banner from
     * the content module.
     */
    public static final String HOME_BANNER = "mvm_order/home/banner";//首页banner
    public static final String ACTOR_HOME_BANNER = "content/advert/banner";//演员首页banner
    public static final String GOODS_DETAILS = "mvm_product/productDetail";//商品信息-列表

    /**
     * Comment endpoints sit under mvm_user/comment and, like the rest of mvm_user, carry the
     * ".action" suffix. ORDER_ADD_ISSUE below uses addComment, while ADD_GOODS_ISSUE uses
     * saveComment.
     */
    public static final String GOODS_ISSUE_LIST = "mvm_user/comment/searchCommentList.action";//评论列表
    public static final String GOODS_GET_COMMENT = "mvm_user/comment/getComment.action";//查询评论
    public static final String ADD_GOODS_ISSUE = "mvm_user/comment/saveComment.action";//添加评论
    public static final String ZAN_GOODS_ISSUE = "mvm_user/comment/thumbsupByCommentId.action";//添加评论顶踩
    public static final String ORDER_ADD_ISSUE = "mvm_user/comment/addComment.action";//订单添加评论
    /**
     * Same value as listPerson in the product group.
     */
    public static final String GOODS_DETAILS_ACTOR = "mvm_product/listPerson";//商品详细信息-演职人员
    public static final String GOODS_DETAILS_PREVIEW = "mvm_product/getNoticeById";//商品详细信息-预告片
    /**
     * Part of product detail, but routed through mvm_order's shoppingCart controller rather than
     * mvm_product.
     */
    public static final String GOODS_DETAIL_MAIDUAN_CHECK = "mvm_order/shoppingCart/getBeforeBuyOutInfo";//商品详细信息 -- 买断查询
    public static final String GOODS_DETAILS_POSTER = "mvm_product/getPicById";//商品详细信息-宣传海报
    public static final String GOODS_DETAILS_ADD_CLICK_NUM = "mvm_product/addOnclickCount";//商品详细信息-增加点击量
    /**
     * The four logistics list paths come in pairs that differ only in the controller segment:
     * platformLogistics for the platform side and sellerLogistics for the seller side.
     */
    public static final String LOGISTICS_ORDER_MANAGER_ALREADY = "mvm_logistics/platformLogistics/alreadyLogisticsInfo";//平台物流单列表-已录入
    public static final String LOGISTICS_ORDER_MANAGER_ALREADY_SELLER = "mvm_logistics/sellerLogistics/alreadyLogisticsInfo";//商家物流单列表-已录入
    public static final String LOGISTICS_ORDER_MANAGER_WAIT = "mvm_logistics/platformLogistics/waitLogisticsInfo";//平台物流单--待录入
    public static final String LOGISTICS_ORDER_MANAGER_WAIT_SELLER = "mvm_logistics/sellerLogistics/waitLogisticsInfo";//商家物流单--待录入
    public static final String GOODS_DETAILS_COLLECT_GOODS = "mvm_product/saveUserLike";//商品详细信息-添加收藏
    /**
     * Same value as delUserLike in the product group.
     */
    public static final String GOODS_DETAILS_COLLECT_GOODS_CANCLE = "mvm_product/delUserLike";//商品详细信息-删除收藏
    public static final String GOODS_DETAILS_FOCES_STORE = "mvm_store/payAttentionToStore";//商品详细信息-关注店铺
    public static final String GOODS_DETAILS_CHECK_FOCUS_COLLECT = "mvm_product/checkUserLike";//商品详细信息-查看是否收藏/是否关注
    public static final String GOODS_DETAILS_EQUIPMENT_TYPE = "mvm_kdm/servlet/getBrandAndModel";//商品详细信息-获取设备品牌型号
    /**
     * One of three names for the listProductByShopId path; see listProductByShopId above.
     */
    public static final String GOODS_MANAGER_LIST = "mvm_product/listProductByShopId";//商品管理列表
    public static final String GOODS_MANAGER_UPLOAD = "mvm_product/upProduct";//商品管理上架
    public static final String GOODS_MANAGER_DELETE = "mvm_product/removeProduct";//商品管理删除商品
    public static final String MY_COLLECT = "mvm_store/myCollection";//我的关注+收藏
    /**
     * Same value as listDetailVoById in the product group.
     */
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_TYPE = "mvm_product/listDetailVoById";//获取设备类型
    /**
     * Same value as getStorageServer in the product group.
     */
    public static final String INTERFACE_SERVER = "mvm_storage/getStorageServer";//仓库链接接口

    /**
     * Shares its path with HOME_MOVIE_RANK_HOT and listProductPlay.
     */
    public static final String HOME_YS = "mvm_product/listProductPlay";//影视
    public static final String KLOK_MANAGER_LIST = "mvm_product/listProductByShopId";//卡拉OK管理列表
    /**
     * KA_LA_OK_INFO and KA_LA_OK_SAVE_OR_PUBLISH hold the same values as toSaveProduct and
     * saveProduct in the product group.
     */
    public static final String KA_LA_OK_INFO = "mvm_product/toSaveProduct";//卡拉OK发布信息
    public static final String KA_LA_OK_SAVE_OR_PUBLISH = "mvm_product/saveProduct";//卡拉OK保存或发布

    /**
     * The mvm_setting paths have no suffix. Their device and theater operations are separate
     * endpoints from the similarly named mvm_user ".action" ones in the mall section. For example,
     * GOODS_DETAILS_ADD_EQUIPMENT_FILM is not the same path as addTheaterDetail.
     */
    public static final String MY_VEDIO_LIST = "mvm_setting/getMyVideoInfo";//我的视频列表
    public static final String GOODS_DETAILS_MY_EQUIPMENT_PERSON = "mvm_setting/getIndividualDevice";//我的设备- 个人设备列表
    /**
     * Unlike its mvm_setting neighbours, this comes from mvm_user and has the same value as
     * getAllTheaterDeviceInfo.
     */
    public static final String GOODS_DETAILS_MY_EQUIPMENT = "mvm_user/getAllTheaterDeviceInfo.action";//我的设备  影院设备  影院链
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_PERSON = "mvm_setting/addIndividualDevice";//添加个人设备
    public static final String GOODS_DETAILS_DELETE_EQUIPMENT_PERSON = "mvm_setting/deleteIndividualDevice";//删除个人设备
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_FILM = "mvm_setting/addTheaterDetail";//添加影院信息
    /**
     * Differs from the mall constant updateTheaterDevice, which points at mvm_user with ".action",
     * even though the last segment is the same.
     */
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_EDIT = "mvm_setting/updateTheaterDevice";//修改影厅设备
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_DELETE = "mvm_setting/deleteTheatreDevice";//删除影厅设备
    public static final String MY_FOCUS = "mvm_store/myFocusShop";//我的关注
    public static final String OPEN_SHOP = "mvm_store/updateUserSite";//开店-上传身份证
    public static final String USER_NOC_ID = "mvm_store/getNocUser";//查询逆向用户id
    /**
     * The ticketing endpoints in this run all sit under mvm_order/pos. The later theater endpoints
     * sit under mvm_order/theater.
     */
    public static final String ADD_TICKET_CONNECT = "mvm_order/pos/addTheater";//添加影院信息
    public static final String TICKET_SYSTEM_INFO = "mvm_order/pos/selectBrand";//添加票务系统信息
    public static final String TICKET_CONNECT = "mvm_order/pos/selectTheater";//查询影院信息
    public static final String DELETE_TICKET_CONNECT = "mvm_order/pos/deleteTheater";//删除影院链
    public static final String EDIT_TICKET_CONNECT = "mvm_order/pos/updateTheater";//修改影院信息
    public static final String GET_ALL_THEATER = "mvm_order/pos/getTheater";//查询全部影院
    public static final String GET_ALL_CINEMA = "mvm_order/pos/getCinema";//查询全部符合影院影厅条件影院信息

    /**
     * Each payment provider has its own path under the "pay" module. The bill listings for the
     * same providers are separate constants under mvm_pay with ".action".
     */
    public static final String UP_PAY = "pay/bankPay/AppPay";//银联支付
    public static final String SearchCharge = "mvm_user/searchCharge.action";//查询收费项
    public static final String ALIPAY = "pay/aliPay/createAppPay";//支付宝支付
    public static final String WECHAT_PAY = "pay/weixinPay/AppPay";//微信支付
    public static final String IS_APPROVE = "mvm_store/getUserCertificateState";//查看认证
    /**
     * These certification and invoice-qualification paths end in ".do", unlike most mvm_store
     * paths, which have no suffix.
     */
    public static final String PERSON_APPROVE = "mvm_store/saveUserCertificate.do";//个人实名认证
    public static final String DELETE_INVOICE_SENIORTY = "mvm_order/invoice/deleteInvoiceAptitude.do";//根据资质id删除该资质
    public static final String CHANGE_ADD_INVOICE_SENIORTY = "mvm_order/invoice/updateInvoiceAptitude.do";//修改发票资质
    public static final String COMPANY_APPROVE = "mvm_store/saveOpenShopCertification.do";//企业认证

    public static final String INVOICE_ADDRESS_CHANGE = "mvm_order/invoice/updateMailingAddress.do";//根据收件人id和收件人信息修改收件人信息

    public static final String SHOP_BASE_INFO = "mvm_store/detailsMyShop";//获取我的店铺基础信息
    public static final String OPEN_INVOICE_DETAIL = "mvm_order/invoice/findAllInvoiceOrderByUserIdAndShopId.do";//通过用户和店铺信息查询所有已开发票订单
    /**
     * ADD_INVOICE_SENIORTY and ADD_INVOICE_SENIORITY differ by one letter but point to different
     * actions: this one creates an invoice qualification, the next one queries the user's
     * qualifications.
     */
    public static final String ADD_INVOICE_SENIORTY = "mvm_order/invoice/createInvoiceAptitude.do";//添加发票资质
    public static final String ADD_INVOICE_SENIORITY = "mvm_order/invoice/findInvoiceAptitudeListByUserIdSingle.do";//查询用户的发票资质
    public static final String INVOICE_MANAGER_INVOICE_DETAIL = "mvm_order/invoice/findInvoiceVoByInvoiceId";//根据发票id查询发票详情
    public static final String INVOICE_MANAGER_ORDER_DETAIL = "mvm_order/SellerInvoice/getShopOrderDetail";//开票订单详情
    public static final String ADD_CINEMA_INFO = "mvm_order/theater/addTheaterInfo";//添加影院信息
    public static final String ADD_FOCUS = "content/addAttention";//添加关注
    public static final String ADD_COLLECT = "content/addCollection";//添加收藏
    public static final String CANCLE_FOCUS = "content/cancleAttention";//取消关注
    public static final String INFO_NO_READ = "mvm_order/messageController/getUnReadMessage";//查看 未读信息
    public static final String ADD_THEATER_CONNECT = "mvm_order/theater/addNocTheater";//添加影院链
    public static final String INVOICE_ALL_ADDRESS = "mvm_order/invoice/findAllAddressModel.do";//根据id查询收货人信息
    /**
     * The artist_product paths in this run all end in ".do".
     */
    public static final String BUIDFOREDIT = "artist_product/project/getProjectByIdForEdit.do";//根据id查询项目（编辑用）
    public static final String FINDALLPROJECTSUBJECT = "artist_product/projectSystemParam/findAllVideoSubject.do";//查询全部影视题材
    public static final String FINDALLPROJECTTYPE = "artist_product/projectSystemParam/findAllProjectType.do";//查询全部项目类型
    public static final String CURRENCYTYPE = "artist_product/projectSystemParam/getCurrencyType.do";//获取币种
    /**
     * POSITION_NAME holds the same listPositionForProject path.
     */
    public static final String LISTPOSITIONFORPROJRCT = "artist_product/category/listPositionForProject.do";//项目职位列表
    public static final String POSITION_NAME = "artist_product/category/listPositionForProject.do";//项目职位名称
    /**
     * Same value as ACTOR_HOME_SELECTOR in the actor group.
     */
    public static final String LISTCATEGORYBUCATEGORYTYPE = "artist_product/category/listCategoryByCategoryType.do";//根据类别类型查询类别
    public static final String LISTDANGRADING = "artist_product/category/listDanGrading.do";//档位分级列表
    public static final String SAVEPROJECTTOSUBMIT = "artist_product/project/saveProjectToSubmit.do";//保存并提交项目

    public static final String NOC_CINEMA_THEATER = "mvm_order/theater/allNocTheater";//获取所有影院影厅信息
    public static final String MY_SCAN_FOOT = "mvm_product/myFoot";//我的足迹
    public static final String ADV_ALTER_STATE = "content/advert/updateAdvertPartCheckState";//部分审核
    public static final String DEMANDDETIAL = "content/demand/demandDetail";//查看需求详情


    /******商城相关*******/
    public static final String generateOrderByShopcar = "mvm_order/order/generateOrderByShopcar";//购物车生成订单
    public static final String findInvoiceAptitudeById = "mvm_order/invoice/findInvoiceAptitudeById";
    public static final String findInvoiceTypeByShopId = "mvm_order/invoice/findInvoiceTypeByShopId";//店铺发票类型查询
    public static final String createInvoceForJsonArray = "/mvm_order/invoice/createInvoceForJsonArray.do";
    public static final String mergeCreateInvoice = "mvm_order/invoice/mergeCreateInvoice.do";
    public static final String findInvoiceInfoByTypeId = "mvm_order/invoice/findInvoiceInfoByTypeId";
    public static final String findOrderIdByUserIdAndShopId = "mvm_order/invoice/findOrderIdByUserIdAndShopId.do";//根据用户和店铺查询订单id
    public static final String updateInvoiceAptitudeStateByAptitudeId = "mvm_order/invoice/updateInvoiceAptitudeStateByAptitudeId.do";
    /**
     * Address, theater and device paths in this run mix two modules: mvm_user with ".action" and,
     * at updateIndividualDevice, mvm_setting with no suffix.
     */
    public static final String updateDefaultAddress = "mvm_user/updateDefaultAddress.action";//修改默认地址
    public static final String deleteTheaterDetail = "mvm_user/deleteTheaterDetail.action";//删除影院信息
    public static final String selectTheaterChainInfo = "mvm_user/selectTheaterChainInfo.action";//查询影院链类别
    public static final String deletedeliveryInfo = "mvm_user/deletedeliveryInfo.action";//删除
    public static final String getCinemaAndTheaterName = "mvm_user/getCinemaAndTheaterName.action";//商家名
    public static final String getExpressBusinessById = "mvm_user/getExpressBusinessById.action";//快递公司类别
    public static final String updatedeliveryInfo = "mvm_user/updatedeliveryInfo.action";//编辑收货地址修改信息
    public static final String getCinemaTheaterdeliveryInfo = "mvm_user/getAppCinemaTheaterdeliveryInfo.action";//查询影院影厅信息
    public static final String addTheaterChain = "mvm_user/addTheaterChain.action";//添加影院链
    /**
     * addTheaterDevice, addTheaterDetail and updateTheaterDevice here target mvm_user.
     * GOODS_DETAILS_ADD_EQUIPMENT_YINGTING, GOODS_DETAILS_ADD_EQUIPMENT_FILM and
     * GOODS_DETAILS_ADD_EQUIPMENT_EDIT target mvm_setting under the same final names.
     */
    public static final String addTheaterDevice = "mvm_user/addTheaterDevice.action";//添加影院设备
    public static final String addTheaterDetail = "mvm_user/addTheaterDetail.action";//添加影院信息
    public static final String updateTheaterDevice = "mvm_user/updateTheaterDevice.action";//修改影院设备
    /**
     * Same value as GOODS_DETAILS_MY_EQUIPMENT.
     */
    public static final String getAllTheaterDeviceInfo = "mvm_user/getAllTheaterDeviceInfo.action";//查询全部影院设备
    public static final String queryExpressById = "mvm_user/queryExpressById.action";//点击后去查询物流
    public static final String deleteTheaterDevice = "mvm_user/deleteTheaterDevice.action";//删除影院设备
    public static final String deletePersonalDeliveryInfo = "mvm_user/deletePersonalDeliveryInfo.action";//删除个人收货地址
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_XULEIHAO = "mvm_user/verificationSerialNumber.action";//判断序列号是否存在
    public static final String getLoginName = "mvm_user/getLoginName.action";//查询用户登录名
    public static final String updateIndividualDevice = "mvm_setting/updateIndividualDevice";//修改个人设备
    public static final String updatePersonlDefaultAddress = "mvm_user/updatePersonlDefaultAddress.action";//修改我的地址默认状态
    public static final String updatePersonaldeliveryInfo = "mvm_user/updatePersonaldeliveryInfo.action";//编辑个人收货地址
    /**
     * Quick-payment paths are spread out: delete and card-number lookup here, get and save further
     * down, and updateAllPayInfo after the recommendation group. All sit under mvm_store with no
     * suffix.
     */
    public static final String deleteQuickpayment = "mvm_store/deleteQuickpayment";//删除快捷支付
    public static final String getQuickBankNum = "mvm_store/getQuickBankNum";//查询快捷支付银行卡最后四位。
    /**
     * Platform and seller variants of the logistics entry list, differing only in the controller
     * segment.
     */
    public static final String sellerLogisticsInfoList = "mvm_logistics/platformLogistics/sellerLogisticsInfoList";//物流信息录入
    public static final String sellerLogisticsInfoList_seller = "mvm_logistics/sellerLogistics/sellerLogisticsInfoList";//物流信息录入
    /**
     * Not the same endpoint as addServerLogisticsNum: this one is under mvm_order/SellerInvoice,
     * that one under mvm_logistics/sellerLogistics.
     */
    public static final String addLogisticsNum = "mvm_order/SellerInvoice/addLogisticsNum";//物流单号录入
    public static final String getCmsInvoice = "mvm_order/SellerInvoice/getCmsInvoice";//根据卖家获取发票物流列表
    public static final String logisticsDetailList = "mvm_logistics/sellerLogistics/logisticsDetailList";//物流官方接口列表
    public static final String getCmsInvoiceDetail = "mvm_order/SellerInvoice/getCmsInvoiceDetail";//根据发票id 获取所有的订单信息
    public static final String logisticsCompanyQuery = "mvm_logistics/platformLogistics/getLogisticsCompany";//查询物流公司
    public static final String logisticsCompanyCreate = "mvm_logistics/platformLogistics/addLogisticsCompany";//创建物流公司
    public static final String logisticsCompanyDelete = "mvm_logistics/platformLogistics/deleteLogisticsCompany";//删除物流公司
    public static final String logisticsCompanyUpdate = "mvm_logistics/platformLogistics/updateLogisticsCompany";//修改物流公司
    public static final String getPersonalDeliveryInfo = "mvm_user/getPersonalDeliveryInfo.action";//查询个人默认地址
    public static final String addServerLogisticsNum = "mvm_logistics/sellerLogistics/addLogisticsNum";//创建快递单
    public static final String addPersonalDeliveryInfo = "mvm_user/addPersonalDeliveryInfo.action";//添加个人默认地址
    public static final String getIncomeMode = "mvm_product/getIncomeMode";//获取收益模型
    public static final String getQuickpayment = "mvm_store/getQuickpayment";
    public static final String saveAllPayInfo = "mvm_store/saveAllPayInfo";//保存快捷支付
    public static final String deleteTheaterChain = "mvm_user/deleteTheaterChain.action";//删除影院链
    public static final String OPEN_INVOICE_INFO = "mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do";//获取用户根据门店分组所有未开发票订单量
    public static final String IS_APPROVE_TOTAL = "mvm_store/getUserInfo";//查询商家审核状态
    public static final String GENERATE_ORDER_BOOK = "mvm_order/totalOrder/addEBookOrder";//生成电子书订单
    /**
     * Cart operations in this run (add, add from favourites, settle, list, delete selected) all
     * share mvm_order/shoppingCart.
     */
    public static final String GOODS_DETAILS_ADD_SHOPPING_CART = "mvm_order/shoppingCart/addShoppingCart";//加入购物车
    public static final String resetPassword = "mvm_user/resetPassword.action";//忘记密码
    public static final String confirmCode = "mvm_user/confirmCode.action";//校验验证码是否失效
    public static final String addAllFavorites = "mvm_order/shoppingCart/addAllFavorites";//商品收藏到购物车
    public static final String settlement = "mvm_order/shoppingCart/settlement";//购物车结算
    public static final String myShoppingCart = "mvm_order/shoppingCart/myShoppingCart";//获取购物车列表
    public static final String deleteAllById = "mvm_order/shoppingCart/deleteAllById";//删除选中购物车
    /**
     * The third-party login, binding and registration paths are under mvm_user and end in
     * ".action".
     */
    public static final String thirdPlatformBindMvm = "mvm_user/thirdPlatformBindMvm.action";//第三方平台绑定账号
    public static final String thirdPlatformLogin = "mvm_user/thirdPlatformLogin.action";//第三方平台登录
    public static final String productIsPay = "mvm_order/order/productIsPay";//商品是否付款
    public static final String deleteHistory = "mvm_product/deleteHistory";//删除历史记录（关键字）
    public static final String REGISTER_BIND = "mvm_user/thirdRegister.action";//第三方注册并绑定账号

    /*搜索*/
    public static final String searchInfoShow = "mvm_product/searchInfoShow";//最热点
    public static final String searchHotShow = "mvm_product/searchHotShow";//历史纪录
    /**
     * Suggest, search results and data collection go to the bigdatainter module rather than
     * mvm_product.
     */
    public static final String searchAutomaticCompletion = "bigdatainter/search/getSuggestSearch";//搜索自动补全
    public static final String SEARCH_RESULT = "bigdatainter/search/mutilSearch";//搜索结果
    public static final String BuriedPointCollection = "bigdatainter/dataCollection/buriedPointCollection";//埋点数据采集
    public static final String validate = "mvm_user/sensitive/validate.action";//关键字搜索校验
    public static final String VerificationAccount = "mvm_user/VerificationAccount.action";//判断账号是否入住影院
    public static final String BindAccount = "mvm_user/bindAccount.action";//绑定影院设备

/******商城*******/

    public static final String shopInfo = "mvm_store/shopInfo";//店铺信息设定
    /**
     * Seller-side address add. It pairs with updatedeliveryInfo and deletedeliveryInfo above; the
     * personal address paths are separate constants.
     */
    public static final String addDeliveryInfo = "mvm_user/addDeliveryInfo.action";//编辑收货地址添加信息
    /**
     * The mvm_manage paths here and in the audit group below have no suffix.
     */
    public static final String updateCopyCheck = "mvm_manage/updateCopyCheck";//影片更新的状态
    public static final String listProductCheck = "mvm_manage/listProductCheck";//影片明细
    public static final String getCheckInfo = "mvm_product/getCheckInfo";//查询价格套餐
    public static final String updateProductCheck = "mvm_manage/updateProductCheck";//影片片单名明细页
    public static final String ORDER_START_NEXT = "mvm_order/order/updatesStartStageFlag";//开始下一阶段
    public static final String findAllInvoiceAptitudeByPage = "mvm_order/invoice/findAllInvoiceAptitudeByPage.do";//发票资质管理
    public static final String BUYER_SELLER_INVOICE_RECORD = "mvm_order/SellerInvoice/getSellerHisInvoice";//查询后台返回发票信息
    public static final String APPLY_OPEN_INVOICE = "mvm_order/SellerInvoice/getShopOrderInfo";//申请开票
    public static final String ADV_FILL_IN = "content/advert/getAdvertOrLocation";//广告申请信息填写
    public static final String myShop = "mvm_store/myShop";//我的店铺

    /*商品相关*/
    public static final String getProduct = "mvm_product/getProduct";
    public static final String toSaveProduct = "mvm_product/toSaveProduct";
    public static final String saveProduct = "mvm_product/saveProduct";
    public static final String getFormats = "mvm_product/getFormats";
    public static final String getKLOKType = "mvm_product/getMvDetail";
    public static final String getConvertInfo = "mvm_product/getConvertInfo";
    public static final String listConvertParamByFileType = "mvm_product/listConvertParamByFileType";
    public static final String listDetailVoById = "mvm_product/listDetailVoById";
    public static final String listPerson = "mvm_product/listPerson";
    public static final String listProductByArea = "mvm_product/listProductByArea";
    public static final String listProductByParamTypeId = "mvm_product/listProductByParamTypeId";
    /**
     * The name says listProductByType but the value is findListProduct, the same as
     * HOME_VEDIO_KLOK.
     */
    public static final String listProductByType = "mvm_product/findListProduct";
    public static final String listProductNew = "mvm_product/listProductNew";
    public static final String listProductOrderByDate = "mvm_product/listProductOrderByDate";
    public static final String listProductPlay = "mvm_product/listProductPlay";
    public static final String checkIsModifyProduct = "mvm_product/checkIsModifyProduct";
    public static final String checkProductName = "mvm_product/checkProductName";
    public static final String updateIsHot = "mvm_product/updateIsHot";
    public static final String delUserLike = "mvm_product/delUserLike";
    public static final String removeMyFoot = "mvm_product/removeMyFoot";
    public static final String getParamList = "mvm_param/getParamList";
    public static final String getStorageServer = "mvm_storage/getStorageServer";
    /**
     * Large-file upload, distinct from UP_DATA_FILT, which goes through the mvm_file servlet.
     */
    public static final String upload = "mvm_bigfile/upload.do";//大文件上传
    /**
     * The two DCP lookups use the mvm_kdm servlet path; orderKdmList belongs to mvm_order.
     */
    public static final String getConvertDcpInfo = "mvm_kdm/servlet/getConvertDcpInfo";
    public static final String getDcpUuidservlet = "mvm_kdm/servlet/getDcpUuidservlet";
    public static final String orderKdmList = "mvm_order/load/orderKdmList";
    public static final String getAuditOrders = "mvm_order/AuditOrder/getAuditOrders";

    /*商品审核*/
    public static final String checkUpProduct = "mvm_manage/checkUpProduct";
    public static final String productCheckById = "mvm_manage/productCheckById";
    public static final String getConvertInfoByBatchId = "mvm_manage/getConvertInfoByBatchId";
    public static final String getStorageInfo = "mvm_manage/getStorageInfo";
    public static final String updateNoticeCheck = "mvm_manage/updateNoticeCheck";
    public static final String updatePicCheck = "mvm_manage/updatePicCheck";
    public static final String updateProductNameCheck = "mvm_manage/updateProductNameCheck";
    public static final String updateStorageCheck = "mvm_manage/updateStorageCheck";

    /*店铺相关*/
    public static final String openStore = "mvm_store/openStore";
    public static final String shopProduct = "mvm_store/shopProduct";
    public static final String LookAtMyShop = "mvm_store/LookAtMyShop";
    public static final String MY_SHOP_OPEN_STATE = "mvm_store/getShopByUserId.do";//查询我的店铺开通状态
    public static final String getShopBasicInfo = "mvm_store/getShopBasicInfo";
    public static final String saveShopBasicInfo = "mvm_store/saveShopBasicInfo";
    public static final String getCardType = "mvm_store/getCardType";
    public static final String saveBankCardInfo = "mvm_store/saveBankCardInfo";
    public static final String saveAllWechatInfo = "mvm_store/saveAllWechatInfo";
    public static final String updateAllWechatInfo = "mvm_store/updateAllWechatInfo";
    public static final String validateCode = "mvm_store/validateCode";
    public static final String CMS_certificateInfo = "mvm_store/CMS_certificateInfo";
    public static final String CMS_shopInfo = "mvm_store/CMS_shopInfo";
    public static final String updateAuditnote = "mvm_store/updateAuditnote";
    public static final String updateCertificateState = "mvm_store/updateCertificateState";
    public static final String updateShopInfoState = "mvm_store/updateShopInfoState";
    public static final String updateShopState = "mvm_store/updateShopState";

    /*证件识别*/
    public static final String DiscernBankCard = "mvm_actionIdentification/getBandCard";//银行卡识别
    public static final String DiscernBitmap = "mvm_actionIdentification/getImageInfo";//图片识别
    public static final String DiscernBusinessLicense = "mvm_actionIdentification/getBusinessLicense";//营业执照识别

    /*介质管理*/
    public static final String mediumAbandon = "mvm_logistics/medium/abandonMediumByMediumId.do";
    public static final String mediumCheckIdentificationCode = "mvm_logistics/medium/checkMediumByIdentificationCode.do";
    public static final String mediumCreate = "mvm_logistics/medium/createMedium.do";
    public static final String mediumDelete = "mvm_logistics/medium/deleteMediumByMediumId.do";
    public static final String mediumQueryListInbound = "mvm_logistics/medium/findMediumListWithPage.do";
    public static final String mediumReuse = "mvm_logistics/medium/reuseMediumByMediumId.do";
    public static final String mediumTypeCreate = "mvm_logistics/medium/createMediumType.do";
    public static final String mediumTypeDelete = "mvm_logistics/medium/deleteMediumTypeById.do";
    public static final String mediumTypeList = "mvm_logistics/medium/findMediumTypeListWithPage.do";
    public static final String mediumTypeUpdate = "mvm_logistics/medium/updateMediumTypeById.do";

    /*推荐*/
    public static final String Recommdation_Detail = "mvm_product/recommendProDetail";
    public static final String Recommdation_Home_Page = "mvm_product/recommendHomePage";
    public static final String Recommdation_Pay_Success = "mvm_product/recommendPurchased";
    public static final String Recommdation_Project_Manager = "mvm_product/recommendPublishArtistSuc";
    public static final String Recommdation_Request_Manager = "mvm_product/recommendMyPublishContent";
    public static final String Recommdation_Services_LIne_Page = "mvm_product/recommendProType";

    public static final String MY_ORDER_COLLECT_NUMBER = "mvm_order/order/orderCount";//订单数量
    public static final String ORDER_COMPLIANT_NUM = "mvm_order/complaint/ComplaintCount";//投诉数量
    public static final String CHECK_FOCUS_COLLECT = "content/ContentWorks/getFocusOrCollection";//查询是否关注或收藏
    /**
     * Completes the quick-payment set together with saveAllPayInfo, getQuickpayment and
     * deleteQuickpayment.
     */
    public static final String updateAllPayInfo = "mvm_store/updateAllPayInfo";//修改快捷支付

    /**
     * 弹窗相关接口
     */
    public static final String ORDER_BACK_GOODS_INFO = "mvm_order/support/applyRefund";//订单退货申请页面查询
    public static final String ORDER_BACK_GOODS_COMMIT = "mvm_order/support/submitApplyRefund";//订单退货申请页面提交申请
    public static final String ORDER_BACK_GOODS_DETAIL = "mvm_order/support/sellerDealing";//订单退货---商家处理，提交退货申请
    public static final String ORDER_BACK_GOODS_CANCLE = "mvm_order/support/updateSupportStatus";//订单退货---取消售后
    public static final String ORDER_COMPLIANT_FAIL_SUCCESS = "mvm_order/complaint/findComplaint";//订单投诉失败/成功
    public static final String ORDER_COMPLIANT_CANCLE = "mvm_order/complaint/sellerHandling";//订单投诉处理
    public static final String ORDER_COMMIT_COMPLIANT = "mvm_order/complaint/submitComplaint";//提交订单投诉
    public static final String ORDER_BACK_GOODS_REASON = "mvm_order/support/getRefundReason";//查询订单退货原因
    /**
     * ORDER_CALCULATE_DETAIL holds this same settlementDetail path.
     */
    public static final String ORDER_CALCULATE_RECORD_Detail = "mvm_order/boxOffice/settlementDetail";//查询结算记录详情
    public static final String ORDER_CALCULATE_SEAT_DETAIL = "mvm_order/boxOffice/lookSeat";//查看座位
    public static final String ORDER_CALCULATE_TICKET_DETAIL = "mvm_order/boxOffice/boxOfficeDetail";//查看票房
    public static final String ORDER_CALCULATE_TICKET_PAY = "mvm_order/boxOffice/posSettlement";//同步端上窗口弹出数据并计算结算
    public static final String ORDER_CALCULATE_RECORD = "mvm_order/boxOffice/settlementRecord";//结算尺中查询结算详情、补稿管理界面
    public static final String ORDER_CALCULATE_DETAIL = "mvm_order/boxOffice/settlementDetail";//结算详情界面
    public static final String ORDER_CALCULATE_PAY_LIST = "mvm_order/boxOffice/settlementBombFrame";//除票房以外其他金额参数管理界面
    public static final String ORDER_WAIT_CALCULATE_STATE = "mvm_order/boxOffice/settleOrder";//待结算订单
    public static final String ORDER_AUDIT_CHECK = "mvm_order/CMSOrder/orderAudit";//订单审核界面查看定单详情
    /**
     * ORDER_PAY_TICKET_BOX holds this exact path as well, so approving an order and the payment
     * callback resolve to one endpoint.
     */
    public static final String ORDER_AUDIT_CHECK_AGREE = "mvm_order/order/updateOrderState";//订单审核通过
    public static final String ORDER_AUDIT_CHECK_REFUSE = "mvm_order/CMSOrder/orderAuditFail";//订单审核拒绝
    public static final String ORDER_MANAGER_BACK_MONEY_HANDLE = "mvm_order/sellerSupport/sellerRefundMessage";//商家退款信息查询
    public static final String ORDER_MANAGER_BACK_MONEY_HANDLE_SUB = "mvm_order/sellerSupport/disagreeRefund";//商家选择拒绝退货提交按钮
    public static final String ORDER_MANAGER_DETAIL = "mvm_order/sellerOrder/getSellerOrderDetailInfo";//商家订单管理详情（按钮显示用的）
    public static final String ORDER_PAY_TICKET_BOX = "mvm_order/order/updateOrderState";//订单付款回调成功
    /**
     * MY_ORDER_REFUSE_STOP_COOPERATE has this same value. Agreeing and refusing share the path, so
     * the path alone does not distinguish them.
     */
    public static final String ORDER_STOP_COOPERATE = "mvm_order/stopCooperation/updateCooperationState";//同意中止合作
    public static final String ORDER_MANAGER = "mvm_order/sellerOrder/getAllSellerOrderInfo";//商家订单列表
    public static final String ORDER_DELETE = "mvm_order/order/orderDelete";//订单删除
    public static final String ORDER_DETAILS = "mvm_order/order/getAllOrderDetailInfo";//订单详情
    public static final String ORDER_CANCLE = "mvm_order/order/orderCancel";//订单取消
    /**
     * Order logistics uses queryExpress, not queryExpressById from the mall section.
     */
    public static final String ORDER_LOOK_TRANSPORT = "mvm_user/queryExpress.action";//订单物流
    public static final String ORDER_SURE_ACCEPT = "mvm_order/order/confirmReceipt";//确认收货
    public static final String ORDER_ISSUE_GOODS = "mvm_order/order/getEvaluateProductInfo";//去评价
    public static final String DELETE_CINEMA = "mvm_order/theater/deleteTheaterInfo";//影院信息删除
    public static final String EDIT_CINEMA_INFO = "mvm_order/theater/updateTheaterInfo";//影院信息修改
    public static final String CHECK_ALL_CINEMA = "mvm_order/theater/findAllTheater";//影院信息查询
    public static final String MY_ORDER = "mvm_order/order/getAllOrderInfo";//所有订单信息


    /**
     * Game endpoints sit under content/game, while game parameter lookups use
     * content/gameParaController.
     */
    public static final String GAME_REVIEW_LIST = "content/game/listGameCheck";//游戏待上架列表
    public static final String GAME_REVIEW_DETAIL_LIST = "content/game/listGameCheckDetail";//游戏待上架详情
    public static final String ORDER_CALCULATE_TIME_MONEY = "mvm_order/boxOffice/settlementDate";//时间结算的金额接口
    public static final String CONFIRMGAMESTATE = "content/game/confirmGameState";//同意或拒绝游戏上架申请
    public static final String AUDITGAME = "content/game/auditGame";//内容审核审核游戏
    /**
     * Project list, delete, shelf and recruit paths all belong to artist_product and end in ".do".
     */
    public static final String PROJECT_INFOR_LIST = "artist_product/project/listProjectByPage.do";//项目列表
    public static final String PROJECT_INFOR_DELETE = "artist_product/project/setProjectIsDelByIds.do";//删除项目
    public static final String PROJECT_INFOR_INVITE = "artist_product/recommendPersonnel/listRecommend.do";//推荐人员列表
    public static final String MY_ORDER_REFUSE_STOP_COOPERATE = "mvm_order/stopCooperation/updateCooperationState";//拒绝中止合作
    public static final String PROJECT_INFOR_DOWN = "artist_product/project/updateStateById.do";//项目下架
    public static final String PROJECT_INFOR_UP = "artist_product/project/upShelvesToProject.do";//项目上架
    public static final String PROJECT_INFOR_NUMBER_DELETE = "artist_product/recruitApplicationController/setApplicationIsDel.do";//删除投递
    public static final String PROJECT_INFOR_OPENANDCLOSE = "artist_product/recruitApplicationController/updateRecruitStateById.do";//开启或关闭招募
    public static final String PROJECT_INFOR_SETTRYSTATE = "artist_product/recruitApplicationController/setTryStateById.do";//设置试用状态
    public static final String PROJECT_INFOR_INVITE_PERSON = "artist_product/recommendPersonnel/insertRecommend.do";//添加推荐人员
    public static final String PROJECT_INFOR_TOTALNUM = "artist_product/recruitApplicationController/listApplicationByRecruitId.do";//招募的投递列表
    public static final String PROJECT_DETAILS = "artist_product/projectIndex/getProjectById.do";//项目详情
    /**
     * Same value as ARTIST_RECRUIT_FIND_TRANSFER_INVITATION.
     */
    public static final String PROJECT_RESALE = "artist_product/transferProject/findTransferInvitationList.do";//转售邀约列表
    public static final String PUBLIC_AD_COMMINT = "content/advertLocation/saveAdvertLocation";//上传广告位置信息
    public static final String SUPPORT_EQP = "content/game/getGamePackageList";//支持设备的查询
    public static final String DATA_TYPE = "content/param";//公用数据获取
    public static final String GOODS_DETAILS_ADD_FOOT_SCAN = "mvm_product/saveMyFoot";//添加足迹
    public static final String listProductByLove = "mvm_product/listProductByLove";//猜你喜欢
    public static final String listProductByName = "mvm_product/listProductByName";//首页搜索
    public static final String GAME_MANAGER_LIST = "content/game/getGameList";//游戏发行列表
    public static final String GAME_DETAIL = "content/game/getGameDetails";//游戏详情
    public static final String GAME_MANAGER_PRICE_ADD = "content/game/saveGamePrice";//新建游戏套餐
    //Dialog 相关
    public static final String SEARCH_GET_GAME = "content/game/getAllGames";//获取所有游戏
    public static final String SEARCH_GET_GAME_SYSTEM_BY_TYPE = "content/gameParaController/getGameSystemPara";//获取游戏系统参数
    public static final String SEARCH_GET_GAME_PARA_BY_TYPE = "content/gameParaController/getGameParaByType";//根据类型编号获取游戏参数

    public static final String GAME_MANAGER_PRICE_SET_DELETE = "content/game/deleteGamePrice";//游戏套餐删除
    public static final String GAME_MANAGER_PRICE_SET_CHANGE = "content/game/updateGamePrice";//游戏套餐修改
    public static final String GAME_MANAGER_PRICE_SET = "content/game/getGamePrice";//查询游戏套餐
    public static final String PUBLISH_GAME_SAVE_AND_COMMIT = "content/gameSaveController/saveGameToSubmit";//保存并提交发行游戏
    public static final String PUBLISH_GAME_GET_EDIT = "content/gameSaveController/getGameModelById";//查询发布游戏修改信息

    public static final String GAME_MANAGER_UPDATA = "content/game/updateGameState";//游戏上下架
    public static final String CONTENT_MY_DEMAND_SHELF = "content/demand/demandShelf";//设置需求上下架

    public static final String IDEAL_MY_RELEASE_DELIVERLIST_OK = "content/suggest/isOKTeamwork";//点赞
    public static final String IDEAL_MY_RELEASE_DELIVERLIST_REJ = "content/suggest/isNOTeamwork";//点踩
    /**
     * Same value as IDEAL_MY_RELEASE_DELIVERLIST_DEL.
     */
    public static final String IDEAL_MY_RELEASE_DELIVERLIST_END = "content/suggest/delTeamwork";//删除稿件（合作端删除）

    /**
     * Same value as INTRODUCE_PROJECT.
     */
    public static final String RECOMMEN_PROJECT = "artist_product/projectIndex/recommendProject.do";
    public static final String PROJECT_DETAILS_GET_APPLICATION = "artist_product/projectIndex/getApplicationInfoRewrite.do";//获取表格信息-重写
    public static final String PROJECT_DETAILS_APPLY = "artist_product/projectIndex/saveApplicationToCheck.do";//简单投递
    /**
     * The platform statistics paths share the artist_product/platform controller and end in ".do".
     */
    public static final String SERVER_OPERATION_MONITORING_TRADE_LIST = "/artist_product/platform/platformTradeList.do";//交易分析列表

    public static final String SERVER_OPERATION_MONITORING_FLOW_LIST = "/artist_product/platform/getFlowList.do"; //流量统计列表
    public static final String SERVER_OPERATION_MONITORING_PRODUCT_STATISTICS = "/artist_product/platform/productStatistics.do"; //商品统计图表-页面上半部分
    public static final String SERVER_OPERATION_MONITORING_PRODUCT_RANKING = "/artist_product/platform/productRanking.do"; //商品统计图表-页面下半部分
    public static final String SERVER_OPERATION_MONITORING_FLOW_CONTENT = "/artist_product/platform/getFlowContent.do"; //活跃度分析列表
    public static final String downProduct = "mvm_product/downProduct";//下架
    public static final String goods_priceMgr_query = "mvm_product/listPriceByProductId";//商品明细
    public static final String goods_priceMgr_create = "mvm_product/addPrice";//添加新套餐
    public static final String goods_priceMgr_remove = "mvm_product/removePrice";//删除新套餐
    /**
     * Same values as CONTENT_VERSION_STATE and CONTENT_ADD_VERSION respectively: this line and the
     * next share paths with those two.
     */
    public static final String goods_priceMgr_content_query = "content/SellerManage/getCopyrightList";//作品版权价格查询
    public static final String goods_priceMgr_content_copyright_setting = "content/SellerManage/saveCopyright";//作品版权价格设置
    public static final String goods_priceMgr_content_delete = "content/SellerManage/deleteCopyright";//作品版权价格删除
    public static final String goods_priceMgr_content_read_setting = "content/SellerManage/updateWorkPrice";//作品阅读价格设置

    public static final String SERVER_OPERATION_MONITORING_CHART = "/artist_product/platform/platformIncomeChart.do";//跨月份查询折线图和饼图
    public static final String SERVER_OPERATION_MONITORING_TRANSACTION = "/artist_product/platform/platformIncome.do"; //交易统计
    public static final String SERVER_OPERATION_MONITORING_USER_STATISTICS = "/artist_product/platform/getUserStatistics.do"; //用户统计折线图和饼图
    public static final String SERVER_OPERATION_MONITORING_USER_STATISTICS_LIST = "/artist_product/platform/userStatisticsList.do"; //用户统计列表

    /**
     * Today's events and platform income both come from artist_product/platform.
     */
    public static final String WaitEvent = "artist_product/platform/getSchedule.do";//今日事件
    public static final String YieldAndDeal = "artist_product/platform/platformIncome.do";//收益交易，成交量，成交额
    public static final String ORDER_MANAGER_CALCULATE_BILL = "mvm_order/sellerBoxOffice/sellerSettleOrder";//待结算账单详情页面数据
    public static final String ORDER_MANAGER_CALCULATE_RECORD = "mvm_order/sellerBoxOffice/sellerSettlementRecord";//商家结算记录
    public static final String tradeTodayBill = "mvm_order/AuditOrder/cmsSaterBill";//今日账单
    public static final String tradeRecord = "mvm_logistics/platformLogistics/getIncomeView";//历史账单
    /**
     * The three bill listings run in parallel under mvm_pay, one per provider, each ending in
     * ".action".
     */
    public static final String tradeBillAliPay = "mvm_pay/alipay/getBillList.action";
    public static final String tradeBillWeChat = "mvm_pay/weChatPay/getBillList.action";
    public static final String tradeBillBank = "mvm_pay/bankPay/getBillList.action";//银行账单
    public static final String tradeTodayGmv = "mvm_logistics/platformLogistics/todayGmv";//当日交易总额

    /**
     * Seller-centre statistics; the related traffic, user, goods and trade paths follow below.
     */
    public static final String StoreYieldAndDeal = "artist_product/sellerCenter/getTradeContent.do";//店铺卖家收益交易，成交量，成交额
    public static final String StoreSurvey = "artist_product/sellerCenter/getProductRanking.do";//店铺概况

    //访问人数
    public static final String SellerCenterTraffic = "/artist_product/sellerCenter/flowChangeRatio.do";//访问人数
    public static final String SellerCenterTrafficList = "/artist_product/sellerCenter/trafficDateStatistics.do";//访问人数列表
    public static final String SellerCenterTrafficRank = "/artist_product/sellerCenter/flowRanking.do";//实时排行

    public static final String SellerCenterUserList = "/artist_product/sellerCenter/listUserStatics";//用户分析上面
    public static final String SellerCenterUserRank = "/artist_product/sellerCenter/getUserAnalyses";//用户分析头像之类
    //商品列表图表
    public static final String SellerCenterGoodsList = "/artist_product/sellerCenter/getProductList.do";//商家端的商品列表
    public static final String SellerCenterGoodsRank = "/artist_product/sellerCenter/getProductRanking.do";//商家端的商品列表排行
    public static final String SellerCenterTradeContent = "/artist_product/sellerCenter/getTradeContent.do";//交易管理信息统计
    public static final String SellerCenterTradeList = "/artist_product/sellerCenter/getTradeList.do";//交易管理信息列表

    public static final String BUY_VERSION_COMMIT = "content/ContentWorks/saveBuyCopyright";//自购版权提交
    /**
     * Same value as CONTENT_STORE_LIST_GET_ALL_APPLY.
     */
    public static final String GETALLAPPLY = "content/ContentWorks/getAllApply";//获取全部申请

    public static final String getProductInfo = "mvm_manage/getProductInfo";//选择片单后确认信息生成数量和基数

    public static final String SCRIPT_DETAIL = "content/script/scriptDetail";
    /**
     * NOVEL_DETAIL and CONTENTDETALIS hold the same contentDetails path.
     */
    public static final String NOVEL_DETAIL = "content/ContentWorks/contentDetails";
    public static final String CONTENTDETALIS = "content/ContentWorks/contentDetails";//作品详情
    /**
     * CONTENT_HOME_NOVEL_SCRIPT holds this same contentShow path.
     */
    public static final String NOVEL_SCRIPT_CONTENT_SHOW = "content/ContentWorks/contentShow";//在线阅读
    public static final String CONTENT_HOME_NEED = "content/demand/demandList";//内容首页需求集合
    public static final String CONTENT_HOME_NOVEL_SCRIPT = "content/ContentWorks/contentShow";//内容首页小说剧本集合

    //上传小说剧本相关接口
    public static final String NOVEL_SCRIPT_PUBLISH_SAVE_NOVEL = "content/ContentWorks/saveMyRelease";//上传小说或者剧本（暂存）
    public static final String NOVEL_SCRIPT_PUBLISH_SUBMIT_NOVEL = "content/ContentWorks/submitMyRelease";//提交小说或者剧本
    public static final String NOVEL_SCRIPT_PUBLISH_EDIT = "content/ContentWorks/getSubmitInfo";//编辑发布的小说或剧本
    public static final String NOVEL_SCRIPT_PUBLISH_UPDATE_CONTENT_STATE = "content/ContentWorks/updateContentState";//对作品进行上下架,参数：作品id；isShelves(上架为1，下架为0)


    //小说或者剧本——发布作品时
    public static final String NOVEL_SCRIPT_PUBLISH_GET_CHAPTERS = "content/ContentWorks/getChapters";//获取章节目录(发布编辑时，编辑章节中使用)
    public static final String NOVEL_SCRIPT_PUBLISH_GET_CHAPTERS_INFO = "content/ContentWorks/getChapterInfo";//获取某一章节内容
    public static final String NOVEL_SCRIPT_PUBLISH_SAVE_CHAPTERS_INFO = "content/ContentWorks/saveChapters";//保存编辑章节的内容
    public static final String NOVEL_SCRIPT_PUBLISH_UPDATE_CHAPTERS_INFO = "content/ContentWorks/updateChaptersState";//更新章节状态

    //小说或者剧本——在线阅读
    public static final String NOVEL_SCRIPT_READ_ONLINE_GET_DIRECTORY = "content/ContentWorks/getWorksDirectory";//点击"在线阅读"后先获取作品目录
    public static final String NOVEL_SCRIPT_READ_ONLINE_GET_PAGE_CONTENT = "content/ContentWorks/getPageContent";//点击目录某个小说后，去获取该小说第一页内容
    public static final String NOVEL_SCRIPT_READ_ONLINE_GET_TRIAL_PAGE = "content/ContentWorks/getTrialPage";//获取小说的试读章节数
    public static final String NOVEL_SCRIPT_READ_ONLINE_GET_PAGE_CONTENT_BY_WORDS = "content/ContentWorks/getPageContentByWords";//获取小说或者剧本当前（30页，100页或者200页）页码的内容
    /**
     * The originality endpoints in this run live under content/originality.
     */
    public static final String WANT_HOME_WANT = "content/originality/getAllOriginality";//获取创意集成
    public static final String WANT_DETAIL = "content/originality/getOriginalityById";//想要详情查询
    public static final String WANT_DETAIL_CONTENT = "content/originality/getDetailedContent";//想要详情文案查询


    /**
     * Idea application paths use content/originality, while idea release and check paths use
     * content/suggest.
     */
    public static final String IDEAL_APPLICATION = "content/originality/saveCreativeApplication";//创意申请保存提交
    public static final String IDEAL_MY_APPLICATION = "content/originality/getALLTeamworkIdeaInfo";//创意申请我申请的
    public static final String IDEAL_MY_APPLICATION_DELETE = "content/originality/deleteTeamworkIdeaInfoById";//创意申请删除接口
    public static final String IDEAL_MY_RELEASE = "content/suggest/listIdea";//我发布的创意据
    public static final String IDEAL_MY_RELEASE_DOWNSHELF = "content/suggest/downIdeaState";//创意下架接口
    public static final String IDEAL_MY_RELEASE_UPSHELF = "content/suggest/upIdeaState";//创意上架接口
    public static final String CONTENT_MY_DEMAND_SUBMISSION_DEADLINE = "content/demand/demandState";//设置交稿截止时间
    public static final String IDEAL_REVIEW = "content/suggest/listCheckIdea";//获取审核的作品列表
    public static final String IDEAL_REVIEW_PASS = "content/suggest/checkIdeaPass";//批量通过
    public static final String IDEAL_REVIEW_REJECT = "content/suggest/checkIdeaNoPass";//批量拒绝
    public static final String IDEAL_MY_RELEASE_DELETE = "content/suggest/delIdea";//查询发布创意详情 删除
    public static final String IDEAL_MY_RELEASE_DELIVERLIST = "content/suggest/listTeamwork";//查询创意交付列表
    public static final String IDEAL_MY_RELEASE_DELIVERLIST_DEL = "content/suggest/delTeamwork";//查询创意交付列表-删除

    /**
     * ADV_FILL_IN and ADVERT_DETAIL hold this same getAdvertOrLocation path.
     */
    public static final String PUBLIC_AD_ECHO = "content/advert/getAdvertOrLocation";//广告我的投放查询
    public static final String ADV_ALTER_ALL_STATE = "content/advert/updateAdvertCheckState";


    public static final String CONTENT_MY_DEMAND_LIST = "content/demand/myDemandList";//我的需求列表
    public static final String PUBLIC_IDEALS_ECHO = "content/suggest/getIdeaInfo";//创意投放修改查询草稿
    /**
     * Content check paths are grouped under content/check.
     */
    public static final String FICTIONSECTION = "content/check/checkFictionSection";//审核小说章节
    public static final String FICTIONDETAIL = "content/check/checkFictionDetail";//审核小说详情

    public static final String CHECKDETAIL = "content/check/checkDetail";//审核详情
    public static final String CHECK_WORKS = "content/check/checkWorks";//审核作品
    public static final String CHECKFICTIONORSCRIPTLIST = "content/check/checkFictionOrScriptList";//审核---小说剧本
    public static final String CHECKDEMANDLIST = "content/check/checkDemandList";//审核需求列表
    public static final String CHECKDEMAND = "content/check/checkDemand";//审核需求
    public static final String CHECKCONTENTDETAIL = "content/check/checkContentDetail";//审核内容详情
    public static final String PUBLIC_AD_APPLICATION = "content/advert/saveAdvertApplyInfo";
    public static final String PUBLIC_IDEALS = "content/suggest/saveIdea";
    public static final String PUBLIC_AD_TYPES = "content/advertLocation/getSysParaRelationVOList";//广告位置的 编号和对应的内容
    public static final String ADVERT_CHOOSE_FILE = "content/advert/getAdvertFormatList";
    /**
     * DCP and certificate lookups use the mvm_kdm servlet; the file list comes from mvm_bigfile.
     */
    public static final String DOWN_LOAD_MOVIE = "mvm_kdm/servlet/getDcpInfoByOrderId";//根据订单获取DCP信息
    public static final String DOWN_LOAD_MOVIE_LIST = "mvm_bigfile/getFileList.do";//下载文件列表
    public static final String DOWN_LOAD_PSD = "FileUploadAndDownLoad/servlet/DownKdmsServlet";
    public static final String GET_CA_ZHENGSHU_SERIAL = "mvm_kdm/servlet/getCaSerial";//获取证书
    /**
     * Collection state and cancel here complement ADD_FOCUS, ADD_COLLECT and CANCLE_FOCUS in the
     * earlier block.
     */
    public static final String CHECK_COLLECT = "content/isAttention";//是否收藏或关注
    public static final String CANCLE_COLLECT = "content/cancleCollection";//取消收藏
    /**
     * Advert check list and detail, plus whole and partial state changes for advert locations.
     */
    public static final String ADV_AUDIT_LIST = "content/check/getAdvertCheckList";
    public static final String ADV_CHECK_AUDIT_DETAIL = "content/advert/getAdvertOrLocationCheckDetail";
    public static final String ADV_POSITION_ALTER_ALL_STATE = "content/advertLocation/checkAdvertLocationAll";
    public static final String ADV_POSIION_ALTER_STATE = "content/advertLocation/checkAdvertLocationDetail";
    public static final String ADVERT_MANAGER_LIST = "content/advert/AdvertList";//获取广告展位列表
    public static final String ADVERT_DETAIL_GUESS_LIKE = "content/ContentWorks/getGuessLike";//猜你喜欢
    public static final String ADVERT_DETAIL = "content/advert/getAdvertOrLocation";
    public static final String ADVERT_CHOOSE_FILE_SAVE = "mvm_order/order/saveAdvertDeviceInfo";
    public static final String ADVERT_MANAGER_SET_UP_DOWN = "content/advert/updateAdvertOrLocationIsSales";
    public static final String ADVERT_MANAGER_SET_HOTSELL = "content/advert/updateAdvertOrLocationIsRecommend";
    public static final String ADVERT_MANAGER_DELETE = "content/advert/updateIsDeletedAdvertOrLocation";
    public static final String ADVERT_MANAGER_UP_DOWN_TYPE = "content/advert/listAdvertFormatForSale";//广告展位 出售和出租 时长类型为固定的时候的制式展示
    /**
     * Same value as ADVERT_HOME_ADVERT.
     */
    public static final String ADVERT_SHOW_GET = "content/advert/getAdvertShow";//申请列表获取过来的展示数据
    /**
     * Both message paths sit under the mvm_message module.
     */
    public static final String INFO_HISTORY = "mvm_message/getHisMessage";//历史信息查询
    public static final String INFO_STATE_CHANGE = "mvm_message/updateMessageState";//历史信息状态改变


    public static final String SHOP_NOVEL_HOT_SELL = "content/shop/getLiteraryWorks";//店铺热销文学作品
    /**
     * Personnel check paths are under artist_product/personnelCheck and end in ".do".
     */
    public static final String PERFORMANCE_REVIEW_PERSON_LIST = "artist_product/personnelCheck/listCheckInfo.do";//演员的信息列表
    public static final String PERFORMANCE_REVIEW_PERSONNEL_LIST = "artist_product/personnelCheck/getGradingCheck.do";//评分列表
    public static final String PERFORMANCE_REVIEW_PERSONNEL_BASIC = "artist_product/personnelCheck/getPersonnel.do";//基本信息
    public static final String PERFORMANCE_REVIEW_PERSONNEL_WORK = "artist_product/personnelCheck/getProductionInfo.do";//作品信息
    public static final String PERFORMANCE_REVIEW_PERSONNEL_HONOR = "artist_product/personnelCheck/getAchievemenInfo.do";//荣誉信息
    public static final String PERFORMANCE_REVIEW_PERSONNEL_PHOTOS = "artist_product/personnelCheck/getPhotoInfo.do";//照片信息
    public static final String PERFORMANCE_REVIEW_PERSONNEL_CHACK = "artist_product/personnelCheck/doCheck.do";//演职人员开通审核

    /**
     * Invitation, application and project checks each have a list, detail and state-change path.
     */
    public static final String PERFORMANCE_REVIEW_INVITE_LIST = "artist_product/invitationCheck/listInvitationCheck.do";//邀约审核列表
    public static final String PERFORMANCE_REVIEW_INVITE_DETAILS = "artist_product/invitationCheck/getInvitationCheckDetail.do";//发起邀约详情
    public static final String PERFORMANCE_REVIEW_INVITE_EDIT = "artist_product/invitationCheck/updateCheckState.do";//修改邀约审核状态

    public static final String PERFORMANCE_REVIEW_DEVLIEVRY_LIST = "artist_product/recruit/listApplicationCheckInfo.do";//投递审核列表
    public static final String PERFORMANCE_REVIEW_DEVLIEVRY_DETAILS = "artist_product/recruit/getApplicationCheckInfo.do";//投递审核详情
    public static final String PERFORMANCE_REVIEW_DEVLIEVRY_EDIT = "artist_product/recruit/checkApplication.do";//投递审核

    public static final String PERFORMANCE_REVIEW_PROJECT_LIST = "artist_product/audit/findAuditProjectList.do";//项目审核列表
    /**
     * Same value as PROJECT_CONVERT_SELL_DETAILS. It differs from PROJECT_DETAILS, which uses
     * projectIndex.
     */
    public static final String PERFORMANCE_REVIEW_PROJECT_DETAIL = "artist_product/project/getProjectById.do";//项目的详情
    public static final String PERFORMANCE_REVIEW_PROJECT_EDIT = "artist_product/audit/auditProjectState.do";//项目审核

    public static final String ADVERT_HOME_ADVERT = "content/advert/getAdvertShow";//展示广告内容
    /**
     * ADVERT_POSITION_SHOW_GET holds the same getAdvertLocationInfo path.
     */
    public static final String ADVERT_HOME_ADVERT_POSITION = "content/advertLocation/getAdvertLocationInfo";//展示广告位信息
    public static final String ADVERT_POSITION_SHOW_GET = "content/advertLocation/getAdvertLocationInfo";
    public static final String DISTRIBUTE_DETAIL = "mvm_order/distribute/getDCPDistributeState";//DCP分发状态
    public static final String SHOP_ACTOR_HOT_SELL = "artist_product/shop/listPersonnelByShopId.do";//热销演员
    public static final String CANCLE_CONNECT = "mvm_order/theater/cancelNocTheater";//取消影院

    public static final String CHANGE_TEAM_INFO = "mvm_setting/updateDeviceGroup";//修改所在团队组别

    /**
     * ASSOCIATE_WORK equals PUBLISH_LIST_PRODUCTION_BY_NAME, and ASSOCIATE_PERSON equals
     * PUBLISH_LIST_PERSONNEL_SOURCE.
     */
    public static final String ASSOCIATE_WORK = "artist_product/relationProduction/listProductionByName.do";//关联作品
    public static final String ASSOCIATE_PERSON = "artist_product/relationProduction/listPersonnelSource.do";//人员来源


    public static final String PUBLISH_LIST_PERSONNEL_SOURCE = "artist_product/relationProduction/listPersonnelSource.do";//人员来源
    public static final String PUBLISH_LIST_PERSONNEL_BY_NAME = "artist_product/relationPersonnel/listPersonnelByName.do";//第三页 个人中的 @的接口
    public static final String PUBLISH_LIST_PRODUCTION_BY_NAME = "artist_product/relationProduction/listProductionByName.do";//第二页 的关联@的接口
    /**
     * The seller invitation paths share artist_product/sellerInvitation.
     */
    public static final String ARTIST_STORE_LIST_INVITATION = "artist_product/sellerInvitation/listInvitation.do";//我的 已邀约 已完成列表
    public static final String ARTIST_STORE_LIST_INVITATION_DETAIL = "artist_product/sellerInvitation/listInvitationDetail.do";//我的 已邀约 已完成·详情
    public static final String ARTIST_STORE_LIST_INVITATION_UPDATE_STATE = "artist_product/sellerInvitation/updateInvitationState.do";//我的 已邀约 已完成·详情·作出决定  state传1 表示采用 state传2 表示拒绝

    /**
     * Same value as GETALLAPPLY.
     */
    public static final String CONTENT_STORE_LIST_GET_ALL_APPLY = "content/ContentWorks/getAllApply";//作品排序
    public static final String CHAT_FRIENDS = "mvm_webSocket/dialog/getLinkById.action";//我的好友
    public static final String ORDER_MANAGER_BACKING = "mvm_order/sellerOrder/getAllRefundOrder";//退货订单
    public static final String ARTIST_STORE_LIST_APPLICATION_BY_USERID = "artist_product/recruitApplicationController/listApplicationByUserId.do";//演员投递的接口
    public static final String ARTIST_MY_INVITING_UPDATETRYSTATE = "artist_product/recruitInvitation/updateTryState.do";//更新试用状态
    public static final String ARTIST_RECRUIT_INVITATION = "artist_product/recruitInvitation/listRecruitInvitationByPage.do";//招募邀约列表
    /**
     * Same value as PROJECT_RESALE.
     */
    public static final String ARTIST_RECRUIT_FIND_TRANSFER_INVITATION = "artist_product/transferProject/findTransferInvitationList.do";//转售邀约列表

    public static final String CONTENT_MY_DEMAND_WORKS = "content/contribute/getContributeWorksList";//我的需求的四种类型的作品   创建列表， 进行中      result： 2条
    public static final String CONTENT_MY_DEMAND_ADOPT = "content/contribute/isAdopt";//采用内容或定稿

    public static final String CONTENT_MY_DEMAND_DELIVERY_WORKS = "content/contribute/getAllDemand";//交付需求的接口 创建需求列表，进行中列表，已完成列表
    public static final String CONTENT_MY_DEMAND_DELETE = "content/demand/deleteDemand";//删除需求  我的发布， 协作的 接口地址一样的
    public static final String CONTENT_STORE_LIST_GET_ADVERT_APPLY = "content/advert/getAdvertApplyList";//广告的订单名和退货
    public static final String CONTENT_STORE_LIST_GET_ALL_CONTRIBUTE = "content/contribute/getAllContribute";//我的需求             协作的接口是这个
    public static final String CONTENT_STORE_ADVERT_APPLY_STATE_UPDATE = "content/advert/updateAdvertOrLocationApplyState";//广告订单操作
    public static final String STORAGE_DELETE = "artist_product/personnelRelease/changeInformation.do";//删除或者改变状态的
    /**
     * Same value as PERFORMANCE_REVIEW_PROJECT_DETAIL.
     */
    public static final String PROJECT_CONVERT_SELL_DETAILS = "artist_product/project/getProjectById.do";//改变销售状态
    public static final String CONTENT_STORE_LIST_LIST_WORKS_APPLY = "content/SellerManage/listWorksApply";//我的发布的接口，版权售卖，的退款退单 , 搜索，组别筛选
    public static final String CONTENT_STORE_LIST_UPDATE_APPLY_STATE = "content/SellerManage/modifyWorksApplyState";//修改发布作品的状态的
    public static final String TEAM_DEVIDE_INFO = "mvm_setting/getIndividualDeviceByGroup";//根据组别获取当前组别中的设备信息


    /**
     * CONTENT_VERSION_STATE and CONTENT_ADD_VERSION repeat the paths of
     * goods_priceMgr_content_query and goods_priceMgr_content_copyright_setting.
     */
    public static final String CONTENT_VERSION_STATE = "content/SellerManage/getCopyrightList";//发行发行版本的集合
    public static final String CONTENT_VERSION_INFO = "content/ContentWorks/listContentAuthorizedInfo";//发行发行版本的集合
    public static final String CONTENT_ADD_VERSION = "content/SellerManage/saveCopyright";//添加作品的 版权授权
    public static final String CONTENT_DELETE = "content/SellerManage/deleteWorks";//删除作品
    public static final String CONTENT_UP_DOWN = "content/SellerManage/updateIsSale";//销售的状态
    public static final String CONTENT_IS_SELL = "content/SellerManage/updateIsRecommend";//设置热销
    //作品书签
    public static final String CONTENT_HOME_NOVEL_SCRIPT_BOOKMARK = "content/tryRead/getBookmark";//作品的书签
    public static final String CONTENT_HOME_NOVEL_SCRIPT_BOOKMARK_ADD = "content/tryRead/addBookmark";//作品的书签-添加书签
    public static final String CONTENT_HOME_NOVEL_SCRIPT_BOOKMARK_DELETE = "content/tryRead/deleteBookmark";//作品的书签-取消添加书签
    public static final String CONTENT_HOME_NOVEL_SCRIPT_CATALOG = "content/fiction/getCatalog";//作品的书签 -根据作品章节查找页查目录

    public static final String CONTENT_HOME_SELECTOR = "content/ContentWorks/getPicUrl";//作品的小说剧本类型选择器
    public static final String CONTENT_SELLING = "content/SellerManage/getSaleWorks";//在售作品列表

    /**
     * Both certification lookups end in ".do" under mvm_store.
     */
    public static final String APPROVE_OK_PERSON = "mvm_store/getUserCertificate.do";//个人认证
    public static final String APPROVE_OK_CONPANY = "mvm_store/getOpenShopCertification.do";//企业认证

    public static final String PUBLIC_ADPOSITION_APPLICATION = "content/advertLocation/applyAdvertLocation";//广告位申请


    /**
     * Same value as LISTCATEGORYBUCATEGORYTYPE.
     */
    public static final String ACTOR_HOME_SELECTOR = "artist_product/category/listCategoryByCategoryType.do";//演员的类型筛选
    public static final String ACTOR_FIND_PARA_ARTIST_LIST = "artist_product/personnelHome/getParaArtistList.do";//演员的类型筛选-点进去之后的列表
    public static final String ACTOR_FIND_SELECTER = "artist_product/projectIndex/getProjectIndexSelecter.do";//演员的找作品的推荐项目 头部的筛选器
    /**
     * LIST_ALL_ARTIST holds this same listAllArtist path.
     */
    public static final String ACTOR_HOME_ACTOR = "artist_product/personnelHome/listAllArtist.do";//演员的大V展示和推荐展示都是这个地址的两组
    public static final String LIST_ALL_ARTIST = "artist_product/personnelHome/listAllArtist.do";//全部演员列表
    public static final String LIST_ALL_PROJECT = "artist_product/projectIndex/listProjectIndexVo.do";//全部项目列表

    public static final String ACTOR_DETAIL = "artist_product/personnelHome/getArtistById.do";//演员的作品详情
    public static final String ACTOR_HOME_FIND_COOPERATE = "artist_product/projectIndex/indexFindCooperation.do";//演员找合作
    public static final String CONTENT_STORAGE = "content/SellerManage/myWorksList";//我的作品列表

    public static final String INTRODUCE_PROJECT = "artist_product/projectIndex/recommendProject.do";//推荐项目
    public static final String PROJECT_INFOR_DELIVERY = "artist_product/recruitApplicationController/listRecruitByProjectId.do";//项目招募列表
    public static final String COMPANY_APPROVE_YUANXIAN = "mvm_store/getAllCinmas";//获取所有院线
    /**
     * mvm_setting variant, distinct from the mvm_user addTheaterDevice path.
     */
    public static final String GOODS_DETAILS_ADD_EQUIPMENT_YINGTING = "mvm_setting/addTheaterDevice";//添加影厅设备
    public static final String PERSON_PRODUCT = "artist_product/personnelHome/listProductionInfo.do";//演员的个人信息中的 创作履历 其他演员的

    public static final String GOOD_CONTROL = "artist_product/personnelRelease/findInformationList.do";//商品管理中获取到的列表 四种类型的

    /**
     * Advert material delete and save use advertDetails paths; saving the advert itself is a
     * separate path.
     */
    public static final String DELETE_FILE = "content/advert/deleteAdvertDetails";
    public static final String SAVE_FILE_CONTENT = "content/advert/saveAdvertDetails";//保存广告素材
    public static final String SAVE_ADVERT_INFO = "content/advert/saveAdvertInfo";//保存广告信息

    /**
     * The personnel publishing paths span personnelParameter, personnelRelease and category
     * controllers.
     */
    public static final String publishPersonAllBox = "artist_product/personnelParameter/getAllBox.do";//发布演职人员-参数选项
    public static final String publishPersonInsertInfo = "artist_product/personnelRelease/insertInformation.do";//发布演职人员-提交信息
    public static final String publishPersonJobList = "artist_product/category/listProfessionLevel.do";//发布演职人员-职业列表
    public static final String publishPersonLabel = "artist_product/personnelParameter/listFindLabel.do";//发布演职人员-标签


    //Dialog 相关
    public static final String PROJECT_DETAILS_INVITE_PROJECT_NAME = "artist_product/personnelHome/listProjectName.do";//项目名称列表
    public static final String PROJECT_DETAILS_INVITE_PROJECT_TYPE = "artist_product/personnelHome/listProjectType.do";//项目类型列表
    public static final String PROJECT_DETAILS_INVITE_PROJECT_OTHER = "artist_product/personnelHome/getProject.do";//获取项目
    public static final String PROJECT_DETAILS_INVITE = "artist_product/personnelHome/insertRecruitInvitation.do";//发送邀约

    //图片地址
    public static final String BusinessLicense = " http://192.168.30.35/upload/BusinessLicense/";
    public static final String Commodity = "http://192.168.30.35/upload/Commodity/";
    public static final String Logo = "http://192.168.30.35/upload/Logo/";
    public static final String bank = "http://192.168.30.35/upload/bank/";
    public static final String certificate = "http://192.168.30.35/upload/certificate/";
    public static final String kdms = "http://192.168.30.35/upload/kdms/";
    public static final String other = "http://192.168.30.35/upload/other/";
    public static final String photo = " http://192.168.30.35/upload/photo/";
    /**
     * Ends with an empty "t=" parameter, so the string is complete only once a value is appended
     * after it.
     */
    public static final String combo = "https://apimg.alipay.com/combo.png?d=cashier&t=";//支付宝银行图标


}
