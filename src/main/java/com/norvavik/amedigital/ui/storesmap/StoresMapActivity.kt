/*
 * Shows stores on a Google map around the user's position, together with a one-time intro overlay,
 * location permission handling, location fixes and a bottom-sheet store list. Startup runs
 * onStart, then checkFirstAccess, then initLocation, which wires the buttons, observes the stores
 * LiveData, requests the map asynchronously and fetches the last location. onMapReady fetches
 * again once mMap exists. A location fix sets currentLatLng and places one tagged marker. The
 * public methods showStores, addStoreMarkers, showLoading and hideLoading take results and loading
 * state from outside, and camera idles measure the visible radius and schedule a delayed refresh
 * with it.
 */
package com.norvavik.amedigital.ui.storesmap

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.MyApplication
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.Store
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.pow
import kotlin.math.sqrt
import app.storage.PreferencesHelper

class StoresMapActivity : SessionBaseActivity(), OnMapReadyCallback, LocationListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    /**
     * Zoom levels are Google Maps zoom values, delays are milliseconds, and MIN_RADIUS and
     * NODEFINED_LOCATION are compared against kilometers in onCameraIdle.
     * CURRENT_LOCATION_MARKER_TAG tells the user's own marker apart from store markers, which
     * carry a Store object as their tag.
     */
    companion object {
        private const val ZOOM_DEFAULT = 15.0f
        private const val REQUEST_LOCATION_PERMISSION = 101
        private const val ZOOM_FOR_STORE = 18.0f
        private const val MIN_RADIUS = 2.0
        private const val ZOOM_MIN_VALUE = 2.0f
        private const val NODEFINED_LOCATION = 0.0
        private const val SCHEDULE_TIME = 500L
        private const val POST_DELAY = 200L
        private const val CURRENT_LOCATION_MARKER_TAG = 230

        // Entry points for the Java listeners, callbacks and runnables of this package.
        @JvmStatic
        fun getCurrentLatLng(activity: StoresMapActivity): LatLng? = activity.currentLatLng

        @JvmStatic
        fun getLocationManager(activity: StoresMapActivity): LocationManager? = activity.locationManager

        @JvmStatic
        fun getMap(activity: StoresMapActivity): GoogleMap = activity.mMap

        @JvmStatic
        fun getStoresListFragment(activity: StoresMapActivity): StoresListFragment? = activity.storesListFragment

        @JvmStatic
        fun getStoresViewModel2(activity: StoresMapActivity): StoresViewModel = activity.storesViewModel

        @JvmStatic
        fun setMarkerAdded(activity: StoresMapActivity, added: Boolean) {
            activity.markerAdded = added
        }

        @JvmStatic
        fun runInitLocation(activity: StoresMapActivity) = activity.initLocation()

        @JvmStatic
        fun runRequestLocationPermissions(activity: StoresMapActivity) = activity.requestLocationPermissions()

        @JvmStatic
        fun runRequestLocationUpdates(activity: StoresMapActivity) = activity.requestLocationUpdates()

        @JvmStatic
        fun runShowError(activity: StoresMapActivity, message: String?) = activity.showError(message)

        @JvmStatic
        fun runUpdateLocation(activity: StoresMapActivity, location: Location) = activity.updateCurrentLocation(location)
    }

    private var locationManager: LocationManager? = null
    /**
     * Created on first access, through observeStores or getStoresViewModel2, and reused after
     * that.
     */
    private val storesViewModel: StoresViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(StoresViewModel::class.java)
    }
    private var storesListFragment: StoresListFragment? = null
    private var currentLatLng: LatLng? = null
    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stops addCurrentLocationMarker from adding a second own-position marker; it can be reset
     * only through setMarkerAdded.
     */
    private var markerAdded = false
    /**
     * initLocation can run on every onStart, so this flag keeps the LiveData from getting a second
     * observer.
     */
    private var storesObserved = false
    /**
     * Kept so the same callback is reused by requestLocationUpdates and can be unregistered in
     * onDestroy.
     */
    private var locationCallback: StoresLocationCallback? = null
    /**
     * Shrinks to the permissions still ungranted each time requestLocationPermissions runs, so
     * only missing ones are requested.
     */
    private var pendingPermissions = arrayListOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION)

    /**
     * Built during construction, before onCreate, and used by requestLocationUpdates.
     */
    private var locationRequest: com.google.android.gms.location.LocationRequest = createLocationRequest()

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap, so that a vector
     * resource can serve as a marker icon, since BitmapDescriptorFactory.fromResource only decodes
     * bitmap images. The !! throws if the resource cannot be loaded.
     */
    private fun createBitmapDescriptor(resourceId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(this, resourceId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

        return bitmapDescriptor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores_map)
    }

    override fun onStart() {
        super.onStart()
        checkFirstAccess()
    }

    /**
     * Runs on every start. On the first visit it shows the overlay, stores the flag and does not
     * start location; on later starts it calls initLocation each time.
     */
    private fun checkFirstAccess() {
        if (!PreferencesHelper.getBoolean("STORES_MAP_HAS_ALREADY_ACCESSED")) {
            val clickListener = HideFirstAccessClickListener(this)
            findViewById<ImageView>(R.id.storesFirstAccessClose).setOnClickListener(clickListener)
            findViewById<Button>(R.id.storesFirstAccessTextButton).setOnClickListener(clickListener)
            findViewById<ConstraintLayout>(R.id.containerStoresFirstAccess).visibility = VISIBLE
            PreferencesHelper.putBoolean("STORES_MAP_HAS_ALREADY_ACCESSED", true)
        } else {
            initLocation()
        }
    }

    /**
     * locationManager is set before fetchLastLocation so that the provider checks see real
     * provider state instead of defaulting to enabled. The map fetch is asynchronous, so mMap may
     * not be ready yet when this fetch starts.
     */
    private fun initLocation() {
        setupButtons()
        observeStores()
        setupMapFragment()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fetchLastLocation()
    }

    private fun setupMapFragment() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun setupButtons() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this))
        findViewById<ImageView>(R.id.mapButtonCurrentLocation).setOnClickListener(ExpandClickListener(this))
    }

    private fun observeStores() {
        if (storesObserved) {
            return
        }
        storesObserved = true
        storesViewModel.storesLiveData.observe(this, StoresResultObserver<Any>(this))
    }

    /**
     * mMap is lateinit and assigned only here, so the marker and camera methods rely on this
     * having run first. The repeated fetch gives a location that arrived earlier another chance
     * now that the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraIdleListener(this)
        fetchLastLocation()
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        // Requires at least one provider; if both are off, the disabled-location alert is shown
        // instead. A new fused client is created on each call, and requestLocationUpdates needs
        // one to exist.
        if (isGpsEnabled() || isNetworkEnabled()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            try {
                val task = fusedLocationClient.lastLocation

                task.addOnSuccessListener(this, LocationSuccessListener<Any>(this))
                task.addOnFailureListener(this, LocationFailureListener(this))
            } catch (e: SecurityException) {
                e.printStackTrace()
                requestLocationPermissions()
            }
        } else {
            showLocationDisabledAlert()
        }
    }

    /**
     * Needs fusedLocationClient, which is set only by fetchLastLocation. A SecurityException leads
     * to the permission request.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        try {
            // Creates the callback once and keeps it, so later calls reuse the same one.
            val callback = locationCallback ?: StoresLocationCallback(this).also { locationCallback = it }
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper())
        } catch (e: SecurityException) {
            e.printStackTrace()
            requestLocationPermissions()
        }
    }

    /**
     * The list is refiltered first. Example: with fine granted and coarse not, only coarse is
     * requested. With nothing left, or below API 23, it goes straight back to fetchLastLocation.
     */
    private fun requestLocationPermissions() {
        pendingPermissions = filterUngrantedPermissions(pendingPermissions)
        if (pendingPermissions.size > 0) {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(pendingPermissions.toTypedArray(), REQUEST_LOCATION_PERMISSION)
            } else {
                fetchLastLocation()
            }
        } else {
            fetchLastLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A fetch runs once for each granted entry in the result. For a denied entry, the settings
        // dialog appears only when shouldShowRequestPermissionRationale is false, which the
        // platform returns after a denial with no further system prompt allowed.
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                permissions.forEach {
                    if (isPermissionGranted(it)) {
                        fetchLastLocation()
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
                            showPermissionRationale()
                        }
                    }
                }
            }
        }
    }

    private fun showPermissionRationale() {
        viewDialog.showDualAlert(this, getString(R.string.stores_map_permission_msg),
                getString(R.string.stores_map_permission_location_alert_msg),
                getString(R.string.ok_label), getString(R.string.cancel_label),
                OpenAppSettingsClickListener(this),
                DismissAndFinishClickListener(this),
                false)
    }

    fun showLocationDisabledAlert() {
        viewDialog.showDualAlert(this, getString(R.string.stores_map_permission_dpg_alert_title),
                getString(R.string.stores_map_permission_dpg_alert_msg),
                getString(R.string.ok_label), getString(R.string.cancel_label),
                OpenPermissionSettingsClickListener(this),
                CloseActivityClickListener(this),
                false)
    }

    /**
     * Greater than API 22 means API 23 and up, where runtime permissions apply.
     */
    private fun isMarshmallowOrNewer(): Boolean = SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1

    /**
     * Below API 23 every permission counts as granted, because it is granted at install; only from
     * API 23 is checkSelfPermission consulted.
     */
    private fun isPermissionGranted(permission: String): Boolean =
        !isMarshmallowOrNewer() || SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun filterUngrantedPermissions(permissions: ArrayList<String>): ArrayList<String> {
        val ungrantedPermissions = ArrayList<String>()
        permissions.forEach {
            if (!isPermissionGranted(it)) {
                ungrantedPermissions.add(it)
            }
        }
        return ungrantedPermissions
    }

    override fun onLocationChanged(location: Location) {
        updateCurrentLocation(location)
    }

    private fun updateCurrentLocation(location: Location) {
        currentLatLng = LatLng(location.latitude, location.longitude)
        addCurrentLocationMarker()
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * A provider being switched on triggers a new last-location fetch. A provider being switched
     * off only unregisters updates the location manager delivers to this activity.
     */
    override fun onProviderEnabled(provider: String) {
        fetchLastLocation()
    }

    override fun onProviderDisabled(provider: String) {
        locationManager?.removeUpdates(this)
    }

    /**
     * Only the first fix with a known position adds a marker. The camera is centered at once, and
     * a runnable is posted 200 ms later with the same position on the calling thread's looper.
     */
    private fun addCurrentLocationMarker() {
        if (markerAdded) {
            return
        }
        currentLatLng?.let {
            val markerOptions = MarkerOptions().apply {
                icon(createBitmapDescriptor(R.drawable.ic_marker))
                position(it)
            }
            mMap.addMarker(markerOptions).apply {
                tag = CURRENT_LOCATION_MARKER_TAG
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLng(it))
            Handler().postDelayed(MoveCameraRunnable(it, this), POST_DELAY)
        }
    }

    // Without a location manager yet, the providers are assumed to be enabled
    private fun isGpsEnabled(): Boolean = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: true

    /**
     * Same default as GPS: true while locationManager is null.
     */
    private fun isNetworkEnabled(): Boolean = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: true

    /**
     * Centers immediately, and leaves the zoom to a runnable posted after POST_DELAY.
     */
    private fun moveCameraTo(latLng: LatLng, zoom: Float) {
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        Handler().postDelayed(MoveCameraZoomRunnable(this, latLng, zoom), POST_DELAY)
    }

    /**
     * Zooms to 15 first; if a position is known, it then recenters and schedules zoom 18. Without
     * a position, only the zoom changes.
     */
    fun moveCameraToCurrentLocation() {
        mMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_DEFAULT))
        currentLatLng?.let {
            moveCameraTo(it, ZOOM_FOR_STORE)
        }
    }

    /**
     * Returning false lets the map also apply its default marker click handling. The own-position
     * branch acts only when currentLatLng is known.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val markerTag = marker.tag
        if (markerTag is Store) {
            storesListFragment?.showStoreDetail(marker.tag as Store)
        } else if (markerTag == CURRENT_LOCATION_MARKER_TAG) {
            currentLatLng?.let {
                moveCameraTo(it, ZOOM_DEFAULT)
                storesListFragment?.setSheetState(StoresListFragment.SheetState.EXPAND)
            }
        }
        return false
    }

    /**
     * The first call creates and attaches the list fragment, passing the position known at that
     * moment; later calls only hand it new stores. The current-location button becomes visible
     * only once the list exists.
     */
    fun showStores(stores: ArrayList<Store>) {
        if (storesListFragment == null) {
            storesListFragment = StoresListFragment.newInstance(stores, currentLatLng)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.bottomSheetStoresList, storesListFragment!!)
                // At once, so that an answer arriving next finds the list's views for setStores.
                commitNow()
            }
            findViewById<ImageView>(R.id.mapButtonCurrentLocation).visibility = VISIBLE
        } else {
            storesListFragment?.setStores(stores)
        }
    }

    // Half the diagonal of the visible region, in meters
    private fun getVisibleRadius(): Double {
        // Width is measured along the average latitude of the left and right edges, and height
        // along the average longitude of the near and far edges; the two are combined with
        // Pythagoras. Example: 3000 m by 4000 m gives a 5000 m diagonal and returns 2500.
        val projection = mMap.projection
        val visibleRegion = projection.visibleRegion
        val farLeft = visibleRegion.farLeft
        val farRight = visibleRegion.farRight
        val nearLeft = visibleRegion.nearLeft
        val nearRight = visibleRegion.nearRight
        val distances = FloatArray(1)
        val distances2 = FloatArray(1)
        Location.distanceBetween((farLeft.latitude + nearLeft.latitude) / 2, farLeft.longitude,
                (farRight.latitude + nearRight.latitude) / 2, farRight.longitude, distances)
        Location.distanceBetween(farRight.latitude, (farRight.longitude + farLeft.longitude) / 2,
                nearRight.latitude, (nearRight.longitude + nearLeft.longitude) / 2, distances2)
        val diagonalDistance = sqrt(distances[0].toDouble().pow(2.0) + distances2[0].toDouble().pow(2.0))
        return diagonalDistance / 2
    }

    /**
     * locationCallback is set only after requestLocationUpdates ran, which needs
     * fusedLocationClient, so the removal never reaches an uninitialized client.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationManager?.removeUpdates(this)
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    /**
     * Intervals are in milliseconds: an update about every 2 minutes, and none faster than every
     * 30 seconds.
     */
    protected fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = 120000
            fastestInterval = 30000
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = VISIBLE
    }

    fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = GONE
    }

    /**
     * Each marker's tag is its Store, which is what onMarkerClick checks for. Earlier markers are
     * left on the map.
     */
    fun addStoreMarkers(stores: ArrayList<Store>) {
        stores.forEach {
            val markerOptions = MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromResource(R.drawable.loja))
                position(LatLng(it.latitude, it.longitude))
            }
            mMap.addMarker(markerOptions).apply {
                tag = it
            }
        }
    }

    fun moveCameraToStore(store: Store) {
        moveCameraTo(LatLng(store.latitude, store.longitude), ZOOM_FOR_STORE)
    }

    /**
     * The radius in km goes to scheduleZoom. Example: 2500 m gives 2.5f. A 1.2 km by 1.6 km view
     * has a 1 km radius, below MIN_RADIUS, so 2.0f is sent. A zero radius schedules nothing.
     */
    override fun onCameraIdle() {
        val radius = getVisibleRadius()
        val kilometers = radius / 1000
        if (kilometers > NODEFINED_LOCATION) {
            if (kilometers < MIN_RADIUS) {
                scheduleZoom(ZOOM_MIN_VALUE)
            } else {
                scheduleZoom(kilometers.toFloat())
            }
        }
    }

    /**
     * Posts after 500 ms on the calling thread's looper; the value passed as zoom is the distance
     * in km computed in onCameraIdle.
     */
    private fun scheduleZoom(zoom: Float) {
        Handler().postDelayed(RefreshDistanceRunnable(this, zoom), SCHEDULE_TIME)
    }

    private fun showError(message: String?) {
        hideLoading()
        // Falls back to the generic error text when the message is null. The alert is shown on the
        // tracker's current activity, and the !! throws if none is recorded.
        val errorMessage = message?: getString(R.string.generic_error_title)
        viewDialog.showAlert(MyApplication.activityTracker.currentActivity!!, getString(R.string.generic_title_message_error), errorMessage,
                getString(R.string.ok_label),
                DismissDialogClickListener(this),
                true)
    }
}
