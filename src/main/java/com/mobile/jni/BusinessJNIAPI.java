/*
 * Declares a Java binding to native code: every method except GetInstance is native, so Java fixes
 * only the parameter and return types while the body runs outside the JVM. Callers reach the
 * methods through GetInstance, which lazily creates one shared object and stores it in the public
 * static instance field. The class declares no instance fields, so no state lives on the Java side
 * and Java itself imposes no call order. Many methods take a trailing Object argument, usually
 * named function or a callback name, which the compiler cannot type-check.
 */
package com.mobile.jni;

public class BusinessJNIAPI {
	/**
	 * Public and not final, so any code can read, replace or clear it. GetInstance creates a new
	 * object only while this holds null; otherwise it returns whatever is stored.
	 */
	public static BusinessJNIAPI instance = null;

	/**
	 * Checks instance for null on each call and constructs the object only the first time. Two
	 * calls in a row therefore return the same reference unless instance is reassigned in between.
	 * Because the class has no instance fields, the returned object carries no data of its own.
	 */
	public static BusinessJNIAPI GetInstance() {
		if (instance == null) {
			instance = new BusinessJNIAPI();
		}
		return instance;
	}

	/**
	 * JNI links each native method to a C symbol built from the package, class and method names,
	 * writing each underscore in a name as _1. Renaming or moving any method here changes the
	 * symbol the JVM looks up, and calling it then throws UnsatisfiedLinkError. The function
	 * parameter, like every Object parameter in this class, accepts any reference at compile time.
	 */
	public native int buss_init(String strImei, String strAppServerAddr, Object function);

	/**
	 * Keeps buss_init's arguments in order and adds appSecert and time_zone between
	 * strAppServerAddr and function.
	 */
	public native int buss_init_ex(String strImei, String strAppServerAddr, String appSecert, int time_zone,
			Object function);

	/**
	 * Same as buss_init_ex with withSos inserted before function; for example, function moves from
	 * the fifth to the sixth argument.
	 */
	public native int buss_init_ex1(String strImei, String strAppServerAddr, String appSecert, int time_zone,
			boolean withSos, Object function);

	/**
	 * Adds language as a String between appSecert and time_zone and keeps withSos, making seven
	 * arguments. In buss_refreash_hosts_public and buss_get_all_hosts_public, language is an int
	 * instead, so a value for one form does not fit the other.
	 */
	public native int buss_init_exa(String strImei, String strAppServerAddr, String appSecert, String language, int time_zone,
			boolean withSos, Object function);

	/**
	 * length travels apart from audioData, so it can name fewer bytes than the array holds; Java
	 * does not compare the two before the call.
	 */
	public native int SendAudioData(byte[] audioData, int length);

	public native int buss_is_login();

	public native int buss_update_database();

	public native int buss_init_sdk_demo(Object function);

	public native int buss_test_online(Object function);

	public native int buss_sdk_is_logon(int srcId);

	public native String buss_get_user_info();

	/**
	 * The phone form takes strPhone and strCountryCode, where the email form below takes strName
	 * and strEmail. Both then end with type, time_zone and function in the same order.
	 */
	public native int buss_get_identifycode_by_phone(String strPhone, String strCountryCode, int type, int time_zone,
			Object function);

	public native int buss_get_identifycode_by_email(String strName, String strEmail, int type, int time_zone,
			Object function);

	public native int buss_retrieve_user_password(String username, int type, int time_zone, Object function);

	public native int buss_user_registe(String username, String password, Object function);

	public native int buss_check_identity_code(String username, String identityCode, Object function);

	/**
	 * time_zone and clientType are adjacent ints, so swapping them still compiles.
	 */
	public native int buss_login(String username, String password, int time_zone, int clientType, Object function);

	public native int buss_visitor_login(Object function);

	public native int buss_modify_password(String username, String newpassword, Object function);

	public native int buss_modify_username(String newusername, Object function);

	public native int buss_set_password(String newpassword, String identityCode, Object function);

	public native int buss_logout();

	public native int buss_refreash_hosts(Object function);

	/**
	 * start and count are plain ints with no range check in Java, so a negative or zero value
	 * reaches native code unchanged. Here language is an int, unlike the String in buss_init_exa.
	 */
	public native int buss_refreash_hosts_public(int start, int count, int time_zone, int language, boolean flag,
			Object function);

	public native int buss_start_task(int nHandle);

	public native int buss_stop_task(int nHandle);

	/**
	 * Has the same signature as buss_stop_task, so the compiler cannot flag a call to the wrong
	 * one; only the name selects the native entry.
	 */
	public native int buss_stop_task_ex(int nHandle);

	public native String buss_get_all_hosts();

	public native String buss_get_all_hosts_public(int language);

	public native int buss_bind_phone_num(String username, String strPhone, Object function);

	public native int buss_bind_email(String username, String strEmail, Object function);

	public native String buss_get_host_info_by_qrcode(String strQrcode);

	/**
	 * buss_get_host_info_by_qrcode returns a String directly and takes no callback, while this
	 * method returns an int and takes function.
	 */
	public native int buss_add_host_by_qrcode(String strQrcode, String srcChnnlName, Object function);

	public native int buss_add_host_by_id(String hostNo, String clientId, Object function);

	public native int buss_modify_host_caption(String strHostId, String caption, Object function);

	public native int buss_modify_host_caption_ex(String strHostId, String caption, Object function);

	public native int buss_get_Hostinfo(String strHostId, Object function);

	public native int buss_modify_channel_caption(String strChannelId, String caption);

	/**
	 * Logon takes a String host id while buss_sdk_logoff_host takes an int nHandle, so the value
	 * passed to one is not the type the other expects.
	 */
	public native int buss_sdk_logon_host(String strHostId);

	public native int buss_sdk_logoff_host(int nHandle);

	public native String buss_get_record_files(int type, int showMode);

	public native String buss_get_all_record_files();

	/**
	 * nStartTime and nEndTime are typed Object rather than a numeric type, so the compiler accepts
	 * any reference for them. offset and type are plain ints passed through unchecked.
	 */
	public native int buss_add_record_file(String strFileName, String strDeviceId, Object nStartTime, Object nEndTime,
			int type, String filePath, int offset, String channelId);

	public native int buss_get_alarm_infos(int lastId, int time_zone, Object function);

	public native int buss_add_feedback(String content, Object function);

	public native int buss_get_share_users_of_host(String srcId, Object function);

	public native int buss_share_host_to_user(String username, String srcId, Object function);

	public native int buss_disshare_host_to_user(String username, String srcId, Object function);

	public native int buss_share_host_to_pubilc(String srcId, Object function);

	public native int buss_disshare_host_to_pubilc(String srcId, Object function);

	public native int buss_delete_host(String srcId, Object function);

	public native int buss_get_lastest_version(int sversion, Object function);

	public native int buss_delete_record_file(int type);

	public native int buss_delete_record_file_by_path(String strFilePath);

	public native int buss_delete_all_record_file();

	/**
	 * The three trailing handles are all Object, so passing them in the wrong order still
	 * compiles.
	 */
	public native int buss_sdk_realplay_start(int nHandle, Object wndHandle, Object dataHandle, Object connectHandle);

	public native int buss_sdk_realplay_stop(int nHandle);

	public native int buss_sdk_realplay_get_rx_bytes_per_sec(int nHandle);

	public native int buss_sdk_realplay_capture_pic(int nHandle, int scale, String fileName);

	public native int buss_sdk_ptz_control(int nHandle, int nPTZCmd, Object flag);

	/**
	 * Drops nPTZCmd and the Object flag and passes a single ptzWebData object instead; the _ex2
	 * form adds nSpeed after it.
	 */
	public native int buss_sdk_ptz_control_ex(int nHandle, Object ptzWebData);

	public native int buss_sdk_ptz_control_ex2(int nHandle, Object ptzWebData, int nSpeed);

	public native int buss_sdk_start_talk(int nHandle, Object wndHandle, int serverId, Object channleId);

	/**
	 * Takes the int server id before wndHandle and adds sessionType, whereas buss_sdk_start_talk
	 * takes wndHandle first and the server id after it.
	 */
	public native int buss_sdk_start_channel_talk(int nHandle, int iserverId, Object wndHandle, int sessionType,
			Object channleId);

	public native int buss_sdk_stop_talk(int nHandle);

	public native int buss_sdk_start_record(int nHandle, String nFrom);

	public native int buss_sdk_stop_record(int nHandle);

	public native int buss_sdk_stop_all_record(int nHandle);

	public native int buss_sdk_realplay_open_sound(int nHandle);

	public native int buss_sdk_realplay_close_sound(int nHandle);

	public native int buss_sdk_realplay_set_volumn(int nHandle, int value);

	/**
	 * An int argument would be a copy the native side cannot change for the caller, while an int[]
	 * shares its elements. Native code can therefore hand a value back through value alongside the
	 * int return. The other volume getters use the same form.
	 */
	public native int buss_sdk_realplay_get_volumn(int nHandle, int[] value);

	public native int buss_sdk_find_file(int nHandle, int srcChnnlNum, int sType, String fileName, Object nStartTime,
			Object hisFileInfo, Object function);

	public native int buss_pt_sdk_find_file_ex(int nHandle, Object nStartTime, Object nEndTime, Object param);

	public native int buss_sdk_find_file_close(int nHandle);

	/**
	 * Both arrays are shared with native code, which can write numbers into pTFileData and store
	 * references into the slots of file during the call.
	 */
	public native int buss_sdk_find_file_next(int nHandle, int[] pTFileData, Object[] file);

	public native int buss_sdk_hardplay_capture_pic(int nHandle, int quality, String strPicFileName);

	public native int buss_sdk_hardplay_start(int bType, int nSrvID, Object wndHandle, Object dataHandle,
			Object connectHandle);

	public native int buss_sdk_hardplay_start_ex(int nHandle, int snHandle, Object wndHandle, Object dataHandle,
			Object connectHandle);

	public native int buss_sdk_hardplay_stop(int nHandle);

	/**
	 * bVaule is an Object with the int bValuse next to it. pnValueSize is an int[] that native
	 * code can write into for the caller.
	 */
	public native int buss_sdk_hardplay_control(int nHandle, int nVCRCtrlParam, Object bVaule, int bValuse,
			int[] pnValueSize);

	public native int buss_sdk_hardplay_open_audio(int nVHandle);

	public native int buss_sdk_hardplay_close_audio(int nVHandle);

	public native int buss_sdk_hardplay_set_volumn(int nVHandle, int nVolume);

	public native int buss_sdk_hardplay_get_volumn(int nVHandle, int[] nVolume);

	public native int buss_sdk_play_open_file(int nHandle, Object wndHandle, String fileName);

	public native int buss_sdk_play_close_file(int nHandle);

	public native int buss_sdk_play_capture_pic(int nHandle, int scale, String fileName);

	public native int buss_sdk_play_pause(int nHandle);

	public native int buss_sdk_play_open_audio(int nHandle);

	public native int buss_sdk_play_close_audio(int nHandle);

	public native int buss_sdk_play_set_volumn(int nHandle, int nVolume);

	public native int buss_sdk_play_get_volumn(int nHandle, int[] nVolume);

	public native int buss_sdk_play_get_play_time(int nHandle);

	public native int buss_sdk_play_get_total_time(int nHandle);

	public native int buss_sdk_play_set_pos(int nHandle, int nPos);

	public native int buss_sdk_play_get_pos(int nHandle);

	public native int buss_make_qrcode_picture(String strText, String strFilePathName);

	public native int buss_update_host_click_rate(String strHostId, Object function);

	public native int buss_sdk_set_system_config(String base64Data);

	public native String buss_sdk_get_system_config();

	public native int buss_sdk_set_sys_config(String param1, String param2);

	public native String buss_sdk_get_sys_config(String param);

	/**
	 * Order is handle, command, channel. buss_sdk_set_config_ex and buss_sdk_get_config_ex put the
	 * channel before the command, and since both are ints, a mixed-up call still compiles.
	 */
	public native int buss_sdk_set_config(int nHandle, int nCmd, int nChannel, Object InBuffer);

	public native int buss_sdk_get_config(int nHandle, int nCmd, int nChannel, Object InBuffer);

	public native int buss_sdk_set_config_ex(int nHandle, int nChannelNo, int nCommand, Object InBuffer,
			Object OutBuffer);

	public native int buss_sdk_get_config_ex(int nHandle, int nChannelNo, int nCommand, Object InBuffer,
			Object OutBuffer);

	public native int buss_get_unread_alarm_num(Object function);

	public native int buss_read_alarm_info(String alarmId, Object function);

	public native int buss_sdk_register_filter(int nHandle, String wndHandle, Object recievefun);

	public native int buss_sdk_play_play(int nHandle);

	public native int buss_sdk_play_stop(int nHandle);

	public native int buss_sdk_play_step(int nHandle);

	public native int buss_sdk_play_fast(int nHandle, int nSpeed);

	public native int buss_sdk_play_fastbackward(int nHandle);

	public native int buss_read_all_alarm_info(Object pfn_cb);

	public native int buss_sdk_get_picture(String strSrcId, String fileName, int type, int channelId, Object nTime,
			int length, Object fun);

	public native int buss_get_alarm_info_by_alarm_id(String id, Object function);

	public native int buss_net_change_notify(int iNetType);

	public native int buss_set_receive_alarm_enable(int flag, Object function);

	public native int buss_get_receive_alarm_enable(Object function);

	public native int buss_delete_all_alarm(Object function);

	public native int buss_delete_alarms(String nID, Object function);

	public native int buss_delete_alarms_no_user(String nID, Object function);

	public native int buss_sdk_talk_control(int nHandle, int nCmd, int nPara);

	public native int buss_sdk_set_video_quality(int nHandle, int channelId, int streamId, int quality);

	/**
	 * Extends buss_sdk_set_video_quality with width, height, fps and kbps appended after quality,
	 * all unchecked ints.
	 */
	public native int buss_sdk_set_video_quality_ex(int nHandle, int channelId, int streamId, int quality, int width,
			int height, int fps, int kbps);

	public native int buss_set_fluent(String strSerial, int streamId, int width, int height, int fps);

	/**
	 * Appends kbps, profile and i_kbps after fps to buss_set_fluent's arguments, giving one String
	 * followed by seven ints. Argument order is the only guard against mixups.
	 */
	public native int buss_set_fluent_ex(String strSerial, int streamId, int width, int height, int fps, int kbps,
			int profile, int i_kbps);

	public native String buss_get_fluent(String strHostId, int channelId);

	/**
	 * Version parts come as int-then-String pairs, four pairs in all, before function.
	 * buss_modify_device_version and its _ex form pair them the other way, String then int.
	 */
	public native int buss_is_have_new_version(int majorversion, String majorversionname, int minorversion,
			String minorversionname, int revisionversion, String revisionversionname, int buildversion,
			String buildversionname, Object function);

	public native int buss_add_ddns_host(Object data_s, Object function);

	public native int buss_sdk_logon_host_by_type(String lsgontype, int sHandle, Object channelId);

	public native int buss_modify_ddns_host(Object data_s, Object function);

	public native int buss_synchronize_host(Object function);

	public native int buss_set_wifi_info(String ssid, String key, boolean bIsContainKey);

	public native String buss_get_wifi_info(String ssid);

	public native int buss_sdk_start_search_smart_ipc(String strLocalIP, String strWifiName, String strWifiPWD,
			String strQR, Object obj);

	public native int buss_sdk_stop_search_smart_ipc(int handle);

	public native int buss_sdk_search_finished_response(Object func);

	public native int buss_sdk_search_external_device(int hostId, int arg1, Object arg2);

	public native int buss_sdk_manage_external_device(int hostId, int arg1, String arg2, Object arg3, Object arg4);

	public native int buss_sdk_get_external_device_list(int hostId, Object arg1);

	public native int buss_set_video_decrypt(int channelno, String strpasswd, String mac);

	public native String buss_get_video_decrypt(int channelno, String strUniq);

	public native int buss_sdk_video_decrypt(int channelno, String strpasswd);

	public native int buss_sdk_play_set_video_decrypt(int nHandle, String strpasswd);

	public native int buss_sdk_get_audio_recording_list(int hostId, Object function);

	public native int buss_sdk_manage_audio_recording(int mHostHandle, int cmd, Object params, int len, Object filter);

	public native int buss_sdk_start_record_amr(int playerId, String fileName);

	public native int buss_sdk_stop_record_amr(int playerId);

	public native int buss_sdk_delete_audio_recording(int hostId, String param_value, Object function);

	public native int buss_sdk_play_audio_recording(int srcId, String param_value, Object data);

	public native int buss_sdk_start_audio_arm_play(int PlayID, String filePathName);

	public native int buss_sdk_stop_audio_arm_play(int PlayID);

	public native String buss_get_server_url();

	public native String buss_sdk_get_qrcode(String device_type, String mac, String key);

	public native int buss_sdk_start_search_smart_ipc_ex(int nInterval, String strLocalIP, String sRemoteIp,
			String nHostId, String strQR, Object obj);

	public native String buss_get_peripheral_name(String pName_s, int deviceCode);

	public native int buss_get_maintenance(Object pfn_cb);

	public native int buss_device_is_belong_user(String userName, String pPwd, Object fun);

	public native int buss_get_device_version_info(String strHostId, Object pfn_cb);

	public native int buss_get_device_version_info_ex(String strHostId, Object pfn_cb);

	/**
	 * Parts arrive as String-then-int pairs, four in all, followed by strHostId and pfn_cb.
	 * Passing an int first, in buss_is_have_new_version's order, does not compile here.
	 */
	public native int buss_modify_device_version(String majorversion, int majorversionname, String minorversion,
			int minorversionname, String revisionversion, int revisionversionname, String buildversion,
			int buildversionname, String strHostId, Object pfn_cb);

	public native int buss_modify_device_version_ex(String majorversion, int majorversionname, String minorversion,
			int minorversionname, String revisionversion, int revisionversionname, String buildversion,
			int buildversionname, String strHostId, Object pfn_cb);

	public native int buss_get_share_host_channel_user_info(String strHostId, Object function);

	public native int buss_get_share_channel_user_info(String strChannelId, Object function);

	public native int buss_share_host_channel_to_user(String username, String strHostId, String strNdChannelLst,
			Object function);

	public native int buss_dis_share_host_channel_to_user(String usernamelst, Object function);

	public native int buss_sdk_logon_host_by_p2ptype(String strHostId);

	public native int buss_add_local_p2p_host(Object data);

	public native int buss_modify_local_p2p_host(Object data);

	public native int buss_modify_local_p2p_host_ex(Object data);

	public native int buss_synchronize_local_hosts_to_platform(String username, int hostId, int channelLst);

	public native int buss_get_host_channel_count(String hostId, Object function);

	public native int buss_modify_host_is_online(String strHostId, int isOnline);

	public native int buss_add_favorite_group(String groupId, String strCaption);

	public native int buss_add_favorite_group_ex(String strGroupId, String strCaption);

	public native int buss_modify_favorite_group(String groupId, String strCaption);

	public native int buss_delete_favorite_group(String groupId);

	public native int buss_add_favorite_group_channel(String groupId, String strHostId);

	public native int buss_add_favorite_group_channel_ex(String groupId, String strHostId, String strChannelNo);

	public native int buss_delete_favorite_group_channel(String groupId, String strHostId);

	public native String buss_get_all_favorite_group();

	public native String buss_get_all_favorite_group_ex();

	public native String buss_get_group_by_groupid(String groupId);

	public native String buss_get_group_by_groupid_ex(String strGroupId);

	public native String buss_get_host_cloud_info(String hostId);

	public native int buss_set_host_cloud_info(String hostId, String cloudId, Object function);

	public native int buss_add_cloud_account(Object param_value);

	public native int buss_modify_cloud_account(Object param_value);

	public native int buss_delete_cloud_account(String param_value);

	public native String buss_get_all_cloud_account();

	public native int buss_add_cloud_record_strategy(Object param_value);

	public native int buss_modify_cloud_record_strategy(Object param_value);

	public native int buss_delete_cloud_record_strategy(String param_value);

	public native String buss_get_all_cloud_record_strategy();

	/**
	 * nCount travels apart from the three arrays. Native code can write into pChannelType and
	 * pFirstChannelNo and store Strings into ppChannelName, and Java does not check that the
	 * arrays have nCount elements.
	 */
	public native int buss_sdk_get_channel_config(int handle, int nCount, int[] pChannelType, int[] pFirstChannelNo,
			String[] ppChannelName);

	public native String buss_get_ordinary_search_record_files(String hostId);

	public native String buss_get_senior_search_record_files(String hostId, String strDate, String[] arg);

	public native int buss_get_alarm_info_by_host_list(String hostList, int page, int nPageSize, Object func);

	public native int buss_sign_alarms_as_readed(String ALARMID_LST, Object func);

	public native int buss_sign_all_alarms_as_readed(String ALARMID_LST, Object func);

	public native int buss_get_download_url(int strfile_name, int alarm_id, Object function);

	/**
	 * data_s is an Object[], so its elements are not type-checked either.
	 */
	public native int buss_add_channels(String strHostId, Object[] data_s);

	public native String buss_get_ip_by_hostid(String strHostId);

	/**
	 * Takes thirteen arguments. port, openId and tipTime are three ints in a row, and agentId,
	 * timeStamp, sign and id are four Strings in a row, so swapped values compile without warning.
	 */
	public native int buss_pt_login(String server_ip, String username, String password, int port, int openId,
			int tipTime, String agentId, String timeStamp, String sign, String id, int time_zone,
			String language, Object funPtLoginCallBack);

	public native int buss_pt_query_dev_tree(String userid, Object function);

	/**
	 * updatetime is the only long parameter in the class, so an int argument widens to it
	 * automatically.
	 */
	public native int buss_pt_query_obj_by_parent_id(String parentid, String devicetype, String searchUpperDevId,
			long updatetime, String userid, Object fun);

	public native int buss_pt_query_area_channel_num(String area_id, Object fun);

	public native int buss_pt_get_all_ms(Object fun);

	public native int buss_pt_get_resource_tree(String userid, String areaid, String targetUserid, Object fun);

	public native int buss_pt_get_custom_tree(String customId, String area_obj_id, String user_id, Object fun);

	public native int buss_pt_get_item_by_id(String id, String area_obj_id, Object fun);

	public native int buss_pt_query_search_tree_by_type(String upperId, String search, String searchType, int index,
			int count, String userid, String rootId, Object fun);

	public native int buss_pt_get_user_info_by_user_id(String user_id, String strSession, Object fun_cb);

	/**
	 * buss_pt_init_ex shares no arguments with this method: it takes localFilesDir and pfn_cb
	 * only.
	 */
	public native int buss_pt_init(String businnesskey, String proId, String token, Object function);

	public native int buss_pt_init_ex(String localFilesDir, Object pfn_cb);

	public native int buss_pt_get_objs_by_area_id(String area_id, String user_id, Object callback);

	public native int buss_pt_get_rec_template(String area_id, String template_id, String user_id, String strSession,
			int page_index, Object callback);

	/**
	 * start_time and end_time are Strings here, whereas other time values in the class come as
	 * Object or long, so each call must build them to match its own declaration.
	 */
	public native int buss_pt_query_log_by_source_obj(String user_id, String start_time, String end_time,
			int page_index, int page_size, Object callback);

	public native int buss_get_all_device_for_sync(String source_obj_id, String source_obj_name, Object callback);

	public native int buss_get_webserver_info(Object callback);
}
