// Stand-in for the Places SDK: the search screen. It lists the places matching the typed text
// (EditText android.R.id.edit, ListView android.R.id.list) and returns the tapped one.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.PlaceData;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private List<Place> matches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent()
                    .putExtra(Autocomplete.EXTRA_STATUS_CODE, CommonStatusCodes.DEVELOPER_ERROR)
                    .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Places must be initialized first."));
            finish();
            return;
        }
        @SuppressWarnings("unchecked")
        List<Place.Field> fields = (List<Place.Field>) getIntent().getSerializableExtra(Autocomplete.EXTRA_FIELDS);

        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke matches against the bundled list, which gives at most five
                // places; the real screen queries the Places service.
                matches = PlaceData.find(s.toString());
                adapter.clear();
                for (Place place : matches) {
                    adapter.add(place.getAddress());
                }
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Place place = matches.get(position);
            // Only the fields that were asked for come back.
            Place result = new Place(
                    fields.contains(Place.Field.ID) ? place.getId() : null,
                    fields.contains(Place.Field.NAME) ? place.getName() : null,
                    fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                    fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, result));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
    }
}
