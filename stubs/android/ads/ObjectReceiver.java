// Stand-in for an ads SDK's wrapped-object receiver role.
package ads;

public interface ObjectReceiver {
    void receive(ObjectWrapper wrapper);
}
