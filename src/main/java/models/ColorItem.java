/*
 * Holds one colour's resource id, which ColorAdapter resolves at bind time.
 */
package models;

/**
 * One colour of R.array.androidcolors, by its colour resource id.
 */
public class ColorItem {
    public int resourceId;
}
