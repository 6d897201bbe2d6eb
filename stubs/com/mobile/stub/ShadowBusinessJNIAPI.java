/*
 * STAND-IN for the maker's native business SDK (libbusiness and the libraries it loads), which
 * cannot be had. A Robolectric shadow that gives every native method of BusinessJNIAPI that the
 * library calls a plain in-memory body: handles from one counter, callback tasks delivered by
 * buss_start_task, registration notices, and each get answering what its add or set stored, in
 * the JSON shape BusinessController reads. Media calls drive the players registered with
 * SW_DecodePlayerJNIAPI (see ShadowSWDecodePlayerJNIAPI), or, once an app registers one with
 * HW_DecodePlayerJNIAPI, the hardware players, fed one H.264 access unit. Parameters follow
 * BusinessController's names where they differ from the native declaration.
 */
package com.mobile.stub;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mobile.common.vo.Channel;
import com.mobile.common.vo.CloudAccount;
import com.mobile.common.vo.CloudRecordStrategy;
import com.mobile.common.vo.CloudRecordTemplate;
import com.mobile.common.vo.ExternalDeviceInfo;
import com.mobile.common.vo.Host;
import com.mobile.jni.BusinessJNIAPI;
import com.mobile.jni.HW_DecodePlayerJNIAPI;
import com.mobile.jni.SW_DecodePlayerJNIAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = BusinessJNIAPI.class, isInAndroidSdk = false)
public class ShadowBusinessJNIAPI {

	/** The frame the stand-in decodes: 352x288, RGB_565, one solid colour. */
	public static final int FRAME_WIDTH = 352;
	public static final int FRAME_HEIGHT = 288;
	public static final int FRAME_COLOR = Color.GREEN;
	static final int FRAME_BYTES = FRAME_WIDTH * FRAME_HEIGHT * 2;
	/** 100 ms of 8 kHz mono 16-bit sound per refresh. */
	static final int PCM_BYTES = 1600;
	/** The access unit a hardware player gets: Annex B start code, then an IDR slice. */
	static final byte[] ACCESS_UNIT = { 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x00 };

	private int counter = 0;
	private final Map<Integer, Object[]> tasks = new HashMap<Integer, Object[]>();
	private final Map<Integer, Handle> handles = new HashMap<Integer, Handle>();

	private Object notifyObject;
	/** What init was given: the server address, and the TLS flag. */
	public String serverAddress = "";
	public boolean tls;

	private final Map<String, String> users = new HashMap<String, String>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private JSONObject user;
	private String userPassword;

	final Map<String, JSONObject> hosts = new LinkedHashMap<String, JSONObject>();
	private final List<JSONObject> records = new ArrayList<JSONObject>();
	private final Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> cloudAccounts = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> hostClouds = new HashMap<String, String>();
	private final Map<String, JSONObject> strategies = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> values = new HashMap<String, String>();
	private String systemConfig = "";
	private int receiveAlarm;
	/** The host list last handed to buss_get_alarm_info_by_host_list. */
	public String alarmHostList;

	/** One handle's state. */
	static class Handle {
		final String kind;
		final String hostId;
		Object video, audio, collect;
		boolean hard;
		int volume, pos;
		File file;

		Handle(String kind, String hostId) {
			this.kind = kind;
			this.hostId = hostId;
		}
	}

	// ---------------------------------------------------------------- helpers

	/** Calls a method by name on an object, as the native side does through JNI. */
	static Object call(Object target, String name, Object... args) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == args.length) {
					try {
						m.setAccessible(true);
						return m.invoke(target, args);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		throw new IllegalArgumentException(name + " not found on " + target.getClass());
	}

	static int intField(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.getInt(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static JSONObject json(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			put(o, (String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static void put(JSONObject o, String key, Object value) {
		try {
			o.put(key, value == null ? "" : value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static String array(Iterable<JSONObject> items) {
		JSONArray a = new JSONArray();
		for (JSONObject o : items) {
			a.put(o);
		}
		return a.toString();
	}

	private int next() {
		return ++counter;
	}

	private int task(Object callback, JSONObject reply) {
		int fd = next();
		tasks.put(fd, new Object[] { callback, reply.toString() });
		return fd;
	}

	private int task(Object callback, boolean ok) {
		return task(callback, json("ret", ok ? 0 : -1));
	}

	private int newHandle(String kind, String hostId) {
		int h = next();
		handles.put(h, new Handle(kind, hostId));
		return h;
	}

	private Handle handle(int h, String kind) {
		Handle handle = handles.get(h);
		return handle != null && handle.kind.equals(kind) ? handle : null;
	}

	private int valid(int h) {
		return handles.containsKey(h) ? 0 : -1;
	}

	private void register() {
		call(notifyObject, "MainNotifyFun", 0, 0, "", 0, null);
	}

	private int init(String server, Object notify) {
		notifyObject = notify;
		serverAddress = server;
		register();
		return 0;
	}

	private String userId() {
		return user == null ? "" : user.optString("id");
	}

	private JSONObject channel(String hostId) {
		for (JSONObject h : hosts.values()) {
			JSONArray chs = h.optJSONArray("channels");
			for (int i = 0; i < chs.length(); i++) {
				if (chs.optJSONObject(i).optString("id").equals(hostId)) {
					return chs.optJSONObject(i);
				}
			}
		}
		return null;
	}

	private static JSONArray channels(String hostId, int count) {
		JSONArray a = new JSONArray();
		for (int n = 1; n <= count; n++) {
			a.put(json("id", hostId + "-" + n, "caption", "CH" + n, "thumbnailPath", "", "num", n));
		}
		return a;
	}

	private JSONObject newHost(String caption, String productId, int channelCount) {
		String id = String.valueOf(next());
		JSONObject h = json("id", id, "caption", caption, "qrcode", productId, "devTypeCaption", "",
				"productId", productId, "funcList", "", "devTypeId", 0, "channelCount", channelCount,
				"alarmInCount", 0, "isPublic", 0, "ownerId", userId(), "isOnLine", 0, "connType", 0,
				"connSubType", 0, "devAddress", "", "serverUserName", "", "serverPassword", "", "userName", "",
				"password", "", "port", 0, "wgVersion", "", "isHaveNewVersion", 0, "ability", "",
				"channels", channels(id, channelCount));
		hosts.put(id, h);
		return h;
	}

	/** Copies a Host object's fields into a stored host, as the SDK reads them from the object. */
	private static void fromHost(JSONObject h, Host host) {
		int count = host.getiChannelCount() > 0 ? host.getiChannelCount() : 1;
		if (count != h.optInt("channelCount")) {
			put(h, "channels", channels(h.optString("id"), count));
		}
		Object[] kv = { "caption", host.getStrCaption(), "qrcode", host.getStrQrcode(), "devTypeCaption",
				host.getStrDevTypeCaption(), "productId", host.getStrProductId(), "funcList", host.getStrFuncList(),
				"devTypeId", host.getiDevTypeId(), "channelCount", count, "alarmInCount", host.getiAlarmInCount(),
				"isOnLine", host.getIsOnline(), "connType", host.getiConnType(), "connSubType",
				host.getiSubConnType(), "devAddress", host.getAddress(), "serverUserName", host.getServerUsername(),
				"serverPassword", host.getServerPassword(), "userName", host.getUsername(), "password",
				host.getPassword(), "port", host.getiPort(), "wgVersion", host.getWgVersion(), "isHaveNewVersion",
				host.isNeedUpdate() ? 1 : 0, "ability", host.getStrAblity() };
		for (int i = 0; i < kv.length; i += 2) {
			put(h, (String) kv[i], kv[i + 1]);
		}
		if (host.getExtDevInfos() != null) {
			for (ExternalDeviceInfo info : host.getExtDevInfos()) {
				putExternal(h, info);
			}
		}
	}

	private static void putExternal(JSONObject h, ExternalDeviceInfo info) {
		JSONArray list = h.optJSONArray("extList");
		JSONArray kept = new JSONArray();
		for (int i = 0; list != null && i < list.length(); i++) {
			if (list.optJSONObject(i).optInt("num") != info.getiNum()) {
				kept.put(list.optJSONObject(i));
			}
		}
		kept.put(json("id", info.getStrId(), "num", info.getiNum(), "caption", info.getStrCaption(), "isDefault",
				info.getIsDefault(), "model", info.getiModel(), "type", info.getiType()));
		put(h, "extList", kept);
	}

	private int hostTask(String hostId, Object callback) {
		return task(callback, hosts.containsKey(hostId));
	}

	private int rename(String hostId, String caption, Object callback) {
		boolean ok = hosts.containsKey(hostId) && !empty(caption);
		if (ok) {
			put(hosts.get(hostId), "caption", caption);
		}
		return task(callback, ok);
	}

	private int setPublic(String hostId, int flag, Object callback) {
		if (hosts.containsKey(hostId)) {
			put(hosts.get(hostId), "isPublic", flag);
		}
		return hostTask(hostId, callback);
	}

	private int modifyHost(Object data) {
		Host host = (Host) data;
		JSONObject h = host == null ? null : hosts.get(host.getStrId());
		if (h == null) {
			return -1;
		}
		fromHost(h, host);
		return 0;
	}

	private JSONObject group(String groupId) {
		return groupId == null ? null : groups.get(groupId);
	}

	private int addToGroup(JSONObject g, String channelId, String caption) {
		JSONObject ch = channel(channelId);
		if (g == null || (ch == null && empty(caption))) {
			return -1;
		}
		g.optJSONArray("channels").put(json("channelId", channelId, "channelCaption",
				empty(caption) ? ch.optString("caption") : caption));
		return 0;
	}

	private int newGroup(String groupName, String... channelIds) {
		if (empty(groupName)) {
			return -1;
		}
		String id = String.valueOf(next());
		JSONObject g = json("groupId", id, "groupName", groupName, "channels", new JSONArray());
		for (String channelId : channelIds) {
			if (!empty(channelId) && addToGroup(g, channelId, null) != 0) {
				return -1;
			}
		}
		groups.put(id, g);
		return 0;
	}

	private int putCloudAccount(Object param, boolean add) {
		CloudAccount a = (CloudAccount) param;
		String id = add && empty(a.getCloudId()) ? String.valueOf(next()) : a.getCloudId();
		if (add == cloudAccounts.containsKey(id)) {
			return -1;
		}
		cloudAccounts.put(id, json("cloudId", id, "cloudType", a.getCloudType(), "username", a.getUsername(),
				"password", a.getPassword()));
		return 0;
	}

	private int putStrategy(Object param, boolean add) {
		CloudRecordStrategy s = (CloudRecordStrategy) param;
		String id = add && empty(s.getId()) ? String.valueOf(next()) : s.getId();
		if (add == strategies.containsKey(id)) {
			return -1;
		}
		JSONArray templates = new JSONArray();
		for (CloudRecordTemplate t : Arrays.asList(s.getWeek1template(), s.getWeek2template(), s.getWeek3template(),
				s.getWeek4template(), s.getWeek5template(), s.getWeek6template(), s.getWeek7template())) {
			if (t != null) {
				templates.put(json("id", t.getId(), "week", t.getWeek(), "oneStartTime", t.getOneStartTime(),
						"oneEndTime", t.getOneEndTime(), "twoStartTime", t.getTwoStartTime(), "twoEndTime",
						t.getTwoEndTime(), "threeStartTime", t.getThreeStartTime(), "threeEndTime",
						t.getThreeEndTime(), "fourStartTime", t.getFourStartTime(), "fourEndTime",
						t.getFourEndTime()));
			}
		}
		strategies.put(id, json("id", id, "caption", s.getCaption(), "timerRecordEnable", s.getTimerRecordEnable(),
				"alarmRecordEnable", s.getAlarmRecordEnable(), "strategyTime", s.getStrategyTime(), "templates",
				templates));
		return 0;
	}

	// ---------------------------------------------------------------- media helpers

	private static ShadowSWDecodePlayerJNIAPI player() {
		return Shadow.extract(SW_DecodePlayerJNIAPI.GetInstance());
	}

	private static ShadowHWDecodePlayerJNIAPI hardware() {
		return Shadow.extract(HW_DecodePlayerJNIAPI.GetInstance());
	}

	/** The controller a handle's players come from: the hardware one when registered. */
	private static Object controller(boolean hard) {
		return hard ? hardware().controller : player().controller;
	}

	/** The stand-in's own frame, in RGB_565. */
	private static byte[] ownFrame() {
		byte[] frame = new byte[FRAME_BYTES];
		short pixel = (short) (((Color.red(FRAME_COLOR) >> 3) << 11) | ((Color.green(FRAME_COLOR) >> 2) << 5)
				| (Color.blue(FRAME_COLOR) >> 3));
		for (int i = 0; i < FRAME_BYTES; i += 2) {
			frame[i] = (byte) pixel;
			frame[i + 1] = (byte) (pixel >> 8);
		}
		return frame;
	}

	/**
	 * Starts a stream on a logon handle: the registered controller builds a player on the surface
	 * named by info.m_lHwnd, and the first frame, or for a hardware player one access unit, is
	 * written into its buffer and shown.
	 */
	private int play(int logon, Object info) {
		Handle l = handle(logon, "logon");
		boolean hard = hardware().controller != null;
		if (l == null || info == null || controller(hard) == null) {
			return -1;
		}
		int p = next();
		Object video = call(controller(hard), hard ? "createHWVideoPlayer" : "createSWVideoPlayer", p,
				intField(info, "m_lHwnd"), FRAME_WIDTH, FRAME_HEIGHT, 0, 0);
		if (video == null || video instanceof Integer) {
			return -1;
		}
		Handle h = new Handle("play", l.hostId);
		h.video = video;
		h.hard = hard;
		handles.put(p, h);
		if (hard) {
			System.arraycopy(ACCESS_UNIT, 0, hardware().video.get(p), 0, ACCESS_UNIT.length);
			call(video, "refreashVideoView", ACCESS_UNIT.length);
		} else {
			System.arraycopy(ownFrame(), 0, player().video.get(p), 0, FRAME_BYTES);
			call(video, "refreashVideoView");
		}
		return p;
	}

	private int stopPlay(int p) {
		Handle h = handle(p, "play");
		if (h == null) {
			return -1;
		}
		sound(p, false);
		call(h.video, "destroyVideo");
		handles.remove(p);
		return 0;
	}

	private int sound(int p, boolean on) {
		Handle h = handle(p, "play");
		if (h == null) {
			return -1;
		}
		if (on && h.audio == null) {
			h.audio = call(controller(h.hard), "createAudioPlayer", p, 8000, 1, 16);
			if (h.audio == null || h.audio instanceof Integer) {
				h.audio = null;
				return -1;
			}
			call(h.audio, "startAudio");
			byte[] pcm = (h.hard ? hardware().audio : player().audio).get(p);
			for (int i = 0; i < PCM_BYTES; i += 2) {
				short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 2 / 8000.0));
				pcm[i] = (byte) s;
				pcm[i + 1] = (byte) (s >> 8);
			}
			call(h.audio, "refreashAudio", PCM_BYTES);
		} else if (!on && h.audio != null) {
			call(h.audio, "stopAudio");
			call(h.audio, "destroyAudio");
			h.audio = null;
		}
		return 0;
	}

	/** The current frame of a handle: the player's buffer, or the first frame of an opened file. */
	private byte[] frame(int h) {
		Handle handle = handles.get(h);
		try {
			if (handle != null && handle.kind.equals("play")) {
				return handle.hard ? ownFrame() : player().video.get(h);
			}
			if (handle != null && handle.kind.equals("file") && handle.file.length() >= FRAME_BYTES) {
				return Files.readAllBytes(handle.file.toPath());
			}
		} catch (IOException e) {
			return null;
		}
		return null;
	}

	/** Writes the current frame: a PNG picture, or the raw frame for a recording. */
	private int writeFrame(int h, String fileName, boolean picture) {
		byte[] frame = frame(h);
		if (frame == null || empty(fileName)) {
			return -1;
		}
		try (OutputStream out = new FileOutputStream(fileName)) {
			if (picture) {
				Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
				bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frame, 0, FRAME_BYTES));
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} else {
				out.write(frame, 0, FRAME_BYTES);
			}
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	private int setVolume(int h, int volume) {
		if (!handles.containsKey(h)) {
			return -1;
		}
		handles.get(h).volume = volume;
		return 0;
	}

	private int getVolume(int h, int[] volume) {
		if (!handles.containsKey(h) || volume == null || volume.length == 0) {
			return -1;
		}
		volume[0] = handles.get(h).volume;
		return 0;
	}

	private int talk(int logon) {
		ShadowSWDecodePlayerJNIAPI sw = player();
		if (handle(logon, "logon") == null || sw.controller == null) {
			return -1;
		}
		int t = next();
		Object collect = call(sw.controller, "createAudioRecord", t, 8000, 1, 16);
		if (collect == null || (Integer) call(collect, "startRecord") != 0) {
			return -1;
		}
		Handle h = new Handle("talk", handles.get(logon).hostId);
		h.collect = collect;
		handles.put(t, h);
		return t;
	}

	// ---------------------------------------------------------------- start and registration

	@Implementation
	protected int buss_init_exa(String db_path, String app_path, String dump_path, String imei, int version,
			boolean tls_enable, Object function) {
		tls = tls_enable;
		return init(app_path, function);
	}

	@Implementation
	protected int buss_init_sdk_demo(Object function) {
		return init(serverAddress, function);
	}

	@Implementation
	protected int buss_pt_init(String dbPath, String appPath, String dumpPath, Object function) {
		return init(appPath, function);
	}

	@Implementation
	protected int buss_pt_init_ex(String localFilesDir, Object pfn_cb) {
		return init(serverAddress, pfn_cb);
	}

	@Implementation
	protected int buss_net_change_notify(int iNetType) {
		if (notifyObject == null) {
			return -1;
		}
		register();
		return 0;
	}

	@Implementation
	protected String buss_get_server_url() {
		return serverAddress;
	}

	@Implementation
	protected int buss_update_database() {
		return 0;
	}

	@Implementation
	protected int buss_test_online(Object function) {
		return task(function, notifyObject != null);
	}

	// ---------------------------------------------------------------- tasks

	@Implementation
	protected int buss_start_task(int nHandle) {
		Object[] t = tasks.get(nHandle);
		if (t == null) {
			return -1;
		}
		if (t[0] != null) {
			String reply = (String) t[1];
			call(t[0], "MessageNotify", nHandle, reply, reply.length(), 0);
		}
		return 0;
	}

	@Implementation
	protected int buss_stop_task(int nHandle) {
		return tasks.remove(nHandle) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_stop_task_ex(int nHandle) {
		return buss_stop_task(nHandle);
	}

	// ---------------------------------------------------------------- account

	@Implementation
	protected int buss_is_login() {
		return user == null ? 0 : 1;
	}

	@Implementation
	protected String buss_get_user_info() {
		return user == null ? "" : user.toString();
	}

	private int sendCode(String target, Object function) {
		if (empty(target)) {
			return task(function, false);
		}
		codes.put(target, String.format("%06d", next()));
		return task(function, true);
	}

	/** The last identity code sent to a phone number or mailbox. */
	public String codeSentTo(String target) {
		return codes.get(target);
	}

	@Implementation
	protected int buss_get_identifycode_by_phone(String phone_num, String country, int language, int soft_type,
			Object obj) {
		return sendCode(phone_num, obj);
	}

	@Implementation
	protected int buss_get_identifycode_by_email(String email, String password, int language, int soft_type,
			Object obj) {
		return sendCode(email, obj);
	}

	@Implementation
	protected int buss_check_identity_code(String identifycode_id, String identifycode, Object obj) {
		return task(obj, identifycode != null && identifycode.equals(codes.get(identifycode_id)));
	}

	@Implementation
	protected int buss_retrieve_user_password(String userInfo, int language, int soft_type, Object obj) {
		return task(obj, users.containsKey(userInfo));
	}

	@Implementation
	protected int buss_user_registe(String identifycode_id, String password, Object obj) {
		boolean ok = !empty(identifycode_id) && !empty(password) && !users.containsKey(identifycode_id);
		if (ok) {
			users.put(identifycode_id, password);
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_login(String username, String password, int language, int soft_type, Object obj) {
		boolean ok = !empty(username) && !empty(password)
				&& (!users.containsKey(username) || users.get(username).equals(password));
		if (ok) {
			user = json("id", String.valueOf(next()), "name", username, "phone", "", "country", "", "email", "");
			userPassword = password;
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_visitor_login(Object obj) {
		user = json("id", String.valueOf(next()), "name", "visitor", "phone", "", "country", "", "email", "");
		userPassword = "";
		return task(obj, true);
	}

	@Implementation
	protected int buss_logout() {
		user = null;
		userPassword = null;
		return 0;
	}

	@Implementation
	protected int buss_modify_password(String old_pwd, String new_pwd, Object obj) {
		boolean ok = user != null && !empty(new_pwd) && userPassword.equals(old_pwd);
		if (ok) {
			userPassword = new_pwd;
			users.put(user.optString("name"), new_pwd);
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_modify_username(String new_name, Object obj) {
		boolean ok = user != null && !empty(new_name);
		if (ok) {
			put(user, "name", new_name);
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_set_password(String identifycode_id, String new_password, Object obj) {
		boolean ok = !empty(identifycode_id) && !empty(new_password);
		if (ok) {
			users.put(identifycode_id, new_password);
		}
		return task(obj, ok);
	}

	private int bind(String key, String value, String password, Object obj) {
		boolean ok = user != null && !empty(value) && userPassword.equals(password);
		if (ok) {
			put(user, key, value);
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_bind_phone_num(String phone_num, String password, Object obj) {
		return bind("phone", phone_num, password, obj);
	}

	@Implementation
	protected int buss_bind_email(String str_email, String password, Object obj) {
		return bind("email", str_email, password, obj);
	}

	@Implementation
	protected int buss_add_feedback(String feedback, Object obj) {
		return task(obj, !empty(feedback));
	}

	@Implementation
	protected int buss_get_lastest_version(int system_type, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_download_url(int systemType, int version, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_maintenance(Object obj) {
		return task(obj, true);
	}

	// ---------------------------------------------------------------- hosts

	@Implementation
	protected String buss_get_all_hosts() {
		return array(hosts.values());
	}

	@Implementation
	protected String buss_get_all_hosts_public(int type) {
		List<JSONObject> shared = new ArrayList<JSONObject>();
		for (JSONObject h : hosts.values()) {
			if (h.optInt("isPublic") == 1) {
				shared.add(h);
			}
		}
		return array(shared);
	}

	@Implementation
	protected int buss_refreash_hosts(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_refreash_hosts_public(int page_size, int page_num, int type, int devTypeId,
			boolean clearAllOld, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_synchronize_host(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected String buss_get_host_info_by_qrcode(String qrcode) {
		for (JSONObject h : hosts.values()) {
			if (h.optString("qrcode").equals(qrcode)) {
				return json("product_id", h.optString("productId"), "device_type", h.optInt("devTypeId"),
						"dev_type_caption", h.optString("devTypeCaption"), "channel_count", h.optInt("channelCount"),
						"alarmin_count", h.optInt("alarmInCount")).toString();
			}
		}
		return "";
	}

	@Implementation
	protected int buss_add_host_by_qrcode(String qrcode, String caption, Object obj) {
		boolean ok = !empty(qrcode) && !empty(caption);
		if (ok) {
			newHost(caption, qrcode, 1);
		}
		return task(obj, ok);
	}

	@Implementation
	protected int buss_add_host_by_id(String product_id, String caption, Object obj) {
		return buss_add_host_by_qrcode(product_id, caption, obj);
	}

	@Implementation
	protected int buss_add_ddns_host(Object host, Object obj) {
		return task(obj, buss_add_local_p2p_host(host) == 0);
	}

	@Implementation
	protected int buss_modify_ddns_host(Object host, Object obj) {
		return task(obj, modifyHost(host) == 0);
	}

	@Implementation
	protected int buss_add_local_p2p_host(Object host) {
		Host h = (Host) host;
		if (h == null || empty(h.getStrCaption())) {
			return -1;
		}
		fromHost(newHost(h.getStrCaption(), h.getStrProductId(), 1), h);
		return 0;
	}

	@Implementation
	protected int buss_modify_local_p2p_host(Object host) {
		return modifyHost(host);
	}

	@Implementation
	protected int buss_modify_local_p2p_host_ex(Object host) {
		return modifyHost(host);
	}

	@Implementation
	protected int buss_synchronize_local_hosts_to_platform(String userId, int language, int softType) {
		return user == null ? -1 : 0;
	}

	@Implementation
	protected int buss_add_channels(String prientId, Object[] channels) {
		JSONObject h = hosts.get(prientId);
		if (h == null || channels == null) {
			return -1;
		}
		JSONArray list = h.optJSONArray("channels");
		for (Object o : channels) {
			Channel c = (Channel) o;
			int n = list.length() + 1;
			list.put(json("id", empty(c.getStrId()) ? prientId + "-" + n : c.getStrId(), "caption",
					empty(c.getStrCaption()) ? "CH" + n : c.getStrCaption(), "thumbnailPath", c.getStrThumbnailPath(),
					"num", n));
		}
		put(h, "channelCount", list.length());
		return 0;
	}

	@Implementation
	protected int buss_modify_host_caption(String host_id, String caption, Object obj) {
		return rename(host_id, caption, obj);
	}

	@Implementation
	protected int buss_modify_host_caption_ex(String host_id, String caption, Object obj) {
		return rename(host_id, caption, obj);
	}

	@Implementation
	protected int buss_modify_channel_caption(String chan_id, String caption) {
		JSONObject ch = channel(chan_id);
		if (ch == null || empty(caption)) {
			return -1;
		}
		put(ch, "caption", caption);
		return 0;
	}

	@Implementation
	protected int buss_delete_host(String host_id, Object obj) {
		return task(obj, hosts.remove(host_id) != null);
	}

	@Implementation
	protected int buss_get_Hostinfo(String product_id, Object obj) {
		return hostTask(product_id, obj);
	}

	@Implementation
	protected int buss_get_host_channel_count(String hostId, Object obj) {
		JSONObject h = hosts.get(hostId);
		return h == null ? task(obj, false) : task(obj, json("ret", 0, "channelCount", h.optInt("channelCount")));
	}

	@Implementation
	protected int buss_modify_host_is_online(String hostId, int is_online) {
		if (!hosts.containsKey(hostId)) {
			return -1;
		}
		put(hosts.get(hostId), "isOnLine", is_online);
		return 0;
	}

	@Implementation
	protected String buss_get_ip_by_hostid(String hostId) {
		return hosts.containsKey(hostId) ? hosts.get(hostId).optString("devAddress") : "";
	}

	@Implementation
	protected int buss_update_host_click_rate(String host_id, Object obj) {
		return hostTask(host_id, obj);
	}

	@Implementation
	protected int buss_share_host_to_pubilc(String host_id, Object obj) {
		return setPublic(host_id, 1, obj);
	}

	@Implementation
	protected int buss_disshare_host_to_pubilc(String host_id, Object obj) {
		return setPublic(host_id, 0, obj);
	}

	@Implementation
	protected int buss_get_share_users_of_host(String host_id, Object obj) {
		return hostTask(host_id, obj);
	}

	@Implementation
	protected int buss_share_host_to_user(String host_id, String userInputInfo, Object obj) {
		return hostTask(host_id, obj);
	}

	@Implementation
	protected int buss_disshare_host_to_user(String host_id, String share_user_id, Object obj) {
		return hostTask(host_id, obj);
	}

	@Implementation
	protected int buss_get_share_host_channel_user_info(String hostId, Object obj) {
		return hostTask(hostId, obj);
	}

	@Implementation
	protected int buss_get_share_channel_user_info(String channelId, Object obj) {
		return task(obj, channel(channelId) != null);
	}

	@Implementation
	protected int buss_share_host_channel_to_user(String username, String hostId, String channelIds, Object obj) {
		return hostTask(hostId, obj);
	}

	@Implementation
	protected int buss_dis_share_host_channel_to_user(String channelIds, Object obj) {
		return task(obj, !empty(channelIds));
	}

	@Implementation
	protected int buss_device_is_belong_user(String deviceId, String userId, Object obj) {
		JSONObject h = hosts.get(deviceId);
		return task(obj, h != null && h.optString("ownerId").equals(userId));
	}

	@Implementation
	protected int buss_get_device_version_info(String hostId, Object obj) {
		JSONObject h = hosts.get(hostId);
		return h == null ? task(obj, false) : task(obj, json("ret", 0, "wgVersion", h.optString("wgVersion")));
	}

	@Implementation
	protected int buss_get_device_version_info_ex(String hostId, Object obj) {
		return buss_get_device_version_info(hostId, obj);
	}

	@Implementation
	protected int buss_modify_device_version(String hostId, int devType, String kernelVersion, int ieType,
			String ieVersion, int wgType, String wgVersion, int uiType, String uiVersion, Object _obj) {
		if (hosts.containsKey(hostId)) {
			put(hosts.get(hostId), "wgVersion", wgVersion);
		}
		return hostTask(hostId, _obj);
	}

	@Implementation
	protected int buss_modify_device_version_ex(String hostId, int devType, String kernelVersion, int ieType,
			String ieVersion, int wgType, String wgVersion, int uiType, String uiVersion, Object _obj) {
		return buss_modify_device_version(hostId, devType, kernelVersion, ieType, ieVersion, wgType, wgVersion,
				uiType, uiVersion, _obj);
	}

	@Implementation
	protected int buss_is_have_new_version(int devtype, String version, int ietype, String ie_version, int wgtype,
			String wg_version, int uitype, String ui_version, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_all_device_for_sync(String username, String password, Object obj) {
		return task(obj, user != null);
	}

	@Implementation
	protected String buss_get_peripheral_name(String _host_id, int _num) {
		JSONArray list = hosts.containsKey(_host_id) ? hosts.get(_host_id).optJSONArray("extList") : null;
		for (int i = 0; list != null && i < list.length(); i++) {
			if (list.optJSONObject(i).optInt("num") == _num) {
				return list.optJSONObject(i).optString("caption");
			}
		}
		return "";
	}

	// ---------------------------------------------------------------- local pictures and recordings

	@Implementation
	protected int buss_add_record_file(String file_name, String save_path, Object start_time, Object end_time,
			int size, String channel_id, int file_type, String thumbnail) {
		if (empty(file_name)) {
			return -1;
		}
		records.add(json("id", String.valueOf(next()), "name", file_name, "save_path", save_path, "start_time",
				String.valueOf(start_time), "end_time", String.valueOf(end_time), "size", size, "type", file_type,
				"channelId", channel_id, "thumbnail", thumbnail));
		return 0;
	}

	@Implementation
	protected String buss_get_record_files(int page_size, int page_index) {
		int from = Math.min(records.size(), Math.max(0, page_size * page_index));
		return array(records.subList(from, Math.min(records.size(), from + Math.max(0, page_size))));
	}

	@Implementation
	protected String buss_get_all_record_files() {
		return array(records);
	}

	@Implementation
	protected String buss_get_ordinary_search_record_files(String searchStr) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : records) {
			if (r.optString("name").contains(searchStr) || r.optString("channelId").contains(searchStr)) {
				found.add(r);
			}
		}
		return array(found);
	}

	@Implementation
	protected String buss_get_senior_search_record_files(String startTime, String endTime, String[] host) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : records) {
			String start = r.optString("start_time");
			if (start.compareTo(startTime) >= 0 && start.compareTo(endTime) <= 0
					&& (host == null || host.length == 0 || Arrays.asList(host).contains(r.optString("channelId")))) {
				found.add(r);
			}
		}
		return array(found);
	}

	private int deleteRecords(String key, String value) {
		boolean removed = records.removeIf(r -> r.optString(key).equals(value));
		return removed ? 0 : -1;
	}

	@Implementation
	protected int buss_delete_record_file(int file_id) {
		return deleteRecords("id", String.valueOf(file_id));
	}

	@Implementation
	protected int buss_delete_record_file_by_path(String file_path) {
		return deleteRecords("save_path", file_path);
	}

	@Implementation
	protected int buss_delete_all_record_file() {
		records.clear();
		return 0;
	}

	// ---------------------------------------------------------------- settings

	@Implementation
	protected int buss_sdk_set_system_config(String json_config) {
		systemConfig = json_config;
		return 0;
	}

	@Implementation
	protected String buss_sdk_get_system_config() {
		return systemConfig;
	}

	@Implementation
	protected int buss_sdk_set_sys_config(String key, String value) {
		if (empty(key)) {
			return -1;
		}
		values.put("sys/" + key, value);
		return 0;
	}

	@Implementation
	protected String buss_sdk_get_sys_config(String key) {
		String value = values.get("sys/" + key);
		return value == null ? "" : value;
	}

	@Implementation
	protected int buss_set_wifi_info(String ssid, String password, boolean is_save) {
		if (empty(ssid)) {
			return -1;
		}
		if (is_save) {
			values.put("wifi/" + ssid, password);
		} else {
			values.remove("wifi/" + ssid);
		}
		return 0;
	}

	@Implementation
	protected String buss_get_wifi_info(String ssid) {
		String key = values.get("wifi/" + ssid);
		return key == null ? "" : key;
	}

	@Implementation
	protected int buss_set_fluent(String host_id, int ch, int stream_type, int quality, int usr) {
		return buss_set_fluent_ex(host_id, ch, stream_type, quality, 0, 0, 0, usr);
	}

	@Implementation
	protected int buss_set_fluent_ex(String host_id, int ch, int stream_type, int quality, int video_size,
			int frame_rate, int bit_rate, int usr) {
		if (!hosts.containsKey(host_id)) {
			return -1;
		}
		values.put("fluent/" + host_id + "/" + ch, json("stream_type", stream_type, "quality", quality, "video_size",
				video_size, "frame_rate", frame_rate, "bit_rate", bit_rate).toString());
		return 0;
	}

	@Implementation
	protected String buss_get_fluent(String host_id, int ch) {
		String fluent = values.get("fluent/" + host_id + "/" + ch);
		return fluent == null ? "" : fluent;
	}

	@Implementation
	protected int buss_set_video_decrypt(int type, String channel_id, String pwd) {
		values.put("decrypt/" + type + "/" + channel_id, pwd);
		return 0;
	}

	@Implementation
	protected String buss_get_video_decrypt(int type, String channel_id) {
		String pwd = values.get("decrypt/" + type + "/" + channel_id);
		return pwd == null ? "" : pwd;
	}

	@Implementation
	protected int buss_set_receive_alarm_enable(int enable, Object obj) {
		receiveAlarm = enable;
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_receive_alarm_enable(Object obj) {
		return task(obj, json("ret", 0, "enable", receiveAlarm));
	}

	// ---------------------------------------------------------------- alarms

	@Implementation
	protected int buss_get_alarm_info_by_host_list(String hostList, int startIndex, int count, Object obj) {
		alarmHostList = hostList;
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_alarm_infos(int start_id, int num, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_unread_alarm_num(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_read_alarm_info(String alarm_id, Object obj) {
		return task(obj, !empty(alarm_id));
	}

	@Implementation
	protected int buss_read_all_alarm_info(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_get_alarm_info_by_alarm_id(String _alarm_id, Object obj) {
		return task(obj, !empty(_alarm_id));
	}

	@Implementation
	protected int buss_delete_all_alarm(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_delete_alarms_no_user(String alarm_ids, Object obj) {
		return task(obj, !empty(alarm_ids));
	}

	@Implementation
	protected int buss_sign_alarms_as_readed(String alarms, Object obj) {
		return task(obj, !empty(alarms));
	}

	@Implementation
	protected int buss_sign_all_alarms_as_readed(String alarms, Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_sdk_get_picture(String _picture_name, String _host_id, int _ch, int _alarm_type,
			Object obj_time, int _time_out, Object _obj) {
		return hostTask(_host_id, _obj);
	}

	// ---------------------------------------------------------------- favourites

	@Implementation
	protected int buss_add_favorite_group(String groupName, String channelId) {
		return newGroup(groupName, channelId);
	}

	@Implementation
	protected int buss_add_favorite_group_ex(String groupName, String channels) {
		return newGroup(groupName, channels == null ? new String[0] : channels.split(","));
	}

	@Implementation
	protected int buss_modify_favorite_group(String groupId, String groupName) {
		JSONObject g = group(groupId);
		if (g == null || empty(groupName)) {
			return -1;
		}
		put(g, "groupName", groupName);
		return 0;
	}

	@Implementation
	protected int buss_delete_favorite_group(String groupId) {
		return groups.remove(groupId) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_add_favorite_group_channel(String groupId, String channelId) {
		return addToGroup(group(groupId), channelId, null);
	}

	@Implementation
	protected int buss_add_favorite_group_channel_ex(String groupId, String channelId, String channelCaption) {
		return addToGroup(group(groupId), channelId, channelCaption);
	}

	@Implementation
	protected int buss_delete_favorite_group_channel(String groupId, String channelId) {
		JSONObject g = group(groupId);
		JSONArray channels = g == null ? null : g.optJSONArray("channels");
		for (int i = 0; channels != null && i < channels.length(); i++) {
			if (channels.optJSONObject(i).optString("channelId").equals(channelId)) {
				channels.remove(i);
				return 0;
			}
		}
		return -1;
	}

	@Implementation
	protected String buss_get_all_favorite_group() {
		return array(groups.values());
	}

	@Implementation
	protected String buss_get_all_favorite_group_ex() {
		return array(groups.values());
	}

	/** A known group id answers that group; an empty one answers the list of all groups. */
	@Implementation
	protected String buss_get_group_by_groupid(String groupId) {
		if (empty(groupId)) {
			return array(groups.values());
		}
		JSONObject g = group(groupId);
		return g == null ? "" : g.toString();
	}

	@Implementation
	protected String buss_get_group_by_groupid_ex(String groupId) {
		return buss_get_group_by_groupid(groupId);
	}

	// ---------------------------------------------------------------- cloud

	@Implementation
	protected int buss_add_cloud_account(Object account) {
		return putCloudAccount(account, true);
	}

	@Implementation
	protected int buss_modify_cloud_account(Object account) {
		return putCloudAccount(account, false);
	}

	@Implementation
	protected int buss_delete_cloud_account(String cloudId) {
		hostClouds.values().removeIf(id -> id.equals(cloudId));
		return cloudAccounts.remove(cloudId) == null ? -1 : 0;
	}

	@Implementation
	protected String buss_get_all_cloud_account() {
		return array(cloudAccounts.values());
	}

	@Implementation
	protected int buss_set_host_cloud_info(String hostId, String cloudId, Object obj) {
		boolean ok = hosts.containsKey(hostId) && cloudAccounts.containsKey(cloudId);
		if (ok) {
			hostClouds.put(hostId, cloudId);
		}
		return task(obj, ok);
	}

	@Implementation
	protected String buss_get_host_cloud_info(String hostId) {
		JSONObject a = cloudAccounts.get(hostClouds.get(hostId));
		if (a == null) {
			return "";
		}
		return json("hostId", hostId, "cloudId", a.optString("cloudId"), "cloudType", a.optInt("cloudType"),
				"username", a.optString("username"), "password", a.optString("password")).toString();
	}

	@Implementation
	protected int buss_add_cloud_record_strategy(Object strategy) {
		return putStrategy(strategy, true);
	}

	@Implementation
	protected int buss_modify_cloud_record_strategy(Object strategy) {
		return putStrategy(strategy, false);
	}

	@Implementation
	protected int buss_delete_cloud_record_strategy(String id) {
		return strategies.remove(id) == null ? -1 : 0;
	}

	@Implementation
	protected String buss_get_all_cloud_record_strategy() {
		return array(strategies.values());
	}

	// ---------------------------------------------------------------- camera setup

	@Implementation
	protected String buss_sdk_get_qrcode(String _ssid, String _password, String _ip) {
		return json("ssid", _ssid, "password", _password, "ip", _ip).toString();
	}

	/** Hands the text on to ZXing and writes the code as a PNG picture. */
	@Implementation
	protected int buss_make_qrcode_picture(String qrcode, String qrcode_path) {
		if (empty(qrcode) || empty(qrcode_path)) {
			return -1;
		}
		try (OutputStream out = new FileOutputStream(qrcode_path)) {
			BitMatrix m = new QRCodeWriter().encode(qrcode, BarcodeFormat.QR_CODE, 256, 256);
			Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
			for (int y = 0; y < m.getHeight(); y++) {
				for (int x = 0; x < m.getWidth(); x++) {
					bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? 0 : -1;
		} catch (Exception e) {
			return -1;
		}
	}

	@Implementation
	protected int buss_sdk_start_search_smart_ipc(String ssid, String password, String mac, String ip, Object obj) {
		return empty(ssid) ? -1 : newHandle("search", null);
	}

	@Implementation
	protected int buss_sdk_start_search_smart_ipc_ex(int type, String _ssid, String _password, String _mac,
			String _ip, Object _obj) {
		return buss_sdk_start_search_smart_ipc(_ssid, _password, _mac, _ip, _obj);
	}

	@Implementation
	protected int buss_sdk_stop_search_smart_ipc(int fd) {
		return handle(fd, "search") == null || handles.remove(fd) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_search_finished_response(Object smartIpcInfo) {
		return 0;
	}

	@Implementation
	protected int buss_sdk_search_external_device(int loginfd, int ed_type, Object _obj) {
		return task(_obj, handle(loginfd, "logon") != null);
	}

	@Implementation
	protected int buss_sdk_manage_external_device(int loginfd, int cmd, String host_id, Object exter_dev_info,
			Object _obj) {
		boolean ok = handle(loginfd, "logon") != null && hosts.containsKey(host_id) && exter_dev_info != null;
		if (ok) {
			putExternal(hosts.get(host_id), (ExternalDeviceInfo) exter_dev_info);
		}
		return task(_obj, ok);
	}

	@Implementation
	protected int buss_sdk_get_external_device_list(int loginfd, Object _obj) {
		Handle l = handle(loginfd, "logon");
		if (l == null || !hosts.containsKey(l.hostId)) {
			return task(_obj, false);
		}
		JSONArray list = hosts.get(l.hostId).optJSONArray("extList");
		return task(_obj, json("ret", 0, "extList", list == null ? new JSONArray() : list));
	}

	// ---------------------------------------------------------------- platform

	@Implementation
	protected int buss_pt_login(String userName, String password, String currentUserId, int loginType, int appType,
			int isActiveUser, String sysType, String userMac, String computerName, String ptIp, int ptPort,
			String ptType, Object obj) {
		return task(obj, !empty(userName) && !empty(password));
	}

	@Implementation
	protected int buss_pt_query_dev_tree(String currentUserId, Object obj) {
		return task(obj, !empty(currentUserId));
	}

	@Implementation
	protected int buss_pt_query_obj_by_parent_id(String currentUserId, String type, String status, long t, String id,
			Object obj) {
		return task(obj, !empty(currentUserId));
	}

	@Implementation
	protected int buss_pt_query_area_channel_num(String userId, Object obj) {
		return task(obj, !empty(userId));
	}

	@Implementation
	protected int buss_pt_get_all_ms(Object obj) {
		return task(obj, true);
	}

	@Implementation
	protected int buss_pt_get_resource_tree(String currentUserId, String userId, String password, Object obj) {
		return task(obj, !empty(currentUserId));
	}

	@Implementation
	protected int buss_pt_get_custom_tree(String currentUserId, String userId, String password, Object obj) {
		return task(obj, !empty(currentUserId));
	}

	@Implementation
	protected int buss_pt_get_item_by_id(String userId, String objId, Object obj) {
		return task(obj, !empty(objId));
	}

	@Implementation
	protected int buss_pt_query_search_tree_by_type(String currentUserId, String type, String needPage,
			int currentPage, int pageSize, String caption, String id, Object obj) {
		return task(obj, !empty(currentUserId));
	}

	@Implementation
	protected int buss_pt_get_user_info_by_user_id(String currentUserId, String id, Object obj) {
		return task(obj, !empty(id));
	}

	@Implementation
	protected int buss_pt_get_objs_by_area_id(String currentUserId, String areaId, Object obj) {
		return task(obj, !empty(areaId));
	}

	@Implementation
	protected int buss_pt_get_rec_template(String dev_id, String start_time, String end_time, String current_user_id,
			int type, Object obj) {
		return task(obj, !empty(dev_id));
	}

	@Implementation
	protected int buss_pt_query_log_by_source_obj(String linkSourceObjId, String startTime, String endTime,
			int pageSize, int pageNum, Object obj) {
		return task(obj, !empty(linkSourceObjId));
	}

	@Implementation
	protected int buss_get_webserver_info(Object info) {
		return info == null ? -1 : 0;
	}

	// ---------------------------------------------------------------- logon, live view, playback

	@Implementation
	protected int buss_sdk_logon_host(String host_id) {
		return hosts.containsKey(host_id) ? newHandle("logon", host_id) : -1;
	}

	@Implementation
	protected int buss_sdk_logon_host_by_p2ptype(String host_id) {
		return buss_sdk_logon_host(host_id);
	}

	@Implementation
	protected int buss_sdk_logon_host_by_type(String host_id, int host_type, Object logon_info) {
		return buss_sdk_logon_host(host_id);
	}

	@Implementation
	protected int buss_sdk_logoff_host(int logonfd) {
		return handle(logonfd, "logon") == null || handles.remove(logonfd) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_is_logon(int logonfd) {
		return handle(logonfd, "logon") == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_get_channel_config(int loginfd, int startChannel, int[] channelNum, int[] alarmNum,
			String[] channelName) {
		Handle l = handle(loginfd, "logon");
		JSONObject h = l == null ? null : hosts.get(l.hostId);
		if (h == null) {
			return -1;
		}
		JSONArray chs = h.optJSONArray("channels");
		if (channelNum != null && channelNum.length > 0) {
			channelNum[0] = chs.length();
		}
		if (alarmNum != null && alarmNum.length > 0) {
			alarmNum[0] = h.optInt("alarmInCount");
		}
		for (int i = 0; channelName != null && i < channelName.length && i < chs.length(); i++) {
			channelName[i] = chs.optJSONObject(i).optString("caption");
		}
		return 0;
	}

	@Implementation
	protected int buss_sdk_realplay_start(int loginfd, Object info, Object dataCallBackFunc, Object YUVCallBackFunc) {
		return play(loginfd, info);
	}

	@Implementation
	protected int buss_sdk_realplay_stop(int playfd) {
		return stopPlay(playfd);
	}

	@Implementation
	protected int buss_sdk_realplay_capture_pic(int playfd, int format, String filename) {
		return writeFrame(playfd, filename, true);
	}

	@Implementation
	protected int buss_sdk_realplay_open_sound(int playfd) {
		return sound(playfd, true);
	}

	@Implementation
	protected int buss_sdk_realplay_close_sound(int playfd) {
		return sound(playfd, false);
	}

	@Implementation
	protected int buss_sdk_realplay_set_volumn(int playfd, int volumn) {
		return setVolume(playfd, volumn);
	}

	@Implementation
	protected int buss_sdk_realplay_get_volumn(int playfd, int[] volumn) {
		return getVolume(playfd, volumn);
	}

	@Implementation
	protected int buss_sdk_start_record(int playfd, String filiename) {
		return writeFrame(playfd, filiename, false);
	}

	@Implementation
	protected int buss_sdk_stop_record(int playfd) {
		return valid(playfd);
	}

	@Implementation
	protected int buss_sdk_stop_all_record(int playfd) {
		return valid(playfd);
	}

	@Implementation
	protected int buss_sdk_ptz_control(int loginfd, int channel, Object cmd) {
		return valid(loginfd);
	}

	@Implementation
	protected int buss_sdk_ptz_control_ex(int loginfd, Object cmd) {
		return valid(loginfd);
	}

	@Implementation
	protected int buss_sdk_ptz_control_ex2(int loginfd, Object cmd, int level) {
		return valid(loginfd);
	}

	@Implementation
	protected int buss_sdk_set_video_quality(int loginfd, int ch_no, int stream_no, int video_qulity) {
		return valid(loginfd);
	}

	@Implementation
	protected int buss_sdk_set_video_quality_ex(int loginfd, int ch_no, int stream_no, int video_qulity,
			int video_size, int frame_rate, int bit_rate, int Iframe_rate) {
		return valid(loginfd);
	}

	@Implementation
	protected int buss_sdk_set_config(int logonfd, int channel, int cmd, Object obj_config) {
		return valid(logonfd);
	}

	@Implementation
	protected int buss_sdk_get_config(int logonfd, int channel, int cmd, Object obj_config) {
		return valid(logonfd);
	}

	@Implementation
	protected int buss_sdk_set_config_ex(int logonfd, int channel, int cmd, Object obj_config, Object _obj) {
		return valid(logonfd);
	}

	@Implementation
	protected int buss_sdk_get_config_ex(int logonfd, int channel, int cmd, Object obj_config, Object _obj) {
		return valid(logonfd);
	}

	@Implementation
	protected int buss_sdk_video_decrypt(int playfd, String _pwd) {
		return valid(playfd);
	}

	@Implementation
	protected int buss_sdk_play_set_video_decrypt(int playfd, String _pwd) {
		return valid(playfd);
	}

	@Implementation
	protected int buss_sdk_find_file(int loginfd, int ch, int filetype, String card_num, Object start_time,
			Object stop_time, Object obj) {
		return handle(loginfd, "logon") == null ? -1 : newHandle("find", handles.get(loginfd).hostId);
	}

	@Implementation
	protected int buss_pt_sdk_find_file_ex(int loginfd, Object file_info, Object logon_info, Object obj) {
		return buss_sdk_find_file(loginfd, 0, 0, null, null, null, obj);
	}

	/** The stand-in's devices hold no recordings, so every search finds none. */
	@Implementation
	protected int buss_sdk_find_file_next(int findfd, int[] count, Object[] file_info) {
		if (handle(findfd, "find") == null || count == null || count.length == 0) {
			return -1;
		}
		count[0] = 0;
		return 0;
	}

	@Implementation
	protected int buss_sdk_find_file_close(int findfd) {
		return handle(findfd, "find") == null || handles.remove(findfd) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_hardplay_start(int loginfd, int udata, Object info, Object dataCallBackFunc,
			Object YUVCallBackFunc) {
		return play(loginfd, info);
	}

	@Implementation
	protected int buss_sdk_hardplay_start_ex(int loginfd, int udata, Object info, Object dataCallBackFunc,
			Object YUVCallBackFunc) {
		return play(loginfd, info);
	}

	@Implementation
	protected int buss_sdk_hardplay_stop(int playfd) {
		return stopPlay(playfd);
	}

	@Implementation
	protected int buss_sdk_hardplay_control(int playfd, int control_code, Object buffer, int size, int[] out_value) {
		return handle(playfd, "play") == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_hardplay_capture_pic(int playfd, int format, String filename) {
		return writeFrame(playfd, filename, true);
	}

	@Implementation
	protected int buss_sdk_hardplay_open_audio(int playfd) {
		return sound(playfd, true);
	}

	@Implementation
	protected int buss_sdk_hardplay_close_audio(int playfd) {
		return sound(playfd, false);
	}

	@Implementation
	protected int buss_sdk_hardplay_set_volumn(int playfd, int volumn) {
		return setVolume(playfd, volumn);
	}

	@Implementation
	protected int buss_sdk_hardplay_get_volumn(int playfd, int[] volumn) {
		return getVolume(playfd, volumn);
	}

	// ---------------------------------------------------------------- local file play

	@Implementation
	protected int buss_sdk_play_open_file(int index, Object surface, String filename) {
		if (empty(filename) || !new File(filename).isFile()) {
			return -1;
		}
		int h = newHandle("file", null);
		handles.get(h).file = new File(filename);
		return h;
	}

	private int file(int playfd) {
		return handle(playfd, "file") == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_play_close_file(int playfd) {
		return file(playfd) != 0 || handles.remove(playfd) == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_play_capture_pic(int playfd, int format, String filename) {
		return file(playfd) != 0 ? -1 : writeFrame(playfd, filename, true);
	}

	@Implementation
	protected int buss_sdk_play_play(int _playfd) {
		return file(_playfd);
	}

	@Implementation
	protected int buss_sdk_play_pause(int playfd) {
		return file(playfd);
	}

	@Implementation
	protected int buss_sdk_play_stop(int _playfd) {
		return file(_playfd);
	}

	@Implementation
	protected int buss_sdk_play_step(int _playfd) {
		return file(_playfd);
	}

	@Implementation
	protected int buss_sdk_play_fast(int _playfd, int speed) {
		return file(_playfd);
	}

	@Implementation
	protected int buss_sdk_play_fastbackward(int _playfd) {
		return file(_playfd);
	}

	@Implementation
	protected int buss_sdk_play_open_audio(int playfd) {
		return file(playfd);
	}

	@Implementation
	protected int buss_sdk_play_close_audio(int playfd) {
		return file(playfd);
	}

	@Implementation
	protected int buss_sdk_play_set_volumn(int playfd, int volumn) {
		return file(playfd) != 0 ? -1 : setVolume(playfd, volumn);
	}

	@Implementation
	protected int buss_sdk_play_get_volumn(int playfd, int[] volumn) {
		return file(playfd) != 0 ? -1 : getVolume(playfd, volumn);
	}

	@Implementation
	protected int buss_sdk_play_set_pos(int playfd, int pos) {
		Handle h = handle(playfd, "file");
		if (h == null || pos < 0 || pos > buss_sdk_play_get_total_time(playfd)) {
			return -1;
		}
		h.pos = pos;
		return 0;
	}

	@Implementation
	protected int buss_sdk_play_get_pos(int playfd) {
		Handle h = handle(playfd, "file");
		return h == null ? -1 : h.pos;
	}

	/** The time played, in frames: the position. */
	@Implementation
	protected int buss_sdk_play_get_play_time(int playfd) {
		return buss_sdk_play_get_pos(playfd);
	}

	/** A file's length in frames, as a recording of this stand-in holds them. */
	@Implementation
	protected int buss_sdk_play_get_total_time(int playfd) {
		Handle h = handle(playfd, "file");
		return h == null ? -1 : (int) (h.file.length() / FRAME_BYTES);
	}

	// ---------------------------------------------------------------- talk and voice files

	@Implementation
	protected int buss_sdk_start_talk(int loginfd, Object info, int udata, Object dataCallBackFunc) {
		return talk(loginfd);
	}

	@Implementation
	protected int buss_sdk_start_channel_talk(int loginfd, int channelNum, Object info, int udata,
			Object dataCallBackFunc) {
		return talk(loginfd);
	}

	@Implementation
	protected int buss_sdk_stop_talk(int talkfd) {
		Handle h = handle(talkfd, "talk");
		if (h == null) {
			return -1;
		}
		handles.remove(talkfd);
		return (Integer) call(h.collect, "stopRecord");
	}

	@Implementation
	protected int buss_sdk_talk_control(int talkfd, int captrue, int play) {
		return handle(talkfd, "talk") == null ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_get_audio_recording_list(int loginfd, Object _obj) {
		return task(_obj, handle(loginfd, "logon") != null);
	}

	@Implementation
	protected int buss_sdk_manage_audio_recording(int loginfd, int cmd, Object recording_para, int size,
			Object _obj) {
		return task(_obj, handle(loginfd, "logon") != null);
	}

	@Implementation
	protected int buss_sdk_delete_audio_recording(int loginfd, String audio_name, Object _obj) {
		return task(_obj, handle(loginfd, "logon") != null && !empty(audio_name));
	}

	@Implementation
	protected int buss_sdk_play_audio_recording(int loginfd, String audio_name, Object _obj) {
		return handle(loginfd, "logon") == null || empty(audio_name) ? -1 : 0;
	}

	@Implementation
	protected int buss_sdk_start_record_amr(int decord_index, String _filename) {
		if (empty(_filename)) {
			return -1;
		}
		try {
			return new File(_filename).createNewFile() || new File(_filename).isFile() ? 0 : -1;
		} catch (IOException e) {
			return -1;
		}
	}

	@Implementation
	protected int buss_sdk_stop_record_amr(int fd) {
		return 0;
	}

	@Implementation
	protected int buss_sdk_start_audio_arm_play(int decord_index, String filename) {
		return !empty(filename) && new File(filename).isFile() ? 0 : -1;
	}

	@Implementation
	protected int buss_sdk_stop_audio_arm_play(int fd) {
		return 0;
	}
}
