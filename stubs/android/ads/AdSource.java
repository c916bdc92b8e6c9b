// Stand-in for an ads SDK's ad source role.
package ads;

public interface AdSource {
}
