// Stand-in for the Places SDK: set-up, and the client over the stand-in's list of places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.PlaceData;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    /** The key is not checked: no server is asked. */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        // This client answers at once from the bundled place list and never fails; the real client
        // queries the Places service.
        return request -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : PlaceData.find(request.getQuery())) {
                predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(),
                        request.getQuery().trim()));
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        };
    }
}
