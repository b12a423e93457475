package com.ch.chsdk.core;

import com.ch.chsdk.sources.BCHAnySDK;

/**
 * The game's entry to the channel SDK layer. It holds the source it is initialised with and
 * passes the game's calls on to that source's hooks; uEntity and gEntity hold what the game and
 * the signed-in user set.
 */
public class CHSDKInstace {
	public static android.content.Context Context;
	public static UserEntity uEntity = new UserEntity();
	public static GameEntity gEntity = new GameEntity();
	private static BCHAnySDK source;

	public static class UserEntity {
		public String UserID;
		public String UserName;
		public int ServerNo;
		public String ServerName;
		public long RoleID;
		public String RoleName;
	}

	public static class GameEntity {
		public String GMName;
	}

	public static void CH_SDKInit(android.content.Context ctx, BCHAnySDK sdk) {
		Context = ctx;
		source = sdk;
		source.sdkInit();
	}

	public static void CH_SDKPause() {
		if (source != null) source.sdkPause();
	}

	public static void CH_SDKStop() {
		if (source != null) source.sdkStop();
	}

	public static void CH_SDKResume() {
		if (source != null) source.sdkResume();
	}

	public static void CH_UserLogout() {
		if (source != null) source.sdkLogout();
	}

	public static void CH_SDKDestroy() {
		if (source != null) source.sdkDestroy();
	}
}
