package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int alarm = 2131230897;
        public static final int all_animals = 2131230898;
        public static final int android_phone = 2131230899;
        public static final int animalsplash = 2131230900;
        public static final int app_icon = 2131230901;
        public static final int back = 2131230988;
        public static final int baseline_apps_24 = 2131230989;
        public static final int baseline_arrow_back_24 = 2131230990;
        public static final int baseline_arrow_downward_24 = 2131230991;
        public static final int baseline_download_24 = 2131230992;
        public static final int baseline_favorite_24 = 2131230993;
        public static final int baseline_favorite_border_24 = 2131230994;
        public static final int baseline_file_download_done_24 = 2131230995;
        public static final int baseline_pause_circle_outline_24 = 2131230996;
        public static final int baseline_play_circle_outline_24 = 2131230997;
        public static final int baseline_privacy_tip_24 = 2131230998;
        public static final int baseline_search_24 = 2131230999;
        public static final int baseline_share_24 = 2131231000;
        public static final int baseline_star_rate_24 = 2131231001;
        public static final int bg_gray = 2131231002;
        public static final int birds = 2131231003;
        public static final int btn_blue_normal = 2131231004;
        public static final int btn_blue_pressed = 2131231005;
        public static final int btn_blue_selector = 2131231006;
        public static final int download = 2131231039;
        public static final int download_folder = 2131231040;
        public static final int downloaded = 2131231041;
        public static final int ic_launcher_background = 2131231054;
        public static final int ic_launcher_foreground = 2131231055;
        public static final int insect = 2131231064;
        public static final int layout_rounded_top_white = 2131231065;
        public static final int message = 2131231240;
        public static final int onboarding_selected_dot_white = 2131231294;
        public static final int onboarding_unselected_dot_white = 2131231295;
        public static final int permission_image = 2131231296;
        public static final int person = 2131231297;
        public static final int pet_animals = 2131231298;
        public static final int play_button_background = 2131231299;
        public static final int round_icon = 2131231300;
        public static final int set_background_sound_dialog = 2131231301;
        public static final int set_button_bg = 2131231302;
        public static final int share = 2131231303;
        public static final int switch_track_selector = 2131231304;
        public static final int wallpaper_icon = 2131231308;
        public static final int wild = 2131231309;
        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131099711;
        public static final int colorPrimary = 2131099730;
        public static final int main = 2131100222;
        public static final int md_black_1000 = 2131100445;
        public static final int md_blue_100 = 2131100446;
        public static final int md_grey_100 = 2131100447;
        public static final int md_grey_600 = 2131100448;
        public static final int md_white_1000 = 2131100449;
        public static final int orange = 2131100507;
        public static final int purple_200 = 2131100516;
        public static final int purple_500 = 2131100517;
        public static final int purple_700 = 2131100518;
        public static final int tab_bg = 2131100531;
        public static final int teal_200 = 2131100532;
        public static final int teal_700 = 2131100533;
        public static final int white = 2131100536;
        public static final int yellow = 2131100537;
        private color() {
        }
    }

    public static final class id {
        public static final int SoundImage = 2131361804;
        public static final int actionSearch = 2131361843;
        public static final int adsLayout = 2131361872;
        public static final int animation_view = 2131361922;
        public static final int appBar = 2131361925;
        public static final int bottomNavigationView = 2131361965;
        public static final int btnNo = 2131361975;
        public static final int btnYes = 2131361976;
        public static final int civIcon = 2131361994;
        public static final int civPlayButton = 2131361995;
        public static final int cvVideo = 2131362019;
        public static final int drawerLayout = 2131362051;
        public static final int framLayout = 2131362096;
        public static final int gp1 = 2131362103;
        public static final int ivAnimalImage = 2131362137;
        public static final int ivAppIcon = 2131362138;
        public static final int ivBack = 2131362139;
        public static final int ivDownload = 2131362140;
        public static final int ivDownloaded = 2131362141;
        public static final int ivFavorite = 2131362142;
        public static final int ivFavorites = 2131362143;
        public static final int ivSet = 2131362144;
        public static final int ivShare = 2131362145;
        public static final int ivShared = 2131362146;
        public static final int layout_ads = 2131362151;
        public static final int layout_continue = 2131362152;
        public static final int layout_permission = 2131362153;
        public static final int llAlarm = 2131362164;
        public static final int llBackContent = 2131362165;
        public static final int llContactRingtone = 2131362166;
        public static final int llEmplty = 2131362167;
        public static final int llNotification = 2131362168;
        public static final int llRingtone = 2131362169;
        public static final int llSoundDialog = 2131362170;
        public static final int load = 2131362171;
        public static final int loadingData = 2131362172;
        public static final int loading_progress = 2131362173;
        public static final int navBirds = 2131362424;
        public static final int navFavorite = 2131362425;
        public static final int navInsects = 2131362435;
        public static final int navMoreApps = 2131362426;
        public static final int navPetAnimals = 2131362427;
        public static final int navPrivacyPolicy = 2131362428;
        public static final int navRateUs = 2131362429;
        public static final int navShare = 2131362430;
        public static final int navWallPaper = 2131362431;
        public static final int navWildsAnimals = 2131362432;
        public static final int navallAnimals = 2131362433;
        public static final int navigationView = 2131362434;
        public static final int progress = 2131362492;
        public static final int progressBar = 2131362493;
        public static final int rivImage = 2131362513;
        public static final int rlFunctionShow = 2131362514;
        public static final int rlPlay = 2131362515;
        public static final int rlProgessBar = 2131362516;
        public static final int rlSoundWave = 2131362517;
        public static final int rvAllAnimals = 2131362520;
        public static final int rvFavorite = 2131362521;
        public static final int rvWallPaper = 2131362522;
        public static final int switch_permission = 2131362590;
        public static final int titles = 2131362627;
        public static final int toolBar = 2131362629;
        public static final int toolbar = 2131362630;
        public static final int tvAnimalName = 2131362642;
        public static final int tvAppName = 2131362643;
        public static final int tvExit = 2131362644;
        public static final int tvRateText = 2131362645;
        public static final int tvTitle = 2131362646;
        public static final int tv_title = 2131362647;
        public static final int viewPager = 2131362655;
        public static final int viewPagerLayout = 2131362656;
        public static final int webView = 2131362665;
        private id() {
        }
    }

    public static final class layout {
        public static final int activity_contect = 2131558428;
        public static final int activity_favorite = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_permission = 2131558431;
        public static final int activity_splash = 2131558432;
        public static final int activity_wall_paper_slider = 2131558433;
        public static final int activity_web_view = 2131558434;
        public static final int fragment_all_animals = 2131558468;
        public static final int fragment_animal_wall_paper = 2131558469;
        public static final int fragment_birds = 2131558470;
        public static final int fragment_favorite = 2131558471;
        public static final int fragment_insects = 2131558472;
        public static final int fragment_pet_animals = 2131558473;
        public static final int fragment_wild_animals = 2131558474;
        public static final int item_layout_back = 2131558477;
        public static final int item_layout_header_design = 2131558478;
        public static final int item_layout_permission_dialog = 2131558479;
        public static final int item_layout_sound = 2131558480;
        public static final int item_layout_sound_viewpager = 2131558481;
        public static final int item_layout_wallpaper = 2131558482;
        private layout() {
        }
    }

    public static final class menu {
        public static final int all_animal_menu = 2131689472;
        public static final int main_menu = 2131689474;
        public static final int navigation_menu = 2131689476;
        private menu() {
        }
    }

    public static final class raw {
        public static final int hand = 2131820548;
        public static final int sound_wave = 2131820550;
        private raw() {
        }
    }

    public static final class string {
        public static final int AdmobAppid = 2131886080;
        public static final int Close_Drawer = 2131886081;
        public static final int Open_Drawer = 2131886082;
        public static final int allAnimals = 2131886164;
        public static final int app_name = 2131886166;
        public static final int birds = 2131886179;
        public static final int contact = 2131886218;
        public static final int farmAnimals = 2131886247;
        public static final int favorite = 2131886248;
        public static final int gcm_defaultSenderId = 2131886249;
        public static final int google_api_key = 2131886250;
        public static final int google_app_id = 2131886251;
        public static final int google_crash_reporting_api_key = 2131886252;
        public static final int google_storage_bucket = 2131886253;
        public static final int hello_blank_fragment = 2131886254;
        public static final int insects = 2131886257;
        public static final int mammals = 2131886290;
        public static final int petAnimals = 2131886419;
        public static final int project_id = 2131886420;
        public static final int reptiles = 2131886421;
        public static final int wallPaper = 2131886436;
        public static final int waterAnimals = 2131886437;
        public static final int wildAnimals = 2131886439;
        private string() {
        }
    }

    public static final class style {
        public static final int Theme_AnimalSounds = 2131952176;
        public static final int Theme_AnimalSounds_NoActionBar = 2131952177;
        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int provider_paths = 2132082694;
        public static final int text = 2132082695;
        private xml() {
        }
    }
}
