// Stand-in for com.hbb20:ccp (CountryCodePicker): shows the selected country's flag and phone code; a tap picks another from a list.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    /** ISO code, English name, phone code. Shared codes (1) resolve to the first row. */
    private static final String[][] COUNTRIES = {
            {"TN", "Tunisia", "216"}, {"DZ", "Algeria", "213"}, {"MA", "Morocco", "212"},
            {"LY", "Libya", "218"}, {"EG", "Egypt", "20"}, {"SA", "Saudi Arabia", "966"},
            {"AE", "United Arab Emirates", "971"}, {"QA", "Qatar", "974"}, {"KW", "Kuwait", "965"},
            {"BH", "Bahrain", "973"}, {"OM", "Oman", "968"}, {"JO", "Jordan", "962"},
            {"LB", "Lebanon", "961"}, {"IQ", "Iraq", "964"}, {"SY", "Syria", "963"},
            {"PS", "Palestine", "970"}, {"MR", "Mauritania", "222"}, {"SN", "Senegal", "221"},
            {"TR", "Turkey", "90"}, {"FR", "France", "33"}, {"BE", "Belgium", "32"},
            {"CH", "Switzerland", "41"}, {"DE", "Germany", "49"}, {"IT", "Italy", "39"},
            {"ES", "Spain", "34"}, {"NL", "Netherlands", "31"}, {"SE", "Sweden", "46"},
            {"GB", "United Kingdom", "44"}, {"US", "United States", "1"}, {"CA", "Canada", "1"},
            {"IN", "India", "91"}, {"PK", "Pakistan", "92"},
    };

    private final TextView label;
    private int selected;

    public CountryCodePicker(@NonNull Context context) {
        this(context, null);
    }

    public CountryCodePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        String deviceCountry = Locale.getDefault().getCountry();
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(deviceCountry)) {
                selected = i;
                break;
            }
        }
        showSelected();
        setOnClickListener(v -> showPicker());
    }

    /**
     * A plain list dialog, without the search field that the real library's picker dialog offers.
     */
    private void showPicker() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = flag(COUNTRIES[i][0]) + "  " + COUNTRIES[i][1] + " (+" + COUNTRIES[i][2] + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    selected = which;
                    showSelected();
                })
                .show();
    }

    private void showSelected() {
        label.setText(flag(COUNTRIES[selected][0]) + " +" + COUNTRIES[selected][2] + " \u25BE");
    }

    /** The flag emoji: the ISO letters as regional indicator symbols. */
    private static String flag(String iso) {
        StringBuilder flag = new StringBuilder();
        for (char c : iso.toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        return flag.toString();
    }

    public void setTypeFace(Typeface typeFace) {
        label.setTypeface(typeFace);
    }

    /** Selects the first country with this phone code; an unknown code keeps the selection. */
    public void setCountryForPhoneCode(int countryCode) {
        String code = String.valueOf(countryCode);
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][2].equals(code)) {
                selected = i;
                showSelected();
                return;
            }
        }
    }

    /** Phone code digits, e.g. "216". */
    public String getSelectedCountryCode() {
        return COUNTRIES[selected][2];
    }

    /** Phone code with plus, e.g. "+216". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }

    /** The full number; with no carrier number field attached it is the code with plus. */
    public String getFormattedFullNumber() {
        return getSelectedCountryCodeWithPlus();
    }
}
