// Stand-in for the BASIC-to-Java runtime's image view, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

	public void Initialize(BA ba, String eventName) {
		initialize(ba, new ImageView(ba.context), eventName);
	}

	/** Gravity.FILL stretches the image over the view; any other value centres it. */
	public void setGravity(int gravity) {
		view.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}

	public void setBitmap(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
