// Stand-in for an ads SDK's value consumer role.
package ads;

public interface ValueConsumer {
    void accept(Object obj);
}
