// Stand-in for the BASIC-to-Java runtime's canvas, bitmap and rectangle, written from main.java's
// calls. A canvas draws on a mutable bitmap of its view's size that is the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private Canvas canvas;
	private BitmapWrapper bitmap;

	public void Initialize(View target) {
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		bitmap = new BitmapWrapper();
		bitmap.bmp = Bitmap.createBitmap(lp.width, lp.height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap.bmp);
		target.setBackground(new BitmapDrawable(target.getResources(), bitmap.bmp));
	}

	/** Sets every pixel to the colour. */
	public void DrawColor(int color) {
		bitmap.bmp.eraseColor(color);
	}

	/** A null source rectangle draws the whole bitmap. */
	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		canvas.drawBitmap(bmp, src, dest, null);
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	public static class BitmapWrapper {
		Bitmap bmp;

		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.openInput(dir, fileName)) {
				bmp = BitmapFactory.decodeStream(in);
			}
		}

		public Bitmap getObject() {
			return bmp;
		}

		public int GetPixel(int x, int y) {
			return bmp.getPixel(x, y);
		}
	}

	public static class RectWrapper {
		private Rect rect;

		public void Initialize(int left, int top, int right, int bottom) {
			rect = new Rect(left, top, right, bottom);
		}

		public Rect getObject() {
			return rect;
		}

		public int getLeft() {
			return rect.left;
		}

		public void setLeft(int left) {
			rect.left = left;
		}

		public int getTop() {
			return rect.top;
		}

		public void setTop(int top) {
			rect.top = top;
		}

		public int getRight() {
			return rect.right;
		}

		public void setRight(int right) {
			rect.right = right;
		}

		public int getBottom() {
			return rect.bottom;
		}

		public void setBottom(int bottom) {
			rect.bottom = bottom;
		}
	}
}
