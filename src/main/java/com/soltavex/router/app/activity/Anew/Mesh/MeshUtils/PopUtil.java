/*
 * Shows a full-screen popup whose content slides up while an icon spins beside a message, later
 * switches it to a saved or reconnecting state, and closes it. showSavePop must run first:
 * hideSavePop, changPopContent, delayHide and reconncetPop each return without effect while
 * mSaveWindow is null. Closing either slides the content down and dismisses at the end of that
 * animation (hideSavePop) or dismisses after a caller-given delay with no slide (delayHide). Both
 * set mSaveWindow to null, so later calls do nothing until the next show.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Holds one save popup in static fields. Each showSavePop closes the popup still showing and
 * replaces them, so the other methods act only on the latest popup and its activity. release drops
 * them when that activity is destroyed.
 */
public class PopUtil {

    /**
     * mSaveWindow is set only in showSavePop, which sets activity first, and release clears both
     * together, so whenever mSaveWindow is non-null activity is too; the isFinishing calls placed
     * after a mSaveWindow null check rely on this.
     */
    private static PopupWindow mSaveWindow;
    private static View        mContent;
    private static ImageView   mSaveImg;
    private static TextView    mSaveInfo;
    private static Activity    activity;

    /**
     * Description 显示保存提示pop
     */
    public static PopupWindow showSavePop(Context context, int infoResId) {

        // The context must be an Activity, or this cast throws ClassCastException before anything
        // is shown.
        activity = (Activity) context;

        // The earlier popup is closed before its fields are overwritten; a dismiss that fails
        // because its window is already gone is only logged.
        if (mSaveWindow != null && mSaveWindow.isShowing()) {
            try {
                mSaveWindow.dismiss();
            } catch (IllegalArgumentException e) {
                LogUtil.e("-----", "activity消失了");
            }
        }

        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.ms_bottom_pop_layout, null, false);
        mContent = view.findViewById(R.id.pop_content_layout);
        mSaveImg = view.findViewById(R.id.pop_img);
        mSaveInfo = view.findViewById(R.id.pop_info);

        // The content starts 100 px below its resting place and slides up over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mContent, "translationY", 100f, 0f);
        anim.setDuration(300);
        anim.start();

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
        //线性插值器
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        //开始旋转动画
        mSaveImg.startAnimation(animation);

        mSaveInfo.setText(infoResId);

        // The popup covers the whole window, so the rest of the screen stays hidden behind it
        // while it is up.
        mSaveWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Not focusable, so the popup does not take focus, and key input such as the back key
        // stays with the activity.
        mSaveWindow.setFocusable(false);

        //点击区域以外，popWindow不会消失
        mSaveWindow.setOutsideTouchable(false);

        //设置软件盘冲突问题
        mSaveWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //在pop显示
        try {
            // If showing fails, the error is only logged and the window below is still returned
            // and kept in mStatic state, so later calls act on a window that never appeared.
            mSaveWindow.showAtLocation(activity.getWindow()
                                               .getDecorView(), Gravity.CENTER, 0, 0);
        } catch (IllegalArgumentException e) {
            LogUtil.e("-----", "pop显示异常");
        }
        // Callers get the window back, but the other methods work through the static fields.
        return mSaveWindow;
    }

    /**
     * Description pop隐藏仅仅隐藏
     */
    public static void hideSavePop() {
        // 隐藏pop框
        if (mSaveWindow != null && mSaveWindow.isShowing() && !activity.isFinishing()) {
            //隐藏pop;
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Action1<Long>() {
                          @Override
                          public void call(Long aLong) {

                              // Runs on the main thread 1 s after the call. The spinner is stopped
                              // first, then the content slides down 100 px over 200 ms. Nothing is
                              // left to hide once release has run.
                              if (mContent == null) return;
                              mContent.clearAnimation();

                              // The reverse of the opening slide: 0 to 100 px down over 200 ms,
                              // after which the window is closed.
                              ObjectAnimator anim = ObjectAnimator.ofFloat(mContent, "translationY", 0f, 100f);
                              anim.setDuration(200);
                              anim.addListener(new Animator.AnimatorListener() {
                                  @Override
                                  public void onAnimationStart(Animator animation) {

                                  }

                                  @Override
                                  public void onAnimationEnd(Animator animation) {
                                      // State is checked again because it may have changed during
                                      // the 1 s wait and the 200 ms slide, for example if
                                      // delayHide or a new showSavePop already replaced the
                                      // window.
                                      if (mSaveWindow != null && !activity.isFinishing() && mSaveWindow.isShowing()) {
                                          try {
                                              mSaveWindow.dismiss();
                                          } catch (IllegalArgumentException e) {
                                              LogUtil.e("-----", "activity消失了");
                                          }
                                          // Clearing the field turns later hide and change calls
                                          // into no-ops until the next showSavePop.
                                          mSaveWindow = null;
                                      }
                                  }

                                  @Override
                                  public void onAnimationCancel(Animator animation) {

                                  }

                                  @Override
                                  public void onAnimationRepeat(Animator animation) {

                                  }
                              });
                              anim.start();
                          }
                      });
        }
    }

    /**
     * Description  改变状态，并进行消失动画
     */
    public static void hideSavePop(boolean isSaved, int infoStR) {
        if (mSaveWindow != null && mSaveWindow.isShowing()) {
            // The icon and text swap is queued on the main thread through the image view, so it
            // runs well before the 1 s timer in hideSavePop fires and the saved state is visible
            // for about a second before the slide.
            if (isSaved) {
                mSaveImg.post(() -> {
                    if (mSaveImg == null) return;
                    mSaveImg.clearAnimation();
                    mSaveImg.setImageResource(R.mipmap.ic_saved);
                    mSaveInfo.setText(infoStR);
                });
            }
            // The hide is scheduled even when isSaved is false, in which case the spinner keeps
            // running until it is cleared at the start of the slide.
            hideSavePop();
        }
    }

    /**
     * Closes the popup and drops it and its views when the activity that showed it is destroyed.
     */
    public static void release(Activity destroyed) {
        // A popup shown by any other activity is left alone, so destroying an older screen cannot
        // close the current one.
        if (activity != destroyed) return;
        if (mSaveWindow != null && mSaveWindow.isShowing()) {
            try {
                mSaveWindow.dismiss();
            } catch (IllegalArgumentException e) {
                LogUtil.e("-----", "activity消失了");
            }
        }
        // All fields are cleared even when the window was not showing, which is what the null
        // checks in the delayed callbacks look for.
        mSaveWindow = null;
        mContent = null;
        mSaveImg = null;
        mSaveInfo = null;
        activity = null;
    }

    /**
     * Description 在动画中更改内容
     */
    public static void changPopContent(boolean isAnimationing, int infoStr) {
        // Unlike the hide methods, this does not require the window to be showing, only that it
        // exists.
        if (mSaveWindow != null && !activity.isFinishing()) {
            mSaveImg.post(() -> {
                // false stops the spinner and shows the saved icon; true keeps the current
                // animation and just makes the icon visible. Nothing is left once release has run.
                if (mSaveImg == null) return;
                if (!isAnimationing) {
                    mSaveImg.clearAnimation();
                    mSaveImg.setImageResource(R.mipmap.ic_saved);
                } else {
                    mSaveImg.setVisibility(View.VISIBLE);
                }
                mSaveInfo.setText(infoStr);
            });
        }
    }

    /**
     * Description 延迟隐藏
     */
    public static void delayHide(int times, int resouceId) {

        // The saved icon and text are set at once on the calling thread; only the dismiss waits,
        // for example times 2000 closes the popup 2 s later with no slide.
        if (mSaveWindow != null && mSaveWindow.isShowing()) {
            mSaveImg.clearAnimation();
            mSaveImg.setImageResource(R.mipmap.ic_saved);
            mSaveInfo.setText(resouceId);

            //延迟后隐藏pop;
            Observable.timer(times, TimeUnit.MILLISECONDS)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Action1<Long>() {
                          @Override
                          public void call(Long aLong) {
                              // Same recheck as in hideSavePop, since another call may have closed
                              // or replaced the window during the delay.
                              if (mSaveWindow != null && !activity.isFinishing() && mSaveWindow.isShowing()) {
                                  try {
                                      mSaveWindow.dismiss();
                                  } catch (IllegalArgumentException e) {
                                      LogUtil.e("-----", "activity消失了");
                                  }
                                  mSaveWindow = null;
                              }
                          }
                      });
        }
    }

    /**
     * Description 改变至重连
     */
    public static void reconncetPop(Context context, int resouceId) {
        // Puts the popup back into the working state: the saving icon spins again with the new
        // text; views cleared by release are skipped.
        if (mSaveWindow != null && !activity.isFinishing()) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
            //线性插值器
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            if (mSaveImg != null && mSaveInfo != null) {
                mSaveImg.setImageResource(R.mipmap.ic_saving);
                mSaveImg.startAnimation(animation);
                mSaveInfo.setText(resouceId);
            }
        }
    }

}
