package com.mobile.kalatist;

public final class R {
  private R() {}

  public static final class color {
    public static int addCategoryColor = 2131034139;

    public static int black = 2131034146;

    public static int colorAccent = 2131034159;

    public static int colorErrorMessage = 2131034160;

    public static int colorGreenEnd = 2131034161;

    public static int colorGreenStart = 2131034162;

    public static int colorPrimary = 2131034163;

    public static int colorPrimaryDark = 2131034164;

    public static int colorPrimaryDarkGradient = 2131034165;

    public static int colorRedStart = 2131034166;

    public static int ic_launcher_background = 2131034215;

    public static int textGrey = 2131034758;

    public static int textPrimary = 2131034759;

    public static int transparent = 2131034762;

    public static int white = 2131034763;

    private color() {}
  }

  public static final class drawable {
    public static int background_green_gradient = 2131165306;

    public static int background_primary_dark = 2131165307;

    public static int background_red_gradient = 2131165308;

    public static int bg_rounded_white_progress_dialog = 2131165309;

    public static int border_top_grey = 2131165310;

    public static int button_black_border_rounded = 2131165319;

    public static int button_black_solid_rounded = 2131165320;

    public static int button_fab_grey = 2131165321;

    public static int button_fab_primary = 2131165322;

    public static int button_grey_border_rounded = 2131165323;

    public static int button_primary_border_rounded = 2131165324;

    public static int button_primary_rounded = 2131165325;

    public static int button_white_rounded = 2131165326;

    public static int ic_add = 2131165332;

    public static int ic_arrow_right = 2131165334;

    public static int ic_back = 2131165335;

    public static int ic_check = 2131165336;

    public static int ic_close = 2131165339;

    public static int ic_copy = 2131165340;

    public static int ic_delete = 2131165341;

    public static int ic_edit = 2131165342;

    public static int ic_katalist = 2131165343;

    public static int ic_launcher_background = 2131165345;

    public static int ic_launcher_foreground = 2131165346;

    private drawable() {}
  }

  public static final class id {
    public static int add_word = 2131230791;

    public static int back = 2131230809;

    public static int best_score = 2131230815;

    public static int btn_add_category = 2131230822;

    public static int btn_add_word = 2131230823;

    public static int btn_back = 2131230824;

    public static int btn_copy = 2131230825;

    public static int btn_delete = 2131230826;

    public static int btn_edit = 2131230827;

    public static int btn_negative = 2131230828;

    public static int btn_play_again = 2131230829;

    public static int btn_play_now = 2131230830;

    public static int btn_positive = 2131230831;

    public static int btn_save = 2131230832;

    public static int container = 2131230860;

    public static int content_flipper = 2131230863;

    public static int current_score = 2131230871;

    public static int current_word = 2131230872;

    public static int exit = 2131230916;

    public static int fl_quiz = 2131230931;

    public static int flipper_action = 2131230933;

    public static int flipper_main = 2131230934;

    public static int game_over = 2131230940;

    public static int game_over_best_score = 2131230941;

    public static int game_over_current_score = 2131230942;

    public static int ic_completion = 2131230962;

    public static int img_delete = 2131230969;

    public static int play = 2131231087;

    public static int progressBar = 2131231091;

    public static int recycler_view = 2131231097;

    public static int rl_gameover = 2131231105;

    public static int row_choice = 2131231107;

    public static int text_name = 2131231209;

    public static int time = 2131231216;

    public static int tv_choice_1 = 2131231232;

    public static int tv_choice_2 = 2131231233;

    public static int tv_choice_3 = 2131231234;

    public static int tv_choice_4 = 2131231235;

    public static int tv_complete = 2131231236;

    public static int txt_category = 2131231237;

    public static int txt_message = 2131231238;

    public static int txt_number = 2131231239;

    public static int txt_number_of_words = 2131231240;

    public static int txt_search = 2131231241;

    public static int txt_title = 2131231242;

    public static int txt_word_en = 2131231243;

    public static int txt_word_id = 2131231244;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_category = 2131427356;

    public static int activity_add_word = 2131427357;

    public static int activity_complete = 2131427358;

    public static int activity_insert_word = 2131427359;

    public static int activity_list_category = 2131427360;

    public static int activity_main = 2131427361;

    public static int activity_manage_category = 2131427362;

    public static int activity_play = 2131427363;

    public static int dialog_alert = 2131427380;

    public static int item_list_category = 2131427382;

    public static int item_manage_category = 2131427383;

    public static int item_manage_words = 2131427384;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class raw {
    public static int animation = 2131689472;

    public static int benar = 2131689473;

    public static int hand_clap = 2131689474;

    public static int salah = 2131689475;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131755036;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Katalist = 2131820631;

    public static int BottomTextView = 2131820826;

    public static int CustomProgressBar = 2131820830;

    public static int NewDialog = 2131820851;

    public static int RecyclerTextView = 2131820866;

    public static int Theme_Katalist = 2131821085;

    public static int TransparentDialog = 2131821271;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
