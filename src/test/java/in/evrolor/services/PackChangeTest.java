package in.evrolor.services;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import api.ApiService;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.util.DialogHelper2;
import app.util.SessionManager;
import in.evrolor.Model.SubmitPackChange.Package;
import in.evrolor.Model.SubmitPackChange.RequestSubmitPackChange;
import in.evrolor.Model.SubmitPackChange.result.ResultSubmitPackChange;
import in.evrolor.model.Subscriber;
import in.evrolor.start.TestBackend;
import in.evrolor.utilities.CustomException;
import util.PrefKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * A dealer looks a subscriber up (DishApiClient) and changes the pack as the summary screen submits it
 * (SubmitPackgeChangeRequest through ApiService), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PackChangeTest {
    private static final String VC = "01234567890";

    /** The Application starts Koin; each test's Application is new, so Koin is stopped after each test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The session a dealer's login leaves behind (the app's clients send it as headers). */
    @Before
    public void loggedIn() {
        TestBackend.get();
        SessionManager s = SessionManager.obtain(RuntimeEnvironment.getApplication());
        for (String key : new String[]{PrefKeys.appTypeIdKey(), PrefKeys.otpKey(), PrefKeys.authorizationKey(), PrefKeys.appVersionKey()}) {
            s.putString(key, "1");
        }
        s.putString(PrefKeys.entityIdKey(), "1001");
    }

    private static ResultSubmitPackChange changePack(String vc, String packageId) throws Exception {
        RequestSubmitPackChange request = new RequestSubmitPackChange();
        request.setVCNo(vc);
        request.setUserID("1001");
        Package pack = new Package();
        pack.setPackageID(packageId);
        pack.setPackageType("Base");
        request.setPackages(Collections.singletonList(pack));
        DialogHelper2 helper = new DialogHelper2(RuntimeEnvironment.getApplication());
        Gson mapper = new Gson();
        String body = ApiClientFactory.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class)
                .SubmitPackgeChangeRequest(helper.encryptRequest(mapper.toJson(request))).execute().body();
        return mapper.fromJson(helper.decryptString(body), ResultSubmitPackChange.class);
    }

    private static String packs() {
        return TestBackend.get().store().find("subscribers", "VCNO", VC).get("Packs").toString();
    }

    @Test
    public void thePackChangeReplacesTheSubscribersPacks() throws Exception {
        ResultSubmitPackChange result = changePack(VC, "102");

        assertEquals(0, (int) result.getResultCode());
        assertEquals(VC, result.getResult().getVCNo());
        assertEquals("1001", result.getResult().getUser().getUserID());
        assertEquals("[102]", packs());
    }

    @Test
    public void anUnknownVcChangesNothing() throws Exception {
        String before = packs();

        ResultSubmitPackChange result = changePack("09999999999", "101");

        assertEquals("Invalid VC No.", result.getResultDesc());
        assertEquals(before, packs());
    }

    @Test
    public void theLookupFindsTheSubscriberOrTheServiceError() throws CustomException {
        DishApiClient client = new DishApiClient(RuntimeEnvironment.getApplication(), "");

        Subscriber subscriber = client.getSubscriberInfo(0, VC, 1, 1001, "DL");

        assertEquals("Sunita Verma", subscriber.getSubscriberName());
        assertEquals(700001, subscriber.getSmsId());
        CustomException e = assertThrows(CustomException.class, () -> client.getSubscriberInfo(0, "09999999999", 1, 1001, "DL"));
        assertEquals("Invalid VC No./Registered Mobile No.", e.getMessage());
    }
}
