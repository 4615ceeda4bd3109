/*
 * Holds shared constants in a class whose private constructor keeps it from being instantiated.
 */
package constants;

public final class Constants {
    /** The top of a normal body mass index, in kg/m². */
    public static final double NORMAL_BMI_MAX = 24.9;
    /** Creatinine clearance's plain-text unit. */
    public static final String CRCL_UNIT = "ml/min";

    private Constants() {
    }
}
