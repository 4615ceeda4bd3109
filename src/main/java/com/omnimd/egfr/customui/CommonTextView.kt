/*
 * An AppCompatTextView with the two-argument constructor that layout inflation calls, and no added
 * behavior.
 */
package com.omnimd.egfr.customui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CommonTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
