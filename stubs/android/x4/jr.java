// Stand-in for the ads SDK's flag holder.
package x4;

public class jr {
    public static final qp g = new qp(Boolean.FALSE);
}
