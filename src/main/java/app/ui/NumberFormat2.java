/*
 * Static helpers for number strings with k/m/b/t suffixes, for measuring text through a font's own
 * cache, and for a rank scale. On that scale, level n has threshold 10 × 1.5^(n−1), and the rank
 * level, name and threshold are all derived from it.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberFormat2 
{

	/**
	 * The index is the number of thousands groups, so each entry's position must match its power
	 * of 1000.
	 */
	private static String[] suffixes = {"","k","m","b","t"};

    /**
     * Below one million, or past the largest suffix, the US-grouped string is returned as is, e.g.
     * 999,999. Otherwise the comma count picks the suffix and one decimal is kept by truncation:
     * 1,234,567 gives "1.2m".
     */
    public static String formatCompact(long amount) 
	{
    	String tmp = NumberFormat.getInstance(Locale.US).format(amount);

    	// Every negative amount also returns here unchanged, since it is below one million.
    	if(amount<1000000) return tmp;

    	int numberOfCommas = countCommas(tmp);

    	// Five or more commas, a quadrillion and up, keep the grouped form.
    	if ( numberOfCommas==0 || numberOfCommas>=suffixes.length ) return tmp;

    	// With commas turned into dots, the first dot marks the end of the leading group.
    	tmp = tmp.replaceAll(",", ".");

    	String num = tmp.substring(0,tmp.indexOf('.')+2 );

    	return num+suffixes[ numberOfCommas ];
    }


    public static String formatScientific(long amount) 
	{
    	DecimalFormat formatter = new DecimalFormat("##0E0");
    	String tmp = formatter.format(amount) ;

    	// Engineering notation keeps exponents at multiples of 3, so the exponent divided by
    	// 3 picks the suffix, e.g. E6 gives "m".
    	int exponent = Integer.parseInt(tmp.substring(tmp.indexOf('E')+1));
    	// Beyond the suffix table the E-notation stays in the result; exponent 15, for example,
    	// gives index 5.
    	if ( exponent/3 < suffixes.length ) tmp = tmp.replaceAll("E[0-9]+", suffixes[exponent/3]);

    	int numberOfCommas = countCommas(tmp);

    	if ( numberOfCommas == 0 ) return tmp;

    	tmp = tmp.replaceAll(",", ".");

    	String num = tmp.substring(0,tmp.indexOf('.')+2 );

    	return num+suffixes[numberOfCommas];
    }

    private static int countCommas( String tmp )
	{
    	int ctr = 0;

    	for( int i=0; i<tmp.length()  ;i++ )
		{
    		char character = tmp.charAt(i);

    		if ( character==',') ctr++;
    	}
    	return ctr;
    }

    /**
     * Get "Rank" according to player score, one name per ten levels
     * */
    public static String getRankName(long score)
	{
    	
    	double baseScore = 10;

    	int i = 1;

    	while ( i <= 130)
		{
    		// The first level whose threshold exceeds score decides the rank, and i/10 picks the
    		// name, so levels 1–9 are Fish and 10–19 Playa. Score 12 is not below 10 but is below
    		// 15, so it gives level 2 and Fish.
    		if ( baseScore > score )
    		{
    	        switch ( i/10 )
    	        {
    		    	case 0:               	return "Fish";    	
    		    	case 1:               	return "Playa";
    		    	case 2:               	return "Under Dog";
    		    	case 3:               	return "Big Dog";
    		    	case 4:               	return "Cow Boy";
    		    	case 5:               	return "Shark";
    		    	case 6:               	return "Marksman";
    		    	case 7:               	return "Pro";
    		    	case 8:               	return "Star";
    		    	case 9:               	return "Legend";
    		    	case 10:               	return "Ace";
    		    	case 11:               	return "Champion";
    		    	case 12:               	return "V.I.P.";
    		    	case 13:               	return "Power House";
    		    	default: return null;
    		    }
    		}
    		
    		i++;
    		baseScore*=1.5;
    	}

    	// Scores at or above the level-130 threshold reach here and get an empty name.
    	return "";
    }

    public static float getTextWidth(BitmapFont font, String text)
    {
		// Both helpers clear the font's own cache, which drops any text added to it earlier; the
		// layout that layoutText returns stays in that cache until the next clear.
		BitmapFontCache cache = font.getCache();
		cache.clear();
		return cache.addText(text, 0, 0).width;
    }

    public static GlyphLayout layoutText(BitmapFont font, String text, float width)
    {
    	BitmapFontCache cache = font.getCache();
    	cache.clear();
    	return cache.addText(text, 0, 0, width, Align.center, true);
    }
    
    public static int getRankLevel(long score)
    {
    	double baseScore = 10;

    	int level = 1;

    	while ( level <= 130)
		{
    		// Returns the smallest level whose threshold is above score, matching getRankName; a
    		// score past level 130 gives 131.
    		if ( baseScore > score )
    			return level;

    		level++;
    		baseScore*=1.5;
    	}

    	return level;
    }

    public static double getRankThreshold(int level)
    {
    	double baseScore = 10;

    	int i = 1;

    	while ( i < level )
    	{
    		baseScore*=1.5;
    		i++;
    	}
    	
    	// Level 0 gives 0, and levels below 2 give 10. Otherwise the result is 10 × 1.5^(level−1):
    	// level 3 gives 22.5, and scores at or above it rank beyond level 3.
    	return level == 0 ? 0 : baseScore;
    }
}
