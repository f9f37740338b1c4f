/*
 * Holds values shared across the game: the 800x480 layout size, preference and data key strings,
 * package names of related card games, list limits and two delays in milliseconds. The fields are
 * public static but not final, so any class can reassign them, and every reader then sees the new
 * value.
 */
package app.ui;

public final class Labels {
	/**
	 * The drawing code uses the same 800x480 size as literal numbers rather than these fields.
	 */
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static String heartsKey = "hearts";
	public static String soundKey = "sound";
	public static String cashKey = "cash";
	public static String chipsKey = "chips";
	public static String amountKey = "amount";
	public static String saveBetAmountKey = "save_bet_amount";
	public static String offersTypeKey = "offers_type";
	public static String downloadPkgKey = "downlode_pkg";
	public static String offersKey = "offers";
	public static String offersIdsKey = "offers_ids";
	public static String offlineClickKey = "offline_click";
	public static float scaleFactor = 0.3F;
	public static String socialNetworkIdKey = "social_network_id";
	public static String reviewedKey = "reviewed";
	public static String showReviewKey = "show_review";
	public static String spinKey = "spin";
	public static String defaultPriceSetKey = "is_default_price_setted";
	public static String userNameKey = "user_name";
	public static String teenPattiPkg = "com.pelrezo.teenpatti";
	public static String callBreakPkg = "com.pelrezo.card.callbreak.game.free";
	public static String pokerPkg = "com.poker.online.offline.card.game.free";
	public static String blackJackPkg = "com.pelrezo.blackjack";
	public static String heartsPkg = "com.hearts.card.game.free";
	public static String twentyNinePkg = "com.cynotro.cardgame29.free";
	public static String videoDateKey = "vedio_date_new";
	public static String videoAvailableKey = "vedio_availabl";
	public static int maxItems = 100;
	public static int pageSize = 15;
	/**
	 * Delays in milliseconds: 1.5 s and 3.5 s.
	 */
	public static long shortDelayMs = 1500L;
	public static long longDelayMs = 3500L;
	public static String showVideoInfoKey = "show_vedio_info";

	public static enum TouchEventType {
		TOUCH_UP, TOUCH_DOWN, TOUCH_DRAGGED, SCROLLED, MOVE;
	}
}
