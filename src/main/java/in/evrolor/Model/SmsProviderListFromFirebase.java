/*
 * Loads a list of SMS provider names from Firebase Remote Config and hands it out as an RxJava
 * Single. The work runs only when the Single is subscribed. It sets a fetch interval, then fetches
 * and activates the config. It then parses the JSON held under one key and emits either the names
 * or the JSONException. One eagerly created instance is shared through getInstance.
 */
package in.evrolor.Model;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsProviderListFromFirebase {

    private static SmsProviderListFromFirebase instance = new SmsProviderListFromFirebase();

    public static SmsProviderListFromFirebase getInstance() {
        return instance;
    }

    public Single<ArrayList<String>> getSmsProviderListFromFirebase(Context activity) {

        return Single.create((SingleEmitter<ArrayList<String>> emitter) -> {
            // A new list is made for each subscription, so each subscriber gets its own result and
            // a repeated subscription never appends to an earlier list.
            ArrayList<String> providers = new ArrayList<>();
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // With a 600-second minimum interval, a fetch made within ten minutes of the last
            // successful one is served from cached values instead of the network.
            final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(600L).build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            Task<Boolean> activated = remoteConfig.fetch().continueWithTask(task -> remoteConfig.activate());

            FirebaseApp.initializeApp(activity);

            // This read waits until the fetch has completed and its values have been activated.
            activated.addOnCompleteListener(task -> {
                // The complete listener runs whether the activate task succeeded or failed, so a
                // failed fetch still leads to a read of whatever values are currently active.
                try {
                    JSONObject smsProviderJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("SMS_PROVIDER_LIST_PROD"));
                    JSONArray providersArray = smsProviderJsonObject.getJSONArray("providers");
                    // Names are added in array order. A missing providers array, or an entry
                    // without a name, throws JSONException, and the subscriber then gets onError
                    // instead of a partial list.
                    for (int j = 0; j < providersArray.length(); j++) {
                        JSONObject object = providersArray.getJSONObject(j);
                        providers.add(object.getString("name"));
                    }
                    emitter.onSuccess(providers);
                } catch (JSONException e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
            });
        });
    }
}
