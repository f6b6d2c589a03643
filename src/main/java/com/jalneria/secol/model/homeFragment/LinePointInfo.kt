/*
 * Pairs a locationSignID with a PointF.
 */
package com.jalneria.secol.model.homeFragment

import android.graphics.PointF

class LinePointInfo(var locationSignID: Int, var point: PointF)
