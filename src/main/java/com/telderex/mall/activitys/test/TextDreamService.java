/*
 * Runs a daydream that slides a line of text across the screen from just off the left edge to the
 * right edge, at a random height. The text is read from default shared preferences, with a string
 * resource as the fallback. The animation starts when dreaming starts and is cancelled when it
 * stops. Each animation is given mAnimatorListener, an AnimationEndListener built with this
 * service.
 */
package com.telderex.mall.activitys.test;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.dreams.DreamService;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.telderex.mallapp.R;

import java.util.Random;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextDreamService extends DreamService {

    /**
     * One shared linear interpolator gives every pass a constant speed.
     */
    private static final TimeInterpolator INTERPOLATOR
            = new LinearInterpolator();

    private final Random mRandom = new Random();
    /**
     * Reused for each pass and refilled with the display size.
     */
    private final Point mScreenSize = new Point();

    private ViewPropertyAnimator mAnimator;
    private TextView mDreamText;

    private final Animator.AnimatorListener mAnimatorListener
            = new AnimationEndListener(this);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A non-interactive dream ends when the user touches it; the dream also runs fullscreen
        // with the screen kept bright.
        setInteractive(false);
        setFullscreen(true);
        setScreenBright(true);
        setContentView(R.layout.my_daydream);

        mDreamText = (TextView) findViewById(R.id.dream_text);
        // The text is read once per attach, so a changed preference shows up only the next time
        // the dream starts.
        mDreamText.setText(getDreamText());
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        startTextAnimation();
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        // Cancels the pass that is running when dreaming stops.
        mAnimator.cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private String getDreamText() {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString(getString(R.string.pref_dream_text_key),
                getString(R.string.pref_dream_text_default));
    }

    /**
     * Builds and starts one pass: it reads the display size, places the text, then animates it to
     * the right edge.
     */
    final void startTextAnimation() {
        getWindowManager().getDefaultDisplay().getSize(mScreenSize);
        final int distanceX = mScreenSize.x;
        final int distanceY = mScreenSize.y;

        // A negative offset of the text's own width puts it fully off the left edge, so it slides
        // in.
        mDreamText.setTranslationX(-mDreamText.getWidth());
        // nextInt needs a positive bound, so the screen must be taller than the text. For a height
        // of 1920 and a text height of 100, Y falls in 0..1819.
        final int randomY = mRandom.nextInt(distanceY - mDreamText.getHeight());
        mDreamText.setTranslationY(randomY);

        // Moves the text to x equal to the screen width, just past the right edge, over 3000 ms
        // after a 500 ms delay.
        mAnimator = mDreamText.animate()
                .translationX(distanceX)
                .setDuration(3000)
                .setStartDelay(500)
                .setListener(mAnimatorListener)
                .setInterpolator(INTERPOLATOR);
        mAnimator.start();
    }
}
