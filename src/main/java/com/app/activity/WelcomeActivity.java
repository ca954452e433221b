/*
 * Splash screen that fades the logo from fully transparent to fully opaque, with
 * WelcomeAnimationListener attached to respond to the animation's events.
 */
package com.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.app.ay.R;

public class WelcomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_welcome);
		ImageView imageView = (ImageView) this.findViewById(R.id.img_logo);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// The duration is in milliseconds, so the fade takes 2.5 seconds.
		alphaAnimation.setDuration(2500);
		alphaAnimation.setAnimationListener(new WelcomeAnimationListener(this));
		imageView.setAnimation(alphaAnimation);
		alphaAnimation.start();
	}
}
