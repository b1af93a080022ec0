package id;

import app.json.k_2;

import java.util.ArrayList;
import java.util.List;

import net.lorrodex.ThrowingConsumer;

public class ListenerRegistry {


    private List<ThrowingConsumer<k_2[]>> listeners = new ArrayList<>();

 /**
  * Stops at the first listener that throws; later listeners are not called.
  */
 void notifyListeners(k_2[] items) throws Exception {
        for (ThrowingConsumer<k_2[]> listener : listeners) {
            listener.accept(items);
        }
    }

}
