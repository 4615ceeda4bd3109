/*
 * An AppCompatEditText with the two-argument constructor that layout inflation calls, and no added
 * behavior.
 */
package com.omnimd.egfr.customui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CommonEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
