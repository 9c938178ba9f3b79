/*
 * Holds the full address of each server endpoint the app calls, as string fields of one interface.
 * Each address is a relative path appended to baseUrl, which is the configured server host
 * followed by a fixed service prefix. No request is sent here; the fields only supply addresses.
 * None of the fields is a compile-time constant, because baseUrl comes from a method call. They
 * are filled in once, in declaration order, when the interface is first initialized, and they keep
 * those values even if the host setting changes later.
 */
package app.net.api;

import app.core.Global;

/**
 * Interface fields are implicitly public, static and final, so the static modifier on each field
 * adds nothing, and no field can be reassigned. Callers read them as ApiUrls.name, or by simple
 * name inside a class that implements the interface. Since no field is a constant variable, the
 * first read of any one of them initializes the whole interface. That evaluates baseUrl and then
 * every other initializer, top to bottom.
 */
public interface ApiUrls {
    /**
     * Reads serverHost from Global.getSettings() exactly once, at interface initialization, and
     * appends the service prefix. For a host H the value is H/roadtrans-webservice/api/, so
     * loginUrl becomes H/roadtrans-webservice/api/code/login. The settings must therefore hold the
     * right host before any field here is first read; a host set afterwards reaches neither this
     * field nor any address built from it. The prefix starts and ends with a slash, so the host
     * needs no trailing slash and each path below has no leading one; otherwise the joined address
     * would hold a double slash.
     */
    static String baseUrl = Global.getSettings().serverHost+"/roadtrans-webservice/api/";

    /**
     * This field must stay after baseUrl. Every initializer refers to baseUrl by simple name, and
     * the compiler rejects such a reference placed before the declaration. If reading the settings
     * throws during initialization, the JVM reports ExceptionInInitializerError, and every later
     * read of any field in this interface fails with NoClassDefFoundError. A null serverHost does
     * not throw: string concatenation turns it into the text null. Every address would then begin
     * with that text.
     */
    static String getBaseCodeUrl = baseUrl + "code/getBaseCode";//得到基础数据
    static String selectBaseCodeInfoUrl = baseUrl + "code/selectBaseCodeInfo";//得到字典对照表
    static String getCodeJjgzUrl = baseUrl + "code/getCodeJjgz";//得到解锁规则
    static String getPermissionsUrl = baseUrl + "code/getPermissions";//得到权限
    static String getUserInfoUrl = baseUrl + "code/getUserInfo";//获取用户列表
    static String loginUrl = baseUrl + "code/login";//登录
    /**
     * These three code/ paths are all lower case, unlike their camel-case neighbours. The string,
     * not the field name, is what gets requested. A field can be renamed freely, but its path text
     * must keep the exact casing the server route uses.
     */
    static String insertUserRelUrl = baseUrl + "code/insertuserrel";//新增用户与客户资质关联关系
    static String deleteUserRelUrl = baseUrl + "code/deleteuserrel";//删除用户与客户资质关联关系
    static String selectUserRelListUrl = baseUrl + "code/selectuserrellist";//显示用户与客户资质关联关系
    static String selectNoUserRelListUrl = baseUrl + "code/selectnouserrellist";//显示用户未关联的客户资质关联关系
    static String getUserAptitudeInfoUrl = baseUrl + "code/getUserAptitudeInfo";//得到关联用户名称
    /**
     * updateUserPassWordUrl and resetPassWordUrl further down are separate code/ routes. Changing
     * a known password and resetting one are therefore two different requests, and the fields must
     * not be swapped.
     */
    static String updateUserPassWordUrl = baseUrl + "code/updateUserPassWord";//更新密码
    static String addFankuiInfoUrl = baseUrl + "code/addFankuiInfo";//增加反馈信息
    /**
     * The path here uses FanKui, while addFankuiInfoUrl just above uses Fankui, and the FEEDBACK
     * fields near the end use Fankui again. Each string is kept as the server names its route, so
     * these spellings must not be unified.
     */
    static String getFanKuiInfoListUrl = baseUrl + "code/getFanKuiInfoList";//获取反馈信息列表
    static String revokeFanKuiInfoUrl = baseUrl + "code/revokeFanKuiInfo";//撤回反馈信息
    /**
     * code/getVehicleList, monthcard/getVehicleList and code/getAuditedVehicleList are three
     * distinct addresses. The same method name under a different prefix is a different route, so a
     * lookup by method name alone can land on the wrong field.
     */
    static String getVehicleListUrl = baseUrl+"code/getVehicleList";//车辆维护列表显示
    static String addVehicleInfoUrl = baseUrl + "code/addVehicleInfo";//添加车辆
    static String updateVehicleInfoUrl = baseUrl + "code/updateVehicleInfo";//修改车辆
    static String deleteVehicleInfoUrl = baseUrl + "code/deleteVehicleInfo";//删除车辆
    static String uploadImageUrl = baseUrl + "code/uploadImage";//上传图片
    static String getImageByNameUrl = baseUrl + "code/getImageByName";//图片下载
    static String updateLoginPhoneUrl = baseUrl + "code/updateLoginPhone";//绑定授权的手机号码
    static String getVersionInfoUrl = baseUrl + "code/getVersionInfo";//得到版本号
    static String resetPassWordUrl = baseUrl + "code/resetPassWord";//重置密码
    static String getFreeCodeUrl = baseUrl + "code/getFreeCode";//查询是否空闲码头
    static String getValidRmCompListUrl = baseUrl + "code/getValidRmCompList";//查询有效注册码头集合
    static String getNoAnswerNaireListUrl = baseUrl + "code/getNoAnswerNaireList";//查询画像未答问卷列表
    static String insertNaireQuestionAnswerUrl = baseUrl + "code/insertNaireQuestionAnswer";//新增问卷调查
    static String getCargoCodeUrl = baseUrl + "code/getCargoCode";  //得到货品编码
    static String getHhlyVehicleListUrl = baseUrl + "code/getHhlyVehicleList";  //得到车辆集合
    static String getWritePlaceListUrl = baseUrl + "code/getWritePlaceList"; //获取指定集装箱所有注销地点集合
    static String insertWhiteListVehicleUrl = baseUrl + "code/insertWhiteListVehicle"; //新增白名单车辆
    static String updateWhiteListVehicleUrl = baseUrl + "code/updateWhiteListVehicle"; //修改白名单车辆
    static String deleteWhiteListVehicleUrl = baseUrl + "code/deleteWhiteListVehicle"; //删除白名单车辆
    static String getWhiteListVehicleListUrl = baseUrl + "code/getWhiteListVehicleList"; //获取白名单车辆列表
    static String getWhiteListVehicleUrl = baseUrl + "code/getWhiteListVehicle"; //获取白名单车辆详情
    static String mobileAuthUrl = baseUrl + "code/mobileAuth";//手机号码授权录入
    static String getVehicleAttributeUrl = baseUrl + "code/getVehicleAttribute";//获取车辆属性
    /**
     * This code/ route and the next one carry no description. Like getBaseCodeUrl they end in
     * BaseCode, but each is its own route, and the prefix words in the path decide which one is
     * hit.
     */
    static String getWccyBaseCodeUrl = baseUrl + "code/getWccyBaseCode";
    static String getDdBaseCodeUrl = baseUrl + "code/getDdBaseCode";
    static String selectSfrListUrl = baseUrl + "code/selectsfrlist";  //得到申装人列表
    static String getCodeJjgzListUrl = baseUrl+"code/getCodeJjgzList";//解锁规则列表显示
    static String addCodeJjgzUrl = baseUrl + "code/addCodeJjgz";//添加解锁规则
    static String updateCodeJjgzUrl = baseUrl + "code/updateCodeJjgz";//修改解锁规则
    static String deleteCodeJjgzUrl = baseUrl + "code/deleteCodeJjgz";//删除解锁规则
    static String accountAuditingUrl = baseUrl + "code/accountAuditing";//用户审核
    static String getRegisterInfoUrl = baseUrl + "code/getRegisterInfo";// 获取注册信息
    /**
     * Every field in this group shares the segment yscoutinecar/, which differs from the
     * RoutineCar wording of the field names. Changing the segment sends all of these requests to
     * different routes. Routine cars, routine people, in-port vehicles, blacklist counts and
     * company files all hang off this one segment.
     */
    static String queryYsRoutineCarListUrl = baseUrl + "yscoutinecar/queryYsRoutineCarList";//查询常跑车辆列表信息
    static String deleteYsRoutineCarInfoUrl = baseUrl + "yscoutinecar/deleteYsRoutineCarInfo";//删除常跑车辆信息
    static String insertYsRoutineCarInfoUrl = baseUrl + "yscoutinecar/insertYsRoutineCarInfo";//添加常跑车辆信息
    static String updateYsRoutineCarInfoUrl = baseUrl + "yscoutinecar/updateYsRoutineCarInfo";//修改常跑车辆信息
    static String queryYsRoutineManListUrl = baseUrl + "yscoutinecar/queryYsRoutineManList";//查询常跑人员列表信息
    static String insertYsRoutineManInfoUrl = baseUrl + "yscoutinecar/insertYsRoutineManInfo";//添加常跑人员列表信息
    static String updateYsRoutineManInfoUrl = baseUrl + "yscoutinecar/updateYsRoutineManInfo";//修改常跑人员列表信息
    static String deleteYsRoutineManInfoUrl = baseUrl + "yscoutinecar/deleteYsRoutineManInfo";//删除常跑人员信息
    /**
     * The in-port routes reuse the RoutineCar stem with Apply appended.
     * queryYsRoutineCarApplyListUrl and queryYsRoutineCarListUrl above are two different lists, so
     * the stem alone does not identify the route.
     */
    static String queryYsRoutineCarApplyListUrl = baseUrl + "yscoutinecar/queryYsRoutineCarApplyList";//查询在港车辆列表信息
    static String getRoutineTruckNoListUrl = baseUrl + "yscoutinecar/getRoutineTruckNoList";//获取生效中常跑车牌列表
    static String getAllYsRoutineCarByCompcodeUrl = baseUrl + "yscoutinecar/getAllYsRoutineCarByCompcode";//根据码头获取常跑车列表
    static String getAllYsRoutineManByCompcodeUrl = baseUrl + "yscoutinecar/getAllYsRoutineManByCompcode";//根据码头获取有效常跑人员数据集合
    static String insertYsRoutineCarApplyInfoUrl = baseUrl + "yscoutinecar/insertYsRoutineCarApplyInfo";//添加在港车辆信息
    static String deleteYsRoutineCarApplyInfoUrl = baseUrl + "yscoutinecar/deleteYsRoutineCarApplyInfo";//删除在港车辆信息
    static String updateYsRoutineCarApplyInfoUrl = baseUrl + "yscoutinecar/updateYsRoutineCarApplyInfo";//修改在港车辆信息
    static String getBlackCountByCompcodeUrl = baseUrl + "yscoutinecar/getBlackCountByCompcode";//根据机构获取黑名单数量
    static String getCompanyFileUrl = baseUrl + "yscoutinecar/getCompanyFile";//获取公司档案电子文档
    static String uploadCompanyFileUrl = baseUrl + "yscoutinecar/uploadCompanyFile";//上传公司档案电子文档
    static String getYsRoutineCarBlackInfoListUrl = baseUrl + "yscoutinecar/getYsRoutineCarBlackInfoList";//获取黑名单信息集合
    /**
     * auxiliarycar/ and specialcar/ expose routes with identical method names: getApplyList,
     * getCarinfo, delApplyInfo, insertApplyInfo, queryApplyInfo and selectYsAssitVechile. Only the
     * prefix tells the pairs apart, so the fields add Aux or Special to otherwise matching names.
     * An interface cannot hold two fields with the same name.
     */
    static String getAuxApplyListUrl = baseUrl + "auxiliarycar/getApplyList";//获取辅货车申请车辆集合
    static String insertAuxApplyInfoUrl = baseUrl + "auxiliarycar/insertApplyInfo";//辅货车申请
    static String queryAuxApplyInfoUrl = baseUrl + "auxiliarycar/queryApplyInfo";//查询申请件信息
    static String deleteAuxApplyInfoUrl = baseUrl + "auxiliarycar/delApplyInfo";//撤销申请件信息
    static String selectAuxWhiteInfoUrl = baseUrl + "auxiliarycar/selectAssistWhiteInfo";//查询协助申请
    static String insertAuxWhiteInfoUrl = baseUrl + "auxiliarycar/insertAssistWhiteInfo";//增加协助申请
    static String deleteAuxWhiteInfoUrl = baseUrl + "auxiliarycar/deleteAssistWhiteInfo";//删除协助申请
    static String getAuxCarInfoUrl = baseUrl + "auxiliarycar/getCarinfo";//根据车牌获取辅货车信息
    /**
     * The path words differ from the field name: the field says AuxVehicle, the path says
     * AssitVechile. The path string is what reaches the server and keeps its own spelling.
     */
    static String selectYsAuxVehicleUrl = baseUrl + "auxiliarycar/selectYsAssitVechile";//查询当前在港辅货车
    /**
     * The specialcar/ routes split car records (insertSpecialcar, upSpecialCar, delSpecialCar)
     * from application records (insertApplyInfo, delApplyInfo, queryApplyInfo). Creating a car and
     * applying for one go to different addresses.
     */
    static String insertSpecialCarUrl = baseUrl + "specialcar/insertSpecialcar";//专业车申请
    static String updateSpecialCarUrl = baseUrl + "specialcar/upSpecialCar";//更新专业车信息
    static String getSpecialApplyListUrl = baseUrl + "specialcar/getApplyList";//获取专业车申请车辆集合
    static String getSpecialCarInfoUrl = baseUrl + "specialcar/getCarinfo";//获取专业车车辆信息
    static String getSpecialCarListUrl = baseUrl + "specialcar/getSpecialCarList";//获取专业车车牌列表
    static String deleteSpecialCarUrl = baseUrl + "specialcar/delSpecialCar";//删除专业车车辆
    static String deleteSpecialApplyInfoUrl = baseUrl + "specialcar/delApplyInfo";//撤销申请件信息
    static String insertSpecialApplyInfoUrl = baseUrl + "specialcar/insertApplyInfo";//申请专业车
    static String querySpecialApplyInfoUrl = baseUrl + "specialcar/queryApplyInfo";//查询申请件详情信息
    /**
     * Same method name as selectYsAuxVehicleUrl; the specialcar/ prefix is the only difference
     * between the two addresses.
     */
    static String selectYsSpecialVehicleUrl = baseUrl + "specialcar/selectYsAssitVechile";//查询当前在港专业车
    static String getSpecialCompcodeUrl = baseUrl + "specialcar/getCompcode";//获取出发机构编码
    static String getYsCardApplyListUrl = baseUrl + "yscard/getYsCardApplyList";//查看码头卡申请列表
    static String getYsCardApplyListToBuyUrl = baseUrl + "yscard/getYsCardApplyListToBuy";//查看待购卡单程卡列表
    /**
     * The path ends in ByID while the field name ends in ById. A search by field name will not
     * find the route text, and the string keeps the upper-case form.
     */
    static String getYsCardApplyByIdUrl = baseUrl + "yscard/getYsCardApplyByID";//获得一条码头卡申请
    static String getYsCardVehicleCardRecordUrl = baseUrl + "yscard/getYsCardVehicleCardRecord";//获得车辆申领记录
    static String getYsCardBuKaInfoUrl = baseUrl + "yscard/getYsCardBuKaInfo";//获得一条申补卡信息
    /**
     * Order creation sits under order/ and the pay-for-others flow under orderpay/. The plain
     * appOrder and getOrderPayInfoByPayid routes share the orderpay/ prefix but are declared much
     * further down, among the other order, orderticket and orderconfirm routes.
     */
    static String insertOrderMainAndDetailUrl = baseUrl + "order/insertOrderMainAndDetail";//新增订单信息
    static String appOrderOtherUrl = baseUrl + "orderpay/appOrderOther";//为他付下单
    static String getOrderPayInfoByPayidForOtherUrl = baseUrl + "orderpay/getOrderPayInfoByPayidForOther";//为他付购卡交易成功
    static String applyOrderOffTheOtherUrl = baseUrl + "orderpay/applyOrderOffTheOther";//为他付申请下架
    static String getExistOrderToPayNumUrl = baseUrl + "order/getExistOrderToPayNum";//指定日期内指定货主数量是否超出限制
    static String getGoodsInfoListByYwIdUrl = baseUrl + "order/getGoodsInfoListByYwId";//根据业务id查询货物信息
    /**
     * None of the hhly/ fields has a description. Their paths mix upper case, underscores and
     * camel case, as in getV_CTN_SAILDATE_vessel_en_plan_arrived_time. The field names do not
     * follow that text, so each field maps to its own string exactly as written.
     */
    static String nharborConsignUrl = baseUrl + "hhly/NharborConsign";
    static String nharborInvoiceUrl = baseUrl + "hhly/NharborInvoice";
    static String nharborBalanceUrl = baseUrl + "hhly/NharborBalance";
    static String nharborOutGoodsbillUrl = baseUrl + "hhly/NharborOutGoodsbill";
    static String harborStockDormantUrl = baseUrl + "hhly/HarborSTOCKDORMANT";
    static String harborVoyageUrl = baseUrl + "hhly/HarborVoyage";
    static String harborTallyShipUrl = baseUrl + "hhly/HarborTallyShip";
    static String nharborTallyShipUrl = baseUrl + "hhly/NharborTallyShip";
    static String railSelectJgzcUrl = baseUrl + "hhly/rail_selectjgzc";
    static String railSelectJgjzxUrl = baseUrl + "hhly/rail_selectjgjzx";
    static String getJzxzzDataUrl = baseUrl + "hhly/GetJZXZZData";
    /**
     * One of two nhtrans/ paths placed among the hhly/ ones. Its prefix, not its position in this
     * file, decides which route handles it.
     */
    static String selectTicketWtViewUrl = baseUrl + "nhtrans/selectTicketWTView";
    static String getSzhzzDataUrl = baseUrl + "hhly/GetSZHZZData";
    static String getVCtnSailDateVesselEnPlanArrivedTimeUrl = baseUrl + "hhly/getV_CTN_SAILDATE_vessel_en_plan_arrived_time";
    static String getVCogateCoarriInfoUrl = baseUrl + "hhly/getV_COGATE_COARRI_COARRI_Info";
    static String selectUserRelationListUrl = baseUrl + "nhtrans/selectUserRelationlist";
    /**
     * These notification routes use msg/, except deleteAliasUrl, which is the only field under
     * jpushmessage/. Moving it to msg/ would reach a different route.
     */
    static String addTbMessageUrl = baseUrl + "msg/addTBMessage";//新增通知
    static String getTbMessageInfoListUrl = baseUrl + "msg/getTBMessageInfoList";//获取通知列表
    static String updateTbMessageLinkStatusUrl = baseUrl + "msg/updateTBMessageLinkStatus";//更新通知状态
    static String deleteAliasUrl = baseUrl + "jpushmessage/deleteAlias";//删除别名
    static String getJpushMessageByTypeUrl = baseUrl + "msg/getJpushMessageByType";//获取推送消息
    static String getMainMessageListUrl = baseUrl + "msg/getMainMessageList";//主要信息列表（按类型分组）
    /**
     * From here most paths have two levels: driver/ or cargo/, then a short segment such as hp,
     * bj, jy, ys, pj, zd, yl or ht. The same method name often appears on both sides. For example,
     * getHpBjInfo is reached at driver/bj/ through getHpBjInfoUrl and at cargo/bj/ through
     * getCargoHpBjInfoUrl.
     */
    static String getHpPalletMainInfoListCyrUrl = baseUrl + "driver/hp/getHpPalletMainInfoListCYR";//获取集装箱托盘号批次（承运人）
    static String getHpPalletMainInfoUrl = baseUrl + "driver/hp/getHpPalletMainInfo";//获取托盘号批次（编辑用）
    static String getJyDealStatusAndInfoByChkcodeUrl = baseUrl + "driver/hp/getJYDealStatusAndInfoByChkcode";//获取交易状态和信息
    static String getWtInfoUrl = baseUrl + "driver/hp/getWtInfo";//获取委托
    static String addHpBjInfoUrl = baseUrl + "driver/bj/addHpBjInfo";//添加报价单
    static String getHpBjInfoUrl = baseUrl + "driver/bj/getHpBjInfo";//获取报价单
    static String deleteHpBjInfoUrl = baseUrl + "driver/bj/deleteHpBjInfo";//删除报价单
    static String getHpBjInfoListCyrUrl = baseUrl + "driver/bj/getHpBjInfoListCYR";//获取报价信息(承运人)
    static String isCanBjUrl = baseUrl + "driver/bj/isCanBJ";//是否可以报价
    /**
     * The cargo/bj/ routes start here. Where a method name repeats a driver/bj/ one, the field
     * takes a Cargo prefix so both constants can exist in this interface. agreeHpBjInfo and
     * agreeHpBjinfoAndOtherRefuse are separate routes; in the second, Bjinfo has a lower-case i.
     */
    static String getHpBjinfoListUrl = baseUrl + "cargo/bj/getHpBjinfoList";//获取报价单列表
    static String getHpBjInfoListFprUrl = baseUrl + "cargo/bj/getHpBjInfoListFPR";//获取货报价信息(货主）
    static String getCargoHpBjInfoUrl = baseUrl + "cargo/bj/getHpBjInfo";//获取报价单
    static String agreeHpBjInfoUrl = baseUrl + "cargo/bj/agreeHpBjInfo";//同意报价单
    static String agreeHpBjinfoAndOtherRefuseUrl = baseUrl + "cargo/bj/agreeHpBjinfoAndOtherRefuse";//同意报价并且拒绝其他报价
    static String deleteCargoHpBjInfoUrl = baseUrl + "cargo/bj/deleteHpBjInfo";//删除报价单
    /**
     * updateJyDelStateUrl (driver/jy) and updateCargoJyDelStateUrl (cargo/jy) share a method name
     * and a description. A third variant, updateJyDelStateNhUrl, points at
     * nhtrans/updatejydelstate in lower case. Deleting on each side needs the field for that side.
     */
    static String updateJyDelStateUrl = baseUrl + "driver/jy/updateJyDelState";//删除成交单
    static String getJyDealListUrl = baseUrl + "driver/jy/getJyDealList";//获取成交列表
    static String getJyDealInfoUrl = baseUrl + "driver/jy/getJyDealInfo";//获取成交取详细信息
    static String addJyDealByPalletCodeUrl = baseUrl + "driver/jy/addJyDealByPalletCode";//添加交易单
    static String getJyDealByDealnoUrl = baseUrl + "driver/jy/getJyDealByDealno";//获取交易单详细
    static String updateJyStateUrl = baseUrl + "driver/jy/updateJyState";//更新交易单状态
    static String confirmJyDealUrl = baseUrl + "driver/jy/confirmJyDeal";//通过交易
    /**
     * getJyDealByPalletIdUrl and getCargoJyDealByPalletIdUrl differ only in the driver/ or cargo/
     * prefix of the same getJyDealByPalletId route name. The prefix picks the side whose deal list
     * comes back.
     */
    static String getJyDealByPalletIdUrl = baseUrl + "driver/jy/getJyDealByPalletId";//承运人获取使用中的交易单列表
    static String getDemandCarJyDealListUrl = baseUrl + "driver/jy/getDemandCarJyDealList";//承运人获取需求集合
    static String getCargoJyDealListUrl = baseUrl + "cargo/jy/getJyDealList";//货主获取成交列表
    static String getCargoJyDealInfoUrl = baseUrl + "cargo/jy/getJyDealInfo";//货主获取成交详细信息
    static String updateCargoJyDelStateUrl = baseUrl + "cargo/jy/updateJyDelState";//删除成交单
    static String getCargoJyDealByPalletIdUrl = baseUrl + "cargo/jy/getJyDealByPalletId";//货主获取使用中的交易单列表
    /**
     * driver/ys/ holds role-specific add and update routes (ForCYR, ForDriver) and a role-neutral
     * addYsClassign. ADD_YS_CLASSIGN_URL near the end adds a fourth add route,
     * addYsClassignForDispatcher. Each is its own address, so a caller must pick the field for its
     * role.
     */
    static String getYsClassignListForCyrUrl = baseUrl + "driver/ys/getYsClassignListForCYR";//获取用车管理集合（承运人）
    static String getYsClassignListForDriverUrl = baseUrl + "driver/ys/getYsClassignListForDriver";//获取用车管理集合（司机）
    static String addYsClassignForCYRUrl = baseUrl + "driver/ys/addYsClassignForCYR";//添加用车管理（承运人）
    static String addYsClassignForDriverUrl = baseUrl + "driver/ys/addYsClassignForDriver";//添加用车管理（司机）
    static String updateYsClassignForCYRUrl = baseUrl + "driver/ys/updateYsClassignForCYR";//修改用车管理（承运人）
    static String updateYsClassignForDriverUrl = baseUrl + "driver/ys/updateYsClassignForDriver";//修改用车管理（司机）
    static String getUserDriverListUrl = baseUrl + "driver/ys/getUserDriverList";//获取用户跟车的司机缺出车管理的司机
    static String getUserTruckListUrl = baseUrl + "driver/ys/getUserTruckList";//获取用户跟车的车辆缺出车管理的车辆
    static String getYsClassignInfoByTrucknoOrDealIdUrl = baseUrl + "driver/ys/getYsClassignInfoByTrucknoOrDealId";//获取实际出车信息
    static String getJyDealByCompcodeUrl = baseUrl + "driver/ys/getJyDealByCompcode";//获取交易单
    static String getYsClassignInfoByIdUrl = baseUrl + "driver/ys/getYsClassignInfoById";//获取出车单
    static String deleteYsClassignInfoByIdUrl = baseUrl + "driver/ys/deleteYsClassignInfoById";//删除出车单
    /**
     * Start and end are separate routes, CYRStart and CYREnd. The cargo side has its own FYRStart
     * and FYREnd pair under cargo/ys/, so there are four fields here, and none can stand in for
     * another.
     */
    static String confirmYsClassignStateCyrStartUrl = baseUrl + "driver/ys/confirmYsClassignStateCYRStart";//承运人出车
    static String confirmYsClassignStateCyrEndUrl = baseUrl + "driver/ys/confirmYsClassignStateCYREnd";//承运人收车
    static String getYsClassignTruckNoUrl = baseUrl + "driver/ys/getYsClassignTruckNo";//获取车辆信息
    static String addYsClassignUrl = baseUrl + "driver/ys/addYsClassign";//添加用车管理（新）
    static String getYsClassignTruckNoForYsTaskUrl = baseUrl + "driver/ys/getYsClassignTruckNoForYsTask";//获取可预约车辆（新）
    static String getHistoryTruckInfoUrl = baseUrl + "driver/ys/getHistoryTruckInfo";//获取历史车辆信息
    static String getHistoryConsigneeInfoUrl = baseUrl + "driver/ys/getHistoryConsigneeInfo";//获取收货人信息
    static String getCargoYsClassignByPalletIdUrl = baseUrl + "cargo/ys/getYsClassignByPalletId";//获取用车管理集合（货主）
    static String getCargoYsClassignInfoByIdUrl = baseUrl + "cargo/ys/getYsClassignInfoById";//根据id获取用车记录（货主）
    static String confirmCargoYsClassignStateFyrStartUrl = baseUrl + "cargo/ys/confirmYsClassignStateFYRStart";//货主出车
    static String confirmCargoYsClassignStateFyrEndUrl = baseUrl + "cargo/ys/confirmYsClassignStateFYREnd";//货主收车
    /**
     * Each side has add, list-unrated, list-by-company, list-by-deal and update routes under its
     * own pj/ segment. The by-deal path reads getJyPinJiaInfobyDealid with a lower-case b, while
     * the field reads ByDealid; the string keeps the path's form.
     */
    static String addDriverPinJiaInfoUrl = baseUrl + "driver/pj/addPinJiaInfo";//添加评价（司机）
    static String getDriverJyDealListUnPinJiaUrl = baseUrl + "driver/pj/getJyDealListUnPinJiaForCYR";//获取司机评价成交列表
    static String getDriverJyPinJiaInfoByCompCodeUrl = baseUrl + "driver/pj/getJyPinJiaInfoByCompCode";//获取评价列表
    static String getDriverJyPinJiaInfoByDealidUrl = baseUrl + "driver/pj/getJyPinJiaInfobyDealid";//获取评价列表
    static String updateDriverJyPinJiaInfoUrl = baseUrl + "driver/pj/updateJyPinJiaInfo";//修改评价
    static String addCargoPinJiaInfoUrl = baseUrl + "cargo/pj/addPinJiaInfo";//添加评价（货主）
    static String getCargoJyDealListUnPinJiaUrl = baseUrl + "cargo/pj/getJyDealListUnPinJiaForFPR";//获取货主评价成交列表
    static String getCargoJyPinJiaInfoByCompCodeUrl = baseUrl + "cargo/pj/getJyPinJiaInfoByCompCode";//获取评价列表
    static String getCargoJyPinJiaInfoByDealidUrl = baseUrl + "cargo/pj/getJyPinJiaInfobyDealid";//获取评价列表
    static String updateCargoJyPinJiaInfoUrl = baseUrl + "cargo/pj/updateJyPinJiaInfo";//修改评价
    /**
     * All of these billing routes sit under driver/zd/, including the FPR and SKR variants named
     * in the paths. None of the fields here carries a cargo/zd/ prefix.
     */
    static String getUnGenerateBillFprUrl = baseUrl + "driver/zd/getUnGenerateBillFPR";//获取未生成对账集合
    static String getBillInfoForSkrUrl = baseUrl + "driver/zd/getBillInfoForSKR";//获取账单信息（司机）
    static String selectUnGenerateBillInfoUrl = baseUrl + "driver/zd/selectUnGenerateBillInfo";//得到对账信息（司机）
    static String addBillInfoUrl = baseUrl + "driver/zd/addBillInfo";//生成对账单（司机）
    static String deleteBillInfoByIdUrl = baseUrl + "driver/zd/deleteBillInfoById";//撤回对账单
    static String confirmBillByIdUrl = baseUrl + "driver/zd/confirmBillById";//对账单确认
    static String getYsClassignByZdIdUrl = baseUrl + "driver/zd/getYsClassignByZdId";//供应商对账单所对应的用车管理列表
    /**
     * The driver/yl/ side has add, delete, get-by-id, list and update. The cargo/yl/ fields cover
     * only get-by-id and list, so no address in this interface lets the cargo side change these
     * records.
     */
    static String addYlJsylMainInfoUrl = baseUrl + "driver/yl/addYlJsylMainInfo";//添加空箱维修申请
    static String deleteYlJsylMainInfoByIdUrl = baseUrl + "driver/yl/deleteYlJsylMainInfoById";//删除空箱维修申请
    static String getYlJsylMainInfoByIdUrl = baseUrl + "driver/yl/getYlJsylMainInfoById";//获取空箱维修申请
    static String getYlJsylMainInfoListUrl = baseUrl + "driver/yl/getYlJsylMainInfoList";//获取空箱维修申请列表
    static String updateYlJsylMainInfoUrl = baseUrl + "driver/yl/updateYlJsylMainInfo";//修改空箱维修
    static String getCargoYlJsylMainInfoByIdUrl = baseUrl + "cargo/yl/getYlJsylMainInfoById";//获取空箱维修（货主）
    static String getCargoYlJsylMainInfoListUrl = baseUrl + "cargo/yl/getYlJsylMainInfoList";//获取空箱维修列表(货主)
    /**
     * driver/ht/ and cargo/ht/ mirror each other for the main contract, the BC routes and the MB
     * routes. The cargo/ht/ fields stop short of the by-deal lookup and the by-template lookup
     * found on the driver side.
     */
    static String addJyHetongUrl = baseUrl + "driver/ht/addJyHetong";//添加合同主表（司机）
    static String addJyHetongBcUrl = baseUrl + "driver/ht/addJyHetongBC";//添加合同补充条款（司机）
    static String addJyHetongMbUrl = baseUrl + "driver/ht/addJyHetongMB";//添加装卸费模板（司机）
    static String deleteJyHetongUrl = baseUrl + "driver/ht/deleteJyHetong";//删除合同主表（司机）
    static String deleteJyHetongBcUrl = baseUrl + "driver/ht/deleteJyHetongBC";//删除合同补充条款（司机）
    static String deleteJyHetongMbUrl = baseUrl + "driver/ht/deleteJyHetongMB";//删除装卸费模板（司机）
    static String getJyDealByCompcodeHtUrl = baseUrl + "driver/ht/getJyDealByCompcode";//获取关联合同的成交列表（司机）
    static String getJyHetongBcByHtIdUrl = baseUrl+"driver/ht/getJyHetongBCByHtId";//获取补充条款（司机）
    static String getJyHetongListUrl = baseUrl + "driver/ht/getJyHetongList";//获取合同列表（司机）
    static String getJyHetongByDealIdUrl = baseUrl + "driver/ht/getJyHetongByDealId";//根据关联关系id获取合同（司机）
    static String getJyHetongMbListUrl = baseUrl + "driver/ht/getJyHetongMBList";//获取合同模板列表（司机）
    /**
     * The route reads getJyHetongMBByMbId, with upper-case MB followed by MbId. The field name
     * uses Mb both times, so the string is the only reliable copy of the route text.
     */
    static String getJyHetongMbByMbIdUrl = baseUrl + "driver/ht/getJyHetongMBByMbId";//根据模板id获取行（司机）
    static String updateJyHetongUrl = baseUrl + "driver/ht/updateJyHetong";//修改合同（司机）
    static String updateJyHetongBcUrl = baseUrl + "driver/ht/updateJyHetongBC";//修改补充条款（司机）
    static String addCargoJyHetongUrl = baseUrl + "cargo/ht/addJyHetong";//添加合同主表（货主）
    static String addCargoJyHetongBcUrl = baseUrl + "cargo/ht/addJyHetongBC";//添加合同补充条款（货主）
    static String addCargoJyHetongMbUrl = baseUrl + "cargo/ht/addJyHetongMB";//添加装卸费模板（货主）
    static String deleteCargoJyHetongUrl = baseUrl + "cargo/ht/deleteJyHetong";//删除合同主表（货主）
    static String deleteCargoJyHetongBcUrl = baseUrl + "cargo/ht/deleteJyHetongBC";//删除合同补充条款（货主）
    static String deleteCargoJyHetongMbUrl = baseUrl + "cargo/ht/deleteJyHetongMB";//删除装卸费模板（货主）
    static String getCargoJyDealByCompcodeUrl = baseUrl + "cargo/ht/getJyDealByCompcode";//获取关联合同的成交列表（货主）
    static String getCargoJyHetongBcByHtIdUrl = baseUrl+"cargo/ht/getJyHetongBCByHtId";//获取补充条款（货主）
    static String getCargoJyHetongListUrl = baseUrl + "cargo/ht/getJyHetongList";//获取合同列表（货主）
    static String getCargoJyHetongMbListUrl = baseUrl + "cargo/ht/getJyHetongMBList";//获取合同模板列表（货主）
    static String updateCargoJyHetongUrl = baseUrl + "cargo/ht/updateJyHetong";//修改合同（货主）
    static String updateCargoJyHetongBcUrl = baseUrl + "cargo/ht/updateJyHetongBC";//修改补充条款（货主）
    /**
     * A third set of contract routes sits under nhtrans/. Lower-case method names
     * (selecthetongbydealid, inserthetongbc, deletehetongmb) stand beside camel-case ones
     * (selectHeTongList, selectHeTongBCByHtid). Each string stays as written even where neighbours
     * spell the same word differently.
     */
    static String selectHetongByDealIdUrl = baseUrl + "nhtrans/selecthetongbydealid";//根据交易单获取合同
    static String insertTicketWtItemUrl = baseUrl+"nhtrans/insertTicketWTitem";//新增委托
    static String selectHeTongListUrl = baseUrl+"nhtrans/selectHeTongList";//获取合同
    static String selectHeTongBcByHtidUrl = baseUrl+"nhtrans/selectHeTongBCByHtid";//补充条款
    static String insertHetongBcUrl = baseUrl+"nhtrans/inserthetongbc";//新增补充条款
    static String updateHetongBcInfoUrl = baseUrl+"nhtrans/updatehetongbcinfo";//修改补充条款
    static String deleteHetongBcUrl = baseUrl+"nhtrans/deletehetongbc";//删除补充条款
    static String selectHetongMbListUrl = baseUrl+"nhtrans/selecthetongmblist";//模板下行
    static String selectHetongBcByBcidUrl = baseUrl+"nhtrans/selecthetongbcbybcid";//根据id获取补充条款
    static String insertHetongMbUrl = baseUrl+"nhtrans/inserthetongmb";//新增模板
    static String deleteHetongMbUrl = baseUrl+"nhtrans/deletehetongmb";//删除模板
    static String selectHetongMbByIdUrl = baseUrl+"nhtrans/selecthetongmbbyid";//根据id获取模板
    /**
     * glyh/ groups truck-bill, route, bridge, fee, application, station, city and address-mapping
     * routes. getGlyhCodeBridgeUrl and getGlyhCodeBridgeByBridgeCodeUrl share a description but
     * are two routes, so the field must be chosen by path, not by description.
     */
    static String getGlyhDealByTruckNoUrl = baseUrl + "glyh/getGlyhDealByTruckNo";//根据车牌获取用车单
    static String getGlyhTransportRouteUrl = baseUrl + "glyh/getGlyhTransportRoute";//根据运输单号获取运输路径
    static String getGlyhCodeBridgeUrl = baseUrl + "glyh/getGlyhCodeBridge";//获取Code和桥跨径
    static String getGlyhCodeBridgeByBridgeCodeUrl = baseUrl + "glyh/getGlyhCodeBridgeByBridgeCode";//获取Code和桥跨径
    static String getGlyhFreeInfoUrl = baseUrl + "glyh/getGlyhFreeInfo";//获取费用信息
    /**
     * addGlyhApply also appears as the method name of addTranspTaskGlyhApplyUrl under transpTask/.
     * addTransportGlyhApplyUrl near the end is a third glyh/ application route, so three fields
     * create applications at three addresses.
     */
    static String addGlyhApplyUrl = baseUrl + "glyh/addGlyhApply";//添加高速申请
    static String getCitiesEntryAndExitUrl = baseUrl + "glyh/getCitiesEntryAndExit";//获取入口出口区域集合
    static String getGlyhHistoryInfoUrl = baseUrl + "glyh/getGlyhHistoryInfo";//获取申请历史
    static String getGlyhInfoUrl = baseUrl + "glyh/getGlyhInfo";//获取高速信息
    static String searchRouteInfoUrl = baseUrl + "glyh/searchRouteInfo";//路径规划
    static String searchStationInfoUrl = baseUrl + "glyh/searchStationInfo";//高速路线下入口站点信息
    static String getGlyhStationInfoUrl = baseUrl + "glyh/getGlyhStationInfo";//获取高速站点信息
    /**
     * Carries no description; it sits under glyh/ next to addressMapperUrl, and the two are
     * distinct routes.
     */
    static String getNumberMapperUrl = baseUrl + "glyh/getNumberMapper";
    static String addressMapperUrl = baseUrl + "glyh/addressMapper";//地址映射
    static String getGlyhWriteLogUrl = baseUrl + "glyh/getGlyhWriteLog";//获取销卡日志
    /**
     * Three wallet/ routes: add a detail line, read the detail lines, and sum the total. The sum
     * is its own request, so a total shown beside a detail list comes from a separate call to a
     * separate address.
     */
    static String addWalletDetailUrl = baseUrl + "wallet/addWalletDetail";//新增钱包明细
    static String selectWalletDetailUrl = baseUrl + "wallet/selectWalletDetail";//获取流水
    static String sumAllMoneyUrl = baseUrl + "wallet/sumAllMoney";//获取总金额
    /**
     * The nhtrans/ record routes come in parallel sets for CB, CY and HY: delete, insert,
     * select-list and update for each. The paths use upper-case CB, CY and HY while the fields use
     * Cb, Cy and Hy, so the fields must keep pointing at the upper-case path text.
     */
    static String deleteNhCbInfoUrl = baseUrl+"nhtrans/deleteNhCBInfo";//货船报班
    static String deleteNhCyInfoUrl = baseUrl+"nhtrans/deleteNhCYInfo";
    static String deleteNhHyInfoUrl = baseUrl+"nhtrans/deleteNhHYInfo";
    static String insertNhCbInfoUrl = baseUrl+"nhtrans/insertNhCBInfo";
    static String insertNhCyInfoUrl = baseUrl+"nhtrans/insertNhCYInfo";
    static String insertNhHyInfoUrl = baseUrl+"nhtrans/insertNhHYInfo";
    static String selectNhCbInfoListUrl = baseUrl+"nhtrans/selectNhCBInfoList";
    static String selectNhCyInfoListUrl = baseUrl+"nhtrans/selectNhCYInfoList";
    static String selectNhFileInfoListUrl = baseUrl+"nhtrans/selectNhFileInfoList";
    static String selectNhHyInfoListUrl = baseUrl+"nhtrans/selectNhHYInfoList";
    static String updateNhCbInfoUrl = baseUrl+"nhtrans/updateNhCBInfo";
    static String updateNhCyInfoUrl = baseUrl+"nhtrans/updateNhCYInfo";
    static String updateNhHyInfoUrl = baseUrl+"nhtrans/updateNhHYInfo";
    static String selectNhBoatDealListUrl = baseUrl+"nhtrans/selectNhBoatDealList";
    static String selectNhUserInfoListUrl = baseUrl+"nhtrans/selectNhUserInfoList";
    /**
     * These three nhtrans/ paths use the same method names as the code/ ones near the top:
     * selectuserrellist, deleteuserrel and insertuserrel. The Nh suffix keeps the field names
     * apart, and the prefix sends each request to a different route.
     */
    static String selectUserRelListNhUrl = baseUrl+"nhtrans/selectuserrellist";
    static String deleteUserRelNhUrl = baseUrl+"nhtrans/deleteuserrel";
    static String insertUserRelNhUrl = baseUrl+"nhtrans/insertuserrel";
    static String selectNhDdhyInfoListUrl = baseUrl+"nhtrans/selectNhDDHYInfoList";
    static String selectNhBoatDealInfoByIdUrl = baseUrl+"nhtrans/selectNhBoatDealInfoByID";
    static String selectNhCodeBaseListUrl = baseUrl+"nhtrans/selectNhCodeBaseList";
    static String deleteNhCodeBaseInfoUrl = baseUrl+"nhtrans/deleteNhCodeBaseInfo";
    static String insertNhCodeBaseInfoUrl = baseUrl+"nhtrans/insertNhCodeBaseInfo";
    static String updateNhBoatDealStateUrl = baseUrl+"nhtrans/updateNhBoatDealState";
    static String insertNhBoatDealInfoUrl = baseUrl+"nhtrans/insertNhBoatDealInfo";
    static String updateNhBoatDealInfoUrl = baseUrl+"nhtrans/updateNhBoatDealInfo";
    /**
     * editNhBjInfoUrl and selectNhBjInfoByPrimaryKeyUrl use Bjinfo in the path. agreeNhHpBjInfoUrl
     * reuses the route name agreeHpBjInfo from cargo/bj/, so only the nhtrans/ prefix separates it
     * from agreeHpBjInfoUrl.
     */
    static String editNhBjInfoUrl = baseUrl+"nhtrans/editNhBjinfo";
    static String selectNhBjInfoListForBjerUrl = baseUrl+"nhtrans/selectNhbjinfolistforbjer";
    static String selectNhHyInfoUrl = baseUrl+"nhtrans/selectNhHYInfo";
    static String selectNhBjInfoByPrimaryKeyUrl = baseUrl+"nhtrans/selectNhBjinfoByPrimaryKey";
    /**
     * The assignment is written without a space before the equals sign, but that has no effect on
     * the value. Deleting and refusing share the one route deleteOrRefuseNhBjInfo, so whatever
     * distinguishes them must travel in the request.
     */
    static String deleteOrRefuseNhBjInfoUrl= baseUrl+"nhtrans/deleteOrRefuseNhBjInfo";
    static String agreeNhHpBjInfoUrl = baseUrl+"nhtrans/agreeHpBjInfo";
    static String agreeNhHpBjInfoAndRefuseOtherUrl = baseUrl+"nhtrans/agreeHpBjInfoAndRefuseOther";
    static String getNhBjInfoListUrl = baseUrl+"nhtrans/getNhBjinfoList";
    static String selectJyListByPalletIdUrl = baseUrl+"nhtrans/selectJyListByPalletId";
    static String updateJyDelStateNhUrl = baseUrl+"nhtrans/updatejydelstate";
    static String selectJyInfoByDealIdUrl = baseUrl+"nhtrans/selectJyInfoByDealId";
    static String selectJyInfoListUrl = baseUrl+"nhtrans/selectJyInfoList";
    /**
     * msgsetting/ routes appear here with Ms names. A second set with upper-case field names, such
     * as BASE_INFO_LIST, appears near the end under the same prefix. None of the paths in one set
     * repeats a path from the other, so the two sets reach different routes.
     */
    static String addMsPhoneListUrl = baseUrl+"msgsetting/addMsPhoneList";
    static String deleteMsPhoneListUrl = baseUrl+"msgsetting/deleteMsPhoneList";
    static String getMsBaseInfoPhoneUrl = baseUrl+"msgsetting/getMsBaseInfoPhone";
    static String getMsBaseInfoUrl = baseUrl+"msgsetting/getMsBaseInfo";
    static String getMsPhoneListUrl = baseUrl+"msgsetting/getMsPhoneList";
    static String getMsSettingUrl = baseUrl+"msgsetting/getMsSetting";
    static String getPublisherInfoUrl = baseUrl+"msgsetting/getPublisherInfo";
    static String msgSettingSwitchUrl = baseUrl+"msgsetting/msgSettingSwitch";
    static String operMsBaseInfoUrl = baseUrl+"msgsetting/operMsBaseInfo";
    static String getMsHpInfoUrl = baseUrl+"msgsetting/getMsHpInfo";
    static String addMsHpInfoUrl = baseUrl+"msgsetting/addMsHpInfo";
    static String deleteMsHpInfoUrl = baseUrl+"msgsetting/deleteMsHpInfo";
    static String getSpecifyMsBaseInfoUrl = baseUrl+"msgsetting/getSpecifyMsBaseInfo";
    static String deleteMsBaseInfoUrl = baseUrl+"msgsetting/deleteMsBaseInfo";
    /**
     * ystask/ paths mix names that begin with an upper-case letter, such as InsertYsTaskDeclare
     * and AddOrUpdateYsYktTaskNfc, with lower-case-first ones. Each is kept exactly as written,
     * whatever case the field name uses.
     */
    static String getYsTaskDeclareListUrl = baseUrl + "ystask/getYsTaskDeclareList";//往港审单列表
    static String getYsTaskDeclareInfoUrl = baseUrl + "ystask/getYsTaskDeclareInfo";//根据提单获取往港信息
    static String getClassignListByTruckNoUrl = baseUrl + "ystask/getClassignListByTruckNo";//根据车牌号获取交易单中出车单
    static String insertYsTaskDeclareUrl = baseUrl + "ystask/InsertYsTaskDeclare";//提交审单
    static String getAllRelationAuditClientUrl = baseUrl + "ystask/getAllRelationAuditClient";//获取可报单的客户
    static String getYsTaskDeclareByConfirmStateUrl = baseUrl + "ystask/getYsTaskDeclareByConfirmState";//获取审单正整列表
    static String updateYsTaskDeclareConfirmStateUrl = baseUrl + "ystask/updateYsTaskDeclareConfirmState";//释放归还、取消
    static String getMultiClassignListUrl = baseUrl + "ystask/getMultiClassignList";//拼单
    static String deleteYsTaskInfoUrl = baseUrl + "ystask/deleteYsTaskInfo";//删除拼单
    static String updateYsTaskDeclareUrl = baseUrl + "ystask/updateYsTaskDeclare";//修改申单
    static String getJgddByZyplaceUrl = baseUrl + "ystask/getJgddByZyplace";//根据作业模式获取家港号添加申单
    static String getLyUninYsTaskDeclareListUrl = baseUrl + "ystask/getLyUninYsTaskDeclareList";//获取申单非入港单列表
    static String getLyYsTaskDeclareListUrl = baseUrl + "ystask/getLyYsTaskDeclareList";//获取申单入港单列表
    static String updateInPortStateUrl = baseUrl + "ystask/updateInPortState";//推送入港单列表
    static String getConsignBalanceUrl = baseUrl + "ystask/getConsignBalance";//获取委托余额
    static String getConsignByCardnoUrl = baseUrl + "ystask/getConsignByCardno";//根据一卡通获取委托信息
    /**
     * Carries no description. A single route name covers both add and update, so the request
     * content, not the address, must tell the server which one is meant.
     */
    static String addOrUpdateYsYktTaskNfcUrl = baseUrl + "ystask/AddOrUpdateYsYktTaskNfc";
    static String selectYsYktTaskNfcListUrl = baseUrl + "ystask/selectYsYktTaskNfcList";
    static String selectYsYktTaskNfcDetailByIdUrl = baseUrl + "ystask/selectYsYktTaskNfcDetailByID";
    static String selectXinHaiWanJinMenTrucknoListUrl = baseUrl + "ystask/selectXinHaiWanJinMenTrucknoList";//判断后台是否存在车辆出入港信息
    /**
     * getXinHaiWanTokenUrl and getTokenUrl near the end are separate ystask/ routes. So are the
     * xinHaiWan confirm and cancel routes here and the plain fhConfirm, fhCancel, shConfirm and
     * shCancel routes at the end. Nothing in these strings links one family to the other.
     */
    static String getXinHaiWanTokenUrl = baseUrl + "ystask/getXinHaiWanToken";//获取平台ticket
    static String getUnfinishedConsignUrl = baseUrl + "ystask/getUnfinishedConsign";//获取未完成的委托
    static String infoApplyListUrl = baseUrl + "ystask/getInfoApplyList";//信息审核申请列表
    static String infoApplyDeleteUrl = baseUrl + "ystask/deleteInfoApply";//删除信息审核申请
    /**
     * Upper-case field names mixed in among camel-case ones. A field name's case has no effect on
     * its value, which is built from baseUrl like every other field here.
     */
    static String INFO_APPLY_ADD = baseUrl + "ystask/addInfoApply";//信息审核申请新增（含附件）
    static String INFO_APPLY_UPDATE = baseUrl + "ystask/updateInfoApply";//信息审核申请修改（含附件）
    static String getAssignListUrl = baseUrl + "ystask/getAssignList";//委托指定记录列表
    static String addAssignUrl = baseUrl + "ystask/addAssign";//新增委托指定
    static String updateAssignUrl = baseUrl + "ystask/updateAssign";//修改委托指定
    static String deleteAssignUrl = baseUrl + "ystask/deleteAssign";//删除委托指定
    static String getGrAccountListUrl = baseUrl + "ystask/getGrAccountList";//工人账号列表
    static String getUnfinishedTruckByConsignUrl = baseUrl + "ystask/getUnfinishedTruckByConsign";//根据委托获取信息
    static String getConfirmInfoUrl = baseUrl + "ystask/getConfirmInfo";//获取确认信息
    /**
     * Confirm and cancel are separate routes for each of Fh and Sh, which gives four addresses.
     * Undoing a confirmation is its own request, not a second call to the confirm route.
     */
    static String xinHaiWanFhConfirmUrl = baseUrl + "ystask/xinHaiWanFhConfirm";//发货确认
    static String xinHaiWanFhCancelUrl = baseUrl + "ystask/xinHaiWanFhCancel";//发货撤销
    static String xinHaiWanShConfirmUrl = baseUrl + "ystask/xinHaiWanShConfirm";//收货确认
    static String xinHaiWanShCancelUrl = baseUrl + "ystask/xinHaiWanShCancel";//收货撤销
    /**
     * The path begins get24hour with a lower-case h, while the field uses Hour; the string keeps
     * the path's form. getSummaryDataInfoUrl and dateSummaryUrl near the end are two more summary
     * routes at different addresses.
     */
    static String get24HourDataInfoUrl = baseUrl + "ystask/get24hourDataInfo";//获取动态提货数据
    static String getSummaryDataInfoUrl = baseUrl + "ystask/getSummaryDataInfo";//获取业务汇总数据
    /**
     * queryJgTaskUrl, queryAllJgTaskForAddressUrl and queryJgTaskWithGpsAndOtherUrl carry the same
     * description yet are three routes, and queryJgTask2Url is a fourth. The field, not its
     * description, identifies the endpoint.
     */
    static String queryJgTaskUrl = baseUrl + "yqfk/queryJgTask";//获取家港任务单
    static String insertYqOperateLogUrl = baseUrl + "yqfk/insertYqOperateLog";//状态上报
    static String queryJgTaskVehicleUrl = baseUrl + "yqfk/queryJgTaskVehicle";//停车摄像
    static String queryJgTask2Url = baseUrl + "yqfk/queryJgTask2";//ROS
    static String queryMtOutTaskListUrl = baseUrl + "yqfk/queryMTOutTaskList";//轻拍抬杆
    static String insertYqMtInLogUrl = baseUrl + "yqfk/insertYQMTINLog";//轻拍抬杆日志
    static String getHeSuanJianCeResultUrl = baseUrl + "yqfk/getHeSuanJianCeResult";//核酸检测结果简单版
    static String queryJgTaskVehicleForMtOutUrl = baseUrl + "yqfk/queryJgTaskVehicleForMtOut";//队列叫号
    /**
     * getGpsAndSkmAndHeSuanDataUrl, getSkmAndHeSuanDataUrl, getGpsAndSkmAndHeSuanListDataUrl and
     * getHeSuanJianCeResultUrl are four distinct yqfk/ routes. The paths spell GPS in upper case
     * where the field names use Gps.
     */
    static String getGpsAndSkmAndHeSuanDataUrl = baseUrl + "yqfk/getGPSAndSkmAndHeSuanData";//核酸检测结果
    static String getSkmAndHeSuanDataUrl = baseUrl + "yqfk/getSkmAndHeSuanData";//核酸检测结果(刷卡器)
    static String queryAllJgTaskForAddressUrl = baseUrl + "yqfk/queryAllJgTaskForAddress";//获取家港任务单
    static String queryAllJgTaskForAddressVehicleUrl = baseUrl + "yqfk/queryAllJgTaskForAddressVehicle";//根据任务ID获取信息，目前只验证是都进仓库附近
    static String insertYqAddressConfirmUrl = baseUrl + "yqfk/insertYQAddressConfirm";//上报地址
    static String getGpsAndSkmAndHeSuanListDataUrl = baseUrl + "yqfk/getGPSAndSkmAndHeSuanListData";//核酸检测结果(刷卡器)
    /**
     * selectShuangCaiDataByTrucknoUrl and selectShuangCaiDataByApplyIdAndTypeUrl share a
     * description but look records up by different keys named in their paths.
     * confirmShuangCaiDataUrl and confirmShuangCaiDataWithStarUrl are likewise two separate
     * confirm routes.
     */
    static String selectShuangCaiDataByTrucknoUrl = baseUrl + "yqfk/selectShuangCaiDataByTruckno";//获取双采信息
    static String selectShuangCaiDataByApplyIdAndTypeUrl = baseUrl + "yqfk/selectShuangCaiDataByApplyIDAndType";//获取双采信息
    static String confirmShuangCaiDataUrl = baseUrl + "yqfk/confirmShuangCaiData";//双采确认
    static String getTempDdTrucknoListUrl = baseUrl + "yqfk/getTempDdTrucknoList";//获取临时承运人暂存车辆信息
    static String getTempDdVehicleListInfoByTrucknoOrPhoneUrl = baseUrl + "yqfk/getTempDdVehicleListInfoByTrucknoOrPhone";//车牌或电话获取
    /**
     * Linking and unlinking a user's vehicle are two routes: confirmTempDdVehicleWithUser here and
     * cancelConfirmTempDdVehicleWithUser below. Undoing a link needs the second field.
     */
    static String confirmTempDdVehicleWithUserUrl = baseUrl + "yqfk/confirmTempDdVehicleWithUser";//关联用户车辆
    static String confirmShuangCaiDataWithStarUrl = baseUrl + "yqfk/confirmShuangCaiDataWithStar";//双采确认(光测)
    static String queryJgTaskWithGpsAndOtherUrl = baseUrl + "yqfk/queryJgTaskWithGPSAndOther";//获取家港任务单
    static String getTempDdVehicleListInfoHistoryUrl = baseUrl + "yqfk/getTempDdVehicleListInfoHistory";//历史双采
    static String getHistoryTempDdTrucknoListUrl = baseUrl + "yqfk/getHistoryTempDdTrucknoList";//更多历史车辆
    static String cancelConfirmTempDdVehicleWithUserUrl = baseUrl + "yqfk/cancelConfirmTempDdVehicleWithUser";//取消关联用户车辆
    /**
     * ytxcgps/ device routes interleave with yqfk/ ones; getGaoSuNoTaskConfirmListUrl and
     * cancelGaoSuNoTaskConfirmUrl sit between them. Position in this file has no effect, because
     * each string's prefix decides its route.
     */
    static String queryGpsDeviceUrl = baseUrl + "ytxcgps/queryGpsDevice";//获取绑定设备
    static String queryTrucknoListForDeviceBindUrl = baseUrl + "ytxcgps/queryTrucknoListForDeviceBind";//获取绑定车牌
    static String bindGpsDeviceUrl = baseUrl + "ytxcgps/bindGpsDevice";//关联绑定设备
    static String unBindGpsDeviceUrl = baseUrl + "ytxcgps/unBindGpsDevice";//解除绑定设备
    static String getGaoSuNoTaskConfirmListUrl = baseUrl + "yqfk/getGaoSuNoTaskConfirmList";//高速口无任务确认
    static String cancelGaoSuNoTaskConfirmUrl = baseUrl + "yqfk/cancelGaoSuNoTaskConfirm";//撤销无任务确认
    static String queryGpsDeviceInfoListUrl = baseUrl + "ytxcgps/queryGpsDeviceInfoList";//定位设备清单
    static String insertGpsDeviceInfoUrl = baseUrl + "ytxcgps/insertGpsDeviceInfo";//定位设备编号添加
    static String getShuangCaiConfirmNotInAndStarListUrl = baseUrl + "yqfk/getShuangCaiConfirmNotInAndStarList";
    /**
     * The path's method name begins with an upper-case G, GetGlgZaiChangVehicleList, unlike the
     * field name. The string keeps the server's form.
     */
    static String getGlgZaiChangVehicleListUrl = baseUrl + "yqfk/GetGlgZaiChangVehicleList";//在场车辆(轻排装置抬杆) 首次发车预约白名单车辆
    /**
     * demand/ routes handle records named DemandCar, DemandHz and DemandYs in their paths.
     * insertDemandYsInfoUrl and importYsInfoToClassignUrl share a description but are different
     * routes, so the field must be picked by path.
     */
    static String getMyDemandCarListUrl = baseUrl + "demand/getMyDemandCarList";//我的需求
    static String getDemandCarInfoUrl = baseUrl + "demand/getDemandCarInfo";//需求车辆详情
    static String updateDemandCarInfoStateUrl = baseUrl + "demand/updateDemandCarInfoState";//关闭需求
    static String insertDemandCarInfoUrl = baseUrl + "demand/insertDemandCarInfo";//新增需求
    static String updateDemandCarInfoUrl = baseUrl + "demand/updateDemandCarInfo";//编辑需求
    static String getDemandCarListForBjUrl = baseUrl + "demand/getDemandCarListForBJ";//需求市场列表-箱厂
    static String getDemandCarListByDealNoUrl = baseUrl + "demand/getDemandCarListByDealNo";//获取该交易单的需求
    static String deleteDemandYsInfoUrl = baseUrl + "demand/deleteDemandYsInfo";//删除出车信息
    static String editDemandHzInfoUrl = baseUrl + "demand/editDemandHzInfo";//修改合作
    static String getDemandHzInfoUrl = baseUrl + "demand/getDemandHzInfo";//根据id获取合作详情
    static String getDemandHzInfoListByMainIdUrl = baseUrl + "demand/getDemandHzInfoListByMainId";//获取该需求的合作列表
    static String getDemandHzInfoListUrl = baseUrl + "demand/getDemandHzInfoList";//我（司机）的合作列表
    static String getDemandYsInfoListUrl = baseUrl + "demand/getDemandYsInfoList";//我的出车信息
    static String insertDemandYsInfoUrl = baseUrl + "demand/insertDemandYsInfo";//新增出车信息
    static String updateDemandHzInfoStateUrl = baseUrl + "demand/updateDemandHzInfoState";//更新合作状态
    static String getJyDealByHzIdUrl = baseUrl + "demand/getJyDealByHzId";//判断该合作是否已生成交易单
    static String importYsInfoToClassignUrl = baseUrl + "demand/importYsInfoToClassign";//新增出车信息
    /**
     * Two external/ routes and three transpTask/ routes. addTranspTaskGlyhApplyUrl ends in
     * addGlyhApply like addGlyhApplyUrl, but its transpTask/ prefix makes it a different address.
     */
    static String getVehNewUrl = baseUrl + "external/getVehNew";//获取货代能使用的外校车单
    static String getVehUrl = baseUrl + "external/getVeh";//获取车单详情
    static String getFreeAptitudeUrl = baseUrl + "transpTask/getFreeAptitude";//集卡空闲专线下面企业资质
    static String getGateYardListUrl = baseUrl + "transpTask/getGateYardList";//获取集卡专线起点地点
    static String addTranspTaskGlyhApplyUrl = baseUrl + "transpTask/addGlyhApply";//添加专线申请
    /**
     * jgyy/ routes. The paths use upper-case YY in selectYYPlanTime, selectYYPlanDay and
     * queryLDYYPrice where the fields use Yy. queryLdYyPriceUrl is declared far below among the
     * order routes, but its prefix still puts it under jgyy/.
     */
    static String insertPortOrderInfoUrl = baseUrl + "jgyy/insertPortOrderInfo";//创建预约单
    static String getPortOrderMainListUrl = baseUrl + "jgyy/getPortOrderMainList";//查询预约单列表
    static String getPortOrderMainUrl = baseUrl + "jgyy/getPortOrderMain";//查询预约单详情
    static String cancelPortOrderUrl = baseUrl + "jgyy/cancelPortOrder";//作废港内预约单
    static String getOrderTruckNoListUrl = baseUrl + "jgyy/getOrderTruckNoList";//查询可使用港内预约车辆列表
    static String getGlyhCtnnosUrl = baseUrl + "jgyy/getGlyhCtnnos";//根据车单查询集装箱号
    static String getPortOrderEntrustListUrl = baseUrl + "jgyy/getPortOrderEntrustList";//获取委托列表
    static String getPortOrderEntrustDetailListUrl = baseUrl + "jgyy/getPortOrderEntrustDetailList";//根据委托号获取委托明细
    static String obtainOrderCtnoUrl = baseUrl + "jgyy/obtainOrderCtno";//根据车牌查询预约取箱
    /**
     * These jgyy/ routes carry no description. queryContractInfoUrl and queryContractInfo2Url are
     * distinct routes despite the shared stem. cancelPortOrderUrl and deletePortOrderInfoUrl
     * likewise reach different addresses.
     */
    static String recordCtnWeightUrl = baseUrl + "jgyy/recordCtnWeight";
    static String obtainZyGuideUrl = baseUrl + "jgyy/obtainZyGuide";
    static String appointChargingUrl = baseUrl + "jgyy/appointCharging";
    static String queryContractInfoUrl = baseUrl + "jgyy/queryContractInfo";
    static String getCabinOrderInfoUrl = baseUrl + "jgyy/getCabinOrderInfo";
    static String deletePortOrderInfoUrl = baseUrl + "jgyy/deletePortOrderInfo";
    static String queryContractInfo2Url = baseUrl + "jgyy/queryContractInfo2";//获取随机数
    static String unitTurningQueryUrl = baseUrl + "jgyy/unitTurningQuery";//单位移位查询
    static String unitTurningCancelUrl = baseUrl + "jgyy/unitTurningCancel";//单位移位取消
    static String unitTurningApplyUrl = baseUrl + "jgyy/unitTurningApply";//单位移位申请
    static String selectYyPlanTimeUrl = baseUrl + "jgyy/selectYYPlanTime";//根据日期获取预约时间
    static String selectYyPlanDayUrl = baseUrl + "jgyy/selectYYPlanDay";//获取预约日期
    static String confirmPortOrderInfoUrl = baseUrl + "jgyy/confirmPortOrderInfo";//确认预约单
    static String getPlanIsopenUrl = baseUrl + "jgyy/getPlanIsopen";//获取可预约时间
    static String getJgyyConfirmListUrl = baseUrl + "jgyy/getJgyyConfirmList";//获取确认列表
    static String rejectJgyyUrl = baseUrl + "jgyy/rejectJgyy";//驳回预约
    /**
     * The path text of several wccy/ routes starts with an upper-case letter:
     * ConfrimIdentitydocumentnumberByjobordernumber, ScrambleShippingNote, GetWccyJSAccountInfo
     * and GetDepartureTime. The field names shorten or re-case them, but the strings must stay as
     * written.
     */
    static String getTransportListUrl = baseUrl + "wccy/getTransportList";//查询运力列表
    static String confrimIdentityByJobOrderUrl = baseUrl + "wccy/ConfrimIdentitydocumentnumberByjobordernumber";//根据派单号查询身份证号
    static String onDepartureUrl = baseUrl + "wccy/onDeparture";//开始装货
    static String onArriveUrl = baseUrl + "wccy/onArrive";//开始运输
    static String onReturnUrl = baseUrl + "wccy/onReturn";//到达工厂
    /**
     * onDeparture, onArrive, onReturn and onComplete are four separate routes declared in
     * sequence. Each status change is its own address, and this last one carries no description.
     */
    static String onCompleteUrl = baseUrl + "wccy/onComplete";
    static String getShippingNoteInfoByDealNoUrl = baseUrl + "wccy/getShippingNoteInfoByDealNo";//通过交易单获取计划单
    static String insertWccyJobOrderInfoUrl = baseUrl + "wccy/insertWccyJobOrderInfo";//接单
    static String deleteJobOrderInfoUrl = baseUrl + "wccy/deleteJobOrderInfo";//删除派单
    /**
     * Same method name as VEHICLE_INFO, which points at code/getVehicleInfo. The wccy/ prefix
     * makes this a different route.
     */
    static String getVehicleInfoUrl = baseUrl + "wccy/getVehicleInfo";//获取车辆信息
    static String perfectVehicleInfoUrl = baseUrl + "wccy/perfectVehicleInfo";//完善车辆信息
    static String getWccyDealByTruckNoUrl = baseUrl + "wccy/getWccyDealByTruckNo";//根据车牌获取交易单
    static String getDriverInfoByTruckNoAndWeChatIdUrl = baseUrl + "wccy/getDriverInfoByTruckNoAndWeChatId";//根据车牌查询司机
    static String getDriverInfoByIdentityUrl = baseUrl + "wccy/getDriverInfoByIdentitydocumentnumber";//根据身份证号查询司机信息
    static String addDriverInfoUrl = baseUrl + "wccy/addDriverInfo";//新增司机信息
    static String getShippingNoteInfoListUrl = baseUrl + "wccy/getShippingNoteInfoList";//获取派车单列表
    static String getWccyCarrierInfoUrl = baseUrl + "wccy/getWccyCarrierInfo";//获取承运人列表
    static String getJobOrderInfoListUrl = baseUrl + "wccy/getJobOrderInfoList";//查询派车单任务单
    static String getShippingNoteInfoUrl = baseUrl + "wccy/getShippingNoteInfo";//获取派车单详情
    static String confirmShippingNoteUrl = baseUrl + "wccy/confirmShippingNote";//确认派车单
    static String completeShippingNoteUrl = baseUrl + "wccy/completeShippingNote";//完结派车单
    static String getJobOrderInfoDetailUrl = baseUrl + "wccy/getJobOrderInfoDetail";//获取派单详情
    static String getJobOrderInfoListByShippingNoteNumberUrl = baseUrl + "wccy/getJobOrderInfoListByShippingNoteNumber";//获取派车单列表
    static String getLinkShippingNoteInfoListUrl = baseUrl + "wccy/getLinkShippingNoteInfoList";//获取-可选派车单列表
    static String validCtnNumberUrl = baseUrl + "wccy/validCtnNumber";//验证柜号
    static String getBillInfoListUrl = baseUrl + "wccy/getBillInfoList";//获取结算单列表
    static String getBillInfoUrl = baseUrl + "wccy/getBillInfo";//获取结算单详情
    static String getBlnoListForBillUrl = baseUrl + "wccy/getBlnoListForBill";//获取结算相关提单号
    static String getCtnListForBillUrl = baseUrl + "wccy/getCtnListForBill";//获取结算相关柜号
    static String insertBillInfoUrl = baseUrl + "wccy/insertBillInfo";//新增结算单
    static String getScrambleShippingNoteInfoListUrl = baseUrl + "wccy/getScrambleShippingNoteInfoList";//获取抢单派车单列表
    static String getScrambleShippingNoteInfoUrl = baseUrl + "wccy/getScrambleShippingNoteInfo";//获取抢单派车单详情
    static String scrambleShippingNoteUrl = baseUrl + "wccy/ScrambleShippingNote";//抢单
    /**
     * The get, add and delete account routes are here. The update route,
     * updateWccyJsAccountInfoUrl, is declared later among the order routes and still resolves
     * under wccy/. The paths spell JS in upper case where the fields use Js.
     */
    static String getWccyJsAccountInfoUrl = baseUrl + "wccy/GetWccyJSAccountInfo";//获取结算账户
    static String addWccyJsAccountInfoUrl = baseUrl + "wccy/addWccyJSAccountInfo";//新增结算账户
    static String deleteWccyJsAccountInfoUrl = baseUrl + "wccy/deleteWccyJSAccountInfo";//删除结算账户
    static String selectBankInfoUrl = baseUrl + "wccy/selectBankInfo";//查询银行信息
    static String getVehicleInfoByCompcodeUrl = baseUrl + "wccy/getVehicleInfoBycompcode";//车辆信息
    static String getDriverInfoByCompcodeUrl = baseUrl + "wccy/getDriverInfoBycompcode";//司机信息
    /**
     * Field names shorten the paths here. This route is
     * drayage/getDdTruckFromDdTruckStandByPoolByTruckno, and the next one is
     * drayage/updateTruckstateDdTruckStandByPool. Search by the path text, not the field name, to
     * match a server route.
     */
    static String getDdTruckFromPoolByTrucknoUrl = baseUrl + "drayage/getDdTruckFromDdTruckStandByPoolByTruckno";
    static String updateTruckStateDdTruckPoolUrl = baseUrl + "drayage/updateTruckstateDdTruckStandByPool";
    static String getIsBusyInfoUrl = baseUrl + "drayage/getIsBusyinfo";//判断车辆司机是否忙碌
    static String getDdTransportTaskByTrucknoUrl = baseUrl + "drayage/getDdTransportTaskByTruckno";//获取车辆的运输任务
    static String updateTransportTaskStateByTaskidUrl = baseUrl + "drayage/updateTransportTaskStateByTaskid";//承运人变更
    static String getCountTransportTaskDongingUrl = baseUrl + "drayage/getCountTransportTaskDonging";//未完成的运输任务
    static String getDdTransportHistoryTaskUrl = baseUrl + "drayage/getDdTransportHistoryTask";//历史运输任务
    static String updateTransportTaskStateCompleteByDriverConfirmUrl = baseUrl + "drayage/updateTransportTaskStateCompleteByDriverConfirm";//完结任务
    static String selectCarrierTaskInfoListUrl = baseUrl + "drayage/selectCarrierTaskInfoList";//获取可追加地点的任务
    static String selectWtinfoByWtnoUrl = baseUrl + "drayage/selectWtinfoByWtno";//根据委托获取委托信息
    static String selectDdallianceflagUrl = baseUrl + "drayage/selectDdallianceflag";//揽货人集合
    /**
     * Like the other drayage/ routes, this one is looked up by a task id. Its path puts Already
     * before ByTaskid, so the field name copies the path's word order.
     */
    static String countPortOrderAlreadyByTaskidUrl = baseUrl + "drayage/countPortOrderAlreadyByTaskid";//根据任务单号获取港内预约信息
    static String getDemandByBusinessTypeUrl = baseUrl + "drayage/getDemandByBusinessType";//需求列表-船厂
    static String getCtnInfoByDemandIdUrl = baseUrl + "drayage/getCtnInfoByDemandId";
    static String insertDdTaskUrl = baseUrl + "drayage/insertDdTask";
    static String selectDdTaskStatisticsUrl = baseUrl + "drayage/selectDdTaskStatistics";//短倒任务统计
    static String selectDdTaskDetailListUrl = baseUrl + "drayage/selectDdTaskDetailList";//短倒任务统计明细
    static String deleteDdTaskUrl = baseUrl + "drayage/deleteDdTask";//删除短倒任务
    /**
     * None of these order/, orderticket/, orderpay/ and orderconfirm/ routes has a description.
     * selectOrderMainListUrl (order/) and selectOrderTicketMainListUrl (orderticket/) share the
     * method name selectOrderMainList, so only the prefix separates them.
     */
    static String selectOrderMainListUrl = baseUrl + "order/selectOrderMainList";
    static String selectOrderDetailUrl = baseUrl + "order/selectOrderDetail";
    static String selectOrderMainUrl = baseUrl + "order/selectOrderMain";
    static String selectOrderReturnsListUrl = baseUrl + "order/selectOrderReturnsList";
    static String selectOrderPayRecordUrl = baseUrl + "order/selectOrderPayRecord";
    static String selectInvoiceUsernameUrl = baseUrl + "order/selectinvoiceusername";
    static String updateOrderUsernameUrl = baseUrl + "order/updateOrderUsername";
    static String selectOrderTicketMainListUrl = baseUrl + "orderticket/selectOrderMainList";
    static String selectInvoiceOwnerUrl = baseUrl + "orderticket/selectinvoiceowner";
    static String selectOrderMainListToDoUrl = baseUrl + "orderticket/selectOrderMainListToDo";
    /**
     * The assignment is written without a space before the equals sign, which has no effect on the
     * value. The path writes Invoiceowner with a lower-case o, while the field writes
     * InvoiceOwner.
     */
    static String updateInvoiceOwnerUrl= baseUrl + "orderticket/updateInvoiceowner";
    /**
     * The plain counterparts of appOrderOtherUrl and getOrderPayInfoByPayidForOtherUrl, which are
     * declared near the top under the same orderpay/ prefix. Ordering for oneself and for others
     * use different addresses.
     */
    static String appOrderUrl = baseUrl + "orderpay/appOrder";
    static String getOrderPayInfoByPayidUrl = baseUrl + "orderpay/getOrderPayInfoByPayid";
    static String getOrderMainListByIdsUrl = baseUrl + "order/getOrderMainListByIds";
    /**
     * Belongs to wccy/ even though it sits among the order routes. Its path, GetDepartureTime,
     * starts with an upper-case letter.
     */
    static String getWccyDepartureTimeUrl = baseUrl + "wccy/GetDepartureTime";
    static String selectOrderMainDetailForSetUrl = baseUrl + "order/selectOrderMainDetailForSet";
    static String selectBillListUrl = baseUrl + "orderconfirm/selectBillList";
    static String getBillDetailUrl = baseUrl + "orderconfirm/getBillDetail";
    static String makeBillUrl = baseUrl + "orderconfirm/makeBill";
    /**
     * The path writes Setinvoiceowner with lower-case i and o, unlike the field. The orderconfirm/
     * prefix keeps it apart from updateInvoiceOwnerUrl under orderticket/.
     */
    static String updateSetInvoiceOwnerStateUrl= baseUrl + "orderconfirm/updateSetinvoiceownerState";
    static String selectOrderMainListConfirmUrl= baseUrl + "orderconfirm/selectOrderMainListConfirm";
    static String updateWccyJsAccountInfoUrl = baseUrl + "wccy/updateWccyJSAccountInfo";//修改结算账户
    static String queryLdYyPriceUrl = baseUrl + "jgyy/queryLDYYPrice";
    /**
     * cargo/hp/ routes. getHpPalletMainInfoUrlCargo ends in Cargo because getHpPalletMainInfoUrl
     * already names driver/hp/getHpPalletMainInfo, and two fields of one interface cannot share a
     * name. getCargoHpPalletMainInfoUrl near the end is a third, different route.
     */
    static String getEntrustInfoUrl = baseUrl + "cargo/hp/getEntrustInfo";//获取委托集合
    static String getHpPalletMainInfoUrlCargo = baseUrl + "cargo/hp/getHpPalletMainInfo";//获取托盘
    static String getHpPalletMainInfoListFprUrl = baseUrl + "cargo/hp/getHpPalletMainInfoListFPR";//获取托盘集合
    static String addHpPalletMainInfoUrl = baseUrl + "cargo/hp/addHpPalletMainInfo";//添加托盘
    static String deleteHpPalletMainInfoUrl = baseUrl + "cargo/hp/deleteHpPalletMainInfo";//删除托盘
    static String updateHpPalletMainInfoUrl = baseUrl + "cargo/hp/updateHpPalletMainInfo";//修改托盘
    static String getJyMidUrl = baseUrl + "cargo/hp/getJYMID";//获取中间人
    static String getVehicleTeamInfoUrl = baseUrl + "cargo/hp/getVehicleTeamInfo";//获取车队
    /**
     * getHpGkwtListUrl and getHpCtnInfoListUrl carry the same description but are two routes.
     * getEntrustInfoListUrl, getEntrustInfoByVoyageUrl and getEntrustInfoUrl are likewise three
     * separate addresses.
     */
    static String getHpGkwtListUrl = baseUrl + "cargo/hp/getHpGkwtList";//获取集装箱列表
    static String getHpCtnInfoListUrl = baseUrl + "cargo/hp/getHpCtnInfoList";//获取集装箱列表
    static String getEntrustInfoListUrl = baseUrl + "cargo/hp/getEntrustInfoList";//获取委托列表
    static String updateHpPalletMainStateUrl = baseUrl + "cargo/hp/updateHpPalletMainstate";//更新状态-审核
    static String getBulkEntrustInfoUrl = baseUrl + "cargo/hp/getBulkEntrustInfo";//获取委托信息
    static String getEntrustInfoByVoyageUrl = baseUrl + "cargo/hp/getEntrustInfoByVoyage";//获取委托列表
    /**
     * The path's method name begins with an upper-case G, GetNoPalletHistoryEntrust, while the
     * field starts in lower case. The string keeps the server's form.
     */
    static String getNoPalletHistoryEntrustUrl = baseUrl + "cargo/hp/GetNoPalletHistoryEntrust";//获取无托盘的历史委托信息
    static String insertPalletByEntrustUrl = baseUrl + "cargo/hp/insertPalletByEntrust";//委托生成托盘
    /**
     * Two nhtrans/ statistics routes, one for HY volume and one for CY carriage. They are separate
     * requests, and each reaches its own address.
     */
    static String selectNhHyStatisticalUrl = baseUrl + "nhtrans/selectNhHyStatistical";//获取货量统计
    static String selectNhCyStatisticalUrl = baseUrl + "nhtrans/selectNhCyStatistical";//获取承运统计

    /**
     * nhtrans/ routes for forums, posts, comments and thumbs, with no descriptions. The path
     * segments selecForumlist, selectPostByID and updatePostByID are used exactly as written,
     * including the upper-case ID where the field names use Id.
     */
    static String selectNoUserRelListNhUrl = baseUrl + "nhtrans/selectnouserrellist";
    static String selecForumListUrl = baseUrl + "nhtrans/selecForumlist";
    static String deleteForumInfoUrl = baseUrl + "nhtrans/deleteForumInfo";
    static String insertForumUrl = baseUrl + "nhtrans/insertForum";
    static String insertPostUrl = baseUrl + "nhtrans/insertPost";
    static String updatePostByIdUrl = baseUrl + "nhtrans/updatePostByID";
    static String insertCommentUrl = baseUrl + "nhtrans/insertComment";
    static String updateCommentByIdUrl = baseUrl + "nhtrans/updateCommentByID";
    static String selectPostByUserUrl = baseUrl + "nhtrans/selectPostByUser";
    static String selectPostByForumnameUrl = baseUrl + "nhtrans/selectPostByForumname";
    static String selectPostByIdUrl = baseUrl + "nhtrans/selectPostByID";
    static String selectCommentByPostIdUrl = baseUrl + "nhtrans/selectCommentByPostID";
    static String selectCommentAndUserUrl = baseUrl + "nhtrans/selectCommentAndUser";
    static String insertCommentAndUserUrl = baseUrl + "nhtrans/insertCommentAndUser";
    static String updateThumbUpAndDownUrl = baseUrl + "nhtrans/updateThumbUpAndDown";

    /**
     * bulk/ routes. selectBulkTransportDetailInfoUrl and selectBulkTransportDetailByIdUrl share a
     * description, but the second path names a by-id lookup. The path
     * completeOrBackBulkTransportTaskByID ends in upper-case ID.
     */
    static String getJyDealDealnoUrl = baseUrl + "bulk/getJyDealDealno";//是否有零担交易单
    static String completeOrBackBulkTransportTaskByIdUrl = baseUrl + "bulk/completeOrBackBulkTransportTaskByID";//完结零担
    static String selectBulkTransportDetailInfoUrl = baseUrl + "bulk/selectBulkTransportDetailInfo";//查询零担分析
    static String selectBulkTransportDetailByIdUrl = baseUrl + "bulk/selectBulkTransportDetailById";//查询零担分析
    static String getBulkHpAndJyDetailInfoUrl = baseUrl + "bulk/getBulkHpAndJyDetailInfo";//查询包含零担分析的交易

    /**
     * Constants named in upper case by the request classes of the company, feedback, vehicle and
     * app.cargo packages, and the later camel-case additions. Every path is unique.
     */
    static String BASE_INFO_LIST = baseUrl + "msgsetting/getBaseInfoList";//信息发布基础信息列表
    /**
     * These upper-case msgsetting/ routes reach paths that none of the Ms-named msgsetting/ fields
     * above reach. For example, PHONE_LIST requests getPhoneList while getMsPhoneListUrl requests
     * getMsPhoneList.
     */
    static String BASE_INFO_PHONES = baseUrl + "msgsetting/getBaseInfoPhones";//基础信息的通知手机
    static String BASE_INFO_SAVE = baseUrl + "msgsetting/saveBaseInfo";//保存基础信息
    static String COMPANY_LIST = baseUrl + "msgsetting/getCompanyList";//发布单位列表
    static String INFO_DELETE = baseUrl + "msgsetting/deleteInfo";//删除发布信息
    static String INFO_KEYS = baseUrl + "msgsetting/getInfoKeys";//发布信息关键字
    static String LINE_INFO_LIST = baseUrl + "msgsetting/getLineInfoList";//线路信息列表
    static String LINE_INFO_SAVE = baseUrl + "msgsetting/saveLineInfo";//保存线路信息
    static String LINE_INFO_SUBMIT = baseUrl + "msgsetting/submitLineInfo";//提交线路信息
    static String PHONE_ADD = baseUrl + "msgsetting/addPhone";//添加通知手机
    static String PHONE_LIST = baseUrl + "msgsetting/getPhoneList";//通知手机列表
    static String SETTING_SAVE = baseUrl + "msgsetting/saveSetting";//保存发布设置
    /**
     * The FEEDBACK routes use Fankui in the path. FEEDBACK_LIST's getFankuiList and
     * getFanKuiInfoListUrl's getFanKuiInfoList are different routes, so the paged list and the
     * plain list come from different addresses.
     */
    static String FEEDBACK_ITEM = baseUrl + "code/getFankuiInfo";//获取反馈信息
    static String FEEDBACK_LIST = baseUrl + "code/getFankuiList";//反馈信息分页列表
    static String FEEDBACK_SUBMIT = baseUrl + "code/submitFankuiInfo";//提交反馈信息
    /**
     * Same method name as getVehicleInfoUrl under wccy/. The code/ prefix makes this a separate
     * route.
     */
    static String VEHICLE_INFO = baseUrl + "code/getVehicleInfo";//获取车辆详细信息
    /**
     * APPLY_CANCEL and APPLY_REVOKE reach cancelNhApply and revokeNhApply. Cancelling and
     * withdrawing an application are therefore two different requests.
     */
    static String APPLY_CANCEL = baseUrl + "nhtrans/cancelNhApply";//取消申请
    static String APPLY_DETAIL = baseUrl + "nhtrans/selectNhApplyDetail";//申请详情
    static String APPLY_REVOKE = baseUrl + "nhtrans/revokeNhApply";//撤回申请
    static String CARGOMARK_LIST = baseUrl + "nhtrans/selectNhHYInfoListByCargomark";//按货名查询货源
    static String QUERY_CARGO_LIST = baseUrl + "nhtrans/selectNhQueryCargoList";//报价货物列表
    /**
     * Each of CB, CY and HY has a submit route and a second route ending in Alt, and each ALT
     * field must stay paired with its own path. Neither replaces the insert routes such as
     * insertNhCBInfo, which are different paths again.
     */
    static String SUBMIT_CB = baseUrl + "nhtrans/submitNhCBInfo";//提交船舶信息
    static String SUBMIT_CB_ALT = baseUrl + "nhtrans/submitNhCBInfoAlt";//提交船舶信息（另一入口）
    static String SUBMIT_CY = baseUrl + "nhtrans/submitNhCYInfo";//提交船运信息
    static String SUBMIT_CY_ALT = baseUrl + "nhtrans/submitNhCYInfoAlt";//提交船运信息（另一入口）
    static String SUBMIT_HY = baseUrl + "nhtrans/submitNhHYInfo";//提交货源信息
    static String SUBMIT_HY_ALT = baseUrl + "nhtrans/submitNhHYInfoAlt";//提交货源信息（另一入口）
    static String TYPE_LIST = baseUrl + "nhtrans/selectNhNoticeListByType";//按类型查询公告
    static String VESSEL_LIST = baseUrl + "nhtrans/selectNhCBInfoListByVessel";//按船名查询船舶
    static String WEIGHT_LIST = baseUrl + "nhtrans/selectNhCYInfoListByWeight";//按吨位查询船运
    /**
     * addYsRoutineCar and updateYsRoutineCar differ by name from insertYsRoutineCarInfo and
     * updateYsRoutineCarInfo in the yscoutinecar/ group. The variants that carry attachments and
     * the plain ones are reached at different addresses.
     */
    static String ADD_ROUTINE_CAR_URL = baseUrl + "yscoutinecar/addYsRoutineCar";//添加常跑车辆（含附件）
    static String UPDATE_ROUTINE_CAR_URL = baseUrl + "yscoutinecar/updateYsRoutineCar";//修改常跑车辆（含附件）
    /**
     * Joins the role-specific add routes under driver/ys/ as addYsClassignForDispatcher. It is
     * distinct from addYsClassignForCYR, addYsClassignForDriver and addYsClassign.
     */
    static String ADD_YS_CLASSIGN_URL = baseUrl + "driver/ys/addYsClassignForDispatcher";//添加用车管理（调度）
    static String addTransportGlyhApplyUrl = baseUrl + "glyh/addTransportGlyhApply";//添加运输高速申请
    /**
     * dateSummaryUrl requests getDateSummaryInfo and is separate from getSummaryDataInfoUrl's
     * getSummaryDataInfo, though both sit under ystask/.
     */
    static String dateSummaryUrl = baseUrl + "ystask/getDateSummaryInfo";//按日期汇总
    /**
     * These four plain ystask/ confirm and cancel routes do not share a path with the
     * xinHaiWan-prefixed four declared earlier. Each action has its own pair of confirm and cancel
     * addresses.
     */
    static String fhCancelUrl = baseUrl + "ystask/fhCancel";//取消放行确认
    static String fhConfirmUrl = baseUrl + "ystask/fhConfirm";//放行确认
    static String shCancelUrl = baseUrl + "ystask/shCancel";//取消收货确认
    static String shConfirmUrl = baseUrl + "ystask/shConfirm";//收货确认
    static String getTokenUrl = baseUrl + "ystask/getToken";//获取确认令牌
    /**
     * selectJinMenTrucknoList is separate from selectXinHaiWanJinMenTrucknoList, declared earlier
     * under the same ystask/ prefix.
     */
    static String selectJinMenTrucknoListUrl = baseUrl + "ystask/selectJinMenTrucknoList";//进门车牌列表
    static String getAuditedVehicleListUrl = baseUrl + "code/getAuditedVehicleList";//已审核车辆列表
    static String getCargoHpPalletMainInfoUrl = baseUrl + "cargo/hp/getCargoHpPalletMainInfo";//获取托盘（货主）
    /**
     * Two code/ routes: one for company detail and one for real-name authentication. Their paths
     * are written without the lower-case runs used by the insertuserrel family.
     */
    static String getCompanyDetailUrl = baseUrl + "code/getCompanyDetail";//获取单位详情
    static String realNameAuthUrl = baseUrl + "code/realNameAuth";//实名认证
    /**
     * yck/ routes. Placing a recharge order and reading its payment result are two different
     * addresses, so learning the outcome of an order takes a separate request to
     * yckRechargePayResultUrl.
     */
    static String yckDeductionSummaryUrl = baseUrl + "yck/getDeductionSummary";//预存款消费明细小计
    static String yckDeductionListUrl = baseUrl + "yck/getDeductionList";//预存款消费明细列表
    static String yckRechargeInfoUrl = baseUrl + "yck/getRechargeInfo";//预存款余额与充值须知
    static String yckRechargeOrderUrl = baseUrl + "yck/addRechargeOrder";//预存款充值下单
    static String yckRechargePayResultUrl = baseUrl + "yck/getRechargePayResult";//预存款充值支付结果
    /**
     * monthcard/ routes. monthCardVehicleListUrl requests monthcard/getVehicleList, which shares
     * its method name with code/getVehicleList near the top but is a separate route under this
     * prefix.
     */
    static String vehicleMonthCardListUrl = baseUrl + "monthcard/selectVehicleMonthCardList";//车辆月卡记录
    static String monthCardCustomDetailUrl = baseUrl + "monthcard/selectMonthCardCustomDetail";//月卡消费明细
    static String monthCardInfoUrl = baseUrl + "monthcard/getMonthCardInfo";//月卡单价与客服电话
    static String monthCardVehicleListUrl = baseUrl + "monthcard/getVehicleList";//可购买月卡的车辆
    /**
     * Single and bulk month-card orders go to different routes, addMonthCardOrder and
     * addMonthCardBulkOrder. The payment result is read from getMonthCardPayResult, a third
     * address.
     */
    static String monthCardOrderUrl = baseUrl + "monthcard/addMonthCardOrder";//月卡下单
    static String monthCardPayResultUrl = baseUrl + "monthcard/getMonthCardPayResult";//月卡支付结果
    /**
     * aftermarket/ routes. Registering a deal and voiding one are separate add and delete
     * addresses, and the deal list and the preferential-policy list are separate reads.
     */
    static String preferentialSetupListUrl = baseUrl + "aftermarket/getPreferentialSetupList";//优惠政策列表
    static String tbPreferentialDealListUrl = baseUrl + "aftermarket/getTbPreferentialDealList";//优惠成交记录
    static String addTbPreferentialDealUrl = baseUrl + "aftermarket/addTbPreferentialDeal";//登记优惠成交
    static String deleteTbPreferentialDealUrl = baseUrl + "aftermarket/deleteTbPreferentialDeal";//作废优惠成交
    /**
     * Like every field here it is only a string. The JSON named in its description is not enforced
     * in this interface, so the request body format is up to the caller.
     */
    static String monthCardBulkOrderUrl = baseUrl + "monthcard/addMonthCardBulkOrder";//批量月卡下单（JSON）
}
