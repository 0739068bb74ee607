/*
 * showView measures the view's natural height. Both directions then go through animateHeight,
 * which writes each animated value into layoutParams.height over 200 ms and runs an end action
 * that restores WRAP_CONTENT.
 */
package com.talsanix.cfhk.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Expands and collapses a view by animating its height.
 */
object AnimatorUtils {
    private const val DURATION = 200L

    fun showView(view: View) {
        // The view is measured at most the parent's width with unbounded height to get its full
        // expanded height; a view without a parent View gets width 0.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        // Setting height 0 before VISIBLE prevents a frame at full size before the animation
        // starts.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, target) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /** Collapses the view and leaves it GONE. */
    fun hideView(view: View?) {
        // A view that is already hidden is left alone, so no animation runs.
        if (view == null || view.visibility == View.GONE) return
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to).setDuration(DURATION)
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                view.requestLayout()
            }
        })
        animator.start()
    }
}
