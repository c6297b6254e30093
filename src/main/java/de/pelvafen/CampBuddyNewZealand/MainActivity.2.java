package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;

public class MainActivity extends Activity 
{
	// Adds the remaining campsite markers to the map.
	public void add_all_other_camp_sites()
	{

		// Each call passes name, directions, price text, then latitude and longitude. Coordinates
		// are given as whole degrees, decimal minutes and a hemisphere letter; every minutes value
		// here stays below 60.
		add_camp_site_marker("Albert Town Camping Area", "near to Albert Town", "7$ per adult, 3.5$ per child upto 15 years, under 5 years free", dddmm_to_decimal(44,40.745, "S"), dddmm_to_decimal(169,11.442, "E"));

		// The four Wildlife Campsites repeat the same directions and price text, so a price change
		// has to be made on each line.
		add_camp_site_marker("Wildlife Campsite Benmore Dam", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,35.469, "S"), dddmm_to_decimal(170,11.316, "E"));
		add_camp_site_marker("Wildlife Campsite Loch Laird", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,34.593, "S"), dddmm_to_decimal(170,10.964, "E"));
		add_camp_site_marker("Wildlife Campsite Boat Harbour", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,36.239, "S"), dddmm_to_decimal(170,12.097, "E"));
		add_camp_site_marker("Wildlife Campsite Parsons Rock", "turn off SH83", "8 per adult, 15 per family (2 adult, 2 child)", dddmm_to_decimal(44,37.033, "S"), dddmm_to_decimal(170,14.104, "E"));
		add_camp_site_marker("Mc Leans Recreation Area", "Motueka Valley Hwy", "free", dddmm_to_decimal(41,17.311, "S"), dddmm_to_decimal(172,48.433, "E"));
		add_camp_site_marker("Hawkey Lookout", "parking bay on the road, only for Self-Contained Vehicles", "free", dddmm_to_decimal(41,1.405, "S"), dddmm_to_decimal(172,54.48, "E"));
		add_camp_site_marker("Campsite", "parking bay on the road, only for Self-Contained Vehicles", "free", dddmm_to_decimal(39,13.463, "S"), dddmm_to_decimal(175,32.461, "E"));
		add_camp_site_marker("Crown Range Summit", "parking bay on the road with a scenic lookout, only for Self-Contained Vehicles", "free", dddmm_to_decimal(44,59.536, "S"), dddmm_to_decimal(168,56.335, "E"));
		// An empty string stands where no directions are given.
		add_camp_site_marker("Monkey Island Campsite", "", "free", dddmm_to_decimal(46,18.046, "S"), dddmm_to_decimal(167,43.642, "E"));
		add_camp_site_marker("Clifden Suspension Bridge Campsite", "", "free, no vehicle access - tents only", dddmm_to_decimal(46,1.756, "S"), dddmm_to_decimal(167,42.923, "E"));


	}
}
