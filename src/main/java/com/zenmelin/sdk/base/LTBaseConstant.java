/*
 * Collects the SDK's shared constants: stored-value keys, manifest meta-data names, relative
 * server paths, third-party login action names and platform IDs, web-page anchor tokens,
 * device-info keys and version strings. Two static methods build device header strings from
 * LTPhoneState. GetHeaderCpuInfo caches its CPU and memory string in the private HeaderCpuInfo
 * field after the first successful build, while GetHeaderpuInfo rebuilds its GPU string on every
 * call. Most fields are final, but SDKVER, GWSDKVER, AccountLogin_Auth_Wait_time and the elements
 * of KeyItem can be changed at runtime by any code that reaches this class.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.phonestate.LTPhoneState;

/**
 * LTBase常量定义
 */
public class LTBaseConstant {
	
	public final static int LOGINLOADING_STYLE_DEFAULT = 0;//默认加载风格
	public final static int LOGINLOADING_STYLE_GLOBAl = 1;//世界风格


	public static final String LT_Channel_Extend_PrivacyData ="LT_Extend_PrivacyData"; //保存游戏渠道个人信息数据

	/*隐私协议 赛方数据*/
	public static final String LT_SP_KEY_AJUSTADID="ltbase_sp_adjustadid_id_Key";//adjust调用Ad2扩展参数 adid KEY
	public static final String LT_SP_KEY_APPSFLYERID="ltbase_sp_appsflyer_id_Key";//adjust调用AdjustConfig扩展参数 appsflyer KEY
	public static final String LT_SP_KEY_ZenmeLinID="ltbase_sp_ZenmeLinID";
	public static final String LT_SP_KEY_OAID="ltbase_sp_oaid_Key";//OAID KEY
	public static final String LTBASESDK_SP_saveOaid = "LTBASESAVEOAID";//保存OAID
	public static final String LT_SP_KEY_AGREEMWNT_Status="sp_agreement_status_Key";//是否同意协议
	public static final String LT_SP_KEY_AGREEMWNT_VERSION="sp_agreement_version_Key";//协议版本version
	public static final String LT_SP_KEY_AGREEMWNT_Data="sp_agreement_data_Key";//协议版本内容
	public static final String LT_SP_KEY_MarketingPurposes="ltbase_sp_marketingPurposes_Key";//营销目的相关信息
	public static final String LT_SP_KEY_PersonalizedDiscounts="ltbase_sp_personalizedDiscounts_Key";//个性化折扣相关信息
	public static final String LT_SP_KEY_STATISURL="ltbase_sp_statisUrl";//配置返回的log地址
	public static final String LT_SP_KEY_INITURL="ltbase_sp_initUrl";//配置返回的初始化地址
	public static final String LT_SP_KEY_ImplicitLogon="ltbase_sp_ImplicitLogon";//隐式登录时的唯一标识
	public static final String LT_SP_KEY_LOGINNOTICE_VERSION="sp_loginNotice_version_Key";//登陆公告的verion

	public static final String SP_KEY_CDNPATHLIST="sp_cdnPathlList_Key";//下载失败url

	/**
	 * Unlike SDKVERSIN below, this version string is not final, so code may reassign it; SDKVERSIN
	 * always keeps the compiled value, and the two only start out equal.
	 */
	public static String SDKVER = "2.4.4";
	public static final String SDKVERSIN = "2.4.4";
	public static String GWSDKVER = "10050.003";
	public static final String SDKCFGNAME = "ltgame.cfg";
	public static final String SDKPROPCFG = "prop.cfg";
	public static final String SDKFLOATVIEWNAME = "floatingbar.cfg";
	public final static String LTLogTag = "LTBaseSDKLog";
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_2_LOGKEY= "login_day_2";//连续登陆2天
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_3_LOGKEY= "login_day_3";//连续登陆3天
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_7_LOGKEY= "login_day_7";//连续登陆7天
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_15_LOGKEY= "login_day_15";//连续登陆15天
	/**
	 * The integer codes are 0, 1, 2 and 4, so they do not form a contiguous index; compare against
	 * these constants rather than assuming a sequence from the day count.
	 */
	public static final int SEND_CONTINUITY_STARTAPP_LOG_2 = 0;//连续登陆2天
	public static final int SEND_CONTINUITY_STARTAPP_LOG_3 = 1;//连续登陆3天
	public static final int SEND_CONTINUITY_STARTAPP_LOG_7 = 2;//连续登陆7天
	public static final int SEND_CONTINUITY_STARTAPP_LOG_15 = 4;//连续登陆15天

	public final static String SD_Path ="/DCIM/data/ltsd/";
	public static final String LTBASE_HK_SP_CONTINUITYSTARTAPP_DAY_KEY="ltbase_hk_continuity_startAppDay_Key";//港澳台版连续登陆保存相对时间戳
	public static final String LTBASE_HK_SP_CONTINUITYSTARTAPP_LOG_DAY_KEY="ltbase_hk_continuitystartApp_LogDay_Key";//港澳台版连续登陆保存最后一次记录时间
	public static final String LTBASE_HK_SP_STARTAPP_TIME_KEY="ltbase_hk_startAppKey";//首次登陆APP时的时间

	//META-DATA 支援相关
	public final static String LTBASESDK_OVERSEA_METADATA ="LTBaseIsOversea"; //是否为海外版sdk
	public final static String LTBASESDK_CLEARSPDATA_METADATA ="LTBaseClearData"; //同意协议清除gameplus缓存数据
	public final static String LTBASESDK_OVERSEA_OPEN_NaverCafeHome_FunName ="LTBaseOpenNaverCafeHome"; //打开游戏官方论坛method方法
	public final static String LTBASESDK_OVERSEA_SHOW_TapJoyAd_FunName ="LTBaseToTapJoyAd"; //跳转TapJoyAd 游戏反馈method方法

	public final static String LTBASESDK_META_DATA_SEND_ANALYTICS_CUSTOMAOS ="ltbase_send_analytics"; //分析打点开关
	public final static String LTBASESDK_META_DATA_Default_Locals_language ="ltbase_Default_Locals_language"; //地区版本中默认自动登录的 sp config的语言
	public final static String LTBASESDK_META_DATA_Default_Locals_country ="ltbase_Default_Locals_country"; //地区版本中默认自动登录的 sp config的国家
	public final static String LTBASESDK_META_DATA_ShowAutoLoginLoading ="ltbase_showloginloading"; //是否需要显示游客自动登录的提示框
	public final static String LTBASESDK_META_DATA_ShowAutoLoginStyle ="ltbase_showloginloadingstyle"; //游客自动登录的提示框的样式
	public final static String LTBASESDK_META_DATA_ISAutoLoginUpgrade ="ltbase_isguestupgrade"; //游客自动登录后是否需要跳转账号升级
	public final static String LTBASESDK_META_DATA_IS_RepeatAgreementCallBack ="ltbase_isRepeatAgreementCallBack"; //同意协议后初始化sdk是否正常回调
	public final static String LTBASESDK_SP_localInit_agreement_isagree ="ltbase_sp_localInitagreement_agreen"; //初始到同意协议
	public final static String LTBASESDK_META_DATA_localInit_agreement ="ltbase_localInit_agreement"; // 同意协议后初始化sdk
	/*Hume推送用的存储常量key*/
	public final static String LTBASESDK_SP_localInit_bytes_HumeChannelID = "ltbase_sp_bytes_HumeChannelID";

	//游戏公告
	public final static String LTBASESDK_GSC_NOTICE_URL = "/api/sdk/notice/status.htm";
	public final static String LTBASESDK_GSC_NOTICE_GETACTIVITY_URL = "/api/sdk/inner/activity/get.htm";
	public final static String LTGAME_GSC_QUESTION_URL = "/api/sdk/question/link.htm";
	public final static String LTGAME_GSC_NOTICE_URL = "/api/sdk/notice/list.htm";
	public final static String GAME_NOTICE_TYPE_ACTIVITY_KEY = "activity";
	public final static String GAME_NOTICE_TYPE_LOGIN_KEY = "login";

	public final static int REQUEST_CODE_FILE_CHOOSER = 100000111;
	
	public static final String LTBase_LoadChannelsSdkid = "LTBaseSDK_loadchannels_sdkid";//获取第三方渠道信息id
	public static final String LTBase_SPKEY_Phone_MAC = "ltbase_phone_mac";//手机 mac 地址


	public final static String LT_STATISTICS_SDK_LOGDEVICEID = "lt_sdk_logdeviceid"; //日志表中的 did字段暂存值

	//公共代币（货币系统）-游戏任务域名
	public static final String bUrl="/gameClient/main.do";
	//公共代币（货币系统）-积分查询
	public static final String bSearchOrders="/search/searchOrders.do";

	/**
	 * Holds the same path as UcenterMennu further down, but the two are separate constants, so
	 * changing one does not change the other.
	 */
	public static final String AccountIndex = "/ucenter/menu";
	//中间选择登录url
	public static final String AccountLoginUrl = "/login/login_first";
	//切换登陸
	public static final String AccountSwittchLoginUrl = "/login/login_switch";
	//渠道登录校验（帐号服务器，地址前缀为 LT_SP_KEY_INITURL 保存的地址）
	public static final String LoginCheckUrl = "/api/sdk/login/check.htm";
	//升级账号url
	public static final String AccountUpgradeUrl = "/login/upgrade_tip";
	//绑定手机号url
	public static final String AccountBindUrl = "/login/login_bindphone";
	// 激励玩家弹框
	public static final String AccountPromptUrl = "/login/login_prompt";
	// 选服界面
	public static final String AccountSelectServer = "/launcher/index";
	// 调查问卷
	public static final String AccountQuestionUrl = "/question/question_index";
	
	public static final String IdentityAuthUrl = "/login/identity_authentication";

	//兑换码用户限制提示
	public final static String cdkPromptUrl = "/login/prompt_cdkey";
	public final static int LOGIN_USER_LIMIT_CDK = 3;
	
	//包月结束提示
	public static final String experienceOverUrl = "/ucenter/experience_over";
	
	public static final String PayUpgradeUrl = "/pcenter/upgrade";
	//游戏中心url
	public static final String PcenterIndexUrl = "/pcenter/index";
	// 懒人授权
	public static final String File_ImplicitLogon_newver="RandomDeviceId";

	/**
	 * Role-report types are the small integers 1 to 3, with no constant using 0.
	 */
	public static final int GAME_ROLE_TYPE_LOGIN=1;
	public static final int GAME_ROLE_TYPE_REGISTER=2;
	public static final int GAME_ROLE_TYPE_LOGOUT=3;

	/**
	 * A 29-character table of 13 lowercase letters, the ten digits and six symbols. The array
	 * reference is final but its elements are not, so a write such as KeyItem[i] = x changes it
	 * for every user of the class.
	 */
	public	static final char[] KeyItem = { 'a', 'c', 'e', 'g', 'i', 'k', 'm',
			'o', 'q', 's', 'u', 'w', 'y', '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', '*', '#', '^' , '&' ,'$', '@' };
	//网页内的一些特殊url中的锚标设置
	public static final String urlCloseAnchor = "event=close";
	/**
	 * These tokens are plain substrings. event=close, event=openurl and event=agreement are
	 * complete key=value pairs, while urlOpenBrowserAnchor stops at '=' so that the target value
	 * follows it in the URL.
	 */
	public static final String urlOpenUrlAnchor = "event=openurl";
	public static final String urlagreementAnchor = "event=agreement"; //隐私协议 锚点标识
	public static final String urlOpenBrowserAnchor = "event_open_browser=";//参数为空时，跳转至帐号中心对应页面
	/**
	 * This field is not final, so code can change the wait limit at runtime; only reads made after
	 * the change see the new value.
	 */
	public static int AccountLogin_Auth_Wait_time = 3000; //最大等待超时时间

	//帐号中心第三方入口常量定义

	public static final String LTBASESDK_OVERSEA_OTHER_LOGIN_FACEBOOK = "FBLogin";//第三方FaceBook授权登录
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_FACEBOOK = "FBBind"; //第三方FaceBook绑定


	public static final String LTBASESDK_OVERSEA_OTHER_AUTHORIZE_APPLE = "appleAuthorize";//第三方AppleSign授权登录 海外版本游客页签

	/**
	 * Each provider has a Login and a Bind action string, and Apple also has appleAuthorize.
	 * Casing differs between providers ("FBLogin" against "appleLogin"), so any equals comparison
	 * must use these exact strings.
	 */
	public static final String LTBASESDK_OVERSEA_OTHER_LOGIN_AppleSign = "appleLogin";//第三方AppleSign授权登录
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_AppleSign = "appleBind";//第三方AppleSign绑定

	public static final String LTBASESDK_OVERSEA_OTHER_LOGIN_TwitterSign = "TwitterLogin";//第三方TwitterSign授权登录
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_TwitterSign = "TwitterBind";//第三方TwitterSign绑定

	public static final String LTBASESDK_OVERSEA_OTHER_LOGIN_GOOGLE = "GoogleLogin";//第三方google授权登录
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_GOOGLE = "GoogleBind";//第三方google绑定

	public static final String LTBASESDK_OVERSEA_OTHER_LOGIN_HUAWEI = "HuaweiLogin";//第三方华为授权登录
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_HUAWEI = "HuaweiBind";//第三方华为绑定

	public static final String LTBASESDK_THIRD_LOGIN_QQ = "QQ"; // qq授权登录
	public static final String LTBASESDK_THIRD_LOGIN_WECHAT = "Wechat"; // 微信授权登录
	public static final String LTBASESDK_THIRD_LOGIN_WEIBO= "Weibo";// 微博授权登录

	//**第三方平台ID**//
	public static final String userPlatformIdFacebook = "0231";
	/**
	 * Platform IDs are kept as strings because several have leading zeros; "0493" stored as an int
	 * would become 493.
	 */
	public static final String userPlatformIdAppleSign = "0493";
	public static final String userPlatformIdGoogle = "0494";
	public static final String userPlatformIdTwitter = "0507";
	public static final String userPlatformIdHuawei = "0244";

	public static final String userPlatformIdQQ= "0331";
	public static final String userPlatformIdWECHAT= "0509";
	public static final String userPlatformIdWEIBO= "0332";


	public static final String UCENTER_PRIVACY_Url = "/ucenter/privacy";
	public static final String UcenterMennu = "/ucenter/menu";
	public static final String PRIVACY_PERSONAL_INFOLIST = "/ucenter/personal_infolist";
	public static final String PRIVACY_THIRD_INFOLIST = "/ucenter/third_infolist";

	/*cpu上报*/
	public static String GetHeaderCpuInfo()
	{
		// An empty value means the string has not been built yet. The first call that gets through
		// the try block stores it, and later calls return it without querying LTPhoneState again.
		if (LTSDKUtils.isEmpty(HeaderCpuInfo))
		{
			//cpu名称
			String cpuName = LTPhoneState.getInstance().getCPUName();

			// An empty CPU name is replaced with "0" so the last field is never blank. For
			// example, memory 4096, 8 cores, max frequency 2400 and no name give "4096|8|2400|0".
			if (LTSDKUtils.isEmpty(cpuName)){
				cpuName = "0";
			}
			// If any LTPhoneState call throws, the assignment never happens and HeaderCpuInfo
			// stays empty. This call then returns "", and the next call tries again.
			try {
				HeaderCpuInfo = LTPhoneState.getInstance().getTotalMemorySize() + "|"
						+ LTPhoneState.getInstance().getCPUNumber() + "|"
						+ LTPhoneState.getInstance().getMaxCPUFreq() + "|"
						+ cpuName;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return HeaderCpuInfo;
	}
	/**
	 * The field is declared after the method but is still set to "" during class initialization,
	 * before any static method of the class can run.
	 */
	private static String HeaderCpuInfo = "";

	/*GPU上报*/
	public static String GetHeaderpuInfo()
	{
		// Nothing is cached here. getGpuInfo is called up to four times per call, and either a
		// null result or any exception yields "".
		if(LTPhoneState.getInstance().getGpuInfo()!=null)
		{
			try {
				// The result is vendor, renderer and version in that order, joined by single '|'
				// characters with no trailing separator.
				return LTPhoneState.getInstance().getGpuInfo().getGl_vendor()
						+ "|"+LTPhoneState.getInstance().getGpuInfo().getGl_renderer()
						+ "|"+LTPhoneState.getInstance().getGpuInfo().getGl_version()
						;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	/*硬件信息*/
	public final static String PHONE_INFO_BASESIGN = "p_info_";//签名
	/**
	 * Every PHONE_INFO key, including PHONE_INFO_HEADER_EXCODE, begins with PHONE_INFO_BASESIGN
	 * ("p_info_"), so that prefix can pick these entries out from other keys.
	 */
	public final static String PHONE_INFO_IMEI = "p_info_imei"; //IMEI
	public final static String PHONE_INFO_UDID = "p_info_udid"; // UDID
	public final static String PHONE_INFO_GOOGLEADID = "p_info_adid"; //adid 谷歌广告id
	public final static String PHONE_INFO_MAC = "p_info_mac"; // MAC
	public final static String PHONE_INFO_BRAND = "p_info_brand"; // 手机品牌
	public final static String PHONE_INFO_MODEL = "p_info_model";// 手机型号
	public static final String PHONE_INFO_ANDROID_VER = "p_info_androidversion"; // android版本
	public static final String PHONE_INFO_PHONEINFOJSON = "p_info_phoneinfojson"; // 手机信息 map json 字符
	public static final String PHONE_INFO_FIRMWAREOS = "p_info_firmwareos"; // os版本
	public static final String PHONE_INFO_APKMD5 = "p_info_apkmd5"; // apk签名MD5
	public static final String PHONE_INFO_SCREENSIZE = "p_info_screensize"; //屏幕分辨率
	public static final String PHONE_INFO_ISEMULATOR = "p_info_isemulator"; //是否为模拟器
	public static final String PHONE_INFO_APKSIGNKEY = "p_info_apksignkey"; //获取service_id一致性
	public static final String PHONE_INFO_OAID = "p_info_oaid"; //华为渠道oaid
	public static final String PHONE_INFO_CPUABI = "p_info_cpuabi"; //cpu的abi
	public static final String PHONE_INFO_ANDROIDID = "p_info_androidid"; //动态生成的android
	public static final String PHONE_INFO_SERIAL = "p_info_serial"; //系统环境中  序列号Build.SERIAL
	public static final String PHONE_INFO_UA = "p_info_ua";
	public static final String PHONE_INFO_PHONENUM = "p_info_phonenum";
	public static final String PHONE_INFO_SIMTYPE = "p_info_simtype";
	public static final String PHONE_INFO_DEVICETYPE = "p_info_devicetype";
	public final static String PHONE_INFO_CPUABILIST = "p_info_cpuabilist";//执行cpu的abi
	public final static String PHONE_INFO_CPUINFO = "p_info_cpuinfo";//其他cpu信息
	//上报 header头的 扩展标识
	public final static String PHONE_INFO_HEADER_EXCODE = "p_info_excode"; // 当前票据

}
