/*
 * Runs a letter-finding game inside a single Android activity. Twenty-six shuffled letter cards
 * appear on a square board, and the player taps them in alphabetical order, forward or backward,
 * against a clock that counts tenths of a second. The activity glue at the top creates the runtime
 * object, waits for the first layout, and then raises activity_create, which reaches _initapp to
 * build every panel, bitmap and sound in a fixed order. Play is driven by the 30 ms game timer:
 * each tick advances the card entry animation, the clock, the frenzy reshuffle and the two sprite
 * animations, then redraws the accelerated surface, while touches arrive through _acsf_touch.
 * Screens slide in and out through the two _anmpanel slots and the 5 ms panel timer, best times
 * per direction and mode are kept in a four-line text file on external storage, and per-activity
 * state is reached through mostCurrent, so the game routines need an activity that has finished
 * creation.
 */
package alien.alphabet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import flm.b4a.accelerview.AcceleratedCanvas;
import flm.b4a.accelerview.AcceleratedSurface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts both the runtime and the game: the lifecycle methods keep mostCurrent,
 * processBA and activityBA in step and turn Android callbacks into named events, which the static
 * underscore methods below handle.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; isAnyActivityVisible and ResumeMessage
	 * test it, and the game routines below read all per-activity state through it.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width; reset in each onCreate so that a re-created
	 * activity waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised; it selects
	 * process-level setup in onCreate and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that _process_globals runs at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object created in the first onCreate; it raises events to the subs
	 * registered by loadHtSubs and outlives individual activity instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object tied to the layout; it stays null until afterFirstLayout, which
	 * is what onResume tests before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries registered through addMenuItem; it stays null when none were added, and then
     * onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and records the display density;
        // later creations reuse them and instead finish an earlier instance that is still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alien.alphabet", "alien.alphabet.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below, otherwise Android throws;
        // together with the flags this gives a title-less full-screen window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the shared link to the old activity runtime until afterFirstLayout creates a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet; WaitForLayout polls every 5 ms until it has been measured.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width, then pins the layout
	 * params to the measured size and runs afterFirstLayout once. It quits if the layout was
	 * already handled or if no instance is current because a pause came in between.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps that fixed size
			// from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds the activity runtime, resets view ids,
	 * runs process and per-activity globals, raises activity_create (which calls _initapp) and
	 * then activity_resume, the same event that ResumeMessage raises on later returns. It returns
	 * at once if another instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alien.alphabet", "alien.alphabet.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first creation and CREATE with the runtime
        // objects, then rebinds _activity to the new runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alien.alphabet.main", processBA, activityBA, _activity, Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create run, since _initsounds
        // and _initslidingpanels use the timers and _mdp that they create.
        initializeProcessGlobals();
        // Runs _globals, which allocates fresh per-activity records and arrays on every creation,
        // so a re-created activity starts with new views.
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the create handler still sees the true first-time
		// flag.
		isFirst = false;
		// If the activity was paused or replaced while the create event ran, mostCurrent no longer
		// points here and the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and later, so the options menu
        // is rebuilt from items added during create; any failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items, creating the list on first use; they reach the menu only when
	 * onCreateOptionsMenu runs, which afterFirstLayout forces on API 11 and later.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, setShowAsAction is called through reflection for items marked
            // addToBar, asking the action bar to show them when there is room.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item gets its own listener bound to its event name, lowercased with the runtime
			// locale BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when an activity_windowfocuschanged sub is present.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Menu click listener bound to one event name; it raises '<name>_click' with the item title as
	 * sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns this class, which _killcard passes to CallSubDelayed as the target.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Caches whether the key subs exist; null means not yet checked, so subExists runs once per
     * instance and key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, Back is posted to the handler and reported handled at once, so the
		// activity_keypress sub runs after this callback returns. Any other key runs the sub now
		// and falls through to the default handling only when the sub returns false.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress sub for one key code. A null or true result counts as handled,
	 * and a false result for Back finishes the activity directly, because the posted Back key was
	 * already reported as consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result is treated the same as true.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// When an activity_keyup sub exists, a true or null result consumes the key; false lets
		// the default handling run.
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so getIntent returns it from now on; the activity is not
		// re-created.
		this.setIntent(intent);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Creation never finished if _activity is still null, since only afterFirstLayout sets it,
        // so there is nothing to report.
        if (_activity == null)
            return;
		// Dismisses any open message box before activity_pause is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is being finished, and false for a
        // pause such as moving to another app.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks no instance as visible and makes pending WaitForLayout and
        // ResumeMessage runs return early.
        mostCurrent = null;
        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance whenever any instance is destroyed.
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume event is posted, which ResumeMessage checks.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted resume event that holds only a weak reference. It raises activity_resume only if the
     * same instance is still current when the handler runs it, so a pause in between drops it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Hands every activity result to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals to allocate this instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    /**
     * True from onResume (or onCreate) until onPause clears mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * Process-wide objects created once by _process_globals; they survive activity re-creation, while
 * the per-instance fields below are rebuilt by _globals.
 */
public static Phone _phonedata = null;
public static Timer _tmranimatepanel = null;
public static Timer _tmrcustompanel = null;
public static Timer _tmrtimer = null;
public static Timer _tmranimategrid = null;
/**
 * Holds every sound player and the sound on/off flag; it is shared across instances, which is why
 * _initsounds releases the old players first.
 */
public static _mdptype _mdp = null;
/**
 * Swipe constants stay 0 until _initslidingpanels sets left and up to -1 and right and down to 1;
 * they are compared with panel offsets and multiplied into slide steps.
 */
public static int _swipe_left = 0;
public static int _swipe_right = 0;
public static int _swipe_up = 0;
public static int _swipe_down = 0;
/**
 * Panel tag values stay 0 until _initslidingpanels numbers them 0 to 6; _tmranimatepanel_tick
 * compares the arriving panel's tag with _pnl_game to start a game.
 */
public static int _pnl_main = 0;
public static int _pnl_game = 0;
public static int _pnl_intro = 0;
public static int _pnl_settings = 0;
public static int _pnl_high_scores = 0;
public static int _pnl_pause = 0;
public static int _pnl_game_over = 0;
public static int _pnl_hs = 0;
public Common __c = null;
public AdViewWrapper _adview1 = null;
public AdViewWrapper _adview2 = null;
public _screendata _screen = null;
/**
 * Two slide slots: index 0 animates the panel that leaves and index 1 the panel that arrives.
 */
public _anmpaneldata[] _anmpanel = null;
public _anmpaneldata _anmpanelcustom = null;
/**
 * The panel currently shown, set whenever _displaypanel brings a panel in through slot 1; the next
 * transition slides it out.
 */
public PanelWrapper _visiblepanel = null;
public _timetype _time = null;
public _maintype _main = null;
public PanelWrapper _pnlintro = null;
public _gameovertype _gameover = null;
public _hstype _hs = null;
public _settingstype _settings = null;
public _wiggletype _wiggle = null;
public _gametype _game = null;
public _buttonstype _buttons = null;
public _cattype _cat = null;
/**
 * Twenty-six card records, one per letter; the game routines use the first game.activeCards of
 * them.
 */
public _cardtype[] _card = null;
public _entrytype _entry = null;
/**
 * Card background bitmaps loaded from leaf-0.png to leaf-3.png; _acsf_draw draws index 0.
 */
public CanvasWrapper.BitmapWrapper[] _bmpleaf = null;
/**
 * Letter bitmaps indexed as [case][letter]: case 0 is upper and 1 lower, as chosen by
 * _settings.currentCase, and letter 0..25 stands for a..z.
 */
public CanvasWrapper.BitmapWrapper[][] _bmpalphabet = null;

/**
 * Draw handler for the accelerated surface, which runs after each game tick invalidates it. Every
 * active card among the first activeCards gets the leaf bitmap stretched to its tRect and its
 * letter, in the current case, stretched to the smaller tRectNumber. Found cards are inactive and
 * so disappear; before the first game activeCards is 0 and nothing is drawn. The null source rect
 * draws the whole bitmap.
 */
public static String _acsf_draw(AcceleratedCanvas _acvs) throws Exception {
    for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
        if (mostCurrent._card[_i].active) {
            _acvs.DrawBitmap(mostCurrent._bmpleaf[0], (Rect) Common.Null, mostCurrent._card[_i].tRect.getObject());
            _acvs.DrawBitmap(mostCurrent._bmpalphabet[mostCurrent._settings.currentCase][mostCurrent._card[_i].index],
                    (Rect) Common.Null, mostCurrent._card[_i].tRectNumber.getObject());
        }
    }
    return "";
}

/**
 * Touch handler for the surface. Only ACTION_DOWN counts, and only while game.active is set, which
 * stays false until the entry animation ends. Hit testing uses the inclusive bounds of each active
 * card's tRect. Tapping the card whose letter equals activeIndex removes it through _killcard; any
 * other card plays the wrong sound and caterpillar frames 4 to 7. Example: counting up with
 * activeIndex 2, a tap on the card showing letter index 2 (c) kills it and activeIndex moves to 3.
 */
public static String _acsf_touch(int _action, int _actionx, int _actiony, Object _event) throws Exception {
    if (!mostCurrent._game.active) {
        return "";
    }
    if (_action == MotionEvent.ACTION_DOWN) {
        for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
            if (_actionx >= mostCurrent._card[_i].tRect.getLeft() && _actionx <= mostCurrent._card[_i].tRect.getRight()
                    && _actiony >= mostCurrent._card[_i].tRect.getTop()
                    && _actiony <= mostCurrent._card[_i].tRect.getBottom() && mostCurrent._card[_i].active) {
                if (mostCurrent._card[_i].index == mostCurrent._game.activeIndex) {
                    _killcard(_i);
                } else {
                    _activatecaterpillar(4, 7);
                    _playsound(_mdp.wrong);
                }
                // stop after the first hit card
                _i = mostCurrent._game.activeCards;
            }
        }
    }
    return "";
}

/**
 * Starts the sprite at framestart with a fresh loop count and timestamp; _animatecaterpillar,
 * called every game tick, does the stepping. _killcard asks for frames 0 to 3 and a wrong tap for
 * 4 to 7, and a new call simply restarts whatever run was active.
 */
public static String _activatecaterpillar(int _framestart, int _frameend) throws Exception {
    mostCurrent._cat.frameStart = _framestart;
    mostCurrent._cat.frameEnd = _frameend;
    mostCurrent._cat.frame = mostCurrent._cat.frameStart;
    mostCurrent._cat.loopCount = 0;
    mostCurrent._cat.frameTimeLast = DateTime.getNow();
    mostCurrent._cat.active = true;
    return "";
}

/**
 * Starts a two-loop shake of the game panel and records its current left and top, so
 * _animatewiggle can put it back exactly; each frenzy reshuffle calls it, and it also plays the
 * wiggle sound.
 */
public static String _activatewiggle() throws Exception {
    mostCurrent._wiggle.frame = 0;
    mostCurrent._wiggle.loopCount = 0;
    mostCurrent._wiggle.pnl = mostCurrent._game.pnl;
    mostCurrent._wiggle.baseX = mostCurrent._game.pnl.getLeft();
    mostCurrent._wiggle.baseY = mostCurrent._game.pnl.getTop();
    mostCurrent._wiggle.active = true;
    _playsound(_mdp.mWiggle);
    return "";
}

/**
 * Create handler raised by afterFirstLayout; it builds everything through _initapp whatever
 * FirstTime is, relying on _globals having allocated fresh fields for this instance.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    _initapp();
    return "";
}

/**
 * Key handler. Back always asks to exit and is reported handled. The volume keys change the music
 * stream by one step and show the system volume UI (third argument true). At the limits (0 for
 * Down, the maximum for Up) they return false, so the key falls through to the default handling;
 * for example, at volume 0 Volume Down returns false.
 */
public static boolean _activity_keypress(int _keycode) throws Exception {
    if (_keycode == KeyEvent.KEYCODE_BACK) {
        _exitgame();
        return true;
    }
    // volume keys adjust the music stream
    if (_keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        int _volume = Phone.GetVolume(AudioManager.STREAM_MUSIC);
        if (_volume > 0) {
            Phone.SetVolume(AudioManager.STREAM_MUSIC, _volume - 1, true);
            return true;
        }
    }
    if (_keycode == KeyEvent.KEYCODE_VOLUME_UP) {
        int _volume = Phone.GetVolume(AudioManager.STREAM_MUSIC);
        if (_volume < Phone.GetMaxVolume(AudioManager.STREAM_MUSIC)) {
            Phone.SetVolume(AudioManager.STREAM_MUSIC, _volume + 1, true);
            return true;
        }
    }
    return false;
}

/**
 * Every pause, whether the user closed the activity or not, shows the same exit confirmation as
 * Back.
 */
public static String _activity_pause(boolean _userclosed) throws Exception {
    _exitgame();
    return "";
}

public static String _activity_resume() throws Exception {
    return "";
}

/**
 * Shows frames frameStart to frameEnd, one per frameTick (50 ms), for two loops. It then puts
 * bitmap 0 back and stops.
 */
public static String _animatecaterpillar() throws Exception {
    if (!mostCurrent._cat.active) {
        return "";
    }
    // Advances at most one frame per call, and only once more than frameTick ms have passed; with
    // the 30 ms game timer and a 50 ms frameTick, a frame lasts about two ticks.
    if (DateTime.getNow() - mostCurrent._cat.frameTimeLast > mostCurrent._cat.frameTick) {
        mostCurrent._cat.imv.setBitmap(mostCurrent._cat.bmp[mostCurrent._cat.frame].getObject());
        mostCurrent._cat.frame = mostCurrent._cat.frame + 1;
        // Reaching frameEnd + 1 completes a loop. After the second loop the resting bitmap 0 is
        // shown; otherwise frame restarts at frameStart and that bitmap is set right away. Example
        // for 0 to 3: bitmaps 0, 1, 2, 3, then 0 again at the wrap.
        if (mostCurrent._cat.frame == mostCurrent._cat.frameEnd + 1) {
            mostCurrent._cat.loopCount = mostCurrent._cat.loopCount + 1;
            if (mostCurrent._cat.loopCount == 2) {
                mostCurrent._cat.active = false;
                mostCurrent._cat.imv.setBitmap(mostCurrent._cat.bmp[0].getObject());
            } else {
                mostCurrent._cat.frame = mostCurrent._cat.frameStart;
                mostCurrent._cat.imv.setBitmap(mostCurrent._cat.bmp[mostCurrent._cat.frameStart].getObject());
            }
        }
        mostCurrent._cat.frameTimeLast = DateTime.getNow();
    }
    return "";
}

/**
 * Arms one slide slot and places its panel at the start position; the 5 ms timer then moves it.
 * Slot 0 (leaving) starts at 0. Slot 1 (arriving) starts a full screen width or height away on the
 * side it moves from: with ox = -1 (left), an arriving panel starts at screen.x and moves left. An
 * offset of 0 matches no swipe constant after init, so that axis is left alone. Only slot 1
 * enables the timer, so slot 0 moves only alongside a slot-1 slide.
 */
public static String _animatepanel(PanelWrapper _pnl, int _ox, int _oy, int _pnlindex) throws Exception {
    mostCurrent._anmpanel[_pnlindex].active = true;
    mostCurrent._anmpanel[_pnlindex].pnl = _pnl;
    mostCurrent._anmpanel[_pnlindex].oX = _ox;
    mostCurrent._anmpanel[_pnlindex].oY = _oy;
    mostCurrent._anmpanel[_pnlindex].count = 0;
    if (_ox == _swipe_left) {
        if (_pnlindex == 0) {
            mostCurrent._anmpanel[_pnlindex].pnl.setLeft(0);
        } else {
            mostCurrent._anmpanel[_pnlindex].pnl.setLeft((int) mostCurrent._screen.x);
        }
    } else if (_ox == _swipe_right) {
        if (_pnlindex == 0) {
            mostCurrent._anmpanel[_pnlindex].pnl.setLeft(0);
        } else {
            mostCurrent._anmpanel[_pnlindex].pnl.setLeft((int) -mostCurrent._screen.x);
        }
    }
    if (_oy == _swipe_down) {
        if (_pnlindex == 0) {
            mostCurrent._anmpanel[_pnlindex].pnl.setTop(0);
        } else {
            mostCurrent._anmpanel[_pnlindex].pnl.setTop((int) -mostCurrent._screen.y);
        }
    } else if (_oy == _swipe_up) {
        if (_pnlindex == 0) {
            mostCurrent._anmpanel[_pnlindex].pnl.setTop(0);
        } else {
            mostCurrent._anmpanel[_pnlindex].pnl.setTop((int) mostCurrent._screen.y);
        }
    }
    if (_pnlindex == 1) {
        _tmranimatepanel.setEnabled(true);
    }
    return "";
}

/**
 * Moves the panel by one dx/dy step per game tick, with no time check. With s = scale / 2, the
 * offsets from the base after each step are (-s,-s), (s,-s), (s,s) and (-s,s), so the panel traces
 * a small square. After maxFrames (4) steps it snaps back to baseX/baseY, and after maxLoops (2)
 * loops it stops. Example: scale 20 gives s = 10 and steps (-10,-10), (+20,0), (0,+20), (-20,0).
 */
public static String _animatewiggle() throws Exception {
    if (!mostCurrent._wiggle.active) {
        return "";
    }
    mostCurrent._wiggle.pnl.setLeft(mostCurrent._wiggle.pnl.getLeft() + mostCurrent._wiggle.dx[mostCurrent._wiggle.frame]);
    mostCurrent._wiggle.pnl.setTop(mostCurrent._wiggle.pnl.getTop() + mostCurrent._wiggle.dy[mostCurrent._wiggle.frame]);
    mostCurrent._wiggle.frame = mostCurrent._wiggle.frame + 1;
    if (mostCurrent._wiggle.frame == mostCurrent._wiggle.maxFrames) {
        mostCurrent._wiggle.pnl.setLeft(mostCurrent._wiggle.baseX);
        mostCurrent._wiggle.pnl.setTop(mostCurrent._wiggle.baseY);
        mostCurrent._wiggle.loopCount = mostCurrent._wiggle.loopCount + 1;
        if (mostCurrent._wiggle.loopCount == mostCurrent._wiggle.maxLoops) {
            mostCurrent._wiggle.active = false;
        } else {
            mostCurrent._wiggle.frame = 0;
        }
    }
    return "";
}

/**
 * Starts the card entry animation. dx 1 grows the cards to full size and enables play at the end;
 * any other value hides them at the end. _initnewgame passes 1.
 */
public static String _beginentry(int _dx) throws Exception {
    mostCurrent._entry.count = 0;
    mostCurrent._entry.dX = _dx;
    mostCurrent._entry.frame = 0;
    mostCurrent._entry.frameTimeLast = DateTime.getNow();
    mostCurrent._entry.active = true;
    return "";
}

/**
 * Asks for confirmation. On GO it switches button 1 to the pause image, clears all cards so none
 * are drawn during the slide, and sends the visible panel out and the game panel in. The board
 * itself is laid out only when that slide finishes, in _tmranimatepanel_tick, because the arriving
 * panel's tag equals _pnl_game.
 */
public static String _beginnewgame() throws Exception {
    int _res = Common.Msgbox2("Ready?", "Begin New Game!", "GO", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
    if (_res == DialogResponse.POSITIVE) {
        mostCurrent._buttons.btn[1].SetBackgroundImage(mostCurrent._buttons.bmpStop.getObject());
        _resetcards();
        _displaypanel(mostCurrent._visiblepanel, false, false, true, -1, 0, 0, false);
        _displaypanel(mostCurrent._game.pnl, true, true, true, -1, 0, 1, false);
    }
    return "";
}

/**
 * Shared click handler of the six bottom buttons, told apart by the int tag set in
 * _initbuttonsdata: 0 exit, 1 play or stop, 2 high scores, 3 sound, 4 settings, 5 more apps.
 * switchObjectToInt returns the position of the tag among 0..5. The click sound plays after the
 * action, so turning sound off leaves that click silent.
 */
public static String _btnbuttons_click() throws Exception {
    ButtonWrapper _b = new ButtonWrapper();
    _b.setObject((Button) Common.Sender(mostCurrent.activityBA));
    switch (BA.switchObjectToInt(_b.getTag(), 0, 1, 2, 3, 4, 5)) {
        case 0: {
            _exitgame();
            break;
        }
        case 1: {
            // While a game runs, the play button asks to end it and returns to the intro panel;
            // otherwise it offers a new game.
            if (Common.Not(mostCurrent._game.active)) {
                _beginnewgame();
            } else {
                _pausegame(mostCurrent._pnlintro);
            }
            break;
        }
        case 2: {
            _displaypanel(mostCurrent._visiblepanel, false, false, true, -1, 0, 0, false);
            _displaypanel(mostCurrent._hs.pnl, true, true, true, -1, 0, 1, false);
            break;
        }
        case 3: {
            _togglesound();
            break;
        }
        case 4: {
            // Opening settings during a game goes through the same end-game confirmation, landing
            // on the settings panel.
            if (mostCurrent._game.active) {
                _pausegame(mostCurrent._settings.pnl);
            } else {
                _displaypanel(mostCurrent._visiblepanel, false, false, true, -1, 0, 0, false);
                _displaypanel(mostCurrent._settings.pnl, true, true, true, -1, 0, 1, false);
            }
            break;
        }
        case 5: {
            _wazumbiclick();
            break;
        }
    }
    _playsound(_mdp.click);
    return "";
}

/**
 * Handles the six option buttons in pairs: 0/1 frenzy on/off, 2/3 upper/lower case, 4/5 count
 * up/down. Each pair shows the chosen button with its '-c' bitmap and the other with the plain
 * one. The frenzy and direction choices also set the _hs indexes, so a finished game is compared
 * with the matching best time: frenzy on is column 0 and counting down is row 1.
 */
public static String _btnsettings_click() throws Exception {
    ButtonWrapper _b = new ButtonWrapper();
    _b.setObject((Button) Common.Sender(mostCurrent.activityBA));
    switch (BA.switchObjectToInt(_b.getTag(), 0, 1, 2, 3, 4, 5)) {
        case 0: {
            mostCurrent._settings.frenzyMode = true;
            mostCurrent._hs.frenzyIndex = 0;
            mostCurrent._settings.btn[0].SetBackgroundImage(mostCurrent._settings.bmpOpC[0].getObject());
            mostCurrent._settings.btn[1].SetBackgroundImage(mostCurrent._settings.bmpOp[1].getObject());
            break;
        }
        case 1: {
            mostCurrent._settings.frenzyMode = false;
            mostCurrent._hs.frenzyIndex = 1;
            mostCurrent._settings.btn[0].SetBackgroundImage(mostCurrent._settings.bmpOp[0].getObject());
            mostCurrent._settings.btn[1].SetBackgroundImage(mostCurrent._settings.bmpOpC[1].getObject());
            break;
        }
        case 2: {
            mostCurrent._settings.currentCase = mostCurrent._settings.UPPER_CASE;
            mostCurrent._settings.btn[2].SetBackgroundImage(mostCurrent._settings.bmpUlC[0].getObject());
            mostCurrent._settings.btn[3].SetBackgroundImage(mostCurrent._settings.bmpUl[1].getObject());
            break;
        }
        case 3: {
            mostCurrent._settings.currentCase = mostCurrent._settings.LOWER_CASE;
            mostCurrent._settings.btn[2].SetBackgroundImage(mostCurrent._settings.bmpUl[0].getObject());
            mostCurrent._settings.btn[3].SetBackgroundImage(mostCurrent._settings.bmpUlC[1].getObject());
            break;
        }
        case 4: {
            mostCurrent._settings.countDirection = 1;
            mostCurrent._hs.direction = 0;
            mostCurrent._settings.btn[4].SetBackgroundImage(mostCurrent._settings.bmpUdC[0].getObject());
            mostCurrent._settings.btn[5].SetBackgroundImage(mostCurrent._settings.bmpUd[1].getObject());
            break;
        }
        case 5: {
            mostCurrent._settings.countDirection = -1;
            mostCurrent._hs.direction = 1;
            mostCurrent._settings.btn[4].SetBackgroundImage(mostCurrent._settings.bmpUd[0].getObject());
            mostCurrent._settings.btn[5].SetBackgroundImage(mostCurrent._settings.bmpUdC[1].getObject());
            break;
        }
    }
    _playsound(_mdp.click);
    return "";
}

/**
 * Creates the app folder and its subfolder under the external root when external storage is
 * writable. The score file is written with four zeros only when the subfolder is newly made, so
 * existing scores are kept; when storage is not writable nothing is created.
 */
public static String _createfolders() throws Exception {
    if (File.getExternalWritable()) {
        if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "wazumbi"))) {
            File.MakeDir(File.getDirRootExternal(), "wazumbi");
        }
        if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "wazumbi/alienAlphabet"))) {
            File.MakeDir(File.getDirRootExternal(), "wazumbi/alienAlphabet");
            // fresh score file: one entry per direction and mode
            List _sl = new List();
            _sl.Initialize2(Common.ArrayToList(new int[]{0, 0, 0, 0}));
            File.WriteList(File.getDirRootExternal(), "wazumbi/alienAlphabet/saved.txt", _sl);
        }
    }
    return "";
}

/**
 * Stops play: halts the game timer, marks the game inactive so touches are ignored, restores the
 * play image, clears the clock, hides the target letter, and slides the game panel out while _pnl
 * slides in. It is used both at a normal end (game-over panel) and after a confirmed stop.
 */
public static String _deactivategame(PanelWrapper _pnl) throws Exception {
    mostCurrent._game.tmr.setEnabled(false);
    mostCurrent._game.active = false;
    mostCurrent._buttons.btn[1].SetBackgroundImage(mostCurrent._buttons.bmpPlay.getObject());
    mostCurrent._time.cvs.DrawColor(Colors.Transparent);
    mostCurrent._game.imvActiveIndex.setVisible(false);
    _displaypanel(mostCurrent._game.pnl, false, false, true, -1, 0, 0, false);
    _displaypanel(_pnl, true, true, true, -1, 0, 1, false);
    return "";
}

/**
 * Shows and enables the banner and requests a new ad each time it is shown; hiding only makes it
 * invisible and disabled.
 */
public static String _displayad(boolean _value) throws Exception {
    mostCurrent._adview1.setVisible(_value);
    mostCurrent._adview1.setEnabled(_value);
    if (_value) {
        mostCurrent._adview1.LoadAd();
        mostCurrent._adview1.BringToFront();
    }
    return "";
}

public static String _displaycustompanel(_msgtype _msg, PanelWrapper _pnl) throws Exception {
    return "";
}

public static String _displaymessage(_msgtype _msg, PanelWrapper _pnl, String _title, String _txt) throws Exception {
    _displaycustompanel(_msg, _pnl);
    return "";
}

/**
 * Shows or hides a panel and records a slot-1 panel as the visible one. With animate, visibility
 * is left unchanged and _animatepanel slides the panel; without it, the panel jumps to left 0 or
 * to screen.x, just past the right edge. The banner follows showad on every call, so the later
 * call of a hide/show pair decides it. Callers pair a hide in slot 0 with a show in slot 1, both
 * with ox -1 and oy 0.
 */
public static String _displaypanel(PanelWrapper _pnl, boolean _show, boolean _showad, boolean _animate, int _ox, int _oy,
        int _pnlindex, boolean _fix) throws Exception {
    if (!_animate) {
        _pnl.setVisible(_show);
    }
    _pnl.setEnabled(_show);
    if (_pnlindex == 1) {
        mostCurrent._visiblepanel = _pnl;
    }
    if (_show) {
        if (_animate) {
            _animatepanel(_pnl, _ox, _oy, _pnlindex);
        } else {
            _pnl.setLeft(0);
        }
    } else {
        if (_animate) {
            _animatepanel(_pnl, _ox, _oy, _pnlindex);
        } else {
            _pnl.setLeft((int) mostCurrent._screen.x);
        }
    }
    _displayad(_showad);
    return "";
}

/**
 * Draws one glyph bitmap stretched into a column size pixels wide starting at tx. The caller must
 * already have set the rect's top and bottom, and the rect is changed in place.
 */
public static String _drawnumber(CanvasWrapper.BitmapWrapper _bmp, CanvasWrapper _cvs, CanvasWrapper.RectWrapper _rect,
        int _tx, int _size) throws Exception {
    _rect.setLeft(_tx);
    _rect.setRight(_tx + _size);
    _cvs.DrawBitmap(_bmp.getObject(), (Rect) Common.Null, _rect.getObject());
    return "";
}

/**
 * Copies the finished clock bitmap into the game-over score label, then compares the time with the
 * stored best for the current direction and mode. Bests are stored in seconds and time.current is
 * in tenths, so a stored 45.3 compares against 453; a run of 420 tenths wins and is stored as
 * 42.0, redrawn and saved. A stored 0 means no best yet, so any time becomes the new best. Finally
 * the game is stopped and the game-over panel slides in.
 */
public static String _endgame() throws Exception {
    mostCurrent._gameover.cvsScore.DrawColor(Colors.Transparent);
    mostCurrent._gameover.cvsScore.DrawBitmap(mostCurrent._time.cvs.getBitmap().getObject(), (Rect) Common.Null,
            mostCurrent._gameover.tRect.getObject());
    mostCurrent._gameover.lblScore.Invalidate();
    _playsound(_mdp.win);
    // scores are stored in seconds, the timer counts tenths
    if (mostCurrent._time.current < mostCurrent._hs.score[mostCurrent._hs.direction][mostCurrent._hs.frenzyIndex] * 10
            || mostCurrent._hs.score[mostCurrent._hs.direction][mostCurrent._hs.frenzyIndex] == 0) {
        mostCurrent._gameover.lblHS.setVisible(true);
        mostCurrent._hs.score[mostCurrent._hs.direction][mostCurrent._hs.frenzyIndex] = (float) (mostCurrent._time.current / 10.0);
        _updatehighscore(mostCurrent._hs.direction, mostCurrent._hs.frenzyIndex);
        _savescores();
    } else {
        mostCurrent._gameover.lblHS.setVisible(false);
    }
    _deactivategame(mostCurrent._gameover.pnl);
    return "";
}

/**
 * Called through CallSubDelayed when the last card is found; it only starts the 1000 ms delay
 * timer, whose tick ends the game, so the results appear about a second later.
 */
public static String _endgame1() throws Exception {
    mostCurrent._game.tmrDelay.setEnabled(true);
    return "";
}

/**
 * Asks whether to exit; on Yes it releases all sound players and ends the application, and Cancel
 * changes nothing.
 */
public static String _exitgame() throws Exception {
    int _res = Common.Msgbox2("Are you sure?", "Exit Alien Alphabet!", "Yes", "Cancel", "", (Bitmap) Common.Null,
            mostCurrent.activityBA);
    if (_res == DialogResponse.POSITIVE) {
        _releasesounds();
        Common.ExitApplication();
    }
    return "";
}

/**
 * Returns the colour of the canvas bitmap at the given point, with both coordinates truncated to
 * ints.
 */
public static int _getpaneltouchcolor(CanvasWrapper _cvs, float _x, float _y) throws Exception {
    return _cvs.getBitmap().GetPixel((int) _x, (int) _y);
}

/**
 * Runs _process_globals once per process. The flag is set before the call, so a failure is
 * rethrown unchecked and not retried.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Allocates this instance's records and arrays as empty wrappers: 2 slide slots, 26 cards, 4 leaf
 * bitmaps and 2 × 26 letter bitmaps; nothing is loaded here. The swipe and panel constants are
 * zeroed and only get their real values in _initslidingpanels, so a tag set before that call would
 * read 0.
 */
public static String _globals() throws Exception {
    mostCurrent._adview1 = new AdViewWrapper();
    mostCurrent._adview2 = new AdViewWrapper();
    mostCurrent._screen = new _screendata();
    mostCurrent._anmpanel = new _anmpaneldata[2];
    for (int _i = 0; _i < mostCurrent._anmpanel.length; _i++) {
        mostCurrent._anmpanel[_i] = new _anmpaneldata();
    }
    mostCurrent._anmpanelcustom = new _anmpaneldata();
    mostCurrent._visiblepanel = new PanelWrapper();
    _swipe_left = 0;
    _swipe_right = 0;
    _swipe_up = 0;
    _swipe_down = 0;
    _pnl_main = 0;
    _pnl_game = 0;
    _pnl_intro = 0;
    _pnl_settings = 0;
    _pnl_high_scores = 0;
    _pnl_pause = 0;
    _pnl_game_over = 0;
    _pnl_hs = 0;
    mostCurrent._time = new _timetype();
    mostCurrent._main = new _maintype();
    mostCurrent._pnlintro = new PanelWrapper();
    mostCurrent._gameover = new _gameovertype();
    mostCurrent._hs = new _hstype();
    mostCurrent._settings = new _settingstype();
    mostCurrent._wiggle = new _wiggletype();
    mostCurrent._game = new _gametype();
    mostCurrent._buttons = new _buttonstype();
    mostCurrent._cat = new _cattype();
    mostCurrent._card = new _cardtype[26];
    for (int _i = 0; _i < mostCurrent._card.length; _i++) {
        mostCurrent._card[_i] = new _cardtype();
    }
    mostCurrent._entry = new _entrytype();
    mostCurrent._bmpleaf = new CanvasWrapper.BitmapWrapper[4];
    for (int _i = 0; _i < mostCurrent._bmpleaf.length; _i++) {
        mostCurrent._bmpleaf[_i] = new CanvasWrapper.BitmapWrapper();
    }
    mostCurrent._bmpalphabet = new CanvasWrapper.BitmapWrapper[2][];
    for (int _i = 0; _i < mostCurrent._bmpalphabet.length; _i++) {
        mostCurrent._bmpalphabet[_i] = new CanvasWrapper.BitmapWrapper[26];
        for (int _j = 0; _j < 26; _j++) {
            mostCurrent._bmpalphabet[_i][_j] = new CanvasWrapper.BitmapWrapper();
        }
    }
    return "";
}

public static String _hidecustompanel(_msgtype _msg) throws Exception {
    return "";
}

/**
 * Builds the whole app in dependency order. _initscreen comes first because every layout uses
 * screen.x and scale. _initslidingpanels runs before any panel so the tags and swipe constants are
 * set. _initmaindata creates main.pnl and main.top for the others. _initgamedata precedes
 * _initbuttonsdata and _inittimedata, which size themselves from the game panel, and _inittimedata
 * precedes _inithsdata, whose score drawing uses time.bmp2. The intro panel, already at left 0,
 * becomes the visible panel.
 */
public static String _initapp() throws Exception {
    _createfolders();
    _initscreen();
    _initslidingpanels();
    _initsounds();
    _initmaindata();
    _initgamedata();
    _initgameoverdata();
    _initbuttonsdata();
    _initentrydata();
    _initcarddata();
    _initbitmaps();
    _inittimedata();
    _initsettingsdata();
    _initwiggledata();
    _inithsdata();
    mostCurrent._adview1.BringToFront();
    mostCurrent._adview1.LoadAd();
    mostCurrent._visiblepanel = mostCurrent._pnlintro;
    return "";
}

/**
 * File names come from the letter index: Chr(i + 97) gives 'a' to 'z', so index 2 loads
 * norm-cu.png into the upper set and norm-c.png into the lower set.
 */
public static String _initbitmaps() throws Exception {
    for (int _i = 0; _i <= mostCurrent._bmpleaf.length - 1; _i++) {
        mostCurrent._bmpleaf[_i].Initialize(File.getDirAssets(), "leaf-" + BA.NumberToString(_i) + ".png");
    }
    // index 0 holds upper case letters, index 1 lower case
    for (int _i = 0; _i <= 25; _i++) {
        mostCurrent._bmpalphabet[0][_i].Initialize(File.getDirAssets(), "norm-" + BA.ObjectToString(Common.Chr(_i + 97)) + "u.png");
        mostCurrent._bmpalphabet[1][_i].Initialize(File.getDirAssets(), "norm-" + BA.ObjectToString(Common.Chr(_i + 97)) + ".png");
    }
    return "";
}

/**
 * Builds the bottom bar under the game panel, filling the rest of main.pnl. Buttons are squares of
 * side b = width / 5 with gaps b1 = b / 5. The top row holds exit and play at x = b1 and 2·b1 + b;
 * the second row holds four buttons at b1, 2·b1 + b, 3·b1 + 2b and 4·b1 + 3b, starting scale + b +
 * scale from the top. Example: width 500 gives b 100, b1 20 and x = 20, 140, 260, 380. The
 * caterpillar sprite and its 8 frames are set up here as well.
 */
public static String _initbuttonsdata() throws Exception {
    mostCurrent._buttons.Initialize();
    mostCurrent._buttons.pnl.Initialize(mostCurrent.activityBA, "pnlButtons");
    int _h = mostCurrent._game.pnl.getTop() + mostCurrent._game.pnl.getHeight();
    mostCurrent._main.pnl.AddView(mostCurrent._buttons.pnl.getObject(), 0, _h, mostCurrent._main.pnl.getWidth(),
            mostCurrent._main.pnl.getHeight() - _h);
    mostCurrent._buttons.bmpSoundOn.Initialize(File.getDirAssets(), "btnSoundOn.png");
    mostCurrent._buttons.bmpSoundOff.Initialize(File.getDirAssets(), "btnSoundOff.png");
    mostCurrent._buttons.bmpPlay.Initialize(File.getDirAssets(), "btnPlay.png");
    mostCurrent._buttons.bmpStop.Initialize(File.getDirAssets(), "btnPause.png");
    int _b = (int) (mostCurrent._buttons.pnl.getWidth() / 5.0);
    for (int _i = 0; _i <= 5; _i++) {
        mostCurrent._buttons.btn[_i].Initialize(mostCurrent.activityBA, "btnButtons");
        mostCurrent._buttons.pnl.AddView(mostCurrent._buttons.btn[_i].getObject(), 0, 0, _b, _b);
        mostCurrent._buttons.btn[_i].setGravity(Gravity.FILL);
        // The int tag is the value _btnbuttons_click switches on.
        mostCurrent._buttons.btn[_i].setTag(_i);
    }
    mostCurrent._buttons.btn[0].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "btnExit.png").getObject());
    mostCurrent._buttons.btn[1].SetBackgroundImage(mostCurrent._buttons.bmpPlay.getObject());
    mostCurrent._buttons.btn[2].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "btnHighScores.png").getObject());
    mostCurrent._buttons.btn[3].SetBackgroundImage(mostCurrent._buttons.bmpSoundOn.getObject());
    mostCurrent._buttons.btn[4].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "btnSettings.png").getObject());
    mostCurrent._buttons.btn[5].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "btnWazumbi.png").getObject());
    int _pad = (int) mostCurrent._screen.scale;
    int _b1 = (int) (_b / 5.0);
    // first row: exit and play
    mostCurrent._buttons.btn[0].setLeft(_b1);
    mostCurrent._buttons.btn[0].setTop(_pad);
    mostCurrent._buttons.btn[1].setLeft(_b1 + _b1 + _b);
    mostCurrent._buttons.btn[1].setTop(_pad);
    // second row: high scores, sound, settings, more apps
    _pad = (int) (_pad + _b + mostCurrent._screen.scale);
    mostCurrent._buttons.btn[2].setLeft(_b1);
    mostCurrent._buttons.btn[2].setTop(_pad);
    mostCurrent._buttons.btn[3].setLeft(_b1 + _b1 + _b);
    mostCurrent._buttons.btn[3].setTop(_pad);
    mostCurrent._buttons.btn[4].setLeft(_b1 * 2 + _b1 + _b * 2);
    mostCurrent._buttons.btn[4].setTop(_pad);
    mostCurrent._buttons.btn[5].setLeft(_b1 + _b1 * 3 + _b * 3);
    mostCurrent._buttons.btn[5].setTop(_pad);
    mostCurrent._cat.Initialize();
    mostCurrent._cat.imv.Initialize(mostCurrent.activityBA, "imvCaterpillar");
    mostCurrent._cat.imv.setGravity(Gravity.FILL);
    // Placed at half the bar width, beside exit and play, which end at 2·b1 + 2b, that is 0.48 of
    // the width.
    mostCurrent._buttons.pnl.AddView(mostCurrent._cat.imv.getObject(), (int) (mostCurrent._buttons.pnl.getWidth() / 2.0),
            (int) (mostCurrent._screen.scale / 2.0), (int) (mostCurrent._buttons.pnl.getWidth() / 2.0),
            (int) (mostCurrent._buttons.btn[0].getHeight() + mostCurrent._screen.scale));
    for (int _i = 0; _i <= 7; _i++) {
        mostCurrent._cat.bmp[_i].Initialize(File.getDirAssets(), "alien-" + BA.NumberToString(_i) + ".png");
    }
    mostCurrent._cat.imv.setBitmap(mostCurrent._cat.bmp[0].getObject());
    // Minimum ms between caterpillar frames; _animatecaterpillar uses a strict greater-than test.
    mostCurrent._cat.frameTick = 50L;
    return "";
}

/**
 * Gives each of the 26 cards its rect wrappers at zero size; _initnewgame sets the positions for
 * each game.
 */
public static String _initcarddata() throws Exception {
    for (int _i = 0; _i <= mostCurrent._card.length - 1; _i++) {
        mostCurrent._card[_i].Initialize();
        mostCurrent._card[_i].tRect.Initialize(0, 0, 0, 0);
        mostCurrent._card[_i].tRectNumber.Initialize(0, 0, 0, 0);
    }
    return "";
}

/**
 * The entry animation has maxFrames 10 and its steps are more than 40 ms apart; _initnewgame
 * derives the growth per step from maxFrames.
 */
public static String _initentrydata() throws Exception {
    mostCurrent._entry.Initialize();
    mostCurrent._entry.maxFrames = 10;
    mostCurrent._entry.frameTick = 40L;
    return "";
}

/**
 * Creates the square game panel (main.pnl width on both sides) just past the right edge at
 * main.top. It fills the panel with the accelerated surface, whose 'acsf' prefix routes to
 * _acsf_draw and _acsf_touch, and sets up the 30 ms game timer and the 1 s end-delay timer. The
 * target-letter image sits above the board at the right, 2.5·scale square, with a canvas and a
 * rect sized to it for _updateactiveindex.
 */
public static String _initgamedata() throws Exception {
    mostCurrent._game.Initialize();
    mostCurrent._game.offsetTop = (int) (mostCurrent._screen.scale * 4.0F);
    mostCurrent._game.pnl.Initialize(mostCurrent.activityBA, "pnlGame");
    mostCurrent._main.pnl.AddView(mostCurrent._game.pnl.getObject(), (int) mostCurrent._screen.x, mostCurrent._main.top,
            mostCurrent._main.pnl.getWidth(), mostCurrent._main.pnl.getWidth());
    mostCurrent._game.acsf.Initialize(mostCurrent.activityBA, "acsf", true);
    mostCurrent._game.pnl.AddView(mostCurrent._game.acsf.getObject(), 0, 0, mostCurrent._game.pnl.getWidth(),
            mostCurrent._game.pnl.getHeight());
    // Timers raise '<name>_tick', here _tmrgame_tick and _tmrdelay_tick; both stay idle until
    // something enables them.
    mostCurrent._game.tmr.Initialize(processBA, "tmrGame", 30L);
    mostCurrent._game.tmrDelay.Initialize(processBA, "tmrDelay", 1000L);
    mostCurrent._game.pnl.setTag(_pnl_game);
    mostCurrent._game.imvActiveIndex.Initialize(mostCurrent.activityBA, "imvActiveIndex");
    mostCurrent._main.pnl.AddView(mostCurrent._game.imvActiveIndex.getObject(),
            (int) (mostCurrent._game.pnl.getWidth() - mostCurrent._screen.scale * 4.0F),
            (int) (Common.DipToCurrent(50) + mostCurrent._screen.scale / 2.0),
            (int) (mostCurrent._screen.scale * 2.5), (int) (mostCurrent._screen.scale * 2.5));
    mostCurrent._game.cvsActiveIndex.Initialize(mostCurrent._game.imvActiveIndex.getObject());
    mostCurrent._game.tRectActiveIndex.Initialize(0, 0, mostCurrent._game.imvActiveIndex.getWidth(),
            mostCurrent._game.imvActiveIndex.getHeight());
    mostCurrent._game.imvActiveIndex.setVisible(false);
    mostCurrent._game.columns = 4;
    return "";
}

/**
 * Lays out the game-over panel just past the right edge. Heights scale from a 460-pixel reference:
 * pad = screen.x / 460 truncated, and both labels are pad·54 high, so screen.x 920 gives 108. The
 * best-time banner sits just below the middle and stays hidden until _endgame shows it; the score
 * label, half the panel width and centred, sits under it, and tRect spans its width for the copied
 * clock bitmap.
 */
public static String _initgameoverdata() throws Exception {
    mostCurrent._gameover.Initialize();
    mostCurrent._gameover.pnl.Initialize(mostCurrent.activityBA, "pnlGameOver");
    mostCurrent._main.pnl.AddView(mostCurrent._gameover.pnl.getObject(), (int) mostCurrent._screen.x, mostCurrent._main.top,
            (int) mostCurrent._screen.x, (int) mostCurrent._screen.x);
    mostCurrent._gameover.pnl.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "pnlGameOver.png").getObject());
    mostCurrent._gameover.pnl.setTag(_pnl_game_over);
    int _pad = (int) (mostCurrent._screen.x / 460.0);
    mostCurrent._gameover.lblHS.Initialize(mostCurrent.activityBA, "lblHS");
    mostCurrent._gameover.pnl.AddView(mostCurrent._gameover.lblHS.getObject(), 0,
            (int) (mostCurrent._gameover.pnl.getHeight() / 2.0 + mostCurrent._screen.scale),
            mostCurrent._gameover.pnl.getWidth(), _pad * 54);
    mostCurrent._gameover.lblHS.setGravity(Gravity.FILL);
    mostCurrent._gameover.lblHS.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "lblNewBestTime.png").getObject());
    mostCurrent._gameover.lblHS.setVisible(false);
    mostCurrent._gameover.lblScore.Initialize(mostCurrent.activityBA, "lblGameOverScore");
    mostCurrent._gameover.pnl.AddView(mostCurrent._gameover.lblScore.getObject(),
            (int) (mostCurrent._gameover.pnl.getWidth() / 4.0),
            (int) (mostCurrent._gameover.lblHS.getTop() + mostCurrent._gameover.lblHS.getHeight() + 2.0F * mostCurrent._screen.scale),
            (int) (mostCurrent._gameover.pnl.getWidth() / 2.0), _pad * 54);
    mostCurrent._gameover.cvsScore.Initialize(mostCurrent._gameover.lblScore.getObject());
    mostCurrent._gameover.tRect.Initialize(0, 0, mostCurrent._gameover.lblScore.getWidth(),
            mostCurrent._gameover.lblHS.getHeight());
    return "";
}

/**
 * Lays out the best-times panel as five centred rows of height h = height / 8, separated by t = h
 * / 8: the title, a header over both score columns, the two mode labels, then one row per
 * direction. Columns are a third of the width: direction labels in column 0, frenzy-on scores in
 * column 1 and frenzy-off scores in column 2, each with its own canvas. Example: height 800 gives
 * h 100, t 12 and a first row at y = 126.
 */
public static String _inithsdata() throws Exception {
    mostCurrent._hs.Initialize();
    mostCurrent._hs.pnl.Initialize(mostCurrent.activityBA, "pnlHS");
    mostCurrent._main.pnl.AddView(mostCurrent._hs.pnl.getObject(), (int) mostCurrent._screen.x, mostCurrent._main.top,
            (int) mostCurrent._screen.x, (int) mostCurrent._screen.x);
    mostCurrent._hs.pnl.setTag(_pnl_hs);
    int _h = (int) (mostCurrent._hs.pnl.getHeight() / 8.0);
    int _t = (int) (_h / 8.0);
    // center five rows of height h separated by t
    int _y = (int) ((mostCurrent._hs.pnl.getHeight() - (_h * 5 + _t * 4)) / 2.0);
    mostCurrent._hs.lblTitle.Initialize(mostCurrent.activityBA, "lblHSTitle");
    mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblTitle.getObject(), 0, _y, mostCurrent._hs.pnl.getWidth(), _h);
    mostCurrent._hs.lblTitle.setGravity(Gravity.FILL);
    mostCurrent._hs.lblTitle.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "lblBestTimes.png").getObject());
    _y = _y + _h + _t;
    int _w = (int) (mostCurrent._hs.pnl.getWidth() / 3.0);
    mostCurrent._hs.lblFrenzy[0].Initialize(mostCurrent.activityBA, "lblHSFrenzy");
    mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblFrenzy[0].getObject(), _w, _y, _w * 2, _h);
    mostCurrent._hs.lblFrenzy[0].setGravity(Gravity.FILL);
    mostCurrent._hs.lblFrenzy[0].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "lblFrenzy.png").getObject());
    _y = _y + _h + _t;
    mostCurrent._hs.lblFrenzy[1].Initialize(mostCurrent.activityBA, "lblHSFrenzy");
    mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblFrenzy[1].getObject(), _w, _y, _w, _h);
    mostCurrent._hs.lblFrenzy[1].setGravity(Gravity.FILL);
    mostCurrent._hs.lblFrenzy[1].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "op0.png").getObject());
    mostCurrent._hs.lblFrenzy[2].Initialize(mostCurrent.activityBA, "lblHSFrenzy");
    mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblFrenzy[2].getObject(), _w * 2, _y, _w, _h);
    mostCurrent._hs.lblFrenzy[2].setGravity(Gravity.FILL);
    mostCurrent._hs.lblFrenzy[2].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "op1.png").getObject());
    _y = _y + _h + _t;
    for (int _dif = 0; _dif <= 1; _dif++) {
        mostCurrent._hs.lblDif[_dif].Initialize(mostCurrent.activityBA, "lblHSDif");
        mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblDif[_dif].getObject(), 0, _y, _w, _h);
        mostCurrent._hs.lblDif[_dif].setGravity(Gravity.FILL);
        mostCurrent._hs.lblDif[_dif].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "ud" + BA.NumberToString(_dif) + ".png").getObject());
        mostCurrent._hs.lblScore[_dif][0].Initialize(mostCurrent.activityBA, "lblHSScore");
        mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblScore[_dif][0].getObject(), (int) (_w + mostCurrent._screen.scale), _y,
                (int) (_w - 2.0F * mostCurrent._screen.scale), _h);
        mostCurrent._hs.lblScore[_dif][1].Initialize(mostCurrent.activityBA, "lblHSScore");
        mostCurrent._hs.pnl.AddView(mostCurrent._hs.lblScore[_dif][1].getObject(), (int) (_w * 2 + mostCurrent._screen.scale), _y,
                (int) (_w - 2.0F * mostCurrent._screen.scale), _h);
        mostCurrent._hs.cvsScore[_dif][0].Initialize(mostCurrent._hs.lblScore[_dif][0].getObject());
        mostCurrent._hs.cvsScore[_dif][1].Initialize(mostCurrent._hs.lblScore[_dif][1].getObject());
        _y = _y + _h + _t;
    }
    mostCurrent._hs.tRect.Initialize(0, 0, 0, 0);
    // Scores must be loaded before the four labels are drawn; when external storage is not
    // writable they stay 0.
    _loadhighscores();
    for (int _dif = 0; _dif <= 1; _dif++) {
        for (int _i = 0; _i <= 1; _i++) {
            _updatehighscore(_dif, _i);
        }
    }
    // These defaults match _initsettingsdata: frenzy off is column 1 and counting up is row 0.
    mostCurrent._hs.frenzyIndex = 1;
    mostCurrent._hs.direction = 0;
    return "";
}

/**
 * Creates the full-screen main panel that parents all the others, and sets main.top to 50 dip, the
 * banner height used in _initscreen, plus 3·scale. The intro panel is a screen.x square placed at
 * left 0, so it is the panel shown at start.
 */
public static String _initmaindata() throws Exception {
    mostCurrent._main.Initialize();
    mostCurrent._main.pnl.Initialize(mostCurrent.activityBA, "pnlMain");
    mostCurrent._activity.AddView(mostCurrent._main.pnl.getObject(), 0, 0, (int) mostCurrent._screen.x,
            (int) mostCurrent._screen.y);
    mostCurrent._main.pnl.setTag(_pnl_main);
    mostCurrent._main.pnl.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "bg0.jpg").getObject());
    mostCurrent._main.top = (int) (Common.DipToCurrent(50) + 3.0F * mostCurrent._screen.scale);
    mostCurrent._pnlintro.Initialize(mostCurrent.activityBA, "pnlIntro");
    mostCurrent._main.pnl.AddView(mostCurrent._pnlintro.getObject(), 0, mostCurrent._main.top, (int) mostCurrent._screen.x,
            (int) mostCurrent._screen.x);
    mostCurrent._pnlintro.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "pnlIntro.png").getObject());
    mostCurrent._pnlintro.setTag(_pnl_intro);
    return "";
}

/**
 * Lays out a fresh board once the game panel has slid in. Twenty-six cards of width pnl / 6 go in
 * rows of 5, each row starting at cardWidth / 2 so its five cards are centred, with the 26th card
 * alone on a sixth row. Letters are shuffled into the slots, each card starts as a small square
 * around its centre, and the clock, entry animation and game timer start. Example: width 600 gives
 * cardWidth 100, pad 15 and letter box 70; card 0 spans 50..150 by 0..100 with centre (100, 50).
 */
public static String _initnewgame(int _cols, int _direction) throws Exception {
    mostCurrent._game.tmr.setEnabled(false);
    mostCurrent._game.active = false;
    mostCurrent._game.columns = 5;
    mostCurrent._game.cardWidth = (int) (mostCurrent._game.pnl.getWidth() / 6.0);
    mostCurrent._game.activeCards = 26;
    int _pad = (int) (mostCurrent._game.cardWidth * 0.15);
    mostCurrent._game.cardWidthNumber = mostCurrent._game.cardWidth - _pad * 2;
    _resetcards();
    int[] _arr = _shuffleindexes();
    int _x0 = (int) (mostCurrent._game.cardWidth / 2.0);
    int _x1 = (int) (_x0 + mostCurrent._game.cardWidth / 2.0);
    int _y = (int) (mostCurrent._game.cardWidth / 2.0);
    // Growth per step is a twentieth of the width because a card grows by oX on each side per
    // step: in the example, 9 steps take the half-width from 5 to 50, and the letter box goes from
    // 3 to 30 before the final snap sets it to 35.
    mostCurrent._entry.oX = (int) ((double) mostCurrent._game.cardWidth / (mostCurrent._entry.maxFrames * 2));
    mostCurrent._entry.oXNumber = (int) ((double) mostCurrent._game.cardWidthNumber / (mostCurrent._entry.maxFrames * 2));
    int _c = 0;
    int _y0 = 0;
    for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
        mostCurrent._card[_i].index = _arr[_i];
        mostCurrent._card[_i].left = _x0;
        mostCurrent._card[_i].right = mostCurrent._game.cardWidth + _x0;
        mostCurrent._card[_i].top = _y0;
        mostCurrent._card[_i].bottom = mostCurrent._game.cardWidth + _y0;
        mostCurrent._card[_i].leftNumber = mostCurrent._card[_i].left + _pad;
        mostCurrent._card[_i].rightNumber = mostCurrent._card[_i].right - _pad;
        mostCurrent._card[_i].topNumber = mostCurrent._card[_i].top + _pad;
        mostCurrent._card[_i].bottomNumber = mostCurrent._card[_i].bottom - _pad;
        mostCurrent._card[_i].centerX = _x1;
        mostCurrent._card[_i].centerY = _y;
        // cards start as a small square around their center and grow in updateEntry
        mostCurrent._card[_i].tRect.setLeft(mostCurrent._card[_i].centerX - mostCurrent._entry.oX);
        mostCurrent._card[_i].tRect.setRight(mostCurrent._card[_i].centerX + mostCurrent._entry.oX);
        mostCurrent._card[_i].tRect.setTop(mostCurrent._card[_i].centerY - mostCurrent._entry.oX);
        mostCurrent._card[_i].tRect.setBottom(mostCurrent._card[_i].centerY + mostCurrent._entry.oX);
        mostCurrent._card[_i].tRectNumber.setLeft(mostCurrent._card[_i].centerX - mostCurrent._entry.oXNumber);
        mostCurrent._card[_i].tRectNumber.setRight(mostCurrent._card[_i].centerX + mostCurrent._entry.oXNumber);
        mostCurrent._card[_i].tRectNumber.setTop(mostCurrent._card[_i].centerY - mostCurrent._entry.oXNumber);
        mostCurrent._card[_i].tRectNumber.setBottom(mostCurrent._card[_i].centerY + mostCurrent._entry.oXNumber);
        mostCurrent._card[_i].active = true;
        _c++;
        if (_c == mostCurrent._game.columns) {
            // the single card of the last row is centered
            if (_i == mostCurrent._game.activeCards - 2) {
                // With 26 cards this branch is taken at i = 24, so card 25 starts at (width -
                // cardWidth) / 2, which is 250 for a width of 600, on the row at y 500.
                _x0 = (int) ((mostCurrent._game.pnl.getWidth() - mostCurrent._game.cardWidth) / 2.0);
            } else {
                _x0 = (int) (mostCurrent._game.cardWidth / 2.0);
            }
            _y0 = mostCurrent._game.cardWidth + _y0;
            _x1 = (int) (_x0 + mostCurrent._game.cardWidth / 2.0);
            _y += mostCurrent._game.cardWidth;
            _c = 0;
        } else {
            _x0 += mostCurrent._game.cardWidth;
            _x1 += mostCurrent._game.cardWidth;
        }
    }
    _resettime();
    mostCurrent._settings.countDirection = _direction;
    // Counting up starts at letter 0 and ends after 25; counting down starts at 25 and ends after
    // 0. _killcard detects the end when activeIndex passes endingNumber by one step.
    if (mostCurrent._settings.countDirection == 1) {
        mostCurrent._game.activeIndex = 0;
        mostCurrent._game.endingNumber = mostCurrent._game.activeCards - 1;
    } else {
        mostCurrent._game.activeIndex = mostCurrent._game.activeCards - 1;
        mostCurrent._game.endingNumber = 0;
    }
    _beginentry(1);
    mostCurrent._game.tmr.setEnabled(true);
    return "";
}

/**
 * Reads the device layout size into screen.x and screen.y and sets scale = x / 32, the unit most
 * layouts use (640 pixels gives 20). The 320 × 50 dip banner is centred at the top, and its 50 dip
 * height is what main.top and the clock position add.
 */
public static String _initscreen() throws Exception {
    mostCurrent._screen.x = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
    mostCurrent._screen.y = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
    mostCurrent._screen.scale = (float) (mostCurrent._screen.x / 32.0);
    mostCurrent._adview1.Initialize(mostCurrent.activityBA, "Ad", "ca-app-pub-0000000000000000/0000000000");
    mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),
            (int) (mostCurrent._screen.x / 2.0 - Common.DipToCurrent(160)), 0, Common.DipToCurrent(320),
            Common.DipToCurrent(50));
    return "";
}

/**
 * Lays out three sections, each a full-width label image above a pair of half-width option
 * buttons, sized from a 460-pixel reference. With j = screen.x / 460, the label height is pad1 =
 * 54·j and the button height h1 = 50·j, and four equal gaps h2 fill what remains. Example: a 460
 * square gives pad1 54, h1 50 and h2 37, with labels at 37, 178 and 319 and buttons at 91, 232 and
 * 373. The starting '-c' images mark frenzy off, upper case and counting up, matching the defaults
 * set at the end.
 */
public static String _initsettingsdata() throws Exception {
    mostCurrent._settings.Initialize();
    mostCurrent._settings.pnl.Initialize(mostCurrent.activityBA, "pnlSettings");
    mostCurrent._main.pnl.AddView(mostCurrent._settings.pnl.getObject(), (int) mostCurrent._screen.x, mostCurrent._main.top,
            (int) mostCurrent._screen.x, (int) mostCurrent._screen.x);
    mostCurrent._settings.pnl.setTag(_pnl_settings);
    // These case constants index the first dimension of _bmpalphabet.
    mostCurrent._settings.UPPER_CASE = 0;
    mostCurrent._settings.LOWER_CASE = 1;
    float _j = (float) (mostCurrent._screen.x / 460.0);
    int _pad1 = (int) (54.0F * _j);
    int _h1 = (int) (_j * 50.0F);
    int _h2 = (int) ((mostCurrent._settings.pnl.getHeight() - _pad1 * 3 - _h1 * 3) / 4.0);
    for (int _i = 0; _i <= mostCurrent._settings.lbl.length - 1; _i++) {
        mostCurrent._settings.lbl[_i].Initialize(mostCurrent.activityBA, "lblSettings");
        mostCurrent._settings.pnl.AddView(mostCurrent._settings.lbl[_i].getObject(), 0, 0,
                mostCurrent._settings.pnl.getWidth(), _pad1);
        mostCurrent._settings.lbl[_i].setGravity(Gravity.FILL);
        mostCurrent._settings.lbl[_i].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "lbl" + BA.NumberToString(_i) + ".png").getObject());
        mostCurrent._settings.lbl[_i].setTag(_i);
    }
    mostCurrent._settings.lbl[0].setTop(_h2);
    mostCurrent._settings.lbl[1].setTop(_h2 * 2 + _pad1 + _h1);
    mostCurrent._settings.lbl[2].setTop(_h2 * 3 + _pad1 * 2 + _h1 * 2);
    for (int _i = 0; _i <= mostCurrent._settings.bmpUl.length - 1; _i++) {
        mostCurrent._settings.bmpUl[_i].Initialize(File.getDirAssets(), "ul" + BA.NumberToString(_i) + ".png");
        mostCurrent._settings.bmpUlC[_i].Initialize(File.getDirAssets(), "ul" + BA.NumberToString(_i) + "-c.png");
    }
    for (int _i = 0; _i <= mostCurrent._settings.bmpOp.length - 1; _i++) {
        mostCurrent._settings.bmpOp[_i].Initialize(File.getDirAssets(), "op" + BA.NumberToString(_i) + ".png");
        mostCurrent._settings.bmpOpC[_i].Initialize(File.getDirAssets(), "op" + BA.NumberToString(_i) + "-c.png");
        mostCurrent._settings.bmpUd[_i].Initialize(File.getDirAssets(), "ud" + BA.NumberToString(_i) + ".png");
        mostCurrent._settings.bmpUdC[_i].Initialize(File.getDirAssets(), "ud" + BA.NumberToString(_i) + "-c.png");
    }
    for (int _i = 0; _i <= mostCurrent._settings.btn.length - 1; _i++) {
        mostCurrent._settings.btn[_i].Initialize(mostCurrent.activityBA, "btnSettings");
        mostCurrent._settings.pnl.AddView(mostCurrent._settings.btn[_i].getObject(), 0, 0,
                (int) (mostCurrent._settings.pnl.getWidth() / 2.0), _h1);
        mostCurrent._settings.btn[_i].setGravity(Gravity.FILL);
        mostCurrent._settings.btn[_i].setTag(_i);
    }
    mostCurrent._settings.btn[0].setTop(_h2 + _pad1);
    mostCurrent._settings.btn[0].SetBackgroundImage(mostCurrent._settings.bmpOp[0].getObject());
    mostCurrent._settings.btn[1].setTop(_h2 + _pad1);
    mostCurrent._settings.btn[1].setLeft((int) (mostCurrent._settings.pnl.getWidth() / 2.0));
    mostCurrent._settings.btn[1].SetBackgroundImage(mostCurrent._settings.bmpOpC[1].getObject());
    mostCurrent._settings.btn[2].setTop(_h2 * 2 + _pad1 * 2 + _h1);
    mostCurrent._settings.btn[2].SetBackgroundImage(mostCurrent._settings.bmpUlC[0].getObject());
    mostCurrent._settings.btn[3].setTop(_h2 * 2 + _pad1 * 2 + _h1);
    mostCurrent._settings.btn[3].setLeft((int) (mostCurrent._settings.pnl.getWidth() / 2.0));
    mostCurrent._settings.btn[3].SetBackgroundImage(mostCurrent._settings.bmpUl[1].getObject());
    mostCurrent._settings.btn[4].setTop(_h2 * 3 + _pad1 * 3 + _h1 * 2);
    mostCurrent._settings.btn[4].SetBackgroundImage(mostCurrent._settings.bmpUdC[0].getObject());
    mostCurrent._settings.btn[5].setTop(_h2 * 3 + _pad1 * 3 + _h1 * 2);
    mostCurrent._settings.btn[5].setLeft((int) (mostCurrent._settings.pnl.getWidth() / 2.0));
    mostCurrent._settings.btn[5].SetBackgroundImage(mostCurrent._settings.bmpUd[1].getObject());
    mostCurrent._settings.frenzyMode = false;
    // Frenzy reshuffles come more than 6 s apart.
    mostCurrent._settings.frenzyTick = 6000L;
    mostCurrent._settings.countDirection = 1;
    mostCurrent._settings.currentCase = mostCurrent._settings.UPPER_CASE;
    return "";
}

/**
 * Sets the 5 ms slide timers, the swipe signs and the panel tag numbers; it must run before any
 * panel stores its tag, since _globals zeroed these values.
 */
public static String _initslidingpanels() throws Exception {
    _tmranimatepanel.Initialize(processBA, "tmrAnimatePanel", 5L);
    _tmrcustompanel.Initialize(processBA, "tmrCustomPanel", 5L);
    mostCurrent._anmpanel[0].active = false;
    mostCurrent._anmpanel[1].active = false;
    mostCurrent._anmpanelcustom.frames = 20;
    _swipe_left = -1;
    _swipe_right = 1;
    _swipe_up = -1;
    _swipe_down = 1;
    _pnl_main = 0;
    _pnl_game = 1;
    _pnl_intro = 2;
    _pnl_settings = 3;
    _pnl_pause = 4;
    _pnl_game_over = 5;
    _pnl_hs = 6;
    return "";
}

/**
 * Loads 26 letter clips, letter-a.ogg to letter-z.ogg from Chr(i + 97), plus the win, wrong,
 * wiggle and click sounds, and turns sound on, so the sound toggle is back on each time this runs.
 */
public static String _initsounds() throws Exception {
    // A re-created activity runs this again: release the earlier instance's players first.
    if (_mdp.IsInitialized) {
        _releasesounds();
    }
    _mdp.Initialize();
    _mdp.active = true;
    for (int _i = 0; _i <= _mdp.letter.length - 1; _i++) {
        _mdp.letter[_i].Initialize2(processBA, "mdpLetter");
        _mdp.letter[_i].Load(File.getDirAssets(), "letter-" + BA.ObjectToString(Common.Chr(_i + 97)) + ".ogg");
    }
    _mdp.win.Initialize2(processBA, "mdpWin");
    _mdp.win.Load(File.getDirAssets(), "good-job.mp3");
    _mdp.wrong.Initialize2(processBA, "mdpWrong");
    _mdp.wrong.Load(File.getDirAssets(), "i-dont-think-so.wav");
    _mdp.mWiggle.Initialize2(processBA, "mdpWiggle");
    _mdp.mWiggle.Load(File.getDirAssets(), "boing22.ogg");
    _mdp.click.Initialize2(processBA, "mdpClick");
    _mdp.click.Load(File.getDirAssets(), "beep-0.wav");
    return "";
}

/**
 * Places the clock at the top left, half the game panel wide and 2·scale high, on the same row as
 * the target letter. bmp holds the in-game clock glyphs and bmp2 the best-time glyphs, with digits
 * 0 to 9 at their own index.
 */
public static String _inittimedata() throws Exception {
    mostCurrent._time.Initialize();
    mostCurrent._time.pnl.Initialize(mostCurrent.activityBA, "pnlTime");
    mostCurrent._main.pnl.AddView(mostCurrent._time.pnl.getObject(), 0,
            (int) (Common.DipToCurrent(50) + mostCurrent._screen.scale / 2.0),
            (int) (mostCurrent._game.pnl.getWidth() / 2.0), (int) (2.0F * mostCurrent._screen.scale));
    mostCurrent._time.cvs.Initialize(mostCurrent._time.pnl.getObject());
    mostCurrent._time.tRect.Initialize(0, 0, 0, 0);
    // The clock advances once per 100 ms.
    mostCurrent._time.tick = 100L;
    for (int _i = 0; _i <= 9; _i++) {
        mostCurrent._time.bmp[_i].Initialize(File.getDirAssets(), "l" + BA.NumberToString(_i) + ".png");
        mostCurrent._time.bmp2[_i].Initialize(File.getDirAssets(), "sk2-" + BA.NumberToString(_i) + ".png");
    }
    // index 10 holds the decimal point
    mostCurrent._time.bmp[10].Initialize(File.getDirAssets(), "l-dot.png");
    mostCurrent._time.bmp2[10].Initialize(File.getDirAssets(), "sk2-point.png");
    return "";
}

/**
 * The four steps do not sum to zero; after the fourth step, the snap to baseX/baseY in
 * _animatewiggle puts the panel back.
 */
public static String _initwiggledata() throws Exception {
    mostCurrent._wiggle.Initialize();
    mostCurrent._wiggle.maxLoops = 2;
    mostCurrent._wiggle.maxFrames = 4;
    int _s = (int) (mostCurrent._screen.scale / 2.0);
    mostCurrent._wiggle.dx[0] = -_s;
    mostCurrent._wiggle.dy[0] = -_s;
    mostCurrent._wiggle.dx[1] = _s * 2;
    mostCurrent._wiggle.dy[1] = 0;
    mostCurrent._wiggle.dx[2] = 0;
    mostCurrent._wiggle.dy[2] = _s * 2;
    mostCurrent._wiggle.dx[3] = _s * -2;
    mostCurrent._wiggle.dy[3] = 0;
    return "";
}

/**
 * Removes a correctly tapped card, advances activeIndex by countDirection, and plays caterpillar
 * frames 0 to 3 and the letter just found. When activeIndex passes endingNumber by one step (26
 * counting up, -1 counting down), the end is scheduled through endGame1 instead of redrawing the
 * target, which would read past the 26 letter bitmaps.
 */
public static String _killcard(int _cardindex) throws Exception {
    mostCurrent._card[_cardindex].active = false;
    int _i = mostCurrent._game.activeIndex;
    mostCurrent._game.activeIndex = mostCurrent._game.activeIndex + mostCurrent._settings.countDirection;
    _activatecaterpillar(0, 3);
    if (mostCurrent._game.activeIndex == mostCurrent._game.endingNumber + mostCurrent._settings.countDirection) {
        _playsound(_mdp.letter[_i]);
        // CallSubDelayed queues endGame1 to run after the current touch event has finished.
        Common.CallSubDelayed(mostCurrent.activityBA, getObject(), "endGame1");
    } else {
        _updateactiveindex();
        _playsound(_mdp.letter[_i]);
    }
    return "";
}

/**
 * Reads the four best times in the order _savescores writes them, [0][0], [0][1], [1][0], [1][1],
 * converting each line to a number. It is skipped when external storage is not writable, leaving
 * the scores at 0.
 */
public static String _loadhighscores() throws Exception {
    if (File.getExternalWritable()) {
        int _n = 0;
        List _sl = new List();
        _sl.Initialize2(File.ReadList(File.getDirRootExternal(), "wazumbi/alienAlphabet/saved.txt"));
        for (int _direction = 0; _direction <= 1; _direction++) {
            for (int _frenzy = 0; _frenzy <= 1; _frenzy++) {
                mostCurrent._hs.score[_direction][_frenzy] = (float) BA.ObjectToNumber(_sl.Get(_n));
                _n++;
            }
        }
    }
    return "";
}

/**
 * Confirms ending the running game. On Yes the game stops and _pnl slides in: the intro panel when
 * called from the play button, the settings panel when called from the settings button. On Cancel
 * nothing changes.
 */
public static String _pausegame(PanelWrapper _pnl) throws Exception {
    int _res = Common.Msgbox2("Are you Sure?", "End Current Game!", "Yes", "Cancel", "", (Bitmap) Common.Null,
            mostCurrent.activityBA);
    if (_res == DialogResponse.POSITIVE) {
        _deactivategame(_pnl);
    }
    return "";
}

/**
 * Does nothing while sound is off. A clip that is already playing is rewound to 0 before Play, so
 * a repeated sound starts over.
 */
public static String _playsound(MediaPlayerWrapper _player) throws Exception {
    if (!_mdp.active) {
        return "";
    }
    if (_player.IsPlaying()) {
        _player.setPosition(0);
    }
    _player.Play();
    return "";
}

/**
 * Creates the process-wide timers, the phone helper and the sound record; they survive activity
 * re-creation, unlike the fields _globals rebuilds.
 */
public static String _process_globals() throws Exception {
    _phonedata = new Phone();
    _tmranimatepanel = new Timer();
    _tmrcustompanel = new Timer();
    _tmrtimer = new Timer();
    _tmranimategrid = new Timer();
    _mdp = new _mdptype();
    return "";
}

/**
 * Releases all 30 players; _initsounds must set them up again before they can play.
 */
public static String _releasesounds() throws Exception {
    for (int _i = 0; _i <= _mdp.letter.length - 1; _i++) {
        _mdp.letter[_i].Release();
    }
    _mdp.win.Release();
    _mdp.wrong.Release();
    _mdp.mWiggle.Release();
    _mdp.click.Release();
    return "";
}

/**
 * Marks all 26 cards inactive, so _acsf_draw shows none of them and _acsf_touch ignores every tap.
 */
public static String _resetcards() throws Exception {
    for (int _i = 0; _i <= mostCurrent._card.length - 1; _i++) {
        mostCurrent._card[_i].active = false;
    }
    return "";
}

/**
 * Ends one slide. The leaving panel (slot 0) is parked at screen.x, past the right edge, and the
 * arriving one (slot 1) is snapped to left 0, closing the gap left by the truncated steps.
 */
public static String _resetpanel(int _pnlindex) throws Exception {
    mostCurrent._anmpanel[_pnlindex].active = false;
    if (_pnlindex == 0) {
        mostCurrent._anmpanel[_pnlindex].pnl.setLeft((int) mostCurrent._screen.x);
    }
    if (_pnlindex == 1) {
        mostCurrent._anmpanel[_pnlindex].pnl.setLeft(0);
    }
    return "";
}

/**
 * Sets current to -1 and back-dates timeLast by one tick, so the _updatetime call below steps at
 * once to 0 and draws 0.0.
 */
public static String _resettime() throws Exception {
    mostCurrent._time.current = -1;
    mostCurrent._time.timeLast = DateTime.getNow() - mostCurrent._time.tick;
    _updatetime();
    return "";
}

/**
 * Writes the four best times as lines, in the order _loadhighscores reads them; it is skipped when
 * external storage is not writable.
 */
public static String _savescores() throws Exception {
    if (File.getExternalWritable()) {
        List _sl = new List();
        _sl.Initialize();
        for (int _direction = 0; _direction <= 1; _direction++) {
            for (int _frenzy = 0; _frenzy <= 1; _frenzy++) {
                _sl.Add(mostCurrent._hs.score[_direction][_frenzy]);
            }
        }
        File.WriteList(File.getDirRootExternal(), "wazumbi/alienAlphabet/saved.txt", _sl);
    }
    return "";
}

/**
 * Returns a random permutation of 0..activeCards-1, used as the letters of the card slots; Rnd's
 * upper bound is exclusive, so ndx falls in 0..i.
 */
public static int[] _shuffleindexes() throws Exception {
    int[] _arr = new int[mostCurrent._game.activeCards];
    for (int _i = 0; _i <= _arr.length - 1; _i++) {
        _arr[_i] = _i;
    }
    // Fisher-Yates shuffle
    for (int _i = _arr.length - 1; _i >= 0; _i--) {
        int _ndx = Common.Rnd(0, _i + 1);
        int _temp = _arr[_ndx];
        _arr[_ndx] = _arr[_i];
        _arr[_i] = _temp;
    }
    return _arr;
}

/**
 * Moves each active slide slot by its direction times a step of 6·scale when screen.y is above
 * 800, otherwise 5·scale, ending after 5 or 6 steps, 30·scale either way against a 32·scale screen
 * width. Example: with scale 20 and the y > 800 step, a panel arriving from the right goes 640,
 * 520, … 40, then _resetpanel snaps it to 0. When no slot is active the timer stops, and if the
 * arriving panel is the game panel a new board is laid out. The banner is raised above the moving
 * panels on every tick.
 */
public static String _tmranimatepanel_tick() throws Exception {
    boolean _once = false;
    for (int _i = 0; _i <= 1; _i++) {
        if (mostCurrent._anmpanel[_i].active) {
            if (mostCurrent._screen.y > 800) {
                mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()
                        + mostCurrent._anmpanel[_i].oX * 6 * mostCurrent._screen.scale));
                mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()
                        + mostCurrent._anmpanel[_i].oY * 6.0F * mostCurrent._screen.scale));
                mostCurrent._anmpanel[_i].count = mostCurrent._anmpanel[_i].count + 1;
                if (mostCurrent._anmpanel[_i].count == 5) {
                    _resetpanel(_i);
                }
            } else {
                mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()
                        + mostCurrent._anmpanel[_i].oX * 5 * mostCurrent._screen.scale));
                mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()
                        + mostCurrent._anmpanel[_i].oY * 5.0F * mostCurrent._screen.scale));
                mostCurrent._anmpanel[_i].count = mostCurrent._anmpanel[_i].count + 1;
                if (mostCurrent._anmpanel[_i].count == 6) {
                    _resetpanel(_i);
                }
            }
            _once = true;
        }
    }
    if (!_once) {
        _tmranimatepanel.setEnabled(false);
        // Tags hold boxed ints, so equals compares them with the autoboxed _pnl_game.
        if (mostCurrent._anmpanel[1].pnl.getTag().equals(_pnl_game)) {
            _initnewgame(mostCurrent._game.columns, mostCurrent._settings.countDirection);
        } else if (mostCurrent._anmpanel[1].pnl.getTag().equals(_pnl_main)) {
        }
    }
    mostCurrent._adview1.BringToFront();
    return "";
}

/**
 * Slides _anmpanelcustom by oX·direction per tick and keeps the second banner horizontally centred
 * on it. After frames (20) ticks it snaps to endX and stops the timer; the banner is parked past
 * the right edge when direction is 1, and centred over the game width otherwise.
 */
public static String _tmrcustompanel_tick() throws Exception {
    mostCurrent._anmpanelcustom.pnl.setLeft(mostCurrent._anmpanelcustom.pnl.getLeft()
            + mostCurrent._anmpanelcustom.oX * mostCurrent._anmpanelcustom.direction);
    mostCurrent._adview2.setLeft((int) (mostCurrent._anmpanelcustom.pnl.getLeft()
            + (mostCurrent._anmpanelcustom.pnl.getWidth() - mostCurrent._adview2.getWidth()) / 2.0));
    mostCurrent._anmpanelcustom.count = mostCurrent._anmpanelcustom.count + 1;
    if (mostCurrent._anmpanelcustom.count == mostCurrent._anmpanelcustom.frames) {
        mostCurrent._anmpanelcustom.active = false;
        mostCurrent._anmpanelcustom.pnl.setLeft((int) mostCurrent._anmpanelcustom.endX);
        _tmrcustompanel.setEnabled(false);
        if (mostCurrent._anmpanelcustom.direction == 1) {
            mostCurrent._adview2.setLeft((int) mostCurrent._screen.x);
        } else {
            mostCurrent._adview2.setLeft((int) ((mostCurrent._game.pnl.getWidth() - mostCurrent._adview2.getWidth()) / 2.0));
        }
        if (mostCurrent._anmpanelcustom.altMsg != null) {
        }
    }
    return "";
}

/**
 * Fires once: the delay timer disables itself before ending the game.
 */
public static String _tmrdelay_tick() throws Exception {
    mostCurrent._game.tmrDelay.setEnabled(false);
    _endgame();
    return "";
}

/**
 * Drives one 30 ms frame in a fixed order: grow the entering cards, advance the clock only while
 * play is live, reshuffle in frenzy mode when due, step the wiggle and caterpillar, then
 * invalidate the surface so _acsf_draw repaints with the new state.
 */
public static String _tmrgame_tick() throws Exception {
    _updateentry();
    if (mostCurrent._game.active) {
        _updatetime();
    }
    _updatefrenzygame();
    _animatewiggle();
    _animatecaterpillar();
    mostCurrent._game.acsf.Invalidate();
    return "";
}

/**
 * Flips the sound flag and the sound button image; clips that are already playing are not stopped.
 */
public static String _togglesound() throws Exception {
    _mdp.active = Common.Not(_mdp.active);
    if (_mdp.active) {
        mostCurrent._buttons.btn[3].SetBackgroundImage(mostCurrent._buttons.bmpSoundOn.getObject());
    } else {
        mostCurrent._buttons.btn[3].SetBackgroundImage(mostCurrent._buttons.bmpSoundOff.getObject());
    }
    return "";
}

/**
 * Draws the letter to find into the image above the board, inset 15% on each side, so a 50-pixel
 * view gets the bitmap stretched into 7..42. It reads _bmpalphabet[currentCase][activeIndex], so
 * activeIndex must be 0..25 when this is called.
 */
public static String _updateactiveindex() throws Exception {
    mostCurrent._game.cvsActiveIndex.DrawColor(Colors.Transparent);
    mostCurrent._game.tRectActiveIndex.setLeft((int) (mostCurrent._game.imvActiveIndex.getWidth() * 0.15));
    mostCurrent._game.tRectActiveIndex.setRight((int) (mostCurrent._game.imvActiveIndex.getWidth() * 0.85));
    mostCurrent._game.tRectActiveIndex.setTop((int) (mostCurrent._game.imvActiveIndex.getHeight() * 0.15));
    mostCurrent._game.tRectActiveIndex.setBottom((int) (mostCurrent._game.imvActiveIndex.getHeight() * 0.85));
    mostCurrent._game.cvsActiveIndex.DrawBitmap(
            mostCurrent._bmpalphabet[mostCurrent._settings.currentCase][mostCurrent._game.activeIndex].getObject(),
            (Rect) Common.Null, mostCurrent._game.tRectActiveIndex.getObject());
    mostCurrent._game.imvActiveIndex.Invalidate();
    return "";
}

/**
 * Steps the entry animation at most once per call, and only after more than frameTick (40 ms) has
 * passed, growing every card's rect by oX and its letter rect by oXNumber on each side. active is
 * cleared first so the return after the last step leaves it off; it is set again only when steps
 * remain. Once frame reaches maxFrames - 1 (9 steps with maxFrames 10), each rect is snapped to
 * its exact final box.
 */
public static String _updateentry() throws Exception {
    if (mostCurrent._entry.active) {
        if (DateTime.getNow() - mostCurrent._entry.frameTimeLast > mostCurrent._entry.frameTick) {
            mostCurrent._entry.active = false;
            for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
                mostCurrent._card[_i].tRect.setLeft(mostCurrent._card[_i].tRect.getLeft() - mostCurrent._entry.oX);
                mostCurrent._card[_i].tRect.setRight(mostCurrent._card[_i].tRect.getRight() + mostCurrent._entry.oX);
                mostCurrent._card[_i].tRect.setTop(mostCurrent._card[_i].tRect.getTop() - mostCurrent._entry.oX);
                mostCurrent._card[_i].tRect.setBottom(mostCurrent._card[_i].tRect.getBottom() + mostCurrent._entry.oX);
                mostCurrent._card[_i].tRectNumber.setLeft(mostCurrent._card[_i].tRectNumber.getLeft() - mostCurrent._entry.oXNumber);
                mostCurrent._card[_i].tRectNumber.setRight(mostCurrent._card[_i].tRectNumber.getRight() + mostCurrent._entry.oXNumber);
                mostCurrent._card[_i].tRectNumber.setTop(mostCurrent._card[_i].tRectNumber.getTop() - mostCurrent._entry.oXNumber);
                mostCurrent._card[_i].tRectNumber.setBottom(mostCurrent._card[_i].tRectNumber.getBottom() + mostCurrent._entry.oXNumber);
            }
            mostCurrent._entry.frame = mostCurrent._entry.frame + 1;
            if (mostCurrent._entry.frame >= mostCurrent._entry.maxFrames - 1) {
                mostCurrent._entry.active = false;
                for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
                    if (mostCurrent._entry.dX == 1) {
                        // snap to the final card size
                        mostCurrent._card[_i].tRect.setLeft(mostCurrent._card[_i].left);
                        mostCurrent._card[_i].tRect.setRight(mostCurrent._card[_i].left + mostCurrent._game.cardWidth);
                        mostCurrent._card[_i].tRect.setTop(mostCurrent._card[_i].top);
                        mostCurrent._card[_i].tRect.setBottom(mostCurrent._card[_i].top + mostCurrent._game.cardWidth);
                        mostCurrent._card[_i].tRectNumber.setLeft(mostCurrent._card[_i].leftNumber);
                        mostCurrent._card[_i].tRectNumber.setRight(mostCurrent._card[_i].rightNumber);
                        mostCurrent._card[_i].tRectNumber.setTop(mostCurrent._card[_i].topNumber);
                        mostCurrent._card[_i].tRectNumber.setBottom(mostCurrent._card[_i].bottomNumber);
                    } else {
                        mostCurrent._card[_i].active = false;
                    }
                }
                if (mostCurrent._entry.dX == 1) {
                    // Touches are ignored until this point, because _acsf_touch returns early
                    // while game.active is false. The frenzy clock starts here, so the first
                    // reshuffle comes a full frenzyTick after the cards settle.
                    mostCurrent._game.active = true;
                    mostCurrent._game.imvActiveIndex.setVisible(true);
                    mostCurrent._settings.frenzyTimeLast = DateTime.getNow();
                    _updateactiveindex();
                }
                return "";
            }
            mostCurrent._entry.active = true;
            mostCurrent._entry.frameTimeLast = DateTime.getNow();
        }
    }
    return "";
}

public static String _updatefrenzygame() throws Exception {
    // Runs every frenzyTick (6000 ms) while frenzy mode is on and no entry animation is running.
    // Slots stay in place and only the letters move between them; found cards stay hidden because
    // each active flag moves with its letter.
    if (mostCurrent._settings.frenzyMode && Common.Not(mostCurrent._entry.active)) {
        // Strict greater-than test: the reshuffle runs on the first game tick after frenzyTick has
        // passed, and resetting frenzyTimeLast at the end measures the next interval from this
        // reshuffle.
        if (DateTime.getNow() - mostCurrent._settings.frenzyTimeLast > mostCurrent._settings.frenzyTick) {
            _activatewiggle();
            int[] _arr = new int[mostCurrent._game.activeCards];
            boolean[] _barr = new boolean[mostCurrent._game.activeCards];
            for (int _i = 0; _i <= _arr.length - 1; _i++) {
                _arr[_i] = mostCurrent._card[_i].index;
                _barr[_i] = mostCurrent._card[_i].active;
            }
            // shuffle letters and their active state together
            for (int _i = _arr.length - 1; _i >= 0; _i--) {
                int _ndx = Common.Rnd(0, _i + 1);
                int _temp = _arr[_ndx];
                _arr[_ndx] = _arr[_i];
                _arr[_i] = _temp;
                boolean _btemp = _barr[_ndx];
                _barr[_ndx] = _barr[_i];
                _barr[_i] = _btemp;
            }
            for (int _i = 0; _i <= mostCurrent._game.activeCards - 1; _i++) {
                mostCurrent._card[_i].index = _arr[_i];
                mostCurrent._card[_i].active = _barr[_i];
            }
            mostCurrent._settings.frenzyTimeLast = DateTime.getNow();
        }
    }
    return "";
}

/**
 * Redraws one best time with digit bitmaps. NumberFormat2 with at most one decimal and no grouping
 * gives, for example, '45.3', or '42' for 42.0. Each glyph gets a square side t = width / length,
 * capped at the label height and centred both ways. Example: a 200 × 60 label and '45.3' give t 50
 * and x positions 0, 50, 100 and 150. The string and each character are also written to the log.
 */
public static String _updatehighscore(int _direction, int _frenzyindex) throws Exception {
    mostCurrent._hs.cvsScore[_direction][_frenzyindex].DrawColor(Colors.Transparent);
    String _s = Common.NumberFormat2(mostCurrent._hs.score[_direction][_frenzyindex], 0, 1, 0, false);
    Common.Log("score: " + _s);
    int _t = (int) ((double) mostCurrent._hs.lblScore[_direction][_frenzyindex].getWidth() / _s.length());
    if (_t > mostCurrent._hs.lblScore[_direction][_frenzyindex].getHeight()) {
        _t = mostCurrent._hs.lblScore[_direction][_frenzyindex].getHeight();
    }
    mostCurrent._hs.tRect.setTop((int) ((mostCurrent._hs.lblScore[_direction][_frenzyindex].getHeight() - _t) / 2.0));
    mostCurrent._hs.tRect.setBottom(mostCurrent._hs.tRect.getTop() + _t);
    int _j = (int) ((mostCurrent._hs.lblScore[_direction][_frenzyindex].getWidth() - _s.length() * _t) / 2.0);
    for (int _i = 0; _i <= _s.length() - 1; _i++) {
        Common.Log("number: " + BA.ObjectToString(_s.charAt(_i)));
        // digits '0'..'9' map to bitmaps 0..9, anything else to the point
        if (Common.Asc(_s.charAt(_i)) >= 48 && Common.Asc(_s.charAt(_i)) <= 57) {
            _drawnumber(mostCurrent._time.bmp2[Common.Asc(_s.charAt(_i)) - 48], mostCurrent._hs.cvsScore[_direction][_frenzyindex],
                    mostCurrent._hs.tRect, _j, _t);
        } else {
            _drawnumber(mostCurrent._time.bmp2[10], mostCurrent._hs.cvsScore[_direction][_frenzyindex], mostCurrent._hs.tRect, _j, _t);
        }
        _j += _t;
    }
    mostCurrent._hs.lblScore[_direction][_frenzyindex].Invalidate();
    return "";
}

/**
 * Highlights or hides a panel: showing optionally swaps its background and brings it to the front,
 * while hiding sends it to the back and makes it invisible.
 */
public static String _updatepanelhl(PanelWrapper _pnl, boolean _changebg, CanvasWrapper.BitmapWrapper _bmp, boolean _hl)
        throws Exception {
    if (_hl) {
        if (_changebg) {
            _pnl.SetBackgroundImage(_bmp.getObject());
        }
        _pnl.BringToFront();
        _pnl.setVisible(true);
    } else {
        _pnl.SendToBack();
        _pnl.setVisible(false);
    }
    return "";
}

/**
 * Advances the clock one step when at least tick ms have passed, then redraws it from its decimal
 * string. The width is split into length + 1 squares (the digits plus the point), capped at the
 * panel height and centred. The last character goes after the point and the one before it in
 * front, and values under 10 get a leading 0. Examples: 7 draws 0.7, 45 draws 4.5, and 1234 draws
 * 1 and 2 in the loop, then 3, the point and 4, giving 123.4.
 */
public static String _updatetime() throws Exception {
    if (DateTime.getNow() - mostCurrent._time.timeLast >= mostCurrent._time.tick) {
        mostCurrent._time.current = mostCurrent._time.current + 1;
        mostCurrent._time.cvs.DrawColor(Colors.Transparent);
        // current counts tenths of a second
        String _s = BA.NumberToString(mostCurrent._time.current);
        int _size = (int) ((double) mostCurrent._time.pnl.getWidth() / (_s.length() + 1));
        if (_size > mostCurrent._time.pnl.getHeight()) {
            _size = mostCurrent._time.pnl.getHeight();
        }
        int _x = (int) ((mostCurrent._time.pnl.getWidth() - (_s.length() + 1) * _size) / 2.0);
        mostCurrent._time.tRect.setLeft(_x);
        mostCurrent._time.tRect.setRight(_x + _size);
        mostCurrent._time.tRect.setTop((int) ((mostCurrent._time.pnl.getHeight() - _size) / 2.0));
        mostCurrent._time.tRect.setBottom(mostCurrent._time.tRect.getTop() + _size);
        int _digit = 0;
        // The loop draws every digit except the last two, and _digit then points at the digit just
        // before the point.
        if (mostCurrent._time.current > 99) {
            for (int _i = 0; _i <= _s.length() - 3; _i++) {
                _drawnumber(mostCurrent._time.bmp[Common.Asc(_s.charAt(_i)) - 48], mostCurrent._time.cvs,
                        mostCurrent._time.tRect, _x, _size);
                _x += _size;
                _digit++;
            }
        }
        if (mostCurrent._time.current > 9) {
            _drawnumber(mostCurrent._time.bmp[Common.Asc(_s.charAt(_digit)) - 48], mostCurrent._time.cvs,
                    mostCurrent._time.tRect, _x, _size);
        } else {
            _drawnumber(mostCurrent._time.bmp[0], mostCurrent._time.cvs, mostCurrent._time.tRect, _x, _size);
        }
        _x = _x + _size;
        _drawnumber(mostCurrent._time.bmp[10], mostCurrent._time.cvs, mostCurrent._time.tRect, _x, _size);
        _drawnumber(mostCurrent._time.bmp[Common.Asc(_s.charAt(_s.length() - 1)) - 48], mostCurrent._time.cvs,
                mostCurrent._time.tRect, _x + _size, _size);
        mostCurrent._time.timeLast = DateTime.getNow();
        mostCurrent._time.pnl.Invalidate();
    }
    return "";
}

/**
 * Asks whether to open a store search page in the browser; only the positive answer starts the
 * browser intent.
 */
public static String _wazumbiclick() throws Exception {
    int _res = Common.Msgbox2("", "Check out more apps by Example Studio!", "Go for it!", "", "Cancel", (Bitmap) Common.Null,
            mostCurrent.activityBA);
    if (_res == DialogResponse.POSITIVE) {
        Common.StartActivity(mostCurrent.activityBA,
                Phone.PhoneIntents.OpenBrowser("http://play.google.com/store/search?q=examplestudio"));
    }
    return "";
}

public static String _writeword(String _word, CanvasWrapper _cvs, CanvasWrapper.RectWrapper _rect, int _x, int _y)
        throws Exception {
    return "";
}

/**
 * Sound record shared by the process. active is the on/off flag that _playsound checks, letter
 * holds one player per letter indexed like _bmpalphabet, and IsInitialized tells _initsounds
 * whether old players must be released. Initialize only allocates the wrappers and leaves sound
 * off.
 */
public static class _mdptype {
    public boolean IsInitialized;
    public boolean active;
    public MediaPlayerWrapper[] letter;
    public MediaPlayerWrapper wrong;
    public MediaPlayerWrapper win;
    public MediaPlayerWrapper click;
    public MediaPlayerWrapper mWiggle;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        letter = new MediaPlayerWrapper[26];
        for (int i = 0; i < letter.length; i++) {
            letter[i] = new MediaPlayerWrapper();
        }
        wrong = new MediaPlayerWrapper();
        win = new MediaPlayerWrapper();
        click = new MediaPlayerWrapper();
        mWiggle = new MediaPlayerWrapper();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Message slide record with display and hide directions, end positions and a frame count;
 * Initialize sets them to zero with a new panel.
 */
public static class _msgtype {
    public boolean IsInitialized;
    public boolean active;
    public PanelWrapper pnl;
    public int displayDirection;
    public int hideDirection;
    public int displayEndX;
    public int hideEndX;
    public int maxFrames;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        pnl = new PanelWrapper();
        displayDirection = 0;
        hideDirection = 0;
        displayEndX = 0;
        hideEndX = 0;
        maxFrames = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Card entry animation state. oX and oXNumber are the growth per step on each side for card and
 * letter rects, dX 1 means grow to full size, frame counts completed steps toward maxFrames - 1,
 * and frameTimeLast is when the last step ran.
 */
public static class _entrytype {
    public boolean IsInitialized;
    public boolean active;
    public int oX;
    public int oXNumber;
    public int dX;
    public int count;
    public int frame;
    public int maxFrames;
    public long frameTick;
    public long frameTimeLast;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        oX = 0;
        oXNumber = 0;
        dX = 0;
        count = 0;
        frame = 0;
        maxFrames = 0;
        frameTick = 0L;
        frameTimeLast = 0L;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * One board slot. index is the letter (0..25) shown there, which frenzy reshuffles move between
 * slots. left/top and the *Number fields are the final card and letter boxes, while tRect and
 * tRectNumber are the boxes currently drawn and hit-tested, which grow from centerX/centerY during
 * entry.
 */
public static class _cardtype {
    public boolean IsInitialized;
    public boolean active;
    public CanvasWrapper.RectWrapper tRect;
    public CanvasWrapper.RectWrapper tRectNumber;
    public int centerX;
    public int centerY;
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int leftNumber;
    public int rightNumber;
    public int topNumber;
    public int bottomNumber;
    public int index;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        tRect = new CanvasWrapper.RectWrapper();
        tRectNumber = new CanvasWrapper.RectWrapper();
        centerX = 0;
        centerY = 0;
        left = 0;
        right = 0;
        top = 0;
        bottom = 0;
        leftNumber = 0;
        rightNumber = 0;
        topNumber = 0;
        bottomNumber = 0;
        index = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Caterpillar sprite: eight frame bitmaps shown in imv, the current frame and the inclusive
 * frameStart..frameEnd range, loopCount toward the two loops _animatecaterpillar plays, and the
 * time of the last frame change.
 */
public static class _cattype {
    public boolean IsInitialized;
    public boolean active;
    public ImageViewWrapper imv;
    public CanvasWrapper.BitmapWrapper[] bmp;
    public int frame;
    public int frameStart;
    public int frameEnd;
    public long frameTick;
    public long frameTimeLast;
    public int loopCount;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        imv = new ImageViewWrapper();
        bmp = new CanvasWrapper.BitmapWrapper[8];
        for (int i = 0; i < bmp.length; i++) {
            bmp[i] = new CanvasWrapper.BitmapWrapper();
        }
        frame = 0;
        frameStart = 0;
        frameEnd = 0;
        frameTick = 0L;
        frameTimeLast = 0L;
        loopCount = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Bottom bar: six buttons indexed by their tag, plus the image pairs swapped on button 1 (play and
 * stop, with bmpStop loaded from btnPause.png) and on button 3 (sound on and off).
 */
public static class _buttonstype {
    public boolean IsInitialized;
    public PanelWrapper pnl;
    public ButtonWrapper[] btn;
    public CanvasWrapper.BitmapWrapper bmpSoundOn;
    public CanvasWrapper.BitmapWrapper bmpSoundOff;
    public CanvasWrapper.BitmapWrapper bmpPlay;
    public CanvasWrapper.BitmapWrapper bmpStop;

    public void Initialize() {
        IsInitialized = true;
        pnl = new PanelWrapper();
        btn = new ButtonWrapper[6];
        for (int i = 0; i < btn.length; i++) {
            btn[i] = new ButtonWrapper();
        }
        bmpSoundOn = new CanvasWrapper.BitmapWrapper();
        bmpSoundOff = new CanvasWrapper.BitmapWrapper();
        bmpPlay = new CanvasWrapper.BitmapWrapper();
        bmpStop = new CanvasWrapper.BitmapWrapper();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Board state. active is set when the entry animation ends and cleared by _deactivategame and
 * _initnewgame. activeCards is the number of slots in use (26 once a board is laid out),
 * activeIndex is the next letter to find and endingNumber the last one, cardWidth and
 * cardWidthNumber are the card and letter box sides, tmr is the 30 ms frame timer and tmrDelay the
 * one-shot end delay.
 */
public static class _gametype {
    public boolean IsInitialized;
    public boolean active;
    public PanelWrapper pnl;
    public int offsetTop;
    public AcceleratedSurface acsf;
    public Timer tmr;
    public Timer tmrDelay;
    public int endingNumber;
    public int columns;
    public int cardWidth;
    public int cardWidthNumber;
    public int activeCards;
    public int activeIndex;
    public ImageViewWrapper imvActiveIndex;
    public CanvasWrapper cvsActiveIndex;
    public CanvasWrapper.RectWrapper tRectActiveIndex;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        pnl = new PanelWrapper();
        offsetTop = 0;
        acsf = new AcceleratedSurface();
        tmr = new Timer();
        tmrDelay = new Timer();
        endingNumber = 0;
        columns = 0;
        cardWidth = 0;
        cardWidthNumber = 0;
        activeCards = 0;
        activeIndex = 0;
        imvActiveIndex = new ImageViewWrapper();
        cvsActiveIndex = new CanvasWrapper();
        tRectActiveIndex = new CanvasWrapper.RectWrapper();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Panel shake state: dx/dy hold the four offsets per step, baseX/baseY the position restored after
 * each loop, and frame/loopCount count toward maxFrames and maxLoops.
 */
public static class _wiggletype {
    public boolean IsInitialized;
    public boolean active;
    public int frame;
    public int maxFrames;
    public int maxLoops;
    public int loopCount;
    public int[] dx;
    public int[] dy;
    public int baseX;
    public int baseY;
    public PanelWrapper pnl;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        frame = 0;
        maxFrames = 0;
        maxLoops = 0;
        loopCount = 0;
        dx = new int[4];
        dy = new int[4];
        baseX = 0;
        baseY = 0;
        pnl = new PanelWrapper();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Options. countDirection is 1 or -1 and is added to activeIndex for each found card; frenzyMode,
 * frenzyTick and frenzyTimeLast drive the reshuffle. currentCase is UPPER_CASE or LOWER_CASE,
 * which Initialize leaves both at 0 until _initsettingsdata sets 0 and 1. Each bmp pair holds the
 * plain and '-c' images for the two buttons of one option.
 */
public static class _settingstype {
    public boolean IsInitialized;
    public PanelWrapper pnl;
    public LabelWrapper[] lbl;
    public ButtonWrapper[] btn;
    public int countDirection;
    public boolean frenzyMode;
    public long frenzyTick;
    public long frenzyTimeLast;
    public CanvasWrapper.BitmapWrapper[] bmpOp;
    public CanvasWrapper.BitmapWrapper[] bmpOpC;
    public CanvasWrapper.BitmapWrapper[] bmpUd;
    public CanvasWrapper.BitmapWrapper[] bmpUdC;
    public CanvasWrapper.BitmapWrapper[] bmpUl;
    public CanvasWrapper.BitmapWrapper[] bmpUlC;
    public int UPPER_CASE;
    public int LOWER_CASE;
    public int currentCase;

    public void Initialize() {
        IsInitialized = true;
        pnl = new PanelWrapper();
        lbl = new LabelWrapper[3];
        for (int i = 0; i < lbl.length; i++) {
            lbl[i] = new LabelWrapper();
        }
        btn = new ButtonWrapper[6];
        for (int i = 0; i < btn.length; i++) {
            btn[i] = new ButtonWrapper();
        }
        countDirection = 0;
        frenzyMode = false;
        frenzyTick = 0L;
        frenzyTimeLast = 0L;
        bmpOp = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpOp.length; i++) {
            bmpOp[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmpOpC = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpOpC.length; i++) {
            bmpOpC[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmpUd = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpUd.length; i++) {
            bmpUd[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmpUdC = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpUdC.length; i++) {
            bmpUdC[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmpUl = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpUl.length; i++) {
            bmpUl[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmpUlC = new CanvasWrapper.BitmapWrapper[2];
        for (int i = 0; i < bmpUlC.length; i++) {
            bmpUlC[i] = new CanvasWrapper.BitmapWrapper();
        }
        UPPER_CASE = 0;
        LOWER_CASE = 0;
        currentCase = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Best-times screen. score[direction][frenzyIndex] holds seconds, with 0 meaning no best yet;
 * direction 0 is up and 1 down, frenzyIndex 0 is frenzy on and 1 off. Each score is drawn on the
 * matching cvsScore over lblScore, and tRect is reused for every glyph. frenzyIndex and direction
 * select the entry a finished game is compared with.
 */
public static class _hstype {
    public boolean IsInitialized;
    public PanelWrapper pnl;
    public LabelWrapper lblTitle;
    public LabelWrapper[] lblDif;
    public LabelWrapper[] lblFrenzy;
    public LabelWrapper[][] lblScore;
    public CanvasWrapper[][] cvsScore;
    public float[][] score;
    public CanvasWrapper.RectWrapper tRect;
    public int frenzyIndex;
    public int difIndex;
    public int direction;

    public void Initialize() {
        IsInitialized = true;
        pnl = new PanelWrapper();
        lblTitle = new LabelWrapper();
        lblDif = new LabelWrapper[2];
        for (int i = 0; i < lblDif.length; i++) {
            lblDif[i] = new LabelWrapper();
        }
        lblFrenzy = new LabelWrapper[3];
        for (int i = 0; i < lblFrenzy.length; i++) {
            lblFrenzy[i] = new LabelWrapper();
        }
        lblScore = new LabelWrapper[2][];
        for (int i = 0; i < lblScore.length; i++) {
            lblScore[i] = new LabelWrapper[2];
            for (int j = 0; j < 2; j++) {
                lblScore[i][j] = new LabelWrapper();
            }
        }
        cvsScore = new CanvasWrapper[2][];
        for (int i = 0; i < cvsScore.length; i++) {
            cvsScore[i] = new CanvasWrapper[2];
            for (int j = 0; j < 2; j++) {
                cvsScore[i][j] = new CanvasWrapper();
            }
        }
        score = new float[2][];
        for (int i = 0; i < score.length; i++) {
            score[i] = new float[2];
        }
        tRect = new CanvasWrapper.RectWrapper();
        frenzyIndex = 0;
        difIndex = 0;
        direction = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Game-over panel: lblHS is the new-best banner, and lblScore receives a copy of the clock bitmap
 * through cvsScore, drawn into tRect.
 */
public static class _gameovertype {
    public boolean IsInitialized;
    public PanelWrapper pnl;
    public LabelWrapper lblHS;
    public LabelWrapper lblScore;
    public CanvasWrapper cvsScore;
    public CanvasWrapper.RectWrapper tRect;

    public void Initialize() {
        IsInitialized = true;
        pnl = new PanelWrapper();
        lblHS = new LabelWrapper();
        lblScore = new LabelWrapper();
        cvsScore = new CanvasWrapper();
        tRect = new CanvasWrapper.RectWrapper();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Root panel, plus the y position where the square content panels start below the banner.
 */
public static class _maintype {
    public boolean IsInitialized;
    public boolean active;
    public PanelWrapper pnl;
    public int top;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        pnl = new PanelWrapper();
        top = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Clock. current is the elapsed count in 100 ms steps, starting at -1 before the first draw;
 * timeLast is the time of the last step, and cvs draws into pnl. bmp holds the clock glyphs and
 * bmp2 the best-time glyphs.
 */
public static class _timetype {
    public boolean IsInitialized;
    public boolean active;
    public boolean gameOver;
    public int GAME_FREE_PLAY;
    public int GAME_TIMED;
    public PanelWrapper pnl;
    public Timer tmr;
    public CanvasWrapper cvs;
    public CanvasWrapper.RectWrapper tRect;
    public CanvasWrapper.BitmapWrapper[] bmp;
    public CanvasWrapper.BitmapWrapper[] bmp2;
    public int current;
    public long tick;
    public long timeLast;
    public int[] best;

    public void Initialize() {
        IsInitialized = true;
        active = false;
        gameOver = false;
        GAME_FREE_PLAY = 0;
        GAME_TIMED = 0;
        pnl = new PanelWrapper();
        tmr = new Timer();
        cvs = new CanvasWrapper();
        tRect = new CanvasWrapper.RectWrapper();
        bmp = new CanvasWrapper.BitmapWrapper[11];
        for (int i = 0; i < bmp.length; i++) {
            bmp[i] = new CanvasWrapper.BitmapWrapper();
        }
        bmp2 = new CanvasWrapper.BitmapWrapper[11];
        for (int i = 0; i < bmp2.length; i++) {
            bmp2[i] = new CanvasWrapper.BitmapWrapper();
        }
        current = 0;
        tick = 0L;
        timeLast = 0L;
        best = new int[4];
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Slide state for one panel. oX and oY are direction signs (-1, 0 or 1) that the panel timer
 * scales each tick, and count is the number of steps taken; frames, endX and direction serve the
 * custom-panel slide.
 */
public static class _anmpaneldata {
    public boolean IsInitialized;
    public _msgtype msg;
    public _msgtype altMsg;
    public boolean active;
    public PanelWrapper pnl;
    public int activePanel;
    public int nextPanel;
    public int oX;
    public float oY;
    public int count;
    public int frames;
    public float endY;
    public float endX;
    public int direction;

    public void Initialize() {
        IsInitialized = true;
        msg = new _msgtype();
        altMsg = new _msgtype();
        active = false;
        pnl = new PanelWrapper();
        activePanel = 0;
        nextPanel = 0;
        oX = 0;
        oY = 0.0F;
        count = 0;
        frames = 0;
        endY = 0.0F;
        endX = 0.0F;
        direction = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Device layout size in pixels and scale = x / 32, all set in _initscreen.
 */
public static class _screendata {
    public boolean IsInitialized;
    public float x;
    public float y;
    public float scale;

    public void Initialize() {
        IsInitialized = true;
        x = 0.0F;
        y = 0.0F;
        scale = 0.0F;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
