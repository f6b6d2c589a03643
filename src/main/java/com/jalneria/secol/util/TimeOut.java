/*
 * Counts down on a resend-verification-code button. Each tick shows the remaining whole seconds
 * and greys out and disables the button. On finish it restores the blue style, re-enables the
 * button and puts back the caller's label. The countdown begins with the inherited CountDownTimer
 * start().
 */
package com.jalneria.secol.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.jalneria.secol.R;

/**
 * 获取验证码 计时器 倒计时
 */

public class TimeOut extends CountDownTimer {
    private Context context;
    private Button button;
    private String text;

    public TimeOut(long millisInFuture, long countDownInterval, Context context, Button button, String text) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;
        // The label restored in onFinish; it is not shown during the countdown.
        this.text=text;
    }
    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
        button.setTextColor(context.getResources().getColor(R.color.title_line));
        button.setBackgroundResource(R.drawable.btn_get_pwd_back_gray);
        button.setEnabled(false);
        button.setClickable(false);
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        //重新给Button设置文字
        button.setEnabled(true);
        button.setTextColor(context.getResources().getColor(R.color.PrimaryColor));
        button.setBackgroundResource(R.drawable.btn_get_pwd_back_blue);
        button.setText(text);
        button.setClickable(true);
    }
}
