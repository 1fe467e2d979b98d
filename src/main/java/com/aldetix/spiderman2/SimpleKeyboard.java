/*
 * An input method service that builds its view in onCreateInputView and lets onKey either edit the
 * bound field through the current input connection or swap the view's layout. The three layouts
 * are loaded once here, and the Shift and number-mode keys toggle by comparing the shown keyboard
 * against these same stored instances.
 */
package com.aldetix.spiderman2;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

/**
 * The input method: shows LatinKeyboardView with the small-letter, capital and number keyboards
 * and commits what its keys type to the field being edited.
 */
public class SimpleKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	private LatinKeyboardView keyboardView;
	private Keyboard small;
	private Keyboard caps;
	private Keyboard number;

	@Override
	public View onCreateInputView() {
		small = new Keyboard(this, R.xml.ironman_small);
		caps = new Keyboard(this, R.xml.ironman_caps);
		number = new Keyboard(this, R.xml.ironman_number);
		// The view is set to small so that the first Shift press picks caps and the first
		// number-mode press picks number.
		keyboardView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		keyboardView.setOnKeyboardActionListener(this);
		keyboardView.setKeyboard(small);
		return keyboardView;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		switch (primaryCode) {
		case Keyboard.KEYCODE_DELETE:
			// Removes one character before the cursor and none after it.
			getCurrentInputConnection().deleteSurroundingText(1, 0);
			break;
		case Keyboard.KEYCODE_SHIFT:
			// This only toggles between small and caps, so Shift pressed on the number layout
			// shows caps, since number is not small.
			keyboardView.setKeyboard(keyboardView.getKeyboard() == small ? caps : small);
			break;
		case LatinKeyboardView.KEYCODE_NUMBERMODECHANGE:
			// From either letter layout this shows numbers, and from numbers it always returns to
			// small, never caps.
			keyboardView.setKeyboard(keyboardView.getKeyboard() == number ? small : number);
			break;
		case Keyboard.KEYCODE_DONE:
			// Sends the field's editor action, or Enter where it has none.
			sendKeyChar('\n');
			break;
		default:
			// Any other code is committed as one UTF-16 character, so code 104 commits "h", with
			// the cursor placed after it.
			getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
		}
	}

	@Override
	public void onText(CharSequence text) {
		getCurrentInputConnection().commitText(text, 1);
	}

	@Override
	public void onPress(int primaryCode) {}

	@Override
	public void onRelease(int primaryCode) {}

	@Override
	public void swipeLeft() {}

	@Override
	public void swipeRight() {}

	@Override
	public void swipeDown() {}

	@Override
	public void swipeUp() {}
}
