/*
 * Static pass-throughs to Android View's layer-paint setter and layout-direction getter.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;

class ViewHelper {
	
	public static void setLayerPaint(View v, Paint paint){
		v.setLayerPaint(paint);
	}
	
	public static int getLayoutDirection(View v){
		return v.getLayoutDirection();
	}
}
