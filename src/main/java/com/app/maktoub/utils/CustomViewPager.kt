package com.app.maktoub.utils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The photo pager of the profile screens, declared by class name in their layouts. It pages like
 * a plain ViewPager.
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
