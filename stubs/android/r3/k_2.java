// Stand-in for the ads SDK's load error.
package r3;

public class k_2 {
}
