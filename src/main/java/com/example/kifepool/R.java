package com.example.kifepool;

public final class R {
    public static final class anim {
        public static final int shake=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ansar=0x7f020000;
        public static final int asgarie=0x7f020001;
        public static final int ayande=0x7f020002;
        public static final int cancel=0x7f020003;
        public static final int day=0x7f020004;
        public static final int eqtesadenovin=0x7f020005;
        public static final int gardeshgary=0x7f020006;
        public static final int ghavamin=0x7f020007;
        public static final int hekmat=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int iranzamin=0x7f02000b;
        public static final int karafarin=0x7f02000c;
        public static final int keshavarzi=0x7f02000d;
        public static final int khavaremiane=0x7f02000e;
        public static final int kifepool=0x7f02000f;
        public static final int kosar=0x7f020010;
        public static final int maskan=0x7f020011;
        public static final int mehreeghtesad=0x7f020012;
        public static final int mehreiran=0x7f020013;
        public static final int mellat=0x7f020014;
        public static final int melli=0x7f020015;
        public static final int noor=0x7f020016;
        public static final int ok=0x7f020017;
        public static final int parsian=0x7f020018;
        public static final int pasargad=0x7f020019;
        public static final int phonebook=0x7f02001a;
        public static final int plus=0x7f02001b;
        public static final int postbank=0x7f02001c;
        public static final int refah=0x7f02001d;
        public static final int resalat=0x7f02001e;
        public static final int saderat=0x7f02001f;
        public static final int saman=0x7f020020;
        public static final int samenolaemeh=0x7f020021;
        public static final int sanatomadan=0x7f020022;
        public static final int sarmaye=0x7f020023;
        public static final int sarmayeh=0x7f020024;
        public static final int sepah=0x7f020025;
        public static final int shahr=0x7f020026;
        public static final int showpass=0x7f020027;
        public static final int sina=0x7f020028;
        public static final int sms=0x7f020029;
        public static final int tat=0x7f02002a;
        public static final int tejarat=0x7f02002b;
        public static final int toseesaderat=0x7f02002c;
        public static final int toseetaavon=0x7f02002d;
        public static final int vorood=0x7f02002e;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090000;
        public static final int about=0x7f090042;
        public static final int btn_add_newcard=0x7f09001c;
        public static final int btn_exitno=0x7f090009;
        public static final int btn_exitok=0x7f090008;
        public static final int btn_phonebook=0x7f090025;
        public static final int btn_remove_no=0x7f090021;
        public static final int btn_remove_ok=0x7f090020;
        public static final int btn_update=0x7f09002d;
        public static final int btn_viewpass=0x7f09002f;
        public static final int btnchange_pass=0x7f090002;
        public static final int btnsend_detail=0x7f090027;
        public static final int change_pass=0x7f090040;
        public static final int exit=0x7f090041;
        public static final int imageView1=0x7f09001e;
        public static final int lstcontact=0x7f09001d;
        public static final int remove=0x7f09003c;
        public static final int removeall=0x7f09003e;
        public static final int send_cardnumber=0x7f090022;
        public static final int send_hesabnumber=0x7f090023;
        public static final int send_shabanumber=0x7f090024;
        public static final int senddetails=0x7f09003f;
        public static final int textView1=0x7f090005;
        public static final int textView2=0x7f090006;
        public static final int textView3=0x7f09000c;
        public static final int textView4=0x7f09000d;
        public static final int textView5=0x7f09000b;
        public static final int textView6=0x7f09000e;
        public static final int textView7=0x7f09000f;
        public static final int txtEnterance=0x7f09000a;
        public static final int txt_add_bankname=0x7f090016;
        public static final int txt_add_carddate=0x7f090015;
        public static final int txt_add_cardname=0x7f090011;
        public static final int txt_add_cardnumber=0x7f090010;
        public static final int txt_add_cvv2=0x7f090014;
        public static final int txt_add_hessabnumber=0x7f090012;
        public static final int txt_add_name=0x7f090018;
        public static final int txt_add_shabanumber=0x7f090013;
        public static final int txt_contactname=0x7f090028;
        public static final int txt_month=0x7f09001a;
        public static final int txt_phonenumber=0x7f090026;
        public static final int txt_remove_title=0x7f090019;
        public static final int txt_update_cardname=0x7f09002a;
        public static final int txt_update_cvv2=0x7f090029;
        public static final int txt_update_date=0x7f09002b;
        public static final int txt_viewdetail=0x7f090007;
        public static final int txt_viwpass=0x7f09002e;
        public static final int txt_year=0x7f09001b;
        public static final int txtbankname_view=0x7f090032;
        public static final int txtcardnameinlistview=0x7f09001f;
        public static final int txtcardnumber_view=0x7f090034;
        public static final int txtcardnumberinlistview=0x7f090017;
        public static final int txtconfirm_pass=0x7f090003;
        public static final int txtcontactnumber=0x7f09002c;
        public static final int txtcvv2_view=0x7f090038;
        public static final int txtdate_view=0x7f090037;
        public static final int txtfirstpass_view=0x7f090039;
        public static final int txthesabnumber_view=0x7f090035;
        public static final int txtname_view=0x7f090033;
        public static final int txtnew_pass=0x7f090004;
        public static final int txtold_pass=0x7f090001;
        public static final int txtsecondpass_view=0x7f09003a;
        public static final int txtshabanumber_view=0x7f090036;
        public static final int txtviewfirstpass=0x7f090031;
        public static final int txtviewsecondpass=0x7f090030;
        public static final int update=0x7f09003d;
        public static final int view=0x7f09003b;
    }
    public static final class layout {
        public static final int changepass=0x7f030000;
        public static final int darbareye_ma=0x7f030001;
        public static final int exitdialog=0x7f030002;
        public static final int kife_pool_enter=0x7f030003;
        public static final int kifepool_new=0x7f030004;
        public static final int kifepool_view=0x7f030005;
        public static final int listviewformat=0x7f030006;
        public static final int remove_dialog=0x7f030007;
        public static final int send_details=0x7f030008;
        public static final int update_card=0x7f030009;
        public static final int view_pass=0x7f03000a;
        public static final int viewcardinfo=0x7f03000b;
    }
    public static final class menu {
        public static final int contextmenu=0x7f080000;
        public static final int optionmenu=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int textviewblueblack=0x7f070002;
        public static final int textviewgreen=0x7f070003;
    }
}
