/*
 * Gathers numeric module ids as named constants in one interface. Each field is implicitly public
 * static final, and code reads them as ServiceModuleConstants.NAME. The values are not sorted;
 * they sit in loose functional groups, and a check of every entry shows no two constants share a
 * value, so each id maps back to one name. Most are primitive long compile-time constants, which
 * the compiler copies into the classes that use them, so changing a value means recompiling those
 * classes as well.
 */
package com.taltevo.rest.common;

public interface ServiceModuleConstants {
	long AUTHENTIFICATION_MODULE_ID						= 35000L;
	long MICRO_MALL_NEW 								= 284100L;
	/**公司管理**/
	long ORGANIZATION_MODULE 							= 33000L;
	/**巡检**/
	long PATROL_MODULE 									= 281300L;
	/**论坛 帖子 信息发布 公告 活动**/
	long FORUM_MODULE 									= 10100L;
	long BANNER_MODULE 									= 10400L;
	long ANNOUNCEMENT 									= 10300L;
	long ACTIVITY_MODULE 								= 10600L;
	/**任务管理**/
	long TASK 											= 13000L;
	/**工单管理**/
	long PM_TASK_MODULE 								= 20100L;
	/**
	 * A separate id from ASSET_MODULE further down (20500 against 20400), so a check for one will
	 * not match the other.
	 */
	long ASSET_MODULE_FORENT 							= 20500L;
	/**仓库管理**/
	long WAREHOUSE_MODULE 								= 21000L;
	/**企业客户管理**/
	long ENTERPRISE_CUSTOMER_MODULE 					= 21100L;
	/**
	 * Unlike most ids here it is not a multiple of 100: 21215 lies between CONTRACT_MODULE at
	 * 21200 and PAYMENT_APPLICATION_MODULE at 21300.
	 */
	long PAYMENT_CONTRACT_MODULE 						= 21215L;
    /**付款申请**/
	long PAYMENT_APPLICATION_MODULE                     =21300L;
    /**公司邀请**/
	long ORGANIZATION                                   =50100L;
    /**授权亲友**/
	long STAFF_AUTH_MODULE                         =50500L;

    /**开门码**/
    long ACLINK_COMMUNITY_MODULE                        =41110L;
    /**
     * Shares the 411xx range with ACLINK_COMMUNITY_MODULE, and the two differ only in the tens
     * digit: 41120 against 41110.
     */
    long ACLINK_ENTERPRISE_MODULE                       =41120L;

	long ORGANIZATION_OWNER 							= 37000L;
	long LEASE_PROJECT_MODULE 							= 40100L;
	long HOTLINE_MODULE 								= 40300L;
	long SERVICE_ALLIANCE_MODULE 						= 40500L;
	long PARKING_MODULE 								= 40800L;
	long PRINT_MODULE 									= 41400L;
	long PARKINGDISCOUNT_MODULE							= 280100L;
	long ASSET_MODULE 									= 20400L;
	long ORGANIZATION_QUICK_NOTE 						= 280000L;
	/**
	 * INVITED_CUSTOMER and INVESTMENT_AD below it differ by only 10 within the 1500xx range
	 * (150020 against 150010), so a typo in one digit can turn one into the other.
	 */
	long INVITED_CUSTOMER 								= 150020L;
	long INVESTMENT_AD 									= 150010L;
	//财务凭证
	long FINANCIAL_VOUCHERS 							= 281400L;
	//出租管理
	long RENTAL_MODULE 									= 40400L;
	//设备管理
	long EQUIPMENT_MODULE 								= 20800L;
	//质量管理
	long QUALITY_MODULE 								= 20600L;
	//合同管理
	long CONTRACT_MODULE 								= 21200L;
	long DECORATION_MODULE 								= 43000L;
	long GOOD_MOVE 								        = 49200L;

	/**
	 * 客户管理
	 *
	 * */
	long CUSTOMER_MAINTAIN                              =286100L;
	long NEWS_MODULE                                    =10800L;

	long REQUISITION_MODULE                             =25000L;
	long THIRD_PART_APP                                 =180000L;
	long WECHAT_MINI_PROGRAM                            =190000L;
	long ENTERPRISE_NOTICE_MODULE                       =57000L;
	long ENTERPRISE_MOMENT_MODULE                       = 274000L;
	//定制
	long DINGZHI_GANGWANYIJIA_APARTMENT_APPLY_MODULE    = 281700L;
	//定制 项目介绍
	long DINGZHI_RONGJIANG_PROJECT_INTRODUCTION_MODULE  = 281500L;
	//定制 资产管理
	long DZHT_ASSET_MANAGEMENT							= 283700L;
	/**
	 * Together with NCP_HEALTH_REPORT and NCP_MANAGEMENT it takes consecutive hundreds: 283400,
	 * 283500 and 283600.
	 */
	long  NCP_ENTERPRISE_RESUMPTION                     = 283400L;
	//健康申报
	long  NCP_HEALTH_REPORT                             = 283500L;
	//园区疫情管理服务
	long  NCP_MANAGEMENT                                = 283600L;
	long ENTERPRISE_VISITOR_MODULE        			  	= 52100L;
    /**普通链接**/
    long ORDINARY_LINK                                   = 90100L;
    long WELFARE_MODULE                                 = 273000L;
    long OFFICE_CUBICLE                                 = 40200L;
	long PAYMENT_CARD_MODULE 						  	 = 41200L;
	//授权管理入口
	long ENTERPRISE_PAYMENT_AUTH     				 	 = 271000L;
	long ECSHOP        									 = 92100L;
	//资产管理
	long ASSET_MANAGEMENT								 = 38000L;
	//CRM管理
	long CRM_MANAGEMENT                                  = 282000L;
	long SALE_OPPORTUNITY								 = 280400L;
	//设备管理
	long DEVICE_MANAGEMENT                               = 282400L;

	// 圈
	long CIRCLE                                          = 288600L;

    /**
     * Distinct from ENERGY_CHARGING_ITEM_MODULE_ID further down (49100 against 279500).
     */
    long ENERGY_MODULE                                   = 49100L;

    /** 访客登记模块 */
    long COMMUNITY_VISITOR_MODULE                        = 41800L;

    //公约
    long POLICY                                     	 = 41900L;
	//公约兜底入口
	long POLICY_DOCLARA									 = 286600L;

	//入驻申请
	long INSTITUTION_SETTLE                              = 289200L;

    //俱乐部
	long CLUB                                            = 10750L;
    //社群俱乐部招募
    long APPLY_ADMISSION								 = 286900L;

    /**
     * 提醒
     * */
    Long REMIND_MODULE                                   = 59100L;
    /**
     * Declared as boxed Long, unlike the long constants around it, so it is not a compile-time
     * constant and is not copied into the classes that use it. Compare it with equals or after
     * unboxing, because == between two Long objects compares identity.
     */
    Long APPROVAL_MODULE                                 = 52000L;
    /**
     * Boxed Long like APPROVAL_MODULE, so the same rule holds: compare it with equals or after
     * unboxing, not with == against another Long.
     */
    Long WORK_REPORT_MODULE                              = 54000L;

	//问卷
	long QUESTIONNAIRE 									 = 41700L;
	// 园区地图
	long PARK_MAP                                        = 288500L;

	//VR看房
	long VR_WATCHING                                     = 288800L;

	// 项目展示
	long PROJECT_MANAGEMENT                              = 289500L;
	/** 电表收费项目*/
	long ENERGY_CHARGING_ITEM_MODULE_ID							= 279500L;
    /**
     * 账单管理
     * */
    long SHARING_BILL_MODULE_ID                          =279600L;

	//空间管理
	long SPACE_ASSET                                       = 285700L;
}
