package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;

public class MainActivity extends Activity {
	/**
	 * Only one group of parks is added. A further group would go in its own method, called from
	 * here next to the existing one.
	 */
	public void add_all_holiday_parks() {
		add_all_holiday_parks_top10();
	}

	/**
	 * Each call passes a display title, a location label, one free-text detail string, then
	 * latitude and longitude in decimal degrees. Latitude comes before longitude. Every latitude
	 * here is negative, for the southern hemisphere, and every longitude is positive and east.
	 * Swapping the two would give values like 170.8 as a latitude, which is outside the ±90 range.
	 * New entries should fall inside the span already used: latitude from -34.87 (Whatuwhiwhi) to
	 * -46.36 (Invercargill), and longitude from 167.71 (Te Anau) to 178.02 (Gisborne). Coordinates
	 * carry six decimals. One millionth of a degree of latitude is about 0.11 m, so the points are
	 * given far more finely than a map pin needs.
	 */
	public void add_all_holiday_parks_top10() {
		// The detail string keeps the order Rating, Contact, E-Mail, Website, with fields joined
		// by a comma and a space. Ratings use a decimal comma with no space, so "4,5" means four
		// and a half. If this text is ever split into fields, split on comma-plus-space, not on a
		// bare comma. Otherwise "4,5" falls apart into two fields. Phone numbers list the regular
		// number first and the freephone number after " / ".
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
		// Where a town has more than one park, the label takes the form "Town - Qualifier" so that
		// the labels stay distinct. Examples are the two Queenstown parks and the two Rotorua
		// parks. Coromandel has both a plain label and "Coromandel - Shelly Beach". Any new park
		// in one of these towns needs its own qualifier.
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
		// The detail text is free-form and is not normalised across entries. This one has a space
		// after "+" and a "Freephone" prefix, and other entries run digits together. Anything that
		// reads these strings has to tolerate such variation.
		add_holiday_park_top10_marker("Top10 Holiday Park Queenstown", "Queenstown - Creeksyde", "Rating: 5, Contact: + 64 3 442 9447 / Freephone 0800 786 222, E-Mail: creeksyde@camp.co.nz, Website: http://www.camp.co.nz", -45.025934, 168.660403);
		add_holiday_park_top10_marker("Top10 Holiday Park Martinborough", "Martinborough", "Rating: 4,5, Contact: +64 6 306 8946 / 0800 780 909, E-Mail: office@martinboroughtop10.co.nz, Website: http://www.martinboroughtop10.co.nz", -41.216225, 175.451692);
		add_holiday_park_top10_marker("Top10 Holiday Park Blue Lake", "Rotorua - Blue Lake", "Rating: 4,5, Contact: +64 7 362 8120 / 0800 808 292, E-Mail: info@bluelaketop10.co.nz, Website: http://www.bluelaketop10.co.nz", -38.187142, 176.332463);
		add_holiday_park_top10_marker("Top10 Holiday Park Waikanae Beach", "Gisborne", "Rating: 4,5, Contact: +64 6 867 5634 / 0800 867 563, E-Mail: info@waikanaebeachtop10.co.nz, Website: http://www.gisborneholidaypark.co.nz", -38.670666, 178.018087);
		add_holiday_park_top10_marker("Top10 Holiday Park Lake Taupo", "Taupo", "Rating: 5, Contact: +64 7 378 6860 / 0800 332 121, E-Mail: office@taupotop10.co.nz, Website: http://www.taupotop10.co.nz", -38.675476, 176.098791);
		add_holiday_park_top10_marker("Top10 Holiday Park Russell", "Russell", "Rating: 4,5, Contact: +64 9 403 7826 / 0800 148671, E-Mail: info@russelltop10.co.nz, Website: http://russelltop10.co.nz", -35.258959, 174.124909);
		add_holiday_park_top10_marker("Top10 Holiday Park Kauri Coast", "Kauri Coast", "Rating: 4,5, Contact: +64 9 439 0621 / 0800 807 200, E-Mail: info@kauricoasttop10.co.nz, Website: http://www.kauricoasttop10.co.nz/", -35.750457, 173.673753);
		// The label names the place the park is listed under, not the name in the title. This
		// entry is titled Richmond but labelled Nelson. In the same way, Waikanae Beach is
		// labelled Gisborne and Seal Colony is labelled Westport.
		add_holiday_park_top10_marker("Top10 Holiday Park Richmond", "Nelson", "Rating: 4,5, Contact: +64 3 544 5218 / 0800 250 218, E-Mail: richmondmotel@xtra.co.nz, Website: http://www.nelsontop10.co.nz", -41.339511, 173.177302);
	}
}
