/*
 * Alarm dialog that shows a title and a content text in a centered window about three quarters of
 * the screen wide. The close tap is handed to the caller's listener, which decides what closing
 * does. The layout is built in onCreate, so the title and content given to the constructor are
 * first read when the dialog is shown.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.secol.R;

/*
*  定制Alarm样式弹窗
* */

public class AlarmDialog extends Dialog {
    private Context context;
    private String title;
    private String content;
    private OnClickListener mOnClickListener;
    public interface OnClickListener {
        void close();
    }
    public AlarmDialog(Context context, String title, String content, OnClickListener onClickListener) {
        super(context, R.style.normalDialog);
        this.context = context;
        this.title = title;
        this.content=content;
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_alarm, null);
        setContentView(layout);
        LinearLayout layout_close = layout.findViewById(R.id.layout_close);
        TextView tv_alarm_title = layout.findViewById(R.id.tv_alarm_title);
        TextView tv_alarm_content = layout.findViewById(R.id.tv_alarm_content);
        // Back presses and outside touches cannot close it; the close area is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A null or empty title or content leaves the text defined in the layout in place.
        if (!TextUtils.isEmpty(title)) {
            tv_alarm_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_alarm_content.setText(content);
        }

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; the listener has to cancel it.
                mOnClickListener.close();
            }
        });

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // For example, a 1080 px wide screen gives 806.76, which the int cast turns into 806
            // px.
            double width = ((double) context.getResources().getDisplayMetrics().widthPixels) * 0.747;   // 占屏幕宽度比例
            lp.width = (int) width;
            window.setAttributes(lp);
        }
    }



}
