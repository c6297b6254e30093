package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MainActivity extends Activity { 

	     
	RelativeLayout.LayoutParams params;
	/**
	 * This field is static, so every instance of the activity shares the last preferences object
	 * assigned in onCreate.
	 */
	static SharedPreferences prefs;	
	MapView mapView;
	
	MyLocationNewOverlay myLocationOverlay;
	
	AdView adView;
	AdRequest adRequest;
			
	ImageButton show_camp_sites;
	ImageButton show_huts;
	
	ImageButton show_movie_locations; 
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

	Bitmap bmp_icon_cluster;

	RadiusMarkerClusterer poiMarkers;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
			
		RelativeLayout rl = new RelativeLayout(this);

	    prefs = getSharedPreferences("CampBuddy_NewZealand_prefs", Context.MODE_PRIVATE);		
			
	    
	    // Ad
	
	    this.adView = new AdView(this);
	    this.adView.setAdSize(AdSize.BANNER);
	    this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	        
	
	    this.adView.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdFailedToLoad(int errorcode) {
	    		// On failure the banner is made transparent and set to GONE, so the black banner
	    		// area no longer covers the top of the map.
	    		adView.setBackgroundColor(0x00000000);
	    		adView.setVisibility(View.GONE);
	    	}
	    });
	
	    this.adRequest = new AdRequest.Builder().build();
	    this.adView.loadAd(this.adRequest);      
	    
	    
	    
	    // Parameter for adView
	    
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// The height is in raw pixels, not dp. FILL_PARENT overrides the WRAP_CONTENT width passed
		// to the constructor.
		params.height=140;
		params.width=LayoutParams.FILL_PARENT;
		
		this.adView.setBackgroundColor(Color.parseColor("#000000"));
		
		this.adView.setLayoutParams(params);
	
		
		// Draw mapView
		
		this.mapView = new MapView(this, 256);			
		// RelativeLayout draws children in the order they are added, so adding the map first keeps
		// the ad banner on top of it.
		rl.addView(mapView);		
		
		// Draw adView				
		rl.addView(this.adView); 
		
			
		// Load Icons
			
		// Icons for POIs
			        
		this.icon_doc_camp_site=this.getResources().getDrawable(R.drawable.doc_camp_site);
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
		
		// This cast throws a ClassCastException unless R.drawable.cluster decodes to a
		// BitmapDrawable, because the clusterer needs a Bitmap.
		this.bmp_icon_cluster = ((BitmapDrawable) this.icon_cluster).getBitmap();
		
		// Map  
		
		this.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
				
		
		// The user cannot zoom out further than level 4.
		this.mapView.setMinZoomLevel(4);
		
		this.mapView.setClickable(true);			
	
		this.mapView.setBuiltInZoomControls(true);
		this.mapView.setMultiTouchControls(true);
		
		// Zoom 5 is used only when no zoom level has been saved under PREFS_ZOOM_LEVEL.
		this.mapView.getController().setZoom(this.prefs.getInt("PREFS_ZOOM_LEVEL",5));
	
		
		// The two literals are fallbacks used only when no scroll position is stored under these
		// keys.
		this.mapView.scrollTo(this.prefs.getInt("PREFS_SCROLL_X",15628), this.prefs.getInt("PREFS_SCROLL_Y",9548));
		
		// Location
			
		this.show_location();
		
	    // Show camp sites
		
		this.show_camp_sites=new ImageButton(this);
		this.show_camp_sites.setImageDrawable(btn_icon_camp_site);
		
		this.show_camp_sites.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
    	    	// The selected state is flipped before toggle_views runs, so toggle_views sees the
    	    	// state after the click. The same applies to the other toggle buttons.
    	    	button.setSelected(!button.isSelected()); // toggle selected state of show_camp_sites button
    	    	toggle_views(button);
    	    		
    	    }
   	    });
		
		// Each button gets its own LayoutParams instance. Reusing the previous object would change
		// that button's margins too.
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.leftMargin=10;
		
		// The left column is stacked by bottom margin in 90 px steps: 280, 190, 100 and 10 px.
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

		this.params.bottomMargin = 10;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.show_movie_locations.setLayoutParams(this.params);
		rl.addView(this.show_movie_locations);	
			

		this.show_location=new ImageButton(this);
		this.show_location.setImageDrawable(btn_icon_person);
		
		this.show_location.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View v) {
    	    	
    	    	// Following the location lasts only until the next toggle_views call, which turns
    	    	// it off again.
    	    	myLocationOverlay.enableFollowLocation();
    	    
    	    }
   	    });	    
		
	
		this.params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.params.rightMargin=10;

		// The right column continues the same 90 px steps: 370, 280, 190, 100 and 10 px.
		this.params.bottomMargin = 370;
		this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.show_location.setLayoutParams(this.params);
		rl.addView(this.show_location);	
					

		// Change map
		
		this.change_map=new ImageButton(this);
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
		this.add_location.setImageDrawable(btn_icon_facebook);
		
		this.add_location.setOnClickListener(new ImageButton.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.community-page.example/"));				
				// This throws ActivityNotFoundException if no app on the device can handle a web
				// link.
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
		this.download_map.setImageDrawable(btn_icon_download_map);
		
		this.download_map.setOnClickListener(new ImageButton.OnClickListener() {
    		
    	    @Override
    	    public void onClick(View button) {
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
	
	public void show_help() {
		
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.help);
		dialog.setTitle("CampBuddy New Zealand");
		dialog.show();
		
	    // cancelButton must exist in R.layout.help, or setting the listener fails with a
	    // NullPointerException.
	    Button declineButton = (Button) dialog.findViewById(R.id.cancelButton);
	    
	    declineButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	            
	        }
	    }); 	
		
	}
	
	public void download_map() {
		
	    CacheManager cacheManager = new CacheManager(this.mapView);

	    // cache the visible area from the current zoom level up to three levels deeper
	    int zoomMin = this.mapView.getZoomLevel();
	    // This fetches four zoom levels. Each level has four times as many tiles as the one above,
	    // so from zoom 5 it fetches levels 5 to 8, about 1+4+16+64 = 85 times the tile count of
	    // the visible area at level 5.
	    int zoomMax = this.mapView.getZoomLevel()+3 ;
 
	    // The bounding box is read at click time, so only what is on screen then is cached.
	    cacheManager.downloadAreaAsync(this, mapView.getBoundingBox(), zoomMin, zoomMax);
		
	}
		
	public void toggle_views(View button) {
		
		// myLocationOverlay must already be assigned before the first button toggle, or this line
		// throws a NullPointerException.
		this.myLocationOverlay.disableFollowLocation();
		// Every overlay is removed here, so the whole map content is rebuilt below from the
		// selected state of all buttons, not just the clicked one.
		mapView.getOverlays().clear();
		
		this.show_location();
	
		// A selected (active) button is dimmed to 40% opacity, and an unselected one is shown
		// fully opaque.
		if (button.isSelected()) { 
			button.setAlpha((float) 0.4);
		} else {
			button.setAlpha((float) 1.0);
		}
		
			
		// A fresh clusterer is needed on each call because the previous one was dropped with the
		// cleared overlays. Adding markers to the old instance would leave them invisible.
		this.poiMarkers = new RadiusMarkerClusterer(this); 
		this.poiMarkers.setIcon(MainActivity.this.bmp_icon_cluster);
		
		mapView.getOverlays().add(this.poiMarkers);
		
		
		// The tile source is re-applied on every toggle, so switching any POI button also keeps
		// the map style in sync with change_map.
		if (this.change_map.isSelected()) {// alternative map when change_map is selected
						
			// This alternative tile source is used only while change_map is selected. Otherwise
			// the default source is restored.
			this.mapView.setTileSource(TileSourceFactory.MAPQUESTOSM);	
			
		} else {
			
			this.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE); 
			
		}
	
		if (this.show_holiday_parks.isSelected()) { // show holiday parks if selected
  			this.add_all_holiday_parks();

		} 
			
		if (this.show_movie_locations.isSelected()) {// show movie locations if selected
  			this.add_all_movie_locations();

		} 
		
		// The camp-site button covers two marker sets, so it adds both the DOC camp sites and the
		// other camp sites.
		if (this.show_camp_sites.isSelected()) {// show camp sites if selected
  			this.add_all_doc_camp_sites();
  			this.add_all_other_camp_sites();

		} 
		
		if (this.show_huts.isSelected()) {// show huts if selected
  			this.add_all_doc_huts();

		} 
		 
 
		
		mapView.invalidate(); // refresh map	

		
	}
}
