/*
 * Under Robolectric nothing is drawn or fetched: getMapAsync gives a GoogleMap over an in-memory
 * record of markers, camera and control switches, and the fragment's view is a plain coloured
 * frame, while Play services renders map tiles. markers() lets a test read what was placed; the
 * real fragment has no such method.
 */
package com.norvavik.amedigital;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Device host stand-in (Robolectric shadow) for the Maps SDK's map fragment. On a phone the map is
 * drawn by Play services, which a Robolectric run has not; here getMapAsync hands the callback a
 * real {@link GoogleMap} over a plain map of this device: it keeps the markers, the camera and the
 * controls' settings the app sets, tells the camera-idle listener when the camera has moved, and
 * projects the visible region from the camera (Web Mercator, 256 px tiles) over the fragment's size
 * on screen. {@link MapsModule} stands in for Play services' maps module, which the fragment loads
 * when it is created.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    @RealObject
    private SupportMapFragment fragment;

    private DeviceMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new DeviceMap();
        }
        GoogleMap googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, map));
        // The map is ready once it has loaded: after the caller's turn on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(googleMap));
    }

    /**
     * Device host stand-in (Robolectric shadow) for the Maps SDK's loader of Play services' maps
     * module (its obfuscated zzbz), which first checks that Play services are there: on this device
     * they are, with the module. Its creator gives each map fragment a delegate whose view is the
     * plain map drawn here, and gives MapsInitializer the SDK's camera-update and bitmap factories.
     */
    @Implements(className = "com.google.android.gms.maps.internal.zzbz")
    public static class MapsModule {

        @Implementation
        protected static com.google.android.gms.maps.internal.zze zza(Context context) {
            return proxy(com.google.android.gms.maps.internal.zze.class, (self, method, args) -> {
                switch (method.getName()) {
                    case "zzc": // the map fragment's delegate
                        return proxy(IMapFragmentDelegate.class, (fragment, call, values) -> {
                            switch (call.getName()) {
                                case "onCreateView":
                                    View view = new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) values[0])).getContext());
                                    view.setBackgroundColor(0xFFE8E4D8);
                                    return ObjectWrapper.wrap(view);
                                case "isReady":
                                    return true;
                                default:
                                    if (call.getReturnType() == void.class) {
                                        // State saving is dropped too, so a recreated fragment's
                                        // map starts over empty at the default camera, while the
                                        // real map keeps its camera.
                                        return null; // the lifecycle: nothing kept between calls
                                    }
                                    throw new UnsupportedOperationException("map fragment " + call.getName());
                            }
                        });
                    case "zze": // the camera-update factory
                        return proxy(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
                    case "zzf": // the bitmap-descriptor factory (its obfuscated zze): an icon is kept as given
                        return proxy(com.google.android.gms.internal.maps.zze.class,
                                (factory, call, values) -> ObjectWrapper.wrap(values == null ? call.getName() : values[0]));
                    default:
                        throw new UnsupportedOperationException("maps module " + method.getName());
                }
            });
        }
    }

    /** The markers the app has put on the map, in order. */
    public List<MapMarker> markers() {
        return map == null ? new ArrayList<>() : map.markers;
    }

    /** A marker: where the app put it and the tag it gave it. */
    public static final class MapMarker {
        public final LatLng position;
        public Object tag;

        MapMarker(LatLng position) {
            this.position = position;
        }
    }

    /** A camera move the app asks for: a new target, a new zoom, or both. */
    private static final class CameraMove {
        final LatLng target;
        final Float zoom;

        CameraMove(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    private static final class CameraUpdates implements InvocationHandler {
        @Override
        public Object invoke(Object self, Method method, Object[] args) {
            switch (method.getName()) {
                case "newLatLng":
                    return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], null));
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], (Float) args[1]));
                case "zoomTo":
                    return ObjectWrapper.wrap(new CameraMove(null, (Float) args[0]));
                // Only these three updates exist here; zoomIn, newLatLngBounds and the SDK's other
                // updates throw instead of moving the camera.
                default:
                    throw new UnsupportedOperationException("camera update " + method.getName());
            }
        }
    }

    private final class DeviceMap implements InvocationHandler {
        final List<MapMarker> markers = new ArrayList<>();
        // A map that has not moved yet shows the whole world.
        LatLng target = new LatLng(0, 0);
        float zoom = 2f;
        Object cameraIdleListener;
        Object markerClickListener;
        final Map<String, Boolean> controls = new HashMap<>();

        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "addMarker":
                    MapMarker marker = new MapMarker(((MarkerOptions) args[0]).getPosition());
                    markers.add(marker);
                    return proxy(com.google.android.gms.internal.maps.zzt.class, new MarkerHandle(marker));
                case "moveCamera":
                // animateCamera jumps at once like moveCamera, while the real map animates to the
                // target and reports idle when the animation ends.
                case "animateCamera":
                    CameraMove move = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    if (move.target != null) {
                        target = move.target;
                    }
                    // Zoom is kept as given, not clamped to the map's minimum and maximum as on a
                    // real map.
                    if (move.zoom != null) {
                        zoom = move.zoom;
                    }
                    if (cameraIdleListener != null) {
                        // The SDK's camera-idle callback (its obfuscated zzn) hears of the move once the camera stops.
                        com.google.android.gms.maps.internal.zzn listener = (com.google.android.gms.maps.internal.zzn) cameraIdleListener;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                listener.onCameraIdle();
                            } catch (android.os.RemoteException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                    return null;
                case "getCameraPosition":
                    return new CameraPosition(target, zoom, 0f, 0f);
                case "getProjection":
                    return proxy(IProjectionDelegate.class, (p, m, a) -> {
                        if (!m.getName().equals("getVisibleRegion")) {
                            throw new UnsupportedOperationException("projection " + m.getName());
                        }
                        return visibleRegion();
                    });
                case "getUiSettings":
                    // The map's controls, each on until the app switches it off.
                    return proxy(IUiSettingsDelegate.class, (p, m, a) -> {
                        String control = m.getName().replaceFirst("^(set|is)", "");
                        if (m.getName().startsWith("set")) {
                            controls.put(control, (Boolean) a[0]);
                            return null;
                        }
                        return controls.getOrDefault(control, true);
                    });
                case "setOnCameraIdleListener":
                    cameraIdleListener = args[0];
                    return null;
                case "setOnMarkerClickListener":
                    markerClickListener = args[0];
                    return null;
                // Any other map call, clearing the map or changing its type among them, throws
                // here though Play services carries it out, and no tap ever reaches the stored
                // marker-click listener.
                default:
                    throw new UnsupportedOperationException("map " + method.getName());
            }
        }

        /** The corners of the screen around the camera target at the camera zoom. */
        private VisibleRegion visibleRegion() {
            View view = fragment.getView();
            DisplayMetrics display = fragment.getResources().getDisplayMetrics();
            int width = view != null && view.getWidth() > 0 ? view.getWidth() : display.widthPixels;
            int height = view != null && view.getHeight() > 0 ? view.getHeight() : display.heightPixels;
            double worldPixels = 256 * Math.pow(2, zoom);
            double x = (target.longitude + 180) / 360 * worldPixels;
            double sin = Math.sin(Math.toRadians(target.latitude));
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldPixels;
            LatLng farLeft = unproject(x - width / 2.0, y - height / 2.0, worldPixels);
            LatLng farRight = unproject(x + width / 2.0, y - height / 2.0, worldPixels);
            LatLng nearLeft = unproject(x - width / 2.0, y + height / 2.0, worldPixels);
            LatLng nearRight = unproject(x + width / 2.0, y + height / 2.0, worldPixels);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        private LatLng unproject(double x, double y, double worldPixels) {
            double longitude = x / worldPixels * 360 - 180;
            double n = Math.PI - 2 * Math.PI * Math.max(0, Math.min(worldPixels, y)) / worldPixels;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), longitude);
        }
    }

    /** A marker as the SDK's Marker reaches it (its obfuscated zzt): its position and its tag. */
    private static final class MarkerHandle implements InvocationHandler {
        final MapMarker marker;

        MarkerHandle(MapMarker marker) {
            this.marker = marker;
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) {
            switch (method.getName()) {
                case "getPosition":
                    return marker.position;
                case "zze": // setTag
                    marker.tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzk": // getTag
                    return ObjectWrapper.wrap(marker.tag);
                // Only position and tag work here; removing, moving or any other marker call
                // throws, while the real marker supports them.
                default:
                    throw new UnsupportedOperationException("marker " + method.getName());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == args[0];
                case "toString":
                    return type.getSimpleName() + " stand-in";
                default:
                    return handler.invoke(self, method, args);
            }
        });
    }
}
