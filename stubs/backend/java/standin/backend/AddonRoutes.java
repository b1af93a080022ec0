package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static standin.backend.Api.field;
import static standin.backend.Api.intOf;
import static standin.backend.Api.text;

/**
 * The stand-in's calls for add channel, free add-ons, box upgrade and virtual packs. Virtual packs
 * are kept in the data set's "virtualPacks" (a dealer's own line-up: a scheme, i.e. a base pack of
 * "schemes", and the packages added to it). Schemes, language zones ("langZones"), packages and
 * channels are the shared ones; addons.json adds the add-ons each scheme takes ("schemeAddOns"),
 * the states, the free add-on offers, the box upgrade offers and the area's own dealer and VCs.
 */
final class AddonRoutes {

    private static final double TAX = 0.18;

    private final Api api;
    private final Store store;

    private AddonRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        AddonRoutes r = new AddonRoutes(api);
        // add channel (AddChannelActivity): the sports add-ons a subscriber can take, then taking them
        api.route(r::sportAddons, "GetSportAddons");
        api.route(r::addSportsAddons, "AddSportsAddons");
        // the free Mera Apna Pack add-ons of the search's eligibility (AlacartePickFragment in free mode)
        api.route(r::freeAddOnChannels, "GetPaidAddOnChannelList");
        api.route(r::submitFreeAddOns, "SubmitAlaCarteRequestWithFreeSourcePack");
        // box upgrade: the offers for a VC, the subscriber's OTP, then the payment
        api.route(r::boxUpgradeOffers, "ValidateVCNo");
        api.route(r::sendOtp, "SendOTP");
        api.route(r::validateOtp, "ValidateOTP");
        api.route(r::boxUpgradePayment, "ValidatePayment");
        // virtual packs: the list screen and its pack builder (VirtualPackListActivity ... VirtualCheckoutActivity)
        api.route(r::virtualPackList, "GetVirtualPackList");
        api.route(r::enableDisable, "GetEnableDisableStatus");
        api.route(r::virtualPackById, "GetVirtualPackByID");
        api.route(r::zones, "GetZoneListAlt", "GetZoneList");
        api.route(r::states, "GetStateList");
        api.route(r::schemes, "GetAllApplicableSchemes");
        api.route(r::bouquetAddOns, "GetAllApplicableBouquetAddOnV1");
        api.route(r::applicableChannels, "GetAllApplicableChannels");
        api.route(r::channelsByPackage, "GetChannelsByPackageID");
        api.route(r::optimizedPacks, "GetAllOptimizedPacks");
        api.route(r::submitVirtualPack, "SubmitVirtualPackRequest");
        // virtual packs: the dashboard's own builder (CreateVirtualPackFragment, SelectedVirtualPackFragment, VirtualPackListFragment)
        api.route(r::customPackStates, "GetStateListForCustomPack");
        api.route(r::advancePackages, "GetAdvancePackages");
        api.route(r::addOnRules, "GetAlaCarteListForInstallation");
        api.route(r::schemeAddOns, "GetBareBoxOfferKittyDiscount");
        api.route(r::regionalLanguages, "GetRegionalLanguages");
        api.route(r::validatePackage, "ValidateAdvancePackage");
        api.route(r::alacarteTotal, "GetSelectedAlacarteTotalAmount");
        api.route(r::createVirtualPack, "CreateVirtualPack");
        api.route(r::deleteVirtualPack, "DeleteVirtualPack");
        api.route(r::renameVirtualPack, "UpdateVirtualPackName");
    }

    // ---- add channel ----

    /** The sports packages (a channel of genre Sports) the subscriber does not have yet. */
    private JsonObject sportAddons(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if ("Base".equals(text(pack, "Type", "")) || opted(sub, pack) || !hasGenre(pack, "Sports")) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("PackID", intOf(pack, "PackageID"));
            row.addProperty("PackName", text(pack, "PackageName", ""));
            row.addProperty("Price", pack.get("Price").getAsDouble());
            row.addProperty("Lockin_days", intOf(pack, "LockinDays"));
            row.addProperty("Schemeid", intOf(sub, "SchemeCode"));
            rows.add(row);
        }
        if (rows.size() == 0) {
            return Api.error(new JsonObject(), "No sports add-on is available for VC No. " + text(sub, "VCNO", "") + ".");
        }
        JsonObject out = errorOk(rows);
        return out;
    }

    /** Adds the chosen packages to the subscriber. */
    private JsonObject addSportsAddons(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid VC No.");
        }
        JsonElement asked = req.get("oBOAddAlaCarteList");
        JsonArray packs = api.packsOf(sub);
        StringBuilder names = new StringBuilder();
        JsonArray added = new JsonArray();
        for (JsonElement p : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            JsonObject pack = store.find("packs", "PackageID", field(p.getAsJsonObject(), "PKGCode"));
            if (pack == null) {
                return Api.error(new JsonObject(), "Package " + field(p.getAsJsonObject(), "PKGCode") + " is not available.");
            }
            if (opted(sub, pack)) {
                return Api.error(new JsonObject(), text(pack, "PackageName", "") + " is already active on VC No. " + text(sub, "VCNO", "") + ".");
            }
            added.add(intOf(pack, "PackageID"));
            names.append(names.length() == 0 ? "" : ", ").append(text(pack, "PackageName", ""));
        }
        if (added.size() == 0) {
            return Api.error(new JsonObject(), "Please select a channel.");
        }
        packs.addAll(added);
        sub.add("Packs", packs);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", names + " added to VC No. " + text(sub, "VCNO", "") + ".");
        return out;
    }

    // ---- free Mera Apna Pack add-ons ----

    /** The a-la-carte channels the subscriber can take free (those not already on the VC). */
    private JsonObject freeAddOnChannels(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID.");
        }
        boolean free = "1".equals(field(req, "IsFreeMode"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if ("Alacarte".equals(text(pack, "Type", "")) && !opted(sub, pack)) {
                JsonObject row = offerRow(pack);
                JsonObject ch = store.find("channels", "ChannelID", pack.getAsJsonArray("Channels").get(0).getAsString());
                row.addProperty("OfferPackageName", text(pack, "PackageName", ""));
                row.addProperty("Genre", text(ch, "Genre", ""));
                row.addProperty("IsHD", text(ch, "ChannelName", "").endsWith("HD") ? 1 : 0);
                if (free) {
                    row.addProperty("Price", 0.0);
                }
                rows.add(row);
            }
        }
        return errorOk(rows);
    }

    /** Gives the chosen channels free under the subscriber's Mera Apna Pack offer, once. */
    private JsonObject submitFreeAddOns(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject offer = store.find("mapAddOnOffers", "SchemeCode", text(sub, "SchemeCode", ""));
        if (offer == null) {
            return Api.error(new JsonObject(), "No free add-on for this scheme.");
        }
        if (intOf(sub, "MAPAddOnAvailed") == 1) {
            return Api.error(new JsonObject(), "The free Mera Apna Pack is already availed on VC No. " + text(sub, "VCNO", "") + ".");
        }
        Set<Integer> chosen = new LinkedHashSet<>();
        for (String list : new String[]{field(req, "AlaCartePackageList"), field(req, "OptedOutList")}) {
            for (String id : list == null ? new String[0] : list.split(",")) {
                JsonObject pack = store.find("packs", "PackageID", id.trim());
                if (pack != null && "Alacarte".equals(text(pack, "Type", "")) && !opted(sub, pack)) {
                    chosen.add(intOf(pack, "PackageID"));
                }
            }
        }
        if (chosen.isEmpty() || chosen.size() > intOf(offer, "RequiredPack")) {
            return Api.error(new JsonObject(), "You have to select " + intOf(offer, "RequiredPack") + " Free Mera Apna Packs!");
        }
        JsonArray packs = api.packsOf(sub);
        StringBuilder names = new StringBuilder();
        for (int id : chosen) {
            packs.add(id);
            names.append(names.length() == 0 ? "" : ", ").append(text(store.find("packs", "PackageID", String.valueOf(id)), "PackageName", ""));
        }
        sub.add("Packs", packs);
        sub.addProperty("MAPAddOnAvailed", 1);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", names + " activated free on VC No. " + text(sub, "VCNO", "") + " for "
                + intOf(offer, "OfferDuration") + " days.");
        out.addProperty("Result", "Success");
        return out;
    }

    // ---- box upgrade ----

    private JsonObject boxUpgradeOffers(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject box = store.find("boxUpgradeOffers", "BoxType", boxOf(sub));
        if (box == null) {
            return Api.error(new JsonObject(), "No box upgrade offer is available for VC No. " + text(sub, "VCNO", "") + ".");
        }
        JsonObject row = new JsonObject();
        row.addProperty("BoxUpgradeEligible", 1);
        row.addProperty("BoxUpgradeRemarks", "The " + boxOf(sub) + " box can be upgraded.");
        row.addProperty("BoxUpgradeType", boxOf(sub));
        row.addProperty("MobileNo", text(sub, "Mobileno", ""));
        row.addProperty("STBNo", text(sub, "STBNO", ""));
        row.addProperty("SMSID", text(sub, "SMSID", ""));
        row.addProperty("VCNo", text(sub, "VCNO", ""));
        row.add("Offer", box.getAsJsonArray("Offers").deepCopy());
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", data);
        return out;
    }

    /** An OTP to a registered mobile number (a subscriber's or a user's). */
    private JsonObject sendOtp(JsonObject req) {
        String mobile = field(req, "mobileNo");
        JsonObject out = new JsonObject();
        if (mobile == null || (store.find("subscribers", "Mobileno", mobile) == null && store.find("users", "RMN", mobile) == null)) {
            out.addProperty("ResultType", 0);
            return Api.error(out, "Mobile number is not registered.");
        }
        api.sendOtp(mobile);
        out.addProperty("ResultType", 1);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "OTP sent on " + mobile.trim() + ".");
        return out;
    }

    private JsonObject validateOtp(JsonObject req) {
        String mobile = field(req, "MobileNo");
        if (!api.checkOtp(mobile, field(req, "otp"))) {
            return Api.error(new JsonObject(), "Invalid OTP. Please enter the correct OTP.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "OTP verified.");
        return out;
    }

    /**
     * Takes a box upgrade: paid now from the dealer's EPRS wallet, or as a free service request or
     * a call back. A paid or free upgrade changes the subscriber's box; each gets a request number.
     */
    private JsonObject boxUpgradePayment(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return payFail("Invalid VC No.");
        }
        JsonObject box = store.find("boxUpgradeOffers", "BoxType", boxOf(sub));
        JsonObject offer = null;
        for (JsonElement o : box == null ? new JsonArray() : box.getAsJsonArray("Offers")) {
            if (o.getAsJsonObject().get("OfferType").getAsString().equals(field(req, "upgradeType"))) {
                offer = o.getAsJsonObject();
            }
        }
        if (offer == null) {
            return payFail("The offer is not available for VC No. " + text(sub, "VCNO", "") + ".");
        }
        String type = String.valueOf(field(req, "paymentType"));
        double amount = offer.get("Amount").getAsDouble();
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "eprsid"));
        if ("PayNow".equals(type)) {
            if (dealer == null) {
                return payFail("Invalid EPRS account.");
            }
            String password = field(req, "eprsPassword");
            if (password == null || !password.equals(text(dealer, "Password", null))) {
                return payFail("Invalid EPRS password. Please set your EPRS account again.");
            }
            JsonObject wallet = null;
            for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
                if (wallet == null && w.getAsJsonObject().get("Balance").getAsDouble() >= amount) {
                    wallet = w.getAsJsonObject();
                }
            }
            if (wallet == null) {
                return payFail("Insufficient balance for Rs. " + Api.money(amount) + ".");
            }
            wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
            JsonObject t = new JsonObject();
            t.addProperty("TransactionID", "TXN" + (100000 + store.next("transaction")));
            t.addProperty("Type", "BoxUpgrade");
            t.addProperty("EntityID", intOf(dealer, "EntityID"));
            t.addProperty("WalletID", intOf(wallet, "WalletID"));
            t.addProperty("VCNO", text(sub, "VCNO", ""));
            t.addProperty("Amount", amount);
            t.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
            store.list("transactions").add(t);
        }
        String ticket = "BU" + (700000 + store.next("boxUpgrade"));
        if (!"CallBack".equals(type)) {
            String to = text(offer, "To", "HD");
            sub.addProperty("BoxType", to);
            sub.addProperty("IsHDSubs", 1);
            sub.addProperty("STBNO", "STB" + to + ticket.substring(2));
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ComplaintID", ("CallBack".equals(type) ? "Call back request " : "Box upgrade request ") + ticket
                + " is registered for VC No. " + text(sub, "VCNO", "") + ".");
        return out;
    }

    private static JsonObject payFail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("ComplaintID", JsonNull.INSTANCE);
        return out;
    }

    /** The subscriber's box: as upgraded, else SD or HD by the subscription. */
    private static String boxOf(JsonObject sub) {
        return text(sub, "BoxType", intOf(sub, "IsHDSubs") == 1 ? "HD" : "SD");
    }

    private boolean hasGenre(JsonObject pack, String genre) {
        for (JsonElement c : pack.getAsJsonArray("Channels")) {
            JsonObject ch = store.find("channels", "ChannelID", c.getAsString());
            if (ch != null && genre.equals(text(ch, "Genre", ""))) {
                return true;
            }
        }
        return false;
    }

    // ---- virtual packs ----

    private JsonObject virtualPackList(JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        if (dealer == null) {
            return fail("Invalid entity.");
        }
        int only = (int) Api.number(field(req, "VirtualPackID"));
        boolean activeOnly = "1".equals(field(req, "IsActive"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("virtualPacks")) {
            JsonObject vp = e.getAsJsonObject();
            if (intOf(vp, "EntityID") == intOf(dealer, "EntityID") && (only == 0 || only == intOf(vp, "VirtualPackID"))
                    && (!activeOnly || intOf(vp, "IsActive") == 1)) {
                rows.add(packRow(vp, false));
            }
        }
        return ok(rows);
    }

    private JsonObject enableDisable(JsonObject req) {
        JsonObject vp = store.find("virtualPacks", "VirtualPackID", field(req, "virtualPackID"));
        if (vp == null) {
            return fail("Virtual pack not found.");
        }
        boolean enable = "Enable".equalsIgnoreCase(field(req, "actionType"));
        vp.addProperty("IsActive", enable ? 1 : 0);
        return ok(packRow(vp, false));
    }

    private JsonObject virtualPackById(JsonObject req) {
        JsonObject vp = store.find("virtualPacks", "VirtualPackID", field(req, "virtualPackID"));
        return vp == null ? fail("Virtual pack not found.") : ok(packRow(vp, true));
    }

    /** A virtual pack as the list screens read it; whole rupees where the edit screen reads integers. */
    private JsonObject packRow(JsonObject vp, boolean whole) {
        JsonObject scheme = scheme(text(vp, "SchemeID", null));
        JsonObject zone = store.find("langZones", "ZoneID", text(vp, "ZoneID", null));
        JsonObject state = store.find("states", "StateID", text(vp, "StateID", null));
        double price = 0;
        Set<Integer> channels = new LinkedHashSet<>();
        for (JsonElement id : vp.getAsJsonArray("Packages")) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            if (pack != null) {
                price += pack.get("Price").getAsDouble();
                pack.getAsJsonArray("Channels").forEach(c -> channels.add(c.getAsInt()));
            }
        }
        double packPrice = round(price / (1 + TAX));
        double ncf = ncf(channels.size());
        JsonObject row = new JsonObject();
        for (String f : new String[]{"VirtualPackID", "EntityID", "ZoneID", "StateID", "SchemeID", "PackType", "IsActive"}) {
            row.addProperty(f, intOf(vp, f));
        }
        row.addProperty("EntityType", text(vp, "EntityType", ""));
        row.addProperty("PackName", text(vp, "PackName", ""));
        row.addProperty("ZoneName", zone == null ? "" : text(zone, "ZoneName", ""));
        row.addProperty("StateName", state == null ? "" : text(state, "StateName", ""));
        row.addProperty("PackageName", scheme == null ? "" : text(scheme, "SchemeName", ""));
        row.addProperty("PackageCode", scheme == null ? 0 : intOf(scheme, "PackageID"));
        row.addProperty("CreatedOn", text(vp, "CreatedOn", ""));
        row.addProperty("SubscriptionCount", intOf(vp, "SubscriptionCount"));
        if (whole) {
            row.addProperty("PackPrice", (int) Math.round(packPrice));
            row.addProperty("NCF", (int) Math.round(ncf));
        } else {
            row.addProperty("PackPrice", Api.money(packPrice));
            row.addProperty("NCF", Api.money(ncf));
        }
        row.addProperty("TotalPrice", Api.money(round((packPrice + ncf) * (1 + TAX))));
        return row;
    }

    private JsonObject zones(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("langZones")) {
            JsonObject z = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ZoneID", intOf(z, "ZoneID"));
            row.addProperty("ZoneName", text(z, "ZoneName", ""));
            rows.add(row);
        }
        return ok(rows);
    }

    private JsonObject states(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("states")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("StateID", intOf(s, "StateID"));
            row.addProperty("StateName", text(s, "StateName", ""));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The schemes (base packs) of a zone for SD (packType 1) or HD (2). */
    private JsonObject schemes(JsonObject req) {
        int hd = "2".equals(field(req, "packType")) ? 1 : 0;
        String zone = field(req, "zoneID");
        JsonObject current = store.find("virtualPacks", "VirtualPackID", field(req, "virtualPackID"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : schemes()) {
            if (intOf(s, "IsHD") != hd || !inList(s.getAsJsonArray("Zones"), zone)) {
                continue;
            }
            JsonObject base = store.find("packs", "PackageID", text(s, "PackageID", null));
            double price = base == null ? 0 : base.get("Price").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("SchemeID", text(s, "SchemeID", ""));
            row.addProperty("SchemeName", text(s, "SchemeName", ""));
            row.addProperty("DisplayName", text(s, "SchemeName", "") + " (Rs. " + Api.money(price) + ")");
            row.addProperty("PriceWithTax", Api.money(price));
            row.addProperty("PriceWithoutTax", Api.money(round(price / (1 + TAX))));
            row.addProperty("IsHD", String.valueOf(hd));
            row.addProperty("ZoneID", zone);
            row.addProperty("PackageID", text(s, "PackageID", ""));
            row.addProperty("IsAlreadyOpted", current != null && intOf(current, "SchemeID") == intOf(s, "SchemeID") ? 1 : 0);
            rows.add(row);
        }
        return rows.size() == 0 ? fail("No package is available for this zone and pack type.") : ok(rows);
    }

    /** The scheme's add-ons and broadcaster bouquets (AddonType BQ), opted when the pack being edited has them. */
    private JsonObject bouquetAddOns(JsonObject req) {
        JsonObject scheme = scheme(field(req, "schemeID"));
        if (scheme == null) {
            return fail("Please select a package.");
        }
        JsonObject current = store.find("virtualPacks", "VirtualPackID", field(req, "virtualPackID"));
        JsonArray rows = new JsonArray();
        for (JsonElement id : scheme.getAsJsonArray("AddOns")) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            double price = pack.get("Price").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", text(pack, "PackageID", ""));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("DisplayName", text(pack, "PackageName", ""));
            row.addProperty("PackageNameWithPriceAndTax", text(pack, "PackageName", "") + " (Rs. " + Api.money(price) + ")");
            row.addProperty("PackageType", "ADDON");
            row.addProperty("PackageCategory", "Add-on");
            row.addProperty("AddonType", text(pack, "AddonType", "AO"));
            row.addProperty("SchemeID", text(scheme, "SchemeID", ""));
            row.addProperty("PriceWithTax", Api.money(price));
            row.addProperty("PriceWithoutTax", Api.money(round(price / (1 + TAX))));
            row.addProperty("IsAlreadyOpted", opted(current, pack) ? "1" : "0");
            row.addProperty("IsInLockIn", "0");
            row.addProperty("LokinDays", "0");
            row.addProperty("RemainingLockInDays", "0");
            rows.add(row);
        }
        return ok(rows);
    }

    /** The a-la-carte channels (packs of type Alacarte, one channel each). */
    private JsonObject applicableChannels(JsonObject req) {
        if (scheme(field(req, "schemeID")) == null) {
            return fail("Please select a package.");
        }
        JsonObject current = store.find("virtualPacks", "VirtualPackID", field(req, "virtualPackID"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if (!"Alacarte".equals(text(pack, "Type", ""))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", intOf(pack, "PackageID"));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("PackageType", "ALACARTE");
            row.addProperty("AddonType", "AL");
            row.addProperty("PriceWithoutTax", round(pack.get("Price").getAsDouble() / (1 + TAX)));
            row.addProperty("IsAlreadyOpted", opted(current, pack) ? 1 : 0);
            row.addProperty("IsInLockIn", 0);
            row.addProperty("LokinDays", 0);
            row.addProperty("RemainingLockInDays", 0);
            row.addProperty("OfferScript", "");
            JsonArray chans = new JsonArray();
            for (JsonElement c : pack.getAsJsonArray("Channels")) {
                chans.add(channel(store.find("channels", "ChannelID", c.getAsString()), true));
            }
            row.add("Channells", chans);
            rows.add(row);
        }
        return ok(rows);
    }

    /** The channels of each package asked for (a scheme's row stands for its base pack). */
    private JsonObject channelsByPackage(JsonObject req) {
        JsonArray rows = new JsonArray();
        JsonElement asked = req.get("Packages");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray()) {
                JsonObject pack = packOf(p.getAsJsonObject());
                if (pack == null) {
                    continue;
                }
                for (JsonElement c : pack.getAsJsonArray("Channels")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("PackageID", intOf(pack, "PackageID"));
                    row.addProperty("PackageName", text(pack, "PackageName", ""));
                    row.addProperty("PackageType", text(p.getAsJsonObject(), "PackageType", ""));
                    row.addProperty("PackagePrice", (int) Math.round(pack.get("Price").getAsDouble()));
                    row.add("Channel", channel(store.find("channels", "ChannelID", c.getAsString()), false));
                    rows.add(row);
                }
            }
        }
        return rows.size() == 0 ? fail("No channels found.") : ok(rows);
    }

    /**
     * The optimized line-up for a scheme and the chosen packages: the scheme's base pack (ZONAL)
     * first, then each package. The first row carries the totals the checkout shows.
     */
    private JsonObject optimizedPacks(JsonObject req) {
        JsonObject scheme = scheme(field(req, "SchemeId"));
        if (scheme == null) {
            return fail("Please select a package.");
        }
        JsonArray rows = new JsonArray();
        Set<Integer> channels = new LinkedHashSet<>();
        double total = 0;
        JsonObject base = store.find("packs", "PackageID", text(scheme, "PackageID", null));
        rows.add(optimizedRow(base, "ZONAL", "BP", scheme));
        Set<Integer> chosen = new LinkedHashSet<>();
        chosen.add(intOf(base, "PackageID"));
        JsonElement asked = req.get("Packages");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray()) {
                JsonObject pack = store.find("packs", "PackageID", field(p.getAsJsonObject(), "PackageID"));
                if (pack != null && chosen.add(intOf(pack, "PackageID"))) {
                    rows.add(optimizedRow(pack, field(p.getAsJsonObject(), "PackageType"), text(pack, "AddonType", "AO"), scheme));
                }
            }
        }
        for (JsonElement r : rows) {
            JsonObject pack = store.find("packs", "PackageID", text(r.getAsJsonObject(), "PackageID", null));
            total += pack.get("Price").getAsDouble();
            pack.getAsJsonArray("Channels").forEach(c -> channels.add(c.getAsInt()));
        }
        double offer = round(total / (1 + TAX));
        double ncf = ncf(channels.size());
        JsonObject first = rows.get(0).getAsJsonObject();
        first.addProperty("OfferPriceWithoutTax", offer);
        first.addProperty("OfferPriceWithTax", round(total));
        first.addProperty("NCF", (int) Math.round(ncf));
        first.addProperty("NCFWithTax", round(ncf * (1 + TAX)));
        first.addProperty("ChannelCount", channels.size());
        first.addProperty("TotalOptimizedPackgesPriceWithTax", round((offer + ncf) * (1 + TAX)));
        first.addProperty("TotalOptimizedPackgesPriceWithoutTax", (int) Math.round(offer + ncf));
        return ok(rows);
    }

    private JsonObject optimizedRow(JsonObject pack, String type, String addonType, JsonObject scheme) {
        double price = pack.get("Price").getAsDouble();
        double without = round(price / (1 + TAX));
        JsonObject row = new JsonObject();
        row.addProperty("PackageID", intOf(pack, "PackageID"));
        row.addProperty("PackageName", text(pack, "PackageName", ""));
        row.addProperty("DisplayName", text(pack, "PackageName", ""));
        row.addProperty("PackageType", type == null ? "" : type);
        row.addProperty("AddonType", addonType);
        row.addProperty("SchemeID", intOf(scheme, "SchemeID"));
        row.addProperty("PriceWithTax", price);
        row.addProperty("PriceWithoutTax", without);
        row.addProperty("DisplayPrice", (int) Math.round(price));
        row.addProperty("TaxAmountOnPrice", (int) Math.round(price - without));
        row.addProperty("OfferPriceWithoutTax", without);
        row.addProperty("OfferPriceWithTax", price);
        row.addProperty("ChannelCount", pack.getAsJsonArray("Channels").size());
        row.addProperty("IsHD", intOf(scheme, "IsHD"));
        return row;
    }

    /** Saves the pack the checkout made (a new one, or the one being edited when VirtualPackID is set). */
    private JsonObject submitVirtualPack(JsonObject req) {
        JsonObject user = req.has("User") && req.get("User").isJsonObject() ? req.getAsJsonObject("User") : new JsonObject();
        JsonObject dealer = store.find("dealers", "EntityID", field(user, "DealerID"));
        if (dealer == null) {
            return submitFail("Invalid dealer.");
        }
        JsonObject scheme = scheme(field(req, "SchemeID"));
        if (scheme == null) {
            return submitFail("Please select a package.");
        }
        JsonArray packages = new JsonArray();
        int packType = 1;
        JsonElement asked = req.get("Packages");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray()) {
                JsonObject pack = store.find("packs", "PackageID", field(p.getAsJsonObject(), "PackageID"));
                if (pack == null) {
                    return submitFail("Package " + field(p.getAsJsonObject(), "PackageID") + " is not available.");
                }
                packages.add(intOf(pack, "PackageID"));
                packType = (int) Api.number(field(p.getAsJsonObject(), "PackDefinition"));
            }
        }
        JsonObject vp = savePack(dealer, (int) Api.number(field(req, "VirtualPackID")), field(req, "SchemeName"));
        if (vp == null) {
            return submitFail("Virtual pack not found.");
        }
        if (vp.has("Error")) {
            return submitFail(text(vp, "Error", ""));
        }
        vp.addProperty("ZoneID", (int) Api.number(field(req, "ZoneID")));
        vp.addProperty("StateID", (int) Api.number(field(req, "StateID")));
        vp.addProperty("SchemeID", intOf(scheme, "SchemeID"));
        vp.addProperty("PackType", packType);
        vp.add("Packages", packages);
        JsonObject row = packRow(vp, true);
        JsonObject result = new JsonObject();
        result.addProperty("VirtualPackID", intOf(vp, "VirtualPackID"));
        result.addProperty("SchemeID", intOf(vp, "SchemeID"));
        result.addProperty("ZoneID", intOf(vp, "ZoneID"));
        result.addProperty("StateID", intOf(vp, "StateID"));
        result.addProperty("NCF", intOf(row, "NCF"));
        result.addProperty("TotalAmount", (int) Math.round(Api.number(text(row, "TotalPrice", "0"))));
        result.addProperty("SchemeName", text(vp, "PackName", ""));
        result.addProperty("Messages", "Virtual pack " + text(vp, "PackName", "") + " is saved. Reference Id is "
                + intOf(vp, "VirtualPackID") + ".");
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 1);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /**
     * The dealer's pack to fill: a new one (id 0) or the one with that id; null when that id is
     * not the dealer's; a record with "Error" when the name is empty or another pack has it.
     */
    private JsonObject savePack(JsonObject dealer, int id, String name) {
        JsonObject vp = id == 0 ? new JsonObject() : store.find("virtualPacks", "VirtualPackID", String.valueOf(id));
        if (vp == null || (id != 0 && intOf(vp, "EntityID") != intOf(dealer, "EntityID"))) {
            return null;
        }
        JsonObject check = new JsonObject();
        if (name == null || name.trim().isEmpty()) {
            check.addProperty("Error", "Please enter virtual pack name.");
            return check;
        }
        for (JsonElement e : store.list("virtualPacks")) {
            JsonObject other = e.getAsJsonObject();
            if (other != vp && intOf(other, "EntityID") == intOf(dealer, "EntityID") && name.trim().equalsIgnoreCase(text(other, "PackName", ""))) {
                check.addProperty("Error", "A virtual pack named " + name.trim() + " already exists.");
                return check;
            }
        }
        if (id == 0) {
            vp.addProperty("VirtualPackID", store.next("virtualPack"));
            vp.addProperty("EntityID", intOf(dealer, "EntityID"));
            vp.addProperty("EntityType", text(dealer, "EntityType", ""));
            vp.addProperty("IsActive", 1);
            vp.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ss.SSS"));
            store.list("virtualPacks").add(vp);
        }
        vp.addProperty("PackName", name.trim());
        return vp;
    }

    // ---- the dashboard's virtual pack builder ----

    private JsonObject customPackStates(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("states")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("RowID", intOf(s, "StateID"));
            row.addProperty("StateName", text(s, "StateName", ""));
            rows.add(row);
        }
        return errorOk(rows);
    }

    /** The schemes of the zone, as the pack picker lists them. */
    private JsonObject advancePackages(JsonObject req) {
        String zone = field(req, "ZoneId");
        JsonArray rows = new JsonArray();
        for (JsonObject s : schemes()) {
            if (!inList(s.getAsJsonArray("Zones"), zone)) {
                continue;
            }
            JsonObject base = store.find("packs", "PackageID", text(s, "PackageID", null));
            JsonObject row = new JsonObject();
            row.addProperty("SchemeName", text(s, "SchemeName", ""));
            row.addProperty("SchemeId", intOf(s, "SchemeID"));
            row.addProperty("PackageCode", intOf(s, "PackageID"));
            row.addProperty("PackPriceWithTax", base.get("Price").getAsDouble());
            row.addProperty("IsHD", intOf(s, "IsHD") == 1);
            row.addProperty("ZoneID", (int) Api.number(zone));
            rows.add(row);
        }
        return rows.size() == 0 ? Api.error(new JsonObject(), "No offer available") : errorOk(rows);
    }

    /** Which add-ons go with a scheme. */
    private JsonObject addOnRules(JsonObject req) {
        JsonObject scheme = scheme(field(req, "SchemeId"));
        JsonObject out = new JsonObject();
        if (scheme == null) {
            out.addProperty("ErrorCode", 1);
            out.add("PromoterResult", JsonNull.INSTANCE);
            return out;
        }
        StringBuilder ids = new StringBuilder();
        for (JsonElement id : scheme.getAsJsonArray("AddOns")) {
            ids.append(ids.length() == 0 ? "" : ",").append(id.getAsString());
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("RelatedAddons", ids.toString());
        rule.addProperty("ZonalPackage", "");
        rule.addProperty("InfoMessage", "Add one or more add-ons to " + text(scheme, "SchemeName", "") + ".");
        rule.addProperty("ReqEntAddOnCount", 0);
        rule.addProperty("ReqPaidRegionalCount", 0);
        out.addProperty("ErrorCode", 0);
        out.add("PromoterResult", rule);
        return out;
    }

    /** The add-on packages of a scheme, as offer package rows. */
    private JsonObject schemeAddOns(JsonObject req) {
        JsonObject scheme = scheme(field(req, "schemeID", "SchemeId"));
        if (scheme == null) {
            return Api.error(new JsonObject(), "No Add On Pack(s) is available.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : scheme.getAsJsonArray("AddOns")) {
            rows.add(offerRow(store.find("packs", "PackageID", id.getAsString())));
        }
        return errorOk(rows);
    }

    private JsonObject offerRow(JsonObject pack) {
        double price = pack.get("Price").getAsDouble();
        JsonObject row = new JsonObject();
        row.addProperty("OfferPackageDetailID", intOf(pack, "PackageID"));
        row.addProperty("SWPackageCodeZT", intOf(pack, "PackageID"));
        row.addProperty("OfferPackageName", text(pack, "PackageName", "") + " (Rs. " + Api.money(price) + ")");
        row.addProperty("PackageType", text(pack, "Type", ""));
        row.addProperty("AlacarteType", text(pack, "AlacarteType", text(pack, "AddonType", "AO")));
        row.addProperty("Price", price);
        row.addProperty("AlacartePriceWithoutTax", round(price / (1 + TAX)));
        return row;
    }

    private JsonObject regionalLanguages(JsonObject req) {
        JsonObject scheme = scheme(field(req, "SchemeId"));
        if (scheme == null) {
            return Api.error(new JsonObject(), "No offer available");
        }
        JsonObject result = new JsonObject();
        result.addProperty("offerPackageDetailID", intOf(scheme, "PackageID"));
        result.addProperty("offerPackageName", text(scheme, "SchemeName", ""));
        result.add("sdRegionalList", new JsonArray());
        result.add("hdRegionalList", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** Checks the chosen scheme and add-ons (AdvPackageInfo as the builder sends it). */
    private JsonObject validatePackage(JsonObject req) {
        JsonObject scheme = scheme(field(req, "selectedPackage"));
        if (scheme == null) {
            return Api.error(new JsonObject(), "Please select any package.");
        }
        String chosen = field(req, "selectedAnyAddOns");
        for (String id : chosen == null ? new String[0] : chosen.split(",")) {
            if (!id.trim().isEmpty() && !inList(scheme.getAsJsonArray("AddOns"), id.trim())) {
                return Api.error(new JsonObject(), "Add-on " + id.trim() + " is not available with " + text(scheme, "SchemeName", "") + ".");
            }
        }
        JsonObject base = store.find("packs", "PackageID", text(scheme, "PackageID", null));
        JsonObject rule = new JsonObject();
        rule.addProperty("validated", true);
        rule.addProperty("schemeId", intOf(scheme, "SchemeID"));
        rule.addProperty("schemeName", text(scheme, "SchemeName", ""));
        rule.addProperty("packageCode", intOf(scheme, "PackageID"));
        rule.addProperty("packagePrice", (int) Math.round(base.get("Price").getAsDouble()));
        JsonArray rules = new JsonArray();
        rules.add(rule);
        return errorOk(rules);
    }

    /** The price of the a-la-carte packs listed (comma-separated package ids). */
    private JsonObject alacarteTotal(JsonObject req) {
        double total = 0;
        String listed = field(req, "SelectedAlacartePacks");
        for (String id : listed == null ? new String[0] : listed.split("[,~|]")) {
            JsonObject pack = store.find("packs", "PackageID", id.trim());
            if (pack != null) {
                total += pack.get("Price").getAsDouble();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", Api.money(total));
        return out;
    }

    /** Saves the builder's pack: its scheme (base pack) and the add-ons of its details. */
    private JsonObject createVirtualPack(JsonObject req) {
        JsonObject pack = req.has("VirtualPack") && req.get("VirtualPack").isJsonObject() ? req.getAsJsonObject("VirtualPack") : null;
        JsonObject dealer = pack == null ? null : store.find("dealers", "EntityID", field(pack, "EntityID"));
        JsonObject scheme = pack == null ? null : scheme(field(pack, "SchemeID"));
        if (dealer == null || scheme == null) {
            return listFail(dealer == null ? "Invalid entity." : "Please select any package.");
        }
        JsonArray packages = new JsonArray();
        packages.add(intOf(scheme, "PackageID"));
        JsonElement details = req.get("VirtualPackDetails");
        if (details != null && details.isJsonArray()) {
            for (JsonElement d : details.getAsJsonArray()) {
                String code = field(d.getAsJsonObject(), "packageCode");
                if (!"BP".equals(field(d.getAsJsonObject(), "type")) && store.find("packs", "PackageID", code) != null) {
                    packages.add(Integer.parseInt(code));
                }
            }
        }
        JsonObject vp = savePack(dealer, (int) Api.number(field(pack, "VirtualPackID")), field(pack, "PackName"));
        if (vp == null || vp.has("Error")) {
            return listFail(vp == null ? "Virtual pack not found." : text(vp, "Error", ""));
        }
        vp.addProperty("ZoneID", (int) Api.number(field(pack, "ZoneID")));
        vp.addProperty("StateID", (int) Api.number(field(pack, "StateID")));
        vp.addProperty("SchemeID", intOf(scheme, "SchemeID"));
        vp.addProperty("PackType", (int) Api.number(field(pack, "PackType")));
        vp.add("Packages", packages);
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", String.valueOf(intOf(vp, "VirtualPackID")));
        JsonArray rows = new JsonArray();
        rows.add(packRow(vp, false));
        out.add("Result", rows);
        return out;
    }

    private JsonObject deleteVirtualPack(JsonObject req) {
        JsonObject vp = ownPack(req);
        if (vp == null) {
            return Api.error(new JsonObject(), "Virtual pack not found.");
        }
        store.list("virtualPacks").remove(vp);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Virtual pack " + text(vp, "PackName", "") + " is deleted.");
        return out;
    }

    private JsonObject renameVirtualPack(JsonObject req) {
        JsonObject vp = ownPack(req);
        if (vp == null) {
            return Api.error(new JsonObject(), "Virtual pack not found.");
        }
        String old = text(vp, "PackName", "");
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        JsonObject saved = savePack(dealer, intOf(vp, "VirtualPackID"), field(req, "PackName"));
        JsonObject out = new JsonObject();
        if (saved.has("Error")) {
            return Api.error(out, text(saved, "Error", ""));
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Virtual pack " + old + " is renamed to " + text(saved, "PackName", "") + ".");
        return out;
    }

    private JsonObject ownPack(JsonObject req) {
        JsonObject vp = store.find("virtualPacks", "VirtualPackID", field(req, "VirtualPackID"));
        return vp != null && text(vp, "EntityID", "").equals(field(req, "EntityID")) ? vp : null;
    }

    // ---- helpers ----

    /**
     * A scheme as this area reads it: its base pack's name and package, HD when the base pack has
     * an HD channel, its zones, and the add-ons it takes; null when unknown.
     */
    private JsonObject scheme(String id) {
        JsonObject s = store.find("schemes", "SchemeID", id);
        JsonObject base = s == null ? null : store.find("packs", "PackageID", text(s, "PackageID", null));
        if (base == null) {
            return null;
        }
        JsonObject extra = store.find("schemeAddOns", "SchemeID", id);
        JsonObject view = new JsonObject();
        view.addProperty("SchemeID", intOf(s, "SchemeID"));
        view.addProperty("PackageID", intOf(base, "PackageID"));
        view.addProperty("SchemeName", text(base, "PackageName", ""));
        view.addProperty("IsHD", hasHd(base) ? 1 : 0);
        view.add("Zones", s.has("ZoneIDs") ? s.get("ZoneIDs") : new JsonArray());
        view.add("AddOns", extra == null ? new JsonArray() : extra.get("AddOns"));
        return view;
    }

    private java.util.List<JsonObject> schemes() {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : store.list("schemes")) {
            JsonObject view = scheme(text(e.getAsJsonObject(), "SchemeID", null));
            if (view != null) {
                all.add(view);
            }
        }
        return all;
    }

    private boolean hasHd(JsonObject pack) {
        for (JsonElement c : pack.getAsJsonArray("Channels")) {
            JsonObject ch = store.find("channels", "ChannelID", c.getAsString());
            if (ch != null && text(ch, "ChannelName", "").endsWith("HD")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject packOf(JsonObject asked) {
        JsonObject pack = store.find("packs", "PackageID", field(asked, "PackageID"));
        if (pack == null) {
            JsonObject scheme = scheme(field(asked, "SchemeID"));
            pack = scheme == null ? null : store.find("packs", "PackageID", text(scheme, "PackageID", null));
        }
        return pack;
    }

    /** A channel row; the a-la-carte list reads the genre as ChannelCategory, the others as Genre{GenreName}. */
    private static JsonObject channel(JsonObject ch, boolean alacarte) {
        JsonObject row = new JsonObject();
        row.addProperty("ChannelID", intOf(ch, "ChannelID"));
        row.addProperty("ChannelName", text(ch, "ChannelName", ""));
        row.addProperty("LCN", text(ch, "LCN", ""));
        row.addProperty("ServiceID", ch.has("ServiceID") ? intOf(ch, "ServiceID") : intOf(ch, "ChannelID"));
        row.addProperty("ChannelType", text(ch, "ChannelName", "").endsWith("HD") ? "HD" : "SD");
        JsonObject genre = new JsonObject();
        genre.addProperty("GenreName", text(ch, "Genre", ""));
        row.add("Genre", genre);
        if (alacarte) {
            row.addProperty("ChannelCategory", text(ch, "Genre", ""));
        }
        return row;
    }

    /** Whether a virtual pack ("Packages") or a subscriber ("Packs") has the package. */
    private static boolean opted(JsonObject owner, JsonObject pack) {
        return owner != null && inList(owner.getAsJsonArray(owner.has("Packages") ? "Packages" : "Packs"), text(pack, "PackageID", ""));
    }

    private static boolean inList(JsonArray list, String value) {
        return value != null && list != null && Api.contains(list, value.trim());
    }

    /** Network capacity fee: Rs. 130 for the first 100 channels, Rs. 20 for each 25 more. */
    private static double ncf(int channels) {
        return 130 + 20 * Math.ceil(Math.max(0, channels - 100) / 25.0);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 1);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 0);
        out.addProperty("ResultCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    /** The checkout shows ResultDesc when ResultCode is -100. */
    private static JsonObject submitFail(String message) {
        JsonObject out = fail(message);
        out.addProperty("ResultCode", -100);
        return out;
    }

    /** The builder shows the reference id it reads from ResultDesc, so a refusal leaves no list. */
    private static JsonObject listFail(String message) {
        JsonObject out = fail(message);
        out.add("Result", new JsonArray());
        return out;
    }

    private static JsonObject errorOk(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }
}
