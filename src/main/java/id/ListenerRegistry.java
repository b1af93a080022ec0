/*
 * Holds consumers of a JSON array. notifyListeners hands the same array to each consumer in list
 * order, and the first exception stops the loop and reaches the caller.
 */
package id;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import net.lorrodex.ThrowingConsumer;

public class ListenerRegistry {


    private List<ThrowingConsumer<JsonElement[]>> listeners = new ArrayList<>();

 void notifyListeners(JsonElement[] items) throws Exception {
        for (ThrowingConsumer<JsonElement[]> listener : listeners) {
            listener.accept(items);
        }
    }

}
