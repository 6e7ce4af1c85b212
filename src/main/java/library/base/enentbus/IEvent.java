/*
 * Contract for an event that exposes a settable string type and an untyped payload.
 */
package library.base.enentbus;

public interface IEvent {

    void setEventType(String eventType);

    String getEventType();

    void setData(Object data);
    
    Object getData();
}
