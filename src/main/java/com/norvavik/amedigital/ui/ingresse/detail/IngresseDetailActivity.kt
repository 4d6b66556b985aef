/*
 * Shows one event's details, map location and sessions, and lets the user pick a session before
 * going on to the selection screen. onCreate reads the event id and ticket limit from the intent,
 * starts the map load and the view model observer, then asks the view model for the event. Results
 * come back through the companion's static forwarders to bindEvent, showLoading or
 * showErrorMessage. Map readiness and event data arrive independently, so the event location waits
 * in pendingLocation until onMapReady can place it. The chosen session is kept in selectedSession
 * and the adapter, toggled by taps, and sent to IngresseSelectionActivity, whose successful result
 * also closes this screen with RESULT_OK.
 */
package com.norvavik.amedigital.ui.ingresse.detail

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.ingresse.IngresseEvent
import com.norvavik.amedigital.model.ingresse.IngresseEventAddress
import com.norvavik.amedigital.model.ingresse.IngresseEventSession
import com.norvavik.amedigital.ui.ingresse.selection.IngresseSelectionActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.IntentLauncher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import org.koin.android.viewmodel.ext.android.getViewModel

class IngresseDetailActivity : SessionBaseActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private lateinit var eventId: String
    private lateinit var adapter: IngresseSessionsAdapter
    private val viewModel by lazy { getViewModel<IngresseDetailViewModel>() }
    /**
     * Full line count of the description, measured in bindEvent. The expand toggle compares
     * maxLines against it to tell whether the text is currently expanded.
     */
    private var descriptionLineCount: Int = 0
    private var selectedSession: IngresseEventSession? = null
    private var eventLocalName: String? = null
    /**
     * Event coordinates that arrived before the map was ready; onMapReady uses them and then
     * clears them.
     */
    private var pendingLocation: LatLng? = null
    /**
     * Ticket limit forwarded to the selection screen; it stays 4 when the launching intent has no
     * KEY_MAX_ALLOWED.
     */
    private var maxAllowed: Long = 4

    companion object {
        private const val KEY_SESSION = "KEY_SESSION"
        private const val KEY_EVENT_ID = "KEY_EVENT_ID"
        private const val KEY_MAX_ALLOWED = "KEY_MAX_ALLOWED"
        private const val KEY_EVENT_LOCAL = "KEY_EVENT_LOCAL"
        /**
         * Matched in onActivityResult to recognise the result coming back from the selection
         * screen.
         */
        private const val INGRESSE_SELECTION_REQUEST_CODE = 8283

        @JvmStatic
        fun getDescriptionLineCount(activity: IngresseDetailActivity): Int {
            return activity.descriptionLineCount
        }
        @JvmStatic
        fun onNextStepClicked(activity: IngresseDetailActivity) {
            activity.openSelection()
        }

        @JvmStatic
        fun onLoadingStarted(activity: IngresseDetailActivity) {
            activity.showLoading()
        }

        @JvmStatic
        fun onEventLoaded(activity: IngresseDetailActivity, event: IngresseEvent?) {
            activity.bindEvent(event)
        }

        @JvmStatic
        fun onSessionSelected(activity: IngresseDetailActivity, session: IngresseEventSession) {
            activity.toggleSession(session)
        }

        @JvmStatic
        fun onErrorReceived(activity: IngresseDetailActivity, message: String?) {
            activity.showErrorMessage(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ingresse_detail)
        // The map and the observer are set up before loadEvent, so the event state and its
        // location are handled whichever of the two arrives first.
        setupMap()
        observeViewModel()
        setupListeners()
        // Throws if the launching intent carries no event id.
        eventId = intent.getStringExtra(KEY_EVENT_ID)!!
        maxAllowed = intent.getLongExtra(KEY_MAX_ALLOWED, 4)
        viewModel.loadEvent(eventId)
    }

    private fun setupListeners() {

        // Each animator is created on first use and kept in these captured variables, so later
        // taps reuse it.
        var expandAnimator: ValueAnimator? = null
        var collapseAnimator: ValueAnimator? = null
        findViewById<ImageButton>(R.id.btExpandIngresseDetailBG).setOnClickListener {
            val description = findViewById<TextView>(R.id.tvIngresseDetailText)
            val expandIcon = findViewById<ImageView>(R.id.btExpandIngresseDetail)
            // Equal counts mean the text is fully expanded. For example, a 12-line description
            // shows 5 lines when collapsed. A tap sets maxLines to 12 and rotates the icon from 0
            // to 180 degrees, and the next tap goes back to 5 lines and rotates it from 180 to 0.
            if (description.maxLines == descriptionLineCount) {

                // Collapse
                description.maxLines = 5
                val collapse = collapseAnimator ?: ValueAnimator.ofFloat(180f, 0f).apply {
                    addUpdateListener { expandIcon.rotation = it.animatedValue as Float }
                }
                collapseAnimator = collapse
                collapse.start()
            } else {

                // Expand
                description.maxLines = descriptionLineCount
                val expand = expandAnimator ?: ValueAnimator.ofFloat(0f, 180f).apply {
                    addUpdateListener { expandIcon.rotation = it.animatedValue as Float }
                }
                expandAnimator = expand
                expand.start()
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(FinishClickListener(this))
        // Takes the same path as the companion's onNextStepClicked, so openSelection checks that a
        // session is chosen.
        findViewById<Button>(R.id.btIngresseDetailNextStep).setOnClickListener {
            openSelection()
        }
    }

    private fun observeViewModel() {

        viewModel.getEventState().observe(this, ResourceStateObserver<Any>(this))
    }

    fun findCachedView(id: Int): View? {
        return findViewById(id)
    }

    private fun setupMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapIngresse) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    private fun showErrorDialog(message: String) {
        hideLoading()

        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            getString(R.string.ok_label),
            RetryClickListener(this), false)
    }

    private fun showErrorMessage(message: String?) {
        hideLoading()

        viewDialog.showAlert(
            this,
            getString(R.string.generic_error_title),
            message,
            getString(R.string.ok_label),
            RetryAndFinishClickListener(this), false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the selection screen closes this screen and passes
        // RESULT_OK back to its caller; any other result leaves the user here to choose again.
        if (requestCode == INGRESSE_SELECTION_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun bindEvent(event: IngresseEvent?) {
        // A null event skips all binding and shows the error alert instead. In both cases loading
        // is then hidden and the expand controls are updated.
        event?.run {

            findViewById<TextView>(R.id.tvIngresseEventName).text = title
            findViewById<TextView>(R.id.tvIngresseDetailText).setHtmlText(description)
            // The line count is read before maxLines is capped at 5, so it records the full length
            // that the expand toggle needs.
            descriptionLineCount = findViewById<TextView>(R.id.tvIngresseDetailText).lineCount
            findViewById<TextView>(R.id.tvIngresseDetailText).maxLines = 5

            Picasso.get().load(image).into((findViewById<ImageView>(R.id.ivIngresseDetailHeader)))

            showSessions(sessions)
            bindAddress(address)
            setupTerms(terms)
            eventLocalName = address.localName
        } ?: run {
            showErrorMessage(null)
        }

        hideLoading()
        // Both expand controls are shown only when the description has at least 5 lines; shorter
        // text has nothing to expand.
        findViewById<ImageView>(R.id.btExpandIngresseDetail).visibility = if (findViewById<TextView>(R.id.tvIngresseDetailText).lineCount >= 5) View.VISIBLE else View.INVISIBLE
        findViewById<ImageButton>(R.id.btExpandIngresseDetailBG).visibility = if (findViewById<TextView>(R.id.tvIngresseDetailText).lineCount < 5) View.INVISIBLE else View.VISIBLE
    }

    private fun setupTerms(termsUrl: String) {

        findViewById<TextView>(R.id.tvIngresseTerms).setOnClickListener(TermsClickListener(this, termsUrl))
    }

    private fun bindAddress(address: IngresseEventAddress) {
        findViewById<TextView>(R.id.tvIngresseEventLocalName).text = address.localName
        // Puts the street on one line, then city and state joined by a dash on the next.
        findViewById<TextView>(R.id.tvIngresseEventAddress).text = String.format("%s\n%s - %s", address.street, address.city, address.state)

        if (!address.location.isNullOrEmpty()) {
            val location = LatLng(address.location[1].toDouble(), address.location[0].toDouble())

            // Until onMapReady assigns mMap no marker can be placed, so only the most recent
            // location is kept for later.
            if (::mMap.isInitialized) {
                mMap.addMarker(MarkerOptions().position(location))
                // Points the camera at the event location
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            } else {
                pendingLocation = location
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Assigning mMap here is what makes the isInitialized check in bindAddress pass from now
        // on.
        mMap = googleMap

        with(mMap) {
            // Turns off three of the map's built-in UI controls
            uiSettings.setZoomControlsEnabled(false)
            uiSettings.setMapToolbarEnabled(false)
            uiSettings.setMyLocationButtonEnabled(false)
        }
        // Places a location that bindAddress stored before the map was ready, using the same
        // marker and zoom 15. It then clears the location so it is not placed twice.
        pendingLocation?.let {
            mMap.addMarker(MarkerOptions().position(it))
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
            pendingLocation = null
        }
    }

    private fun toggleSession(selected: IngresseEventSession) {
        // Tapping the session that is already selected deselects it, and tapping any other
        // replaces the selection, so at most one session is selected.
        if (selectedSession?.sessionId == selected.sessionId) {
            selectedSession = null
            adapter.setSelectedSessionId("")
            // The whole list is redrawn so that both the old and the new selection highlight
            // refresh.
            adapter.notifyDataSetChanged()
        } else {
            selectedSession = selected
            adapter.setSelectedSessionId(selectedSession?.sessionId!!)
            adapter.notifyDataSetChanged()
        }
    }

    private fun showSessions(sessions: List<IngresseEventSession>) {
        // With no sessions the adapter is never created and the list stays empty. Session taps,
        // which reach toggleSession, can only come from a list that was shown.
        if (sessions.isNotEmpty()) {
            val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

            findViewById<RecyclerView>(R.id.rvIngresseDays).layoutManager = manager
            // A selection that already exists is carried into the rebuilt adapter.
            adapter = IngresseSessionsAdapter(sessions, selectedSession?.sessionId ?: "", SessionSelectedListener(this) as (IngresseEventSession) -> Unit)
            findViewById<RecyclerView>(R.id.rvIngresseDays).adapter = adapter
        }
    }

    private fun openSelection() {
        // Without a chosen session the user gets an error alert and stays on this screen.
        if (selectedSession == null) {
            showErrorDialog(getString(R.string.ingresse_detail_session_error))
        } else {
            val intent = Intent(this, IngresseSelectionActivity::class.java)
            intent.putExtra(KEY_SESSION, selectedSession)
            intent.putExtra(KEY_EVENT_ID, eventId)
            // The limit is stored as a Long but sent to the selection screen as an Int.
            intent.putExtra(KEY_MAX_ALLOWED, maxAllowed.toInt())
            intent.putExtra("KEY_EVENT_TITLE", findViewById<TextView>(R.id.tvIngresseEventName).text.toString())

            if (eventLocalName != null) {
                intent.putExtra(KEY_EVENT_LOCAL, eventLocalName)
            }
            // Started for a result under INGRESSE_SELECTION_REQUEST_CODE so that onActivityResult
            // can react when the selection screen finishes.
            IntentLauncher.startActivityForResult(this, intent, INGRESSE_SELECTION_REQUEST_CODE)
        }
    }
}
