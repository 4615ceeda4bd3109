/*
 * Declares a class in this package that adds nothing to its supertype.
 */
package app.calculator2

import androidx.activity.result.c

class CalculatorResultContract : c()
