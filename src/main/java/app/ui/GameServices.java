/*
 * Contract for the platform services the UI relies on: localized text, stored preferences, account
 * and connectivity state, network requests answered through callbacks, and handlers for game data
 * objects.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;

public interface GameServices {
	
	void load();

	boolean canShowVideoAd();

	void reset();

	File getFontFile();

	String getToken();

	void sync();

	/**
	 * Maps a display key to localized text; the panels pass English phrases such as "Settings" or
	 * "Send" and show the result directly.
	 */
	String lookup(String name);

	void put(String key, String string, String key2);

	void request(String request, String receiver, DialogHelper.ResponseCallback callback);

	void showScreen(String key, GameContext assets);

    /**
     * InfoItemClickListener passes a comma-separated id list here, which is empty when no cell is
     * selected, with a RewardGranter built around that listener.
     */
    void fetch(String facebookIds, RewardGranter resultCallback);
	
	void setEnabled(boolean enable);

	void handleLevelData(WifiCheckListener data);

	void handlePlayerData(PlayerData data);

	void handleShopItem(ShopItem item);

	void handleMessage(FriendListCallback2 messageData);

	void handleScoreData(HomeScreen scoreData);

	void handleSocialLink(VoidCallback link);

	boolean getBoolean(String string, boolean defaultValue);

	String getAndroidId();

	void removeScore(HomeScreen scoreData);

	boolean isConnected();

	public String getName();

	void close();

	ArrayList getItems();

	boolean hasAccount();

	void save();

	String getLocale();

    String getPackageName();

	void refresh();
}
