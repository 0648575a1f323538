// Stand-in for the drawing-surface library's surface, written from main.java's calls: a view that
// raises eventName_draw with an AcceleratedCanvas when drawn and eventName_touch when touched.
package flm.b4a.accelerview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AcceleratedSurface extends ViewWrapper<View> {

	/** With hardwareAccelerated false the surface draws in software. */
	public void Initialize(BA ba, String eventName, boolean hardwareAccelerated) {
		initialize(ba, new Surface(ba, ba.context, eventName.toLowerCase(BA.cul)), eventName);
		if (!hardwareAccelerated)
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private static class Surface extends View {
		private final BA ba;
		private final String eventName;

		Surface(BA ba, Context context, String eventName) {
			super(context);
			this.ba = ba;
			this.eventName = eventName;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			ba.raiseEvent(this, eventName + "_draw", new AcceleratedCanvas(canvas));
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			ba.raiseEvent(this, eventName + "_touch", event.getAction(), (int) event.getX(), (int) event.getY(), event);
			return true;
		}
	}
}
