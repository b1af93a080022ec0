package in.evrolor.activity;

import com.google.gson.reflect.TypeToken;

import in.evrolor.models.WatchoFlexi.PackageSubmitPackChange;

import java.util.List;

    /**
     * Type token for parsing a list of {@link PackageSubmitPackChange}.
     */
    final class PackageChangeListTypeToken extends TypeToken<List<PackageSubmitPackChange>> {}
