/*
 * Holds one player's serializable profile and statistics, with defaults for a guest: name, avatar
 * and deck choices, chips, cash, experience, and game and hand counters. Callers read and change
 * the fields directly. Only the per-city win map is private; addWin and getWinCount reach it,
 * keyed by the city constant's name.
 */
package com.pelrezo.twentynine.utils;

import java.io.Serializable;
import java.util.HashMap;

import app.ui.LobbyScreen;

public class UserProfileData implements Serializable {

	/**
	 * A fixed value keeps earlier serialized profiles readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	//USER INFO-------------------------------------------

	public String deviceId = "guest";

	public String id;

	public String email;

	public String name = "Guest";
	
	public String avtar = "Anime_Boy/1.png";
	
	public String avtars = "Anime_Boy,Anime_Girl";
	
	public String deck = "Black_Mark";

	public String decks = "Black_Mark";

	public long winAmount;

	public long xp = 6;

	public long chips = 50000;
	
	public long cash = 10;

	public int gamePlayed;
	
	public int gameWon;
	
	public int loseCount;
	
	public int streakCount;

	public int inviteCount;

	public int handPlay;
	
	public int handWon;
	
	public String achievement = "achlg200";
	
	public boolean useSocialAvtar;

	public boolean isBot;
	
	public boolean gameSaved;

	// wins per city, keyed by the city's name
	private HashMap<String, Integer> winGroup = new HashMap<String,Integer>();
	public String imgUrl;
	
	public String gender;
	public String add;
	
	public LobbyScreen.City city;
	
	public int tablePlace;
	
	@Override
	public String toString() {
		
		return name + "  "  + avtar + "  " + avtars + "  "+deck+"  "+decks+"    "+winAmount +  xp+"  "+ chips+"  "+cash+ "  " +gamePlayed  + "  " +gameWon + "  " +achievement  ;
	}

	public final void addChips(long value) {
		System.out.println(chips+"chips"+value);
		// There is no lower bound, so a negative value can drive chips below zero.
		chips += value;
		
	}

	
	/** A game won at this city's table. */
	public final void addWin(LobbyScreen.City city) {
		// The first win at a city stores 1, because getWinCount returns 0 when the key is missing.
		winGroup.put(city.name(), getWinCount(city) + 1);
	}

	public final int getWinCount(LobbyScreen.City city) {
		if (winGroup.containsKey(city.name())) {
		return winGroup.get(city.name());
		}
		return 0;
	}
}
