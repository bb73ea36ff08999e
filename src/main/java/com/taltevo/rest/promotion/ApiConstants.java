package com.taltevo.rest.promotion;

import com.taltevo.android.app.StringFog;

public interface ApiConstants {

    String PAYMENTCARD_SENDVERIFICATIONCODE_URL = StringFog.decrypt("");

    String PAYMENTCARD_BINDPAYMENTCARD_URL = StringFog.decrypt("");

    String PAYMENTCARD_UNBINDPAYMENTCARD_URL = StringFog.decrypt("");

    String PAYMENTCARD_UPDATEPAYMENTCARDSTATUS_URL = StringFog.decrypt("");

    String PAYMENTCARD_GETPAYMENTCARDINFO_URL = StringFog.decrypt("");

    String PAYMENTCARD_LISTPAYMENTCARDORDERS_URL = StringFog.decrypt("");

    String PAYMENTCARD_UPDATEPAYMENTCARDMERCHANT_URL = StringFog.decrypt("");

    String PAYMENTCARD_GETPAYMENTCARDMERCHANT_URL = StringFog.decrypt("");

    String PAYMENTCARD_CREATERECHARGEORDER_URL = StringFog.decrypt("");

    String PAYMENTCARD_NOTIFYPAYMENTRESULT_URL = StringFog.decrypt("");

    String PAYMENTCARD_RESETPASSWORD_URL = StringFog.decrypt("");

    String PAYMENTCARD_FORGOTPASSWORD_URL = StringFog.decrypt("");

    String PAYMENTCARD_CHECKPWD_URL = StringFog.decrypt("");


    String INTEGRALMALL_CREATECOUPONCOMMODITY_URL = StringFog.decrypt("");

    String INTEGRALMALL_PULLCOMMODITYOFF_URL = StringFog.decrypt("");

    String INTEGRALMALL_UPDATECOMMODITY_URL = StringFog.decrypt("");

    String INTEGRALMALL_VIEWINTEGRALMALL_URL = StringFog.decrypt("");

    String INTEGRALMALL_LISTCOMMODITIESOFCOMMUNITY_URL = StringFog.decrypt("");

    String INTEGRALMALL_LISTCOMMODITIESOFNAMESPACE_URL = StringFog.decrypt("");

    String INTEGRALMALL_LISTCOUPONS_URL = StringFog.decrypt("");

    String INTEGRALMALL_DELETECOMMODITIES_URL = StringFog.decrypt("");

    String INTEGRALMALL_PUTCOMMODITYON_URL = StringFog.decrypt("");

    String INTEGRALMALL_GETCOMMODITY_URL = StringFog.decrypt("");

    String INTEGRALMALL_GETINTEGRALMALLURL_URL = StringFog.decrypt("");

    String INTEGRALMALL_LISTORDERS_URL = StringFog.decrypt("");

    String INTEGRALMALL_GETORDER_URL = StringFog.decrypt("");

    String INTEGRALMALL_CREATEORDER_URL = StringFog.decrypt("");

    String INTEGRALMALL_EXPORTORDERS_URL = StringFog.decrypt("");

    String INTEGRALMALL_GETNAMESPACEINTEGRALMALLID_URL = StringFog.decrypt("");

    String INTEGRALMALL_LISTINTEGRALMALLCOMPONENTS_URL = StringFog.decrypt("");

    String INTEGRALMALL_SAVEINTEGRALMALLCOMPONENTS_URL = StringFog.decrypt("");

    String INTEGRALMALL_UPDATEINTEGRALMALLCOMPONENTS_URL = StringFog.decrypt("");


    String COUPONJOINTORDER_GETALLCOUPONSFORUSER_URL = StringFog.decrypt("");

    String WALLETS_USER_CHECKPWDVERIFICATIONCODE_URL = StringFog.decrypt("");

    String WALLETS_USER_CHECKIDENTITYCARDNUM_URL = StringFog.decrypt("");

    String WALLETS_USER_FACEAUTHORIZ_URL = StringFog.decrypt("");

    String WALLETS_USER_SIGNCONTRACT_URL = StringFog.decrypt("");

    String WALLETS_USER_GETSIGNATORY_URL = StringFog.decrypt("");

    String WALLETS_USER_CONFIRMPWD_URL = StringFog.decrypt("");

    String WALLETS_USER_SETPRIMARYWALLETACCOUNT_URL = StringFog.decrypt("");

    String WALLETS_USER_GETMEMBERINFOOFUSER_URL = StringFog.decrypt("");

    String WALLETS_USER_REQUESTREALNAMEVERIFICATION_URL = StringFog.decrypt("");

    String WALLETS_USER_UNBINDBANKCARD_URL = StringFog.decrypt("");

    String WALLETS_USER_BINDBANKCARD_URL = StringFog.decrypt("");

    String WALLETS_USER_QUERYUSERBANKCARDS_URL = StringFog.decrypt("");

    String WALLETS_USER_SENDPWDVERIFICATIONCODE_URL = StringFog.decrypt("");

    String WALLETS_USER_GETUSERECODE_URL = StringFog.decrypt("");

    String WALLETS_USER_GETWALLETPAYQRCODE_URL = StringFog.decrypt("");

    String WALLETS_USER_QUERYORDERDETAIL_URL = StringFog.decrypt("");

    String WALLETS_USER_LISTORDERSONTRADESCENTERBYMORECHOICE_URL = StringFog.decrypt("");

    String WALLETS_USER_GETUNIONBANKCODE_URL = StringFog.decrypt("");

    String WALLETS_USER_HANDLEPASSWORD_URL = StringFog.decrypt("");

    String WALLETS_USER_BINDPHONE_URL = StringFog.decrypt("");

    String WALLETS_USER_QUERYBALANCEBYUSER_URL = StringFog.decrypt("");

    String WALLETS_USER_CACULATEWITHDRAWFEE_URL = StringFog.decrypt("");

    String WALLETS_USER_REQUESTHANDLEPASSWORD_URL = StringFog.decrypt("");

    String WALLETS_USER_SENDVERIFICATIONCODE_URL = StringFog.decrypt("");

    String WALLETS_USER_ADDUSERWALLET_URL = StringFog.decrypt("");

    String WALLETS_USER_CHECKUSERWALLETEXIST_URL = StringFog.decrypt("");

    String WALLETS_USER_REQUESTTOBINDBANKCARD_URL = StringFog.decrypt("");

    String WALLETS_USER_GETLISTUSERWALLETACCOUNTCANADD_URL = StringFog.decrypt("");

    String WALLETS_USER_CREATEORDER_URL = StringFog.decrypt("");

    String WALLETS_USER_GETLISTUSERWALLETACCOUNT_URL = StringFog.decrypt("");

    String WALLETS_USER_ADDUSERWALLETACCOUNT_URL = StringFog.decrypt("");


    String MERCHANT_LISTVENDORS_URL = StringFog.decrypt("");

    String MERCHANT_GETBANKNAME_URL = StringFog.decrypt("");

    String MERCHANT_AUDITMERCHANTINFOLIST_URL = StringFog.decrypt("");

    String MERCHANT_SETCONTACTINFOOFMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_GETSPACCOUNTINFO_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTBYPAYEEID_URL = StringFog.decrypt("");

    String MERCHANT_LISTMERCHANTSBYNAMESPACE_URL = StringFog.decrypt("");

    String MERCHANT_GETSERVICEAPPIDLIST_URL = StringFog.decrypt("");

    String MERCHANT_ASSOCIATESERVICEAPP_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTDETAIL_URL = StringFog.decrypt("");

    String MERCHANT_CHECKMERCHANGINFOBEFORECOMPLETE_URL = StringFog.decrypt("");

    String MERCHANT_REQUESTTOBINDBANKCARD_URL = StringFog.decrypt("");

    String MERCHANT_GETPAYMENTTYPELIST_URL = StringFog.decrypt("");

    String MERCHANT_SENDVERIFICATIONCODEFORMERCHANTBINDPHONE_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTSBYNAMESPACEIDORKEYWORD_URL = StringFog.decrypt("");

    String MERCHANT_CREATEACCOUNT_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTACCOUNTDETAIL_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTINFOBYID_URL = StringFog.decrypt("");

    String MERCHANT_UNBINDTHIRDPARTYAPPS_URL = StringFog.decrypt("");

    String MERCHANT_BINDTHIRDPARTYAPPS_URL = StringFog.decrypt("");

    String MERCHANT_DELETEMERCHANTSERVICEAPP_URL = StringFog.decrypt("");

    String MERCHANT_CALCULATEWITHDRAWFEE_URL = StringFog.decrypt("");

    String MERCHANT_GETPAYACCOUNTBYMERCHANTID_URL = StringFog.decrypt("");

    String MERCHANT_LISTMERCHANTSBYPAYUSERID_URL = StringFog.decrypt("");

    String MERCHANT_BINDCONTACTPHONEOFMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_LISTPROJECTMERCHANTS_URL = StringFog.decrypt("");

    String MERCHANT_LISTMERCHANTWITHPAYABLEACCOUNTBYBIZUSERID_URL = StringFog.decrypt("");

    String MERCHANT_BINDBANKCARD_URL = StringFog.decrypt("");

    String MERCHANT_LISTTHIRDPARTYAPPSINMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_LISTTHIRDPARTYAPPSINNAMESPACE_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTLISTBYPAYUSERID_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTSFEESETBYMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_UPDATEMERCHANTFEESET_URL = StringFog.decrypt("");

    String MERCHANT_REQUESTTOBINDBANKCARDFORPAYMENT_URL = StringFog.decrypt("");

    String MERCHANT_GETPAYERINFOBYMERCHANTID_URL = StringFog.decrypt("");

    String MERCHANT_GETPLATFORMMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_EDITMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_LISTMERCHANTSBYVENDOR_URL = StringFog.decrypt("");

    String MERCHANT_GETMERCHANTINFODETAILBEFOREAUDIT_URL = StringFog.decrypt("");

    String MERCHANT_REGISTMERCHANT_URL = StringFog.decrypt("");

    String MERCHANT_LISTACCOUNTS_URL = StringFog.decrypt("");

    String MERCHANT_SETBUSINESSINFOFORPAYMENT_URL = StringFog.decrypt("");

    String MERCHANT_LISTPAYUSERSBYMERCHANTIDS_URL = StringFog.decrypt("");

    String MERCHANT_SETSPACCOUNTINFO_URL = StringFog.decrypt("");

    String MERCHANT_LISTPROJECTS_URL = StringFog.decrypt("");

    String MERCHANT_GETPAYURL_URL = StringFog.decrypt("");

    String MERCHANT_UPDATEMERCHANTSTATUSBYAUDIT_URL = StringFog.decrypt("");

    String MERCHANT_REQUESTMERCHANTREALNAMEVERIFICATION_URL = StringFog.decrypt("");


    String OPENAPI_LISTUSERORDERS_URL = StringFog.decrypt("");

    String OPENAPI_GETORDERAMOUNT_URL = StringFog.decrypt("");

    String OPENAPI_GETORDERCOUNT_URL = StringFog.decrypt("");

    String OPENAPI_GETAMOUNTBYBUSINESSORDERTYPE_URL = StringFog.decrypt("");


    String COUPONSETTLEMENT_LISTBILLDATES_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_LISTCOUPONBILLMERCHANTS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_LISTBILLS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_CREATECOUPONBILLS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_DOWNLOADBILLDETAIL_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_FINDMERCHANTCOUPONBILLSETTING_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_FINDBILLDETAIL_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_LISTALLBILLS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_SETTLEBILLS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_FINDBILLDETAILDOWNLOADURL_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_LISTALLCOUPONBILLMERCHANTS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_CONFIRMBILL_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_SAVEMERCHANTCOUPONBILLSETTING_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_SUBMITBILLS_URL = StringFog.decrypt("");

    String COUPONSETTLEMENT_LISTALLMERCHANTS_URL = StringFog.decrypt("");


    String INDIVIDUALMEMBER_UPDATEINDIVIDUALMEMBERTASK_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTINDIVIDUALMEMBERRULES_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_INSERTINDIVIDUALMEMBERTASK_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SAVEMEMBERSYSTEMCONFIG_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_GETINDIVIDUALMEMBERTASKDETAIL_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_UPDATEINDIVIDUALMEMBERRULE_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SAVEMEMBERINSTRUCTION_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_DELETEINDIVIDUALMEMBERTASK_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_UPDATEINDIVIDUALMEMBERTASKORDER_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_FINDPERSONALMEMBERINFO_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_REMOVEBENEFIT_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTINDIVIDUALMEMBERTASKS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_GETINDIVIDUALMEMBERRULEDETAIL_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTMEMBERS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTMEMBERLEVELCHANGELOGS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTCOUPONS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTBENEFITS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_MANUALCHANGEMEMBERLEVEL_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_EXPORTMEMBERS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SAVEBENEFIT_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_FINDMEMBERSYSTEMCONFIG_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTUSERGROWTHCHANGELOGS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTALLBENEFITS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SAVEMEMBERLEVEL_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SAVEMEMBERLEVELS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_SORTINDIVIDUALMEMBERTASK_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTUSERGROWTHTASKS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTALLMEMBERLEVELS_URL = StringFog.decrypt("");

    String INDIVIDUALMEMBER_LISTINDIVIDUALMEMBERACTIONS_URL = StringFog.decrypt("");


    String BANNER_GETBANNERBYIDCOMMAND_URL = StringFog.decrypt("");

    String BANNER_ADMIN_UPDATEBANNER_URL = StringFog.decrypt("");

    String BANNER_ADMIN_LISTBANNERS_URL = StringFog.decrypt("");

    String BANNER_ADMIN_COUNTENABLEDBANNERSBYSCOPE_URL = StringFog.decrypt("");

    String BANNER_ADMIN_REORDERBANNERS_URL = StringFog.decrypt("");

    String BANNER_ADMIN_UPDATEBANNERSTATUS_URL = StringFog.decrypt("");

    String BANNER_ADMIN_CREATEBANNER_URL = StringFog.decrypt("");

    String BANNER_ADMIN_DELETEBANNER_URL = StringFog.decrypt("");


    String ACTIVITY_CHECKACTIVITYISEXISIT_URL = StringFog.decrypt("");

    String ACTIVITY_UPDATEACTIVITYOPERATESTATUS_URL = StringFog.decrypt("");

    String ACTIVITY_LISTACTIVITYEXTENSIONS_URL = StringFog.decrypt("");

    String ACTIVITY_UPDATEACTIVITYRULE_URL = StringFog.decrypt("");

    String ACTIVITY_CALACTIVITYPRMTINFOBYGOODS_URL = StringFog.decrypt("");

    String ACTIVITY_LISTACTIVITYRULE_URL = StringFog.decrypt("");

    String ACTIVITY_GETACTIVITYEXTENSIONGOODSLIST_URL = StringFog.decrypt("");

    String ACTIVITY_CREATEACTIVITYRULE_URL = StringFog.decrypt("");

    String ACTIVITY_SAVEACTIVITYEXTENSIONS_URL = StringFog.decrypt("");

    String ACTIVITY_GETACTIVITYEXTENSIONSDETAILBYID_URL = StringFog.decrypt("");

    String ACTIVITY_LISTACTIVITYANDGOODSRELATIONSOFPLATFORMMERCHANT_URL = StringFog.decrypt("");

    String ACTIVITY_SHOWACTIVITYEXTENSIONSLIST_URL = StringFog.decrypt("");

    String ACTIVITY_SHOWACTIVITYANDRULELIST_URL = StringFog.decrypt("");

    String ACTIVITY_UPDATEACTIVITYEXTENSIONS_URL = StringFog.decrypt("");

    String ACTIVITY_DELETEACTIVITY_URL = StringFog.decrypt("");

    String ACTIVITY_GETACTIVITYRULEBYACTIVITYID_URL = StringFog.decrypt("");

    String ACTIVITY_UPDATEACTIVITYEXTENSIONSSTATUS_URL = StringFog.decrypt("");


    String PROFITSHARING_UPDATERULE_URL = StringFog.decrypt("");

    String PROFITSHARING_ADDRULE_URL = StringFog.decrypt("");

    String PROFITSHARING_ACTIVERULE_URL = StringFog.decrypt("");

    String PROFITSHARING_DELETERULE_URL = StringFog.decrypt("");

    String PROFITSHARING_GETBUSINESSORDERTYPES_URL = StringFog.decrypt("");

    String PROFITSHARING_GETBUSINESSORDERSUBTYPES_URL = StringFog.decrypt("");

    String PROFITSHARING_GETRATIOLIMIT_URL = StringFog.decrypt("");

    String PROFITSHARING_INACTIVERULE_URL = StringFog.decrypt("");

    String PROFITSHARING_LISTRULES_URL = StringFog.decrypt("");


    String POINT_POINTRULES_UPDATEPOINTRULE_URL = StringFog.decrypt("");

    String POINT_POINTRULES_LISTPOINTRULES_URL = StringFog.decrypt("");

    String POINT_POINTRULES_EXPORTHPTEM_URL = StringFog.decrypt("");

    String POINT_POINTRULES_LISTPOINTRULECATEGORIES_URL = StringFog.decrypt("");

    String POINT_POINTLOGS_LISTMANUALLYPOINTLOGSBYPOOL_URL = StringFog.decrypt("");

    String POINT_POINTLOGS_EXPORTPOINTLOGSBYPOOL_URL = StringFog.decrypt("");

    String POINT_POINTLOGS_IMPORTDISTRIBUTIONUSERPOINTBYPOOL_URL = StringFog.decrypt("");

    String POINT_POINTLOGS_LISTPOINTLOGSBYPOOL_URL = StringFog.decrypt("");

    String POINT_POINTLOGS_DISTRIBUTIONUSERPOINTBYPOOL_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_GETPOINTPOOLID_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_PURCHASEPOOLPOINT_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_DELETEPOINTPOOL_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_EXPORTPOOLPURCHASELOGS_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_CREATEPOINTPOOL_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_GETPOINTPOOLDETAILBYID_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_LISTPOINTPOOL_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_PAYNOTIFY_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_UPDATEPOINTPOOL_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_LISTPOINTPOOLAPPPROPORTION_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_SENDSMSCODE_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_LISTPOINTPOOLHISTORYLOG_URL = StringFog.decrypt("");

    String POINT_POINTPOOL_LISTPOOLPURCHASELOGS_URL = StringFog.decrypt("");

    String POINT_POINTORGANIZATION_DOWNLOADERRORDISTRIBUTION_URL = StringFog.decrypt("");

    String POINT_POINTORGANIZATION_GETORGANIZATIONPOINT_URL = StringFog.decrypt("");

    String POINT_POINTORGANIZATION_IMPORTDISTRIBUTIONORGANIZATIONPOINT_URL = StringFog.decrypt("");

    String POINT_POINTORGANIZATION_DISTRIBUTIONORGANIZATIONPOINT_URL = StringFog.decrypt("");

    String POINT_POINTBANK_GETPOINTNOTICE_URL = StringFog.decrypt("");

    String POINT_POINTBANK_EXPORTPOINTPOOLSPURCHASELOGS_URL = StringFog.decrypt("");

    String POINT_POINTBANK_DELETEPOINTTUTORIAL_URL = StringFog.decrypt("");

    String POINT_POINTBANK_CREATEPOINTBANK_URL = StringFog.decrypt("");

    String POINT_POINTBANK_GETPOINTTUTORIALDETAIL_URL = StringFog.decrypt("");

    String POINT_POINTBANK_LISTPOINTTUTORIALS_URL = StringFog.decrypt("");

    String POINT_POINTBANK_GETPOINTBANKBYNAMESPACEID_URL = StringFog.decrypt("");

    String POINT_POINTBANK_UPDATEPOINTBANK_URL = StringFog.decrypt("");

    String POINT_POINTBANK_LISTPOINTPOOLS_URL = StringFog.decrypt("");

    String POINT_POINTBANK_LISTPOINTPOOLSPURCHASELOGS_URL = StringFog.decrypt("");

    String POINT_POINTBANK_CREATEORUPDATEPOINTTUTORIAL_URL = StringFog.decrypt("");

    String POINT_POINTSCORE_LISTPOINTTUTORIALS_URL = StringFog.decrypt("");

    String POINT_POINTSCORE_GETCONSUMERPOINT_URL = StringFog.decrypt("");

    String POINT_POINTSCORE_LISTPOINTLOGS_URL = StringFog.decrypt("");

    String POINT_POINTSCORE_COSTUSERPOINTSCOREEVENT_URL = StringFog.decrypt("");

    String POINT_GETUSERPOINT_URL = StringFog.decrypt("");


    String INTERSTITIAL_ADMIN_CREATEINTERSTITIAL_URL = StringFog.decrypt("");

    String INTERSTITIAL_ADMIN_GETINTERSTITIALDETAIL_URL = StringFog.decrypt("");

    String INTERSTITIAL_ADMIN_LISTINTERSTITIALS_URL = StringFog.decrypt("");

    String INTERSTITIAL_ADMIN_DELETEINTERSTITIAL_URL = StringFog.decrypt("");

    String INTERSTITIAL_ADMIN_UPDATEINTERSTITIALSTATUS_URL = StringFog.decrypt("");

    String INTERSTITIAL_ADMIN_UPDATEINTERSTITIAL_URL = StringFog.decrypt("");

    String INTERSTITIAL_GETINTERSTITIAL_URL = StringFog.decrypt("");


    String INTEGRAL_UPDATEINTEGRALSPECIFICATION_URL = StringFog.decrypt("");

    String INTEGRAL_SORTINTEGRALTASK_URL = StringFog.decrypt("");

    String INTEGRAL_LISTUSERINTEGRALTASKS_URL = StringFog.decrypt("");

    String INTEGRAL_INSERTINTEGRALTASK_URL = StringFog.decrypt("");

    String INTEGRAL_GETUSERINTEGRALINFO_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALACTIONS_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALSENDS_URL = StringFog.decrypt("");

    String INTEGRAL_SENDINTEGRALWITHTEMPLATE_URL = StringFog.decrypt("");

    String INTEGRAL_UPDATEINTEGRALTASK_URL = StringFog.decrypt("");

    String INTEGRAL_GETINTEGRALCONFIG_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALTASKS_URL = StringFog.decrypt("");

    String INTEGRAL_DOWNLOADINTEGRALSENDTEMPLATE_URL = StringFog.decrypt("");

    String INTEGRAL_UPDATEINTEGRALRULE_URL = StringFog.decrypt("");

    String INTEGRAL_GETINTEGRALTASKDETAIL_URL = StringFog.decrypt("");

    String INTEGRAL_DOWNLOADINTEGRALSENDERROR_URL = StringFog.decrypt("");

    String INTEGRAL_SENDINTEGRAL_URL = StringFog.decrypt("");

    String INTEGRAL_EXPORTINTEGRALDEDUCTIONLOG_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALAPPS_URL = StringFog.decrypt("");

    String INTEGRAL_EXPORTINTEGRALISSUELOG_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALRULES_URL = StringFog.decrypt("");

    String INTEGRAL_GETINTEGRALRULEDETAIL_URL = StringFog.decrypt("");

    String INTEGRAL_UPDATEINTEGRALCONFIG_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALISSUELOGS_URL = StringFog.decrypt("");

    String INTEGRAL_LISTUSERINTEGRALLOGS_URL = StringFog.decrypt("");

    String INTEGRAL_EXPORTINTEGRALCONSUMELOG_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALDEDUCTIONLOGS_URL = StringFog.decrypt("");

    String INTEGRAL_GETINTEGRALSENDDETAIL_URL = StringFog.decrypt("");

    String INTEGRAL_DELETEINTEGRALTASK_URL = StringFog.decrypt("");

    String INTEGRAL_LISTINTEGRALCONSUMELOGS_URL = StringFog.decrypt("");

    String INTEGRAL_GETINTEGRALSPECIFICATION_URL = StringFog.decrypt("");


    String MEMBER_UPDATEORGANIZATIONPOINT_URL = StringFog.decrypt("");

    String MEMBER_LISTMEMBERBYNAMESPACEID_URL = StringFog.decrypt("");

    String MEMBER_LISTORGANIZATIONMEMBERSHIP_URL = StringFog.decrypt("");

    String MEMBER_GETMEMBERCONFIGBYNAMESPACEID_URL = StringFog.decrypt("");

    String MEMBER_LISTORGANIZATIONMEMBERSHIPLOGS_URL = StringFog.decrypt("");

    String MEMBER_DOWNLOADORGANIZATIONTEMPLATE_URL = StringFog.decrypt("");

    String MEMBER_UPDATEMEMBERRULES_URL = StringFog.decrypt("");

    String MEMBER_CHECKMANAGERBYMANAGERPHONE_URL = StringFog.decrypt("");

    String MEMBER_GETUSERSCORESBYUSERID_URL = StringFog.decrypt("");

    String MEMBER_GETMEMBERSHIPLEVEL_URL = StringFog.decrypt("");

    String MEMBER_GETORGANIZATIONMEMBERSHIPBYORGANIZATIONID_URL = StringFog.decrypt("");

    String MEMBER_GETMODULECONNECTION_URL = StringFog.decrypt("");

    String MEMBER_LISTLEVELTOBENEFITS_URL = StringFog.decrypt("");

    String MEMBER_SAVEMEMBERCONFIGS_URL = StringFog.decrypt("");

    String MEMBER_SAVEORGANIZATIONMEMBERSHIP_URL = StringFog.decrypt("");

    String MEMBER_GETMEMBERBYMANAGERID_URL = StringFog.decrypt("");

    String MEMBER_EDITORGANIZATIONMEMBERSHIPSTATUS_URL = StringFog.decrypt("");

    String MEMBER_LISTMEMBERRULES_URL = StringFog.decrypt("");

    String MEMBER_EDITORGANIZATIONMEMBERSHIPSCORE_URL = StringFog.decrypt("");

    String MEMBER_LISTMEMBERSHIPLEVEL_URL = StringFog.decrypt("");

    String MEMBER_LISTMEMBERBENEFITS_URL = StringFog.decrypt("");

    String MEMBER_EXPORTERRORORGANIZATIONS_URL = StringFog.decrypt("");

    String MEMBER_IMPORTORGANIZATIONMEMBERSHIP_URL = StringFog.decrypt("");

    String MEMBER_DELETEORGANIZATIONMEMBERSHIP_URL = StringFog.decrypt("");

    String MEMBER_GETORGANIZATIONMEMBERSHIPLOGS_URL = StringFog.decrypt("");

    String MEMBER_SAVEORGANIZATIONCONFIGMAPPING_URL = StringFog.decrypt("");


    String LAUNCHAD_GETLAUNCHAD_URL = StringFog.decrypt("");

    String LAUNCHAD_ADMIN_GETLOGO_URL = StringFog.decrypt("");

    String LAUNCHAD_ADMIN_CREATEORUPDATELAUNCHAD_URL = StringFog.decrypt("");

    String LAUNCHAD_ADMIN_POSTPAY_UPDATESTATUS_URL = StringFog.decrypt("");

    String LAUNCHAD_ADMIN_GETLAUNCHAD_URL = StringFog.decrypt("");

    String LAUNCHPADBASE_LISTBANNERS_URL = StringFog.decrypt("");

    String LAUNCHPADBASE_LISTBANNERSV2_URL = StringFog.decrypt("");


    String COUPON_ENTERPRISE_TOTALAVAILABLEAMOUNT_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_USEROBTAINCAMPAIGNCOUPON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_LISTWELFAREOBTAINCOUPON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_CREATECOUPONCAMPAIGN_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_DISTRIBUTIONTOPERSON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_CANCELCOUPONCAMPAIGN_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_LISTUSERCAMPAIGNCOUPON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_GETOBTAINSDETAILDATA_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_LISTCAMPAIGNCOUPON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_LISTWELFARECONSUMECOUPON_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_GETTASKSTATUS_URL = StringFog.decrypt("");

    String COUPON_ENTERPRISE_LISTOBTAINSDATA_URL = StringFog.decrypt("");


    String COUPON_DISTRIBUTION_DETAIL_URL = StringFog.decrypt("");

    String COUPON_DISTRIBUTION_EDIT_URL = StringFog.decrypt("");

    String COUPON_DISTRIBUTION_TURNON_URL = StringFog.decrypt("");


    String COUPON_ORIENTED_LISTDISTRIBUTIONDATA_URL = StringFog.decrypt("");

    String COUPON_ORIENTED_COUPONLIST_URL = StringFog.decrypt("");


    String COUPON_ADDORUPDATECOUPON_URL = StringFog.decrypt("");

    String COUPON_LISTALLCOUPON_URL = StringFog.decrypt("");

    String COUPON_GETAPPTARGETCOUPON_URL = StringFog.decrypt("");

    String COUPON_PULLDOWNCOUPON_URL = StringFog.decrypt("");

    String COUPON_GETCONSUMPTIONHISTORY_URL = StringFog.decrypt("");

    String COUPON_LISTDISTRIBUTIONTASK_URL = StringFog.decrypt("");

    String COUPON_LISTAPPAVAILABLECOUPON_URL = StringFog.decrypt("");

    String COUPON_GETDETAIL_URL = StringFog.decrypt("");

    String COUPON_GETSERVICEGOODSCATEGORIES_URL = StringFog.decrypt("");

    String COUPON_GETCOUPONGOODSRELATIONS_URL = StringFog.decrypt("");

    String COUPON_PUTONCOUPON_URL = StringFog.decrypt("");

    String COUPON_DELETETARGETCOUPON_URL = StringFog.decrypt("");

    String COUPON_LISTCONSUMEDCOUPONSBYBIZORDERNUMBER_URL = StringFog.decrypt("");

    String COUPON_GETSERVICEGOODSSCOPES_URL = StringFog.decrypt("");

    String COUPON_GETDIFFERENTCONNECTION_URL = StringFog.decrypt("");

    String COUPON_GETSERVICETYPES_URL = StringFog.decrypt("");

    String COUPON_INITIATIVEOBTAINCOUPONS_URL = StringFog.decrypt("");

    String COUPON_GETDISTRIBUTIONHISTORY_URL = StringFog.decrypt("");

    String COUPON_CREATEDISTRIBUTIONTASK_ENTERPRISE_URL = StringFog.decrypt("");

    String COUPON_CREATEDISTRIBUTIONTASK_PERSON_URL = StringFog.decrypt("");

    String COUPON_GETBIZAVAILABLEDATALIST_URL = StringFog.decrypt("");

    String COUPON_GETSERVICEGOODSLIST_URL = StringFog.decrypt("");

    String COUPON_QRCODE_URL = StringFog.decrypt("");


    String COUPONCOLLECTION_LISTCOUPONPUBLISHINAPPCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_EXPORTCOUPONCOLLECTIONS_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_ADDPUBLISHQUANTITY_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONCENTERPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONPUBLISHINCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONPUBLISHINAPPMERCHANT_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTAPPLICATIONS_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_REMOVECOUPONPUBLISHINCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONCOLLECTIONS_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_REMOVECOUPONPUBLISHINMERCHANT_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_EDITCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_COLLECTCOUPON_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_GETCOUPONCOLLECTIONCOMMONINFO_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_CREATECOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_FINDCOUPONPUBLISHDETAIL_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTENTRANCETYPES_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_SORTCOUPONPUBLISHINCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_APPLYTOCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTALLCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTMERCHANTCOUPONS_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LOCKCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_LISTCOUPONPUBLISHAUDITS_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_PULLOFFCOUPONPUBLISHINCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_PASSCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_PUTONCOUPONPUBLISHINCOUPONCENTER_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_REFUSECOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_PULLOFFCOUPONPUBLISH_URL = StringFog.decrypt("");

    String COUPONCOLLECTION_PUTONCOUPONPUBLISH_URL = StringFog.decrypt("");


    String INVOICE_LISTINVOICEORDERS_URL = StringFog.decrypt("");

    String INVOICE_GETALLINVOICEFORUSER_URL = StringFog.decrypt("");

    String INVOICE_GETGOODSLIST_URL = StringFog.decrypt("");

    String INVOICE_LISTGOODSMAPPINGS_URL = StringFog.decrypt("");

    String INVOICE_DELETEGOODSMAPPING_URL = StringFog.decrypt("");

    String INVOICE_GETINVOICECONTEXTBYPAYER_URL = StringFog.decrypt("");

    String INVOICE_DELETEFEEMAP_URL = StringFog.decrypt("");

    String INVOICE_GETPAYEEORDERDETAIL_URL = StringFog.decrypt("");

    String INVOICE_CREATEANDUPDATEPAYERTITLE_URL = StringFog.decrypt("");

    String INVOICE_GETPAYEEINVOICEDETAILBYBUSINESS_URL = StringFog.decrypt("");

    String INVOICE_GETINVAPPLYLIST_URL = StringFog.decrypt("");

    String INVOICE_GETINVOICERELATEDORDERS_URL = StringFog.decrypt("");

    String INVOICE_REPLACEINVOICEAPP_URL = StringFog.decrypt("");

    String INVOICE_GETAVAILABLEPAYERTITLES_URL = StringFog.decrypt("");

    String INVOICE_ADDORUPDATEENTERPRISEWEB_URL = StringFog.decrypt("");

    String INVOICE_LISTFEEMAPS_URL = StringFog.decrypt("");

    String INVOICE_GETMERCHANTBYID_URL = StringFog.decrypt("");

    String INVOICE_ISRECALLED_URL = StringFog.decrypt("");

    String INVOICE_DELETEPAYERTITLE_URL = StringFog.decrypt("");

    String INVOICE_RECALLINVOICEBYPAYEE_URL = StringFog.decrypt("");

    String INVOICE_GETAPPLYINGDATADETAIL_URL = StringFog.decrypt("");

    String INVOICE_UPDATEPAYERINVOICE_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYEEORDERS_URL = StringFog.decrypt("");

    String INVOICE_SENDINVOICETOMAIL_URL = StringFog.decrypt("");

    String INVOICE_CREATEGOODSMAPPINGS_URL = StringFog.decrypt("");

    String INVOICE_LISTINVOICEFEENAMES_URL = StringFog.decrypt("");

    String INVOICE_CENTER_GETTITLE_URL = StringFog.decrypt("");

    String INVOICE_GETPAYERINVOICEDETAIL_URL = StringFog.decrypt("");

    String INVOICE_GETINVOICENOTICE_URL = StringFog.decrypt("");

    String INVOICE_GETMERCHANTDEFAULTCONFIG_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYEEINVOICES_URL = StringFog.decrypt("");

    String INVOICE_UPDATEMERCHANTDEFAULTCONFIG_URL = StringFog.decrypt("");

    String INVOICE_LISTSERVICETYPES_URL = StringFog.decrypt("");

    String INVOICE_GETPAYERTITLEDETAIL_URL = StringFog.decrypt("");

    String INVOICE_CREATEANDUPDATEFEEMAP_URL = StringFog.decrypt("");

    String INVOICE_GETPAYEEINVOICEDETAIL_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYERTITLES_URL = StringFog.decrypt("");

    String INVOICE_ISSUEINVOICES_URL = StringFog.decrypt("");

    String INVOICE_GETPAYERTITLEDETAILWEB_URL = StringFog.decrypt("");

    String INVOICE_CENTER_UPDATETITLE_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYERINVOICEREQUESTSAPP_URL = StringFog.decrypt("");

    String INVOICE_TRASHINVOICEAPP_URL = StringFog.decrypt("");

    String INVOICE_SUBMITREPLACEINVOICEAPP_URL = StringFog.decrypt("");

    String INVOICE_GETPAYERINVOICEREQUESTDETAIL_URL = StringFog.decrypt("");

    String INVOICE_GETGOODSCATEGORIES_URL = StringFog.decrypt("");

    String INVOICE_HANDLEAPPLICATION_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYERINVOICES_URL = StringFog.decrypt("");

    String INVOICE_GETAPPLICATION_URL = StringFog.decrypt("");

    String INVOICE_FINDMERCHANTINVOICETYPE_URL = StringFog.decrypt("");

    String INVOICE_ISSUEINVOICEBYPAYEE_URL = StringFog.decrypt("");

    String INVOICE_ISSUEINVOICEBYPAYER_URL = StringFog.decrypt("");

    String INVOICE_LISTPAYERINVOICESAPP_URL = StringFog.decrypt("");

    String INVOICE_GETGOODSSCOPES_URL = StringFog.decrypt("");

    String INVOICE_HANDLEAPPLICATIONS_URL = StringFog.decrypt("");


    String ADVERTSPACE_GETADVERTSPACELIST_URL = StringFog.decrypt("");

    String ADVERTSPACE_CHANGEADVERTSPACESTATUS_URL = StringFog.decrypt("");

    String ADVERTSPACE_GETADVERTSPACELISTBYPAGE_URL = StringFog.decrypt("");

    String ADVERTSPACE_ADDADVERTSPACE_URL = StringFog.decrypt("");


    String PAGING_ADMIN_POSTPAY_CREATEAD_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTPAY_GETAD_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTPAY_UPDATESTATUS_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTPAY_UPDATEAD_URL = StringFog.decrypt("");

    String PAGING_POSTPAY_GETAD_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTHOUSE_CREATEAD_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTHOUSE_GETADS_URL = StringFog.decrypt("");

    String PAGING_ADMIN_POSTHOUSE_UPDATEAD_URL = StringFog.decrypt("");

    String PAGING_POSTHOUSE_GETAD_URL = StringFog.decrypt("");


    String AUTHORIZATION_LISTUSERPRIVILEGES_URL = StringFog.decrypt("");


    String ORDER_GETORDERPAYMETHODS_URL = StringFog.decrypt("");

    String ORDER_PARTIALREFUND_URL = StringFog.decrypt("");

    String ORDER_GETPURCHASEORDERBYID_URL = StringFog.decrypt("");

    String ORDER_ISSUEREFUND_URL = StringFog.decrypt("");

    String ORDER_CACULATEPRICEUSINGCOUPONS_URL = StringFog.decrypt("");

    String ORDER_UNABLEREFUNDREASONASLABEL_URL = StringFog.decrypt("");

    String ORDER_LISTPAYMENTTYPE_URL = StringFog.decrypt("");

    String ORDER_GETORDERMETADATA_URL = StringFog.decrypt("");

    String ORDER_CREATETHIRDPARTYORDER_URL = StringFog.decrypt("");

    String ORDER_NOTIFYPAYMENTRESULTV2_URL = StringFog.decrypt("");

    String ORDER_EVALUATEORDER_URL = StringFog.decrypt("");

    String ORDER_CREATE_URL = StringFog.decrypt("");

    String ORDER_LISTREFUNDOFORDER_URL = StringFog.decrypt("");

    String ORDER_CHECKPAYMENTAUTHSTATUS_URL = StringFog.decrypt("");

    String ORDER_CANCELCANTEENORDERCOUPONCHECK_URL = StringFog.decrypt("");

    String ORDER_ISSUEREFUNDINFO_URL = StringFog.decrypt("");

    String ORDER_EXPORTORDERLISTREQUEST_URL = StringFog.decrypt("");

    String ORDER_OFFLINECREATEPURCHASEORDER_URL = StringFog.decrypt("");

    String ORDER_CANCELCANTEENCOUPONORDER_URL = StringFog.decrypt("");

    String ORDER_CHECKCANTEENORDERCOUPON_URL = StringFog.decrypt("");

    String ORDER_LISTUSERORDERS_URL = StringFog.decrypt("");

    String ORDER_GETORDERSOURCELIST_URL = StringFog.decrypt("");

    String ORDER_DECLINEREFUND_URL = StringFog.decrypt("");

    String ORDER_OFFLINECREATEREFUNDORDER_URL = StringFog.decrypt("");

    String ORDER_SUMMARYORDERSONORDERCENTER_URL = StringFog.decrypt("");

    String ORDER_CASHPAYCANTEENCOUPONORDER_URL = StringFog.decrypt("");

    String ORDER_NOTIFYPAYMENTRESULT_URL = StringFog.decrypt("");

    String ORDER_GETREFUNDORDER_URL = StringFog.decrypt("");

    String ORDER_GETADVERTISEMENTBYNAMESPACEID_URL = StringFog.decrypt("");

    String ORDER_LISTUSERREFUNDORDERS_URL = StringFog.decrypt("");

    String ORDER_GETPURCHASEORDER_URL = StringFog.decrypt("");

    String ORDER_NOTIFYBILLHASBEENPAID_URL = StringFog.decrypt("");

    String ORDER_LISTUSERORDERTYPES_URL = StringFog.decrypt("");

    String ORDER_DOWNLOADORDERFILE_URL = StringFog.decrypt("");

    String ORDER_CREATEPURCHASEORDER_URL = StringFog.decrypt("");

    String ORDER_UPDATEGENERATEORDERBUSINESSSTATUS_URL = StringFog.decrypt("");

    String ORDER_GETMERCHANTGENERATEORDERINFO_URL = StringFog.decrypt("");

    String ORDER_EXPORTMERCHANTGENERATEORDERINFO_URL = StringFog.decrypt("");

    String ORDER_SUMUPECOMMERCEORDERINFORMATION_URL = StringFog.decrypt("");

    String ORDER_GETMERCHANTORDER_URL = StringFog.decrypt("");

    String ORDER_CREATEMERCHANTORDER_URL = StringFog.decrypt("");

    String ORDER_LISTCONSUMEDPREFERENCESBYBIZORDERNUMBER_URL = StringFog.decrypt("");

    String ORDER_APPROVEREFUND_URL = StringFog.decrypt("");

    String ORDER_GETMERCHANTGENERATEORDERINFODETAIL_URL = StringFog.decrypt("");

    String ORDER_LISTREFUNDORDERSBYORDERNUMBER_URL = StringFog.decrypt("");

    String ORDER_CREATEREFUNDORDER_URL = StringFog.decrypt("");

    String ORDER_PAYORDERNORMAL_URL = StringFog.decrypt("");

    String ORDER_CONFIRMORDERBYUSER_URL = StringFog.decrypt("");

    String ORDER_GETBUSINESSPAYMETHODS_URL = StringFog.decrypt("");

    String ORDER_ADMIN_CODEGEN_URL = StringFog.decrypt("");

    String ORDER_REFUND_URL = StringFog.decrypt("");

    String ORDER_REFUNDCALLBACK_URL = StringFog.decrypt("");

    String ORDER_PAYORDERBYUSER_URL = StringFog.decrypt("");

    String ORDER_GETPURCHASEORDERLISTBYID_URL = StringFog.decrypt("");

    String ORDER_PAYORDERBYENTERPRISE_URL = StringFog.decrypt("");

    String ORDER_ADDADVERTISEMENTCONFIG_URL = StringFog.decrypt("");

    String ORDER_PAYORDER_URL = StringFog.decrypt("");

    String ORDER_GET_URL = StringFog.decrypt("");

    String ORDER_LISTPURCHASEORDERSBYORDERNUMBER_URL = StringFog.decrypt("");

    String ORDER_FINDCOUPONDETAIL_URL = StringFog.decrypt("");

    String ORDER_CREATEORDERINVOICECOMMENT_URL = StringFog.decrypt("");

    String ORDER_EXPORTORDERSONMYACCOUNT_URL = StringFog.decrypt("");

    String ORDER_EXPORTORDERSONTRADECENTER_URL = StringFog.decrypt("");

    String ORDER_GETBUSINESSINFORMATION_URL = StringFog.decrypt("");


    String COMMODITY_LISTBIZCOMMODITIES_URL = StringFog.decrypt("");

    String COMMODITY_LISTBIZSTORES_URL = StringFog.decrypt("");

    String COMMODITY_LISTCOMMODITIES_URL = StringFog.decrypt("");

    String COMMODITY_LISTECOMMERCECOMMODITIES_URL = StringFog.decrypt("");

    String COMMODITY_LISTECOMMERCESTORES_URL = StringFog.decrypt("");

    String COMMODITY_LISTSERVICES_URL = StringFog.decrypt("");

}
