package jive.lang;

/**
 * Utility class containing mathematical functions.
 */
public final class JvMath {
    /**
     * Prevents instantiation.
     */
    private JvMath() {
    }
    
    /**
     * Shifts value from one range to another by shifting cut point.
     * 
     * @param value value to shift
     * @param min minimum of first range
     * @param max maximum of first range
     * @param cutpoint cut point to shift
     * @return shifted value or value itself for empty range
     */
    public static double shiftCutPoint(double value, double min, double max,
            double cutpoint) {
        double shifted = value;
        // Equal bounds would divide by zero, so the value comes back unchanged.
        if (max != min) {
            // Min stays min and max becomes cutpoint: with range 0..10 and cutpoint 5, value 10
            // maps to 5.
            shifted = min + (((value-min) * (cutpoint-min)) / (max - min));
        }
        return shifted;
    }
}
