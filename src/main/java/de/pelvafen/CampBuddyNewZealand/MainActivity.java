/*
 * Shows a full-screen osmdroid map of New Zealand with a top banner ad and two columns of image
 * buttons, then draws clustered point-of-interest markers for the categories the user has switched
 * on. Every category button and the map-style button flip their own selected state and call
 * toggle_views, which clears all overlays and rebuilds them from the current state of all five
 * toggle buttons. The marker helpers add into the shared poiMarkers clusterer, which toggle_views
 * must create first. Map scroll and zoom go to shared preferences in onPause and are read back in
 * onCreate under the same keys. A one-time cookie notice is shown from onStart until its button is
 * pressed.
 */
package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.osmdroid.bonuspack.cachemanager.CacheManager;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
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
	 * Reused for each view in onCreate: every button gets a newly built LayoutParams object
	 * assigned here first, so margins set for one view never carry over to the view before it.
	 */
	RelativeLayout.LayoutParams params;
	/**
	 * Static, so it is shared by all instances of this activity and reassigned on each onCreate;
	 * it holds the saved scroll offsets and zoom level.
	 */
	static SharedPreferences prefs;	
	MapView mapView;
	
	/**
	 * Replaced with a fresh overlay by every show_location call, so listeners and lifecycle
	 * methods must read this field at call time rather than keep their own reference.
	 */
	MyLocationNewOverlay myLocationOverlay;
	
	AdView adView;
	/**
	 * Built once in onCreate and sent again on every onResume to reload the banner.
	 */
	AdRequest adRequest;
			
	/**
	 * The four left-column buttons: camp sites, huts, holiday parks, and movie locations. Their
	 * selected state, not a separate flag, decides which marker groups toggle_views draws.
	 */
	ImageButton show_camp_sites;
	ImageButton show_huts;
	
	ImageButton show_movie_locations; 
	/**
	 * Its selected state picks the tile source in toggle_views.
	 */
	ImageButton change_map;
	ImageButton add_location;
	ImageButton download_map;
	ImageButton show_holiday_parks;
	ImageButton show_help;
	ImageButton show_location;
	

	Boolean filter_dump_point_flag=false;
	
	Drawable icon_doc_camp_site;
	Drawable icon_camp_site;
	Drawable icon_cluster;
	Drawable icon_hut;
	Drawable icon_holiday_park;
	Drawable icon_holiday_park_top10;
	Drawable icon_movie_location;
	Drawable btn_icon_map;
	
	Drawable btn_icon_question;
	Drawable btn_icon_person;
	Drawable btn_icon_camp_site;
	Drawable btn_icon_hut;
	Drawable btn_icon_download_map;
	Drawable btn_icon_holiday_park;
	Drawable btn_icon_movie_location;
	
	Drawable btn_icon_add_location;
	Drawable btn_icon_facebook;
	
	Drawable icon_map;

	/**
	 * Bitmap form of the cluster icon. The clusterer takes a Bitmap, and each new clusterer in
	 * toggle_views gets this one.
	 */
	Bitmap bmp_icon_cluster;

	/**
	 * Created afresh in toggle_views; it is null until the first toggle, so the add_*_marker
	 * helpers may only run after toggle_views has set it.
	 */
	RadiusMarkerClusterer poiMarkers;
	
	
	/**
	 * Builds the whole UI in code: a RelativeLayout with the map first and the banner added after
	 * it, so the banner sits on top. The remaining steps load icons, restore the saved map
	 * position, add the location overlay, and place nine buttons. No markers are drawn here; they
	 * appear only once a category button calls toggle_views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
			
		RelativeLayout rl = new RelativeLayout(this);

	    // Private preferences file that holds the map state saved in onPause. Its keys must match
	    // the ones used there.
	    prefs = getSharedPreferences("CampBuddy_NewZealand_prefs", Context.MODE_PRIVATE);		
			
	    
	    // Ad
	
	    this.adView = new AdView(this);
	    // The banner size is set before loadAd, since the ad view needs a size and unit id before
	    // it can request an ad.
	    this.adView.setAdSize(AdSize.BANNER);
	    this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	        
	
	    // On a failed load the banner is hidden completely. GONE, unlike INVISIBLE, gives its
	    // space back to the layout. onResume turns it visible and black again and retries.
	    this.adView.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdFailedToLoad(int errorcode) {
	    		adView.setBackgroundColor(Color.TRANSPARENT);
	    		adView.setVisibility(View.GONE);
	    	}
	    });
	
	    // One request object is kept in a field so that onResume can reuse it.
	    this.adRequest = new AdRequest.Builder().build();
	    this.adView.loadAd(this.adRequest);      
	    
	    
	    
	    // Parameter for adView
	    
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Anchors the banner to the top center of the screen, over the map.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// The fixed 140-pixel height replaces WRAP_CONTENT. The width is then set to fill the
		// parent, so the banner strip spans the full screen width.
		params.height=140;
		params.width=LayoutParams.FILL_PARENT;
		
		// A black strip shows behind the banner until an ad draws. The failure listener turns it
		// transparent.
		this.adView.setBackgroundColor(Color.parseColor("#000000"));
		
		this.adView.setLayoutParams(params);
	
		
		// Draw mapView
		
		this.mapView = new MapView(this, 256);			
		// The map is added before the banner and the buttons, so every later child draws above it.
		rl.addView(mapView);		
		
		// Draw adView				
		rl.addView(this.adView); 
		
			
		// Load Icons
			
		// Icons for POIs
			        
		this.icon_doc_camp_site=this.getResources().getDrawable(R.drawable.doc_camp_site);
		// Marker icons. Resources.getDrawable returns a new Drawable for each call, so these are
		// separate objects from the button icons loaded below from the same resources.
		this.icon_camp_site=this.getResources().getDrawable(R.drawable.camp_site);
		this.icon_hut=this.getResources().getDrawable(R.drawable.hut);
		this.icon_holiday_park=this.getResources().getDrawable(R.drawable.holiday_park);
		this.icon_holiday_park_top10=this.getResources().getDrawable(R.drawable.holiday_park_top10);
		this.icon_movie_location=this.getResources().getDrawable(R.drawable.movie_location);
		this.icon_cluster=this.getResources().getDrawable(R.drawable.cluster);
		
		this.icon_map=this.getResources().getDrawable(R.drawable.map);  
		  	
		// Buttons
		
		this.btn_icon_camp_site=this.getResources().getDrawable(R.drawable.camp_site);
		this.btn_icon_hut=this.getResources().getDrawable(R.drawable.hut);
		this.btn_icon_question=this.getResources().getDrawable(R.drawable.question);
		this.btn_icon_person=this.getResources().getDrawable(R.drawable.person);
		this.btn_icon_holiday_park=this.getResources().getDrawable(R.drawable.holiday_park);
		this.btn_icon_movie_location=this.getResources().getDrawable(R.drawable.movie_location);
		this.btn_icon_facebook=this.getResources().getDrawable(R.drawable.facebook); 
		
		this.btn_icon_add_location=this.getResources().getDrawable(R.drawable.add_location);
		this.btn_icon_map=this.getResources().getDrawable(R.drawable.map);
		this.btn_icon_download_map=this.getResources().getDrawable(R.drawable.download_map);
		
		// The cast needs the cluster resource to be a bitmap drawable; any other drawable type
		// throws ClassCastException here.
		this.bmp_icon_cluster = ((BitmapDrawable) this.icon_cluster).getBitmap();
		
		// Map  
		
		this.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
				
		
		// The user can't zoom out past level 4.
		this.mapView.setMinZoomLevel(4);
		
		this.mapView.setClickable(true);			
	
		this.mapView.setBuiltInZoomControls(true);
		this.mapView.setMultiTouchControls(true);
		
		// The zoom is restored before the scroll, using the key onPause writes. It falls back to
		// level 5 when nothing has been saved yet.
		this.mapView.getController().setZoom(this.prefs.getInt("PREFS_ZOOM_LEVEL",5));
	
		
		// Restores the raw pixel scroll offsets saved by onPause. The literal defaults apply only
		// before the first save.
		this.mapView.scrollTo(this.prefs.getInt("PREFS_SCROLL_X",15628), this.prefs.getInt("PREFS_SCROLL_Y",9548));
		
		// Location
			
		this.show_location();
		
	    // Show camp sites
		
		this.show_camp_sites=new ImageButton(this);
		// Left column layout. Buttons share leftMargin 10 and sit at bottom margins 280, 190, 100
		// and 10. That stacks them 90 pixels apart from camp sites at the top down to movie
		// locations at the bottom.
		this.show_camp_sites.setImageDrawable(btn_icon_camp_site);
		
		this.show_camp_sites.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
    	    	// The state is flipped before toggle_views so the rebuild reads the new value.
    	    	// Pressing once selects (dims, shows markers); pressing again clears.
    	    	button.setSelected(!button.isSelected()); // toggle selected state of show_camp_sites button
    	    	toggle_views(button);
    	    		
    	    }
   	    });
		
		// Fresh params for this button; the banner's params object stays with the banner.
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.leftMargin=10;
		
		// Highest button of the left column. Together with ALIGN_PARENT_BOTTOM this is 280 pixels
		// above the bottom edge.
		this.params.bottomMargin = 280;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.show_camp_sites.setLayoutParams(this.params);
		rl.addView(this.show_camp_sites);	
	
		// Show huts
		
		this.show_huts=new ImageButton(this);
		this.show_huts.setImageDrawable(btn_icon_hut);
		
		this.show_huts.setOnClickListener(new ImageButton.OnClickListener() {
    	    @Override
    	    public void onClick(View button) {
    	    	button.setSelected(!button.isSelected()); // toggle selected state of show_huts button
    	    	toggle_views(button);	
    	    	
    	    }
   	    });	    
		
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.leftMargin=10;

		// 90 pixels below the camp-site button.
		this.params.bottomMargin = 190;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.show_huts.setLayoutParams(this.params);		
		rl.addView(this.show_huts);		
		
		// Show holiday parks
				
		this.show_holiday_parks=new ImageButton(this);
		this.show_holiday_parks.setImageDrawable(btn_icon_holiday_park);
		
		this.show_holiday_parks.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {

    	    	button.setSelected(!button.isSelected()); // toggle selected state of show_holiday_parks button
    	    	toggle_views(button);		
    	    } 
   	    });
		
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.leftMargin=10;

		// Third slot of the left column, 100 pixels above the bottom edge.
		this.params.bottomMargin = 100;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.show_holiday_parks.setLayoutParams(this.params);
		rl.addView(this.show_holiday_parks);	
		
		// Show movie locations
		
		this.show_movie_locations=new ImageButton(this);
		this.show_movie_locations.setImageDrawable(btn_icon_movie_location);
		
		this.show_movie_locations.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
    	    	button.setSelected(!button.isSelected()); // toggle selected state of show_movie_locations button
    	    	toggle_views(button);		
    	    }
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.leftMargin=10;

		// Lowest slot of the left column.
		this.params.bottomMargin = 10;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.show_movie_locations.setLayoutParams(this.params);
		rl.addView(this.show_movie_locations);	
			

		// Right column layout. Buttons share rightMargin 10 and sit at bottom margins 370, 280,
		// 190, 100 and 10. The location button is at the top and help at the bottom.
		this.show_location=new ImageButton(this);
		this.show_location.setImageDrawable(btn_icon_person);
		
		this.show_location.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View v) {
    	    	
    	    	// Reads the field at click time, so it acts on whichever overlay toggle_views or
    	    	// show_location created last. The follow mode stays on until the next toggle_views
    	    	// turns it off.
    	    	myLocationOverlay.enableFollowLocation();
    	    
    	    }
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		// Top slot of the right column, 90 pixels above the map-style button.
		this.params.bottomMargin = 370;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.show_location.setLayoutParams(this.params);
		rl.addView(this.show_location);	
					

		// Change map
		
		this.change_map=new ImageButton(this);
		// Uses the same toggle path as the category buttons. Its selected state switches the tile
		// source in toggle_views and also dims the button, then the markers are rebuilt.
		this.change_map.setImageDrawable(btn_icon_map);
		
		this.change_map.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
    	    	button.setSelected(!button.isSelected()); // toggle selected state of change_map button
    	    	toggle_views(button);
    	    }
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		this.params.bottomMargin = 280;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.change_map.setLayoutParams(this.params);
		rl.addView(this.change_map);	
		
		
		// Add location (opens the community page)
		
		this.add_location=new ImageButton(this);
		// Shows the social-network icon and opens a web page rather than adding anything to the
		// map.
		this.add_location.setImageDrawable(btn_icon_facebook);
		
		this.add_location.setOnClickListener(new ImageButton.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
				// ACTION_VIEW with an https URI hands the page to whichever app handles web links.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.community-page.example/"));				
				startActivity(i);
			}
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		this.params.bottomMargin = 190;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.add_location.setLayoutParams(this.params);
		rl.addView(this.add_location);	
		

		// Download map
		
		this.download_map=new ImageButton(this);
		// Not a toggle; the button's selected state and alpha never change.
		this.download_map.setImageDrawable(btn_icon_download_map);
		
		this.download_map.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
    	    	// Downloads tiles for the area on screen now, at the current zoom and deeper
    	    	// levels.
    	    	download_map();	
    	    }
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		this.params.bottomMargin = 100;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.download_map.setLayoutParams(this.params);
		rl.addView(this.download_map);	
		
		// Help
		
		this.show_help=new ImageButton(this);
		// Bottom slot of the right column, level with the movie-location button on the left.
		this.show_help.setImageDrawable(btn_icon_question);
		
		this.show_help.setOnClickListener(new ImageButton.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {					
				// open the help dialog
				
				show_help();
			}
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		this.params.bottomMargin = 10;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.show_help.setLayoutParams(this.params);
		rl.addView(this.show_help);	
	
		
		
		
		// Show the layout
			
		setContentView(rl);
			
	}
	
	/**
	 * Shows the help layout in a plain dialog. The final local lets the inner listener dismiss
	 * that same dialog instance.
	 */
	public void show_help() {
		
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.help);
		dialog.setTitle("CampBuddy New Zealand");
		dialog.show();
		
	    // Looked up after setContentView; the help layout must contain a view with id
	    // cancelButton, or this returns null and the next line throws.
	    Button declineButton = (Button) dialog.findViewById(R.id.cancelButton);
	    
	    declineButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	            
	        }
	    }); 	
		
	}
	
	/**
	 * Caches map tiles with osmdroid's cache manager for the current bounding box. The box and
	 * zoom range are read once when the button is pressed, so panning afterwards does not change
	 * what is downloaded.
	 */
	public void download_map() {
		
	    CacheManager cacheManager = new CacheManager(this.mapView);

	    // cache the visible area from the current zoom level up to three levels deeper
	    int zoomMin = this.mapView.getZoomLevel();
	    // For example, at zoom 5 this requests levels 5 through 8. Each extra level has about four
	    // times as many tiles as the one before, so the download grows quickly with the range.
	    int zoomMax = this.mapView.getZoomLevel()+3 ;
 
	    // The async call returns at once, and the download runs in the background under the cache
	    // manager.
	    cacheManager.downloadAreaAsync(this, mapView.getBoundingBox(), zoomMin, zoomMax);
		
	}
		
	/**
	 * Rebuilds the map from scratch on every button toggle. It stops and drops the old location
	 * overlay, clears all overlays, adds a new location overlay, and dims or undims the pressed
	 * button. Then it adds a new empty clusterer, picks the tile source, and fills the clusterer
	 * from each selected category. If no category is selected, only the location overlay is left.
	 * Markers are recreated each time rather than shown or hidden.
	 */
	public void toggle_views(View button) {
		
		// Follow mode and location updates are turned off on the old overlay before the clear
		// below. Once it leaves the overlay list and the field is replaced, nothing else would
		// stop its updates.
		this.myLocationOverlay.disableFollowLocation();
		// show_location below makes a new overlay, so this one stops its location updates.
		this.myLocationOverlay.disableMyLocation();
		// Removes every overlay, including the old clusterer and its markers, so no duplicates
		// pile up across toggles.
		mapView.getOverlays().clear();
		
		this.show_location();
	
		// Selected buttons are dimmed to 40% opacity, which is the only on-screen sign of the
		// toggle state. Unselected buttons return to full opacity.
		if (button.isSelected()) { 
			button.setAlpha(0.4f);
		} else {
			button.setAlpha(1.0f);
		}
		
			
		// A new clusterer starts empty on every call. The add_* methods below all feed this
		// instance through the poiMarkers field.
		this.poiMarkers = new RadiusMarkerClusterer(this); 
		// The cluster icon is set before any marker is added.
		this.poiMarkers.setIcon(MainActivity.this.bmp_icon_cluster);
		
		// Added after the location overlay that show_location just put in, so it comes later in
		// the overlay list.
		mapView.getOverlays().add(this.poiMarkers);
		
		
		// The tile source is set on every rebuild, not only when change_map is pressed, so it
		// always matches that button's current state.
		if (this.change_map.isSelected()) {// alternative map when change_map is selected
						
			this.mapView.setTileSource(TileSourceFactory.MAPQUESTOSM);	
			
		} else {
			
			this.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE); 
			
		}
	
		// The four category checks run one after another, each independent of the others. Any mix
		// of categories can be shown at once in the same clusterer.
		if (this.show_holiday_parks.isSelected()) { // show holiday parks if selected
  			this.add_all_holiday_parks();

		} 
			
		if (this.show_movie_locations.isSelected()) {// show movie locations if selected
  			this.add_all_movie_locations();

		} 
		
		// Selecting camp sites adds two groups with different icons into the same clusterer.
		if (this.show_camp_sites.isSelected()) {// show camp sites if selected
  			this.add_all_doc_camp_sites();
  			this.add_all_other_camp_sites();

		} 
		
		if (this.show_huts.isSelected()) {// show huts if selected
  			this.add_all_doc_huts();

		} 
		 
 
		
		// Requests a redraw so the new overlays and tile source show without waiting for user
		// input.
		mapView.invalidate(); // refresh map	

		
	}


	// Adds the Department of Conservation campsite markers to the map.
	public void add_all_doc_camp_sites()
	{
		// Each coordinate is given as degrees and decimal minutes. The "S" latitude becomes
		// negative, and the "E" longitude stays positive. For example, 40°49.356' S gives -(40 +
		// 49.356/60) = -40.8226.
		add_doc_camp_site_marker("Totaranui Campsite", "Abel Tasman National Park, end of Totaranui Rd from Takaka", "serviced campsite, fees apply, book in advance in summer", dddmm_to_decimal(40,49.356, "S"), dddmm_to_decimal(173,0.156, "E"));
		add_doc_camp_site_marker("White Horse Hill Campsite", "Aoraki/Mount Cook National Park, end of Hooker Valley Rd", "standard campsite, fees apply", dddmm_to_decimal(43,43.098, "S"), dddmm_to_decimal(170,5.580, "E"));
		add_doc_camp_site_marker("Cascade Creek Campsite", "Milford Road (SH94), Eglinton Valley", "standard campsite, fees apply", dddmm_to_decimal(44,53.820, "S"), dddmm_to_decimal(168,4.740, "E"));
		add_doc_camp_site_marker("Klondyke Corner Campsite", "SH73, south of Arthur's Pass village", "basic campsite, fees apply", dddmm_to_decimal(42,59.400, "S"), dddmm_to_decimal(171,35.400, "E"));
		add_doc_camp_site_marker("Mavora Lakes Campsite", "end of Mavora Lakes Rd", "standard campsite, fees apply", dddmm_to_decimal(45,17.500, "S"), dddmm_to_decimal(168,10.400, "E"));
	}

	// Adds the Department of Conservation hut markers to the map.
	public void add_all_doc_huts()
	{
		add_doc_hut_marker("Luxmore Hut", "Kepler Track", "Great Walk hut, book in advance in season", dddmm_to_decimal(45,23.040, "S"), dddmm_to_decimal(167,37.020, "E"));
		add_doc_hut_marker("Routeburn Falls Hut", "Routeburn Track", "Great Walk hut, book in advance in season", dddmm_to_decimal(44,43.500, "S"), dddmm_to_decimal(168,11.700, "E"));
		add_doc_hut_marker("Mueller Hut", "Aoraki/Mount Cook National Park, via Sealy Tarns Track", "serviced hut, book in advance", dddmm_to_decimal(43,43.248, "S"), dddmm_to_decimal(170,3.900, "E"));
		add_doc_hut_marker("Angelus Hut", "Nelson Lakes National Park, via Robert Ridge Route", "serviced hut, book in advance in season", dddmm_to_decimal(41,53.600, "S"), dddmm_to_decimal(172,45.500, "E"));
		add_doc_hut_marker("Pinnacles Hut", "Coromandel Forest Park, Kauaeranga Valley, via Webb Creek Track", "serviced hut, book in advance", dddmm_to_decimal(37,2.300, "S"), dddmm_to_decimal(175,39.600, "E"));
	}

	// Adds the remaining campsite markers to the map.
	public void add_all_other_camp_sites()
	{

		// Same degrees-and-minutes input as above. An empty second string gives a marker with an
		// empty snippet.
		add_camp_site_marker("Albert Town Camping Area", "near to Albert Town", "7$ per adult, 3.5$ per child upto 15 years, under 5 years free", dddmm_to_decimal(44,40.745, "S"), dddmm_to_decimal(169,11.442, "E"));

		add_camp_site_marker("Wildlife Campsite Benmore Dam", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,35.469, "S"), dddmm_to_decimal(170,11.316, "E"));
		add_camp_site_marker("Wildlife Campsite Loch Laird", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,34.593, "S"), dddmm_to_decimal(170,10.964, "E"));
		add_camp_site_marker("Wildlife Campsite Boat Harbour", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,36.239, "S"), dddmm_to_decimal(170,12.097, "E"));
		add_camp_site_marker("Wildlife Campsite Parsons Rock", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,37.033, "S"), dddmm_to_decimal(170,14.104, "E"));
		add_camp_site_marker("Mc Leans Recreation Area", "Motueka Valley Hwy", "free", dddmm_to_decimal(41,17.311, "S"), dddmm_to_decimal(172,48.433, "E"));
		add_camp_site_marker("Hawkey Lookout", "parking bay on the road, only for Self-Contained Vehicles", "free", dddmm_to_decimal(41,1.405, "S"), dddmm_to_decimal(172,54.48, "E"));
		add_camp_site_marker("Campsite", "parking bay on the road, only for Self-Contained Vehicles", "free", dddmm_to_decimal(39,13.463, "S"), dddmm_to_decimal(175,32.461, "E"));
		add_camp_site_marker("Crown Range Summit", "parking bay on the road with a scenic lookout, only for Self-Contained Vehicles", "free", dddmm_to_decimal(44,59.536, "S"), dddmm_to_decimal(168,56.335, "E"));
		add_camp_site_marker("Monkey Island Campsite", "", "free", dddmm_to_decimal(46,18.046, "S"), dddmm_to_decimal(167,43.642, "E"));
		add_camp_site_marker("Clifden Suspension Bridge Campsite", "", "free, no vehicle access - tents only", dddmm_to_decimal(46,1.756, "S"), dddmm_to_decimal(167,42.923, "E"));


	}


	/**
	 * Currently adds only the one group below, which is the group with its own icon.
	 */
	public void add_all_holiday_parks() {
		add_all_holiday_parks_top10();
	}

	/**
	 * Unlike the other groups, these coordinates are already decimal degrees, with south given as
	 * a negative latitude. No conversion is needed.
	 */
	public void add_all_holiday_parks_top10() {
		// The third argument packs rating, phone numbers, mail, and web address into one free-text
		// string, shown as the marker's sub-description.
		add_holiday_park_top10_marker("Top10 Holiday Park Fairlie", "Fairlie", "Rating: 4, Contact: +64 3 685 8375 / 0800 324 754, E-Mail: relax@fairlietop10.co.nz, Website: http://www.fairlietop10.co.nz", -44.097448, 170.831952);
		add_holiday_park_top10_marker("Top10 Holiday Park Cromwell", "Cromwell", "Rating: 4,5, Contact: +64 3 445 0164 / 0800 107 275, E-Mail: info@cromwellholidaypark.co.nz, Website: http://www.cromwellholidaypark.co.nz", -45.038817, 169.215079);
		add_holiday_park_top10_marker("Top10 Holiday Park Oamaru", "Oamaru", "Rating: 4, Contact: + 64 3 434 7666 / 0800 280 202, E-Mail: info@oamarutop10.co.nz, Website: http://www.oamarutop10.co.nz", -45.097367, 170.956085);
		add_holiday_park_top10_marker("Top10 Holiday Park Waitomo", "Waitomo", "Rating: 5, Contact: +64 7 878 7639 / 0508 498 666, E-Mail: stay@waitomopark.co.nz, Website: http://www.waitomopark.co.nz", -38.260340, 175.109861);
		add_holiday_park_top10_marker("Top10 Holiday Park Aaron Lodge", "Dunedin", "Rating: 4, Contact: +64 3 476 4725 / 0800 879 227, E-Mail: stay@aaronlodge.co.nz, Website: http://www.aaronlodgetop10.co.nz", -45.868833, 170.474939);
		add_holiday_park_top10_marker("Top10 Holiday Park Orewa Beach", "Orewa Beach", "Rating: 4,5, Contact: +64 9 426 5832 / 0800 673 921, E-Mail: obhpark@aucklandcouncil.govt.nz, Website: http://www.orewabeachtop10.co.nz", -36.596494, 174.699287);
		add_holiday_park_top10_marker("Top10 Holiday Park Ohakune", "Ohakune", "Rating: 4,5, Contact: +64 6 385 8561 / 0800 825 825, E-Mail: info@ohakune.net.nz, Website: http://www.ohakune.net.nz", -39.417289, 175.395114);
		add_holiday_park_top10_marker("Top10 Holiday Park Waihi Beach", "Waihi Beach", "Rating: 5, Contact: +64 7 863 5504 / 0800 924 448, E-Mail: info@waihibeach.com, Website: http://waihibeach.com", -37.398166, 175.937153);
		add_holiday_park_top10_marker("Top10 Holiday Park Hanmer Springs", "Hanmer Springs", "Rating: 4, Contact: +64 3 315 7113 / 0800 904 545, E-Mail: stay@hanmerspringstop10.co.nz, Website: http://www.hanmerspringstop10.co.nz", -42.528055, 172.829443);
		add_holiday_park_top10_marker("Top10 Holiday Park Pohara Beach", "Pohara Beach", "Rating: 4,5, Contact: +64 3 525 9500 / 0800 764 272, E-Mail: info@poharatop10.co.nz, Website: http://www.poharabeach.com", -40.833308, 172.884679);
		add_holiday_park_top10_marker("Top10 Holiday Park Invercargill", "Invercargill", "Rating: 4,5, Contact: +64 3 215 9032 / 0800 486 873, E-Mail: info@invercargilltop10.co.nz, Website: http://www.invercargilltop10.co.nz", -46.364337, 168.356293);
		add_holiday_park_top10_marker("Top10 Holiday Park Picton", "Picton", "Rating: 5, Contact: +64 3 573 7212 / 0800 277 444, E-Mail: enquiries@pictontop10.co.nz, Website: http://www.pictontop10.co.nz", -41.288965, 174.014436);
		add_holiday_park_top10_marker("Top10 Holiday Park Motueka", "Motueka", "Rating: 5, Contact: +64 3 528 7189 / 0800 668 835, E-Mail: info@motuekatop10.co.nz, Website: http://www.motuekatop10.co.nz", -41.104448, 173.013515);
		add_holiday_park_top10_marker("Top10 Holiday Park Wanaka", "Wanaka", "Rating: 4, Contact: +64 3 443 7360 / 0508 926 252, E-Mail: info@wanakatop10.co.nz, Website: http://www.wanakatop10.co.nz", -44.698983, 169.100854);
		add_holiday_park_top10_marker("Top10 Holiday Park Wellington", "Wellington", "Rating: 4,5, Contact: +64 4 5685913 / 0800 948 686, E-Mail: info@wellingtontop10.co.nz, Website: http://www.wellingtontop10.co.nz", -41.236475, 174.909078);
		add_holiday_park_top10_marker("Top10 Holiday Park Shotover", "Queenstown - Shotover", "Rating: 4,5, Contact: +64 3 442 9306 / 0800 462 267, E-Mail: stay@shotoverholidaypark.co.nz, Website: http://www.shotoverholidaypark.co.nz", -44.984679, 168.677012);
		add_holiday_park_top10_marker("Top10 Holiday Park Papamoa Beach", "Papamoa Beach", "Rating: 5, Contact: +64 7 572 0816 / 0800 232 243, E-Mail: resort@papamoabeach.co.nz, Website: http://www.papamoabeach.co.nz", -37.696615, 176.284229);
		add_holiday_park_top10_marker("Top10 Holiday Park Whatuwhiwhi", "Whatuwhiwhi", "Rating: 4,5, Contact: +64 9 408 7202 / 0800 142 444, E-Mail: whatuwhiwhi@xtra.co.nz, Website: http://www.whatuwhiwhitop10.co.nz", -34.874929, 173.390028);
		add_holiday_park_top10_marker("Top10 Holiday Park Hastings", "Hastings", "Rating: 4,5, Contact: +64 6 878 6692 / 0508 427 846, E-Mail: info@hastingstop10.co.nz, Website: http://www.hastingstop10.co.nz", -39.649336, 176.860732);
		add_holiday_park_top10_marker("Top10 Holiday Park Coromandel", "Coromandel", "Rating: 4,5, Contact: +64 7 866 8830 / 0800 267 646, E-Mail: info@coromandeltop10.co.nz, Website: http://www.coromandeltop10.co.nz", -36.755949, 175.500906);
		add_holiday_park_top10_marker("Top10 Holiday Park Rotorua", "Rotorua - City", "Rating: 5, Contact: +64 7 348 1886 / 0800 223 267, E-Mail: stay@rotoruatop10.co.nz, Website: http://www.rotoruatop10.co.nz", -38.136621, 176.240951);
		add_holiday_park_top10_marker("Top10 Holiday Park Christchurch", "Christchurch", "Rating: 5, Contact: +64 3 352 9176 / 0800 396 323, E-Mail: stay@christchurchtop10.co.nz, Website: http://www.christchurchtop10.co.nz", -43.490728, 172.617939);
		add_holiday_park_top10_marker("Top10 Holiday Park Orere Point", "Orere Point", "Rating: 4, Contact: +64 9 292 2774 / 0800 391 905, E-Mail: orerepoint@xtra.co.nz, Website: http://www.orerepointholidaypark.co.nz", -36.959323, 175.243585);
		add_holiday_park_top10_marker("Top10 Holiday Park New Plymouth", "New Plymouth", "Rating: 4,5, Contact: +64 6 758 2566 / 0800 758 256, E-Mail: info@nptop10.co.nz, Website: http://www.nptop10.co.nz", -39.046165, 174.107208);
		add_holiday_park_top10_marker("Top10 Holiday Park Omarama", "Omarama", "Rating: 4, Contact: +64 3 438 9875 / 0800 662 726, E-Mail: stay@omaramatop10.co.nz, Website: http://www.omaramatop10.co.nz", -44.487746, 169.964196);
		add_holiday_park_top10_marker("Top10 Holiday Park Ohope Beach", "Ohope Beach", "Rating: 4,5, Contact: +64 7 312 4460 / 0800 264 673, E-Mail: enquiries@ohopebeach.co.nz, Website: http://www.ohopebeach.co.nz", -37.982968, 177.111937);
		add_holiday_park_top10_marker("Top10 Holiday Park Whangarei", "Whangarei", "Rating: 4,5, Contact: +64 9 437 6856 / 0800 455 488, E-Mail: stay@whangareitop10.co.nz, Website: http://www.whangareitop10.co.nz", -35.711379, 174.328498);
		add_holiday_park_top10_marker("Top10 Holiday Park Shelly Beach", "Coromandel - Shelly Beach", "Rating: 4,5, Contact: +64 7 866 8988 / 0800 424 655, E-Mail: shelly@world-net.co.nz, Website: http://www.shellybeachcoromandel.co.nz", -36.734947, 175.482934);
		add_holiday_park_top10_marker("Top10 Holiday Park Kaikoura", "Kaikoura", "Rating: 5, Contact: +64 3 319 5362 / 0800 363 638, E-Mail: reception@kaikouratop10.co.nz, Website: http://www.kaikouratop10.co.nz", -42.396238, 173.679739);
		add_holiday_park_top10_marker("Top10 Holiday Park Blenheim", "Blenheim", "Rating: 4,5, Contact: +64 3 5783667 / 0800 268 666, E-Mail: stay@blenheimtop10.co.nz, Website: http://blenheimtop10.co.nz", -41.501977, 173.961152);
		add_holiday_park_top10_marker("Top10 Holiday Park Franz Josef", "Franz Josef", "Rating: 5, Contact: +64 3 7520735 / 0800 467 897, E-Mail: info@franzjoseftop10.co.nz, Website: http://www.franzjoseftop10.co.nz", -43.373076, 170.181357);
		add_holiday_park_top10_marker("Top10 Holiday Park Te Anau", "Te Anau", "Rating: 5, Contact: +64 3 249 7462 / 0800 249 746, E-Mail: fivestar@teanautop10.co.nz, Website: http://www.teanautop10.co.nz", -45.414834, 167.708591);
		add_holiday_park_top10_marker("Top10 Holiday Park Hot Water Beach", "Hot Water Beach", "Rating: 4,5, Contact: +64 7 866 3116 / 0800 246 823, E-Mail: info@hotwaterbeachtop10.co.nz, Website: http://www.hotwaterbeachtop10.co.nz", -36.890570, 175.821290);
		add_holiday_park_top10_marker("Top10 Holiday Park Timaru", "Timaru", "Rating: 4,5, Contact: +64 3 684 7690 / 0800 242 121, E-Mail: topten@timaruholidaypark.co.nz, Website: http://www.timaruholidaypark.co.nz", -44.384220, 171.231698);
		add_holiday_park_top10_marker("Top10 Holiday Park Haast River", "Haast", "Rating: 4, Contact: +64 3 750 0020 / 0800 624 847, E-Mail: info@haasttop10.co.nz, Website: http://www.haasttop10.co.nz", -43.881107, 169.042437);
		add_holiday_park_top10_marker("Top10 Holiday Park Fox Glacier", "Fox Glacier", "Rating: 4,5, Contact: +64 3 751 0821 / 0800 154 366, E-Mail: info@fghp.co.nz, Website: http://fghp.co.nz", -43.463810, 170.008455);
		add_holiday_park_top10_marker("Top10 Holiday Park Seal Colony", "Westport", "Rating: 4,5, Contact: +64 3 789 8002 / 0508 937 876, E-Mail: holiday@top10westport.co.nz, Website: http://www.top10westport.co.nz", -41.749161, 171.556341);
		add_holiday_park_top10_marker("Top10 Holiday Park Greymouth Seaside", "Greymouth", "Rating: 4,5, Contact: +64 3 768 6618 / 0800 867 104, E-Mail: info@top10greymouth.co.nz, Website: http://www.top10greymouth.co.nz", -42.467332, 171.187744);
		add_holiday_park_top10_marker("Top10 Holiday Park Whanganui River", "Wanganui", "Rating: 4,5, Contact: +64 6 343 8402 / 0800 272 664, E-Mail: info@wrivertop10.co.nz, Website: http://www.wrivertop10.co.nz", -39.894577, 175.089304);
		add_holiday_park_top10_marker("Top10 Holiday Park Akaroa", "Akaroa", "Rating: 4, Contact: +64 3 3047471 / 0800 727 525, E-Mail: akaroa.holidaypark@xtra.co.nz, Website: http://www.akaroa-holidaypark.co.nz", -43.796529, 172.971198);
		add_holiday_park_top10_marker("Top10 Holiday Park Queenstown", "Queenstown - Creeksyde", "Rating: 5, Contact: + 64 3 442 9447 / Freephone 0800 786 222, E-Mail: creeksyde@camp.co.nz, Website: http://www.camp.co.nz", -45.025934, 168.660403);
		add_holiday_park_top10_marker("Top10 Holiday Park Martinborough", "Martinborough", "Rating: 4,5, Contact: +64 6 306 8946 / 0800 780 909, E-Mail: office@martinboroughtop10.co.nz, Website: http://www.martinboroughtop10.co.nz", -41.216225, 175.451692);
		add_holiday_park_top10_marker("Top10 Holiday Park Blue Lake", "Rotorua - Blue Lake", "Rating: 4,5, Contact: +64 7 362 8120 / 0800 808 292, E-Mail: info@bluelaketop10.co.nz, Website: http://www.bluelaketop10.co.nz", -38.187142, 176.332463);
		add_holiday_park_top10_marker("Top10 Holiday Park Waikanae Beach", "Gisborne", "Rating: 4,5, Contact: +64 6 867 5634 / 0800 867 563, E-Mail: info@waikanaebeachtop10.co.nz, Website: http://www.gisborneholidaypark.co.nz", -38.670666, 178.018087);
		add_holiday_park_top10_marker("Top10 Holiday Park Lake Taupo", "Taupo", "Rating: 5, Contact: +64 7 378 6860 / 0800 332 121, E-Mail: office@taupotop10.co.nz, Website: http://www.taupotop10.co.nz", -38.675476, 176.098791);
		add_holiday_park_top10_marker("Top10 Holiday Park Russell", "Russell", "Rating: 4,5, Contact: +64 9 403 7826 / 0800 148671, E-Mail: info@russelltop10.co.nz, Website: http://russelltop10.co.nz", -35.258959, 174.124909);
		add_holiday_park_top10_marker("Top10 Holiday Park Kauri Coast", "Kauri Coast", "Rating: 4,5, Contact: +64 9 439 0621 / 0800 807 200, E-Mail: info@kauricoasttop10.co.nz, Website: http://www.kauricoasttop10.co.nz/", -35.750457, 173.673753);
		add_holiday_park_top10_marker("Top10 Holiday Park Richmond", "Nelson", "Rating: 4,5, Contact: +64 3 544 5218 / 0800 250 218, E-Mail: richmondmotel@xtra.co.nz, Website: http://www.nelsontop10.co.nz", -41.339511, 173.177302);
	}

 
	
	/**
	 * Mixes three coordinate forms: degrees-minutes-seconds for the first entry, degrees and
	 * decimal minutes for most, and plain decimal degrees for the last. Several entries share a
	 * title, and each call still adds its own marker.
	 */
	public void add_all_movie_locations() {
            // 37°51'29" S gives 37 + 51/60 + 29/3600 = 37 + 0.85 + 0.008056 = 37.858056, negated
            // to -37.858056.
            add_movie_location_marker("LotR - Hobbiton", "", "Hobbit houses and Party Tree.", dddmmss_to_decimal(37,51,29, "S"), dddmmss_to_decimal(175,40,53, "E"));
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
	    // Plain decimal coordinates with the sign already applied, so no converter is called.
	    add_movie_location_marker("LotR - The Wega Cave Workshop", "Kaitoke Regional Park, turn off SH2", "Weapon, Arts and Models Production for the Lord of the Rings and Hobbit Trilogy. You can view weapons and models in a (free) museum and take (not free) tour through the workshop.", -41.306433, 174.824358);
	}
	
	/**
	 * Creates and registers a new location overlay; it does not reuse the existing one. Callers
	 * that replace an overlay must disable the old one first, as toggle_views does. Location
	 * updates start at once, but the map does not follow the user until the location button is
	 * pressed.
	 */
	public void show_location() {
            myLocationOverlay = new MyLocationNewOverlay(this, mapView);
            myLocationOverlay.enableMyLocation();
            // Following is off by default, so showing the position does not pull the map away from
            // where the user has scrolled.
            myLocationOverlay.disableFollowLocation();
            // Also draws the accuracy circle around the reported position.
            myLocationOverlay.setDrawAccuracyEnabled(true);
            // Added straight to the map's overlay list, not into the clusterer, so it never
            // clusters with the markers.
            mapView.getOverlays().add(myLocationOverlay);
	}
	
	/**
	 * One of five near-identical marker builders that differ only in icon. Each builds a marker
	 * from title, snippet, sub-description, and decimal latitude and longitude. Each adds it to
	 * poiMarkers, which must already exist, and not to the map directly.
	 */
	public void add_doc_camp_site_marker(String theTitle, String theSnippets, String theSubDescription, double lat, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_doc_camp_site);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new GeoPoint(lat, lon));
		// Anchored at the bottom center, so the point at the bottom middle of the icon sits on the
		// coordinate rather than the icon's center.
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		// The clusterer, not the map, owns the marker. It is dropped with the clusterer on the
		// next toggle_views.
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker but with the plain camp-site icon.
	 */
	public void add_camp_site_marker(String theTitle, String theSnippets, String theSubDescription, double lat, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_camp_site);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new GeoPoint(lat, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker but with the hut icon.
	 */
	public void add_doc_hut_marker(String theTitle, String theSnippets, String theSubDescription, double lat, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_hut);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new GeoPoint(lat, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker but with the holiday-park icon that has its own variant.
	 * The plain holiday-park icon loaded in onCreate is not used by any marker here.
	 */
	public void add_holiday_park_top10_marker(String theTitle, String theSnippets, String theSubDescription, double lat, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_holiday_park_top10);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new GeoPoint(lat, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Same as add_doc_camp_site_marker but with the movie-location icon.
	 */
	public void add_movie_location_marker(String theTitle, String theSnippets, String theSubDescription, double lat, double lon) {
		Marker startMarker = new Marker(mapView);
		startMarker.setIcon(icon_movie_location);
		startMarker.setTitle(theTitle);
		startMarker.setSnippet(theSnippets);
		startMarker.setSubDescription(theSubDescription);
		startMarker.setPosition(new GeoPoint(lat, lon));
		startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
		poiMarkers.add(startMarker);
	}
	
	/**
	 * Converts degrees, minutes, and seconds to decimal degrees. Minutes and seconds are not
	 * range-checked, so values such as 75 minutes just add 1.25 degrees.
	 */
	public double dddmmss_to_decimal(double degree, double minute, double second, String hemisphere) {
            // Sums degree + minute/60 + second/3600. For example, 175°40'53" gives 175 + 0.666667
            // + 0.014722 = 175.681389.
            double result = (minute/60) + (degree) + (second/3600);
            // Only an exact "S" negates the result; any other letter, including "W", leaves it
            // positive. A null hemisphere throws from contentEquals.
            if("S".contentEquals(hemisphere)) {result = result*(-1);}
            return result;
	}
	
	/**
	 * Converts degrees and decimal minutes to decimal degrees, with the same hemisphere rule as
	 * the seconds form.
	 */
	public double dddmm_to_decimal(double degree, double minute_minute, String hemisphere) {
            // For example, 170°5.580' gives 170 + 5.580/60 = 170.093. With "S", 43°43.098' gives
            // -43.7183.
            double result = degree + (minute_minute/60);
            // Only an exact "S" negates the result, the same rule as in dddmmss_to_decimal.
            if("S".contentEquals(hemisphere)) {result = result*(-1);}
            return result;
	}
	
	/**
	 * Reverses onPause. It shows and resumes the banner with a fresh ad load, and restarts
	 * location updates. myLocationOverlay is always set by this point, because onCreate calls
	 * show_location before the first onResume.
	 */
	@Override
        public void onResume() {
            // The banner is reset to black and VISIBLE here because the failure listener may have
            // hidden it. Every resume tries a new load.
            if (adView != null) {
                adView.setBackgroundColor(Color.parseColor("#000000"));
                adView.setVisibility(View.VISIBLE);
                adView.resume();
                adView.loadAd(adRequest);
            }
            // Acts on the current overlay, which may be one that toggle_views made after onCreate.
            myLocationOverlay.enableMyLocation();
            super.onResume();
	}
	
	/**
	 * Pauses the banner, stops location updates, and saves the map state before the activity
	 * leaves the foreground.
	 */
	@Override
        public void onPause() {
            // The null check guards only the banner. The overlay and map calls below assume
            // onCreate has finished.
            if (adView != null) {adView.pause();}
            myLocationOverlay.disableMyLocation();
            // Saves scroll X, scroll Y, and zoom under the keys that onCreate reads back.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("PREFS_SCROLL_X", mapView.getScrollX());
            edit.putInt("PREFS_SCROLL_Y", mapView.getScrollY());
            edit.putInt("PREFS_ZOOM_LEVEL", mapView.getZoomLevel());
            // commit writes to storage synchronously, so the values are stored before onPause
            // returns.
            edit.commit();
            super.onPause();
	}
	
	/**
	 * The ad view is destroyed before the superclass call so its resources go before the activity
	 * ends.
	 */
	@Override
        public void onDestroy() {
            if (adView != null) {adView.destroy();}
            super.onDestroy(); 
		
	}
	
	/**
	 * Shows the cookie notice on every start until its button has been pressed once.
	 */
	@Override
        public void onStart() 
        {
            super.onStart();
            // A different preferences file from the map state in prefs. It holds only the
            // first-run flag.
            final SharedPreferences settings = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
            // Missing flag means first run, so it defaults to true. The flag becomes false only
            // through the dialog button. Dismissing the dialog any other way, such as the back
            // key, leaves it true and the notice shows again on the next start.
            if(settings.getBoolean("isFirstRun", true))
            {
                new AlertDialog.Builder(this).setTitle("CampBuddy uses cookies for ads").setMessage("By continuing, you consent to the use of cookies. You see this message only once.")
                .setPositiveButton("Close message",new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        // The flag is written only when the user presses the button, and commit
                        // stores it synchronously.
                        settings.edit().putBoolean("isFirstRun", false).commit();
                    }
                    
                }).show();
            }
        }
}
