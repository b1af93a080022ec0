package app.callback;

import java.util.List;

import in.evrolor.Model.Zones.Result;

/** Receives the language zones loaded by {@link app.util.DialogHelper2#fetchZones}. */
public interface ZonesCallback {
    void onZonesLoaded(List<Result> zones);
}
