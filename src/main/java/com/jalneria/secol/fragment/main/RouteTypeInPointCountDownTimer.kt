/*
 * Counts down a round for HomeFragment, ticking once per second. It writes the remaining time into
 * mTvTimeStatus and hides that view when the count ends.
 */
package com.jalneria.secol.fragment.main

import android.os.CountDownTimer
import android.view.View

/**
 * 定时点倒计时
 */
class RouteTypeInPointCountDownTimer(private val fragment: HomeFragment, private val remainTime: Int, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Worked example: 3,725,000 ms is 3725 s, giving 1 hour. 3725 % 3600 = 125 s gives 2
            // minutes, and 5 seconds remain, so the label shows 01:02:05.
            val hours = millisUntilFinished / 1000 / 3600

            val minutes = millisUntilFinished / 1000 % 3600 / 60

            val seconds = millisUntilFinished / 1000 % 60

            val hoursString = String.format("%02d", hours)
            val minutesString = String.format("%02d", minutes)
            val secondsString = String.format("%02d", seconds)
            val temp = "本轮剩余 $hoursString:$minutesString:$secondsString"
            fragment.mTvTimeStatus!!.text = temp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        try {
            fragment.mTvTimeStatus!!.visibility = View.GONE
            // Data is reloaded only when remainTime is positive; with zero or less the label is
            // only hidden.
            if (remainTime > 0) {
                fragment.loadData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
