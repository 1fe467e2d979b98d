/*
 * Robolectric tests for the keyboard service. Each test binds SimpleKeyboard to a new EditText's
 * input connection and places its input view below the field in an activity window. The tests then
 * drive the view with synthetic taps or long presses and read the result back from the field's
 * text. Two tests draw the view and check the bounds given to a key's icon.
 */
package com.aldetix.spiderman2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SimpleKeyboardTest {

	private EditText field;
	private LatinKeyboardView view;

	@Before
	public void startOnAField() {
		Activity window = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
		field = new EditText(window);
		SimpleKeyboard service = Robolectric.setupService(SimpleKeyboard.class);
		((InputMethod) service.onCreateInputMethodInterface())
				.bindInput(new InputBinding(field.onCreateInputConnection(new EditorInfo()), null, 0, 0));
		view = (LatinKeyboardView) service.onCreateInputView();
		LinearLayout screen = new LinearLayout(window);
		screen.addView(field);
		screen.addView(view);
		window.setContentView(screen);
		field.requestFocus();
	}

	private Keyboard.Key key(String label) {
		// Only the layout shown at the moment is searched, so keys on other layouts need Shift or
		// 123 pressed first.
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (label.contentEquals(key.label)) {
				return key;
			}
		}
		throw new AssertionError("no key " + label);
	}

	/** Taps each key in turn on the input view. */
	private void press(String... labels) {
		for (String label : labels) {
			Keyboard.Key key = key(label);
			// Taps the key's centre, so a key at x 0 with width 48 is touched at x 24.
			int x = key.x + key.width / 2;
			int y = key.y + key.height / 2;
			view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		}
		// Runs the main-looper work queued by the touches before the test reads the field.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keysTypeIntoTheField() {
		// Traced: "hi " is typed, Shift gives caps for "HI", Shift returns to small, "x" is
		// deleted, 123 gives "42!", ABC returns to letters for "o.", and Done adds a newline.
		press("h", "i", "Space", "Shift", "H", "I", "Shift", "x", "Delete", "123", "4", "2", "!", "ABC", "o", ".", "Done");
		assertEquals("hi HI42!o.\n", field.getText().toString());
	}

	@Test
	public void longPressTypesUppercaseOnlyForLowercaseLetters() {
		view.onLongPress(key("a"));
		press("Shift");
		view.onLongPress(key("B"));
		// Long-pressing "B" on the caps layout adds nothing, so only the "A" from the long-pressed
		// "a" is in the field.
		assertEquals("A", field.getText().toString());
		view.onLongPress(key("Delete"));
		assertEquals("", field.getText().toString());
	}

	private Rect iconBoundsAfterDraw(Keyboard.Key key) {
		// Draws onto a 480 by 320 bitmap because the icon bounds are set while the view draws.
		view.onDraw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
		return key.icon.getBounds();
	}

	@Test
	public void iconsArePaddedOnNormalScreens() {
		Keyboard.Key q = key("q");
		// On ordinary screens the icon is 4 pixels smaller each way, so a 48 by 60 key gives 44 by
		// 56 bounds.
		assertEquals(new Rect(0, 0, q.width - 4, q.height - 4), iconBoundsAfterDraw(q));
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp-mdpi")
	public void iconsFillTheKeyOn240x320Screens() {
		Keyboard.Key q = key("q");
		assertEquals(new Rect(0, 0, q.width - 1, q.height), iconBoundsAfterDraw(q));
	}
}
