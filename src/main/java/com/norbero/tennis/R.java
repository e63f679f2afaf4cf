package com.norbero.tennis;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int dark_grey = 0x7f050030;

    public static int green_accent = 0x7f05005f;

    public static int light_blue_tint = 0x7f050062;

    public static int light_grey = 0x7f050063;

    public static int light_red_background = 0x7f050064;

    public static int medium_grey = 0x7f0502bc;

    public static int orange_accent = 0x7f0502f6;

    public static int red_error = 0x7f0502ff;

    public static int white = 0x7f050310;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 0x7f060091;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_circle_filled = 0x7f07007a;

    public static int bg_circle_outline = 0x7f07007b;

    public static int bg_dialog_input_field = 0x7f07007c;

    public static int bg_drink_btn = 0x7f07007d;

    public static int bg_edit_text_field = 0x7f07007e;

    public static int bg_nav_active = 0x7f07007f;

    public static int bg_orange_button_rounded = 0x7f070080;

    public static int bg_search_bar = 0x7f070081;

    public static int bg_slot_blocked = 0x7f070082;

    public static int bg_slot_deleted = 0x7f070083;

    public static int bg_slot_free = 0x7f070084;

    public static int bg_slot_own_reserved = 0x7f070085;

    public static int bg_slot_reserved = 0x7f070086;

    public static int bg_time_indicator = 0x7f070087;

    public static int crown = 0x7f070090;

    public static int getraenkeheim = 0x7f070096;

    public static int home = 0x7f070097;

    public static int ic_arrow_left = 0x7f070099;

    public static int ic_arrow_right = 0x7f07009a;

    public static int ic_burger = 0x7f07009b;

    public static int ic_launcher_background = 0x7f0700a5;

    public static int ic_launcher_foreground = 0x7f0700a6;

    public static int ic_trainer_vec = 0x7f0700af;

    public static int ic_trash_outline = 0x7f0700b0;

    public static int mail = 0x7f0700bd;

    public static int pfeillinks = 0x7f0700fb;

    public static int pfeilrechts = 0x7f0700fc;

    public static int posteingangbutton = 0x7f0700fd;

    public static int poweroff = 0x7f0700fe;

    public static int rounded_button = 0x7f0700ff;

    public static int tennis = 0x7f070100;

    public static int tennisplatzneu = 0x7f070101;

    public static int tennisplatzvogel = 0x7f070102;

    public static int trainer = 0x7f070106;

    public static int trainerbutton = 0x7f070107;

    public static int vorstandbutton = 0x7f070108;

    public static int water_bottle = 0x7f070109;

    public static int wechseln = 0x7f07010a;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment = 0x7f080005;

    public static int SecondFragment = 0x7f08000d;

    public static int action_FirstFragment_to_SecondFragment = 0x7f080035;

    public static int action_SecondFragment_to_FirstFragment = 0x7f080036;

    public static int action_settings = 0x7f080047;

    public static int actvClubSearch = 0x7f08004b;

    public static int actvReceiver = 0x7f08004c;

    public static int billingCard = 0x7f080067;

    public static int bottomNavContainer = 0x7f08006a;

    public static int btnAddMemberManually = 0x7f08006f;

    public static int btnAllClubsList = 0x7f080070;

    public static int btnBilling = 0x7f080071;

    public static int btnDelete = 0x7f080072;

    public static int btnDeleteClub = 0x7f080073;

    public static int btnDeleteMember = 0x7f080074;

    public static int btnDeleteSelected = 0x7f080075;

    public static int btnDevSimulate = 0x7f080076;

    public static int btnEditClub = 0x7f080077;

    public static int btnEditTrainerData = 0x7f080078;

    public static int btnFinishRegistration = 0x7f080079;

    public static int btnGuestPaypal = 0x7f08007a;

    public static int btnGuestTransfer = 0x7f08007b;

    public static int btnMakeTrainer = 0x7f08007c;

    public static int btnMarkPaid = 0x7f08007d;

    public static int btnMemberList = 0x7f08007e;

    public static int btnMinus = 0x7f08007f;

    public static int btnNavDrinks = 0x7f080080;

    public static int btnNavInbox = 0x7f080081;

    public static int btnNavPlatz = 0x7f080082;

    public static int btnNavTrainer = 0x7f080083;

    public static int btnNavVorstand = 0x7f080084;

    public static int btnNextDay = 0x7f080085;

    public static int btnOpenBilling = 0x7f080086;

    public static int btnPaypal = 0x7f080087;

    public static int btnPickDate = 0x7f080088;

    public static int btnPlus = 0x7f080089;

    public static int btnPrevDay = 0x7f08008a;

    public static int btnReply = 0x7f08008b;

    public static int btnRequestTraining = 0x7f08008c;

    public static int btnRoleAccompanied = 0x7f08008d;

    public static int btnRoleGuest = 0x7f08008e;

    public static int btnRoleMember = 0x7f08008f;

    public static int btnSecretDevTrigger = 0x7f080090;

    public static int btnSetBankTransferLink = 0x7f080091;

    public static int btnSetClosingHour = 0x7f080092;

    public static int btnSetClubKey = 0x7f080093;

    public static int btnSetCourtCount = 0x7f080094;

    public static int btnSetOpeningHour = 0x7f080095;

    public static int btnSetPaymentLink = 0x7f080096;

    public static int btnSetSeason = 0x7f080097;

    public static int btnSetSlotDuration = 0x7f080098;

    public static int btnSetSlotPrice = 0x7f080099;

    public static int btnSimulate = 0x7f08009a;

    public static int btnSumme = 0x7f08009b;

    public static int btnToggleEdit = 0x7f08009c;

    public static int btnTransfer = 0x7f08009d;

    public static int btnUserManagement = 0x7f08009e;

    public static int button_first = 0x7f0800a0;

    public static int button_second = 0x7f0800a1;

    public static int cardAdmin = 0x7f0800a5;

    public static int cardClubMain = 0x7f0800a6;

    public static int cardGuestSum = 0x7f0800a7;

    public static int cardHeaderLabel = 0x7f0800a8;

    public static int cardInbox = 0x7f0800a9;

    public static int cardMainLogo = 0x7f0800aa;

    public static int cardPersonalInfo = 0x7f0800ab;

    public static int cardPriceInfo = 0x7f0800ac;

    public static int cardVorstandSection = 0x7f0800ad;

    public static int cbSelect = 0x7f0800af;

    public static int drawerLayout = 0x7f0800f0;

    public static int etClubKey = 0x7f080100;

    public static int etFirstName = 0x7f080101;

    public static int etLastName = 0x7f080102;

    public static int etMessage = 0x7f080103;

    public static int etMessageContent = 0x7f080104;

    public static int etName = 0x7f080105;

    public static int etNewClubFirstName = 0x7f080106;

    public static int etNewClubLastName = 0x7f080107;

    public static int etNewClubMasterKey = 0x7f080108;

    public static int etNewClubMemberKey = 0x7f080109;

    public static int etNewClubName = 0x7f08010a;

    public static int etPersonalId = 0x7f08010b;

    public static int etPhone = 0x7f08010c;

    public static int etPrice = 0x7f08010d;

    public static int etSearchMember = 0x7f08010e;

    public static int etSeasonEnd = 0x7f08010f;

    public static int etSeasonStart = 0x7f080110;

    public static int etSenderPhone = 0x7f080111;

    public static int etSubject = 0x7f080112;

    public static int fabAddDrink = 0x7f080116;

    public static int fabDeleteMode = 0x7f080117;

    public static int fabNewMessage = 0x7f080118;

    public static int gridLayoutPlatzbelegung = 0x7f08012f;

    public static int headerContainer = 0x7f080133;

    public static int headerContentContainer = 0x7f080134;

    public static int headerDragSpacer = 0x7f080135;

    public static int headerSpacerEdit = 0x7f080136;

    public static int headerSpacerView = 0x7f080137;

    public static int ivClubLogo = 0x7f080151;

    public static int ivDragHandle = 0x7f080152;

    public static int ivMainLogo = 0x7f080153;

    public static int ivMenu = 0x7f080154;

    public static int ivNavDrinks = 0x7f080155;

    public static int ivNavHeaderLogo = 0x7f080156;

    public static int ivNavHome = 0x7f080157;

    public static int ivNavInbox = 0x7f080158;

    public static int ivNavLogo = 0x7f080159;

    public static int ivNavPlatz = 0x7f08015a;

    public static int ivNavVorstand = 0x7f08015b;

    public static int ivReadStatus = 0x7f08015c;

    public static int ivTrainerPhoto = 0x7f08015d;

    public static int layoutAdminButtons = 0x7f080162;

    public static int layoutBottomNav = 0x7f080163;

    public static int layoutBottomSection = 0x7f080164;

    public static int layoutButtons = 0x7f080165;

    public static int layoutClubInfo = 0x7f080166;

    public static int layoutClubSection = 0x7f080167;

    public static int layoutCounterButtons = 0x7f080168;

    public static int layoutDate = 0x7f080169;

    public static int layoutGuestPayment = 0x7f08016a;

    public static int layoutHeader = 0x7f08016b;

    public static int layoutHeaders = 0x7f08016c;

    public static int layoutHomeButtons = 0x7f08016d;

    public static int layoutInfo = 0x7f08016e;

    public static int layoutMembersContainer = 0x7f08016f;

    public static int layoutPaymentButtons = 0x7f080170;

    public static int layoutPriceContainer = 0x7f080171;

    public static int layoutSlotsContainer = 0x7f080172;

    public static int layoutTrainerContainer = 0x7f080173;

    public static int llClubFields = 0x7f08017c;

    public static int llClubInfoUpper = 0x7f08017d;

    public static int llNavItems = 0x7f08017e;

    public static int llNewClubFields = 0x7f08017f;

    public static int llPersonalInfo = 0x7f080180;

    public static int llRegistrationContainer = 0x7f080181;

    public static int llVorstandFields = 0x7f080182;

    public static int main = 0x7f080186;

    public static int messageCard = 0x7f0801a1;

    public static int navDrinks = 0x7f0801c3;

    public static int navHome = 0x7f0801c4;

    public static int navInbox = 0x7f0801c5;

    public static int navPlatz = 0x7f0801c6;

    public static int navView = 0x7f0801c7;

    public static int navVorstand = 0x7f0801c8;

    public static int nav_change_club = 0x7f0801c9;

    public static int nav_dark_mode = 0x7f0801cb;

    public static int nav_drinks = 0x7f0801cc;

    public static int nav_graph = 0x7f0801cd;

    public static int nav_home = 0x7f0801ce;

    public static int nav_host_fragment_content_main = 0x7f0801d0;

    public static int nav_inbox = 0x7f0801d1;

    public static int nav_logout = 0x7f0801d2;

    public static int nav_platz = 0x7f0801d3;

    public static int nav_trainer = 0x7f0801d4;

    public static int nav_vorstand = 0x7f0801d5;

    public static int npFriEnd = 0x7f0801e8;

    public static int npFriStart = 0x7f0801e9;

    public static int npMonEnd = 0x7f0801ea;

    public static int npMonStart = 0x7f0801eb;

    public static int npThuEnd = 0x7f0801ec;

    public static int npThuStart = 0x7f0801ed;

    public static int npTueEnd = 0x7f0801ee;

    public static int npTueStart = 0x7f0801ef;

    public static int npWedEnd = 0x7f0801f0;

    public static int npWedStart = 0x7f0801f1;

    public static int rbSommer = 0x7f08021a;

    public static int rbWinter = 0x7f08021b;

    public static int rgSeasonType = 0x7f08021f;

    public static int rvBilling = 0x7f080227;

    public static int rvClubs = 0x7f080228;

    public static int rvDrinks = 0x7f080229;

    public static int rvMembers = 0x7f08022a;

    public static int rvMessages = 0x7f08022b;

    public static int scrollViewHome = 0x7f080235;

    public static int scrollViewRegistration = 0x7f080236;

    public static int scrollViewSlots = 0x7f080237;

    public static int spinnerAgeGroup = 0x7f080259;

    public static int swipeRefreshLayout = 0x7f08026f;

    public static int tabLayout = 0x7f080270;

    public static int textview_first = 0x7f08028f;

    public static int textview_second = 0x7f080290;

    public static int tilMessage = 0x7f080291;

    public static int tilPhone = 0x7f080292;

    public static int tilRecipient = 0x7f080293;

    public static int tilSenderPhone = 0x7f080294;

    public static int tilSubject = 0x7f080295;

    public static int timeIndicator = 0x7f080297;

    public static int tvAgeGroup = 0x7f0802aa;

    public static int tvAmount = 0x7f0802ab;

    public static int tvBookingDetails = 0x7f0802ac;

    public static int tvCharCounter = 0x7f0802ad;

    public static int tvClubCode = 0x7f0802ae;

    public static int tvClubCodeDisplay = 0x7f0802af;

    public static int tvClubName = 0x7f0802b0;

    public static int tvClubNameDisplay = 0x7f0802b1;

    public static int tvClubSectionHeader = 0x7f0802b2;

    public static int tvContactHeader = 0x7f0802b3;

    public static int tvContent = 0x7f0802b4;

    public static int tvContentPreview = 0x7f0802b5;

    public static int tvCount = 0x7f0802b6;

    public static int tvDeleteCount = 0x7f0802b7;

    public static int tvGuestName = 0x7f0802b8;

    public static int tvGuestSumAmount = 0x7f0802b9;

    public static int tvGuestSumDetails = 0x7f0802ba;

    public static int tvHeader = 0x7f0802bb;

    public static int tvHeaderCount = 0x7f0802bc;

    public static int tvHeaderName = 0x7f0802bd;

    public static int tvHeaderPrice = 0x7f0802be;

    public static int tvIndicatorLabel = 0x7f0802bf;

    public static int tvMandatoryNote = 0x7f0802c0;

    public static int tvMemberCount = 0x7f0802c1;

    public static int tvMemberId = 0x7f0802c2;

    public static int tvMemberName = 0x7f0802c3;

    public static int tvMemberRole = 0x7f0802c4;

    public static int tvNavDrinks = 0x7f0802c5;

    public static int tvNavHeaderName = 0x7f0802c6;

    public static int tvNavHeaderRole = 0x7f0802c7;

    public static int tvNavHome = 0x7f0802c8;

    public static int tvNavInbox = 0x7f0802c9;

    public static int tvNavName = 0x7f0802ca;

    public static int tvNavPlatz = 0x7f0802cb;

    public static int tvNavRole = 0x7f0802cc;

    public static int tvNavVorstand = 0x7f0802cd;

    public static int tvNewClubHeader = 0x7f0802ce;

    public static int tvNewMessageHeader = 0x7f0802cf;

    public static int tvPersonalInfoHeader = 0x7f0802d0;

    public static int tvPhoneNumber = 0x7f0802d1;

    public static int tvPriceInfo = 0x7f0802d2;

    public static int tvSelectedDate = 0x7f0802d3;

    public static int tvSenderName = 0x7f0802d4;

    public static int tvSenderPhone = 0x7f0802d5;

    public static int tvSubject = 0x7f0802d6;

    public static int tvSumDetails = 0x7f0802d7;

    public static int tvTimestamp = 0x7f0802d8;

    public static int tvTitle = 0x7f0802d9;

    public static int tvTotalAmount = 0x7f0802da;

    public static int tvTrainerName = 0x7f0802db;

    public static int tvTrainingTimes = 0x7f0802dc;

    public static int tvUnreadCount = 0x7f0802dd;

    public static int tvWelcome = 0x7f0802de;

    public static int tvWelcomeUser = 0x7f0802df;
  }

  public static final class layout {
    private layout() {}

    public static int activity_all_clubs_management = 0x7f0b001c;

    public static int activity_billing = 0x7f0b001d;

    public static int activity_court = 0x7f0b001e;

    public static int activity_getraenke = 0x7f0b001f;

    public static int activity_inbox = 0x7f0b0020;

    public static int activity_main = 0x7f0b0021;

    public static int activity_member_list = 0x7f0b0022;

    public static int activity_message_detail = 0x7f0b0023;

    public static int activity_onboarding = 0x7f0b0024;

    public static int activity_platzbelegung = 0x7f0b0025;

    public static int activity_registration = 0x7f0b0026;

    public static int activity_trainer = 0x7f0b0027;

    public static int activity_user_management = 0x7f0b0028;

    public static int activity_vorstand = 0x7f0b0029;

    public static int content_main = 0x7f0b002a;

    public static int dialog_contact_trainer = 0x7f0b003b;

    public static int dialog_edit_trainer = 0x7f0b003c;

    public static int dialog_new_message = 0x7f0b003d;

    public static int dialog_set_season = 0x7f0b003e;

    public static int fragment_first = 0x7f0b003f;

    public static int fragment_second = 0x7f0b0040;

    public static int item_billing = 0x7f0b0043;

    public static int item_club_management = 0x7f0b0044;

    public static int item_delete_banner = 0x7f0b0045;

    public static int item_drink = 0x7f0b0046;

    public static int item_member = 0x7f0b0047;

    public static int item_message = 0x7f0b0048;

    public static int item_trainer_profile = 0x7f0b0049;

    public static int layout_bottom_nav = 0x7f0b004a;

    public static int nav_header = 0x7f0b007e;

    public static int nav_header_main = 0x7f0b007f;
  }

  public static final class menu {
    private menu() {}

    public static int drawer_menu = 0x7f0d0000;

    public static int menu_main = 0x7f0d0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 0x7f11001b;

    public static int app_name = 0x7f11001d;

    public static int first_fragment_label = 0x7f11003b;

    public static int lorem_ipsum = 0x7f110041;

    public static int next = 0x7f1100e1;

    public static int previous = 0x7f1100ea;

    public static int second_fragment_label = 0x7f1100f1;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Tennis = 0x7f120078;

    public static int CustomAlertDialog = 0x7f120123;

    public static int PageHeader = 0x7f12013b;

    public static int ShapeAppearance_Dialog_Medium = 0x7f12015b;

    public static int Theme_Tennis = 0x7f12027b;

    public static int Theme_Tennis_DatePicker = 0x7f12027c;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}
