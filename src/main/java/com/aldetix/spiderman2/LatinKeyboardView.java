/*
 * Keyboard view that redraws each key's icon itself after the default drawing and changes what a
 * long press does. Icons are inset by a few pixels, except on 240x320 displays, where they fill
 * the key. A long press on a lowercase letter sends its uppercase code to the listener, and a long
 * press on delete sends one extra delete. Any other key falls through to the default long-press
 * handling. The constants name negative custom keycodes kept apart from the standard character
 * codes.
 */
package com.aldetix.spiderman2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {
	
	KeyboardView lm;

    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_NUMBERMODECHANGE = -150;
    static final int KEYCODE_CHANGE_UP = -200;
    static final int KEYCODE_CHANGE_DOWN = -300;
    static final int KEYCODE_CHANGE_THEME = -500;
    static final int KEYCODE_NKFURI = -4;
    static final int KEYCODE_LOKI = -6;
    static final int KEYCODE_IRONMAN = -7;
    static final int KEYCODE_HULK = -8;
    static final int KEYCODE_HOKEY = -9;
    static final int KYCODE_CANCEL = -10;
    static final int KYCODE_BLACKWIDOW = -11;
    static final int KYCODE_MARVEL = -12;

	
	public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	
	  @Override
		public void onDraw(Canvas canvas){
		  super.onDraw(canvas);
		  
		    // The display's pixel size, not this view's size, selects which drawing branch runs
		    // below.
		    int width = getContext().getResources().getDisplayMetrics().widthPixels;
		    int height = getContext().getResources().getDisplayMetrics().heightPixels;
		  
	    List<Keyboard.Key> keys = getKeyboard().getKeys();
	    for (Keyboard.Key key: keys) {
	    	Drawable icon = key.icon;
	      if(icon != null){
	    	  // 240x320 screens, either orientation: draw the icon without padding
	    	  if(width == 240 && height == 320 || height == 240 && width == 320){
	    		  int drawableX = (key.x);
	    		  int drawableY = (key.y);
	    		  // Translating to the key's corner lets the bounds start at 0,0, and the matching
	    		  // translate back after drawing keeps offsets from piling up across keys.
	    		  canvas.translate(drawableX, drawableY);
	    	      icon.setBounds(0, 0, key.width-1, key.height);
	    	      icon.draw(canvas);
	    	      canvas.translate(-drawableX, -drawableY);
	    	      continue;
	    	  }
	      // Here the icon is shifted 2 px right and 5 px down and shrunk by 4 px each way; for
	      // example, a key at (10,20) sized 60x50 gets a 56x46 icon drawn from (12,25).
	      int drawableX = (key.x)+2;
	      int drawableY = (key.y)+5;
	      canvas.translate(drawableX, drawableY);
	      //normal
	      icon.setBounds(0, 0, key.width-4, key.height-4);
	      icon.draw(canvas);
	      canvas.translate(-drawableX, -drawableY);
	      }
	    }
	  }

	  @Override
	  protected boolean onLongPress(Keyboard.Key popupKey)
	  {
	    boolean result = false;

	    // A lowercase letter's code minus 32 is its uppercase form ('a' 97 becomes 'A' 65); the
	    // positive check keeps negative special keycodes out.
	    if (Character.isLowerCase((char) popupKey.codes[0]) && 0 < popupKey.codes[0]) {
	      // The null second argument passes no alternative key codes with the uppercase code.
	      getOnKeyboardActionListener().onKey(popupKey.codes[0] - 32, null);
	      result = true;
	    } else if (popupKey.codes[0] == Keyboard.KEYCODE_DELETE) {
	      getOnKeyboardActionListener().onKey(Keyboard.KEYCODE_DELETE, null);
	    } else {
	      result = super.onLongPress(popupKey);
	    }

	    return result;
	  }
	
}
