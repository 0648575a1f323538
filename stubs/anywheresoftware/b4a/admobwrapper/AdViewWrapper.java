// Plain stand-in for the ad banner: the ad service is not rebuilt. It is a view that shows where
// the banner sits and says "Ad" once an ad is asked for.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {

	public void Initialize(BA ba, String eventName, String adUnitId) {
		initialize(ba, new TextView(ba.context), eventName);
		view.setBackgroundColor(Color.DKGRAY);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
	}

	public void LoadAd() {
		view.setText("Ad");
	}
}
