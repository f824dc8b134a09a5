/*
 * Forwards EventSink calls to one replaceable delegate held by a shared instance, which the holder
 * class creates on first use; calls arriving while no delegate is set are dropped.
 */
package app.ui;

import java.util.Map;

public class CallbackDispatcher implements EventSink {

    /**
     * Public and unguarded, so whoever assigns it receives all later events until it is replaced
     * or nulled.
     */
    public EventSink delegate;

    public static class InstanceHolder {
        public static CallbackDispatcher INSTANCE = new CallbackDispatcher();

        public static CallbackDispatcher getInstance() {
            return INSTANCE;
        }
    }

     public static CallbackDispatcher getInstance(){
        return InstanceHolder.getInstance();
    }


     @Override
     public void onMessage(EventMessage message) {
         if (delegate!=null)
             delegate.onMessage(message);
    }

     @Override
     public void dispatch(String eventName, Map<String, Object> record) {
         if (delegate != null)
             delegate.dispatch( eventName,  record);
     }
}
