/*
 * Mutable static start and end colours shared by the background gradient code.
 */
package gradient;

/**
 * The two colours the linear and radial background gradients run between; the gradient colour
 * lists of the backgrounds panel change them.
 */
public class GradientColors {
    public static int START_COLOR = 0xFF1E88E5;
    public static int END_COLOR = 0xFFE91E63;
}
