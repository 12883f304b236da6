/*
 * Turns typed text into Google Places autocomplete predictions and shows them in a RecyclerView.
 * The Filter from getFilter runs performFiltering off the UI thread, where getPredictions sends a
 * request with the shared session token and waits for the answer. publishResults then replaces
 * mResultList on the UI thread and redraws. Each row shows the full text as address and the
 * primary text as area. Tapping a row passes its address string to the ClickListener given through
 * setClickListener.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlacesAutoCompleteAdapter(private val mContext: Context,
                                private val token: AutocompleteSessionToken) : RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder>(),
    Filterable {
    /**
     * The bold span goes to getFullText and the normal span to getPrimaryText. Both results are
     * turned into plain strings, so the styling is dropped.
     */
    private val STYLE_BOLD: CharacterStyle
    private val STYLE_NORMAL: CharacterStyle
    private val placesClient: PlacesClient
    /**
     * init sets this to an empty list, so getItemCount works before any query. publishResults
     * replaces it only when results.values is non-null.
     */
    private var mResultList: ArrayList<PlaceAutocomplete>? = null
    /**
     * Must be set before any row is tapped, because the row click handler dereferences it with !!.
     */
    private var clickListener: ClickListener? = null

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves the values null and the count at 0, so publishResults
                // keeps the current rows.
                if (constraint != null) {
                    val predictions = getPredictions(constraint)
                    // getPredictions returns a list that may be empty. An empty list still
                    // replaces mResultList and so clears the rows.
                    if (predictions != null) {
                        results.values = predictions
                        results.count = predictions.size
                    }
                }
                return results
            }

            /**
             * Both branches only redraw. Rows are read from mResultList, which is set here on the
             * UI thread from results.values.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                if (results?.values != null) {
                    mResultList = results.values as ArrayList<PlaceAutocomplete>
                }
                if (results != null && results.count > 0)
                {
                    notifyDataSetChanged();
                }
                else
                {
                    notifyDataSetChanged()
                }
            }
        }
    }

    // Blocks the calling (filter) thread for up to one second while the Places API answers
    private fun getPredictions(constraint: CharSequence): ArrayList<PlaceAutocomplete> {
        val resultList = ArrayList<PlaceAutocomplete>()
        // The adapter's single token is reused for every query, which groups them into one
        // autocomplete session.
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(constraint.toString())
            .build()
        val autocompletePredictions = placesClient.findAutocompletePredictions(request)
        try {
            // All three exceptions are only logged. Control then falls through to the isSuccessful
            // check, so a timeout, interrupt or failed task yields an empty list.
            Tasks.await(autocompletePredictions, 1L, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
        if (autocompletePredictions.isSuccessful) {
            val findAutocompletePredictionsResponse = autocompletePredictions.result
            if (findAutocompletePredictionsResponse != null) {
                for (prediction in findAutocompletePredictionsResponse.autocompletePredictions) {
                    // The primary text becomes area and the full text becomes address. For
                    // example, primary "Central Station" and full "Central Station, Main St" give
                    // area "Central Station" and address "Central Station, Main St".
                    resultList.add(PlaceAutocomplete(prediction.placeId,
                        prediction.getPrimaryText(STYLE_NORMAL).toString(),
                        prediction.getFullText(STYLE_BOLD).toString()))
                }
            }
        }
        return resultList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PredictionHolder {
        // Inflates with the adapter's constructor context rather than the parent's.
        val mLayoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val convertView: View =
            mLayoutInflater.inflate(R.layout.adapter_auto_complete_item, viewGroup, false)
        return PredictionHolder(convertView)
    }

    override fun onBindViewHolder(mPredictionHolder: PredictionHolder, i: Int) {
        mPredictionHolder.address.text = mResultList!![i].address
        mPredictionHolder.area.text = mResultList!![i].area
        // On tap, the row looks up the address (the full prediction text) at the index it was
        // bound with and forwards it as a String.
        mPredictionHolder.mRow.setOnClickListener(View.OnClickListener {
            clickListener!!.click(
                mResultList!![i].address.toString())
        })
    }

    override fun getItemCount(): Int {
        return mResultList!!.size
    }

    /**
     * Uses the same indexing as the rows and throws when the position is outside mResultList.
     */
    fun getItem(position: Int): PlaceAutocomplete {
        return mResultList!![position]
    }

    inner class PredictionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRow: RelativeLayout
        val area: TextView
        val address: TextView

        init {
            area = itemView.findViewById(R.id.place_area)
            address = itemView.findViewById(R.id.place_address)
            mRow = itemView.findViewById(R.id.place_item_view)
        }
    }

    /**
     * toString returns area, so text-based widgets that call toString show the primary text.
     */
    inner class PlaceAutocomplete(var placeId: CharSequence,
                                  var area: CharSequence,
                                  var address: CharSequence) {
        override fun toString(): String {
            return area.toString()
        }
    }

    interface ClickListener {
        fun click(place: String)
    }

    /**
     * Runs after the property declarations and assigns the vals declared without initialisers.
     * Places.createClient needs Places to have been initialised beforehand.
     */
    init {
        STYLE_BOLD = StyleSpan(Typeface.BOLD)
        STYLE_NORMAL = StyleSpan(Typeface.NORMAL)
        placesClient = Places.createClient(mContext)
        mResultList = ArrayList()
    }
}
