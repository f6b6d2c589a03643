/*
 * Shows a popup as wide as the screen with QR-code, photo, normal and btn_ibeacon sign choices,
 * dims the activity behind it, and reports the picked choice through SignSelectListener. Each
 * choice calls its listener method first, then restores the window alpha and dismisses. The
 * dismiss listener then restores alpha again and calls listener.dismiss, so every close, including
 * Cancel, ends with that callback.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

public class SignSelectDialog {
    /**
     * Short form: the QR button is visible and both text buttons keep the layout's own labels.
     */
    public static void show(Activity activity, View relateView, Boolean showIbeacon, final SignSelectListener listener) {
        show(activity, relateView, showIbeacon, true, null, null, listener);
    }

    public static void show(Activity activity, View relateView, Boolean showIbeacon, boolean showQrCode, String takePhotoSignName, String normalSignName, final SignSelectListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_sign, null);
        final PopupWindow popwin;
        View btnQrcode = contentView.findViewById(R.id.btn_qrcode);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it is hidden.
        btnQrcode.setVisibility(showQrCode ? View.VISIBLE : View.INVISIBLE);
        View btnCancel = contentView.findViewById(R.id.btn_cancel);
        TextView btnTakePhoto = ((TextView) contentView.findViewById(R.id.btn_take_photo));
        // A null name keeps the text defined in the layout.
        if (takePhotoSignName != null) btnTakePhoto.setText(takePhotoSignName);
        TextView btnNormal = ((TextView) contentView.findViewById(R.id.btn_normal));
        if (normalSignName != null) btnNormal.setText(normalSignName);
        View btnIbeacon = contentView.findViewById(R.id.btn_ibeacon);
        // showIbeacon is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        btnIbeacon.setVisibility(showIbeacon ? View.VISIBLE : View.INVISIBLE);

        popwin = new PopupWindow(contentView);
        popwin.setAnimationStyle(R.style.popwin_anim_style);

        int screenWith = CommonUtil.getScreenWith(activity);
        int screenHeight = CommonUtil.getScreenHeight(activity);
        popwin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is forced to the full screen width, and height wraps the content.
        popwin.setWidth(screenWith);

        popwin.setFocusable(true);
        popwin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alphapic));
        popwin.setOutsideTouchable(false);
        //背景变暗
        backgroundAlpha(activity, 0.6f);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel fires no click callback, but the dismiss listener still calls
                // listener.dismiss.
                popwin.setFocusable(false);
                backgroundAlpha(activity, 1f);
                popwin.dismiss();

            }
        });
        btnQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the popup is still showing. dismiss follows, which then
                // triggers listener.dismiss.
                listener.clickQrCode();
                backgroundAlpha(activity, 1f);
                popwin.dismiss();

            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickTakePhoto();
                backgroundAlpha(activity, 1f);
                popwin.dismiss();
            }
        });
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickNormal();
                backgroundAlpha(activity, 1f);
                popwin.dismiss();

            }
        });

        btnIbeacon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickIbeacon();
                backgroundAlpha(activity, 1f);
                popwin.dismiss();
            }
        });
        popwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
                listener.dismiss();
            }
        });

        popwin.showAtLocation(relateView, Gravity.CENTER, screenWith, screenHeight);
    }

    /**
     * Sets the alpha of the whole activity window, e.g. 0.6f leaves it 60% opaque and 1f fully
     * opaque. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    private static void backgroundAlpha(Activity ctx, float bgAlpha) {
        WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ctx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ctx.getWindow().setAttributes(lp);
    }

    public interface SignSelectListener {
        void clickQrCode();

        void clickTakePhoto();

        void clickNormal();

        void clickIbeacon();

        void dismiss();
    }
}
