/*
 * Starts the app's shared services and then tracks when startup data is ready. onCreate sets up
 * sessions, preferences, the account key, push, share and crash reporting. initLibraries then
 * registers a local broadcast receiver before starting the SDK and the session. The receiver
 * counts down from 3 as login, base-code and user-info broadcasts arrive; at zero it marks the
 * data ready, sends "init_data_finish" and unregisters itself. attributes is a concurrent
 * key-value store shared through getAttribute and setAttribute.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.midetro.android.library.common.LoadBaseCodeTask;
import com.midetro.android.library.common.SdkConfig;
import com.midetro.android.library.user.AccountConfig;
import com.midetro.android.library.user.UserAccount;
import com.midetro.android.library.user.UserSession;
import com.midetro.android.library.util.BroadcastUtil;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.session.SessionManager;
import com.midetro.android.roadtrans.driver.session.SessionStarter;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 载入常用配置数据
 */
public class RoadTransApplication extends Application {

	private Map<String, Object> attributes = new ConcurrentHashMap<>();

	private boolean initDataFinished = false;

	private LocalBroadcastManager broadcastManager = null;
	private LoadingReceiver loadingReceiver = null;

	private class LoadingReceiver extends BroadcastReceiver {

		/**
		 * Starts at 3, one for each expected broadcast. A login broadcast with no logged-in user
		 * takes two, so only base_code_load_end is still needed and the count goes 3, 1, 0. With a
		 * logged-in user all three broadcasts are needed, in whatever order they arrive: 3, 2, 1,
		 * 0.
		 */
		private volatile int actionSemaphore = 3;

		public final IntentFilter getIntentFilter() {
			IntentFilter intentFilter = new IntentFilter();

			intentFilter.addAction("com.midetro.android.library:login");
			intentFilter.addAction("base_code_load_end");
			intentFilter.addAction("com.midetro.android.library:user_info");

			return intentFilter;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.i("RoadTransApplication.LoadingReceiver.onReceive", "action is " + action);

			switch (action) {
				case "com.midetro.android.library:login":
					if (UserAccount.isLoggedIn()) {
						// 载入基础配置信息
						(new LoadBaseCodeTask()).start(new Void[0]);

						SessionManager.start();

						// 设置JPush别名
						if (!UserAccount.getUserId().equals(PreferenceHelper.getInstance().getAlias())) {
							JPushInterface.setAlias(RoadTransApplication.this, UserAccount.getUserId(), new TagAliasCallback() {
								@Override
								public void gotResult(int i, String s, Set<String> set) {
									if (i == 0) {
										PreferenceHelper.getInstance().setAlias(UserAccount.getUserId());
										PreferenceHelper.getInstance().updatePushState();
									}
								}
							});
						}
					} else {
						//登录用户信息无效
						actionSemaphore--;
					}

					actionSemaphore--;
					Log.v("RoadTransApplication.LoadingReceiver.onReceive", "actionSemaphore--");
					break;
				case "base_code_load_end":
				case "com.midetro.android.library:user_info":
					actionSemaphore--;
					Log.v("RoadTransApplication.LoadingReceiver.onReceive", "actionSemaphore--");
					break;
			}

			Log.v("RoadTransApplication.LoadingReceiver.onReceive", "now actionSemaphore is " + actionSemaphore);

			// This is an exact comparison with 0, so the ready flag, the broadcast and the
			// unregistration happen together on the broadcast that brings the count to zero.
			if (actionSemaphore == 0) {
				RoadTransApplication.this.initDataFinished = true;
				BroadcastUtil.send(RoadTransApplication.this, "init_data_finish");
				unregisterReceivers2();
			}
		}
	}


	private void initLibraries() {
//		注册广播接收器，用于确认启动数据加载完成
		registerReceivers2();

		SdkConfig.init(this);

		SessionStarter.start();
	}


	private String getKeyPrefix() {
		return getString(R.string.the_first);
	}

	private String getAppId() {
		return "YOUR_APP_ID";
	}

	/**
	 * Converts each int of the array resource to one byte with a transform that alternates between
	 * even and odd positions. The bytes are read as a String in the platform default charset, and
	 * the result becomes the last part of the key built in onCreate.
	 */
	private String decodeSecret() {
		final int[] secret = getResources().getIntArray(R.array.the_last);
		byte[] result = new byte[secret.length];

		for (int i = 0; i < secret.length; ++i) {
			if (i % 2 == 0) {
				result[i] = (byte) ((secret[i] ^ 35) - 8);
			} else {
				result[i] = (byte) ((secret[i] ^ 26) - 11);
			}
		}

		return new String(result);
	}

	private void registerReceivers2() {

		Log.v("RoadTransApplication.registerReceivers", "registerReceivers() is invoked");

		// 1. 保存
		broadcastManager = LocalBroadcastManager.getInstance(this);

//      2. 新建
		loadingReceiver = new LoadingReceiver();

//      3. 注册
		broadcastManager.registerReceiver(loadingReceiver,
				loadingReceiver.getIntentFilter());
	}

	private void unregisterReceivers2() {
		Log.v("RoadTransApplication.unregisterReceivers", "unregisterReceivers() is invoked");

		// Both fields are set only by registerReceivers2, so this check skips unregistering when
		// registration never ran.
		if (broadcastManager != null && loadingReceiver != null) {
			broadcastManager.unregisterReceiver(loadingReceiver);
		}
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	/**
	 * ConcurrentHashMap rejects null keys and values, so passing either throws
	 * NullPointerException; getAttribute likewise throws on a null key.
	 */
	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	/**
	 * Becomes true only once the countdown in LoadingReceiver reaches zero, the same moment
	 * "init_data_finish" is sent.
	 */
	public boolean isDataReady() {
		return initDataFinished;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		attributes.clear();

		// UserSession and PreferenceHelper are set up first because the receiver's login handling
		// reads PreferenceHelper.getInstance(). initLibraries, which registers that receiver, runs
		// last.
		UserSession.init(this);
		PreferenceHelper.init(this);

		// The key is the string resource, the getAppId value and the decodeSecret result joined in
		// that order.
		AccountConfig.getInstance()
				.setDebugMode(true)
				.setClientType("DRIVER")
				.setAppKey(getKeyPrefix() + getAppId() + decodeSecret());

//      初始化，极光推送服务
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

//      初始化，极光分享服务
		JShareInterface.setDebugMode(true);
		JShareInterface.init(this);

//		初始化，pgyer服务
		PgyCrashManager.register(this);

//		初始化，已引入的类库
		initLibraries();

	}
}
