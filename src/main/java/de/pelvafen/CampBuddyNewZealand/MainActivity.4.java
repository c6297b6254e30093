package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Main activity: map markers for camp sites, huts, holiday parks and movie
 * locations, the location overlay, coordinate conversion helpers, the ad view
 * lifecycle and the saved map state.
 */
public class MainActivity extends Activity { 
	
	/**
	 * Adds every movie location to poiMarkers, so the clusterer, the map and the movie icon must
	 * already exist. Each call passes latitude first, then longitude.
	 */
	public void add_all_movie_locations() {
            // This entry is given in degrees, minutes and seconds; the following entries use
            // degrees and decimal minutes.
            add_movie_location_marker("LotR - Hobbiton", "", "Hobbit houses and Party Tree.", utm_to_decimal(37,51,29, "S"), utm_to_decimal(175,40,53, "E"));
            add_movie_location_marker("LotR - Ithilien", "Tongariro National Park, Mangawhero River, via Ohakune Mountain Rd", "Gollum catches a fish.", dddmm_to_decimal(39,19.161, "S"), dddmm_to_decimal(175,30.158, "E"));
            add_movie_location_marker("LotR - Mordor", "Tongariro National Park, Mangawhero River, via Ohakune Mountain Rd", "Frodo and Sam pass a ruined column in a clearing.", dddmm_to_decimal(39,19.217, "S"), dddmm_to_decimal(175,30.315, "E"));
            add_movie_location_marker("LotR - Mordor", "Tongariro National Park, Whakapapa skifield, via State Highway 48", "Isildur cuts off Sauron's finger and the Ring.", dddmm_to_decimal(39,14.116, "S"), dddmm_to_decimal(175,33.529, "E"));
            add_movie_location_marker("LotR - Mordor", "Tongariro National Park, Whakapapa skifield, via State Highway 48", "Frodo and Sam catch Gollum. Gollum leads the hobbits down the Emyn Muil.", dddmm_to_decimal(39,14.177, "S"), dddmm_to_decimal(175,33.670, "E"));
            add_movie_location_marker("LotR - Gates of Mordor", "Tongariro National Park, Tukino skifield, Mt Ruapehu, Walk in from gate on Tukino skifield road, off SH1", "Frodo, Sam and Gollum look out over the Gates of Mordor before setting out to climb around them.", dddmm_to_decimal(39,16.667, "S"), dddmm_to_decimal(175,36.626, "E"));
            add_movie_location_marker("LotR - Dimholt Road", "Putangirua Pinnacles, Aorangi Forest Park", "Aragorn, Legolas and Gimli ride to meet the Army of the Dead.", dddmm_to_decimal(41,26.861, "S"), dddmm_to_decimal(175,14.674, "E"));
            add_movie_location_marker("LotR - Dimrill Dale", "Mount Owen, Challenging walk-in only", "The Fellowship, now without Gandalf, escape Moria.", dddmm_to_decimal(41,33.493, "S"), dddmm_to_decimal(172,32.401, "E"));
            add_movie_location_marker("LotR - Outcrop south of Rivendell", "Mount Olympus/Boulder Lake, Challenging walk-in only (unmarked)", "The Fellowship hide from the crebain, Saruman's black crows.", dddmm_to_decimal(40,53.456, "S"), dddmm_to_decimal(172,30.654, "E"));
            add_movie_location_marker("LotR - Ered Nimrais", "Mount Gunn, near Franz Josef Glacier,  Views of location may be possible from the Franz Josef Glacier Valley access track. Turn off State Highway 6, 500m south of Franz Josef Village onto the Franz Josef Glacier access road until you reach the car park. Then follow the glacier access track.", "The beacons that run along The White Mountains from Gondor to Rohan are lit.", dddmm_to_decimal(43,25.720, "S"), dddmm_to_decimal(170,10.105, "E"));
            add_movie_location_marker("LotR - Edoras", "Mount Sunday, via Hakatere Potts Rd", "The capital of Rohan and home to Meduseld, the hall of King Theoden.", dddmm_to_decimal(43,34.852, "S"), dddmm_to_decimal(170,58.212, "E"));
            add_movie_location_marker("LotR - Ford of Bruinen", "Skippers Canyon, via Skippers Rd", "Arwen defeats the Nazg\u00fbl by conjuring up a flood.", dddmm_to_decimal(44,50.724, "S"), dddmm_to_decimal(168,41.054, "E"));
            add_movie_location_marker("LotR - Isengard", "Dan's Paddock, via Glenorchy Paradise Rd", "Gandalf rides up to Isengard in Nan Curun\u00edr.", dddmm_to_decimal(44,40.417, "S"), dddmm_to_decimal(168,20.457, "E"));
            add_movie_location_marker("LotR - Ithilien camp", "Twelve Mile Delta, via Glenorchy Queenstown Rd", "Frodo, Sam and Gollum watch the battle between Faramir's Rangers of Gondor and the men (and Oliphaunts) of Harad. Sam and Gollum discuss coney cookery.", dddmm_to_decimal(45,4.008, "S"), dddmm_to_decimal(168,32.683, "E"));
            add_movie_location_marker("LotR - The Argonath on the Anduin River", "Kawarau Suspension Bridge, via Chard Rd, off Gibbston Highway", "The Fellowship pass the Pillars of the Kings on the Anduin River.", dddmm_to_decimal(45,0.711, "S"), dddmm_to_decimal(168,53.567, "E"));
            add_movie_location_marker("LotR - Nen Hithoel", "North Mavora Lake, via Mavora Lakes Rd", "The Fellowship moor at the side of the lake at the end of their journey down the Anduin. The hobbits hide from the Uruk-hai.", dddmm_to_decimal(45,15.993, "S"), dddmm_to_decimal(168,10.410, "E"));
            add_movie_location_marker("LotR - Silverlode and Anduin rivers", "Mararoa River swingbridge at South Mavora Lake, via Mavora Lakes Rd", "The Fellowship leave Lothl\u00f3rien.", dddmm_to_decimal(45,18.970, "S"), dddmm_to_decimal(168,10.744, "E"));
            add_movie_location_marker("LotR - Fangorn Forest edge", "Mavora Lakes, via Mavora Lakes Rd", "Aragorn, Legolas and Gimli follow Merry and Pippin's trail from the mound of burnt orc bodies left by Eomer's Riders of Rohan.", dddmm_to_decimal(45,19.968, "S"), dddmm_to_decimal(168,10.404, "E"));
            add_movie_location_marker("LotR - South of Rivendell", "Norwest Lakes, near St Paul's Dome, Challenging walk-in only (unmarked) ", "The Fellowship move south out of Rivendell.", dddmm_to_decimal(45,25.358, "S"), dddmm_to_decimal(167,20.800, "E"));
            add_movie_location_marker("LotR - Fangorn Forest", "Bog Pine Paddock, via Takaro Rd", "Aragorn, Legolas and Gimli meet Gandalf the White.", dddmm_to_decimal(45,21.087, "S"), dddmm_to_decimal(167,54.477, "E"));
            add_movie_location_marker("LotR - Anduin River", "Waiau River, via Rainbow Reach Rd, off Manapouri Te Anau Highway", "The opening aerial shot of The Fellowship of the Ring showing the forested banks of the Anduin River.", dddmm_to_decimal(45,29.755, "S"), dddmm_to_decimal(167,40.159, "E"));
            add_movie_location_marker("LotR - Dead Marshes", "Kepler Mire, via Manapouri Te Anau Highway", "Gollum guides Frodo and Sam through the swamp, saving Frodo as he falls under spell of the dead that seem to float within it. ", dddmm_to_decimal(45,29.567, "S"), dddmm_to_decimal(167,41.897, "E"));
            add_movie_location_marker("LotR - Rivendell", "Kaitoke Regional Park, turn off SH2", "Elben city and home of Elrond. Frodo waked up here, after cure.", dddmm_to_decimal(41,3.431, "S"), dddmm_to_decimal(175,11.650, "E"));
	    // Already signed decimal degrees, so no hemisphere conversion applies.
	    add_movie_location_marker("LotR - The Wega Cave Workshop", "Kaitoke Regional Park, turn off SH2", "Weapon, Arts and Models Production for the Lord of the Rings and Hobbit Trilogy. You can view weapons and models in a (free) museum and take (not free) tour through the workshop.", -41.306433, 174.824358);
	}
	
	/**
	 * Must run before the first onResume, because onResume and onPause use myLocationOverlay
	 * without a null check.
	 */
	public void show_location() {
            myLocationOverlay = new MyLocationNewOverlay(this, mapView);
            myLocationOverlay.enableMyLocation();
            // Following is turned off so the map does not recenter on the device position and the
            // user keeps control of scrolling.
            myLocationOverlay.disableFollowLocation();
            myLocationOverlay.setDrawAccuracyEnabled(true);
            mapView.getOverlays().add(myLocationOverlay);
	}
	
	/**
	 * Markers go into the clusterer, not straight onto the map overlays, so nearby points can be
	 * grouped.
	 */
	public void add_doc_camp_site_marker(String theTitle, String theSnippets, String theSubDescription, double lan, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_doc_camp_site);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new LatLonPoint(lan, lon));
		// Bottom-center anchoring puts the foot of the icon on the coordinate instead of the
		// icon's middle.
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker except for the icon.
	 */
	public void add_camp_site_marker(String theTitle, String theSnippets, String theSubDescription, double lan, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_camp_site);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new LatLonPoint(lan, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker except for the icon.
	 */
	public void add_doc_hut_marker(String theTitle, String theSnippets, String theSubDescription, double lan, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_hut);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new LatLonPoint(lan, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker except for the icon.
	 */
	public void add_holiday_park_top10_marker(String theTitle, String theSnippets, String theSubDescription, double lan, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_holiday_park_top10);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new LatLonPoint(lan, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker except for the icon.
	 */
	public void add_movie_location_marker(String theTitle, String theSnippets, String theSubDescription, double lan, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_movie_location);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new LatLonPoint(lan, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Adds degrees, minutes and seconds, e.g. 37, 51, 29, "S" gives 37 + 0.85 + 0.008056 =
	 * 37.858056 and then -37.858056.
	 */
	public double utm_to_decimal(double degree, double minute, double second, String coordinate) {
            double result = 0;
            String themSoClosestToSouthPole = "S";
            result = (minute/60) + (degree) + (second/3600);
            // Only an exact "S" negates the result; any other letter, including "W", leaves it
            // positive. A null coordinate throws from contentEquals.
            if(themSoClosestToSouthPole.contentEquals(coordinate)) {result = result*(-1);}
            return result;
	}
	
	/**
	 * Adds degrees and decimal minutes, e.g. 39, 19.161, "S" gives 39 + 19.161/60 = 39.31935 and
	 * then -39.31935.
	 */
	public double dddmm_to_decimal(double degree, double minute_minute, String coordinate) {
            double result = 0;
            String themSoClosestToSouthPole = "S";
            result = degree + (minute_minute/60);
            // Only an exact "S" negates the result, the same rule as in utm_to_decimal.
            if(themSoClosestToSouthPole.contentEquals(coordinate)) {result = result*(-1);}
            return result;
	}
	
	/**
	 * Stores coordinates as whole microdegrees, truncated toward zero, e.g. -39.31935 becomes
	 * -39319350, so precision is one millionth of a degree; the largest longitude, 180E6, still
	 * fits in an int.
	 */
	private static final class LatLonPoint extends GeoPoint {
		public LatLonPoint(double aLatitude, double aLongitude) {
			super((int) (aLatitude * 1E6), (int) (1E6 * aLongitude));
		}
	}
	
	@Override
        public void onResume() {
            if (adView != null) {
                adView.setBackgroundColor(Color.parseColor("#000000"));
                adView.setVisibility(View.VISIBLE);
                adView.resume();
                // A new ad is requested on every resume, using the adRequest field.
                adView.loadAd(adRequest);
            }
            // Location updates restart here after onPause stopped them.
            myLocationOverlay.enableMyLocation();
            super.onResume();
	}
	
	@Override
        public void onPause() {
            if (adView != null) {adView.pause();}
            // Location updates stop while the activity is not in the foreground.
            myLocationOverlay.disableMyLocation();
            // Scroll position and zoom level are saved under these keys in the static prefs, which
            // must be set before the first pause.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("PREFS_SCROLL_X", mapView.getScrollX());
            edit.putInt("PREFS_SCROLL_Y", mapView.getScrollY());
            edit.putInt("PREFS_ZOOM_LEVEL", mapView.getZoomLevel());
            // commit writes synchronously, so the values are stored before the activity can be
            // stopped.
            edit.commit();
            super.onPause();
	}
	
	@Override
        public void onDestroy() {
            if (adView != null) {adView.destroy();}
            super.onDestroy(); 
		
	}
	
	// Ads 
	AdView adView;
        AdRequest adRequest;
	
	@Override
        public void onStart() 
        {
            super.onStart();
            // This is a separate preferences file from prefs and only holds the first-run flag.
            final SharedPreferences settings = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
            if(settings.getBoolean("isFirstRun", true))
            {
                new AlertDialog.Builder(this).setTitle("CampBuddy uses cookies for ads").setMessage("By continuing, you consent to the use of cookies. You see this message only once.")
                .setPositiveButton("Close message",new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        // The flag is cleared only by this button. If the dialog is dismissed
                        // another way, the notice appears again on the next start.
                        settings.edit().putBoolean("isFirstRun", false).commit();
                    }
                    
                }).show();
            }
        }
	
	// Map
	MapView mapView;
	Drawable icon_camp_site;
	Drawable icon_doc_camp_site;
	Drawable icon_holiday_park_top10;
	Drawable icon_hut;
	Drawable icon_movie_location;
	RadiusMarkerClusterer poiMarkers;
	MyLocationNewOverlay myLocationOverlay;
	
	// Others
	ImageButton show_location;
	static SharedPreferences prefs;
}
