// Stand-in for the Places SDK's server: the places listed in places.json (a resource beside this
// class), matched against typed text.
package com.google.android.libraries.places.internal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceData {

    /** As many predictions as the Places API gives for one query. */
    private static final int MAX_RESULTS = 5;

    private static List<Place> places;

    private PlaceData() {
    }

    /**
     * Places whose name or address contains the text (ignoring case): names starting with it
     * first, then names containing it, then addresses containing it. Blank text matches nothing.
     */
    public static List<Place> find(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<Place> result = new ArrayList<>();
        if (query.isEmpty()) {
            return result;
        }
        for (int rank = 0; rank < 3; rank++) {
            for (Place place : all()) {
                String name = place.getName().toLowerCase(Locale.ROOT);
                String address = place.getAddress().toLowerCase(Locale.ROOT);
                boolean match = rank == 0 ? name.startsWith(query)
                        : rank == 1 ? !name.startsWith(query) && name.contains(query)
                        : !name.contains(query) && address.contains(query);
                if (match && result.size() < MAX_RESULTS) {
                    result.add(place);
                }
            }
        }
        return result;
    }

    private static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = PlaceData.class.getResourceAsStream("places.json")) {
                if (in == null) {
                    throw new IllegalStateException("places.json is missing from the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Place> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new Place(o.getString("id"), o.getString("name"), o.getString("address"),
                            new LatLng(o.getDouble("lat"), o.getDouble("lng"))));
                }
                places = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read places.json", e);
            }
        }
        return places;
    }
}
