/*
 * Drives the cloud-play UI on top of whichever game activity was set last: a yes/no tip, a start
 * confirmation, a toast for results, and a floating icon. Both dialogs' positive buttons call the
 * listener's onStart, and a tap on the icon goes to PlatformSDK. Every method reads the activity
 * through a weak reference and does nothing once it is gone, so setActivityWeakReference must be
 * called with the current screen first.
 */
package com.zalvidor.shentu.cloudgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvidor.shentu.PlatformSDK;

import java.lang.ref.WeakReference;

/**
 * 云游戏: tip dialog, start view, result and floating icon over the game screen
 */
public class CloudGameManager {

    private static final CloudGameManager instance = new CloudGameManager();

    /**
     * Weak, so the singleton does not keep a finished activity alive. It starts empty, so calls
     * made before setActivityWeakReference do nothing.
     */
    private WeakReference<Activity> activityWeakReference = new WeakReference<>(null);

    /**
     * May be null, in which case the start buttons just close their dialog.
     */
    private StartCloudGameListener listener;

    /**
     * Only the tip dialog is stored, so dismissTipDialog closes that dialog and never the start
     * dialog.
     */
    private AlertDialog tipDialog;

    /**
     * Remembers the last added icon, so a second call on the same activity adds nothing.
     */
    private View floatingView;

    /**
     * Shared by both dialogs' positive buttons. It reads listener at click time, so a listener set
     * after a dialog is shown still gets onStart.
     */
    private final DialogInterface.OnClickListener startClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                listener.onStart();
            }
        }
    };

    public static CloudGameManager getInstance() {
        return instance;
    }

    public void setActivityWeakReference(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    public void setListener(StartCloudGameListener listener) {
        this.listener = listener;
    }

    /**
     * 是否去云端玩
     */
    public void showTipDialog() {
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        // Showing the tip again replaces the stored reference, so only the latest tip can be
        // dismissed from here.
        tipDialog = new AlertDialog.Builder(activity)
                .setMessage("Play this game in the cloud?")
                .setPositiveButton("Yes", startClick)
                .setNegativeButton("No", null)
                .show();
    }

    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    public void showStartView(boolean isFree, String startTicket) {
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        // For example, isFree false with ticket 3 reads "Start the cloud game with ticket 3". When
        // isFree is true, the ticket is not shown.
        new AlertDialog.Builder(activity)
                .setMessage(isFree ? "Start the cloud game for free" : "Start the cloud game with ticket " + startTicket)
                .setPositiveButton("Start", startClick)
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void showResult(String message) {
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 悬浮球, one per game screen
     */
    public void showFloatingView() {
        Activity activity = activityWeakReference.get();
        // Skips when the icon already belongs to this activity. On a new activity a fresh icon is
        // added, because the old one stays on the old screen.
        if (activity == null || (floatingView != null && floatingView.getContext() == activity)) {
            return;
        }
        TextView icon = new TextView(activity);
        icon.setText("Cloud");
        icon.setTextColor(Color.WHITE);
        icon.setGravity(Gravity.CENTER);
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added first because StateListDrawable picks the first matching
        // entry. The empty state set matches every state, so it serves as the fallback.
        background.addState(new int[]{android.R.attr.state_pressed}, circle(0xFF0D47A1));
        background.addState(new int[]{}, circle(0xFF1E88E5));
        icon.setBackground(background);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformSDK.onClickCloudGameFloatingIconEvent();
            }
        });
        // 56 dp converted to pixels, e.g. density 3.0 gives a 168 px square.
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        // Added over the content view at the right edge, vertically centered.
        activity.addContentView(icon, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        floatingView = icon;
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
