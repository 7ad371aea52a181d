/*
 * Shows a full-screen, focusable popup whose content comes from the popu_window data-binding
 * layout, and exposes that binding to callers through getBinding. A touch-down on the space view
 * peels back the overlay one layer per tap. The gift panel goes first, then the soft keyboard,
 * then the input panel, and finally the popup itself when the bottom bar is showing. If the bars
 * are hidden, the tap brings them back through togglePanel. dismiss also hides the gift panel, so
 * the popup reopens without it.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import cn.melvorio.R;
import cn.melvorio.binding.PopuWindowBinding;
import cn.melvorio.netease.interaction.activity.LiveClassActivity;

public class InteractionPopupWindow extends PopupWindow {

    private PopuWindowBinding binding;

    public InteractionPopupWindow(final Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popu_window, null, false);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(binding.getRoot());
        // INPUT_METHOD_NEEDED lets the popup's fields raise the soft keyboard. ADJUST_PAN pans the
        // window instead of resizing it when the keyboard shows.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.space.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event is handled. Every path returns false, so the touch is never
                // consumed.
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    if (binding.flGift.getVisibility()==View.VISIBLE)
                    {
                        // Hiding the gift panel ends the handling of this tap, so the later layers
                        // wait for the next tap.
                        binding.flGift.setVisibility(View.GONE);
                        Animation outAnimation=AnimationUtils.loadAnimation(context,R.anim.slide_right_out);
                        binding.flGift.startAnimation(outAnimation);
                        return false;
                    }

                    // The cast throws when the context is not a LiveClassActivity. The empty catch
                    // then skips the keyboard check and moves on to the panel.
                    try {
                        if (((LiveClassActivity) context).isInputShown())
                        {
                            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                            return false;
                        }
                    } catch (Exception e) {

                    }


                    // Any visibility other than GONE counts as open, including INVISIBLE. Both the
                    // panel and the keyboard are hidden.
                    if (binding.panelRoot.getVisibility() != View.GONE) {
                        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                        return false;
                    }

                    // With the bars showing, the tap closes the popup. With them hidden, it only
                    // restores the bars.
                    if (binding.bottomBar.getVisibility() == View.VISIBLE) {

                        InteractionPopupWindow.this.dismiss();
                        return false;
                    } else {
                        togglePanel(context, true);
                        return false;
                    }
                }
                return false;
            }
        });

    }

    public PopuWindowBinding getBinding() {
        return binding;
    }



    /**
     * Both branches post the bar changes 150 ms later on the root view's queue, so calls made
     * close together apply in the order they were posted. Hiding closes the keyboard at once,
     * before the delay.
     */
    private void togglePanel(final Context context, boolean visible) {

        if (visible) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each bar is made visible before its slide-in animation starts.
                    binding.topBar.setVisibility(View.VISIBLE);
                    Animation topInAnim = AnimationUtils.loadAnimation(context, R.anim.top_in);
                    binding.topBar.startAnimation(topInAnim);
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    Animation bottomInAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_in);
                    binding.bottomBar.startAnimation(bottomInAnim);
                }
            }, 150);
        } else {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.topBar.setVisibility(View.GONE);
                    Animation topOutAnim = AnimationUtils.loadAnimation(context, R.anim.top_out);
                    binding.topBar.startAnimation(topOutAnim);
                    binding.bottomBar.setVisibility(View.GONE);
                    Animation bottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_out);
                    binding.bottomBar.startAnimation(bottomOutAnim);
                }
            }, 150);
        }
    }

    @Override
    public void dismiss() {
        // The gift panel is reset after the window closes, so the next show starts with it hidden.
        super.dismiss();
        if (binding.flGift.getVisibility()==View.VISIBLE)
        {
            binding.flGift.setVisibility(View.GONE);
        }
    }
}
