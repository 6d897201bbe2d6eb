/*
 * Wraps the native business library behind one process-wide object: getInstance loads the native
 * libraries once and hands out the singleton, and nearly every public method forwards its
 * arguments to the matching BusinessJNIAPI call and returns that call's status code. Methods that
 * get JSON strings back from the native side parse them into Host, Channel, RecodeFile,
 * SystemConfig, FavouriteGroup and cloud objects. The two host parsers also keep their results in
 * the hosts and publicHosts lists, which the by-id lookups search. A map ties view ids to
 * SurfaceViewEx entries for playback. init, ptInit and ptInitEx each pass the singleton to the
 * native layer. Notifications enter through MainNotifyFun, which tracks registration state, drives
 * a retry timer and reposts each event to the main looper for the two registered listeners.
 */
package com.mobile.wiget.business;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.P2PFileInfo;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.po.TalkInfo;
import com.mobile.common.po.WebServerInfo;
import com.mobile.common.vo.AccountManagerEntity;
import com.mobile.common.vo.Channel;
import com.mobile.common.vo.CloudAccount;
import com.mobile.common.vo.CloudRecordStrategy;
import com.mobile.common.vo.CloudRecordTemplate;
import com.mobile.common.vo.ExternalDeviceInfo;
import com.mobile.common.vo.FavouriteGroup;
import com.mobile.common.vo.FileInfo;
import com.mobile.common.vo.Host;
import com.mobile.common.vo.RecodeFile;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.common.vo.SystemConfig;
import com.mobile.jni.BusinessJNIAPI;
import com.mobile.wiget.audiovideo.SW_PlayerController;
import com.mobile.wiget.util.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the HashMap keyed by Integer that backs the surface map below.
 */
@SuppressLint("UseSparseArrays")
public class BusinessController {

    public static final String TAG = "BusinessController";
    private static final int MESSAGE_CALLBACK =1;
    private static final int MESSAGE_REGIST_JPUSH=2;

    /**
     * The handler is bound to the main looper when the object is built, so handleMessage runs on
     * the main thread whichever thread created the controller or calls MainNotifyFun.
     */
    private Handler handler = new MyHandler(Looper.getMainLooper());
    /**
     * This and the next field are two independent listener slots. A setter replaces only its own
     * slot, and every notification is delivered to both slots when they are set.
     */
    private MainNotifyListener mListener = null;
    private MainNotifyListener mListenerLogonController=null;
    /**
     * Host cache that getAllHosts clears and refills in place. getLocalAllHosts and getAllHosts
     * hand out this same list object, so a caller holding it sees the contents change on the next
     * refresh.
     */
    private List<Host> hosts = new ArrayList<Host>();
    /**
     * Public-host cache that getAllHostsPublic refills in place and getPublicHostById searches. It
     * stays empty until getAllHostsPublic succeeds.
     */
    private List<Host> publicHosts = new ArrayList<Host>();
    /**
     * Starts false. MainNotifyFun sets it to true for cmd 0 and to false for cmd 1 or 2, and other
     * commands leave it unchanged.
     */
    private boolean isP2pRegister;
    private Timer synHostsToPlatformTimers;
    @SuppressLint("NewApi")
    private String serialNumber = Build.SERIAL;
    /**
     * Set to true by ptInit and ptInitEx and never set back to false in this class. While it is
     * true, a failed or timed-out registration does not start the retry timer.
     */
    private boolean isPlatform = false;
    
    public boolean isP2pRegister() {
		return isP2pRegister;
	}

	/**
	 * Stays null until a getInstance call gets through loadLib, and is reset to null when loading
	 * fails.
	 */
	private static BusinessController uniqueInstance = null;
    
    public static BusinessController getInstance() {
      if (uniqueInstance == null) {
    	  // The object is constructed before the libraries load, so its field initializers, the
    	  // main-looper handler among them, run even when loading then fails and the object is
    	  // discarded.
    	  uniqueInstance = new BusinessController();
		// When library loading fails this call returns null, so callers must check the result; the
		// next call tries again.
		if (!loadLib()) {
			Log.e(TAG, "!loadLib()");
			uniqueInstance = null;
			return null;
		}
      }
      return uniqueInstance;
    }
    
    /**
     * Loads the native libraries in a fixed order, then registers the player callbacks. Returns
     * false when an Exception or a link error is thrown along the way.
     */
    private static boolean loadLib()
	{
		// A failure stops at the library that threw, and the libraries loaded before it stay
		// loaded. A later getInstance retry calls loadLibrary on them again, and the JVM ignores
		// repeat loads of a name already loaded by the same class loader.
		try {
			// 依赖库
			System.loadLibrary("os");
			System.loadLibrary("json");
			System.loadLibrary("crypto");
			System.loadLibrary("ssl");
			System.loadLibrary("curl");
			System.loadLibrary("pjsua");
			System.loadLibrary("nvssdk");
			System.loadLibrary("papcore");
			System.loadLibrary("webservice_sdk");
			System.loadLibrary("p2pprotocol");
			System.loadLibrary("p2pcore");
			System.loadLibrary("cloudsdk");
			System.loadLibrary("clientsdk");
			System.loadLibrary("p2pclient");
			System.loadLibrary("qrencode");
			System.loadLibrary("sqlite3");
			System.loadLibrary("business");
			System.loadLibrary("NetAdmin");
			
			// The JNI bridge libraries are loaded after the libraries listed above them. Keep new
			// entries in dependency order.
			System.loadLibrary("BusinessJNIAPI"); // business JNI  接口
			System.loadLibrary("SW_DecodePlayerJNIAPI");//播放
			System.loadLibrary("NetAdminJNIAPI");
			System.loadLibrary("iconv");


			// 注册播放器回调
			SW_PlayerController.getInstance().registerPlayerController(1, null);
		} catch (Exception | UnsatisfiedLinkError e) {
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}
    
    /************************************核心模块************************************/
    /**
     * 初始化
     * @param db_path 数据库存储路径
     * @param app_path app路径
     * @param dump_path Dump文件路径
     * @param imei 手机信息
     * @param country_area_version 软件版本
     * @return
     */
  public int init(String db_path, String app_path, String dump_path, String imei, int country_area_version) {
	  // Each of the three paths must be non-null and non-empty. The first check that fails returns
	  // -1 before any native call is made.
	  if(db_path == null || db_path.equals("")) {
		  Log.e(TAG, "db_path == null || db_path.equals('')");
		  return -1;
	  }
	  if(app_path == null || app_path.equals("")) {
		  Log.e(TAG, "rec_path == null || rec_path.equals('')");
		  return -1;
	  }
	  if(dump_path == null || dump_path.equals("")) {
		  Log.e(TAG, "dump_path == null || dump_path.equals('')");
		  return -1;
	  }
	  // 仅版本4和5启用TLS
	  boolean tls_enable = false;
	  switch (country_area_version) {
	  case 0:
		  tls_enable = false;
		  break;
	  case 1:
		  tls_enable = false;
		  break;
	  case 2:
		  tls_enable = false;
		  break;
	  case 3:
		  tls_enable = false;
		  break;
	  case 4:
		  tls_enable = true;
		  break;
	  case 5:
		  tls_enable = true;
		  break;
	  default:
		  tls_enable = false;
		  break;
	  }
	  
	  // The singleton field is handed over rather than this. Both are the same object once
	  // getInstance has succeeded, and the TLS flag from the switch above is passed along with the
	  // raw version number.
	  return BusinessJNIAPI.GetInstance().buss_init_exa(db_path, app_path, dump_path, imei, country_area_version, tls_enable, uniqueInstance);
  }
  
  public int initSdkDemo() {
	  // Unlike init, this takes no paths and does no argument checks. It only hands the singleton
	  // to the native demo initializer.
	  return BusinessJNIAPI.GetInstance().buss_init_sdk_demo(uniqueInstance);
  }
  
  /**
   * 设置播放view
   * @param id
   * @param sur
   * @return
   */
  private Map<Integer, SurfaceViewEx> mapSurfaceViewEx = new HashMap<Integer, SurfaceViewEx>();
  /**
   * Returns -1 for a null view and 0 otherwise. The map keeps one entry per id, so registering a
   * second view under the same id replaces the first.
   */
  public int setSurfaceView(int id, SurfaceViewEx sur) {
	  if(sur == null) {
		  Log.e(TAG, "sur == null");
		  return -1;
	  }
	  if(mapSurfaceViewEx == null) {
		  Log.e(TAG, "mapSurfaceViewEx == null");
		  return -1;
	  }
	  // Whichever branch is taken, the map ends up holding sur under id.
	  if(mapSurfaceViewEx.get(id) == null) {
		  mapSurfaceViewEx.put(id, sur);
	  }
	  else {
		  mapSurfaceViewEx.remove(id);
		  mapSurfaceViewEx.put(id, sur);
	  }
	  return 0;
  }
  
  /**
   * Removing an id that was never registered does nothing.
   */
  public void removeSurfaceView(int id) {
	  if(mapSurfaceViewEx.get(id) != null) {
		  mapSurfaceViewEx.remove(id);
	  }
  }
  
  /**
   * Returns null for an id that has no registered view.
   */
  public SurfaceViewEx getSurfaceViewEx(int id) {
	  if(mapSurfaceViewEx == null) {
		  Log.e(TAG, "mapSurfaceViewEx == null");
		  return null;
	  }
	  return mapSurfaceViewEx.get(id);
  }
  
  /**
   * 是否登录
   * @return
   */
  public boolean isUserLogin() {
	  // Returns false when the reply is null or empty, when it has no "name" key (getString then
	  // throws JSONException), or when the name is empty or equals "visitor". Any other name
	  // counts as a logged-in user.
	  String json = BusinessJNIAPI.GetInstance().buss_get_user_info();
	  if(json == null || json.equals("")) {
		  return false;
	  }
	  try {
		  JSONObject jsonObject = new JSONObject(json);
		  String username = jsonObject.getString("name");
		  if(username == null || username.equals("") || username.equals("visitor")) {
			  Log.e(TAG, "is visitor login");
			  return false;
		  }
	  } catch (JSONException e) {
		  Log.e(TAG, "error " + e.getMessage());
		  e.printStackTrace();
		  return false;
	  }
	  
	  return true;
  }
  
  /**
   * The same check as isUserLogin, except that a "visitor" name counts as logged in. Only a
   * missing or empty name, or an empty reply, gives false.
   */
  public boolean isUserOrVisitorLogin() {
	  String json = BusinessJNIAPI.GetInstance().buss_get_user_info();
	  if(json == null || json.equals("")) {
		  return false;
	  }
	  try {
		  JSONObject jsonObject = new JSONObject(json);
		  String username = jsonObject.getString("name");
		  if(username == null || username.equals("")) {
			  return false;
		  }
	  } catch (JSONException e) {
		  Log.e(TAG, "error " + e.getMessage());
		  e.printStackTrace();
		  return false;
	  }
	  
	  return true;
  }
  
  public int islogin() {
	  return BusinessJNIAPI.GetInstance().buss_is_login();
  }
  
  public int updateDatabase() {
	  return BusinessJNIAPI.GetInstance().buss_update_database();
  }
  
  /**
   * 测试服务器连接是否正常
   * @param _obj
   * @return
   */
  public int testOnline(Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_test_online(_obj);
  }
  
  /**
   * SDK是否登录
   * @param logonfd 登陆句柄
   * @return
   */
  public int sdkIsLogon(int logonfd) {
	  // A -1 handle is rejected here without reaching the native layer. Any other value, including
	  // other negatives, is passed through.
	  if(logonfd == -1) {
		  Log.e(TAG, "logonfd == -1");
		  return -1;
	  }
	  return BusinessJNIAPI.GetInstance().buss_sdk_is_logon(logonfd);
  }
  
  /**
   * 获取用户信息
   * @return AccountManagerEntity
   */
  public AccountManagerEntity getUserInfo() {
	  // All five keys (id, name, phone, country, email) must be present. If one is missing,
	  // getString throws and the method returns null instead of a partly filled entity.
	  String json = BusinessJNIAPI.GetInstance().buss_get_user_info(); 
	  if(json == null || json.equals("")) {
		  Log.e(TAG, "json == null || json.equals('')");
		  return null;
	  }
	  AccountManagerEntity accountManagerEntity = new AccountManagerEntity();
	  try {
		  JSONObject jsonObject = new JSONObject(json);
		  String id = jsonObject.getString("id");
		  String username = jsonObject.getString("name");
		  String phoneNum = jsonObject.getString("phone");
		  String country = jsonObject.getString("country");
		  String email = jsonObject.getString("email");
		  
		  accountManagerEntity.setId(id);
		  accountManagerEntity.setUsername(username);
		  accountManagerEntity.setMail(email);
		  accountManagerEntity.setPhoneNum(phoneNum);
		  accountManagerEntity.setCountry(country);
	  } catch (JSONException e) {
		  Log.e(TAG, "error " + e.getMessage());
		  e.printStackTrace();
		  return null;
	  }

	  return accountManagerEntity;
  }
  
  /**
   * 获取手机验证码
   * @param phone_num 手机号码
   * @param country
   * @param language
   * @param soft_type
   * @param obj
   * @return
   */
  public int getIdentifycodeByPhone(String phone_num, String country, int language, int soft_type, Object obj) {
	  // Like the other methods that end with an Object argument, this passes that argument to the
	  // native call untouched. What it must hold is decided on the native side.
	  return BusinessJNIAPI.GetInstance().buss_get_identifycode_by_phone(phone_num, country, language, soft_type, obj);
  }
  
  /**
   * 获取邮箱验证码
   * @param email
   * @param password
   * @param language
   * @param soft_type
   * @param obj
   * @return
   */
  public int getIdentifycodeByEmail(String email, String password, int language, int soft_type, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_identifycode_by_email(email, password, language, soft_type, obj);
  }
  
  /**
   * 找回用户密码
   * @param userInfo
   * @param language
   * @param soft_type
   * @param obj
   * @return
   */
  public int retrieveUserPassword(String userInfo, int language, int soft_type, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_retrieve_user_password(userInfo, language, soft_type, obj);
  }
  
  /**
   * 注册用户
   * @param identifycode_id
   * @param password
   * @param obj
   * @return
   */
  public int userRegiste(String identifycode_id, String password, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_user_registe(identifycode_id, password, obj);
  }
  
  /**
   * 验证手机/邮箱验证码
   * @param identifycode_id
   * @param identifycode
   * @param obj
   * @return
   */
  public int checkIdentityCode(String identifycode_id, String identifycode, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_check_identity_code(identifycode_id, identifycode, obj);
  }
  
  /**
   * 登录
   * @param username
   * @param password
   * @param language
   * @param soft_type
   * @param obj
   * @return
   */
  public int login(String username, String password, int language, int soft_type, Object obj) {
	  // Returns the native status code only. Any login details come back through obj and, for user
	  // info, through getUserInfo, which reads buss_get_user_info.
	  return BusinessJNIAPI.GetInstance().buss_login(username, password, language, soft_type, obj);
  }
  
  /**
   * 游客登录
   * @param obj
   * @return
   */
  public int loginVisitor(Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_visitor_login(obj);
  }
  
  /**
   * 修改密码
   * @param old_pwd
   * @param new_pwd
   * @param obj
   * @return
   */
  public int modifyPassword(String old_pwd, String new_pwd, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_modify_password(old_pwd, new_pwd, obj);
  }
  
  /**
   * 修改用户名
   * @param new_name
   * @param obj
   * @return
   */
  public int modifyUsername(String new_name, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_modify_username(new_name, obj);
  }
  
  /**
   * 重置密码
   * @param identifycode_id
   * @param new_password
   * @param obj
   * @return
   */
  public int resetPassword(String identifycode_id, String new_password, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_set_password(identifycode_id, new_password, obj);
  }
  
  /**
   * 登出
   * @return
   */
  public int logout() {
	  return BusinessJNIAPI.GetInstance().buss_logout();
  }
  
  /**
   * 刷新设备列表
   * @param obj
   * @return
   */
  public int refreashHosts(Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_refreash_hosts(obj);
  }
  
  public int refreashHostsPublic(int page_size, int page_num, int type, int devTypeId, boolean clearAllOld, Object obj) {
	  
	  // Paging, type and device-type filters, and the clearAllOld flag all go to the native
	  // refresh as given. The refreshed list is read afterwards with getAllHostsPublic.
	  return BusinessJNIAPI.GetInstance().buss_refreash_hosts_public(page_size, page_num, type, devTypeId, clearAllOld, obj);
  }
  
  public int startTask(int taskfd) {
	  return BusinessJNIAPI.GetInstance().buss_start_task(taskfd);
  }
  
  public int stopTask(int taskfd) {
	  return BusinessJNIAPI.GetInstance().buss_stop_task(taskfd);
  }
  
  public int stopTaskEx(int taskfd) {
	  return BusinessJNIAPI.GetInstance().buss_stop_task_ex(taskfd);
  }
  
  /**
   * Returns the cached list without a native call. It is empty until getAllHosts has run.
   */
  public List<Host> getLocalAllHosts() {
	  return hosts;
  }
  
  /**
   * 获取设备
   * @return List<Host>
   */
  public List<Host> getAllHosts() {
	  // Rebuilds the shared hosts list from the native JSON array, reading one Host per element
	  // along with its channels and, when present, its external devices. It returns the cache
	  // itself, so later refreshes change the list the caller holds.
	  try {
		  String strJson = BusinessJNIAPI.GetInstance().buss_get_all_hosts();
		  // A null reply returns before the cache is cleared, so the previously cached hosts stay
		  // in place.
		  if(strJson == null) {
			  Log.e(TAG, "strJson == null");
			  return null;
		  }
		  // The cache is emptied before parsing. From here on, a JSONException leaves hosts
		  // holding only the entries parsed before the failure, while the method returns null.
		  hosts.clear();
		  try {
			  JSONArray arrayHosts = new JSONArray(strJson);
			  for (int i = 0; i < arrayHosts.length(); i++) {
			    Host host = new Host();
			    // optJSONObject yields null for an element that is not an object. The getString
			    // call that follows then throws NullPointerException, which falls to the outer
			    // catch.
			    JSONObject hostObj = arrayHosts.optJSONObject(i);
			    host.setStrId(hostObj.getString("id"));
			    host.setStrCaption(hostObj.getString("caption"));
			    host.setStrQrcode(hostObj.getString("qrcode"));
			    host.setStrDevTypeCaption(hostObj.getString("devTypeCaption"));
			    host.setStrProductId(hostObj.getString("productId"));
			    host.setStrFuncList(hostObj.getString("funcList"));
			    host.setiDevTypeId(hostObj.getInt("devTypeId"));
			    host.setiChannelCount(hostObj.getInt("channelCount"));
			    host.setiAlarmInCount(hostObj.getInt("alarmInCount"));
			    host.setPublicStatus(hostObj.getInt("isPublic"));
			    host.setStrOwnerId(hostObj.getString("ownerId"));
			    host.setIsOnline(hostObj.getInt("isOnLine"));
			    host.setiConnType(hostObj.getInt("connType"));
			    host.setiSubConnType(hostObj.getInt("connSubType"));
			    host.setAddress(hostObj.getString("devAddress"));
			    host.setServerUsername(hostObj.getString("serverUserName"));
			    host.setServerPassword(hostObj.getString("serverPassword"));
			    host.setUsername(hostObj.getString("userName"));
				host.setPassword(hostObj.getString("password"));
				host.setiPort(hostObj.getInt("port"));
				host.setWgVersion(hostObj.getString("wgVersion"));
				// Only the value 1 marks an update as available. A value of 0 or 2, for example,
				// sets needUpdate to false.
				if(hostObj.getInt("isHaveNewVersion") == 1){
					host.setNeedUpdate(true);
				}else {
					host.setNeedUpdate(false);
				}
				host.setStrAblity(hostObj.getString("ability"));
				
				// The "channels" key is required. If it is absent, getJSONArray throws and the
				// whole call returns null.
				JSONArray arrayChannels = hostObj.getJSONArray("channels");
			    List<Channel> channels = new ArrayList<Channel>();
			    if(arrayChannels.length() > 0) {
					for (int j = 0; j < arrayChannels.length(); j++) {
						Channel channel = new Channel();
						// The index is the channel's position in the array, so the first channel
						// gets 0 whatever its "num" value is.
						channel.setIndex(j);
						JSONObject channelObj = arrayChannels.optJSONObject(j);
						channel.setStrId(channelObj.getString("id"));
						channel.setStrCaption(channelObj.getString("caption"));
						channel.setStrThumbnailPath(channelObj.getString("thumbnailPath"));
						channel.setiNum(channelObj.getInt("num"));
						
						channels.add(channel);
					}
			    }
			    host.setChannels(channels);
			    
			    // "extList" is optional. Hosts without it keep whatever external-device list a new
			    // Host starts with.
			    if(hostObj.has("extList")) {
			    	
			    	//外部设备列表
			    	JSONArray arrayExtDevList = hostObj.getJSONArray("extList");
				    List<ExternalDeviceInfo> infos = new ArrayList<ExternalDeviceInfo>();
				    // setExtDevInfos is called only for a non-empty array, so an empty "extList"
				    // leaves the host in the same state as a missing one.
				    if(arrayExtDevList != null && arrayExtDevList.length() > 0) {
				    	for (int j = 0; j < arrayExtDevList.length(); j++) {
				    		ExternalDeviceInfo info = new ExternalDeviceInfo();
				    		JSONObject infoObj = arrayExtDevList.optJSONObject(j);
				    		info.setStrId(infoObj.getString("id"));
				    		info.setiNum(infoObj.getInt("num"));
				    		info.setStrCaption(infoObj.getString("caption"));
				    		info.setIsDefault(infoObj.getInt("isDefault"));
				    		info.setiModel(infoObj.getInt("model"));
				    		info.setiType(infoObj.getInt("type"));
			    		
				    		infos.add(info);
				    	}
				    	host.setExtDevInfos(infos);
				    }
			    }
			    
			    hosts.add(host);
			  }
		  } catch (JSONException e) {
			  e.printStackTrace();
			  Log.e(TAG, "getAllHosts error");
			  return null;
		  }
	  } catch (Exception ex) {
		  ex.printStackTrace();
	  }
	  
	  return hosts;
  }
  
  public List<Host> getAllHostsPublic(int type) {
	  // A null reply returns before publicHosts is cleared, so earlier public results are kept.
	  String strJson = BusinessJNIAPI.GetInstance().buss_get_all_hosts_public(type);
	  if(strJson == null) {
		  Log.e(TAG, "strJson == null");
		  return null;
	  }
	  // From here on, a parse failure leaves publicHosts holding only the hosts parsed so far, and
	  // the method returns null.
	  publicHosts.clear();
	  try {
		  JSONArray arrayHosts = new JSONArray(strJson);
		  for (int i = 0; i < arrayHosts.length(); i++) {
			    Host host = new Host();
			    JSONObject hostObj = arrayHosts.optJSONObject(i);
			    // Fewer fields are read than in getAllHosts: there are no connection, address,
			    // credential, version or public-status fields. The channels also get no index.
			    host.setStrId(hostObj.getString("id"));
			    host.setStrCaption(hostObj.getString("caption"));
			    host.setStrQrcode(hostObj.getString("qrcode"));
			    host.setStrDevTypeCaption(hostObj.getString("devTypeCaption"));
			    host.setStrProductId(hostObj.getString("productId"));
			    host.setStrOwnerId(hostObj.getString("ownerId"));
			    host.setStrFuncList(hostObj.getString("funcList"));
			    host.setiDevTypeId(hostObj.getInt("devTypeId"));
			    host.setiChannelCount(hostObj.getInt("channelCount"));
			    host.setiAlarmInCount(hostObj.getInt("alarmInCount"));
			    host.setIsOnline(hostObj.getInt("isOnLine"));
			    
			    JSONArray arrayChannels = hostObj.getJSONArray("channels");
			    List<Channel> channels = new ArrayList<Channel>();
			    for (int j = 0; j < arrayChannels.length(); j++) {
			    	Channel channel = new Channel();
			    	JSONObject channelObj = arrayChannels.optJSONObject(j);
			    	channel.setStrId(channelObj.getString("id"));
			    	channel.setStrCaption(channelObj.getString("caption"));
			    	channel.setStrThumbnailPath(channelObj.getString("thumbnailPath"));
			    	channel.setiNum(channelObj.getInt("num"));
			    	
			    	channels.add(channel);
			    }
			    host.setChannels(channels);
			    
			    publicHosts.add(host);
		  }
	  } catch (JSONException e) {
		  e.printStackTrace();
		  Log.e(TAG, "getAllHostsPublic error");
		  return null;
	  }
	  return publicHosts;
  }
 
  /**
   * 根据id获取host
   * @return
   */
  public Host getHostById(String id) {
	  // An empty cache triggers a single getAllHosts load. A non-empty cache is searched as it
	  // stands, so a host added natively after the last refresh is not found until getAllHosts
	  // runs again.
	  if(hosts == null || hosts.size() == 0) {
		  hosts = new ArrayList<Host>();
		  getAllHosts();
	  }
	  
	  for (int i = 0; i < hosts.size(); i++) {
		  // Returns the first cached host whose id equals id, or null once the loop ends without a
		  // match.
		  if(hosts.get(i).getStrId().equals(id)) {
			  return hosts.get(i);
		  }
	  }
	  return null;
  }
  
  public Host getPublicHostById(String id) {
	  
	  // No refresh happens here. An empty cache, such as one before any getAllHostsPublic call,
	  // gives null.
	  for (int i = 0; i < publicHosts.size(); i++) {
		  if(publicHosts.get(i).getStrId().equals(id)) {
			  return publicHosts.get(i);
		  }
	  }
	  return null;
  }
   
  /**
   * 获取通道
   */
  public Channel getChannelId(String hostId, String channelId) {
	  // Only the cached hosts are searched. When a host id matches but the channel does not, the
	  // scan moves on to later hosts, and the first channel that matches under a matching host is
	  // returned.
	  for (int i = 0; i < hosts.size(); i++) {
		  if(hosts.get(i).getStrId().equals(hostId)) {
			  List<Channel> channels = hosts.get(i).getChannels();
			  for (int j = 0; j < channels.size(); j++) {
				  if(channels.get(j).getStrId().equals(channelId)) {
					  return channels.get(j);
				  }
			  }
		  }
	  }
	  return null;
  }
  
  /**
   * 绑定电话号码
   * @param phone_num
   * @param password
   * @param obj
   * @return
   */
  public int bindPhoneNum(String phone_num, String password, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_bind_phone_num(phone_num, password, obj); 
  }
  
  /**
   * 绑定邮箱
   * @param str_email
   * @param password
   * @param obj
   * @return
   */
  public int bindEmail(String str_email, String password, Object obj) {
    return BusinessJNIAPI.GetInstance().buss_bind_email(str_email, password, obj); 
  }

  /**
   * 二维码添加，根据二维码获取主机信息
   */
  public Host getHostInfoByQRcode(String qrcode) {
	  String strJson = BusinessJNIAPI.GetInstance().buss_get_host_info_by_qrcode(qrcode);
	  if(strJson == null) {
		  Log.e(TAG, "strJson == null");
		  return null;
	  }
	  
	  // A null reply or one that fails to parse gives null.
	  Host host = new Host();
	  try {
		  JSONObject jsonObject = new JSONObject(strJson);
		  // The QR reply uses snake_case keys, unlike the host list. Only product id, device type,
		  // type caption, channel count and alarm-in count are set, and the other Host fields keep
		  // their defaults.
		  host.setStrProductId(jsonObject.getString("product_id"));
		  host.setiDevTypeId(jsonObject.getInt("device_type"));
		  host.setStrDevTypeCaption(jsonObject.getString("dev_type_caption"));
		  host.setiChannelCount(jsonObject.getInt("channel_count"));
		  host.setiAlarmInCount(jsonObject.getInt("alarmin_count"));
	  } catch (JSONException e) {
		  Log.e(TAG, "getHostInfoByQRcode error");
		  return null;
	  }
	  
	  return host;
  }
  
  /**
   * 二维码添加，添加主机
   * @param qrcode
   * @param caption
   * @param obj
   * @return
   */
  public int addHostByQRcode(String qrcode, String caption, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_add_host_by_qrcode(qrcode, caption, obj);
  }
  
  /**
   * 通过产品ID添加主机
   * @param product_id
   * @param caption
   * @param obj
   * @return
   */
  public int addHostById(String product_id, String caption, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_add_host_by_id(product_id, caption, obj);
  }
  
  /**
   * 修改主机caption
   * @param host_id
   * @param caption
   * @param obj
   * @return
   */
  public int modifyHostCaption(String host_id, String caption, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_modify_host_caption(host_id, caption, obj);
  }
  
  /**
   * 修改主机caption
   * @param host_id
   * @param caption
   * @param obj
   * @return
   */
  public int modifyHostCaptionex(String host_id, String caption, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_modify_host_caption_ex(host_id, caption, obj);
  }
  
  /**
   * 获取单个host信息
   * @return
   */
  public int getHostinfo(String product_id,Object obj){
	  return BusinessJNIAPI.GetInstance().buss_get_Hostinfo(product_id, obj);
  }
  
  /**
   * 修改通道名称
   * @param chan_id
   * @param caption
   * @return
   */
  public int modifyChannelCaption(String chan_id, String caption) {
	  return BusinessJNIAPI.GetInstance().buss_modify_channel_caption(chan_id, caption);
  }
  
  /************************************SDK************************************/
  /**
   * 登录服务器
   * @param host_id
   * @return 登录句柄
   */
  public int sdkLogonHost(String host_id){
	  // The returned handle is the value that sdkIsLogon, sdkLogoffHost and the loginfd/logonfd
	  // parameters of the SDK methods below take.
	  return BusinessJNIAPI.GetInstance().buss_sdk_logon_host(host_id);
  }
  
  /**
   * 使用P2P类型登录服务器
   * @return 登录句柄
   */
  public int sdkLogonHostByP2pType(String host_id) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_logon_host_by_p2ptype(host_id);
  }
  
  /**
   *登出服务器 
   * @param logonfd 登录句柄
   * @return
   */
  public int sdkLogoffHost(int logonfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_logoff_host(logonfd);
  }
  
  /**
   * 获取本地存储的图片，分页
   * @param page_size
   * @param page_index
   * @return
   */
  public ArrayList<RecodeFile> getRecordFiles(int page_size, int page_index) {
	  // Returns one page as a new list on each call, with nothing cached. Unlike
	  // getAllRecordFiles, it reads neither save_path nor a list index.
	  String strJson = BusinessJNIAPI.GetInstance().buss_get_record_files(page_size, page_index);
	  if(strJson == null) {
		  Log.e(TAG, "strJson == null");
		  return null;
	  }
	  ArrayList<RecodeFile> recodeFiles = new ArrayList<RecodeFile>();
	  try {
			  JSONArray arrayRecodeFiles = new JSONArray(strJson);
			  for (int i = 0; i < arrayRecodeFiles.length(); i++) {
				  RecodeFile recodeFile = new RecodeFile();
				  JSONObject recodeFileObj = arrayRecodeFiles.optJSONObject(i);
				  recodeFile.setStrId(recodeFileObj.getString("id"));
				  recodeFile.setStrFileName(recodeFileObj.getString("name"));
				  
				  // Each timestamp is split at spaces. The part before the first space becomes the
				  // date and the next part becomes the time; any further parts are dropped. A
				  // value with no space makes startParts[1] throw ArrayIndexOutOfBoundsException,
				  // which the JSONException handler does not catch.
				  String[] startParts = recodeFileObj.getString("start_time").split("\\ ");
				  recodeFile.setStrStartDate(startParts[0]);
				  recodeFile.setStrStartTime(startParts[1]);
				  String[] endParts = recodeFileObj.getString("end_time").split("\\ ");
				  recodeFile.setStrEndDate(endParts[0]);
				  recodeFile.setStrEndTime(endParts[1]);
				  
				  recodeFile.setiFileSize(recodeFileObj.getInt("size"));
				  recodeFile.setiFileType(recodeFileObj.getInt("type"));
				  recodeFile.setStrChannelId(recodeFileObj.getString("channelId"));
				  recodeFile.setStrImage(recodeFileObj.getString("thumbnail"));
				  recodeFiles.add(recodeFile);
			  }
	  } catch (JSONException e) {
		  e.printStackTrace();
		  Log.e(TAG, "getAllRecodeFile error");
		  return null;
	  }
	  
	  return recodeFiles;
  }
  
  /**
   * 获取本地图片或者录像
   * @return ArrayList<RecodeFile>
   */
  public ArrayList<RecodeFile> getAllRecordFiles() {
	  // Reads every stored file and, unlike the paged and search variants, also sets save_path and
	  // the 0-based position in the reply as index. checkFileSize uses this method to total and
	  // prune stored files.
	  String strJson = BusinessJNIAPI.GetInstance().buss_get_all_record_files();
	  if(strJson == null) {
		  Log.e(TAG, "strJson == null");
		  return null;
	  }
	  ArrayList<RecodeFile> recodeFiles = new ArrayList<RecodeFile>();
	  try {
			  JSONArray arrayRecodeFiles = new JSONArray(strJson);
			  
			  for (int i = 0; i < arrayRecodeFiles.length(); i++) {
				  RecodeFile recodeFile = new RecodeFile();
				  JSONObject recodeFileObj = arrayRecodeFiles.optJSONObject(i);
				  recodeFile.setStrId(recodeFileObj.getString("id"));
				  recodeFile.setStrFileName(recodeFileObj.getString("name"));
				  recodeFile.setStrSavePath(recodeFileObj.getString("save_path"));
				  
				  String[] startParts = recodeFileObj.getString("start_time").split("\\ ");
				  recodeFile.setStrStartDate(startParts[0]);
				  recodeFile.setStrStartTime(startParts[1]);
				  String[] endParts = recodeFileObj.getString("end_time").split("\\ ");
				  recodeFile.setStrEndDate(endParts[0]);
				  recodeFile.setStrEndTime(endParts[1]);
				 
				  recodeFile.setiFileSize(recodeFileObj.getInt("size"));
				  recodeFile.setIndex(i);
				  recodeFile.setiFileType(recodeFileObj.getInt("type"));
				  recodeFile.setStrChannelId(recodeFileObj.getString("channelId"));
				  recodeFile.setStrImage(recodeFileObj.getString("thumbnail"));
				  recodeFiles.add(recodeFile);
			  }
	  } catch (JSONException e) {
		  e.printStackTrace();
		  Log.e(TAG, "getAllRecodeFile error");
		  return null;
	  }
	  
	  return recodeFiles;
  }
    
  /**
   * 普通检索
   * @param searchStr 
   */
  public ArrayList<RecodeFile> getOrdinarySearchRecordFiles(String searchStr) {
	  // The search string goes to the native query as given. The reply is parsed with the same
	  // keys and time splitting as getRecordFiles, into a new list.
	  String strJson = BusinessJNIAPI.GetInstance().buss_get_ordinary_search_record_files(searchStr);
	  if(strJson == null) {
		  Log.e(TAG, "strJson == null");
		  return null;
	  }
	  ArrayList<RecodeFile> recodeFiles = new ArrayList<RecodeFile>();
	  try {
		  JSONArray arrayRecodeFiles = new JSONArray(strJson);
		  
		  for (int i = 0; i < arrayRecodeFiles.length(); i++) {
			  RecodeFile recodeFile = new RecodeFile();
			  JSONObject recodeFileObj = arrayRecodeFiles.optJSONObject(i);
			  recodeFile.setStrId(recodeFileObj.getString("id"));
			  recodeFile.setStrFileName(recodeFileObj.getString("name"));
			  
			  String[] startParts = recodeFileObj.getString("start_time").split("\\ ");
			  recodeFile.setStrStartDate(startParts[0]);
			  recodeFile.setStrStartTime(startParts[1]);
			  String[] endParts = recodeFileObj.getString("end_time").split("\\ ");
			  recodeFile.setStrEndDate(endParts[0]);
			  recodeFile.setStrEndTime(endParts[1]);
			  
			  recodeFile.setiFileSize(recodeFileObj.getInt("size"));
			  recodeFile.setiFileType(recodeFileObj.getInt("type"));
			  recodeFile.setStrChannelId(recodeFileObj.getString("channelId"));
			  recodeFile.setStrImage(recodeFileObj.getString("thumbnail"));
			  recodeFiles.add(recodeFile);
		  }
	  } catch (JSONException e) {
		  e.printStackTrace();
		  Log.e(TAG, "getAllRecodeFile error");
		  return null;
	  }
	  
	  return recodeFiles;
  }
  
  /**
   * 添加本地图片或者录像
   * @param file_name : 文件名字
   * @param save_path : 存储路径
   * @param start_time : 开始时间
   * @param end_time : 结束时间
   * @param size : 文件大小
   * @param channel_id : 所属的通道id
   * @param file_type : 文件类型
   * @param thumbnail : 缩略图
   */
  public int addRecordFile(String file_name, String save_path, Object start_time, Object end_time, int size, String channel_id,int file_type,String thumbnail) {
	  // The start and end times are passed as Object values, so their type is set by the native
	  // side. The file is recorded there, and checkFileSize later counts its size.
	  return BusinessJNIAPI.GetInstance().buss_add_record_file(file_name, save_path, start_time, end_time, size, channel_id,file_type,thumbnail);
  }
  
  /**
   * 获取所有报警
   * @param start_id
   * @param num
   * @param obj
   * @return
   */
  public int getAlarmInfos(int start_id, int num, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_alarm_infos(start_id, num, obj);
  }
  
  /**
   * 意见反馈
   * @param feedback
   * @param obj
   * @return
   */
  public int addFeedback(String feedback, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_add_feedback(feedback, obj);
  }
  
  /**
   * 获取host的共享用户
   */
  public int getShareUsersofHost(String host_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_share_users_of_host(host_id, obj);
  }
  
  /**
   * 共享服务给指定用户
   * @param host_id 
   * @param userInputInfo
   * @param obj
   * @return
   */
  public int shareHostToUser(String host_id, String userInputInfo, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_share_host_to_user(host_id, userInputInfo, obj);
  }
  
  /**
   * 取消共享服务给指定用户
   * @param host_id
   * @param share_user_id
   * @param obj
   * @return
   */
  public int disshareHostToUser(String host_id, String share_user_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_disshare_host_to_user(host_id, share_user_id, obj);
  }
  
  /**
   * 设备共享到公有库
   * @param host_id
   * @param obj
   * @return
   */
  public int shareHostToPubilc(String host_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_share_host_to_pubilc(host_id, obj);
  }
  
  /**
   * 从公有库取消共享服务
   * @param host_id
   * @param obj
   * @return
   */
  public int disshareHostToPubilc(String host_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_disshare_host_to_pubilc(host_id, obj);
  }
  
  /**
   * 删除服务
   * @param host_id
   * @param obj
   * @return
   */
  public int deleteHost(String host_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_delete_host(host_id, obj);
  }
  
  /**
   * 检查更新
   * @param system_type
   * @param obj
   * @return
   */
  public int getLastestVersion(int system_type, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_lastest_version(system_type, obj);
  }
  
  /**
   * 删除指定本地图片或者录像
   * @param file_id
   * @return
   */
  public int deleteRecordFile(int file_id) {
	  // Takes the numeric record id. checkFileSize reaches it by converting each RecodeFile's
	  // string id with Integer.valueOf.
	  return BusinessJNIAPI.GetInstance().buss_delete_record_file(file_id);
  }
  
  /**
   * 删除指定本地图片或者录像
   * @param file_path
   * @return
   */
  public int deleteRecordFileByPath(String file_path) {
	  return  BusinessJNIAPI.GetInstance().buss_delete_record_file_by_path(file_path);
  }
  
  /**
   * 删除所有本地图片或者录像
   * @return
   */
  public int deleteAllRecordFile() {
	  return BusinessJNIAPI.GetInstance().buss_delete_all_record_file();
  }
  
  /**
   * SDK开始实时预览
   * @param loginfd 登录句柄
   * @param info 客户端信息
   * @param dataCallBackFunc
   * @param YUVCallBackFunc
   * @return
   */
  public int sdkRealplayStart(int loginfd, RealPlayInfo info, Object dataCallBackFunc, Object YUVCallBackFunc){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_start(loginfd, info, dataCallBackFunc, YUVCallBackFunc);
  }
  
  /**
   * SDK开始实时预览
   * @param loginfd
   * @param info
   * @param surface SurfaceView
   * @return 句柄
   */
  public int sdkRealplayStart(int loginfd, RealPlayInfo info, SurfaceView surface) {
	  // Both arguments are required, and a null in either returns -1 before any surface is
	  // registered.
	  if(info == null || surface == null) {
		  L.e("info == null || surface == null");
		  return -1;
	  }
	
	  // The surface entry covers the whole view from its top-left corner, with count and index 0,
	  // so the picture is drawn as a single full-view pane.
	  SurfaceViewEx surfaceViewEx = new SurfaceViewEx();
	  surfaceViewEx.setSurfaceView(surface);
	  surfaceViewEx.setX(0);
	  surfaceViewEx.setY(0);
	  // The size comes from the layout params, not from the measured view. LayoutParams can hold
	  // MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead of a pixel size.
	  surfaceViewEx.setWidth(surface.getLayoutParams().width);
	  surfaceViewEx.setHeight(surface.getLayoutParams().height);
	  surfaceViewEx.setCount(0);
	  surfaceViewEx.setIndex(0);
	
	  // The view's id is used as the map key, and the same id is written into info.m_lHwnd on the
	  // next line, which ties the play request to the registered surface.
	  BusinessController.getInstance().setSurfaceView(surface.getId(), surfaceViewEx);
	  info.m_lHwnd = surface.getId();
	  // No data or YUV callbacks are passed in this variant. The surface registered above is the
	  // only output given.
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_start(loginfd, info, null, null);
  }
  
  /**
 * SDK结束实时预览
 * @param playfd 播放句柄
 * @return
 */
  public int sdkRealplayStop(int playfd) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_stop(playfd);
  }
  
  /**
   * SDK实时预览抓图
   * @param playfd 播放句柄
   * @param format 抓图格式
   * @param filename 文件名
   * @return
   */
  public int sdkRealplayCapturePic(int playfd, int format, String filename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_capture_pic(playfd, format, filename);
  }
  
  /**
   * SDK操作云台
   * @param loginfd 登录句柄
   * @param channel 通道号
   * @param cmd 云台命令
   * @return
   */
  public int sdkPTZControl(int loginfd, int channel, Client_PTZ_Command cmd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control(loginfd, channel, cmd);
  }
  
  public int sdkPTZControlEx(int loginfd, Client_PTZ_Command cmd) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control_ex(loginfd, cmd);
  }
  
  public int sdkPTZControlEx2(int loginfd, Client_PTZ_Command cmd, int level) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control_ex2(loginfd, cmd, level);
  }
  
  /**
   * SDK使用对讲功能
   * @param loginfd 登录句柄
   * @param info
   * @param udata
   * @param dataCallBackFunc
   * @return talk句柄
   */
  public int sdkStartTalk(int loginfd, TalkInfo info, int udata, Object dataCallBackFunc){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_talk(loginfd, info, udata, dataCallBackFunc);
  }
  
  /**
   * SDK按通道使用对讲功能
   * @param loginfd
   * @param channelNum
   * @param info
   * @param udata
   * @param dataCallBackFunc
   * @return
   */
  public int sdkStartTalkByType(int loginfd, int channelNum, TalkInfo info, int udata, Object dataCallBackFunc) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_channel_talk(loginfd, channelNum, info, udata, dataCallBackFunc);
  } 
  
  /**
   * SDK结束对讲
   * @param talkfd 对讲句柄
   * @return
   */
  public int sdkStopTalk(int talkfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_talk(talkfd);
  }
  
  /**
   * SDK开始视频录像
   * @param filiename 保存文件名
   * @param playfd 播放句柄
   * @return
   */
  
  public int sdkStartRecord(int playfd, String filiename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_record(playfd, filiename);
  }
  
  /**
   * SDK结束视频录像
   * @param playfd 播放句柄
   * @return
   */
  public int sdkStopRecord(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_record(playfd);
  }
  
  /**
   * SDK停止所有录像
   * @param playfd 播放句柄
   * @return
   */
  public int sdkStopAllRecord(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_all_record(playfd);
  }
  
  /**
   * SDK打开实时预览音量
   * @param playfd 播放句柄
   * @return
   */
  public int sdkRealplayOpenSound(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_open_sound(playfd);
  }
  
  /**
   * SDK关闭实时预览音量
   * @param playfd 播放句柄
   * @return
   */
  public int sdkRealplayCloseSound(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_close_sound(playfd);
  }
   
  /**
   * SDK实时预览设置音量
   * @param playfd 实时预览句柄
   * @param volumn 音量
   * @return
   */
  public int sdkRealplaySetVolumn(int playfd, int volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_set_volumn(playfd, volumn);
  }
   
  /**
   * SDK实时预览获取音量
   * @param playfd
   * @param volumn
   * @return
   */
  public int sdkRealplayGetVolumn(int playfd, int[] volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_realplay_get_volumn(playfd, volumn);
  }

  /**
   * 查询文件
   * @param loginfd 句柄
   * @param ch 通道号
   * @param filetype 文件类型
   * @param card_num
   * @param start_time 开始时间
   * @param stop_time 结束时间
   * @param obj 返回回调
   * @return
   */
  public int sdkFindFile(int loginfd, int ch, int filetype,  String card_num, Client_DVR_TIME start_time, Client_DVR_TIME stop_time, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_find_file(loginfd, ch, filetype, card_num, start_time,
			  stop_time, obj);
  }
  
  /**
   * 文件查询接口
   * @param loginfd
   * @param file_info
   * @param logon_info
   * @param obj
   * @return
   */
  public int ptSdkFindFileEx(int loginfd, FileInfo file_info, LogonHostInfo logon_info, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_sdk_find_file_ex(loginfd, file_info, logon_info, obj);
  }
 /**
  * 关闭查询文件
  * @param findfd 查询句柄
  * @return
  */
  public int sdkFindFileClose(int findfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_find_file_close(findfd);
  }
 
  /**
   * 查找下一批文件
   * @param findfd 查询句柄
   * @param count count[0]: 返回查询到的文件个数
   * @param file_info: 返回查询到的文件信息
   * @return
   */
  public int sdkFindFileNext(int findfd, int[] count, P2PFileInfo[] file_info){
	  return BusinessJNIAPI.GetInstance().buss_sdk_find_file_next(findfd, count, file_info);
  }
  
  /**
   * SDK回放抓图
   * @param playfd 播放句柄
   * @param format 文件格式
   * @param filename
   * @return
   */
  public int sdkHardplayCapturePic(int playfd, int format, String filename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_capture_pic(playfd, format, filename);
  }
  
  /**
   * SDK开始回放
   * @param loginfd
   * @param udata
   * @param info
   * @param dataCallBackFunc
   * @param YUVCallBackFunc
   * @return 句柄
   */
  public int sdkHardplayStart(int loginfd, int udata, HardPlayInfo info, Object dataCallBackFunc, Object YUVCallBackFunc) {
	  // This forwards both callback objects untouched. The SurfaceView overload below instead
	  // registers a surface and calls the _ex variant with no callbacks.
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start(loginfd, udata, info, dataCallBackFunc, YUVCallBackFunc);
  }
  
  /**
   * SDK开始回放
   * @param loginfd
   * @param udata
   * @param info
   * @param dataCallBackFunc
   * @param YUVCallBackFunc
   * @return
   */
  public int sdkHardplayStartEx(int loginfd, int udata, HardPlayInfo info, Object dataCallBackFunc, Object YUVCallBackFunc) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex(loginfd, udata, info, dataCallBackFunc, YUVCallBackFunc);
  }
  
  /**
   * SDK开始回放
   * @param loginfd
   * @param info
   * @param surface
   * @return
   */
  public int sdkHardplayStart(int loginfd, HardPlayInfo info, SurfaceView surface) {
	  if (info == null || surface == null) {
		  L.e("info == null || surface == null");
		  return -1;
	  }
	  SurfaceViewEx surfaceViewEx = new SurfaceViewEx();
	  surfaceViewEx.setSurfaceView(surface);
	  surfaceViewEx.setX(0);
	  surfaceViewEx.setY(0);
	  surfaceViewEx.setWidth(surface.getLayoutParams().width);
	  surfaceViewEx.setHeight(surface.getLayoutParams().height);
	  surfaceViewEx.setCount(0);
	  surfaceViewEx.setIndex(0);
	  
	  BusinessController.getInstance().setSurfaceView(surface.getId(), surfaceViewEx);
	  info.m_lHwnd = surface.getId();
	  // Unlike the realplay overload, this goes through the _ex native start and passes udata 0
	  // along with null callbacks.
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex(loginfd, 0, info, null, null);
  }
  
  /**
   * SDK停止回放
   * @param playfd 播放句柄
   * @return 
   */
  public int sdkHardplayStop(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_stop(playfd);
  }
  
  /**
   * SDK回放控制
   * @param playfd 播放句柄
   * @param control_code
   * @param buffer
   * @param size
   * @param out_value
   * @return
   */
  public int sdkHardplayControl(int playfd, int control_code, Object buffer, int size, int[] out_value){
	  // buffer and size describe the input for the control code, and out_value is an array the
	  // native call can write results into.
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_control(playfd, control_code, buffer, size, out_value);
  }
  
  /**
   * SDK回放打开音量
   * @param playfd 播放句柄
   * @return
   */
  public int sdkHardplayOpenAudio(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_open_audio(playfd);
  }
  
  /**
   * SDK回放关闭音量
   * @param playfd 播放句柄
   * @return
   */
  public int sdkHardplayCloseAudio(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_close_audio(playfd);
  }
  
  /**
   * SDK回放设置音量
   * @param playfd 播放句柄
   * @param volumn 音量
   * @return
   */
  public int sdkHardplaySetVolumn(int playfd, int volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_set_volumn(playfd, volumn);
  }
  
  /**
   * SDK获取当前播放的音量
   * @param playfd 播放句柄
   * @param volumn 音量值
   * @return
   */
  public int sdkHardplayGetVolumn(int playfd, int[] volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_get_volumn(playfd, volumn);
  }
    
  /**
   * 本地打开视频文件
   * @param index
   * @param surface
   * @param filename 文件名
   * @return
   */
  public int sdkPlayOpenFile(int index, Object surface, String filename){
	  // The surface is passed as a plain Object, and the returned value is the play handle that
	  // the other sdkPlay methods take.
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_open_file(index, surface, filename);
  }
  
  /**
   * 本地关闭视频文件
   * @param playfd 播放句柄
   * @return
   */
  public int sdkPlayCloseFile(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_close_file(playfd);
  }
  
  /**
   * 本地预览抓图
   * @param playfd 播放句柄
   * @param format 抓图格式
   * @param filename 文件名
   * @return
   */
  public int sdkPlayCapturePic(int playfd, int format, String filename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_capture_pic(playfd, format, filename);
  }
  
  /**
   * 本地预览暂停/开始
   * @param playfd 播放句柄
   * @return
   */
  public int sdkPlayPause(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_pause(playfd);
  }
  
  /**
   * 本地预览打开音量
   * @param playfd 播放句柄
   * @return
   */
  public int sdkPlayOpenAudio(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_open_audio(playfd);
  }
  
  /**
   * 本地预览关闭音量
   * @param playfd 播放句柄
   * @return
   */
  public  int sdkPlayCloseAudio(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_close_audio(playfd);
  }
  
  /**
   * 本地预览设置音量
   * @param playfd 播放句柄
   * @param volumn 音量
   * @return
   */
  public int sdkPlaySetVolumn(int playfd, int volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_set_volumn(playfd, volumn);
  }
  
  /**
   * 本地预览获取音量
   * @param playfd 播放句柄
   * @param volumn 音量
   * @return
   */
  public  int sdkPlayGetVolumn(int playfd, int[] volumn){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_get_volumn(playfd, volumn);
  }
  
  /**
   * 本地预览获取当前播放时间
   * @param playfd 播放句柄
   * @return
   */
  public int sdkPlayGetPlayTime(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_get_play_time(playfd);
  }
  
  /**
   * 本地预览获取总文件时长
   * @param playfd 播放句柄
   * @return
   */
  public int sdkPlayGetTotalTime(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_get_total_time(playfd);
  }
  
  /**
   * 本地预览设置播放位置
   * @param playfd 播放句柄
   * @param pos 设置的播放位置
   * @return
   */
  public int sdkPlaySetPos(int playfd, int pos){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_set_pos(playfd, pos);
  }
  
  /**
   * 本地预览获取播放位置
   * @param playfd 播放句柄
   * @return 
   */
  public int sdkPlayGetPos(int playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_get_pos(playfd);
  }
  
  /**
   * SDK设置远程配置
   * @param logonfd 句柄
   * @param channel
   * @param cmd
   * @param obj_config
   * @return
   */
  public int sdkSetconfig(int logonfd, int channel, int cmd, Object obj_config){
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_config(logonfd, channel, cmd, obj_config);
  }
  
  /**
   * SDK获取远程配置
   * @param logonfd 句柄
   * @param channel
   * @param cmd
   * @param obj_config
   * @return
   */
  public int sdkGetConfig(int logonfd, int channel, int cmd, Object obj_config){
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_config(logonfd, channel, cmd, obj_config);
  }
  
  /**
   * SDK设置远程配置
   * @param logonfd 句柄
   * @param channel
   * @param cmd
   * @param obj_config
   * @param _obj
   * @return
   */
  public int sdkSetconfigEx(int logonfd, int channel, int cmd, Object obj_config, Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_config_ex(logonfd, channel, cmd, obj_config, _obj);
  }
  
  /**
   * SDK获取远程配置
   * @param logonfd 句柄
   * @param channel
   * @param cmd
   * @param obj_config
   * @param _obj
   * @return
   */
  public int sdkGetConfigEx(int logonfd, int channel, int cmd, Object obj_config, Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_config_ex(logonfd, channel, cmd, obj_config, _obj);
  }
  
  /**
   * 生成二维码图片
   * @param qrcode
   * @param qrcode_path
   * @return
   */
  public int sdkMakeQrcodePicture(String qrcode, String qrcode_path){
	  return BusinessJNIAPI.GetInstance().buss_make_qrcode_picture(qrcode,qrcode_path);
  }
  
  /**
   * 更新主机点击率
   * @param host_id
   * @param obj
   * @return
   */
  public int sdkUpdateHostClickRate(String host_id,Object obj){
	  return BusinessJNIAPI.GetInstance().buss_update_host_click_rate(host_id,obj);
  }
  
  /**
   * sdk 对讲控制
   * @param talkfd 对讲句柄
   * @param captrue
   * @param play
   * @return
   */
  public int sdkTalkControl(int talkfd, int captrue, int play){
	  return BusinessJNIAPI.GetInstance().buss_sdk_talk_control(talkfd, captrue, play);
  }
  
  /**
   * 设置视频解密
   * @param type
   * @param channel_id
   * @param pwd
   * @return
   */
  public int setVideoDecrypt(int type, String channel_id, String pwd){
	  return BusinessJNIAPI.GetInstance().buss_set_video_decrypt(type, channel_id, pwd);
  }
  
  /**
   * 获取被加密的视频密码
   * @param type
   * @param channel_id
   * @return
   */
  public String getVideoDecrypt(int type, String channel_id){
	  return BusinessJNIAPI.GetInstance().buss_get_video_decrypt(type, channel_id);
  }

  /**
   * sdk 设置视频解密
   * @param playfd 播放句柄
   * @param _pwd 密码
   * @return
   */
  public int sdkVideoDecrypt(int playfd, String _pwd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_video_decrypt(playfd, _pwd);
  }
  
  /**
   * 本地播放设置视频解密
   * @param playfd 播放句柄
   * @param _pwd 密码
   * @return
   */
  public int sdkLocalPlayVideoDecrypt(int playfd, String _pwd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_set_video_decrypt(playfd, _pwd);
  }
  
  /**
   * 获取录音列表
   * @param loginfd SDK 句柄 
   * @param _obj
   * @return
   */
  public int sdkGetAudioRecordingList(int loginfd, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_recording_list(loginfd, _obj);
  }
  
  /**
   * 管理音频文件
   * @param loginfd SDK句柄
   * @param cmd
   * @param recording_para
   * @param size
   * @param _obj
   * @return
   */
  public int sdkManageAudioRecording(int loginfd, int cmd, Object recording_para, int size, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_manage_audio_recording(loginfd, cmd, recording_para, size, _obj);
  }
  
  /**
   * 删除远程语音文件
   * @param loginfd
   * @param audio_name
   * @param _obj
   * @return
   */
  public int sdkDeleteAudioRecording(int loginfd, String audio_name, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_delete_audio_recording(loginfd, audio_name, _obj);
  }
  
  /**
   * 播放远程语音文件
   * @param loginfd
   * @param audio_name
   * @param _obj
   * @return
   */
  public int sdkPlayAudioRecording(int loginfd, String audio_name, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_audio_recording(loginfd, audio_name, _obj);
  }
  
  /**
   * sdk开始录制amr语音
   * @param decord_index 解码句柄
   * @param _filename amr语音文件名
   * @return
   */
  public int sdkStartRecordAMR(int decord_index, String _filename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_record_amr(decord_index, _filename);
  }

  /**
   * sdk停止录制amr语音
   * @param fd
   * @return
   */
  public int sdkStopRecordAMR(int fd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_record_amr(fd);
  }
  
  /**
   * sdk开始播放amr语音
   * @param decord_index
   * @param filename
   * @return
   */
  public int sdkStartAudioAMRPlay(int decord_index, String filename){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_arm_play(decord_index, filename);
  }
  
  /**
   * sdk停止播放amr语音
   * @param fd
   * @return
   */
  public int sdkStopAudioAMRPlay(int fd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_arm_play(fd);
  }
  
  /**
   * 获取服务器地址
   * @return string url
   */
  public String getServerUrl() {
	  return BusinessJNIAPI.GetInstance().buss_get_server_url();
  }
  
  /**
   * 设置系统配置
   * @param _config 配置
   * @return
   */
  public int setSystemConfig(SystemConfig _config){
	  // Starts as an empty string, so a null config, or a JSON build failure, sends "" to the
	  // native setter instead of a config object.
	  String json_config = "";
	  if(_config == null){
		  Log.d(TAG, "_config =null");
	  }else{
		  int net_notify			= _config.getMobile_net_notify();
		  int net_flow				= _config.getMobile_net_flow();
		  int alarm_push			= _config.getAlarm_push();
		  int auto_check_update 	= _config.getAuto_check_update();
		  int show_model      		= _config.getShow_model();
		  int link_mix_channel      = _config.getLinkMixChannel();
		  int screenshots_number    = _config.getScreenshots_number();
		  int disk_reserved_space   = _config.getDisk_reserved_space();
		  int split_snap  		    = _config.getSplit_snap();
		  int download_picture 		= _config.getDownload_picture();
		  
	      // The ten fields are written under the same keys that getSystemConfig reads back, with
	      // download_picture among them.
	      try {
	    	  JSONObject jsonObject = new JSONObject();
	    	  jsonObject.put("net_notify", net_notify);
			  jsonObject.put("net_flow", net_flow);
			  jsonObject.put("alarm_push", alarm_push);
			  jsonObject.put("auto_check_update", auto_check_update);
			  jsonObject.put("show_model", show_model);
			  jsonObject.put("link_mix_channel", link_mix_channel);
			  jsonObject.put("screenshots_number", screenshots_number);
			  jsonObject.put("disk_reserved_space", disk_reserved_space);
			  jsonObject.put("split_snap", split_snap);
			  jsonObject.put("download_picture", download_picture);
			
			  json_config = jsonObject.toString();
		  } catch (JSONException e) {
			  Log.d(TAG, "json_config ERROR");
			  e.printStackTrace();
		  }
	  }
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_system_config(json_config);
  }
  
  /**
   * 获取系统配置
   * @return
   */
  public SystemConfig getSystemConfig(){
	  // Only a null reply gives null. Every other reply produces a SystemConfig object.
	  String json_config = BusinessJNIAPI.GetInstance().buss_sdk_get_system_config();
	  if(json_config == null) {
		  Log.e(TAG, "json_config == null");
		  return null;
	  }
	
	  // The setters run only after all nine required keys have been read. A reply missing any of
	  // them, such as split_snap, returns a SystemConfig with none of its values set.
	  SystemConfig sysConfig = new SystemConfig();
	  try {
		  JSONObject jsonObject = new JSONObject(json_config);
		  int net_notify = jsonObject.getInt("net_notify");
		  int net_flow = jsonObject.getInt("net_flow");
		  int alarm_push = jsonObject.getInt("alarm_push");
		  int auto_check_update = jsonObject.getInt("auto_check_update");
		  int show_model = jsonObject.getInt("show_model");
		  int link_mix_channel = jsonObject.getInt("link_mix_channel");
		  int screenshots_number = jsonObject.getInt("screenshots_number");
		  int disk_reserved_space = jsonObject.getInt("disk_reserved_space");
          int split_snap = jsonObject.getInt("split_snap");

		  // download_picture is optional and defaults to 0 when the key is absent.
		  int download_picture = 0;
		  if(jsonObject.has("download_picture")){
			  download_picture = jsonObject.getInt("download_picture");
		  }

		  sysConfig.setMobile_net_notify(net_notify);
		  sysConfig.setMobile_net_flow(net_flow);
		  sysConfig.setAlarm_push(alarm_push);
		  sysConfig.setAuto_check_update(auto_check_update);
		  sysConfig.setShow_model(show_model);
		  sysConfig.setLinkMixChannel(link_mix_channel);
		  sysConfig.setDisk_reserved_space(disk_reserved_space);
		  sysConfig.setScreenshots_number(screenshots_number);
		  sysConfig.setSplit_snap(split_snap);
		  sysConfig.setDownload_picture(download_picture);
	  } catch (JSONException e) {
		  Log.d(TAG, "json_config ERROR");
		  e.printStackTrace();
	  }
	  return sysConfig;
  }
  
  /**
   * 获取未读报警信息
   * @param obj
   * @return
   */
  public int sdkGetUnreadAlarmNum(Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_unread_alarm_num(obj);
  }
  
  /**
   * 读取报警信息
   * @param alarm_id
   * @param obj
   * @return
   */
  public int sdkReadAlarmInfo(String alarm_id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_read_alarm_info(alarm_id, obj);
  }
  
  /**
   * 播放
   * @param _playfd
   * @return
   */
  public int sdkPlayPlay(int _playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_play(_playfd);
  }
  
  /**
   * 停止
   * @param _playfd
   * @return
   */
  public int sdkPlayStop(int _playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_stop(_playfd);
  }

  /**
   * 单帧播放
   * @param _playfd
   * @return
   */
  public int sdkPlayStep(int _playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_step(_playfd);
  }

  /**
   * 快放
   * @param _playfd
   * @param speed
   * @return
   */
  public int sdkPlayFast(int _playfd, int speed){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_fast(_playfd, speed);
  }
  
  /**
   * 快退
   * @param _playfd
   * @return
   */
  public int sdkPlayFastbackward(int _playfd){
	  return BusinessJNIAPI.GetInstance().buss_sdk_play_fastbackward(_playfd);
  }

  /**
   * 读取所有报警信息
   * @param obj
   * @return
   */
  public int readAllAlarmInfo(Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_read_all_alarm_info(obj);
  }
  
  /**
   * 获取抓图
   * @param _picture_name
   * @param _host_id
   * @param _ch
   * @param _alarm_type
   * @param obj_time
   * @param _time_out
   * @param _obj
   * @return
   */
  public int sdkGetPicture(String _picture_name, String _host_id, int _ch, int _alarm_type, Object obj_time, int _time_out, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_picture(_picture_name, _host_id, _ch, _alarm_type, obj_time, _time_out, _obj);
  }
  
  /**
   * 根据alarm_id获取报警信息
   * @param _alarm_id
   * @param obj
   * @return
   */
  public int getAlarmInfoByAlarmId(String _alarm_id, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_get_alarm_info_by_alarm_id(_alarm_id, obj);
  }
  
  /**
   * 网络发生改变
   * @param netType 网络类型
   * @return
   */
  public int netChangeNotify(int netType){
	  return BusinessJNIAPI.GetInstance().buss_net_change_notify(netType);
  }
  
  /**
   * 设置接收报警使能（开启/关闭）
   * @param enable
   * @param obj
   * @return
   */
  public int setReceiveAlarmEnable(int enable, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_set_receive_alarm_enable(enable, obj);
  }
  
  /**
   * 查询接收报警使能情况
   * @param obj
   * @return
   */
  public int getReceiveAlarmEnable(Object obj){
	  return BusinessJNIAPI.GetInstance().buss_get_receive_alarm_enable(obj);
  }
  
  /**
   * 删除全部报警
   * @param obj
   * @return
   */
  public int deleteAllAlarm(Object obj){
	  return BusinessJNIAPI.GetInstance().buss_delete_all_alarm(obj);
  }
  
  /**
   * 根据alarm_id删除报警
   * @param alarm_ids
   * @param obj
   * @return
   */
  public int deleteAlarms(String alarm_ids, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_delete_alarms_no_user(alarm_ids, obj);
  }
  
  /**
   * 设置视频质量
   * @param loginfd 句柄
   * @param ch_no 通道号
   * @param stream_no 码流
   * @param video_qulity 视频质量
   * @return
   */
  public int setVideoQuality(int loginfd, int ch_no, int stream_no, int video_qulity){
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_video_quality(loginfd, ch_no, stream_no, video_qulity);
  }
  
  /**
   * 设置视频质量
   * @param loginfd
   * @param ch_no
   * @param stream_no
   * @param video_qulity
   * @param video_size
   * @param frame_rate
   * @param bit_rate
   * @param Iframe_rate
   * @return
   */
  public int setVideoQualityEx(int loginfd, int ch_no, int stream_no, int video_qulity, int video_size, int frame_rate, int bit_rate, int Iframe_rate){
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_video_quality_ex(loginfd, ch_no, stream_no, video_qulity, video_size,  
			  frame_rate, bit_rate, Iframe_rate);
  }
  
  /**
   * 获取流畅度
   * @param host_id 设备id
   * @param ch 通道号
   * @return
   */
  public String getFluent(String host_id, int ch){
	  return BusinessJNIAPI.GetInstance().buss_get_fluent(host_id, ch);
  }

  /**
   * 设置流畅度
   * @param host_id 设备id
   * @param ch 通道号
   * @param stream_type 码流类型
   * @param quality 流畅度等级
   * @param usr 用户
   * @return
   */
  public int setFluent(String host_id, int ch, int stream_type, int quality, int usr){
	  return BusinessJNIAPI.GetInstance().buss_set_fluent(host_id, ch, stream_type, quality, usr);
  }
  
  /**
   * 流畅度设置-扩展接口，支持流畅度设置，同时也支持自定义参数设置
   * @param host_id
   * @param ch
   * @param stream_type
   * @param quality
   * @param video_size
   * @param frame_rate
   * @param bit_rate
   * @param usr
   * @return
   */
  public int setFluentEx(String host_id, int ch, int stream_type, int quality, int video_size, int frame_rate, int bit_rate, int usr){
	  return BusinessJNIAPI.GetInstance().buss_set_fluent_ex(host_id, ch, stream_type, quality, video_size, 
			  frame_rate, bit_rate, usr);
  }
  
  /**
   * 是否有最新版本
   * @param devtype 设备类型
   * @param version 现有版本
   * @param ietype IE类型
   * @param ie_version IE版本
   * @param wgtype 控件类型
   * @param wg_version 控件版本
   * @param uitype UI类型
   * @param ui_version UI版本
   * @param obj 回调
   * @return
   */
  public int haveNewVersion(int devtype, String version, int ietype, String ie_version, int wgtype, String wg_version, int uitype, String ui_version, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_is_have_new_version(devtype, version, ietype, ie_version, wgtype, wg_version, uitype, ui_version, obj);
  }
  
  /**
   * 修改DDNS设备
   * @param host
   * @param obj
   * @return
   */
  public int modifyDDNSHost(Host host, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_modify_ddns_host(host, obj);
  }
  
  /**
   * 添加DDNS设备
   * @param host
   * @param obj
   * @return
   */
  public int addDDNSHost(Host host, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_add_ddns_host(host, obj);
  }
  
  public int sdkLogonHostByType(String host_id, int host_type, LogonHostInfo logon_info){
	  return BusinessJNIAPI.GetInstance().buss_sdk_logon_host_by_type(host_id, host_type, logon_info);
  }
  
  /**
   * 同步设备
   * @param obj
   * @return
   */
  public int buss_synchronize_host(Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_synchronize_host(obj);
  }
  
  public int setWiFiInfo(String ssid, String password, boolean is_save) {
	  return BusinessJNIAPI.GetInstance().buss_set_wifi_info(ssid, password, is_save);
  }
  
  public String getWiFiInfo(String ssid) {
	  return BusinessJNIAPI.GetInstance().buss_get_wifi_info(ssid);
  }
  
  public String getIpByHostId(String hostId) {
	  return BusinessJNIAPI.GetInstance().buss_get_ip_by_hostid(hostId);
  }
  
  /**
   * 开始搜索智能IPC
   * @param ssid
   * @param password
   * @param mac
   * @param ip
   * @param obj 
   * @return
   */
  public int startSearchSmartIPC(String ssid, String password, String mac, String ip, Object obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_search_smart_ipc(ssid, password, mac, ip, obj);
  }
  
  public int stopSearchSmartIPC(int fd) {
	  return BusinessJNIAPI.GetInstance().buss_sdk_stop_search_smart_ipc(fd);
  }
  
  /**
   * 查询结束，获取查询结果
   * @param smartIpcInfo 查询到的设备信息
   * @return
   */
  public int searchFinishedResponse(Object smartIpcInfo){
	  return BusinessJNIAPI.GetInstance().buss_sdk_search_finished_response(smartIpcInfo);
  }
  
  /**
   * 主设备搜索外部设备
   * @param loginfd 主设备登录句柄
   * @param ed_type 设备类型
   * @param _obj 外部设备信息
   * @return 
   */
  public int searchExternalDevice(int loginfd, int ed_type, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_search_external_device(loginfd, ed_type, _obj);
  }
  
  /** 
   * 管理外部设备
   * @param loginfd  主设备登录句柄
   * @param cmd 操作命令
   * @param host_id 设备id
   * @param exter_dev_info 外部设备信息
   * @param _obj 回调
   * @return
   */
  public int manageExternalDevice(int loginfd, int cmd, String host_id, ExternalDeviceInfo exter_dev_info, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_manage_external_device(loginfd, cmd, host_id, exter_dev_info, _obj);
  }
  
  /**
   * 获取已添加的外部设备列表
   * @param loginfd
   * @param _obj
   * @return
   */
  public int getExternalDeviceList(int loginfd, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_external_device_list(loginfd, _obj);
  }
  
  /**
   * 获取二维码
   * @param _ssid
   * @param _password
   * @param _ip
   * @return
   */
  public String getQrCode(String _ssid, String _password, String _ip){
	  return BusinessJNIAPI.GetInstance().buss_sdk_get_qrcode(_ssid, _password, _ip);
  }
  
  /**
   * 按类型开始搜索智能IPC
   * @param type
   * @param _ssid
   * @param _password
   * @param _mac
   * @param _ip
   * @param _obj
   * @return
   */
  public int startSearchSmartIPCEX(int type, String _ssid, String _password, String _mac, String _ip, Object _obj){
	  return BusinessJNIAPI.GetInstance().buss_sdk_start_search_smart_ipc_ex(type, _ssid, _password, _mac, _ip, _obj);
  }
  
  /**
   * 根据ID和通道号获取外部设备名称
   * @param _host_id
   * @param _num 子设备号
   * @return 子设备名称
   */
  public String getPeripheralName(String _host_id, int _num){
	  return BusinessJNIAPI.GetInstance().buss_get_peripheral_name(_host_id, _num);
  }
  
  /**
   * 获取防护记录
   * @param _obj
   * @return
   */
  public int getMaintenance(Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_maintenance(_obj);
  }
  
  /**
   * 布防
   * @return
   */
  public int setProtectionMode(int protectionMode) {
	  // The mode is stored under the system-config key "MODE" as its decimal string, so 2 is
	  // written as "2". getProtectionMode reads the same key.
	  return BusinessJNIAPI.GetInstance().buss_sdk_set_sys_config("MODE", String.valueOf(protectionMode));
  }
  
  /**
   * 	防护状态
   * @return
   */
  public int getProtectionMode() {
	  String json = BusinessJNIAPI.GetInstance().buss_sdk_get_sys_config("MODE");
	  if(json == null || json.equals("")) {
		  Log.e(TAG, "json == null");
		  // A null or empty stored value reads as mode 0.
		  return 0;
	  }
	  
	  // Any non-numeric stored value makes parseInt throw NumberFormatException to the caller.
	  return Integer.parseInt(json);
  }
  
  public int deviceIsBelongUser(String deviceId, String userId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_device_is_belong_user(deviceId, userId, obj);
  }
  
  public int modifyHostIsOnline(String hostId, int is_online) {
	  return BusinessJNIAPI.GetInstance().buss_modify_host_is_online(hostId, is_online);
  }
  
  public int getShareHostChannelUserInfo(String hostId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_share_host_channel_user_info(hostId, obj);
  }
  
  public int getShareChannelUserInfo(String channelId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_share_channel_user_info(channelId, obj);
  }
  
  public int shareHostChannelToUser(String username, String hostId, String channelIds, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_share_host_channel_to_user(username, hostId, channelIds, obj);
  }
  
  public int disShareHostChannelToUser(String channelIds, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_dis_share_host_channel_to_user(channelIds, obj);
  }
  
  public int addLocalP2PHost(Host host) {
	  return BusinessJNIAPI.GetInstance().buss_add_local_p2p_host(host);
  }
  
  public int modifyLocalP2PHost(Host host) {
	  return BusinessJNIAPI.GetInstance().buss_modify_local_p2p_host(host);
  }
  
  public int modifyLocalP2PHostEx(Host host) {
	  return BusinessJNIAPI.GetInstance().buss_modify_local_p2p_host_ex(host);
  }
  
  public int synchronizeLocalHostsToPlatform(String userId, int language, int softType) {
	  return BusinessJNIAPI.GetInstance().buss_synchronize_local_hosts_to_platform(userId, language, softType);
  }
  
  public int getHostChannelCount(String hostId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_host_channel_count(hostId, obj);
  }
  
  public int modifyDeviceVersion(String hostId, int devType, String kernelVersion, int ieType, String ieVersion, int wgType, String wgVersion, int uiType, String uiVersion, Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_modify_device_version(hostId, devType, kernelVersion, ieType, ieVersion, wgType, wgVersion, uiType, uiVersion, _obj);
  }
  
  public int modifyDeviceVersionEx(String hostId, int devType, String kernelVersion, int ieType, String ieVersion, int wgType, String wgVersion, int uiType, String uiVersion, Object _obj) {
	  return BusinessJNIAPI.GetInstance().buss_modify_device_version_ex(hostId, devType, kernelVersion, ieType, ieVersion, wgType, wgVersion, uiType, uiVersion, _obj);
  }
  
  public int getDeviceVersionInfo(String hostId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_device_version_info(hostId, obj);
  }
  
  public int getDeviceVersionInfoEx(String hostId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_get_device_version_info_ex(hostId, obj);
  }
  
  /***************** 收藏夹功能 ********************/
  
  public int addFavoriteGroup(String groupName, String channelId) {
	  return BusinessJNIAPI.GetInstance().buss_add_favorite_group(groupName, channelId);
  }
  
  public int addFavoriteGroupEx(String groupName, String channels) {
	  return BusinessJNIAPI.GetInstance().buss_add_favorite_group_ex(groupName, channels);
  }
  
  public int modifyFavoriteGroup(String groupId, String groupName) {
	  return BusinessJNIAPI.GetInstance().buss_modify_favorite_group(groupId, groupName);
  }
  
  public int deleteFavoriteGroup(String groupId) {
	  return BusinessJNIAPI.GetInstance().buss_delete_favorite_group(groupId);
  }
  
  public int addFavoriteGroupChannel(String groupId, String channelId) {
	  return BusinessJNIAPI.GetInstance().buss_add_favorite_group_channel(groupId, channelId);
  }
  
  public int addFavoriteGroupChannelEx(String groupId, String channelId, String channelCaption) {
	  return BusinessJNIAPI.GetInstance().buss_add_favorite_group_channel_ex(groupId, channelId, channelCaption);
  }
  
  public int deleteFavoriteGroupChannel(String groupId, String channelId) {
	  return BusinessJNIAPI.GetInstance().buss_delete_favorite_group_channel(groupId, channelId);
  }
  
  /**
   * Parses the native JSON array of groups, each holding its channel list. The list is returned
   * only when every group parses, and any JSONException gives null rather than a partial list.
   */
  public List<FavouriteGroup> getAllFavoriteGroup() {
	  try {
		  List<FavouriteGroup> list = new ArrayList<FavouriteGroup>();
		  String favouriteGroupJson = BusinessJNIAPI.GetInstance().buss_get_all_favorite_group();
		  
		  JSONArray jsonArray = new JSONArray(favouriteGroupJson);
		  for (int i = 0; i < jsonArray.length(); i++) {
			  JSONObject jsonObject = jsonArray.getJSONObject(i);
			  FavouriteGroup favouriteGroup = new FavouriteGroup();
			  //组id
			  favouriteGroup.setGroupId(jsonObject.getString("groupId"));
			  //组名称
			  favouriteGroup.setGroupName(jsonObject.getString("groupName"));
			  
			  //组包含的所有通道
			  JSONArray channelsArray = jsonObject.getJSONArray("channels");
			  List<Channel> channels = new ArrayList<Channel>();
			  for (int x = 0; x < channelsArray.length(); x++) {
				  JSONObject channelsJson = channelsArray.getJSONObject(x);
				  Channel channel = new Channel();
				  //通道id
				  channel.setStrId(channelsJson.getString("channelId"));
				  //通道名称
				  channel.setStrCaption(channelsJson.getString("channelCaption"));
				  //通道index
				  channel.setIndex(x);
				  channels.add(channel);
			  }
			  // The channel count is derived from the parsed list, so it always matches the number
			  // of channels set on the group.
			  favouriteGroup.setChannels(channels);
			  //组中通道的数量
			  favouriteGroup.setChannelCount(channels.size());
			  
			  list.add(favouriteGroup);
		  }
		  return list;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }
  
  /**
   * Parsed exactly like getAllFavoriteGroup, but from the _ex native query.
   */
  public List<FavouriteGroup> getAllFavoriteGroupEx() {
	  try {
		  List<FavouriteGroup> list = new ArrayList<FavouriteGroup>();
		  String favouriteGroupJson = BusinessJNIAPI.GetInstance().buss_get_all_favorite_group_ex();
		  
		  JSONArray jsonArray = new JSONArray(favouriteGroupJson);
		  for (int i = 0; i < jsonArray.length(); i++) {
			  JSONObject jsonObject = jsonArray.getJSONObject(i);
			  FavouriteGroup favouriteGroup = new FavouriteGroup();
			  //组id
			  favouriteGroup.setGroupId(jsonObject.getString("groupId"));
			  //组名称
			  favouriteGroup.setGroupName(jsonObject.getString("groupName"));
			  
			  //组包含的所有通道
			  JSONArray channelsArray = jsonObject.getJSONArray("channels");
			  List<Channel> channels = new ArrayList<Channel>();
			  for (int x = 0; x < channelsArray.length(); x++) {
				  JSONObject channelsJson = channelsArray.getJSONObject(x);
				  Channel channel = new Channel();
				  //通道id
				  channel.setStrId(channelsJson.getString("channelId"));
				  //通道名称
				  channel.setStrCaption(channelsJson.getString("channelCaption"));
				  //通道index
				  channel.setIndex(x);
				  channels.add(channel);
			  }
			  favouriteGroup.setChannels(channels);
			  //组中通道的数量
			  favouriteGroup.setChannelCount(channels.size());
			  
			  list.add(favouriteGroup);
		  }
		  return list;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }
  
  /**
   * Reads the group-by-id reply as a JSON array of groups. Its channels get no index, unlike those
   * from getAllFavoriteGroup.
   */
  public List<FavouriteGroup> getFavoriteListGroupByGroupId(String groupId) {
	  try {
		  List<FavouriteGroup> list = new ArrayList<FavouriteGroup>();
		  String favouriteGroupJson = BusinessJNIAPI.GetInstance().buss_get_group_by_groupid(groupId);
		  
		  JSONArray jsonArray = new JSONArray(favouriteGroupJson);
		  for (int i = 0; i < jsonArray.length(); i++) {
			  JSONObject jsonObject = jsonArray.getJSONObject(i);
			  FavouriteGroup favouriteGroup = new FavouriteGroup();
			  //组id
			  favouriteGroup.setGroupId(jsonObject.getString("groupId"));
			  //组名称
			  favouriteGroup.setGroupName(jsonObject.getString("groupName"));
			  
			  //组包含的所有通道
			  JSONArray channelsArray = jsonObject.getJSONArray("channels");
			  List<Channel> channels = new ArrayList<Channel>();
			  for (int x = 0; x < channelsArray.length(); x++) {
				  JSONObject channelsJson = channelsArray.getJSONObject(x);
				  Channel channel = new Channel();
				  //通道id
				  channel.setStrId(channelsJson.getString("channelId"));
				  //通道名称
				  channel.setStrCaption(channelsJson.getString("channelCaption"));
				  channels.add(channel);
			  }
			  favouriteGroup.setChannels(channels);
			  //组中通道的数量
			  favouriteGroup.setChannelCount(channels.size());
			  
			  list.add(favouriteGroup);
		  }
		  return list;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }
  
  /**
   * Reads the same native group-by-id reply as getFavoriteListGroupByGroupId, but as a single JSON
   * object. A reply of the other shape makes the constructor throw, and the method returns null.
   */
  public FavouriteGroup getFavoriteGroupByGroupId(String groupId) {
	  try {
		  String favouriteGroupJson = BusinessJNIAPI.GetInstance().buss_get_group_by_groupid(groupId);
		  
		  JSONObject jsonObject = new JSONObject(favouriteGroupJson);
		  FavouriteGroup favouriteGroup = new FavouriteGroup();
		  
		  //组id
		  favouriteGroup.setGroupId(jsonObject.getString("groupId"));
		  //组名称
		  favouriteGroup.setGroupName(jsonObject.getString("groupName"));
		  
		  //组包含的所有通道
		  JSONArray channelsArray = jsonObject.getJSONArray("channels");
		  List<Channel> channels = new ArrayList<Channel>();
		  for (int x = 0; x < channelsArray.length(); x++) {
			  JSONObject channelsJson = channelsArray.getJSONObject(x);
			  Channel channel = new Channel();
			  //通道id
			  channel.setStrId(channelsJson.getString("channelId"));
			  //通道名称
			  channel.setStrCaption(channelsJson.getString("channelCaption"));
			  channels.add(channel);
		  }
		  favouriteGroup.setChannels(channels);
		  //组中通道的数量
		  favouriteGroup.setChannelCount(channels.size());
		  
		  return favouriteGroup;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }
  
  /**
   * The same object-shaped parse as getFavoriteGroupByGroupId, applied to the _ex native query.
   */
  public FavouriteGroup getFavoriteGroupByGroupIdEx(String groupId) {
	  try {
		  String favouriteGroupJson = BusinessJNIAPI.GetInstance().buss_get_group_by_groupid_ex(groupId);
		  
		  JSONObject jsonObject = new JSONObject(favouriteGroupJson);
		  FavouriteGroup favouriteGroup = new FavouriteGroup();
		  
		  //组id
		  favouriteGroup.setGroupId(jsonObject.getString("groupId"));
		  //组名称
		  favouriteGroup.setGroupName(jsonObject.getString("groupName"));
		  
		  //组包含的所有通道
		  JSONArray channelsArray = jsonObject.getJSONArray("channels");
		  List<Channel> channels = new ArrayList<Channel>();
		  for (int x = 0; x < channelsArray.length(); x++) {
			  JSONObject channelsJson = channelsArray.getJSONObject(x);
			  Channel channel = new Channel();
			  //通道id
			  channel.setStrId(channelsJson.getString("channelId"));
			  //通道名称
			  channel.setStrCaption(channelsJson.getString("channelCaption"));
			  channels.add(channel);
		  }
		  favouriteGroup.setChannels(channels);
		  //组中通道的数量
		  favouriteGroup.setChannelCount(channels.size());
		  
		  return favouriteGroup;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }


  /*****************  云存储  ********************/ 
  public CloudAccount getHostCloudInfo(String hostId) {
	  // A null reply or any missing key among hostId, cloudId, cloudType, username and password
	  // gives null.
	  String json = BusinessJNIAPI.GetInstance().buss_get_host_cloud_info(hostId);
	  if(json == null) {
		  Log.e(TAG, "json == null");
		  return null;
	  }
	  try {
		  JSONObject jsonObject = new JSONObject(json);
		  CloudAccount cloudAccount = new CloudAccount();
		  cloudAccount.setHostId(jsonObject.getString("hostId"));
		  cloudAccount.setCloudId(jsonObject.getString("cloudId"));
		  cloudAccount.setCloudType(jsonObject.getInt("cloudType"));
		  cloudAccount.setUsername(jsonObject.getString("username"));
		  cloudAccount.setPassword(jsonObject.getString("password"));
		  
		  return cloudAccount;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return null;
  }
  
  public int setHostCloudInfo(String hostId, String cloudId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_set_host_cloud_info(hostId, cloudId, obj);
  }
  
  public int addCloudAccount(CloudAccount account) {
	  return BusinessJNIAPI.GetInstance().buss_add_cloud_account(account);
  }
  
  public int modifyCloudAccount(CloudAccount account) {
	  return BusinessJNIAPI.GetInstance().buss_modify_cloud_account(account);
  }
  
  public int deleteCloudAccount(String cloudId) {
	  return BusinessJNIAPI.GetInstance().buss_delete_cloud_account(cloudId);
  }
  
  public List<CloudAccount> getAllCloudAccount() {
	  String json = BusinessJNIAPI.GetInstance().buss_get_all_cloud_account();
	  if(json == null) {
		  Log.e(TAG, "json == null");
		  return null;
	  }
	  // The list is created before parsing. On a JSONException it is still returned, holding the
	  // accounts parsed before the failure, so an empty list can mean either no accounts or a bad
	  // first entry.
	  List<CloudAccount> list = new ArrayList<CloudAccount>();
	  try {
		  JSONArray jsonArray = new JSONArray(json);
		  for (int i = 0; i < jsonArray.length(); i++) {
			  JSONObject jsonObject = jsonArray.getJSONObject(i);
			  CloudAccount cloudAccount = new CloudAccount();
			  cloudAccount.setCloudId(jsonObject.getString("cloudId"));
			  cloudAccount.setCloudType(jsonObject.getInt("cloudType"));
			  cloudAccount.setUsername(jsonObject.getString("username"));
			  cloudAccount.setPassword(jsonObject.getString("password"));
			  
			  list.add(cloudAccount);
		  }
		  return list;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return list;
  }
  
  public int addCloudRecordStrategy(CloudRecordStrategy strategy) {
	  return BusinessJNIAPI.GetInstance().buss_add_cloud_record_strategy(strategy);
  }
  
  public int modifyCloudRecordStrategy(CloudRecordStrategy strategy) {
	  return BusinessJNIAPI.GetInstance().buss_modify_cloud_record_strategy(strategy);
  }
  
  public int deleteCloudRecordStrategy(String id) {
	  return BusinessJNIAPI.GetInstance().buss_delete_cloud_record_strategy(id);
  }
  
  /**
   * Parses each strategy with its weekly templates. As with getAllCloudAccount, a parse failure
   * returns the strategies completed so far rather than null.
   */
  public List<CloudRecordStrategy> getAllCloudRecordStrategy() {
	  String json = BusinessJNIAPI.GetInstance().buss_get_all_cloud_record_strategy();
	  if(json == null) {
		  Log.e(TAG, "json == null");
		  return null;
	  }
	  List<CloudRecordStrategy> list = new ArrayList<CloudRecordStrategy>();
	  try {
		  JSONArray jsonArray = new JSONArray(json);
		  for (int i = 0; i < jsonArray.length(); i++) {
			  JSONObject jsonObject = jsonArray.getJSONObject(i);
			  CloudRecordStrategy strategy = new CloudRecordStrategy();
			  //云存储id
			  strategy.setId(jsonObject.getString("id"));
			  //云存储caption
			  strategy.setCaption(jsonObject.getString("caption"));
			  strategy.setTimerRecordEnable(jsonObject.getInt("timerRecordEnable"));//定时录像使能
			  strategy.setAlarmRecordEnable(jsonObject.getInt("alarmRecordEnable"));//报警录像使能
			  strategy.setStrategyTime(jsonObject.getInt("strategyTime"));//云存储时长
			  
			  // "templates" is required for every strategy, and a missing key ends parsing with
			  // the partial list.
			  JSONArray jsonArrayTemplates = jsonObject.getJSONArray("templates");
			  for (int j = 0; j < jsonArrayTemplates.length(); j++) {
				  JSONObject jsonObjectTemplate = jsonArrayTemplates.getJSONObject(j);
				  CloudRecordTemplate template = new CloudRecordTemplate();
				  int week = jsonObjectTemplate.getInt("week");//周几
				  template.setWeek(week);
				  template.setId(jsonObjectTemplate.getString("id"));//一天id
				  template.setOneStartTime(jsonObjectTemplate.getString("oneStartTime"));//第一时间段   开始时间
				  template.setOneEndTime(jsonObjectTemplate.getString("oneEndTime"));//第一时间段   结束时间
				  template.setTwoStartTime(jsonObjectTemplate.getString("twoStartTime"));
				  template.setTwoEndTime(jsonObjectTemplate.getString("twoEndTime"));
				  template.setThreeStartTime(jsonObjectTemplate.getString("threeStartTime"));
				  template.setThreeEndTime(jsonObjectTemplate.getString("threeEndTime"));
				  template.setFourStartTime(jsonObjectTemplate.getString("fourStartTime"));
				  template.setFourEndTime(jsonObjectTemplate.getString("fourEndTime"));
				  
				  // Week values 0 to 6 go to week1 to week7 templates, so week 3 fills
				  // week4template. Any other value is parsed and then dropped, and a later
				  // template with the same week overwrites an earlier one.
				  switch (week) {
				  case 0:
					  strategy.setWeek1template(template);
					  break;
				  case 1:
					  strategy.setWeek2template(template);
					  break;
				  case 2:
					  strategy.setWeek3template(template);
					  break;
				  case 3:
					  strategy.setWeek4template(template);
					  break;
				  case 4:
					  strategy.setWeek5template(template);
					  break;
				  case 5:
					  strategy.setWeek6template(template);
					  break;
				  case 6:
					  strategy.setWeek7template(template);
					  break;
				  default:
					  break;
				  }
			 }
			 list.add(strategy);
		 }
		 return list;
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return list;
  }

  public int sdkGetChannelConfig(int loginfd,int startChannel, int[] channelNum,int[] alarmNum, String[] channelName){
	// channelNum, alarmNum and channelName are arrays that the native call can fill, starting from
	// startChannel.
	return BusinessJNIAPI.GetInstance().buss_sdk_get_channel_config(loginfd,startChannel,channelNum,alarmNum,channelName);
}
	
	/*****************  高级检索  ********************/ 
	  /*
	   * @param startTime   开始时间
	   * @param endTime     结束时间
	   * @param host        被选中的设备
	   */ 
	public ArrayList<RecodeFile> getSeniorSearch(String startTime,String endTime,String[] host){
		// The selected host ids go to the native query as an array. The reply is parsed with the
		// same keys and time splitting as getRecordFiles.
		String strJson = BusinessJNIAPI.GetInstance().buss_get_senior_search_record_files(startTime, endTime, host);
		if(strJson == null) {
			Log.e(TAG, "strJson == null");
			return null;
		}
		ArrayList<RecodeFile> recodeFiles = new ArrayList<RecodeFile>();
		try {
				JSONArray arrayRecodeFiles = new JSONArray(strJson);
				for (int i = 0; i < arrayRecodeFiles.length(); i++) {
					RecodeFile recodeFile = new RecodeFile();
					JSONObject recodeFileObj = arrayRecodeFiles.optJSONObject(i);
					recodeFile.setStrId(recodeFileObj.getString("id"));
					recodeFile.setStrFileName(recodeFileObj.getString("name"));
					  
					String[] startParts = recodeFileObj.getString("start_time").split("\\ ");
					recodeFile.setStrStartDate(startParts[0]);
					recodeFile.setStrStartTime(startParts[1]);
					String[] endParts = recodeFileObj.getString("end_time").split("\\ ");
					recodeFile.setStrEndDate(endParts[0]);
					recodeFile.setStrEndTime(endParts[1]);
					 
					recodeFile.setiFileSize(recodeFileObj.getInt("size"));
					recodeFile.setiFileType(recodeFileObj.getInt("type"));
					recodeFile.setStrChannelId(recodeFileObj.getString("channelId"));
					recodeFile.setStrImage(recodeFileObj.getString("thumbnail"));
					recodeFiles.add(recodeFile);
				}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "getAllRecodeFile error");
			return null;
		}
		  
		return recodeFiles;
	}
	
	public int getAlarmInfoByHostList(List<Host> hostList, int startIndex, int count, Object obj) {
		// Joins the product ids with commas. For hosts with ids A and B, the buffer becomes "A,B,"
		// and then "A,B" once the trailing comma is cut.
		StringBuffer buffer = new StringBuffer();
		for (Host host : hostList) {
			buffer.append(host.getStrProductId() + ",");
		}
		String hostIds = null;
		// An empty host list leaves hostIds null, so the native call gets null rather than an
		// empty string.
		if(hostList.size() > 0) {
			hostIds = buffer.substring(0, buffer.length()-1).trim();
		}
		return BusinessJNIAPI.GetInstance().buss_get_alarm_info_by_host_list(hostIds, startIndex, count, obj);
	}
	
	public int signAlarmsAsReaded(String alarms, Object obj) {
		return BusinessJNIAPI.GetInstance().buss_sign_alarms_as_readed(alarms, obj);
	}
	
	public int signAllAlarmsAsReaded(String alarms, Object obj) {
		return BusinessJNIAPI.GetInstance().buss_sign_all_alarms_as_readed(alarms, obj);
	}
	
	public int getDownLoadurl(int systemType, int version, Object obj) {
		return BusinessJNIAPI.GetInstance().buss_get_download_url(systemType, version, obj);
	}
	
	
	public void checkFileSize() {
		  // The work runs on a new background thread, so the caller returns at once and gets no
		  // result or error back.
		  new Thread() {
			  @Override
			  public void run() {
				  SystemConfig systemConfig = BusinessController.getInstance().getSystemConfig();
				  if(systemConfig == null) {
					  L.e("systemConfig == null");
					  return;
				  }
				  
				  
				  // The reserved size is in units 1024 times larger than getiFileSize's units,
				  // which is why sizeNow is divided by 1024 before the two are compared.
				  int size = systemConfig.getDisk_reserved_space();
				  long sizeNow = 0;
				  List<RecodeFile> list = BusinessController.getInstance().getAllRecordFiles();
				  if(list == null) {
					  L.e("list == null");
					  return;
				  }
				  // The list is reversed, so pruning starts from the end of the native reply order
				  // and works toward its start.
				  Collections.reverse(list);
				  for (int i = 0; i < list.size(); i++) {
					  sizeNow += list.get(i).getiFileSize();
				  }
				  
				  long totalFileSize = sizeNow / 1024;
				  // For example, with size 2000 and files totalling 3072000, 3000 exceeds 2000.
				  // The target becomes 3072000 - 2000*1024/2 = 2048000, and files are taken in
				  // order until the running total reaches at least 2048000.
				  if(totalFileSize > size) {
					  // 超出预留空间时，删除文件直到释放到预留空间的一半
					  sizeNow = sizeNow - size * 1024/2;
					  
					  long freed = 0;
					  int i = 0;
					  List<RecodeFile> deleteList = new ArrayList<RecodeFile>();
					  // The loop stops once freed reaches the target or the list runs out. The
					  // file that crosses the target is included in the delete list.
					  for (; freed < sizeNow && i < list.size(); i++) {
						  freed += list.get(i).getiFileSize();
						  deleteList.add(list.get(i));
					  }
					  
					  for (int j = 0; j < deleteList.size(); j++) {
						  // Ids must be numeric strings. A non-numeric id makes Integer.valueOf
						  // throw on this thread, and the remaining deletions are skipped.
						  BusinessController.getInstance().deleteRecordFile(Integer.valueOf(deleteList.get(j).getStrId()));
					  }
				  }
			  }
		  }.start();
	}
  
  /*
	   * @param prientId 主设备的 productid
	   * @param channels  添加的通道
	   */
	public int addChannels(String prientId,Channel[] channels) {
		  // The channel array is passed as given, attached to the host whose product id is
		  // prientId.
		  return BusinessJNIAPI.GetInstance().buss_add_channels(prientId, channels);
	  }
	  /*
	 * 平台登录
	 * @param userName 帐号
	 * @param password 密码
	 * @param currentUserId
	 * @param loginType
	 * @param appType
	 * @param isActiveUser
	 * @param sysType
	 * @param userMac
	 * @param computerName
	 * @param ptIp 平台 ip
	 * @param ptPort 平台端口
	 * @param ptType
	 * @param obj 返回登陆状态
	 */
  public int ptLogin(String userName,String password,String currentUserId,int loginType,int appType,int isActiveUser,String sysType,String userMac,String computerName,String ptIp,int ptPort,String ptType,Object obj) {
		// All platform login details, including the platform address and port, go straight to the
		// native call. The login state comes back through obj.
		return BusinessJNIAPI.GetInstance().buss_pt_login(userName, password, currentUserId, loginType, appType, isActiveUser, sysType, userMac, computerName, ptIp, ptPort, ptType, obj);
	  }
	  /*
	   * 平台获取用户的设备树结构
	   */
  public int ptQueryDevTree(String currentUserId,Object obj) {
		return BusinessJNIAPI.GetInstance().buss_pt_query_dev_tree(currentUserId,obj);
	  }
	  /*
	   * 	 平台根据父节点查询对象
	   * @param currentUserId
	   * @param type
	   * @param status
	   * @param t
	   * @param id
	   */
  public int ptQueryObjByParentId(String currentUserId,String type,String status,long t,String id,Object obj) {
		return BusinessJNIAPI.GetInstance().buss_pt_query_obj_by_parent_id(currentUserId, type, status, t, id, obj);
	  }
	   /*
	    * 平台查询摄像机数量
	    * @param userId
	   */
  public int ptQueryAreaChannelNum(String userId,Object obj) {
		return BusinessJNIAPI.GetInstance().buss_pt_query_area_channel_num(userId,obj);
	  }
	   /*
	    * 平台获取所有流媒体服务器
	   */
  public int ptGetAllMs(Object obj) {
		return BusinessJNIAPI.GetInstance().buss_pt_get_all_ms(obj);
	  }
  public int ptGetResourceTree(String currentUserId, String userId, String password, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_resource_tree(currentUserId, userId, password, obj);
  }
  public int ptGetCustomTree(String currentUserId, String userId, String password, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_custom_tree(currentUserId, userId, password, obj);
  }
  public int ptGetItemById(String userId, String objId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_item_by_id(userId, objId, obj);
  }
  public int ptQuerySearchTreeByType(String currentUserId, String type, String needPage, int currentPage, int pageSize, String caption, String id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_query_search_tree_by_type(currentUserId, type, needPage, currentPage, pageSize, caption, id, obj);
  }
  public int ptGetUserInfoByUserId(String currentUserId, String id, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_user_info_by_user_id(currentUserId, id, obj);
  }
  
  /**
 * 平台初始化
 * @param dbPath
 * @param appPath
 * @param dumpPath
 * @return
 */
public int ptInit(String dbPath, String appPath, String dumpPath) {
	  // The three path checks mirror init: each must be non-null and non-empty, or -1 is returned
	  // before the flag is changed.
	  if(dbPath == null || dbPath.equals("")) {
		  Log.e(TAG, "dbPath == null || dbPath.equals('')");
		  return -1;
	  }
	  if(appPath == null || appPath.equals("")) {
		  Log.e(TAG, "appPath == null || appPath.equals('')");
		  return -1;
	  }
	  if(dumpPath == null || dumpPath.equals("")) {
		  Log.e(TAG, "dumpPath == null || dumpPath.equals('')");
		  return -1;
	  }
	  // The flag is set before the native call, so platform mode, with no registration retries,
	  // stays on even if native initialization then fails.
	  isPlatform = true;
	  return BusinessJNIAPI.GetInstance().buss_pt_init(dbPath, appPath, dumpPath, uniqueInstance);
  }
  
  /**
   * 平台初始化
   * @return
   */
  public int ptInitEx() {
	  // This variant sets platform mode with no checks and passes null in place of the paths.
	  isPlatform = true;
	  return BusinessJNIAPI.GetInstance().buss_pt_init_ex(null, uniqueInstance);
  }
  
  public int ptGetObjsByAreaId(String currentUserId, String areaId, Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_objs_by_area_id(currentUserId, areaId, obj);
  }
  public int ptGetRecTemplate(String dev_id,String start_time,String end_time,String current_user_id,int type,Object obj) {
	  return BusinessJNIAPI.GetInstance().buss_pt_get_rec_template(dev_id, start_time, end_time, current_user_id, type, obj);
  }
  
  /**
 * 根据源查询日志
 * @param linkSourceObjId
 * @param startTime
 * @param endTime
 * @param pageSize
 * @param pageNum
 * @param obj
 * @return
 */
public int ptQueryLogBySourceObj(String linkSourceObjId, String startTime, String endTime, int pageSize, int pageNum,Object obj){
	  return BusinessJNIAPI.GetInstance().buss_pt_query_log_by_source_obj(linkSourceObjId, startTime, endTime, pageSize, pageNum, obj);
  }
  
  
	/**
	 * At most one retry timer is live at a time. It is created by sipReRegTimer and cancelled on
	 * successful registration or before a new one is made.
	 */
	private Timer sipRegTimer;

	public void sipReRegTimer() {
		// Cancelling the old timer first means repeated failures restart the 2000 ms delay instead
		// of stacking more timers.
		if (sipRegTimer != null) {
			sipRegTimer.cancel();
			sipRegTimer = null;
		}

		sipRegTimer = new Timer();
		// The first run comes 2000 ms after scheduling and then one every 5000 ms, each calling
		// netChangeNotify(0) on the Timer's own thread. A non-zero result is only logged, and the
		// task keeps running until the timer is cancelled.
		sipRegTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				int result = BusinessController.getInstance().netChangeNotify(0);
				if(result != 0) {
					Log.e(TAG, "netChangeNotify != 0");
				}
			}
		}, 2000, 5000L);
	}
  
  /************************************通知回调************************************/
	/*
	 * fd : 句柄
	 * cmd : 接口标识
	 * 0 : 注册成功
	 * 1 : 注册失败
	 * 2 : 注册超时
	 */ 
	public void MainNotifyFun(int fd, int cmd, String buf, int size, Object udata) {
		// Registration state is updated before the event is queued, so when a listener runs,
		// isP2pRegister already reflects this command.
		switch (cmd) {
		case 0:
			// A successful registration stops any pending retry timer.
			isP2pRegister = true;
			if (sipRegTimer != null) {
				sipRegTimer.cancel();
				sipRegTimer = null;
			}
			break;
		case 1:
		case 2:
			isP2pRegister = false;
			// Outside platform mode, a failure or timeout starts, or restarts, the retry timer.
			if (!isPlatform) {
				sipReRegTimer();
			}
			break;
		default:
			break;
		}

		// A new Message is built for each event. fd and cmd travel in arg1 and arg2 and buf in
		// obj, while size and udata are not carried over.
		Message msg = new Message();
		msg.what = MESSAGE_CALLBACK;
		msg.arg1 = fd;
		msg.arg2 = cmd;
		msg.obj = buf;
		handler.sendMessage(msg);
	}
    
  /**
   * Replaces the main listener slot, and passing null stops delivery to it.
   */
  public void setMainNotifyListener(MainNotifyListener listener) {
	  mListener = listener;
  }
  
  /**
   * Fills the second slot, which is notified after the main listener for the same event.
   */
  public void setMainNotifyListenerFromLogonController(MainNotifyListener listener) {
	  mListenerLogonController = listener;
  }

  /**
   * Listeners registered here get size 0 and udata null, because handleMessage supplies those
   * values rather than the ones passed to MainNotifyFun.
   */
  public interface MainNotifyListener {
	  public void MainNotifyFun(int fd, int cmd, String buf, int size, Object udata);
  }
  
  /**
   * As an inner class, the handler reads the outer listener fields at delivery time, so a listener
   * set after an event was queued still receives that event.
   */
  @SuppressLint("HandlerLeak")
private class MyHandler extends Handler {
    public MyHandler(Looper looper) {
        super(looper);
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
             case MESSAGE_CALLBACK:
            	 int fd = msg.arg1;
            	 int cmd = msg.arg2;
            	 String buf = (String) msg.obj;
            	 // Each set listener gets the event in turn, the main listener first and then the
            	 // second slot's listener.
            	 if (mListener != null) {
            		 mListener.MainNotifyFun(fd, cmd, buf, 0, null);
            	 }
            	
            	 if (mListenerLogonController != null) {
            		 mListenerLogonController.MainNotifyFun(fd, cmd, buf, 0, null);
            	 }
            	 break;
             default:
            	 break;
        }
    }
}
  
 //-----------------for sync-----------------------------------------
  public int getAllDeiviceForSync(String username, String password, Object obj) {
	  // The credentials go to the native sync query, and the device list comes back through obj.
	  return BusinessJNIAPI.GetInstance().buss_get_all_device_for_sync(username, password, obj);
  }
  
  //-----------------for hostcfg---------------------------------------------------------------------
  public WebServerInfo getWebServerInfo() {
	  WebServerInfo info = new WebServerInfo();
	  // The native call fills info in place. Only a return of exactly -1 gives null, and any other
	  // status returns the filled object.
	  if (BusinessJNIAPI.GetInstance().buss_get_webserver_info(info) != -1) {
		  return info;
	  }
	  return null;
  }
 
}
