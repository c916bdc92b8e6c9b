/*
 * Static holder for a screen width, zero until something assigns it.
 */
package common;

public class Params {
    public static int screenWidth;
}
