package model

/**
 * A calculator's display name (key) and its type code.
 */
class CalculatorItem(
    @JvmField val key: String,
    @JvmField val type: Int
)
