package de.pelvafen.CampBuddyNewZealand;

public final class R {
    public static final class attr {}
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int add_location=0x7f020000;
        public static final int bonuspack_bubble=0x7f020001;
        public static final int btn_moreinfo=0x7f020002;
        public static final int camp_site=0x7f020003;
        public static final int cluster=0x7f020004;
        public static final int doc_camp_site=0x7f020005;
        public static final int download_map=0x7f020006;
        public static final int facebook=0x7f020007;
        public static final int holiday_park=0x7f020008;
        public static final int holiday_park_top10=0x7f020009;
        public static final int hut=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int map=0x7f02000c;
        public static final int moreinfo_arrow=0x7f02000d;
        public static final int moreinfo_arrow_pressed=0x7f02000e;
        public static final int movie_location=0x7f02000f;
        public static final int person=0x7f020010;
        public static final int question=0x7f020011;
    }
    public static final class id {
        public static final int action_settings=0x7f090017;
        public static final int bubble_description=0x7f090004;
        public static final int bubble_image=0x7f090001;
        public static final int bubble_moreinfo=0x7f090003;
        public static final int bubble_subdescription=0x7f090005;
        public static final int bubble_title=0x7f090002;
        public static final int campGround=0x7f090008;
        public static final int cancelButton=0x7f090016;
        public static final int caravanPark=0x7f09000c;
        public static final int changemap=0x7f090012;
        public static final int downloadmap=0x7f090014;
        public static final int help1=0x7f090007;
        public static final int help2=0x7f090009;
        public static final int help2_5=0x7f09000b;
        public static final int help3=0x7f09000d;
        public static final int help4=0x7f09000f;
        public static final int help5=0x7f090011;
        public static final int help6=0x7f090013;
        public static final int help7=0x7f090015;
        public static final int hut=0x7f09000a;
        public static final int icon=0x7f090006;
        public static final int mapview=0x7f090000;
        public static final int movieLocation=0x7f09000e;
        public static final int person=0x7f090010;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bonuspack_bubble=0x7f030001;
        public static final int help=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
