/*
 * Shows either ATMs or branches as markers on a Google map, chosen with two tabs, and keeps a
 * local SQLite cache of each kind that is refreshed from the server. A tab click, or the end of
 * the opening camera animation, starts a JSONParse task that posts the getBankObjects_v2 method.
 * Its result either matches the saved lastModified stamp, so markers are redrawn from the cache,
 * or the cache file is deleted and the full list is fetched, stored by addDataToDataBaseAtm or
 * addDataToDB, and drawn by fillMarkersFromDb or fillMarkersFromDbBranches. The tab flag
 * isAtmClicked, the filter id mFilterId used by both filter dialogs, and the map reference mMap
 * are the state these paths share. Markers can only be drawn after onMapReady has set mMap.
 */
package com.alvobex.dsk_smart_business;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.main.ActionListener;
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map screen fragment. It is its own map-ready callback and receives the error dialog's callbacks,
 * which are all left empty near the end of the class.
 */
public class MapBranchesATMs extends Fragment
        implements OnMapReadyCallback, AlertDialogFragment.OnDialogFragmentInteractionListener {

    public static final String TAG = "MapBranchesATMs";
    /**
     * Bundle key under which newInstance stores the tab choice for onCreate to read back.
     */
    private static final String ARG_PARAM_IS_BRANCHES = "ARG_PARAM_IS_BRANCHES";
    private Context mContext;
    private ActionListener mListener;
    private GoogleMap mMap;
    private FusedLocationProviderClient fusedLocationClient;
    private TextView branchTextViewHolder;
    private TextView atmTextViewHolder;
    private ImageView leftRoundImage;
    private ImageView rightRoundImage;
    /**
     * Resource id of the radio button checked in whichever filter dialog belongs to the active
     * tab. Both marker-filling methods test it against the known ids. The change listener compares
     * it with the new id to tell a real user choice from a repeat.
     */
    private int mFilterId;
    /**
     * True until the first marker fill runs. That fill then recenters on the user's last known
     * location even when markers are already visible, and clears the flag so this happens at most
     * once.
     */
    private boolean bNeedsInitialCentering = true;
    private RadioGroup radioGroup;
    private RadioGroup radioGroup1;
    private boolean isBranches;
    /**
     * Active tab: true for ATMs, false for branches. It is set true in onCreate, so the ATM tab is
     * active unless isBranches makes onCreateView click the branch tab.
     */
    private boolean isAtmClicked;
    /**
     * When true, the next JSONParse shows its loading dialog and resets the flag. It is set only
     * just before a follow-up full-list request, after a cache file was dropped because it was
     * empty or the data array was null.
     */
    private boolean doNotShowProgress = false;
    //Permissions
    private final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_AND_FINE_LOCATION = 12345;

    public MapBranchesATMs() {
        // Required empty public constructor
    }

    /**
     * Puts the tab choice into the arguments bundle rather than a field, so it also survives the
     * system recreating the fragment.
     */
    public static MapBranchesATMs newInstance(boolean isBranches) {
        MapBranchesATMs fragment = new MapBranchesATMs();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_IS_BRANCHES, isBranches);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are the ATM tab with the all-ATMs filter. A missing arguments bundle leaves
        // isBranches false, so the ATM tab stays active.
        mFilterId = R.id.filterATMAll;
        isAtmClicked = true;
        if (getArguments() != null) {
            isBranches = getArguments().getBoolean(ARG_PARAM_IS_BRANCHES);
        }
    }

    /**
     * Builds the two filter dialogs and wires the tabs and filter button. It deletes the caches
     * when the app version changes, then attaches a SupportMapFragment whose readiness triggers
     * onMapReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mContext = inflater.getContext();
        // Used later only for getLastLocation, when centering on the user.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        View rootView = inflater.inflate(R.layout.fragment_maps, container, false);

        LinearLayout atmTableCell = rootView.findViewById(R.id.linearForATM);
        LinearLayout branchTableCell = rootView.findViewById(R.id.linearForBranches);

        rightRoundImage = rootView.findViewById(R.id.rightRoundImage);
        leftRoundImage = rootView.findViewById(R.id.leftRoundImage);
        branchTextViewHolder = rootView.findViewById(R.id.textViewBranchHolder);
        atmTextViewHolder = rootView.findViewById(R.id.textViewATMHolder);

        ImageButton iconFilter = rootView.findViewById(R.id.iconFilter);

        //ATM Filter
        AlertDialog.Builder myAlertDialog_atm = new AlertDialog.Builder(mContext);
        // Inflated with no parent because the dialog, not this fragment's view tree, will own the
        // layout.
        View inflaterView_atm = inflater.inflate(R.layout.map_atm_filter, null);
        // setPadding takes raw pixels, so this is 8 px on each side whatever the screen density.
        inflaterView_atm.setPadding(8, 8, 8, 8);
        myAlertDialog_atm.setView(inflaterView_atm);
        final AlertDialog atmFilterDialog = myAlertDialog_atm.create();
        Window atmWindow = atmFilterDialog.getWindow();

        if (atmWindow != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible around the filter options.
            atmWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        atmFilterDialog.setCancelable(true);
        // ******************************************************************************************************
        //Branches Filter
        AlertDialog.Builder myAlertDialog_branches = new AlertDialog.Builder(mContext);
        View inflaterView = inflater.inflate(R.layout.map_branches_filter, null);
        inflaterView.setPadding(8, 8, 8, 8);
        myAlertDialog_branches.setView(inflaterView);
        final AlertDialog branchesFilterDialog = myAlertDialog_branches.create();
        Window branchWindow = branchesFilterDialog.getWindow();

        if (branchWindow != null) {
            branchWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        branchesFilterDialog.setCancelable(true);


        // ********************************************************************************************************
        // RadioButtons
        RadioGroup.OnCheckedChangeListener mFilterOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab handlers set mFilterId before calling check(). The callback this
                // triggers therefore sees equal ids and skips the redraw; only a new choice by the
                // user reloads markers.
                if (checkedId != mFilterId) {
                    mFilterId = checkedId;
                    // Any ATM filter id redraws from the ATM cache, and any branch filter id (next
                    // condition) redraws from the branch cache.
                    if ((checkedId == R.id.filterATMAll)
                            || (checkedId == R.id.filterATMInBank)
                            || (checkedId == R.id.filterATMOutside)
                            || (checkedId == R.id.filterATMMoney)) {
                        // Posting runs the database read and map redraw after this callback
                        // returns, on the thread that created the Handler.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                fillMarkersFromDb();
                            }
                        });

                    } else if ((checkedId == R.id.filterBranchAll) ||
                            (checkedId == R.id.filterBranchBCenter) ||
                            (checkedId == R.id.filterBranchesPrivateBanking) ||
                            (checkedId == R.id.filterBranchesUniversalService) ||
                            (checkedId == R.id.filterSafe) ||
                            (checkedId == R.id.filterBranchesLongerWorkingTime) ||
                            (checkedId == R.id.filterBranchesWeekend)) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                fillMarkersFromDbBranches();
                            }
                        });
                    }
                }
                // This sits outside the id test, so both dialogs close 200 ms after any check,
                // including a repeat of the current choice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        atmFilterDialog.dismiss();
                        branchesFilterDialog.dismiss();
                    }
                }, 200L);
            }
        };
        // Both filter layouts use the same view id, so each group is looked up in its own inflated
        // view.
        radioGroup = inflaterView_atm.findViewById(R.id.radioGroup);
        radioGroup1 = inflaterView.findViewById(R.id.radioGroup);

        radioGroup.setOnCheckedChangeListener(mFilterOnCheckedChangeListener);
        radioGroup1.setOnCheckedChangeListener(mFilterOnCheckedChangeListener);

        // FILTER BUTTON EVENT
        iconFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the filter dialog that matches the active tab.
                if (isAtmClicked) {
                    atmFilterDialog.show();
                } else {
                    branchesFilterDialog.show();
                }
            }
        });

        //ATMs EVENT
        atmTableCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the atmTableCell was pressed earlier we just return
                if (isAtmClicked)
                    return;
                // mFilterId is reset to all ATMs only when switching from the branch tab.
                mFilterId = R.id.filterATMAll;

                // The flag is set before ATMIsClicked and before the request finishes, so
                // onMapReady and the filter button already see the ATM tab.
                isAtmClicked = true;

                // mMap stays null until onMapReady, which happens after the initial performClick
                // below. Without this test that click would fail.
                if (mMap != null) {
                    mMap.clear();
                }
                // The ATM group shows the reset filter; because mFilterId already equals this id,
                // the listener does not redraw.
                radioGroup.check(mFilterId);
                HashMap<String, String> postParams = new HashMap<>();

                // If the ATM cache file exists, only the modification stamp is requested.
                // onPostExecute then either redraws from the cache or deletes it and asks for the
                // full list.
                postParams.put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__ATM));
                File database = mContext.getDatabasePath("dsk_mobile_atm.db");
                if (database.exists()) {
                    postParams.put(getString(R.string.post_getBankObjects_v2_lastModifiedOnly), "yes");
                }
                // The request runs in the background, so markers for the new tab appear only when
                // JSONParse finishes.
                new JSONParse(getString(R.string.server_method_getBankObjects_v2), postParams).execute();
                // Restyles the tabs so the ATM tab looks selected.
                ATMIsClicked();
            }
        });

        //Branches EVENT
        branchTableCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the branchTableCell was pressed earlier we just return
                if (!isAtmClicked)
                    return;
                // Mirrors the ATM handler: reset to all branches, switch the flag, clear the map,
                // check the filter and request branch data.
                mFilterId = R.id.filterBranchAll;
                isAtmClicked = false;

                if (mMap != null) {
                    mMap.clear();
                }

                radioGroup1.check(mFilterId);
                HashMap<String, String> postParams = new HashMap<>();
                postParams.put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__Branch));
                // The branch cache uses its own database file, separate from the ATM file.
                File database = mContext.getDatabasePath("dsk_mobile.db");
                if (database.exists()) {
                    postParams.put(getString(R.string.post_getBankObjects_v2_lastModifiedOnly), "yes");
                }
                new JSONParse(getString(R.string.server_method_getBankObjects_v2), postParams).execute();
                branchIsClicked();
            }
        });

        // isAtmClicked is still true from onCreate here, so this synchronous click passes the
        // handler's guard and switches to branches before the map exists.
        if (isBranches)
            branchTableCell.performClick();

        // Cached databases are deleted whenever the application version changes,
        // so that out-dated data is not shown.
        try {
            // The stored codes default to 0, so on first run both comparisons differ and both
            // cache files are deleted. File.delete on a missing file only returns false.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor_sharedPrefs = sharedPrefs.edit();

            // We check cached versionCode for ATMs.
            if (sharedPrefs.getLong("versionCodeAtm", 0) != pInfo.versionCode) {
                // New app version, so we delete cached ATMs
                File database = mContext.getDatabasePath("dsk_mobile_atm.db");
                database.delete();
                // The int versionCode is widened to long, so the getLong comparison above matches
                // it exactly on the next run.
                editor_sharedPrefs.putLong("versionCodeAtm", pInfo.versionCode);
                // apply() writes asynchronously; each cache's stamp is saved on its own, right
                // after that cache's file is deleted.
                editor_sharedPrefs.apply();
            }
            // We check cached versionCode for Branches.
            if (sharedPrefs.getLong("versionCodeBranches", 0) != pInfo.versionCode) {
                // New app version, so we delete cached Branches
                File database = mContext.getDatabasePath("dsk_mobile.db");
                database.delete();
                editor_sharedPrefs.putLong("versionCodeBranches", pInfo.versionCode);
                editor_sharedPrefs.apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // ********************************************************************************************************

        // Initialize the SupportMapFragment asynchronously
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        // Without a fragment manager no map is created and getMapAsync is never called, so
        // onMapReady never runs and no markers are drawn.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().replace(R.id.map, supportMapFragment).commit();
            // getMapAsync delivers the GoogleMap to onMapReady on the main thread once it is
            // ready.
            supportMapFragment.getMapAsync(this);
        }

        return rootView;
    }

    /**
     * Handles the answer to the location request from onMapReady. Either permission is enough to
     * turn on the map's my-location layer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Any other request code falls through the switch and does nothing.
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_AND_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                    // Permission was granted, enable the location layer.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // mMap is set here because the request is only ever made from onMapReady
                        // after mMap was assigned. setMyLocationEnabled needs a granted location
                        // permission, hence the check just above.
                        mMap.setMyLocationEnabled(true);
                    }

                }
                return;
            }
        }
    }

    /**
     * Stores the map, enables the location layer or asks for permission, then animates from a
     * random world view to Bulgaria. The first data request starts when that animation ends.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap; // Obtain the GoogleMap object when it's ready to be used
        // Ask permission:
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.setMyLocationEnabled(true);
            // Returning true consumes the click, so the map's default move is replaced by this pan
            // to the last known location. Returning false lets the default behaviour run.
            mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // getLastLocation can deliver null when no fix is cached; in that case the
                        // camera does not move.
                        Task<Location> task = fusedLocationClient.getLastLocation();
                        task.addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                    mMap.animateCamera(CameraUpdateFactory.newLatLng(myLocation));
                                }
                            }
                        });
                        return true;
                    }
                    return false;
                }
            });

        } else {
            // requestPermissions needs the fragment attached to its host, so it is skipped when
            // the fragment is not added.
            if (isAdded()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_AND_FINE_LOCATION);
            }
        }

        // A detached fragment cannot resolve the resources used below, so setup stops here.
        if (getContext() == null) return;

        // Start from a random point, fully zoomed out
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(180.0 * Math.random() - 90.0, 360.0 * Math.random() - 180.0), 0));


        // Whether the animation to these bounds finishes or is interrupted, the callback sends the
        // first request for the active tab, so data still loads if the user touches the map.
        final LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(41.236022, 22.360067))   // Most southwestern point in Bulgaria.
                .include(new LatLng(44.214555, 28.607050))   // Most northeastern point in Bulgaria.
                .build();

        // Must zoom the camera appropriately (yet smoothly)
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.map_padding)), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The active tab picks the object type and the cache file whose existence decides
                // the request form.
                final String objectType;
                final File database;
                if (isAtmClicked) {
                    objectType = getString(R.string.post_getBankObjects_v2_objectType__ATM);
                    database = mContext.getDatabasePath("dsk_mobile_atm.db");
                } else {
                    objectType = getString(R.string.post_getBankObjects_v2_objectType__Branch);
                    database = mContext.getDatabasePath("dsk_mobile.db");
                }
                final HashMap<String, String> postParams = new HashMap<>();
                // As in the tab handlers, an existing cache means only the modification stamp is
                // asked for.
                if (database.exists()) {
                    postParams.put(getString(R.string.post_getBankObjects_v2_lastModifiedOnly), "yes");
                }
                postParams.put(getString(R.string.post_getBankObjects_v2_objectType), objectType);
                new JSONParse(getString(R.string.server_method_getBankObjects_v2), postParams).execute();
            }

            @Override
            public void onCancel() {
                // A cancelled animation is handled like a finished one, so the request is still
                // sent.
                onFinish();
            }
        });
    }

    /**
     * Animates the camera to fit this box with the shared map padding, without a completion
     * callback.
     */
    private void centerToHungary() {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(45.777422, 16.571639))   // Most southwestern point in Hungary.
                .include(new LatLng(48.693815, 22.180296))   // Most northeastern point in Hungary.
                .build();
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.map_padding)));
    }

    /**
     * Animates to the same Bulgaria box that onMapReady uses, without a completion callback.
     */
    private void centerToBulgaria() {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(41.236022, 22.360067))   // Most southwestern point in Bulgaria.
                .include(new LatLng(44.214555, 28.607050))   // Most northeastern point in Bulgaria.
                .build();
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.map_padding)));
    }

    /**
     * Reads every cached ATM, keeps those that pass mFilterId, and adds one marker for each. It
     * then installs the HTML info window and, when needed, moves the camera toward the marker
     * nearest the user.
     */
    private void fillMarkersFromDb() {
        // As in the branches' twin: the map may not be ready yet
        if (mMap == null) {
            return;
        }

        // Removes all earlier markers, of either kind, before redrawing.
        mMap.clear();

        // Captured before any markers are added; it is used to tell whether at least one drawn
        // marker is already in view.
        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        // Do not center map, unless needed
        boolean centeringNeeded = !bNeedsInitialCentering;

        String siParam;
        boolean isBg = false;
        boolean isEn = false;

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Any locale value other than the bg or en strings leaves both flags false, and the
        // language branch below then throws as soon as one ATM passes the filter.
        siParam = sharedPrefs.getString(getString(R.string.preferences_user_locale),
                getString(R.string.preferences_user_locale__default));

        if (siParam != null) {
            isBg = siParam.equalsIgnoreCase(getString(R.string.preferences_user_locale__bg));
            isEn = siParam.equalsIgnoreCase(getString(R.string.preferences_user_locale__en));
        }

        DskSQLiteOpenHelper dskSQLiteOpenHelper = new DskSQLiteOpenHelper(mContext);
        List<MapATMsObject> ATMsObjectList = dskSQLiteOpenHelper.allATMs();
        List<Double> atmLatitudes = new ArrayList<>();
        List<Double> atmLongitudes = new ArrayList<>();

        // The helper is closed right away because the rows are already in the returned list.
        dskSQLiteOpenHelper.close();

        // One icon descriptor is shared by every ATM marker.
        BitmapDescriptor atmBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_atm);

        for (MapATMsObject item : ATMsObjectList) {
            boolean bFilterPasses = false;
            if (mFilterId == R.id.filterATMAll) { // ALL ATMs
                bFilterPasses = true;
            } else if (mFilterId == R.id.filterATMInBank) { // IN BANK
                // The flag is compared as text: "1" passes the in-bank filter, "0" the outside
                // filter, and any other value passes neither.
                bFilterPasses = item.getFlag_into_the_bank().toString().equals("1");
            } else if (mFilterId == R.id.filterATMOutside) { // OUTSIDE
                bFilterPasses = item.getFlag_into_the_bank().toString().equals("0");
            } else if (mFilterId == R.id.filterATMMoney) { // DEPOSIT
                // A substring test of the localized cash-deposit label, against the Bulgarian
                // services text in bg and the English services text otherwise.
                if (isBg)
                    bFilterPasses = item.getServices().contains(getString(R.string.map_filter_cash_deposit));
                else
                    bFilterPasses = item.getServices_en().contains(getString(R.string.map_filter_cash_deposit));
            } else if (mFilterId == R.id.hungary) {
                bFilterPasses = true;
            }
            if (bFilterPasses) {
                String title = "";
                String snippet = "";

                double latitude = item.getLatitude();
                double longtitude = item.getLongtitude();

                // Latitudes and longitudes go into parallel lists whose indices match, for the
                // nearest-marker search after the markers are placed.
                atmLatitudes.add(latitude);
                atmLongitudes.add(longtitude);

                String premises = "";
                String premisesEn = "";
                String city = item.getCity();
                String services = item.getServices();
                String address = item.getAddress();
                String cityEn = item.getCity_en();
                String addressEn = item.getAddress_en();
                String servicesEn = item.getServices_en();


                premises = item.getPremises();
                premisesEn = item.getPremises_en();
                // bg keeps the original fields. en swaps in each English field only when it is
                // non-empty, so a missing translation falls back field by field; for example, an
                // empty city_en keeps the Bulgarian city.
                if (isBg) {


                } else if (isEn) {

                    if (!cityEn.isEmpty())
                        city = cityEn;
                    if (!premisesEn.isEmpty())
                        premises = premisesEn;
                    if (!addressEn.isEmpty())
                        address = addressEn;
                    if (!servicesEn.isEmpty())
                        services = servicesEn;

                } else
                    throw new IllegalArgumentException("Unexpected language.");

                // The snippet is HTML: the address, then premises on their own line, then a bold
                // services heading with each "; "-separated service on its own line. For example,
                // "A; B" becomes "A<br>B<br>".
                if (!premises.isEmpty())
                    address += "<br>" + premises + "<br>";
                if (!services.isEmpty())
                    address += "<br><b>" + getString(R.string.map_title_services) + "</b><br>" + services.replace("; ", "<br>") + "<br>";

                // The city is the title; the info window later joins title and snippet with a line
                // break.
                title = city;
                snippet = address;

                LatLng latLng = new LatLng(latitude, longtitude);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(snippet)
                        .icon(atmBitmapDescriptor);
                mMap.addMarker(markerOptions);
                // Centering is cancelled as soon as one drawn ATM is already on screen.
                if (centeringNeeded && bounds.contains(latLng)) {
                    centeringNeeded = false;
                }
            }
        }
        // Because getInfoWindow returns a full view, getInfoContents is not consulted. Each redraw
        // replaces the adapter, and both kinds use the same layout.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View v = getLayoutInflater().inflate(R.layout.map_item_layout, null);
                TextView textView = v.findViewById(R.id.objectAddress);

                // Title and snippet are joined and parsed as HTML, so the tags built above render
                // as bold text and line breaks.
                String objectAddress = marker.getTitle() + "<br>" + marker.getSnippet(); // Title + Snippet
                textView.setText(Html.fromHtml(objectAddress));

                return v;
            }

            // Default contents
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // MUST do it after adding markers(if any)
        if (bNeedsInitialCentering || centeringNeeded) {
            // Cleared even when location permission is missing, so the forced initial centering is
            // tried only once.
            bNeedsInitialCentering = false;
            // Ask permission:
            if ((ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)) {
                // A null location ends the process without any camera move.
                Task<Location> task = fusedLocationClient.getLastLocation();
                task.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            final LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Must zoom the camera appropriately (yet smoothly)
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(myLatLng), new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    // Zoom so that the nearest marker around the user's location is visible
                                    if (atmLatitudes.size() == 0) {
                                        // In case of some zero-body response
                                        return;
                                    }
                                    // The search reads the captured location and the two
                                    // coordinate lists filled while markers were added.
                                    double myLatitude = location.getLatitude();
                                    double myLongitude = location.getLongitude();
                                    // Starting minimum; a marker replaces it only when strictly
                                    // closer, so on a tie the earlier marker is kept.
                                    double minDistance = 9999999.0d;
                                    double minDeltaLatitude = 9999999.0d;
                                    double minDeltaLongitude = 9999999.0d;

                                    for (int markerIndex = 0; markerIndex < atmLatitudes.size(); markerIndex++) {
                                        double markerLatitude = atmLatitudes.get(markerIndex);
                                        double markerLongitude = atmLongitudes.get(markerIndex);

                                        float[] distance = new float[1];
                                        // distanceBetween writes the distance in meters into
                                        // distance[0].
                                        Location.distanceBetween(myLatitude, myLongitude, markerLatitude, markerLongitude, distance);

                                        if (Double.compare(minDistance, distance[0]) > 0) {
                                            minDistance = distance[0];
                                            // Deltas are stored as user minus marker, so
                                            // subtracting them from the user's position gives the
                                            // marker's position.
                                            minDeltaLongitude = myLongitude - markerLongitude;
                                            minDeltaLatitude = myLatitude - markerLatitude;
                                        }
                                    }

                                    // The box holds the user, the nearest marker and that marker
                                    // mirrored through the user, so the user sits at its center.
                                    // For example, user (42.70, 23.32) and marker (42.68, 23.30)
                                    // give deltas 0.02 and 0.02, and a box from (42.68, 23.30) to
                                    // (42.72, 23.34).
                                    LatLngBounds nearestBounds = LatLngBounds.builder()
                                            .include(new LatLng(myLatitude, myLongitude))
                                            .include(new LatLng(myLatitude - minDeltaLatitude, myLongitude - minDeltaLongitude))
                                            .include(new LatLng(myLatitude + minDeltaLatitude, myLongitude + minDeltaLongitude))
                                            .build();

                                    // The padding keeps the corner marker off the screen edge.
                                    int padding = getResources().getDimensionPixelSize(R.dimen.map_padding);

                                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(nearestBounds, padding));
                                }

                                // Empty, so an interrupted pan simply leaves the camera where it
                                // stopped.
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Restyles the tabs so the branch tab gets the grass background with light text and the ATM
     * tab turns grey. The rounded corner images are swapped to match.
     */
    public void branchIsClicked() {
        Resources res = getResources();
        Resources.Theme theme = this.mContext.getTheme();

        leftRoundImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.left_angle_tab_grey, theme));
        atmTextViewHolder.setBackgroundColor(res.getColor(R.color.tab_grey_color));
        atmTextViewHolder.setTextColor(res.getColor(R.color.primary_text));

        rightRoundImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.right_angle_tab, theme));
        branchTextViewHolder.setBackgroundColor(res.getColor(R.color.grass));
        branchTextViewHolder.setTextColor(res.getColor(R.color.primary_white_color_for_daynight_text));
    }

    /**
     * Opposite of branchIsClicked. It also applies a grey tint list to the right corner image.
     */
    public void ATMIsClicked() {
        Resources res = getResources();
        Resources.Theme theme = this.mContext.getTheme();

        rightRoundImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.right_angle_tab_gray, theme));
        ViewCompat.setBackgroundTintList(rightRoundImage, ResourcesCompat.getColorStateList(getResources(), R.color.tab_grey_color, theme));
        branchTextViewHolder.setBackgroundColor(res.getColor(R.color.tab_grey_color));
        branchTextViewHolder.setTextColor(res.getColor(R.color.primary_text));

        leftRoundImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.left_angle_tab, theme));
        atmTextViewHolder.setBackgroundColor(res.getColor(R.color.grass));
        atmTextViewHolder.setTextColor(res.getColor(R.color.primary_white_color_for_daynight_text));
    }

    /**
     * The host activity must implement ActionListener. JSONParse uses it to end the session when
     * the server reports an expired or dead session.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context
                    + " must implement ActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not keep the activity.
        mListener = null;
    }

    /**
     * Replaces the ATM cache with the rows of dataArray. It empties the table first, so even a
     * null array leaves the cache empty.
     */
    public void addDataToDataBaseAtm(JSONArray dataArray) {
        MapATMsObject mapATMsObject;
        DskSQLiteOpenHelper dskSqLiteOpenHelper = new DskSQLiteOpenHelper(mContext);
        dskSqLiteOpenHelper.truncateATMs();

        List<MapATMsObject> ATMsList = new ArrayList<>();

        // With no data array, the cache file is deleted and a full ATM list is requested with the
        // loading dialog shown. That request has no lastModifiedOnly, and its handler stores and
        // draws the result.
        if (dataArray == null) {
            doNotShowProgress = true;
            File database = mContext.getDatabasePath("dsk_mobile_atm.db");
            database.delete();
            new JSONParse(getString(R.string.server_method_getBankObjects_v2), new HashMap<String, String>() {{
                put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__ATM));
            }}).execute();
            dskSqLiteOpenHelper.close();
            return;
        }

        // Walks the array from last to first, so rows are stored in reverse server order; for
        // length 3 the indices read are 2, 1, 0.
        for (int i = dataArray.length(); i > 0; i--) {
            JSONObject item = dataArray.optJSONObject(i - 1);

            mapATMsObject = new MapATMsObject();
            // Missing keys give the org.json defaults: empty strings, 0 for the flag and NaN for
            // the coordinates.
            mapATMsObject.setAddress(item.optString("address"));
            mapATMsObject.setCity(item.optString("city"));
            mapATMsObject.setFlag_into_the_bank(item.optInt("flag_into_the_bank"));
            mapATMsObject.setLatitude(item.optDouble("latitude"));
            mapATMsObject.setLongitude(item.optDouble("longitude"));
            mapATMsObject.setProvince(item.optString("province"));
            mapATMsObject.setServices(item.optString("services"));
            mapATMsObject.setCity_en(item.optString("city_en"));
            mapATMsObject.setAddress_en(item.optString("address_en"));
            mapATMsObject.setServices_en(item.optString("services_en"));

            mapATMsObject.setPremises(item.optString("premises"));
            mapATMsObject.setPremises_en(item.optString("premises_en"));

            ATMsList.add(mapATMsObject);
        }

        // All rows are written in one batch call, and the helper is closed afterward.
        dskSqLiteOpenHelper.addATMFast(ATMsList);
        dskSqLiteOpenHelper.close();
    }

    /**
     * Branch version of fillMarkersFromDb: it reads the branch cache, applies mFilterId and adds
     * markers with a richer HTML snippet. It also refetches when the cache is empty.
     */
    private void fillMarkersFromDbBranches() {
        // The map may not be ready yet
        if (mMap == null) {
            return;
        }

        mMap.clear();

        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        // Do not center map, unless needed
        boolean centeringNeeded = !bNeedsInitialCentering;

        // The branch cache has its own helper, and it is closed once the list is read.
        DskSQLiteOpenHelperBranches dskSQLiteOpenHelperBranches = new DskSQLiteOpenHelperBranches(mContext);
        List<MapBranchesObject> branchesObjectList = dskSQLiteOpenHelperBranches.allBranches();
        List<Double> branchLatitudes = new ArrayList<>();
        List<Double> branchLongitudes = new ArrayList<>();

        dskSQLiteOpenHelperBranches.close();

        // An empty branch cache deletes its file and requests the full list with the loading
        // dialog shown. The result handler then stores the rows and calls this method again.
        if (branchesObjectList.size() == 0) {
            // Nothing cached, so the branches are requested again
            doNotShowProgress = true;
            File database = mContext.getDatabasePath("dsk_mobile.db");
            database.delete();
            new JSONParse(getString(R.string.server_method_getBankObjects_v2), new HashMap<String, String>() {{
                put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__Branch));
            }}).execute();
            return;
        }

        String siParam;
        boolean isBg = false;
        boolean isEn = false;

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        siParam = sharedPrefs.getString(getString(R.string.preferences_user_locale),
                getString(R.string.preferences_user_locale__default));

        if (siParam != null) {
            isBg = siParam.equalsIgnoreCase(getString(R.string.preferences_user_locale__bg));
            isEn = siParam.equalsIgnoreCase(getString(R.string.preferences_user_locale__en));
        }

        BitmapDescriptor branchBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_branch);

        for (MapBranchesObject item : branchesObjectList) {
            boolean bFilterPasses = false;
            if (mFilterId == R.id.filterBranchAll) {
                bFilterPasses = true;
            } else if (mFilterId == R.id.filterBranchBCenter) {
                // Kind ids are tested as text. This filter passes a single character among 9, 8, 7
                // and 1; private banking passes only "6"; universal service passes anything else.
                // For example, kind id 10 gives "10", which matches no single-character class, so
                // it passes universal service.
                bFilterPasses = item.getKind_id().toString().matches("[9871]");
            } else if (mFilterId == R.id.filterBranchesPrivateBanking) {
                bFilterPasses = item.getKind_id().toString().equals("6");
            } else if (mFilterId == R.id.filterBranchesUniversalService) {
                bFilterPasses = !item.getKind_id().toString().matches("[98716]");
            } else if (mFilterId == R.id.filterSafe) {
                // This and the next two filters test whether the localized label appears in the
                // services text, using the Bulgarian text in bg and the English text otherwise.
                if (isBg)
                    bFilterPasses = item.getServices().contains(getString(R.string.map_filter_civil_tresor));
                else
                    bFilterPasses = item.getServices_en().contains(getString(R.string.map_filter_civil_tresor));
            } else if (mFilterId == R.id.filterBranchesLongerWorkingTime) {
                if (isBg)
                    bFilterPasses = item.getServices().contains(getString(R.string.map_filter_extended_business_hours));
                else
                    bFilterPasses = item.getServices_en().contains(getString(R.string.map_filter_extended_business_hours));
            } else if (mFilterId == R.id.filterBranchesWeekend) {
                if (isBg)
                    bFilterPasses = item.getServices().contains(getString(R.string.map_filter_works_during_holidays));
                else
                    bFilterPasses = item.getServices_en().contains(getString(R.string.map_filter_works_during_holidays));
            }
            if (bFilterPasses) {
                String title;
                String snippet;

                String kind = item.getKind();
                String kindEn = item.getKind_en();

                String cityEn = item.getCity_en();
                // The literal text "NULL" in city_en falls back to the Bulgarian city. The English
                // address and kind are used as they are.
                if (cityEn.equals("NULL")) {
                    cityEn = item.getCity();
                }

                String addressEn = item.getAddress_en();

                String servicesEn = item.getServices_en();

                String workingTimeEn = item.getWorking_time_en();

                // The English title is built up front with big, bold kind, city and address, so
                // either language title can be picked below.
                String title_en = "<big><b>" + kindEn + ", " + cityEn + ", " + addressEn + "</b></big>";

                double latitude = item.getLatitude();
                double longitude = item.getLongitude();

                // Coordinates are recorded only for branches that pass the filter, so the
                // nearest-marker search considers visible markers only.
                branchLatitudes.add(latitude);
                branchLongitudes.add(longitude);

                String title_bg = "<big><b>" + kind + ", " + item.getCity() + ", " + item.getAddress() + "</b></big>";

                snippet = "";
                String services = item.getServices();
                String workingTime = item.getWorking_time();
                String phone = item.getPhone();
                String fax = item.getFax();
                String email = item.getEmail();

                // In en, services and working time are replaced whole, with no per-field fallback.
                // Phone, fax and email are shared by both languages.
                if (isBg) {
                    title = title_bg;

                } else if (isEn) {
                    title = title_en;
                    services = servicesEn;
                    workingTime = workingTimeEn;
                } else
                    throw new IllegalArgumentException("Unexpected language.");

                //Show details - phone, fax, email, etc
                if (!(phone + fax + email).isEmpty()) {
                    snippet += "<br><b>" + getString(R.string.map_about_object) + "</b><br>";
                    String[] phone_arr = phone.split(";");
                    for (String aPhone_arr : phone_arr) {
                        // Each phone is wrapped in a tel: link and each email (below) in a mailto:
                        // link, inside the HTML snippet.
                        snippet += getString(R.string.map_phone_number) + ": <a href=\"tel: " + aPhone_arr + "\">" + aPhone_arr + "</a><br>";
                    }
                    String[] fax_arr = fax.split(";");
                    for (String aFax_arr : fax_arr) {
                        snippet += getString(R.string.map_fax_number) + ": " + aFax_arr + "<br>";
                    }
                    String[] email_arr = email.split(";");
                    for (String aEmail_arr : email_arr) {
                        snippet += "eMail: <a href=\"mailto: " + aEmail_arr + "\">" + aEmail_arr + "</a><br>";
                    }
                }
                if (!services.isEmpty()) {
                    snippet += "<br><b>" + getString(R.string.map_title_services) + "</b><br>" + services.replace("; ", "<br>") + "<br>";
                }
                if (!workingTime.isEmpty()) {
                    // Working time puts each "; " part on its own line. The literal Cyrillic word
                    // after a space becomes a line break, a tab and the localized rest-hours
                    // label.
                    snippet += "<br><b>" + getString(R.string.map_bisuness_hours) + "</b><br>" + workingTime.replace("; ", "<br>").replace(" Почивка", "<br>\t" + getString(R.string.map_rest_hours)) + "<br>";
                }

                LatLng latLng = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(snippet)
                        .icon(branchBitmapDescriptor);

                mMap.addMarker(markerOptions);

                // As for ATMs, one branch already in view means the camera stays put.
                if (centeringNeeded && bounds.contains(latLng)) {
                    centeringNeeded = false;
                }
            }
        }
        // Same adapter as the ATM method; it replaces whichever adapter was set before.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View v = getLayoutInflater().inflate(R.layout.map_item_layout, null);
                TextView textView = v.findViewById(R.id.objectAddress);

                String objectAddress = marker.getTitle() + "<br>" + marker.getSnippet(); // Title + Snippet
                textView.setText(Html.fromHtml(objectAddress));

                return v;
            }

            // Default contents
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // MUST do it after adding markers(if any)
        if (bNeedsInitialCentering || centeringNeeded) {
            // Shared flag with the ATM method, so whichever kind draws first does the one forced
            // centering.
            bNeedsInitialCentering = false;
            // Ask permission:
            if ((ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)) {
                Task<Location> task = fusedLocationClient.getLastLocation();
                task.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            final LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Must zoom the camera appropriately (yet smoothly)
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(myLatLng), new GoogleMap.CancelableCallback() {
                                // The same nearest-marker zoom as for ATMs, computed over the
                                // branch coordinate lists.
                                @Override
                                public void onFinish() {
                                    // Zoom so that the nearest marker around the user's location is visible
                                    if (branchLatitudes.size() == 0) {
                                        // In case of some zero-body response
                                        return;
                                    }
                                    double myLatitude = location.getLatitude();
                                    double myLongitude = location.getLongitude();
                                    double minDistance = 9999999.0d;
                                    double minDeltaLatitude = 9999999.0d;
                                    double minDeltaLongitude = 9999999.0d;

                                    for (int markerIndex = 0; markerIndex < branchLatitudes.size(); markerIndex++) {
                                        double markerLatitude = branchLatitudes.get(markerIndex);
                                        double markerLongitude = branchLongitudes.get(markerIndex);

                                        float[] distance = new float[1];
                                        Location.distanceBetween(myLatitude, myLongitude, markerLatitude, markerLongitude, distance);

                                        if (Double.compare(minDistance, distance[0]) > 0) {
                                            minDistance = distance[0];
                                            minDeltaLongitude = myLongitude - markerLongitude;
                                            minDeltaLatitude = myLatitude - markerLatitude;
                                        }
                                    }

                                    // A box centered on the user with the nearest branch on one
                                    // corner, as in the ATM method.
                                    LatLngBounds nearestBounds = LatLngBounds.builder()
                                            .include(new LatLng(myLatitude, myLongitude))
                                            .include(new LatLng(myLatitude - minDeltaLatitude, myLongitude - minDeltaLongitude))
                                            .include(new LatLng(myLatitude + minDeltaLatitude, myLongitude + minDeltaLongitude))
                                            .build();

                                    int padding = getResources().getDimensionPixelSize(R.dimen.map_padding);

                                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(nearestBounds, padding));
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces the branch cache with the rows of dataArray, in the same way as
     * addDataToDataBaseAtm. A null array deletes the file and refetches the full branch list.
     */
    public void addDataToDB(JSONArray dataArray) {
        MapBranchesObject mapBranchesObject;
        DskSQLiteOpenHelperBranches dskSqLiteOpenHelperBranches = new DskSQLiteOpenHelperBranches(mContext);
        dskSqLiteOpenHelperBranches.truncateBranches();

        List<MapBranchesObject> branchesObjectList = new ArrayList<>();

        if (dataArray == null) {
            doNotShowProgress = true;
            File database = mContext.getDatabasePath("dsk_mobile.db");
            database.delete();
            new JSONParse(getString(R.string.server_method_getBankObjects_v2), new HashMap<String, String>() {{
                put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__Branch));
            }}).execute();
            dskSqLiteOpenHelperBranches.close();
            return;
        }

        // Reverse iteration again, so branch rows are stored in reverse server order.
        for (int i = dataArray.length(); i > 0; i--) {
            JSONObject item = dataArray.optJSONObject(i - 1);

            mapBranchesObject = new MapBranchesObject();

            // kind_id is read as a number (0 when missing). The filters compare its text form.
            mapBranchesObject.setKind_id(item.optInt("kind_id"));
            mapBranchesObject.setKind(item.optString("kind"));
            mapBranchesObject.setName(item.optString("name"));
            mapBranchesObject.setRegion(item.optString("region"));
            mapBranchesObject.setPostal_code(item.optString("postal_code"));
            mapBranchesObject.setCity(item.optString("city"));
            mapBranchesObject.setAddress(item.optString("address"));
            mapBranchesObject.setPhone(item.optString("phone"));
            mapBranchesObject.setFax(item.optString("fax"));
            mapBranchesObject.setEmail(item.optString("email"));
            mapBranchesObject.setLatitude(item.optDouble("latitude"));
            mapBranchesObject.setLongitude(item.optDouble("longitude"));
            mapBranchesObject.setServices(item.optString("services"));
            mapBranchesObject.setWorking_time(item.optString("working_time"));
            //EN part
            mapBranchesObject.setKind_en(item.optString("kind_en"));
            mapBranchesObject.setName_en(item.optString("name_en"));
            mapBranchesObject.setRegion_en(item.optString("region_en"));
            mapBranchesObject.setCity_en(item.optString("city_en"));
            mapBranchesObject.setAddress_en(item.optString("address_en"));
            mapBranchesObject.setServices_en(item.optString("services_en"));
            mapBranchesObject.setWorking_time_en(item.optString("working_time_en"));


            branchesObjectList.add(mapBranchesObject);
        }
        // The whole list is written in one batch, and the helper is closed afterward.
        dskSqLiteOpenHelperBranches.addBranchesFast(branchesObjectList);
        dskSqLiteOpenHelperBranches.close();
    }

    /**
     * The error dialog's callbacks need no action here: the dialog only informs the user.
     */
    @Override
    public void onPositiveButtonClicked() {

    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onCancelEvent() {

    }

    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Background POST for bank objects. The constructor classifies the request; doInBackground
     * calls the server; onPostExecute checks the error envelope and then updates or redraws the
     * cache for the request type.
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        private final String mServerMethod;
        private final HashMap<String, String> mPostParams;
        private LoadingDialog pDialog;
        /**
         * Type 1 is ATMs, 2 is any other object type, and 3 is ATMs with the Hungarian
         * country-specific parameter. It stays 0 when no object type is given. onPostExecute acts
         * only on types 1 and 2.
         */
        private int requestType = 0; // Default. Unexisting value.

        public JSONParse(String serverMethod, HashMap<String, String> postParams) {
            mServerMethod = serverMethod;
            mPostParams = postParams;

            if (mPostParams != null) {
                String objectType = mPostParams.get(getString(R.string.post_getBankObjects_v2_objectType));
                if (objectType != null) {
                    if (objectType.equals(getString(R.string.post_getBankObjects_v2_objectType__ATM))) {
                        // None of the requests built in this file set this parameter, so they all
                        // classify as 1 or 2.
                        String getCountrySpecificATMs = mPostParams.get(getString(R.string.post_getBankObjects_v2_getCountrySpecificATMs));
                        if ((getCountrySpecificATMs != null) && (getCountrySpecificATMs.equals(getString(R.string.post_getBankObjects_v2_getCountrySpecificATMs__Hungarian)))) {
                            requestType = 3;
                        } else {
                            requestType = 1;
                        }
                    } else {
                        requestType = 2;
                    }
                }
            }

            // Only getBankObjects_v2 is accepted. Any other method throws in the constructor,
            // before execute() is reached.
            if (!serverMethod.equals(getString(R.string.server_method_getBankObjects_v2))) {
                throw new IllegalArgumentException("Unknown action..." + serverMethod);
            }
        }

        @Override
        protected void onPreExecute() {
            // Each task starts with a null dialog, so a new LoadingDialog is always created. It is
            // shown only when doNotShowProgress was set.
            if (pDialog == null || (!pDialog.isShowing())) {
                pDialog = new LoadingDialog(mContext);
                if (doNotShowProgress) {
                    doNotShowProgress = false;
                    pDialog.show();
                }
            }
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Runs on a worker thread. A detached fragment returns null, which makes onPostExecute
            // stop early.
            if (getContext() != null) {
                return JsonParser.getJSONFromUrl(mContext, mServerMethod, UserData.getSessionId(), "POST", mPostParams);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // The dialog is dismissed whether or not it was shown.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            if (json == null || isCancelled()) {
                return;
            }
            try {
                //Server-method-independent error checking
                JSONObject errorObject = json.getJSONObject("error");
                int code = errorObject.getInt("code");
                String message = errorObject.getString("message");

                if ((code != 0) || (!message.equals("Ok."))) {
                    int codeSessionExpired = getResources().getInteger(R.integer.code_session_expired);

                    // The three special codes come from integer resources. An expired session and
                    // a dead one (renewal needed or no longer subscribed) both go to exitSession,
                    // with the dead flag telling them apart.
                    boolean sessionExpired = (code == codeSessionExpired);
                    boolean activationExpired = (code == getResources().getInteger(R.integer.code_please_renew_your_activation));
                    boolean isNotSubscribed = (code == getResources().getInteger(R.integer.code_device_is_not_longer_subscribed));
                    boolean sessionDead = (activationExpired || isNotSubscribed);

                    if (sessionExpired || sessionDead) {
                        pDialog.dismiss();
                        mListener.exitSession(sessionDead, message);
                        return;
                    } else {

                        // Any other error is shown in a dialog whose text adds the numeric code to
                        // the error label, with the server message below.
                        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(0, null,
                                getString(R.string.alert_dialog_error_title),
                                getString(R.string.error_dialog_string_code) + (code),
                                message, true, null, getString(android.R.string.ok), null);

                        final FragmentManager fm = getParentFragmentManager();
                        if (fm != null) {
                            alertDialogFragment.show(fm, "dialog");
                        }
                        return;
                    }
                }

                //Server-method-specific handling
                if (mServerMethod.equals(getString(R.string.server_method_getBankObjects_v2))) {
                    // An existing ATM cache file means the server was asked only for the stamp. It
                    // is compared with the saved stamp, which defaults to the server's own value,
                    // so a missing saved stamp counts as a match.
                    if (requestType == 1) { // ATMs
                        File database = mContext.getDatabasePath("dsk_mobile_atm.db");
                        String myLastModification = json.optString("lastModified");
                        SharedPreferences shPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        if (database.exists()) {
                            String savedModificationTime = shPrefs.getString("myModificationBgAtm", myLastModification);
                            if (myLastModification.equals(savedModificationTime)) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fillMarkersFromDb();
                                    }
                                });
                            } else {
                                // A changed stamp deletes the cache file and requests the full
                                // list. Since the file is then gone, that reply takes the storing
                                // branch below.
                                database.delete();
                                new JSONParse(getString(R.string.server_method_getBankObjects_v2), new HashMap<String, String>() {{
                                    put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__ATM));
                                }}).execute();
                            }
                        } else {    // Let's store data at the DB
                            // No cache file: the data is stored and then drawn in one posted task.
                            // The stamp is saved immediately, before that task runs.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    addDataToDataBaseAtm(json.optJSONArray("data"));
                                    fillMarkersFromDb();
                                }
                            });
                            SharedPreferences.Editor editor = shPrefs.edit();
                            editor.putString("myModificationBgAtm", myLastModification);
                            editor.apply();
                        }
                    } else if (requestType == 2) { // Branches
                        // Branch replies follow the same stamp logic, saved under their own
                        // preference key.
                        String myLastModification = json.optString("lastModified");

                        File database = mContext.getDatabasePath("dsk_mobile.db");
                        SharedPreferences shPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        if (database.exists()) {
                            String savedModificationTime = shPrefs.getString("myModification", myLastModification);
                            if (myLastModification.equals(savedModificationTime)) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fillMarkersFromDbBranches();
                                    }
                                });
                            } else {
                                database.delete();
                                new JSONParse(getString(R.string.server_method_getBankObjects_v2), new HashMap<String, String>() {{
                                    put(getString(R.string.post_getBankObjects_v2_objectType), getString(R.string.post_getBankObjects_v2_objectType__Branch));
                                }}).execute();
                            }
                        } else {
                            // Storing and drawing stay in one runnable, so
                            // fillMarkersFromDbBranches reads the rows just written.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    addDataToDB(json.optJSONArray("data"));
                                    fillMarkersFromDbBranches();
                                }
                            });
                            SharedPreferences.Editor editor = shPrefs.edit();
                            editor.putString("myModification", myLastModification);
                            editor.apply();
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure in parsing or handling is only printed, and the map keeps whatever
                // markers it already had.
                ex.printStackTrace();
            }
        }
    }
}
