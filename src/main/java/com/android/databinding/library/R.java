package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public final static int font=0x7f0400fc;

    public final static int fontProviderAuthority=0x7f0400fe;

    public final static int fontProviderCerts=0x7f0400ff;

    public final static int fontProviderFetchStrategy=0x7f040100;

    public final static int fontProviderFetchTimeout=0x7f040101;

    public final static int fontProviderPackage=0x7f040102;

    public final static int fontProviderQuery=0x7f040103;

    public final static int fontStyle=0x7f040104;

    public final static int fontWeight=0x7f040106;
  }

  public static final class bool {
    private bool() {}

    public final static int abc_action_bar_embed_tabs=0x7f050000;
  }

  public static final class color {
    private color() {}

    public final static int notification_action_color_filter=0x7f0600dd;

    public final static int notification_icon_bg_color=0x7f0600de;

    public final static int ripple_material_light=0x7f0600f8;

    public final static int secondary_text_default_material_light=0x7f0600fb;
  }

  public static final class dimen {
    private dimen() {}

    public final static int compat_button_inset_horizontal_material=0x7f070055;

    public final static int compat_button_inset_vertical_material=0x7f070056;

    public final static int compat_button_padding_horizontal_material=0x7f070057;

    public final static int compat_button_padding_vertical_material=0x7f070058;

    public final static int compat_control_corner_material=0x7f070059;

    public final static int notification_action_icon_size=0x7f0700d5;

    public final static int notification_action_text_size=0x7f0700d6;

    public final static int notification_big_circle_margin=0x7f0700d7;

    public final static int notification_content_margin_start=0x7f0700d8;

    public final static int notification_large_icon_height=0x7f0700d9;

    public final static int notification_large_icon_width=0x7f0700da;

    public final static int notification_main_column_padding_top=0x7f0700db;

    public final static int notification_media_narrow_margin=0x7f0700dc;

    public final static int notification_right_icon_size=0x7f0700dd;

    public final static int notification_right_side_padding_top=0x7f0700de;

    public final static int notification_small_icon_background_padding=0x7f0700df;

    public final static int notification_small_icon_size_as_large=0x7f0700e0;

    public final static int notification_subtext_size=0x7f0700e1;

    public final static int notification_top_pad=0x7f0700e2;

    public final static int notification_top_pad_large_text=0x7f0700e3;
  }

  public static final class drawable {
    private drawable() {}

    public final static int notification_action_background=0x7f080148;

    public final static int notification_bg=0x7f080149;

    public final static int notification_bg_low=0x7f08014a;

    public final static int notification_bg_low_normal=0x7f08014b;

    public final static int notification_bg_low_pressed=0x7f08014c;

    public final static int notification_bg_normal=0x7f08014d;

    public final static int notification_bg_normal_pressed=0x7f08014e;

    public final static int notification_icon_background=0x7f08014f;

    public final static int notification_template_icon_bg=0x7f080150;

    public final static int notification_template_icon_low_bg=0x7f080151;

    public final static int notification_tile_bg=0x7f080152;

    public final static int notify_panel_notification_icon_bg=0x7f080153;
  }

  public static final class id {
    private id() {}

    public final static int action_container=0x7f090012;

    public final static int action_divider=0x7f090014;

    public final static int action_image=0x7f090016;

    public final static int action_text=0x7f09001c;

    public final static int actions=0x7f09001d;

    public final static int async=0x7f090035;

    public final static int blocking=0x7f09004a;

    public final static int chronometer=0x7f090075;

    public final static int dataBinding=0x7f0900a8;

    public final static int forever=0x7f0900fb;

    public final static int icon=0x7f090149;

    public final static int icon_group=0x7f09014c;

    public final static int info=0x7f09016e;

    public final static int italic=0x7f09016f;

    public final static int line1=0x7f0901d1;

    public final static int line3=0x7f0901d2;

    public final static int normal=0x7f090244;

    public final static int notification_background=0x7f090246;

    public final static int notification_main_column=0x7f09024b;

    public final static int notification_main_column_container=0x7f09024c;

    public final static int right_icon=0x7f0902af;

    public final static int right_side=0x7f0902b0;

    public final static int text=0x7f09037c;

    public final static int text2=0x7f09037d;

    public final static int time=0x7f090387;

    public final static int title=0x7f09038b;
  }

  public static final class integer {
    private integer() {}

    public final static int status_bar_notification_info_maxnum=0x7f0a000f;
  }

  public static final class layout {
    private layout() {}

    public final static int notification_action=0x7f0c010c;

    public final static int notification_action_tombstone=0x7f0c010d;

    public final static int notification_template_custom_big=0x7f0c0114;

    public final static int notification_template_icon_group=0x7f0c0115;

    public final static int notification_template_part_chronometer=0x7f0c0119;

    public final static int notification_template_part_time=0x7f0c011a;
  }

  public static final class string {
    private string() {}

    public final static int status_bar_notification_info_overflow=0x7f100095;
  }

  public static final class style {
    private style() {}

    public final static int TextAppearance_Compat_Notification=0x7f110130;

    public final static int TextAppearance_Compat_Notification_Info=0x7f110131;

    public final static int TextAppearance_Compat_Notification_Line2=0x7f110133;

    public final static int TextAppearance_Compat_Notification_Time=0x7f110136;

    public final static int TextAppearance_Compat_Notification_Title=0x7f110138;

    public final static int Widget_Compat_NotificationActionContainer=0x7f11020a;

    public final static int Widget_Compat_NotificationActionText=0x7f11020b;
  }

  public static final class styleable {
    private styleable() {}

    public final static int[] FontFamily=new int[]{0x7f0400fe,
    0x7f0400ff,
    0x7f040100,
    0x7f040101,
    0x7f040102,
    0x7f040103};

    public final static int FontFamilyFont_android_font=0;

    public final static int FontFamilyFont_android_fontStyle=2;

    public final static int FontFamilyFont_android_fontVariationSettings=4;

    public final static int FontFamilyFont_android_fontWeight=1;

    public final static int FontFamilyFont_android_ttcIndex=3;

    public final static int FontFamilyFont_font=5;

    public final static int FontFamilyFont_fontStyle=6;

    public final static int FontFamilyFont_fontVariationSettings=7;

    public final static int FontFamilyFont_fontWeight=8;

    public final static int FontFamilyFont_ttcIndex=9;

    public final static int[] FontFamilyFont=new int[]{0x1010532,
    0x1010533,
    0x101053f,
    0x101056f,
    0x1010570,
    0x7f0400fc,
    0x7f040104,
    0x7f040105,
    0x7f040106,
    0x7f040262};

    public final static int FontFamily_fontProviderAuthority=0;

    public final static int FontFamily_fontProviderCerts=1;

    public final static int FontFamily_fontProviderFetchStrategy=2;

    public final static int FontFamily_fontProviderFetchTimeout=3;

    public final static int FontFamily_fontProviderPackage=4;

    public final static int FontFamily_fontProviderQuery=5;
  }
}
